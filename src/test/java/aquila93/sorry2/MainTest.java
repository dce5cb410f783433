/*
 * Checks the start screen: its title text, that PLAY opens the setup screen matching the chosen
 * player count, that Points opens the points screen, and that a GCM token is set once the screen
 * is up.
 */
package aquila93.sorry2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainTest {
    @Test
    public void playOpensTheSetupForTheChosenCountPointsOpensThePointsScreenAndTheTokenArrives() throws Exception {
        // The token is cleared first, so the final wait proves a new one arrives while this test
        // runs.
        MyGcmListenerService.sGcmToken = null;
        Main main = Steps.startMain();
        View screen = main.getWindow().getDecorView();
        assertNotNull(Steps.findText(screen, "Sorry, don't be mad!"));
        Class<?>[] setups = {Biraj2.class, Biraj3.class, Biraj4.class};
        // Each PLAY intent is read right after its click, so only one started activity is pending
        // at a time. Spinner position i maps to setups[i].
        for (int i = 2; i >= 0; i--) {
            Steps.pick(main.sp1, i);
            Steps.findText(screen, "PLAY!").performClick();
            assertEquals(setups[i].getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        }
        Steps.findText(screen, "Points").performClick();
        assertEquals(PointsActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        // Waits until GcmRegisterTask's onPostExecute, run by the main looper that until idles,
        // sets the token.
        Steps.until(() -> MyGcmListenerService.sGcmToken != null);
    }
}
