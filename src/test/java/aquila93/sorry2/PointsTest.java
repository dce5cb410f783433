/*
 * Tests of the points screen against a local PointsServer. openPoints waits for a GCM token and
 * then follows the Points button from Main. The tests read the saved user from the app.xml
 * preferences, the latest toast and dialog, and the started intent. Server state and preferences
 * carry over between calls within a test, so a second openPoints in the same test sees the user
 * that the first one saved.
 */
package aquila93.sorry2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import aquila93.sorry2.utils.NetworkUtils;

import com.showbox.cashchacha.ui.ShowboxActivity;

import org.json.JSONObject;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import pointsserver.PointsServer;

@RunWith(RobolectricTestRunner.class)
public class PointsTest {
    @BeforeClass
    public static void startPointsServer() throws Exception {
        // A points.url set from outside is kept, so the tests can run against another server.
        // Otherwise port 0 picks a free port.
        if (System.getProperty("points.url") == null) {
            // waitForPoints later waits for the text 250, the same number passed here.
            int port = PointsServer.start(0, 250).getAddress().getPort();
            System.setProperty("points.url", "http://127.0.0.1:" + port + "/rest");
        }
    }

    static Activity openPoints() throws Exception {
        Main main = Steps.startMain();
        // The token must be present before the screen opens, because without one the screen only
        // shows a toast and sends nothing (see withoutAGcmTokenNothingIsSent).
        Steps.until(() -> MyGcmListenerService.sGcmToken != null);
        Steps.findText(main.getWindow().getDecorView(), "Points").performClick();
        return Steps.next(main);
    }

    static void waitForPoints(Activity points) throws Exception {
        Steps.until(() -> ((TextView) points.findViewById(R.id.points)).getText().toString().equals("250"));
    }

    /**
     * Taps the offer-wall button and returns the message of the dialog it opens. The tests expect
     * that message to name the saved email.
     */
    static String offerWallMessage(Activity points) {
        points.findViewById(R.id.adxmi).performClick();
        return shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString();
    }

    @Test
    public void aFirstVisitRegistersSavesTheUserAndShowsItsPointsAndOfferWall() throws Exception {
        Activity points = openPoints();
        waitForPoints(points);
        SharedPreferences pref = points.getSharedPreferences("app.xml", Context.MODE_PRIVATE);
        String email = pref.getString("USER_EMAIL", null);
        assertNotNull(email);
        assertNotNull(pref.getString("USER_TOKEN", null));
        assertEquals("Offers for " + email, offerWallMessage(points));
    }

    @Test
    public void aLaterVisitLoadsTheProfileOfTheSavedUser() throws Exception {
        Activity first = openPoints();
        waitForPoints(first);
        String email = first.getSharedPreferences("app.xml", Context.MODE_PRIVATE).getString("USER_EMAIL", null);
        Activity points = openPoints();
        waitForPoints(points);
        assertEquals(email, points.getSharedPreferences("app.xml", Context.MODE_PRIVATE).getString("USER_EMAIL", null));
        assertEquals("Offers for " + email, offerWallMessage(points));
    }

    @Test
    public void aServerErrorShowsItsText() throws Exception {
        Activity main = Steps.startMain();
        main.getSharedPreferences("app.xml", Context.MODE_PRIVATE).edit()
                .putString("USER_EMAIL", "nobody@points.local").putString("USER_TOKEN", "stale").commit();
        openPoints();
        Steps.until(() -> "Invalid session".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void aProfileThatCannotBeReadForgetsTheSavedUser() throws Exception {
        MyGcmListenerService.sGcmToken = null;
        PointsActivity points = Robolectric.buildActivity(PointsActivity.class).setup().get();
        SharedPreferences pref = points.getSharedPreferences("app.xml", Context.MODE_PRIVATE);
        pref.edit().putString("USER_EMAIL", "nobody@points.local").putString("USER_TOKEN", "stale").commit();
        // Calls the listener directly with an answer whose data object is empty. No server is
        // involved.
        points.loadProfileListener.onResult(new JSONObject("{\"data\":{}}"));
        assertEquals("LoadProfile! please retry later!", ShadowToast.getTextOfLatestToast());
        assertNull(pref.getString("USER_EMAIL", null));
        assertNull(pref.getString("USER_TOKEN", null));
    }

    @Test
    public void withoutAGcmTokenNothingIsSent() throws Exception {
        MyGcmListenerService.sGcmToken = null;
        Activity points = Robolectric.buildActivity(PointsActivity.class).setup().get();
        assertEquals("GCM is not ready, try later!", ShadowToast.getTextOfLatestToast());
        // Gives any request that had been sent wrongly time to finish before checking that no user
        // was saved.
        Thread.sleep(500);
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(points.getSharedPreferences("app.xml", Context.MODE_PRIVATE).getString("USER_EMAIL", null));
    }

    @Test
    public void theCodeWordOpensShowboxWithTheToken() throws Exception {
        Activity points = openPoints();
        ((EditText) points.findViewById(R.id.code)).setText("CashChacha");
        Intent started = shadowOf(points).getNextStartedActivity();
        assertEquals(ShowboxActivity.class.getName(), started.getComponent().getClassName());
        assertEquals(MyGcmListenerService.sGcmToken, started.getStringExtra("GCM_TOKEN"));
        // Both flags must be set, so the masked value is compared with the two flags combined.
        int clearTask = Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK;
        assertEquals(clearTask, started.getFlags() & clearTask);
        assertTrue(points.getSharedPreferences("showbox.pref", Context.MODE_PRIVATE).getBoolean("showbox", false));
    }

    @Test
    public void aFailedRequestReachesTheListenerAsNullOnTheMainThread() throws Exception {
        Steps.startMain();
        // The "pending" marker tells "listener not called yet" apart from a null result. The
        // second slot records the thread the listener ran on.
        final Object[] result = {"pending", null};
        // Port 1 on the local machine is expected to refuse the connection, so request fails with
        // an IOException and returns null. Main is started first, because doJsonObjectRequest
        // posts through mainHandler, which only init sets.
        NetworkUtils.doJsonObjectRequest("http://127.0.0.1:1/rest", NetworkUtils.genParamList("m", "loadProfile"), new NetworkUtils.JsonObjectResultListener() {
            @Override
            public void onResult(JSONObject json) {
                result[0] = json;
                result[1] = Thread.currentThread();
            }
        });
        Steps.until(() -> !"pending".equals(result[0]));
        assertNull(result[0]);
        assertSame(Looper.getMainLooper().getThread(), result[1]);
    }
}
