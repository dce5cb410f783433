/*
 * Tests the three setup screens reached from Main's PLAY button. setupStartsItsGame first plays on
 * board 3, which starts at once. It then reopens setup on the default board, where a fresh install
 * shows a locked dialog, and checks that the next PLAY starts the game for that player count. It
 * also checks that the player names and the CPU flag of the last seat are passed through the
 * intent.
 */
package aquila93.sorry2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class SetupScreensTest {
    @Test
    public void twoPlayerSetup() throws Exception {
        setupStartsItsGame(0, Play2.class);
    }

    @Test
    public void threePlayerSetup() throws Exception {
        setupStartsItsGame(1, Play3.class);
    }

    @Test
    public void fourPlayerSetup() throws Exception {
        setupStartsItsGame(2, Play4.class);
    }

    /**
     * index is Main's player-count spinner position. The setup screen is built from the intent
     * that PLAY started.
     */
    static Activity openSetup(Main main, int index) throws Exception {
        Steps.pick(main.sp1, index);
        Steps.findText(main.getWindow().getDecorView(), "PLAY!").performClick();
        return Steps.next(main);
    }

    /**
     * Another board starts the game at once; on a fresh install the 4-color board is held back once
     * by the locked dialog, whose OK shows the survey, and the next PLAY starts the game.
     */
    static void setupStartsItsGame(int index, Class<? extends Activity> game) throws Exception {
        Main main = Steps.startMain();
        // Spinner index 0, 1 and 2 stand for 2, 3 and 4 seats.
        int players = index + 2;
        Activity setup = openSetup(main, index);
        // Board entry 3 must show the covjece3 drawable at once and be passed on as extra bp 3.
        Steps.pick((Spinner) Steps.get(setup, "sp1"), 3);
        assertEquals(R.drawable.covjece3, shadowOf(((ImageView) Steps.get(setup, "im1")).getDrawable()).getCreatedFromResId());
        ((Button) Steps.get(setup, "play")).performClick();
        assertEquals(3, shadowOf(setup).getNextStartedActivity().getIntExtra("bp", -1));
        assertTrue(setup.isFinishing());

        // The first setup finished after starting its game, so a new one is opened from Main, with
        // its board spinner on the default entry.
        setup = openSetup(main, index);
        for (int k = 1; k <= players; k++) {
            ((EditText) Steps.get(setup, "p" + k + "name")).setText("Name" + k);
        }
        ((CheckBox) Steps.get(setup, "p" + players + "cp")).setChecked(true);
        Button play = (Button) Steps.get(setup, "play");
        play.performClick();
        AlertDialog locked = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("4-color board locked!", shadowOf(locked).getTitle().toString());
        // The locked dialog holds back the game: nothing is started on this first PLAY.
        assertNull(shadowOf(setup).getNextStartedActivity());
        // The flag is written as false by the time the dialog shows. The default true makes the
        // check fail if the flag was never saved.
        assertFalse(setup.getSharedPreferences("reklame", Context.MODE_PRIVATE).getBoolean("jelreklama", true));
        View survey = Steps.findText(setup.getWindow().getDecorView(), "Survey");
        assertEquals(View.GONE, survey.getVisibility());
        locked.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Idling lets the OK click run its listener before the survey view is checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, survey.getVisibility());

        play.performClick();
        Intent started = shadowOf(setup).getNextStartedActivity();
        assertEquals(game.getName(), started.getComponent().getClassName());
        // The default board is passed as bp 0. Only the last seat was checked as CPU, so only it
        // gets pNcp 1.
        assertEquals(0, started.getIntExtra("bp", -1));
        for (int k = 1; k <= players; k++) {
            assertEquals("Name" + k, started.getStringExtra("p" + k + "name"));
            assertEquals(k == players ? 1 : 0, started.getIntExtra("p" + k + "cp", -1));
        }
        assertTrue(setup.isFinishing());
    }
}
