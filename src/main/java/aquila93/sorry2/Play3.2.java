package aquila93.sorry2;

import android.app.Activity;
import android.graphics.Color;
import android.os.Handler;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Animation;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import java.util.Random;

/**
 * Three-player game screen: player 1 is yellow, 2 blue, 3 green. A pawn's position counts from its
 * owner's entry square. 0 means it waits in the home area, 1..40 is the shared ring, and 41..44 is
 * the owner's finish row. b[] holds the board buttons by index, and buts[] records which player's
 * pawn stands on each index.
 */
public class Play3 extends Activity implements View.OnClickListener {
    /**
     * When one of these is 1, delayed runnables press the dice and pawn buttons for that player
     * (1, 2 and 3 in order), so that player moves without input.
     */
    int cp1, cp2, cp3;
    /**
     * Whose turn it is: 1 yellow, 2 blue, 3 green. Turns pass 1 to 2 to 3 and back to 1.
     */
    int curpl;
    /**
     * The dice button. It stays unclickable from a roll until that roll's result has been handled.
     */
    Button brkocka;
    TextView curAction, curPlayer;
    /**
     * Yellow pawn positions. 0 is home, and any other position equals the index of the board
     * button the pawn stands on (1..44).
     */
    int y1, y2, y3, y4;

    /**
     * bpy, bpb and bpg count throws within a turn while all of that colour's pawns are home. bppy,
     * bppb and bppg count turns that ended that way without a pawn coming out.
     */
    int bpy, bppy, bpb,
            bppb, bpg, bppg;
    /**
     * Blue pawn positions, counted from blue's entry square b[11]. 0 is home.
     */
    int b1, b2, b3, b4;
    /**
     * Green pawn positions, counted from green's entry square b[21]. 0 is home.
     */
    int g1, g2, g3, g4;
    /**
     * nextRandom keeps the last roll (1..6), and pawn clicks later move by it. brgg, brgy and brgb
     * are added to a target position in the under-45 check.
     */
    int nextRandom, brgg, brgy, brgb;
    /**
     * cpc turns true once an automatic click has chosen a pawn for the current roll. click stays
     * true through a roll only if no pawn could be offered. While gotovo is true, onClick ignores
     * every click.
     */
    boolean cpc, gotovo, click;
    Handler handler;
    Animation kockicaanim;
    String p1name, p2name, p3name;
    /**
     * Board buttons by index: 1..40 ring, 41..44 yellow, 45..48 blue and 51..54 green finish rows.
     * 81..84, 85..88 and 91..94 are the yellow, blue and green home pawns.
     */
    Button[] b;
    /**
     * Owner (1, 2 or 3) of the pawn on each board index. It is used to detect captures on entry
     * squares and to restore the right drawable.
     */
    int[] buts;
    @Override
    public void onClick(View v) {
        if(!gotovo){
            // Reset on every click, including the performClick made by a delayed runnable. That
            // runnable sets cpc back to true only after performClick returns. The other runnables
            // queued for the same roll then find it true and skip, so a computer player picks
            // exactly one pawn per roll.
            cpc = false;
            switch (v.getId()){
                case R.id.a:
                    click = true;
                    // Blocks a second roll before the delayed result below has been processed.
                    brkocka.setClickable(false);
                    brkocka.setText("?");
                    brkocka.startAnimation(kockicaanim);
                    Random random = new Random();
                    // Uniform value in 1..6, from a new Random on every roll.
                    nextRandom = random.nextInt(6)+1;
                    // bppy counts yellow turns that ended after three throws with no pawn out.
                    // Once it reaches 3, the next yellow roll is forced to 6 and the count starts
                    // over. Blue and green follow the same rule below.
                    if(bppy == 3 && curpl == 1){
                        nextRandom = 6;
                        bppy = 0;
                    }
                    if(bppb == 3 && curpl == 2){
                        nextRandom = 6;
                        bppb = 0;
                    }
                    if(bppg == 3 && curpl == 3){
                        nextRandom = 6;
                        bppg = 0;
                    }

                    provjerikuce();

                    // The roll is revealed and acted on 1.5 s later, while the dice shows "?" and
                    // animates. Every offer below is scheduled from that later point.
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {

                            brkocka.setText(""+nextRandom);
                            if(curpl == 1){
                                if(nextRandom == 6){
                                    // On a 6 a home pawn may enter, unless a yellow pawn already
                                    // holds yellow's entry square b[1]. Each home pawn is checked
                                    // separately, so all of them are offered.
                                    if(y1 == 0 && buts[1] != 1){
                                        b[81].setClickable(true);
                                        b[81].setBackgroundResource(R.drawable.figys);
                                        curAction.setText("Pick a pawn to move");
                                        // Any offered move clears click. click still being true
                                        // later means no move existed for this roll.
                                        click = false;
                                        // These runnables are posted before the ones for board
                                        // pawns, with the same 500 ms delay, so they run first. A
                                        // computer player therefore brings a pawn out whenever a 6
                                        // allows it, taking the lowest-numbered home button first.
                                        handler.postDelayed(new Runnable() {
                                            @Override
                                            public void run() {
                                                if(cp1 == 1 && !cpc) {
                                                    b[81].performClick();
                                                    cpc = true;
                                                }
                                            }
                                        },500);
                                    }
                                    if(y2 == 0 && buts[1] != 1){
                                        b[82].setClickable(true);
                                        b[82].setBackgroundResource(R.drawable.figys);
                                        curAction.setText("Pick a pawn to move");
                                        click = false;
                                        handler.postDelayed(new Runnable() {
                                            @Override
                                            public void run() {
                                                if(cp1 == 1 && !cpc) {
                                                    b[82].performClick();
                                                    cpc = true;
                                                }
                                            }
                                        },500);
                                    }
                                    if(y3 == 0 && buts[1] != 1){
                                        b[83].setClickable(true);
                                        b[83].setBackgroundResource(R.drawable.figys);
                                        curAction.setText("Pick a pawn to move");
                                        click = false;
                                        handler.postDelayed(new Runnable() {
                                            @Override
                                            public void run() {
                                                if(cp1 == 1 && !cpc) {
                                                    b[83].performClick();
                                                    cpc = true;
                                                }
                                            }
                                        },500);
                                    }
                                    if(y4 == 0 && buts[1] != 1){
                                        b[84].setClickable(true);
                                        b[84].setBackgroundResource(R.drawable.figys);
                                        curAction.setText("Pick a pawn to move");
                                        click = false;
                                        handler.postDelayed(new Runnable() {
                                            @Override
                                            public void run() {
                                                if(cp1 == 1 && !cpc) {
                                                    b[84].performClick();
                                                    cpc = true;
                                                }
                                            }
                                        },500);
                                    }
                                }
                                // A board pawn is offered only if two conditions hold. First, its
                                // target plus brgy stays below 45, the last finish square being
                                // 44. Second, no other yellow pawn stands on the target. For
                                // example, with brgy at 0, y1 = 40 and a roll of 5 give 45, so
                                // that pawn is not offered. Pawns of other colours do not block
                                // the offer.
                                if(y1 > 0
                                        && nextRandom+y1+brgy < 45
                                        && (nextRandom+y1 != y2
                                            && nextRandom+y1 != y3
                                            && nextRandom+y1 != y4)){
                                    b[y1].setBackgroundResource(R.drawable.figys);
                                    b[y1].setClickable(true);
                                    // Marks the square as yellow so makniselected restores the
                                    // plain yellow drawable when the highlight is cleared.
                                    buts[y1] = 1;
                                    curAction.setText("Pick a pawn to move");
                                    click = false;
                                    handler.postDelayed(new Runnable() {
                                        @Override
                                        public void run() {
                                            if(cp1 == 1 && !cpc) {
                                                // y1 is read when the runnable runs, 500 ms later,
                                                // not when it was posted. The button clicked is
                                                // wherever yellow's first pawn stands at that
                                                // moment.
                                                b[y1].performClick();
                                                cpc = true;
                                            }
                                        }
                                    },500);
                                }
                                if(y2 > 0
                                        && nextRandom+y2+brgy < 45
                                        && (nextRandom+y2 != y1
                                            && nextRandom+y2 != y3
                                            && nextRandom+y2 != y4)){
                                    b[y2].setBackgroundResource(R.drawable.figys);
                                    b[y2].setClickable(true);
                                    buts[y2] = 1;
                                    curAction.setText("Pick a pawn to move");
                                    click = false;
                                    handler.postDelayed(new Runnable() {
                                        @Override
                                        public void run() {
                                            if(cp1 == 1 && !cpc) {
                                                b[y2].performClick();
                                                cpc = true;
                                            }
                                        }
                                    },500);
                                }
                                if(y3 > 0
                                        && nextRandom+y3+brgy < 45
                                        && (nextRandom+y3 != y1
                                            && nextRandom+y3 != y2
                                            && nextRandom+y3 != y4)){
                                    b[y3].setBackgroundResource(R.drawable.figys);
                                    b[y3].setClickable(true);
                                    buts[y3] = 1;
                                    curAction.setText("Pick a pawn to move");
                                    click = false;
                                    handler.postDelayed(new Runnable() {
                                        @Override
                                        public void run() {
                                            if(cp1 == 1 && !cpc) {
                                                b[y3].performClick();
                                                cpc = true;
                                            }
                                        }
                                    },500);
                                }
                                if(y4 > 0
                                        && nextRandom+y4+brgy < 45
                                        && (nextRandom+y4 != y1
                                            && nextRandom+y4 != y2
                                            && nextRandom+y4 != y3)){
                                    b[y4].setBackgroundResource(R.drawable.figys);
                                    b[y4].setClickable(true);
                                    buts[y4] = 1;
                                    curAction.setText("Pick a pawn to move");
                                    click = false;
                                    handler.postDelayed(new Runnable() {
                                        @Override
                                        public void run() {
                                            if(cp1 == 1 && !cpc) {
                                                b[y4].performClick();
                                                cpc = true;
                                            }
                                        }
                                    },500);
                                }
                                // No pawn could be offered for this roll. When a move was offered,
                                // bpy returns to 1 instead.
                                if(click){
                                    // While every yellow pawn is home, a turn allows three throws.
                                    // bpy is 1 at the start of a turn, and the failed throws at 1
                                    // and 2 only raise it and let yellow throw again. A failure at
                                    // 3 passes the turn.
                                    if(y1 == 0
                                            && y2 == 0
                                            && y3 == 0
                                            && y4 == 0){
                                        if(bpy == 3){
                                            brkocka.setClickable(true);
                                            curpl = 2;
                                            curPlayer.setText(p2name);
                                            curPlayer.setTextColor(Color.BLUE);
                                            // Yellow's next turn starts again at 1. bppy gains one
                                            // toward the forced 6 given once it reaches 3.
                                            bpy = 1;
                                            bppy++;
                                            handler.postDelayed(new Runnable() {
                                                @Override
                                                public void run() {
                                                    if(cp2 == 1){
                                                        brkocka.performClick();
                                                    }
                                                }
                                            },500);
                                        }else{
                                            // Yellow throws again. The dice is re-enabled and, for
                                            // a computer player, clicked after 500 ms.
                                            bpy++;
                                            brkocka.setClickable(true);
                                            handler.postDelayed(new Runnable() {
                                                @Override
                                                public void run() {
                                                    if(cp1 == 1){
                                                        brkocka.performClick();
                                                    }
                                                }
                                            },500);
                                        }
                                    }else{
                                        // Some yellow pawn is out but none can move with this
                                        // roll, so the turn passes to blue after a single throw.
                                        brkocka.setClickable(true);
                                        curPlayer.setText(p2name);
                                        curPlayer.setTextColor(Color.BLUE);
                                        curpl = 2;
                                        handler.postDelayed(new Runnable() {
                                            @Override
                                            public void run() {
                                                if(cp2 == 1){
                                                    brkocka.performClick();
                                                }
                                            }
                                        },500);
                                    }
                                }else{bpy = 1;}
                            }else
                            if(curpl == 2){
                                if(nextRandom == 6){
                                    // Blue enters on b[11]. Only a blue pawn already standing
                                    // there blocks entry.
                                    if(b1 == 0 && buts[11] != 2){
                                        b[85].setClickable(true);
                                        b[85].setBackgroundResource(R.drawable.figbs);
                                        curAction.setText("Pick a pawn to move");
                                        click = false;
                                        handler.postDelayed(new Runnable() {
                                            @Override
                                            public void run() {
                                                if(cp2 == 1 && !cpc) {
                                                    b[85].performClick();
                                                    cpc = true;
                                                }
                                            }
                                        },500);
                                    }
                                    if(b2 == 0 && buts[11] != 2){
                                        b[86].setClickable(true);
                                        b[86].setBackgroundResource(R.drawable.figbs);
                                        curAction.setText("Pick a pawn to move");
                                        click = false;
                                        handler.postDelayed(new Runnable() {
                                            @Override
                                            public void run() {
                                                if(cp2 == 1 && !cpc) {
                                                    b[86].performClick();
                                                    cpc = true;
                                                }
                                            }
                                        },500);
                                    }
                                    if(b3 == 0 && buts[11] != 2){
                                        b[87].setClickable(true);
                                        b[87].setBackgroundResource(R.drawable.figbs);
                                        curAction.setText("Pick a pawn to move");
                                        click = false;
                                        handler.postDelayed(new Runnable() {
                                            @Override
                                            public void run() {
                                                if(cp2 == 1 && !cpc) {
                                                    b[87].performClick();
                                                    cpc = true;
                                                }
                                            }
                                        },500);
                                    }
                                    if(b4 == 0 && buts[11] != 2){
                                        b[88].setClickable(true);
                                        b[88].setBackgroundResource(R.drawable.figbs);
                                        curAction.setText("Pick a pawn to move");
                                        click = false;
                                        handler.postDelayed(new Runnable() {
                                            @Override
                                            public void run() {
                                                if(cp2 == 1 && !cpc) {
                                                    b[88].performClick();
                                                    cpc = true;
                                                }
                                            }
                                        },500);
                                    }
                                }
                                // Same rule as for yellow: the target plus brgb must stay under
                                // 45, and no other blue pawn may be on the target.
                                if(b1 > 0
                                        && nextRandom+b1+brgb < 45
                                        && (nextRandom+b1 != b2
                                            && nextRandom+b1 != b3
                                            && nextRandom+b1 != b4)){
                                    // Blue positions map to buttons in three ranges. Positions
                                    // 1..30 are b[11]..b[40]. Positions 31..40 wrap to
                                    // b[1]..b[10]. Positions 41..44 are blue's finish row
                                    // b[45]..b[48]. For example, b1 = 33 stands on b[3].
                                    if(b1 < 31){
                                        b[b1+10].setBackgroundResource(R.drawable.figbs);
                                        b[b1+10].setClickable(true);
                                        buts[b1+10] = 2;
                                        handler.postDelayed(new Runnable() {
                                            @Override
                                            public void run() {
                                                if(cp2 == 1 && !cpc) {
                                                    b[b1+10].performClick();
                                                    cpc = true;
                                                }
                                            }
                                        },500);
                                    }else if(b1 > 30 && b1 < 41 ) {
                                        // Past b[40] the ring wraps, so blue position 31 is b[1]
                                        // and 40 is b[10].
                                        b[b1-30].setBackgroundResource(R.drawable.figbs);
                                        b[b1 - 30].setClickable(true);
                                        buts[b1-30] = 2;
                                        handler.postDelayed(new Runnable() {
                                            @Override
                                            public void run() {
                                                if(cp2 == 1 && !cpc) {
                                                    b[b1 - 30].performClick();
                                                    cpc = true;
                                                }
                                            }
                                        },500);
                                    }else{
                                        // Positions 41..44 land on blue's finish row: 41 + 4 = 45
                                        // up to 44 + 4 = 48.
                                        b[b1+4].setBackgroundResource(R.drawable.figbs);
                                        b[b1+4].setClickable(true);
                                        buts[b1+4] = 2;
                                        handler.postDelayed(new Runnable() {
                                            @Override
                                            public void run() {
                                                if(cp2 == 1 && !cpc) {
                                                    b[b1+4].performClick();
                                                    cpc = true;
                                                }
                                            }
                                        },500);
                                    }
                                    // Set after the branch, so it applies whichever of the three
                                    // ranges the pawn is in.
                                    curAction.setText("Pick a pawn to move");
                                    click = false;
                                }
                                if(b2 > 0
                                        && nextRandom+b2+brgb < 45
                                        && (nextRandom+b2 != b1
                                            && nextRandom+b2 != b3
                                            && nextRandom+b2 != b4)){
                                    if(b2 < 31){
                                        b[b2+10].setBackgroundResource(R.drawable.figbs);
                                        b[b2+10].setClickable(true);
                                        buts[b2+10] = 2;
                                        handler.postDelayed(new Runnable() {
                                            @Override
                                            public void run() {
                                                if(cp2 == 1 && !cpc) {
                                                    b[b2+10].performClick();
                                                    cpc = true;
                                                }
                                            }
                                        },500);
                                    }else if(b2 > 30 && b2 < 41 ) {
                                        b[b2-30].setBackgroundResource(R.drawable.figbs);
                                        b[b2 - 30].setClickable(true);
                                        buts[b2-30] = 2;
                                        handler.postDelayed(new Runnable() {
                                            @Override
                                            public void run() {
                                                if(cp2 == 1 && !cpc) {
                                                    b[b2 - 30].performClick();
                                                    cpc = true;
                                                }
                                            }
                                        },500);
                                    }else{
                                        b[b2+4].setBackgroundResource(R.drawable.figbs);
                                        b[b2+4].setClickable(true);
                                        buts[b2+4] = 2;
                                        handler.postDelayed(new Runnable() {
                                            @Override
                                            public void run() {
                                                if(cp2 == 1 && !cpc) {
                                                    b[b2+4].performClick();
                                                    cpc = true;
                                                }
                                            }
                                        },500);
                                    }
                                    curAction.setText("Pick a pawn to move");
                                    click = false;
                                }
                                if(b3 > 0
                                        && nextRandom+b3+brgb < 45
                                        && (nextRandom+b3 != b1
                                            && nextRandom+b3 != b2
                                            && nextRandom+b3 != b4)){
                                    if(b3 < 31){
                                        b[b3+10].setBackgroundResource(R.drawable.figbs);
                                        b[b3+10].setClickable(true);
                                        buts[b3+10] = 2;
                                        handler.postDelayed(new Runnable() {
                                            @Override
                                            public void run() {
                                                if(cp2 == 1 && !cpc) {
                                                    b[b3+10].performClick();
                                                    cpc = true;
                                                }
                                            }
                                        },500);
                                    }else if(b3 > 30 && b3 < 41 ) {
                                        b[b3-30].setBackgroundResource(R.drawable.figbs);
                                        b[b3 - 30].setClickable(true);
                                        buts[b3-30] = 2;
                                        handler.postDelayed(new Runnable() {
                                            @Override
                                            public void run() {
                                                if(cp2 == 1 && !cpc) {
                                                    b[b3 - 30].performClick();
                                                    cpc = true;
                                                }
                                            }
                                        },500);
                                    }else{
                                        b[b3+4].setBackgroundResource(R.drawable.figbs);
                                        b[b3+4].setClickable(true);
                                        buts[b3+4] = 2;
                                        handler.postDelayed(new Runnable() {
                                            @Override
                                            public void run() {
                                                if(cp2 == 1 && !cpc) {
                                                    b[b3+4].performClick();
                                                    cpc = true;
                                                }
                                            }
                                        },500);
                                    }
                                    curAction.setText("Pick a pawn to move");
                                    click = false;
                                }
                                if(b4 > 0
                                        && nextRandom+b4+brgb < 45
                                        && (nextRandom+b4 != b1
                                            && nextRandom+b4 != b2
                                            && nextRandom+b4 != b3)){
                                    if(b4 < 31){
                                        b[b4+10].setBackgroundResource(R.drawable.figbs);
                                        b[b4+10].setClickable(true);
                                        buts[b4+10] = 2;
                                        handler.postDelayed(new Runnable() {
                                            @Override
                                            public void run() {
                                                if(cp2 == 1 && !cpc) {
                                                    b[b4+10].performClick();
                                                    cpc = true;
                                                }
                                            }
                                        },500);
                                    }else if(b4 > 30 && b4 < 41 ) {
                                        b[b4-30].setBackgroundResource(R.drawable.figbs);
                                        b[b4 - 30].setClickable(true);
                                        buts[b4-30] = 2;
                                        handler.postDelayed(new Runnable() {
                                            @Override
                                            public void run() {
                                                if(cp2 == 1 && !cpc) {
                                                    b[b4 - 30].performClick();
                                                    cpc = true;
                                                }
                                            }
                                        },500);
                                    }else{
                                        b[b4+4].setBackgroundResource(R.drawable.figbs);
                                        b[b4+4].setClickable(true);
                                        buts[b4+4] = 2;
                                        handler.postDelayed(new Runnable() {
                                            @Override
                                            public void run() {
                                                if(cp2 == 1 && !cpc) {
                                                    b[b4+4].performClick();
                                                    cpc = true;
                                                }
                                            }
                                        },500);
                                    }
                                    curAction.setText("Pick a pawn to move");
                                    click = false;
                                }
                                if(click){
                                    if(b1 == 0
                                            && b2 == 0
                                            && b3 == 0
                                            && b4 == 0){
                                        // After blue's third failed throw with every pawn home,
                                        // the turn passes to green and bppb gains one.
                                        if(bpb == 3){
                                            brkocka.setClickable(true);
                                            curpl = 3;
                                            curPlayer.setText(p3name);
                                            curPlayer.setTextColor(Color.GREEN);
                                            bpb = 1;
                                            bppb++;
                                            handler.postDelayed(new Runnable() {
                                                @Override
                                                public void run() {
                                                    if(cp3 == 1){
                                                        brkocka.performClick();
                                                    }
                                                }
                                            },500);
                                        }else {
                                            bpb++;
                                            brkocka.setClickable(true);
                                            handler.postDelayed(new Runnable() {
                                                @Override
                                                public void run() {
                                                    // Blue keeps the turn, so the automatic throw checks
                                                    // cp2 rather than the next player's flag.
                                                    if(cp2 == 1){
                                                        brkocka.performClick();
                                                    }
                                                }
                                            },500);
                                        }
                                    }else{
                                        // A blue pawn is out but none can move with this roll, so
                                        // the turn passes to green.
                                        brkocka.setClickable(true);
                                        curpl = 3;
                                        curPlayer.setText(p3name);
                                        curPlayer.setTextColor(Color.GREEN);
                                        handler.postDelayed(new Runnable() {
                                            @Override
                                            public void run() {
                                                if(cp3 == 1){
                                                    brkocka.performClick();
                                                }
                                            }
                                        },500);
                                    }
                                }else{bpb = 1;}
                            }else
                            if(curpl == 3){
                                if(nextRandom == 6){
                                    // Green enters on b[21]. Only a green pawn already standing
                                    // there blocks entry.
                                    if(g1 == 0 && buts[21] != 3){
                                        b[91].setClickable(true);
                                        b[91].setBackgroundResource(R.drawable.figgs);
                                        curAction.setText("Pick a pawn to move");
                                        click = false;
                                        handler.postDelayed(new Runnable() {
                                            @Override
                                            public void run() {
                                                if(cp3 == 1 && !cpc){
                                                    b[91].performClick();
                                                    cpc = true;
                                                }
                                            }
                                        },500);
                                    }
                                    if(g2 == 0 && buts[21] != 3){
                                        b[92].setClickable(true);
                                        b[92].setBackgroundResource(R.drawable.figgs);
                                        curAction.setText("Pick a pawn to move");
                                        click = false;
                                        handler.postDelayed(new Runnable() {
                                            @Override
                                            public void run() {
                                                if(cp3 == 1 && !cpc){
                                                    b[92].performClick();
                                                    cpc = true;
                                                }
                                            }
                                        },500);
                                    }
                                    if(g3 == 0 && buts[21] != 3){
                                        b[93].setClickable(true);
                                        b[93].setBackgroundResource(R.drawable.figgs);
                                        curAction.setText("Pick a pawn to move");
                                        click = false;
                                        handler.postDelayed(new Runnable() {
                                            @Override
                                            public void run() {
                                                if(cp3 == 1 && !cpc){
                                                    b[93].performClick();
                                                    cpc = true;
                                                }
                                            }
                                        },500);
                                    }
                                    if(g4 == 0 && buts[21] != 3){
                                        b[94].setClickable(true);
                                        b[94].setBackgroundResource(R.drawable.figgs);
                                        curAction.setText("Pick a pawn to move");
                                        click = false;
                                        handler.postDelayed(new Runnable() {
                                            @Override
                                            public void run() {
                                                if(cp3 == 1 && !cpc){
                                                    b[94].performClick();
                                                    cpc = true;
                                                }
                                            }
                                        },500);
                                    }
                                }
                                // Same rule as for yellow: the target plus brgg must stay under
                                // 45, and no other green pawn may be on the target.
                                if(g1 > 0
                                        && nextRandom+g1+brgg < 45
                                        && (nextRandom+g1 != g2
                                            && nextRandom+g1 != g3
                                            && nextRandom+g1 != g4)){
                                    // Green positions map to buttons in three ranges. Positions
                                    // 1..20 are b[21]..b[40]. Positions 21..40 wrap to
                                    // b[1]..b[20]. Positions 41..44 are b[51]..b[54]. For example,
                                    // g1 = 23 stands on b[3] and g1 = 44 on b[54].
                                    if(g1 < 21){
                                        b[g1+20].setBackgroundResource(R.drawable.figgs);
                                        b[g1+20].setClickable(true);
                                        buts[g1+20] = 3;
                                        handler.postDelayed(new Runnable() {
                                            @Override
                                            public void run() {
                                                if(cp3 == 1 && !cpc){
                                                    b[g1+20].performClick();
                                                    cpc = true;
                                                }
                                            }
                                        },500);
                                    }else if(g1 > 20 && g1 < 41) {
                                        // Green position 21 is b[1] and 40 is b[20].
                                        b[g1-20].setBackgroundResource(R.drawable.figgs);
                                        b[g1-20].setClickable(true);
                                        buts[g1-20] = 3;
                                        handler.postDelayed(new Runnable() {
                                        @Override
                                            public void run() {
                                                if(cp3 == 1 && !cpc){
                                                    b[g1-20].performClick();
                                                    cpc = true;
                                                }
                                            }
                                        },500);
                                    }else{
                                        // Positions 41..44 land on green's finish row: 41 + 10 =
                                        // 51 up to 44 + 10 = 54.
                                        b[g1+10].setBackgroundResource(R.drawable.figgs);
                                        b[g1+10].setClickable(true);
                                        buts[g1+10] = 3;
                                        handler.postDelayed(new Runnable() {
                                        @Override
                                            public void run() {
                                                if(cp3 == 1 && !cpc){
                                                    b[g1+10].performClick();
                                                    cpc = true;
                                                }
                                            }
                                        },500);
                                    }
                                    curAction.setText("Pick a pawn to move");
                                    click = false;
                                }
                                if(g2 > 0
                                        && nextRandom+g2+brgg < 45
                                        && (nextRandom+g2 != g1
                                            && nextRandom+g2 != g3
                                            && nextRandom+g2 != g4)){
                                    if(g2 < 21){
                                        b[g2+20].setBackgroundResource(R.drawable.figgs);
                                        b[g2+20].setClickable(true);
                                        buts[g2+20] = 3;
                                        handler.postDelayed(new Runnable() {
                                            @Override
                                            public void run() {
                                                if(cp3 == 1 && !cpc){
                                                    b[g2+20].performClick();
                                                    cpc = true;
                                                }
                                            }
                                        },500);
                                    }else if(g2 > 20 && g2 < 41) {
                                        b[g2-20].setBackgroundResource(R.drawable.figgs);
                                        b[g2-20].setClickable(true);
                                        buts[g2-20] = 3;
                                        handler.postDelayed(new Runnable() {
                                            @Override
                                            public void run() {
                                                if(cp3 == 1 && !cpc){
                                                    b[g2-20].performClick();
                                                    cpc = true;
                                                }
                                            }
                                        },500);
                                    }else{
                                        b[g2+10].setBackgroundResource(R.drawable.figgs);
                                        b[g2+10].setClickable(true);
                                        buts[g2+10] = 3;
                                        handler.postDelayed(new Runnable() {
                                            @Override
                                            public void run() {
                                                if(cp3 == 1 && !cpc){
                                                    b[g2+10].performClick();
                                                    cpc = true;
                                                }
                                            }
                                        },500);
                                    }
                                    curAction.setText("Pick a pawn to move");
                                    click = false;
                                }
                                if(g3 > 0
                                        && nextRandom+g3+brgg < 45
                                        && (nextRandom+g3 != g1
                                            && nextRandom+g3 != g2
                                            && nextRandom+g3 != g4)){
                                    if(g3 < 21){
                                        b[g3+20].setBackgroundResource(R.drawable.figgs);
                                        b[g3+20].setClickable(true);
                                        buts[g3+20] = 3;
                                        handler.postDelayed(new Runnable() {
                                            @Override
                                            public void run() {
                                                if(cp3 == 1 && !cpc){
                                                    b[g3+20].performClick();
                                                    cpc = true;
                                                }
                                            }
                                        },500);
                                    }else if(g3 > 20 && g3 < 41) {
                                        b[g3-20].setBackgroundResource(R.drawable.figgs);
                                        b[g3-20].setClickable(true);
                                        buts[g3-20] = 3;
                                        handler.postDelayed(new Runnable() {
                                            @Override
                                            public void run() {
                                                if(cp3 == 1 && !cpc){
                                                    b[g3-20].performClick();
                                                    cpc = true;
                                                }
                                            }
                                        },500);
                                    }else{
                                        b[g3+10].setBackgroundResource(R.drawable.figgs);
                                        b[g3+10].setClickable(true);
                                        buts[g3+10] = 3;
                                        handler.postDelayed(new Runnable() {
                                            @Override
                                            public void run() {
                                                if(cp3 == 1 && !cpc){
                                                    b[g3+10].performClick();
                                                    cpc = true;
                                                }
                                            }
                                        },500);
                                    }
                                    curAction.setText("Pick a pawn to move");
                                    click = false;
                                }
                                if(g4 > 0
                                        && nextRandom+g4+brgg < 45
                                        && (nextRandom+g4 != g1
                                            && nextRandom+g4 != g2
                                            && nextRandom+g4 != g3)){
                                    if(g4 < 21){
                                        b[g4+20].setBackgroundResource(R.drawable.figgs);
                                        b[g4+20].setClickable(true);
                                        buts[g4+20] = 3;
                                        handler.postDelayed(new Runnable() {
                                            @Override
                                            public void run() {
                                                if(cp3 == 1 && !cpc){
                                                    b[g4+20].performClick();
                                                    cpc = true;
                                                }
                                            }
                                        },500);
                                    }else if(g4 > 20 && g4 < 41) {
                                        b[g4-20].setBackgroundResource(R.drawable.figgs);
                                        b[g4-20].setClickable(true);
                                        buts[g4-20] = 3;
                                        handler.postDelayed(new Runnable() {
                                            @Override
                                            public void run() {
                                                if(cp3 == 1 && !cpc){
                                                    b[g4-20].performClick();
                                                    cpc = true;
                                                }
                                            }
                                        },500);
                                    }else{
                                        b[g4+10].setBackgroundResource(R.drawable.figgs);
                                        b[g4+10].setClickable(true);
                                        buts[g4+10] = 3;
                                        handler.postDelayed(new Runnable() {
                                            @Override
                                            public void run() {
                                                if(cp3 == 1 && !cpc){
                                                    b[g4+10].performClick();
                                                    cpc = true;
                                                }
                                            }
                                        },500);
                                    }
                                    curAction.setText("Pick a pawn to move");
                                    click = false;
                                }
                                if(click){
                                    if(g1 == 0
                                            && g2 == 0
                                            && g3 == 0
                                            && g4 == 0){
                                        // After green's third failed throw with every pawn home,
                                        // the turn returns to player 1 and bppg gains one.
                                        if(bpg == 3){
                                            brkocka.setClickable(true);
                                            curpl = 1;
                                            curPlayer.setText(p1name);
                                            curPlayer.setTextColor(Color.YELLOW);
                                            bpg = 1;
                                            bppg++;
                                            handler.postDelayed(new Runnable() {
                                                @Override
                                                public void run() {
                                                    if(cp1 == 1){
                                                        brkocka.performClick();
                                                    }
                                                }
                                            },500);
                                        }else {
                                            bpg++;
                                            brkocka.setClickable(true);
                                            handler.postDelayed(new Runnable() {
                                                @Override
                                                public void run() {
                                                    // Green keeps the turn, so the automatic throw
                                                    // checks cp3.
                                                    if(cp3 == 1){
                                                        brkocka.performClick();
                                                    }
                                                }
                                            },500);
                                        }
                                    }else{
                                        // A green pawn is out but none can move with this roll, so
                                        // the turn passes back to yellow.
                                        brkocka.setClickable(true);
                                        curpl = 1;
                                        curPlayer.setText(p1name);
                                        curPlayer.setTextColor(Color.YELLOW);
                                        handler.postDelayed(new Runnable() {
                                            @Override
                                            public void run() {
                                                if(cp1 == 1){
                                                    brkocka.performClick();
                                                }
                                            }
                                        },500);
                                    }
                                }else{bpg = 1;}
                            }
                        }
                    },1500);
                    break;
            }
            // Anything but the dice is a pawn choice. makniselected runs first so the other
            // highlighted pawns stop being clickable before this one moves.
            if(v.getId() != brkocka.getId()){
                makniselected();
                for(int j = 1;j<5;j++){
                    // Home pawn b[81]..b[84] chosen. The pawn enters at position 1, which is
                    // yellow's entry square b[1].
                    if(v == b[j+80]){
                        if(j == 1){
                            y1 = 1;
                        }
                        if(j == 2){
                            y2 = 1;
                        }
                        if(j == 3){
                            y3 = 1;
                        }
                        if(j == 4){
                            y4 = 1;
                        }
                        // A blue pawn standing on b[1] has blue position 31 (31 - 30 = 1). Only
                        // blue positions equal to 31 are sent back to 0, and their home buttons
                        // are shown and made clickable again.
                        if(buts[1] == 2){
                            if(b1 == 31){
                                b1 = 0;
                                b[85].setVisibility(View.VISIBLE);
                                b[85].setClickable(true);
                            }
                            if(b2 == 31){
                                b2 = 0;
                                b[86].setVisibility(View.VISIBLE);
                                b[86].setClickable(true);
                            }
                            if(b3 == 31){
                                b3 = 0;
                                b[87].setVisibility(View.VISIBLE);
                                b[87].setClickable(true);
                            }
                            if(b4 == 31){
                                b4 = 0;
                                b[88].setVisibility(View.VISIBLE);
                                b[88].setClickable(true);
                            }
                            // Shown 209 px above the bottom edge whenever an entering pawn sends
                            // another colour's pawn home.
                            Toast t = Toast.makeText(this,":(",Toast.LENGTH_SHORT);
                            t.setGravity(Gravity.BOTTOM,0,209);
                            t.show();
                        }else if (buts[1] == 3){
                            if(g1 == 21){
                                g1 = 0;
                                b[91].setVisibility(View.VISIBLE);
                                b[91].setClickable(true);
                            }
                            if(g2 == 21){
                                g2 = 0;
                                b[92].setVisibility(View.VISIBLE);
                                b[92].setClickable(true);
                            }
                            if(g3 == 21){
                                g3 = 0;
                                b[93].setVisibility(View.VISIBLE);
                                b[93].setClickable(true);
                            }
                            if(g4 == 21){
                                g4 = 0;
                                b[94].setVisibility(View.VISIBLE);
                                b[94].setClickable(true);
                            }
                            Toast t = Toast.makeText(this,":(",Toast.LENGTH_SHORT);
                            t.setGravity(Gravity.BOTTOM,0,209);
                            t.show();
                        }
                        // The entry square now shows a plain yellow pawn owned by player 1. It is
                        // not clickable until a later roll offers it.
                        b[1].setBackgroundResource(R.drawable.figy);
                        b[1].setVisibility(View.VISIBLE);
                        b[1].setClickable(false);
                        buts[1] = 1;
                        // Hides the home button of the pawn that left.
                        b[j+80].setVisibility(View.INVISIBLE);
                        b[j+80].setClickable(false);
                        // Entering does not end the turn. The same player throws again,
                        // automatically after 500 ms for a computer player.
                        curAction.setText("Throw the dice!");
                        brkocka.setClickable(true);
                        handler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                if(cp1 == 1){brkocka.performClick();}
                            }
                        },500);
                    }
                }
                for(int j = 1;j<5;j++){
                    // Home pawn b[85]..b[88] chosen. The pawn enters at blue position 1, which is
                    // b[11].
                    if(v == b[j+84]){
                        if(j == 1){
                            b1 = 1;
                        }
                        if(j == 2){
                            b2 = 1;
                        }
                        if(j == 3){
                            b3 = 1;
                        }
                        if(j == 4){
                            b4 = 1;
                        }
                        // A yellow pawn on b[11] has yellow position 11, because yellow positions
                        // equal board indexes.
                        if(buts[11] == 1){
                            if(y1 == 11){
                                y1 = 0;
                                b[81].setVisibility(View.VISIBLE);
                                b[81].setClickable(true);
                            }
                            if(y2 == 11){
                                y2 = 0;
                                b[82].setVisibility(View.VISIBLE);
                                b[82].setClickable(true);
                            }
                            if(y3 == 11){
                                y3 = 0;
                                b[83].setVisibility(View.VISIBLE);
                                b[83].setClickable(true);
                            }
                            if(y4 == 11){
                                y4 = 0;
                                b[84].setVisibility(View.VISIBLE);
                                b[84].setClickable(true);
                            }
                            Toast t = Toast.makeText(this,":(",Toast.LENGTH_SHORT);
                            t.setGravity(Gravity.BOTTOM,0,209);
                            t.show();
                        }else if(buts[11] == 3){
                            // A green pawn on b[11] has green position 31 (31 - 20 = 11).
                            if(g1 == 31){
                                g1 = 0;
                                b[91].setVisibility(View.VISIBLE);
                                b[91].setClickable(true);
                            }
                            if(g2 == 31){
                                g2 = 0;
                                b[92].setVisibility(View.VISIBLE);
                                b[92].setClickable(true);
                            }
                            if(g3 == 31){
                                g3 = 0;
                                b[93].setVisibility(View.VISIBLE);
                                b[93].setClickable(true);
                            }
                            if(g4 == 31){
                                g4 = 0;
                                b[94].setVisibility(View.VISIBLE);
                                b[94].setClickable(true);
                            }
                            Toast t = Toast.makeText(this,":(",Toast.LENGTH_SHORT);
                            t.setGravity(Gravity.BOTTOM,0,209);
                            t.show();
                        }
                        b[11].setBackgroundResource(R.drawable.figb);
                        b[11].setVisibility(View.VISIBLE);
                        b[11].setClickable(false);
                        buts[11] = 2;
                        b[j+84].setVisibility(View.INVISIBLE);
                        b[j+84].setClickable(false);
                        curAction.setText("Throw the dice!");
                        brkocka.setClickable(true);
                        handler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                if(cp2 == 1){brkocka.performClick();}
                            }
                        },500);
                    }
                }
                for(int j = 1;j<5;j++){
                    // Home pawn b[91]..b[94] chosen. The pawn enters at green position 1, which is
                    // b[21].
                    if(v == b[j+90]){
                        if(j == 1){
                            g1 = 1;
                        }
                        if(j == 2){
                            g2 = 1;
                        }
                        if(j == 3){
                            g3 = 1;
                        }
                        if(j == 4){
                            g4 = 1;
                        }
                        // A yellow pawn on b[21] has yellow position 21.
                        if(buts[21] == 1){
                            if(y1 == 21){
                                y1 = 0;
                                b[81].setVisibility(View.VISIBLE);
                                b[81].setClickable(true);
                            }
                            if(y2 == 21){
                                y2 = 0;
                                b[82].setVisibility(View.VISIBLE);
                                b[82].setClickable(true);
                            }
                            if(y3 == 21){
                                y3 = 0;
                                b[83].setVisibility(View.VISIBLE);
                                b[83].setClickable(true);
                            }
                            if(y4 == 21){
                                y4 = 0;
                                b[84].setVisibility(View.VISIBLE);
                                b[84].setClickable(true);
                            }
                            Toast t = Toast.makeText(this,":(",Toast.LENGTH_SHORT);
                            t.setGravity(Gravity.BOTTOM,0,209);
                            t.show();
                        }else if(buts[21] == 2){
                            // A blue pawn on b[21] has blue position 11 (11 + 10 = 21).
                            if(b1 == 11){
                                b1 = 0;
                                b[85].setVisibility(View.VISIBLE);
                                b[85].setClickable(true);
                            }
                            if(b2 == 11){
                                b2 = 0;
                                b[86].setVisibility(View.VISIBLE);
                                b[86].setClickable(true);
                            }
                            if(b3 == 11){
                                b3 = 0;
                                b[87].setVisibility(View.VISIBLE);
                                b[87].setClickable(true);
                            }
                            if(b4 == 11){
                                b4 = 0;
                                b[88].setVisibility(View.VISIBLE);
                                b[88].setClickable(true);
                            }
                            Toast t = Toast.makeText(this,":(",Toast.LENGTH_SHORT);
                            t.setGravity(Gravity.BOTTOM,0,209);
                            t.show();
                        }
                        b[21].setBackgroundResource(R.drawable.figg);
                        b[21].setVisibility(View.VISIBLE);
                        b[21].setClickable(false);
                        buts[21] = 3;
                        b[j+90].setVisibility(View.INVISIBLE);
                        b[j+90].setClickable(false);
                        curAction.setText("Throw the dice!");
                        brkocka.setClickable(true);
                        handler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                if(cp3 == 1){brkocka.performClick();}
                            }
                        },500);
                    }
                }
                // Board squares 1..48 hand the move to pomakni with the last roll. Highlights are
                // cleared again after it runs.
                for(int j = 1; j<49; j++){
                    if(v == b[j]){
                        pomakni(nextRandom,j);
                        makniselected();
                    }
                }
                // Green's finish row 51..54, which sits outside the 1..48 range above.
                for(int j = 51; j<55; j++){
                    if(v == b[j]){
                        pomakni(nextRandom,j);
                        makniselected();
                    }
                }
            }
        }
    }

    /**
     * Clears move highlights. Every square holding a pawn gets its colour's plain drawable back
     * and is made unclickable. Ring squares 1..40 are checked for all three colours, each finish
     * row only for its own colour.
     */
    public void makniselected(){
        int j;
        for(j = 1; j<41;j++){
            if(buts[j]==1){
                b[j].setBackgroundResource(R.drawable.figy);
                b[j].setClickable(false);
            }
        }
        for(j = 1; j<41;j++){
            if(buts[j]==2){
                b[j].setBackgroundResource(R.drawable.figb);
                b[j].setClickable(false);
            }
        }
        for(j = 1; j<41;j++){
            if(buts[j]==3){
                b[j].setBackgroundResource(R.drawable.figg);
                b[j].setClickable(false);
            }
        }
        // Yellow's finish row accepts only yellow pawns.
        for(j = 41; j<45;j++){
            if(buts[j]==1){
                b[j].setBackgroundResource(R.drawable.figy);
                b[j].setClickable(false);
            }
        }
        // Blue's finish row accepts only blue pawns.
        for(j = 45; j<49;j++){
            if(buts[j]==2){
                b[j].setBackgroundResource(R.drawable.figb);
                b[j].setClickable(false);
            }
        }
        // Green's finish row accepts only green pawns.
        for(j = 51; j<55;j++){
            if(buts[j]==3){
                b[j].setBackgroundResource(R.drawable.figg);
                b[j].setClickable(false);
            }
        }

        // Home buttons have no owner entry in buts, so they are reset by clickability instead. A
        // home button that is already unclickable keeps its current drawable.
        for(j = 81; j<85; j++){
            if(b[j].isClickable()){
                b[j].setBackgroundResource(R.drawable.figy);
                b[j].setClickable(false);
            }
        }
        for(j = 85; j<89; j++){
            if(b[j].isClickable()){
                b[j].setBackgroundResource(R.drawable.figb);
                b[j].setClickable(false);
            }
        }
        for(j = 91; j<95; j++){
            if(b[j].isClickable()){
                b[j].setBackgroundResource(R.drawable.figg);
                b[j].setClickable(false);
            }
        }

    }
}
