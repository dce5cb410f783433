/*
 * Robolectric tests of the game screens. Some drive a whole CPU-only game through setup until a
 * winner dialog appears. Others build a game screen directly with all-human players and set its
 * private board fields by reflection through Steps. They then call one game method or tap one
 * button and check the fields and views that change. Each check on a board behaviour is repeated
 * for Play2, Play3 and Play4 where the rule should hold on every board.
 */
package aquila93.sorry2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.Spinner;

import java.time.Duration;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class GamesTest {
    /**
     * Player names in seat order. Seat k uses NAMES.get(k - 1), and the winner title is matched
     * against these.
     */
    static final List<String> NAMES = Arrays.asList("Ana", "Ben", "Cid", "Dora");

    @Test
    public void twoCpuPlayersPlayToTheWinner() throws Exception {
        cpuGameRunsToItsWinner(0);
    }

    @Test
    public void threeCpuPlayersPlayToTheWinner() throws Exception {
        cpuGameRunsToItsWinner(1);
    }

    @Test
    public void fourCpuPlayersPlayToTheWinner() throws Exception {
        cpuGameRunsToItsWinner(2);
    }

    /**
     * index is the player-count spinner position, so index 0, 1 and 2 give 2, 3 and 4 seats, each
     * filled with a named CPU player.
     */
    static void cpuGameRunsToItsWinner(int index) throws Exception {
        Activity setup = SetupScreensTest.openSetup(Steps.startMain(), index);
        for (int k = 1; k <= index + 2; k++) {
            ((EditText) Steps.get(setup, "p" + k + "name")).setText(NAMES.get(k - 1));
            ((CheckBox) Steps.get(setup, "p" + k + "cp")).setChecked(true);
        }
        // Picks entry 1 instead of the default board. As setupStartsItsGame shows, the default
        // board opens the locked dialog on a fresh install instead of starting the game.
        Steps.pick((Spinner) Steps.get(setup, "sp1"), 1);
        ((Button) Steps.get(setup, "play")).performClick();
        Activity game = Steps.next(setup);
        // Advances the main looper in 500 ms steps, at most 3600 times (30 minutes of game time),
        // and stops as soon as the game sets gotovo.
        for (int tick = 0; tick < 3600 && !(boolean) Steps.get(game, "gotovo"); tick++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        }
        AlertDialog winner = ShadowAlertDialog.getLatestAlertDialog();
        String title = shadowOf(winner).getTitle().toString();
        // The title must read "Winner is: NAME!". substring(11, length - 1) strips the 11
        // characters of "Winner is: " and the final "!", and the name must belong to one of the
        // seated players.
        assertTrue(title, title.startsWith("Winner is: ") && NAMES.subList(0, index + 2).contains(title.substring(11, title.length() - 1)));
        winner.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(game.isFinishing());
    }

    /**
     * Builds a game screen directly with board extra bp 1 and all four names. No pNcp extra is
     * set, so the test controls every move itself.
     */
    static Activity humanGame(Class<? extends Activity> game) {
        Intent intent = new Intent().putExtra("bp", 1);
        for (int k = 1; k <= 4; k++) {
            intent.putExtra("p" + k + "name", NAMES.get(k - 1));
        }
        return Robolectric.buildActivity(game, intent).setup().get();
    }

    static void call(Activity game, String method) throws Exception {
        // The game methods are public and take no arguments, so they are invoked by name on
        // whichever game class was built.
        game.getClass().getMethod(method).invoke(game);
    }

    @Test
    public void aFullHomeRowFromTheTopWinsAndABrokenOneDoesNot() throws Exception {
        List<Class<? extends Activity>> games = Arrays.asList(Play2.class, Play3.class, Play4.class);
        // Top field of each colour's four-field home row, by colour 1 to 4. Filling homeTop down
        // to homeTop - 3 gives a full row.
        int[] homeTops = {44, 48, 54, 58};
        for (int g = 0; g < 3; g++) {
            for (int colour = 1; colour <= g + 2; colour++) {
                Activity game = humanGame(games.get(g));
                int[] buts = (int[]) Steps.get(game, "buts");
                for (int z = homeTops[colour - 1]; z > homeTops[colour - 1] - 4; z--) {
                    buts[z] = colour;
                }
                // The home check runs once per colour on a fresh screen, so each win is checked
                // alone and its dialog title must name that colour's player.
                call(game, "provjerikuce");
                assertTrue((boolean) Steps.get(game, "gotovo"));
                assertEquals("Winner is: " + NAMES.get(colour - 1) + "!", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString());
            }
            Activity game = humanGame(games.get(g));
            int[] buts = (int[]) Steps.get(game, "buts");
            // Fields 44, 43 and 41 are filled but 42 is empty. The test expects the count from the
            // top to stop at the gap (brgy 2) and no win.
            buts[44] = 1;
            buts[43] = 1;
            buts[41] = 1;
            call(game, "provjerikuce");
            assertEquals(2, Steps.get(game, "brgy"));
            assertFalse((boolean) Steps.get(game, "gotovo"));
        }
    }

    @Test
    public void aPawnLeavesStartOnlyOnASixWhichThrowsAgain() throws Exception {
        Play2 game;
        Button dice;
        // Builds fresh screens until a first throw is not a six, so the check below covers the
        // no-six case. The 1600 ms idle lets the throw finish.
        do {
            game = (Play2) humanGame(Play2.class);
            dice = game.findViewById(R.id.a);
            dice.performClick();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1600));
        } while (game.nextRandom == 6);
        for (int start = 81; start <= 88; start++) {
            assertFalse(game.b[start].isClickable());
        }
        // Five seconds of idle lets the non-six turn run out before the six is forced.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));

        game.curpl = 1;
        // Three wasted turns make the next throw a six and reset the counter, as
        // aPlayerWithThreeWastedTurnsThrowsASix checks for every player.
        game.bppy = 3;
        dice.performClick();
        assertEquals(6, game.nextRandom);
        assertEquals(0, game.bppy);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1600));
        assertTrue(game.b[81].isClickable());
        game.b[81].performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // After entering, the pawn stands on field 1 and the start button is hidden. The same
        // player keeps the turn because a six throws again, so the dice stays clickable.
        assertEquals(1, game.y1);
        assertEquals(1, game.buts[1]);
        assertEquals(View.INVISIBLE, game.b[81].getVisibility());
        assertEquals(1, game.curpl);
        assertTrue(dice.isClickable());
    }

    /** Yellow lands on blue's entry field: the blue pawn there goes home, the one in its home row stays. */
    @Test
    public void aCaptureSendsOnlyThePawnOnTheFieldBackToStart() throws Exception {
        for (Class<? extends Activity> cls : Arrays.asList(Play2.class, Play3.class, Play4.class)) {
            Activity game = humanGame(cls);
            int[] buts = (int[]) Steps.get(game, "buts");
            Button[] b = (Button[]) Steps.get(game, "b");
            // Yellow stands on field 9 with its start button 81 hidden. Blue has one pawn on field
            // 11 (start 85 hidden) and one in its home row at field 45 (start 86 hidden), tracked
            // as 41.
            Steps.set(game, "y1", 9);
            buts[9] = 1;
            b[9].setVisibility(View.VISIBLE);
            b[81].setVisibility(View.INVISIBLE);
            Steps.set(game, "b1", 1);
            buts[11] = 2;
            b[11].setVisibility(View.VISIBLE);
            b[85].setVisibility(View.INVISIBLE);
            Steps.set(game, "b2", 41);
            buts[45] = 2;
            b[45].setVisibility(View.VISIBLE);
            b[86].setVisibility(View.INVISIBLE);
            Steps.set(game, "nextRandom", 2);
            // Moves yellow's pawn from field 9 by the forced throw of 2, landing on 11. The 1100
            // ms idle lets the move finish.
            game.getClass().getMethod("pomakni", int.class, int.class).invoke(game, 2, 9);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));
            assertEquals(11, Steps.get(game, "y1"));
            assertEquals(1, buts[11]);
            assertEquals(0, Steps.get(game, "b1"));
            assertEquals(View.VISIBLE, b[85].getVisibility());
            assertEquals(41, Steps.get(game, "b2"));
            assertEquals(View.INVISIBLE, b[86].getVisibility());
            // A throw of 2 is not a six, so the turn must pass on from yellow.
            assertNotEquals(1, Steps.get(game, "curpl"));
        }
    }

    /** Blue enters on a 6 where yellow stands: yellow goes home, and its start pawn can't be tapped out of turn. */
    @Test
    public void aPawnSentHomeOnEntryIsNotOffered() throws Exception {
        for (Class<? extends Activity> cls : Arrays.asList(Play2.class, Play3.class, Play4.class)) {
            Activity game = humanGame(cls);
            int[] buts = (int[]) Steps.get(game, "buts");
            Button[] b = (Button[]) Steps.get(game, "b");
            Steps.set(game, "y1", 11);
            buts[11] = 1;
            b[11].setVisibility(View.VISIBLE);
            b[81].setVisibility(View.INVISIBLE);
            // Blue's turn with a forced six. b[85] is made clickable by hand so that tapping it
            // enters blue on field 11, where yellow stands.
            Steps.set(game, "curpl", 2);
            Steps.set(game, "nextRandom", 6);
            b[85].setClickable(true);
            b[85].performClick();
            assertEquals(0, Steps.get(game, "y1"));
            assertEquals(2, buts[11]);
            assertEquals(View.VISIBLE, b[81].getVisibility());
            // Yellow's start pawn is shown again but must stay untappable, since it is blue's
            // turn.
            assertFalse(b[81].isClickable());
        }
    }

    /** On a 600 by 800 screen the board is scaled down: every start pawn still stands on it. */
    @Test
    @Config(qualifiers = "w600dp-h800dp-mdpi")
    public void everyStartPawnStandsOnTheScaledBoard() throws Exception {
        for (Class<? extends Activity> cls : Arrays.asList(Play2.class, Play3.class, Play4.class)) {
            Activity game = humanGame(cls);
            ViewGroup.MarginLayoutParams board = (ViewGroup.MarginLayoutParams) ((View) Steps.get(game, "im1")).getLayoutParams();
            Button[] b = (Button[]) Steps.get(game, "b");
            // Start buttons run from 81 to 98. Boards with fewer colours leave some of them null,
            // and those are skipped.
            for (int start = 81; start <= 98; start++) {
                if (b[start] != null) {
                    ViewGroup.MarginLayoutParams pawn = (ViewGroup.MarginLayoutParams) b[start].getLayoutParams();
                    // A pawn's bottom edge (bottom margin plus height) must not pass the board's
                    // bottom edge on the smaller screen.
                    assertTrue(cls.getSimpleName() + " b" + start, pawn.bottomMargin + pawn.height <= board.bottomMargin + board.height);
                }
            }
        }
    }

    @Test
    public void aPlayerWithThreeWastedTurnsThrowsASix() throws Exception {
        // Wasted-turn counter field for each player, indexed by curpl - 1.
        String[] counters = {"bppy", "bppb", "bppg", "bppp"};
        for (int player = 1; player <= 4; player++) {
            Activity game = humanGame(Play4.class);
            Steps.set(game, "curpl", player);
            Steps.set(game, counters[player - 1], 3);
            game.findViewById(R.id.a).performClick();
            assertEquals(6, Steps.get(game, "nextRandom"));
            assertEquals(0, Steps.get(game, counters[player - 1]));
        }
    }
}
