package aquila93.sorry2;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainTest {
    @Test
    public void playOpensTheSetupForTheChosenCountPointsOpensThePointsScreenAndTheTokenArrives() throws Exception {
        MyGcmListenerService.sGcmToken = null;
        Main main = Waits.startMain();
        ViewGroup layout = (ViewGroup) ((ViewGroup) main.findViewById(android.R.id.content)).getChildAt(0);
        assertEquals("Sorry, don't be mad!", ((TextView) layout.getChildAt(1)).getText().toString());
        Class<?>[] setups = {Biraj2.class, Biraj3.class, Biraj4.class};
        for (int i = 2; i >= 0; i--) {
            Waits.pick(main.sp1, i);
            layout.getChildAt(3).performClick();
            assertEquals(setups[i].getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        }
        layout.getChildAt(4).performClick();
        assertEquals(PointsActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        Waits.until(() -> MyGcmListenerService.sGcmToken != null);
    }
}
