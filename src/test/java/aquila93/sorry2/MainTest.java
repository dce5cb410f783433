package aquila93.sorry2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.Spinner;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainTest {
    @Test
    public void playOpensTheSetupScreenForTheChosenCountAndPointsOpensThePointsScreen() throws Exception {
        Main main = Robolectric.buildActivity(Main.class).setup().get();
        ViewGroup layout = (ViewGroup) ((ViewGroup) main.findViewById(android.R.id.content)).getChildAt(0);
        assertEquals("Sorry, don't be mad!", ((TextView) layout.getChildAt(1)).getText().toString());
        Spinner spinner = (Spinner) layout.getChildAt(2);
        Class<?>[] screens = {Biraj2.class, Biraj3.class, Biraj4.class};
        for (int i = 2; i >= 0; i--) {
            spinner.setSelection(i);
            shadowOf(Looper.getMainLooper()).idle();
            layout.getChildAt(3).performClick();
            Intent started = shadowOf(main).getNextStartedActivity();
            assertEquals(screens[i].getName(), started.getComponent().getClassName());
        }
        layout.getChildAt(4).performClick();
        assertEquals(PointsActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }
}
