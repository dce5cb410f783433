/*
 * Opens the launcher screen as a test, waits for a GCM token and prints the visible views as plain
 * text lines. When start.press names a button text, it also presses that button, gives the opened
 * screen about three seconds of background work and main-looper time, and prints that screen too.
 */
package aquila93.sorry2;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/**
 * Starts the app as the launcher would and prints the screen it shows. With -Dstart.press=TEXT it
 * then presses the button showing TEXT and prints the screen that opens. Not part of the test
 * suite: run it with -Dtest=StartApp.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {
    @Test
    public void start() throws Exception {
        // Asks the package manager for the launch intent, so the first screen is whichever
        // activity the manifest marks for launching.
        Activity screen = Steps.open(RuntimeEnvironment.getApplication().getPackageManager().getLaunchIntentForPackage("aquila93.sorry2"));
        Steps.until(() -> MyGcmListenerService.sGcmToken != null);
        print(screen);
        String press = System.getProperty("start.press");
        if (press != null) {
            Steps.findText(screen.getWindow().getDecorView(), press).performClick();
            Activity opened = Steps.next(screen);
            // Alternates 10 ms sleeps with main-looper idles 300 times, about three seconds, so
            // that background requests can return and their results reach the screen.
            for (int i = 0; i < 300; i++) {
                Thread.sleep(10);
                shadowOf(Looper.getMainLooper()).idle();
            }
            print(opened);
        }
    }

    static void print(Activity screen) {
        System.out.println("== " + screen.getClass().getSimpleName());
        print(screen.findViewById(android.R.id.content));
        // ShadowToast keeps the latest toast of the run, so a toast shown on an earlier screen is
        // printed again here.
        if (ShadowToast.getTextOfLatestToast() != null) {
            System.out.println("toast: " + ShadowToast.getTextOfLatestToast());
        }
    }

    static void print(View view) {
        // Hidden or gone views return before any check, so none of their children are printed
        // either.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // The order of the checks matters. Spinner is a ViewGroup, and EditText, CheckBox and
        // Button are TextView subclasses, with CheckBox also a Button. So the more specific types
        // are tested first. Without that, a check box would print as a button and a spinner's
        // children would be walked.
        if (view instanceof Spinner) {
            Spinner spinner = (Spinner) view;
            StringBuilder items = new StringBuilder();
            for (int i = 0; i < spinner.getCount(); i++) {
                // The selected entry is wrapped in parentheses: items A, B, C with B selected
                // print "choice: A (B) C".
                items.append(i == spinner.getSelectedItemPosition() ? " (" + spinner.getItemAtPosition(i) + ")" : " " + spinner.getItemAtPosition(i));
            }
            System.out.println("choice:" + items);
        } else if (view instanceof EditText) {
            System.out.println("field: " + ((EditText) view).getText());
        } else if (view instanceof CheckBox) {
            System.out.println(((CheckBox) view).isChecked() ? "[x]" : "[ ]");
        } else if (view instanceof Button) {
            System.out.println("[" + ((Button) view).getText() + "]");
        } else if (view instanceof TextView) {
            System.out.println(((TextView) view).getText());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
