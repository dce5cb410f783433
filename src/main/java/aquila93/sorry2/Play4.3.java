package aquila93.sorry2;

import android.app.Activity;
import android.graphics.Color;
import android.os.Handler;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

/**
 * Four-player board screen. Each ring field is a Button in b, and buts holds what stands on the
 * same index: 0 empty, 1 yellow, 2 blue, 3 green, 4 purple. Yellow positions in y1-y4 are board
 * indices. Blue, green and purple positions in b1-b4, g1-g4 and p1-p4 count from each colour's own
 * first field and are turned into board indices with a fixed offset.
 */
public class Play4 extends Activity implements View.OnClickListener {
    Button brkocka;
    TextView curPlayer, curAction;


    String p1name, p2name, p3name, p4name;

    /**
     * prethodni is the colour code of the piece the mover currently covers, 0 when the field was
     * empty. trenutni is the colour that is mid-move, 0 when none. Both carry over from one queued
     * step to the next, which is why they live in fields. brbp is the board index a non-yellow
     * piece leaves and brbk the one it enters.
     */
    int prethodni, trenutni, brbk, brbp;
    /**
     * These are offsets from an own count to a board index: +10 or -30 for blue, +20 or -20 for
     * green, +30 or -10 for purple. pomakni picks them from the expected own-count position.
     */
    int razlika2,razlika3, razlika4;
    /**
     * When cpN is 1 and player N gets the dice, the dice button is clicked automatically 500 ms
     * later.
     */
    int cp1, cp2, cp3, cp4;

    /**
     * Holds whose turn it is, 1 to 4. Turns go 1, 2, 3, 4 and back to 1. The label colours are
     * yellow, blue, green and magenta, matching colour codes 1-4 in buts.
     */
    int curpl;

    /**
     * Every step and the turn handover are posted to this Handler. They run one at a time in order
     * of their due time, so the fields shared between steps are never touched by two runnables at
     * once.
     */
    Handler handler;
    /**
     * These board indices are used below. 1-40 form the ring. Yellow goes on from 40 to 41. Blue
     * uses 45-48 past the ring, green 51-54 and purple 55-58. The start buttons are 81-84 for
     * yellow, 85-88 for blue, 91-94 for green and 95-98 for purple.
     */
    Button[] b;

    /**
     * This is the last throw. A 6 keeps the turn with the same player.
     */
    int nextRandom;
    /**
     * This array is indexed like b and holds the colour code of the piece on each field, 0 when
     * empty.
     */
    int[] buts;
    /**
     * pom1-pom4 are scratch board indices for one colour's pieces while the code works out which
     * piece gets sent back to its start.
     */
    int p1, p2, p3, p4, b1, b2, b3, b4, y1, y2, y3, y4, g1, g2, g3, g4, pom1, pom2, pom3, pom4;

    /**
     * Moves the piece on board field odp forward by i fields, one field every 500 ms, and then
     * hands the turn on. The piece is found by its position, so the colour whose piece stands on
     * odp is the one that moves. Step j runs at 500*j ms. For i = 4 the steps fire at 500, 1000,
     * 1500 and 2000 ms. With i = 0 no step is queued and only the handover runs.
     */
    public void pomakni(final int i, final int odp) {
        // This is the turn handover. It is posted before the step runnables with the same delay as
        // the last step, 500*i. It is therefore queued just ahead of that final step, not after
        // it.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                 // A 6 leaves curpl unchanged. The dice is enabled again for the same player, and
                 // if that player's cp flag is 1 the dice is thrown for them after 500 ms.
                 if(nextRandom==6) {
                    brkocka.setClickable(true);
                    curAction.setText("Throw the dice!");
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (cp1 == 1 && curpl == 1) brkocka.performClick();
                            if (cp2 == 1 && curpl == 2) brkocka.performClick();
                            if (cp3 == 1 && curpl == 3) brkocka.performClick();
                            if (cp4 == 1 && curpl == 4) brkocka.performClick();
                        }
                    }, 500);
                }else {
                    // Any other throw passes the turn on. The dice is enabled for the next player,
                    // and the label shows that player's name in that player's colour.
                    brkocka.setClickable(true);
                    curAction.setText("Throw the dice!");
                    if (curpl == 1) {
                        curPlayer.setText(p2name);
                        curPlayer.setTextColor(Color.BLUE);
                        // curpl changes here, right away. The auto-click below fires 500 ms later
                        // and checks only player 2's flag.
                        curpl = 2;
                        handler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                // This click fires only for player 2, and only when cp2 is 1.
                                if (cp2 == 1) brkocka.performClick();
                            }
                        }, 500);

                    } else if (curpl == 2) {
                        curPlayer.setText(p3name);
                        curPlayer.setTextColor(Color.GREEN);
                        // curpl passes from 2 to 3. The green label matches colour code 3.
                        curpl = 3;
                        handler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                if (cp3 == 1) brkocka.performClick();
                            }
                        }, 500);
                    } else if (curpl == 3) {
                        curPlayer.setText(p4name);
                        curPlayer.setTextColor(Color.MAGENTA);
                        // curpl passes from 3 to 4. Magenta stands for purple, colour code 4.
                        curpl = 4;
                        handler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                if (cp4 == 1) brkocka.performClick();
                            }
                        }, 500);
                    } else if (curpl == 4) {
                        curPlayer.setText(p1name);
                        curPlayer.setTextColor(Color.YELLOW);
                        // After player 4 the order wraps back to player 1. A curpl outside 1-4
                        // matches no branch here. The dice has still been made clickable, but the
                        // label stays as it was.
                        curpl = 1;
                        handler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                if (cp1 == 1) brkocka.performClick();
                            }
                        }, 500);
                    }
                }
            }
        },500*i);
        // nes is the delay of the next step. It starts at 500 and grows by 500 per iteration, so
        // step j fires at 500*j ms.
        int nes=500;
        int j;
        int nest2,nest3,nest4;
        // Captured so each step runnable can tell whether it is the last step, which is the only
        // step that may send a piece home.
        final int finali=i;
        // One runnable is queued per step. Before step j the moving piece stands on board field f
        // = odp+j-1. nest2, nest3 and nest4 turn that field into blue, green and purple own
        // counts, so each colour's branch can compare its pieces without converting them. Yellow
        // needs no conversion.
        for(j=1;j<=i;j++) {
            final int finalj=j;

            // Blue counts the ring from board field 11. A board field f above 10 is blue own f-10,
            // and anything lower is f+30. Example: f = 15 gives 5, and f = 5 gives 35.
            if(odp+j-1>10) nest2=odp+j-1-10; else nest2=40+odp+j-1-10;
            // If the piece started on board 10 or lower and f is now beyond 10, a blue piece has
            // gone past its own 40. The count therefore keeps rising into 41-44 instead of
            // wrapping to 1. Example: odp = 8, j = 4 gives f = 11 and nest2 = 41, not 1.
            if(odp<11 && odp+j>11) nest2=40+odp+j-11;
            // An odp above 40 is a board index past the ring. For blue those indices sit 4 above
            // the own count (own 41 is board 45), so the own count is f-4. Example: odp = 45, j =
            // 2 gives 42.
            if(odp>40) nest2=(odp+j-11)+6;
            // These final copies are what the runnable compares against. They are fixed per step,
            // while nest2-nest4 change on every iteration.
            final int nes2=nest2;
            // This is the offset back from a blue own count to a board index: above 30 subtract
            // 30, otherwise add 10. Own 35 is board 5, own 5 is board 15, and own 30 is board 40.
            if(nes2>30) razlika2=-30; else razlika2=10;
            // Green counts the ring from board field 21. A board field f above 20 is green own
            // f-20, and anything lower is f+20. Example: f = 25 gives 5, and f = 5 gives 25.
            if(odp+j-1>20) nest3=odp+j-1-20; else nest3=40+odp+j-1-20;
            // This is the same carry-on rule as for blue, at the 20/21 boundary. A piece that
            // started at or below board 20 and has passed it keeps counting above 40. Example: odp
            // = 18, j = 5 gives f = 22 and nest3 = 42, not 2.
            if(odp<21 && odp+j>21) nest3=40+odp+j-21;
            // Green indices past the ring sit 10 above the own count (own 41 is board 51), so the
            // own count is f-10. Example: odp = 51, j = 1 gives 41.
            if(odp>40) nest3=(odp+j-11);
            final int nes3=nest3;
            // Green own count above 20 maps to the board by -20, otherwise by +20. Own 25 is board
            // 5, and own 5 is board 25.
            if(nes3>20) razlika3=-20; else razlika3=20;
            // Purple counts the ring from board field 31. A board field f above 30 is purple own
            // f-30, and anything lower is f+10. Example: f = 35 gives 5, and f = 5 gives 15.
            if(odp+j-1>30) nest4=odp+j-1-30; else nest4=40+odp+j-1-30;
            // This is the carry-on rule at the 30/31 boundary. Example: odp = 29, j = 4 gives f =
            // 32 and nest4 = 42, not 2.
            if(odp<31 && odp+j >31) nest4=40+odp+j-31;
            // Purple indices past the ring sit 14 above the own count (own 41 is board 55), so the
            // own count is f-14. Example: odp = 55, j = 1 gives 41.
            if(odp>40) nest4=(odp+j-11)-4;
            final int nes4=nest4;
            // Purple own count above 10 maps to the board by -10, otherwise by +30. Own 15 is
            // board 5, and own 5 is board 35.
            if(nes4>10) razlika4=-10; else razlika4=30;


            // Only the first branch whose piece stands on the expected field runs for a step. If
            // no branch matches, the step changes no piece and only the two calls at the end run.
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    // The trenutni test matters because a moving piece of another colour can stand
                    // on the same field as a yellow piece it is passing over. While blue, green or
                    // purple is mid-move, trenutni holds that colour, and a yellow piece under it
                    // cannot take the step. The yellow branches come first in the chain, so at
                    // most one piece moves per step.
                    if(y1==odp+finalj-1 && trenutni!=2 && trenutni!=3 && trenutni!=4) {

                        // trenutni is cleared here and set to 1 again once the piece has moved. It
                        // is therefore nonzero only between steps of the same move.
                        trenutni=0;
                        // This puts back whatever the mover was standing on: the covered colour is
                        // redrawn and written to buts again. It must run before y1 is advanced,
                        // because it needs the index of the field being left.
                        if(prethodni==1) {
                            b[y1].setBackgroundResource(R.drawable.figy);
                            buts[y1]=1;
                            prethodni=0;
                        }else if(prethodni==2){
                            b[y1].setBackgroundResource(R.drawable.figb);
                            buts[y1]=2;
                            prethodni=0;
                        }else if(prethodni==3){
                            b[y1].setBackgroundResource(R.drawable.figg);
                            buts[y1]=3;
                            prethodni=0;
                        }else if(prethodni==4){
                            b[y1].setBackgroundResource(R.drawable.figp);
                            buts[y1]=4;
                            prethodni=0;
                        }else{
                            b[y1].setVisibility(View.INVISIBLE);
                            buts[y1]=0;

                        }
                        // Yellow has no wrap. After board 40 the next index is 41.
                        y1++;
                        // This records the occupant of the field being entered. The yellow drawing
                        // below covers that occupant, and the next step uses prethodni to restore
                        // it.
                        if(buts[y1]==1) {
                            prethodni=1;
                            trenutni=1;
                        }else if(buts[y1]==2){
                            prethodni=2;
                            trenutni=1;
                        }else if(buts[y1]==3){
                            prethodni=3;
                            trenutni=1;
                        }else if(buts[y1]==4){
                            prethodni=4;
                            trenutni=1;
                        }else{
                            // Even onto an empty field trenutni becomes 1, so the next step is
                            // taken by yellow again.
                            trenutni=1;
                        }

                        // The entered field may be an empty, hidden button, so it is shown before
                        // the yellow piece is drawn.
                        b[y1].setVisibility(View.VISIBLE);
                        b[y1].setBackgroundResource(R.drawable.figy);
                        provjerikuce();
                        // Only the last step can send a piece home. On earlier steps the covered
                        // piece stays in prethodni and is put back when the mover leaves.
                        if(finali==finalj) { //ako je zadnji skok u seriji

                            if (prethodni == 2) {  // a piece knocked off this field goes back to its start
                                trenutni=0;
                                prethodni=0;
                                // buts still holds the covered colour here, because the yellow
                                // code is written only at the end of the branch. That order is
                                // what lets this check see the blue piece.
                                if(buts[y1]==2) {
                                    // Each blue own count is turned into its board index to find
                                    // which blue piece stands on y1: above 30 subtract 30,
                                    // otherwise add 10. Example: b1 = 35 gives 5, and b1 = 3 gives
                                    // 13.
                                    if (b1 > 30) {
                                        pom1 = b1 - 30;
                                    } else {
                                        pom1 = b1 + 10;
                                    }
                                    if (b2 > 30) {
                                        pom2 = b2 - 30;
                                    } else {
                                        pom2 = b2 + 10;
                                    }
                                    if (b3 > 30) {
                                        pom3 = b3 - 30;
                                    } else {
                                        pom3 = b3 + 10;
                                    }
                                    if (b4 > 30) {
                                        pom4 = b4 - 30;
                                    } else {
                                        pom4 = b4 + 10;
                                    }
                                    // The blue piece found on this field goes back to 0, and its
                                    // start button 85-88 is shown and made clickable again.
                                    if (pom1 == y1) {
                                        b1 = 0;
                                        b[85].setVisibility(View.VISIBLE);
                                        b[85].setClickable(true);
                                    }
                                    if (pom2 == y1) {
                                        b2 = 0;
                                        b[86].setVisibility(View.VISIBLE);
                                        b[86].setClickable(true);
                                    }
                                    if (pom3 == y1) {
                                        b3 = 0;
                                        b[87].setVisibility(View.VISIBLE);
                                        b[87].setClickable(true);
                                    }
                                    if (pom4 == y1) {
                                        b4 = 0;
                                        b[88].setVisibility(View.VISIBLE);
                                        b[88].setClickable(true);
                                    }
                                    // This toast appears once for each send-home, raised 209
                                    // pixels from the bottom of the screen.
                                    Toast t = Toast.makeText(Play4.this, ":(", Toast.LENGTH_SHORT);
                                    t.setGravity(Gravity.BOTTOM, 0, 209);
                                    t.show();
                                }
                            }else if(prethodni==3){
                                // Both markers are cleared here, but the covered colour has
                                // already been read into prethodni, so the check below still knows
                                // what was under the mover.
                                trenutni=0;
                                prethodni=0;
                                if(buts[y1]==3) {
                                    // Each green own count is turned into its board index: above
                                    // 20 subtract 20, otherwise add 20. Example: g1 = 25 gives 5,
                                    // and g1 = 4 gives 24.
                                    if (g1 > 20) {
                                        pom1 = g1 - 20;
                                    } else {
                                        pom1 = g1 + 20;
                                    }
                                    if (g2 > 20) {
                                        pom2 = g2 - 20;
                                    } else {
                                        pom2 = g2 + 20;
                                    }
                                    if (g3 > 20) {
                                        pom3 = g3 - 20;
                                    } else {
                                        pom3 = g3 + 20;
                                    }
                                    if (g4 > 20) {
                                        pom4 = g4 - 20;
                                    } else {
                                        pom4 = g4 + 20;
                                    }
                                    // The green piece found here goes back to 0, and its start
                                    // button 91-94 comes back.
                                    if (pom1 == y1) {
                                        g1 = 0;
                                        b[91].setVisibility(View.VISIBLE);
                                        b[91].setClickable(true);
                                    }
                                    if (pom2 == y1) {
                                        g2 = 0;
                                        b[92].setVisibility(View.VISIBLE);
                                        b[92].setClickable(true);
                                    }
                                    if (pom3 == y1) {
                                        g3 = 0;
                                        b[93].setVisibility(View.VISIBLE);
                                        b[93].setClickable(true);
                                    }
                                    if (pom4 == y1) {
                                        g4 = 0;
                                        b[94].setVisibility(View.VISIBLE);
                                        b[94].setClickable(true);
                                    }
                                    Toast t = Toast.makeText(Play4.this, ":(", Toast.LENGTH_SHORT);
                                    t.setGravity(Gravity.BOTTOM, 0, 209);
                                    t.show();
                                }
                            }else if(prethodni==4){
                                trenutni=0;
                                prethodni=0;
                                if(buts[y1]==4) {
                                    // Each purple own count is turned into its board index: above
                                    // 10 subtract 10, otherwise add 30. Example: p1 = 15 gives 5,
                                    // and p1 = 4 gives 34.
                                    if (p1 > 10) {
                                        pom1 = p1 - 10;
                                    } else {
                                        pom1 = p1 + 30;
                                    }
                                    if (p2 >10) {
                                        pom2 = p2 - 10;
                                    } else {
                                        pom2 = p2 + 30;
                                    }
                                    if (p3 > 10) {
                                        pom3 = p3 - 10;
                                    } else {
                                        pom3 = p3 + 30;
                                    }
                                    if (p4 >10) {
                                        pom4 = p4 - 10;
                                    } else {
                                        pom4 = p4 + 30;
                                    }
                                    // The purple piece found here goes back to 0, and its start
                                    // button 95-98 comes back.
                                    if (pom1 == y1) {
                                        p1 = 0;
                                        b[95].setVisibility(View.VISIBLE);
                                        b[95].setClickable(true);
                                    }
                                    if (pom2 == y1) {
                                        p2 = 0;
                                        b[96].setVisibility(View.VISIBLE);
                                        b[96].setClickable(true);
                                    }
                                    if (pom3 == y1) {
                                        p3 = 0;
                                        b[97].setVisibility(View.VISIBLE);
                                        b[97].setClickable(true);
                                    }
                                    if (pom4 == y1) {
                                        p4 = 0;
                                        b[98].setVisibility(View.VISIBLE);
                                        b[98].setClickable(true);
                                    }
                                    Toast t = Toast.makeText(Play4.this, ":(", Toast.LENGTH_SHORT);
                                    t.setGravity(Gravity.BOTTOM, 0, 209);
                                    t.show();
                                }
                            }
                            // Both markers are cleared after the last step whatever the covered
                            // colour was. A covered yellow piece (code 1) has no branch above, so
                            // nothing is sent home and the field simply becomes yellow.
                            trenutni=0;
                            prethodni=0;
                        }
                        // This is written last so the checks above could still read the covered
                        // colour. On earlier steps it also overwrites the covered colour in buts.
                        // prethodni is what keeps that colour until the next step restores it.
                        buts[y1] = 1;
                    } else if(y2==odp+finalj-1 && trenutni!=2 && trenutni!=3 && trenutni!=4) { //Yellow2

                        // This works like the y1 branch but for y2. It is reached only when y1 did
                        // not match, so of two yellow pieces on the same field, y1 always moves
                        // first.
                        trenutni=0;
                        // The covered colour is restored on the field being left, before y2
                        // advances.
                        if(prethodni==1) {
                            b[y2].setBackgroundResource(R.drawable.figy);
                            buts[y2]=1;
                            prethodni=0;
                        }else if(prethodni==2){
                            b[y2].setBackgroundResource(R.drawable.figb);
                            buts[y2]=2;
                            prethodni=0;
                        }else if(prethodni==3){
                            b[y2].setBackgroundResource(R.drawable.figg);
                            buts[y2]=3;
                            prethodni=0;
                        }else if(prethodni==4){
                            b[y2].setBackgroundResource(R.drawable.figp);
                            buts[y2]=4;
                            prethodni=0;
                        }else{
                            b[y2].setVisibility(View.INVISIBLE);
                            buts[y2]=0;
                        }

                        // Yellow keeps counting past 40 into 41 and above without wrapping.
                        y2++;
                        // The colour under the new field is kept so the next step can redraw it.
                        if(buts[y2]==1) {
                            prethodni=1;
                            trenutni=1;
                        }else if(buts[y2]==2){
                            prethodni=2;
                            trenutni=1;
                        }else if(buts[y2]==3){
                            prethodni=3;
                            trenutni=1;
                        }else if(buts[y2]==4){
                            prethodni=4;
                            trenutni=1;
                        }else{
                            trenutni=1;
                        }
                        // The button is shown first in case the field was empty and hidden.
                        b[y2].setVisibility(View.VISIBLE);
                        b[y2].setBackgroundResource(R.drawable.figy);
                        provjerikuce();

                        // Send-home checks run only on the final step of the move.
                        if(finali==finalj) { //ako je zadnji skok u seriji

                            if (prethodni == 2) {  // a piece knocked off this field goes back to its start
                                trenutni=0;
                                prethodni=0;
                                // The buts check sees the blue code because buts[y2] is
                                // overwritten only below.
                                if(buts[y2]==2) {
                                    if (b1 > 30) {
                                        pom1 = b1 - 30;
                                    } else {
                                        pom1 = b1 + 10;
                                    }
                                    if (b2 > 30) {
                                        pom2 = b2 - 30;
                                    } else {
                                        pom2 = b2 + 10;
                                    }
                                    if (b3 > 30) {
                                        pom3 = b3 - 30;
                                    } else {
                                        pom3 = b3 + 10;
                                    }
                                    if (b4 > 30) {
                                        pom4 = b4 - 30;
                                    } else {
                                        pom4 = b4 + 10;
                                    }
                                    // Matches are compared against y2, the field the yellow piece
                                    // now stands on.
                                    if (pom1 == y2) {
                                        b1 = 0;
                                        b[85].setVisibility(View.VISIBLE);
                                        b[85].setClickable(true);
                                    }
                                    if (pom2 == y2) {
                                        b2 = 0;
                                        b[86].setVisibility(View.VISIBLE);
                                        b[86].setClickable(true);
                                    }
                                    if (pom3 == y2) {
                                        b3 = 0;
                                        b[87].setVisibility(View.VISIBLE);
                                        b[87].setClickable(true);
                                    }
                                    if (pom4 == y2) {
                                        b4 = 0;
                                        b[88].setVisibility(View.VISIBLE);
                                        b[88].setClickable(true);
                                    }
                                    Toast t = Toast.makeText(Play4.this, ":(", Toast.LENGTH_SHORT);
                                    t.setGravity(Gravity.BOTTOM, 0, 209);
                                    t.show();
                                }
                            }else if(prethodni==3){
                                trenutni=0;
                                prethodni=0;
                                if(buts[y2]==3) {
                                    if (g1 > 20) {
                                        pom1 = g1 - 20;
                                    } else {
                                        pom1 = g1 + 20;
                                    }
                                    if (g2 > 20) {
                                        pom2 = g2 - 20;
                                    } else {
                                        pom2 = g2 + 20;
                                    }
                                    if (g3 > 20) {
                                        pom3 = g3 - 20;
                                    } else {
                                        pom3 = g3 + 20;
                                    }
                                    if (g4 > 20) {
                                        pom4 = g4 - 20;
                                    } else {
                                        pom4 = g4 + 20;
                                    }
                                    if (pom1 == y2) {
                                        g1 = 0;
                                        b[91].setVisibility(View.VISIBLE);
                                        b[91].setClickable(true);
                                    }
                                    if (pom2 == y2) {
                                        g2 = 0;
                                        b[92].setVisibility(View.VISIBLE);
                                        b[92].setClickable(true);
                                    }
                                    if (pom3 == y2) {
                                        g3 = 0;
                                        b[93].setVisibility(View.VISIBLE);
                                        b[93].setClickable(true);
                                    }
                                    if (pom4 == y2) {
                                        g4 = 0;
                                        b[94].setVisibility(View.VISIBLE);
                                        b[94].setClickable(true);
                                    }
                                    Toast t = Toast.makeText(Play4.this, ":(", Toast.LENGTH_SHORT);
                                    t.setGravity(Gravity.BOTTOM, 0, 209);
                                    t.show();
                                }
                            }else if(prethodni==4){
                                trenutni=0;
                                prethodni=0;
                                if(buts[y2]==4) {
                                    if (p1 > 10) {
                                        pom1 = p1 - 10;
                                    } else {
                                        pom1 = p1 + 30;
                                    }
                                    if (p2 >10) {
                                        pom2 = p2 - 10;
                                    } else {
                                        pom2 = p2 + 30;
                                    }
                                    if (p3 > 10) {
                                        pom3 = p3 - 10;
                                    } else {
                                        pom3 = p3 + 30;
                                    }
                                    if (p4 >10) {
                                        pom4 = p4 - 10;
                                    } else {
                                        pom4 = p4 + 30;
                                    }
                                    if (pom1 == y2) {
                                        p1 = 0;
                                        b[95].setVisibility(View.VISIBLE);
                                        b[95].setClickable(true);
                                    }
                                    if (pom2 == y2) {
                                        p2 = 0;
                                        b[96].setVisibility(View.VISIBLE);
                                        b[96].setClickable(true);
                                    }
                                    if (pom3 == y2) {
                                        p3 = 0;
                                        b[97].setVisibility(View.VISIBLE);
                                        b[97].setClickable(true);
                                    }
                                    if (pom4 == y2) {
                                        p4 = 0;
                                        b[98].setVisibility(View.VISIBLE);
                                        b[98].setClickable(true);
                                    }
                                    Toast t = Toast.makeText(Play4.this, ":(", Toast.LENGTH_SHORT);
                                    t.setGravity(Gravity.BOTTOM, 0, 209);
                                    t.show();
                                }
                            }
                            trenutni=0;
                            prethodni=0;
                        }



                        // Written after the checks, so they could still read the covered colour.
                        buts[y2]=1;

                    } else if(y3==odp+finalj-1 && trenutni!=2 && trenutni!=3 && trenutni!=4) { //Yellow3
                        // This is the y3 branch, with the same steps as for y1. It is reached only
                        // when neither y1 nor y2 stands on the expected field.
                        trenutni=0;
                        // The field being left gets back the covered piece, or is hidden if there
                        // was none.
                        if(prethodni==1) {
                            b[y3].setBackgroundResource(R.drawable.figy);
                            buts[y3]=1;
                            prethodni=0;
                        }else if(prethodni==2){
                            b[y3].setBackgroundResource(R.drawable.figb);
                            buts[y3]=2;
                            prethodni=0;
                        }else if(prethodni==3){
                            b[y3].setBackgroundResource(R.drawable.figg);
                            buts[y3]=3;
                            prethodni=0;
                        }else if(prethodni==4){
                            b[y3].setBackgroundResource(R.drawable.figp);
                            buts[y3]=4;
                            prethodni=0;
                        }else{
                            b[y3].setVisibility(View.INVISIBLE);
                            buts[y3]=0;
                        }
                        // The index moves by exactly one field per queued step.
                        y3++;
                        // trenutni 1 keeps the next step with yellow even if another colour's
                        // piece sits on the new field.
                        if(buts[y3]==1) {
                            prethodni=1;
                            trenutni=1;
                        }else if(buts[y3]==2){
                            prethodni=2;
                            trenutni=1;
                        }else if(buts[y3]==3){
                            prethodni=3;
                            trenutni=1;
                        }else if(buts[y3]==4){
                            prethodni=4;
                            trenutni=1;
                        }else{
                            trenutni=1;
                        }
                        b[y3].setVisibility(View.VISIBLE);
                        b[y3].setBackgroundResource(R.drawable.figy);
                        provjerikuce();
                        // Earlier steps only pass over pieces. This block runs once per move.
                        if(finali==finalj) { //ako je zadnji skok u seriji

                            if (prethodni == 2) {  // a piece knocked off this field goes back to its start
                                trenutni=0;
                                prethodni=0;
                                if(buts[y3]==2) {
                                    if (b1 > 30) {
                                        pom1 = b1 - 30;
                                    } else {
                                        pom1 = b1 + 10;
                                    }
                                    if (b2 > 30) {
                                        pom2 = b2 - 30;
                                    } else {
                                        pom2 = b2 + 10;
                                    }
                                    if (b3 > 30) {
                                        pom3 = b3 - 30;
                                    } else {
                                        pom3 = b3 + 10;
                                    }
                                    if (b4 > 30) {
                                        pom4 = b4 - 30;
                                    } else {
                                        pom4 = b4 + 10;
                                    }
                                    if (pom1 == y3) {
                                        b1 = 0;
                                        b[85].setVisibility(View.VISIBLE);
                                        b[85].setClickable(true);
                                    }
                                    if (pom2 == y3) {
                                        b2 = 0;
                                        b[86].setVisibility(View.VISIBLE);
                                        b[86].setClickable(true);
                                    }
                                    if (pom3 == y3) {
                                        b3 = 0;
                                        b[87].setVisibility(View.VISIBLE);
                                        b[87].setClickable(true);
                                    }
                                    if (pom4 == y3) {
                                        b4 = 0;
                                        b[88].setVisibility(View.VISIBLE);
                                        b[88].setClickable(true);
                                    }
                                    Toast t = Toast.makeText(Play4.this, ":(", Toast.LENGTH_SHORT);
                                    t.setGravity(Gravity.BOTTOM, 0, 209);
                                    t.show();
                                }
                            }else if(prethodni==3){
                                trenutni=0;
                                prethodni=0;
                                if(buts[y3]==3) {
                                    if (g1 > 20) {
                                        pom1 = g1 - 20;
                                    } else {
                                        pom1 = g1 + 20;
                                    }
                                    if (g2 > 20) {
                                        pom2 = g2 - 20;
                                    } else {
                                        pom2 = g2 + 20;
                                    }
                                    if (g3 > 20) {
                                        pom3 = g3 - 20;
                                    } else {
                                        pom3 = g3 + 20;
                                    }
                                    if (g4 > 20) {
                                        pom4 = g4 - 20;
                                    } else {
                                        pom4 = g4 + 20;
                                    }
                                    if (pom1 == y3) {
                                        g1 = 0;
                                        b[91].setVisibility(View.VISIBLE);
                                        b[91].setClickable(true);
                                    }
                                    if (pom2 == y3) {
                                        g2 = 0;
                                        b[92].setVisibility(View.VISIBLE);
                                        b[92].setClickable(true);
                                    }
                                    if (pom3 == y3) {
                                        g3 = 0;
                                        b[93].setVisibility(View.VISIBLE);
                                        b[93].setClickable(true);
                                    }
                                    if (pom4 == y3) {
                                        g4 = 0;
                                        b[94].setVisibility(View.VISIBLE);
                                        b[94].setClickable(true);
                                    }
                                    Toast t = Toast.makeText(Play4.this, ":(", Toast.LENGTH_SHORT);
                                    t.setGravity(Gravity.BOTTOM, 0, 209);
                                    t.show();
                                }
                            }else if(prethodni==4){
                                trenutni=0;
                                prethodni=0;
                                if(buts[y3]==4) {
                                    if (p1 > 10) {
                                        pom1 = p1 - 10;
                                    } else {
                                        pom1 = p1 + 30;
                                    }
                                    if (p2 >10) {
                                        pom2 = p2 - 10;
                                    } else {
                                        pom2 = p2 + 30;
                                    }
                                    if (p3 > 10) {
                                        pom3 = p3 - 10;
                                    } else {
                                        pom3 = p3 + 30;
                                    }
                                    if (p4 >10) {
                                        pom4 = p4 - 10;
                                    } else {
                                        pom4 = p4 + 30;
                                    }
                                    if (pom1 == y3) {
                                        p1 = 0;
                                        b[95].setVisibility(View.VISIBLE);
                                        b[95].setClickable(true);
                                    }
                                    if (pom2 == y3) {
                                        p2 = 0;
                                        b[96].setVisibility(View.VISIBLE);
                                        b[96].setClickable(true);
                                    }
                                    if (pom3 == y3) {
                                        p3 = 0;
                                        b[97].setVisibility(View.VISIBLE);
                                        b[97].setClickable(true);
                                    }
                                    if (pom4 == y3) {
                                        p4 = 0;
                                        b[98].setVisibility(View.VISIBLE);
                                        b[98].setClickable(true);
                                    }
                                    Toast t = Toast.makeText(Play4.this, ":(", Toast.LENGTH_SHORT);
                                    t.setGravity(Gravity.BOTTOM, 0, 209);
                                    t.show();
                                }
                            }
                            trenutni=0;
                            prethodni=0;
                        }
                        // The field is marked yellow after the send-home checks have read the old
                        // code.
                        buts[y3]=1;
                    } else if(y4==odp+finalj-1 && trenutni!=2 && trenutni!=3 && trenutni!=4) { //Yellow4
                        // This is the y4 branch, the last yellow candidate before the blue pieces
                        // are tried.
                        trenutni=0;
                        if(prethodni==1) {
                            b[y4].setBackgroundResource(R.drawable.figy);
                            buts[y4]=1;
                            prethodni=0;
                        }else if(prethodni==2){
                            b[y4].setBackgroundResource(R.drawable.figb);
                            buts[y4]=2;
                            prethodni=0;
                        }else if(prethodni==3){
                            b[y4].setBackgroundResource(R.drawable.figg);
                            buts[y4]=3;
                            prethodni=0;
                        }else if(prethodni==4){
                            b[y4].setBackgroundResource(R.drawable.figp);
                            buts[y4]=4;
                            prethodni=0;
                        }else{
                            b[y4].setVisibility(View.INVISIBLE);
                            buts[y4]=0;
                        }
                        // Same advance as for the other yellow pieces: one board index per step.
                        y4++;
                        if(buts[y4]==1) {
                            prethodni=1;
                            trenutni=1;
                        }else if(buts[y4]==2){
                            prethodni=2;
                            trenutni=1;
                        }else if(buts[y4]==3){
                            prethodni=3;
                            trenutni=1;
                        }else if(buts[y4]==4){
                            prethodni=4;
                            trenutni=1;
                        }else{
                            trenutni=1;
                        }
                        b[y4].setVisibility(View.VISIBLE);
                        b[y4].setBackgroundResource(R.drawable.figy);
                        provjerikuce();
                        // On the last step a covered piece of another colour is sent back to its
                        // start.
                        if(finali==finalj) { //ako je zadnji skok u seriji

                            if (prethodni == 2) {  // a piece knocked off this field goes back to its start
                                trenutni=0;
                                prethodni=0;
                                if(buts[y4]==2) {
                                    if (b1 > 30) {
                                        pom1 = b1 - 30;
                                    } else {
                                        pom1 = b1 + 10;
                                    }
                                    if (b2 > 30) {
                                        pom2 = b2 - 30;
                                    } else {
                                        pom2 = b2 + 10;
                                    }
                                    if (b3 > 30) {
                                        pom3 = b3 - 30;
                                    } else {
                                        pom3 = b3 + 10;
                                    }
                                    if (b4 > 30) {
                                        pom4 = b4 - 30;
                                    } else {
                                        pom4 = b4 + 10;
                                    }
                                    if (pom1 == y4) {
                                        b1 = 0;
                                        b[85].setVisibility(View.VISIBLE);
                                        b[85].setClickable(true);
                                    }
                                    if (pom2 == y4) {
                                        b2 = 0;
                                        b[86].setVisibility(View.VISIBLE);
                                        b[86].setClickable(true);
                                    }
                                    if (pom3 == y4) {
                                        b3 = 0;
                                        b[87].setVisibility(View.VISIBLE);
                                        b[87].setClickable(true);
                                    }
                                    if (pom4 == y4) {
                                        b4 = 0;
                                        b[88].setVisibility(View.VISIBLE);
                                        b[88].setClickable(true);
                                    }
                                    Toast t = Toast.makeText(Play4.this, ":(", Toast.LENGTH_SHORT);
                                    t.setGravity(Gravity.BOTTOM, 0, 209);
                                    t.show();
                                }
                            }else if(prethodni==3){
                                trenutni=0;
                                prethodni=0;
                                if(buts[y4]==3) {
                                    if (g1 > 20) {
                                        pom1 = g1 - 20;
                                    } else {
                                        pom1 = g1 + 20;
                                    }
                                    if (g2 > 20) {
                                        pom2 = g2 - 20;
                                    } else {
                                        pom2 = g2 + 20;
                                    }
                                    if (g3 > 20) {
                                        pom3 = g3 - 20;
                                    } else {
                                        pom3 = g3 + 20;
                                    }
                                    if (g4 > 20) {
                                        pom4 = g4 - 20;
                                    } else {
                                        pom4 = g4 + 20;
                                    }
                                    if (pom1 == y4) {
                                        g1 = 0;
                                        b[91].setVisibility(View.VISIBLE);
                                        b[91].setClickable(true);
                                    }
                                    if (pom2 == y4) {
                                        g2 = 0;
                                        b[92].setVisibility(View.VISIBLE);
                                        b[92].setClickable(true);
                                    }
                                    if (pom3 == y4) {
                                        g3 = 0;
                                        b[93].setVisibility(View.VISIBLE);
                                        b[93].setClickable(true);
                                    }
                                    if (pom4 == y4) {
                                        g4 = 0;
                                        b[94].setVisibility(View.VISIBLE);
                                        b[94].setClickable(true);
                                    }
                                    Toast t = Toast.makeText(Play4.this, ":(", Toast.LENGTH_SHORT);
                                    t.setGravity(Gravity.BOTTOM, 0, 209);
                                    t.show();
                                }
                            }else if(prethodni==4){
                                trenutni=0;
                                prethodni=0;
                                if(buts[y4]==4) {
                                    if (p1 > 10) {
                                        pom1 = p1 - 10;
                                    } else {
                                        pom1 = p1 + 30;
                                    }
                                    if (p2 >10) {
                                        pom2 = p2 - 10;
                                    } else {
                                        pom2 = p2 + 30;
                                    }
                                    if (p3 > 10) {
                                        pom3 = p3 - 10;
                                    } else {
                                        pom3 = p3 + 30;
                                    }
                                    if (p4 >10) {
                                        pom4 = p4 - 10;
                                    } else {
                                        pom4 = p4 + 30;
                                    }
                                    if (pom1 == y4) {
                                        p1 = 0;
                                        b[95].setVisibility(View.VISIBLE);
                                        b[95].setClickable(true);
                                    }
                                    if (pom2 == y4) {
                                        p2 = 0;
                                        b[96].setVisibility(View.VISIBLE);
                                        b[96].setClickable(true);
                                    }
                                    if (pom3 == y4) {
                                        p3 = 0;
                                        b[97].setVisibility(View.VISIBLE);
                                        b[97].setClickable(true);
                                    }
                                    if (pom4 == y4) {
                                        p4 = 0;
                                        b[98].setVisibility(View.VISIBLE);
                                        b[98].setClickable(true);
                                    }
                                    Toast t = Toast.makeText(Play4.this, ":(", Toast.LENGTH_SHORT);
                                    t.setGravity(Gravity.BOTTOM, 0, 209);
                                    t.show();
                                }
                            }
                            trenutni=0;
                            prethodni=0;
                        }
                        // The field is marked yellow once the send-home check has finished.
                        buts[y4]=1;
                    } else if(b1==nes2 && trenutni!=1 && trenutni!=3 && trenutni!=4) { //Blue1
                        // Blue piece b1 is matched by its own count against nes2. The guard keeps
                        // it out while yellow, green or purple is mid-move, since such a mover can
                        // stand on the field where b1 waits.
                        trenutni=0;
                        // From own 40 the next field is past the ring. The piece leaves board 10
                        // (40-30), and brbk is set to 44 so the increment below lands on 45, the
                        // first blue index past the ring.
                        if(b1==40){
                            brbp=b1-30;
                            brbk=b1+4;
                        }else if(b1>40){
                            brbp=b1+4;
                            brbk=b1+4;
                        }else {
                            brbp = b1 + razlika2;
                            brbk = b1 + razlika2;
                            // Values below 1 wrap up by 40. brbp folds 41-44 back onto 1-4. brbk
                            // folds 40-43 instead, because it is incremented before use: brbk 40
                            // becomes 0 and then 1, so a blue piece on board 40 steps onto board
                            // 1.
                            if (brbp < 1) brbp += 40;
                            if (brbk < 1) brbk += 40;
                            if (brbp > 40 && brbp < 45) brbp -= 40;
                            if (brbk > 39 && brbk < 44) brbk -= 40;
                        }
                        if(prethodni==1) {
                            b[brbp].setBackgroundResource(R.drawable.figy);
                            buts[brbp]=1;
                            prethodni=0;
                        }else if(prethodni==2){
                            b[brbp].setBackgroundResource(R.drawable.figb);
                            buts[brbp]=2;
                            prethodni=0;
                        }else if(prethodni==3){
                            b[brbp].setBackgroundResource(R.drawable.figg);
                            buts[brbp]=3;
                            prethodni=0;
                        }else if(prethodni==4){
                            b[brbp].setBackgroundResource(R.drawable.figp);
                            buts[brbp]=4;
                            prethodni=0;
                        }else{
                            // A computed 0 stands for board 40 before that field is hidden.
                            if(brbp==0) brbp=40;
                            b[brbp].setVisibility(View.INVISIBLE);
                            buts[brbp]=0;
                        }

                        // b1 counts in blue's own numbering and brbk on the board. Both advance by
                        // one per step.
                        b1++;
                        brbk++;
                        // This is the same bookkeeping as for yellow, except trenutni becomes 2 so
                        // the next step is taken by blue again.
                        if(buts[brbk]==1) {
                            prethodni=1;
                            trenutni=2;
                        }else if(buts[brbk]==2){
                            prethodni=2;
                            trenutni=2;
                        }else if(buts[brbk]==3){
                            prethodni=3;
                            trenutni=2;
                        }else if(buts[brbk]==4){
                            prethodni=4;
                            trenutni=2;
                        }else{
                            trenutni=2;
                        }
                        b[brbk].setVisibility(View.VISIBLE);
                        // Blue is drawn with figb, matching code 2 written to buts at the end.
                        b[brbk].setBackgroundResource(R.drawable.figb);
                        provjerikuce();
                        if(finali==finalj) { //ako je zadnji skok u seriji

                            // A covered yellow piece can be sent home by blue.
                            if (prethodni == 1) {  // a piece knocked off this field goes back to its start
                                trenutni=0;
                                prethodni=0;
                                // Yellow positions are board indices, so y1-y4 are compared with
                                // brbk directly. Their start buttons are 81-84.
                                if(buts[brbk]==1) {
                                    if (y1 == brbk) {
                                        y1 = 0;
                                        b[81].setVisibility(View.VISIBLE);
                                        b[81].setClickable(true);
                                    }
                                    if (y2 == brbk) {
                                        y2 = 0;
                                        b[82].setVisibility(View.VISIBLE);
                                        b[82].setClickable(true);
                                    }
                                    if (y3 == brbk) {
                                        y3 = 0;
                                        b[83].setVisibility(View.VISIBLE);
                                        b[83].setClickable(true);
                                    }
                                    if (y4 == brbk) {
                                        y4 = 0;
                                        b[84].setVisibility(View.VISIBLE);
                                        b[84].setClickable(true);
                                    }
                                    Toast t = Toast.makeText(Play4.this, ":(", Toast.LENGTH_SHORT);
                                    t.setGravity(Gravity.BOTTOM, 0, 209);
                                    t.show();
                                }
                            }else if(prethodni==3){
                                trenutni=0;
                                prethodni=0;
                                // A covered green piece is found by converting g1-g4 to board
                                // indices, as in the yellow branch.
                                if(buts[brbk]==3) {
                                    if (g1 > 20) {
                                        pom1 = g1 - 20;
                                    } else {
                                        pom1 = g1 + 20;
                                    }
                                    if (g2 > 20) {
                                        pom2 = g2 - 20;
                                    } else {
                                        pom2 = g2 + 20;
                                    }
                                    if (g3 > 20) {
                                        pom3 = g3 - 20;
                                    } else {
                                        pom3 = g3 + 20;
                                    }
                                    if (g4 > 20) {
                                        pom4 = g4 - 20;
                                    } else {
                                        pom4 = g4 + 20;
                                    }
                                    if (pom1 == brbk) {
                                        g1 = 0;
                                        b[91].setVisibility(View.VISIBLE);
                                        b[91].setClickable(true);
                                    }
                                    if (pom2 == brbk) {
                                        g2 = 0;
                                        b[92].setVisibility(View.VISIBLE);
                                        b[92].setClickable(true);
                                    }
                                    if (pom3 == brbk) {
                                        g3 = 0;
                                        b[93].setVisibility(View.VISIBLE);
                                        b[93].setClickable(true);
                                    }
                                    if (pom4 == brbk) {
                                        g4 = 0;
                                        b[94].setVisibility(View.VISIBLE);
                                        b[94].setClickable(true);
                                    }
                                    Toast t = Toast.makeText(Play4.this, ":(", Toast.LENGTH_SHORT);
                                    t.setGravity(Gravity.BOTTOM, 0, 209);
                                    t.show();
                                }
                            }else if(prethodni==4){
                                trenutni=0;
                                prethodni=0;
                                // A covered purple piece is found by converting p1-p4 to board
                                // indices with -10 or +30.
                                if(buts[brbk]==4) {
                                    if (p1 > 10) {
                                        pom1 = p1 - 10;
                                    } else {
                                        pom1 = p1 + 30;
                                    }
                                    if (p2 >10) {
                                        pom2 = p2 - 10;
                                    } else {
                                        pom2 = p2 + 30;
                                    }
                                    if (p3 > 10) {
                                        pom3 = p3 - 10;
                                    } else {
                                        pom3 = p3 + 30;
                                    }
                                    if (p4 >10) {
                                        pom4 = p4 - 10;
                                    } else {
                                        pom4 = p4 + 30;
                                    }
                                    if (pom1 == brbk) {
                                        p1 = 0;
                                        b[95].setVisibility(View.VISIBLE);
                                        b[95].setClickable(true);
                                    }
                                    if (pom2 == brbk) {
                                        p2 = 0;
                                        b[96].setVisibility(View.VISIBLE);
                                        b[96].setClickable(true);
                                    }
                                    if (pom3 == brbk) {
                                        p3 = 0;
                                        b[97].setVisibility(View.VISIBLE);
                                        b[97].setClickable(true);
                                    }
                                    if (pom4 == brbk) {
                                        p4 = 0;
                                        b[98].setVisibility(View.VISIBLE);
                                        b[98].setClickable(true);
                                    }
                                    Toast t = Toast.makeText(Play4.this, ":(", Toast.LENGTH_SHORT);
                                    t.setGravity(Gravity.BOTTOM, 0, 209);
                                    t.show();
                                }
                            }
                            // A covered blue piece (own colour) has no branch above, so it is not
                            // sent home.
                            trenutni=0;
                            prethodni=0;
                        }
                        // The field is marked blue after the checks have read the covered code.
                        buts[brbk]=2;
                    } else if(b2==nes2 && trenutni!=1 && trenutni!=3 && trenutni!=4) { //Blue2
                        // This is the b2 branch, reached only if b1 is not on the expected own
                        // count.
                        trenutni=0;
                        // b2 at own 40 leaves board 10 and enters board 45, because brbk 44 is
                        // incremented below.
                        if(b2==40){
                            brbp=b2-30;
                            brbk=b2+4;
                        }else if(b2>40){
                            brbp=b2+4;
                            brbk=b2+4;
                        }else {
                            // The razlika2 offset gives the board field on the ring.
                            brbp = b2 + razlika2;
                            brbk = b2 + razlika2;

                            // Same folding as for b1: brbk 40 becomes 0 so that after the
                            // increment the piece stands on board 1.
                            if (brbp < 1) brbp += 40;
                            if (brbk < 1) brbk += 40;
                            if (brbp > 40 && brbp < 45) brbp -= 40;
                            if (brbk > 39 && brbk < 44) brbk -= 40;
                        }

                        if(prethodni==1) {
                            b[brbp].setBackgroundResource(R.drawable.figy);
                            buts[brbp]=1;
                            prethodni=0;
                        }else if(prethodni==2){
                            b[brbp].setBackgroundResource(R.drawable.figb);
                            buts[brbp]=2;
                            prethodni=0;
                        }else if(prethodni==3){
                            b[brbp].setBackgroundResource(R.drawable.figg);
                            buts[brbp]=3;
                            prethodni=0;
                        }else if(prethodni==4){
                            b[brbp].setBackgroundResource(R.drawable.figp);
                            buts[brbp]=4;
                            prethodni=0;
                        }else{
                            // A zero index means board 40.
                            if(brbp==0) brbp=40;
                            b[brbp].setVisibility(View.INVISIBLE);
                            buts[brbp]=0;
                        }

                        // The own count and the board index move together.
                        b2++;
                        brbk++;

                        // trenutni becomes 2, so the blue piece keeps the move on the next step.
                        if(buts[brbk]==1) {
                            prethodni=1;
                            trenutni=2;
                        }else if(buts[brbk]==2){
                            prethodni=2;
                            trenutni=2;
                        }else if(buts[brbk]==3){
                            prethodni=3;
                            trenutni=2;
                        }else if(buts[brbk]==4){
                            prethodni=4;
                            trenutni=2;
                        }else{
                            trenutni=2;
                        }
                        b[brbk].setVisibility(View.VISIBLE);
                        b[brbk].setBackgroundResource(R.drawable.figb);
                        provjerikuce();

                        // Send-home handling runs only on the final step.
                        if(finali==finalj) { //ako je zadnji skok u seriji

                            if (prethodni == 1) {  // a piece knocked off this field goes back to its start
                                trenutni=0;
                                prethodni=0;
                                if(buts[brbk]==1) {
                                    if (y1 == brbk) {
                                        y1 = 0;
                                        b[81].setVisibility(View.VISIBLE);
                                        b[81].setClickable(true);
                                    }
                                    if (y2 == brbk) {
                                        y2 = 0;
                                        b[82].setVisibility(View.VISIBLE);
                                        b[82].setClickable(true);
                                    }
                                    if (y3 == brbk) {
                                        y3 = 0;
                                        b[83].setVisibility(View.VISIBLE);
                                        b[83].setClickable(true);
                                    }
                                    if (y4 == brbk) {
                                        y4 = 0;
                                        b[84].setVisibility(View.VISIBLE);
                                        b[84].setClickable(true);
                                    }
                                    Toast t = Toast.makeText(Play4.this, ":(", Toast.LENGTH_SHORT);
                                    t.setGravity(Gravity.BOTTOM, 0, 209);
                                    t.show();
                                }
                            }else if(prethodni==3){
                                trenutni=0;
                                prethodni=0;
                                if(buts[brbk]==3) {
                                    if (g1 > 20) {
                                        pom1 = g1 - 20;
                                    } else {
                                        pom1 = g1 + 20;
                                    }
                                    if (g2 > 20) {
                                        pom2 = g2 - 20;
                                    } else {
                                        pom2 = g2 + 20;
                                    }
                                    if (g3 > 20) {
                                        pom3 = g3 - 20;
                                    } else {
                                        pom3 = g3 + 20;
                                    }
                                    if (g4 > 20) {
                                        pom4 = g4 - 20;
                                    } else {
                                        pom4 = g4 + 20;
                                    }
                                    if (pom1 == brbk) {
                                        g1 = 0;
                                        b[91].setVisibility(View.VISIBLE);
                                        b[91].setClickable(true);
                                    }
                                    if (pom2 == brbk) {
                                        g2 = 0;
                                        b[92].setVisibility(View.VISIBLE);
                                        b[92].setClickable(true);
                                    }
                                    if (pom3 == brbk) {
                                        g3 = 0;
                                        b[93].setVisibility(View.VISIBLE);
                                        b[93].setClickable(true);
                                    }
                                    if (pom4 == brbk) {
                                        g4 = 0;
                                        b[94].setVisibility(View.VISIBLE);
                                        b[94].setClickable(true);
                                    }
                                    Toast t = Toast.makeText(Play4.this, ":(", Toast.LENGTH_SHORT);
                                    t.setGravity(Gravity.BOTTOM, 0, 209);
                                    t.show();
                                }
                            }else if(prethodni==4){
                                trenutni=0;
                                prethodni=0;
                                if(buts[brbk]==4) {
                                    if (p1 > 10) {
                                        pom1 = p1 - 10;
                                    } else {
                                        pom1 = p1 + 30;
                                    }
                                    if (p2 >10) {
                                        pom2 = p2 - 10;
                                    } else {
                                        pom2 = p2 + 30;
                                    }
                                    if (p3 > 10) {
                                        pom3 = p3 - 10;
                                    } else {
                                        pom3 = p3 + 30;
                                    }
                                    if (p4 >10) {
                                        pom4 = p4 - 10;
                                    } else {
                                        pom4 = p4 + 30;
                                    }
                                    if (pom1 == brbk) {
                                        p1 = 0;
                                        b[95].setVisibility(View.VISIBLE);
                                        b[95].setClickable(true);
                                    }
                                    if (pom2 == brbk) {
                                        p2 = 0;
                                        b[96].setVisibility(View.VISIBLE);
                                        b[96].setClickable(true);
                                    }
                                    if (pom3 == brbk) {
                                        p3 = 0;
                                        b[97].setVisibility(View.VISIBLE);
                                        b[97].setClickable(true);
                                    }
                                    if (pom4 == brbk) {
                                        p4 = 0;
                                        b[98].setVisibility(View.VISIBLE);
                                        b[98].setClickable(true);
                                    }
                                    Toast t = Toast.makeText(Play4.this, ":(", Toast.LENGTH_SHORT);
                                    t.setGravity(Gravity.BOTTOM, 0, 209);
                                    t.show();
                                }
                            }
                            trenutni=0;
                            prethodni=0;
                        }
                        // Written after the checks so they could see the covered code.
                        buts[brbk]=2;
                    } else if(b3==nes2 && trenutni!=1 && trenutni!=3 && trenutni!=4) { //Blue3
                        // This is the b3 branch, with the same index rules as b1.
                        trenutni=0;
                        // Own 40 to board 45: brbp 10, then brbk 44+1.
                        if(b3==40){
                            brbp=b3-30;
                            brbk=b3+4;
                        }else if(b3>40){
                            brbp=b3+4;
                            brbk=b3+4;
                        }else {
                            brbp = b3 + razlika2;
                            brbk = b3 + razlika2;
                            // Wraps below 1 and folds above 40 so that both indices land on ring
                            // fields.
                            if (brbp < 1) brbp += 40;
                            if (brbk < 1) brbk += 40;
                            if (brbp > 40 && brbp < 45) brbp -= 40;
                            if (brbk > 39 && brbk < 44) brbk -= 40;
                        }
                        if(prethodni==1) {
                            b[brbp].setBackgroundResource(R.drawable.figy);
                            buts[brbp]=1;
                            prethodni=0;
                        }else if(prethodni==2){
                            b[brbp].setBackgroundResource(R.drawable.figb);
                            buts[brbp]=2;
                            prethodni=0;
                        }else if(prethodni==3){
                            b[brbp].setBackgroundResource(R.drawable.figg);
                            buts[brbp]=3;
                            prethodni=0;
                        }else if(prethodni==4){
                            b[brbp].setBackgroundResource(R.drawable.figp);
                            buts[brbp]=4;
                            prethodni=0;
                        }else{
                            if(brbp==0) brbp=40;
                            b[brbp].setVisibility(View.INVISIBLE);
                            buts[brbp]=0;
                        }
                        // One step of the blue piece in both numberings.
                        b3++;
                        brbk++;
                        if(buts[brbk]==1) {
                            prethodni=1;
                            trenutni=2;
                        }else if(buts[brbk]==2){
                            prethodni=2;
                            trenutni=2;
                        }else if(buts[brbk]==3){
                            prethodni=3;
                            trenutni=2;
                        }else if(buts[brbk]==4){
                            prethodni=4;
                            trenutni=2;
                        }else{
                            trenutni=2;
                        }
                        b[brbk].setVisibility(View.VISIBLE);
                        b[brbk].setBackgroundResource(R.drawable.figb);
                        provjerikuce();
                        // Only the final step can send a piece home.
                        if(finali==finalj) { //ako je zadnji skok u seriji

                            if (prethodni == 1) {  // a piece knocked off this field goes back to its start
                                trenutni=0;
                                prethodni=0;
                                if(buts[brbk]==1) {
                                    if (y1 == brbk) {
                                        y1 = 0;
                                        b[81].setVisibility(View.VISIBLE);
                                        b[81].setClickable(true);
                                    }
                                    if (y2 == brbk) {
                                        y2 = 0;
                                        b[82].setVisibility(View.VISIBLE);
                                        b[82].setClickable(true);
                                    }
                                    if (y3 == brbk) {
                                        y3 = 0;
                                        b[83].setVisibility(View.VISIBLE);
                                        b[83].setClickable(true);
                                    }
                                    if (y4 == brbk) {
                                        y4 = 0;
                                        b[84].setVisibility(View.VISIBLE);
                                        b[84].setClickable(true);
                                    }
                                    Toast t = Toast.makeText(Play4.this, ":(", Toast.LENGTH_SHORT);
                                    t.setGravity(Gravity.BOTTOM, 0, 209);
                                    t.show();
                                }
                            }else if(prethodni==3){
                                trenutni=0;
                                prethodni=0;
                                if(buts[brbk]==3) {
                                    if (g1 > 20) {
                                        pom1 = g1 - 20;
                                    } else {
                                        pom1 = g1 + 20;
                                    }
                                    if (g2 > 20) {
                                        pom2 = g2 - 20;
                                    } else {
                                        pom2 = g2 + 20;
                                    }
                                    if (g3 > 20) {
                                        pom3 = g3 - 20;
                                    } else {
                                        pom3 = g3 + 20;
                                    }
                                    if (g4 > 20) {
                                        pom4 = g4 - 20;
                                    } else {
                                        pom4 = g4 + 20;
                                    }
                                    if (pom1 == brbk) {
                                        g1 = 0;
                                        b[91].setVisibility(View.VISIBLE);
                                        b[91].setClickable(true);
                                    }
                                    if (pom2 == brbk) {
                                        g2 = 0;
                                        b[92].setVisibility(View.VISIBLE);
                                        b[92].setClickable(true);
                                    }
                                    if (pom3 == brbk) {
                                        g3 = 0;
                                        b[93].setVisibility(View.VISIBLE);
                                        b[93].setClickable(true);
                                    }
                                    if (pom4 == brbk) {
                                        g4 = 0;
                                        b[94].setVisibility(View.VISIBLE);
                                        b[94].setClickable(true);
                                    }
                                    Toast t = Toast.makeText(Play4.this, ":(", Toast.LENGTH_SHORT);
                                    t.setGravity(Gravity.BOTTOM, 0, 209);
                                    t.show();
                                }
                            }else if(prethodni==4){
                                trenutni=0;
                                prethodni=0;
                                if(buts[brbk]==4) {
                                    if (p1 > 10) {
                                        pom1 = p1 - 10;
                                    } else {
                                        pom1 = p1 + 30;
                                    }
                                    if (p2 >10) {
                                        pom2 = p2 - 10;
                                    } else {
                                        pom2 = p2 + 30;
                                    }
                                    if (p3 > 10) {
                                        pom3 = p3 - 10;
                                    } else {
                                        pom3 = p3 + 30;
                                    }
                                    if (p4 >10) {
                                        pom4 = p4 - 10;
                                    } else {
                                        pom4 = p4 + 30;
                                    }
                                    if (pom1 == brbk) {
                                        p1 = 0;
                                        b[95].setVisibility(View.VISIBLE);
                                        b[95].setClickable(true);
                                    }
                                    if (pom2 == brbk) {
                                        p2 = 0;
                                        b[96].setVisibility(View.VISIBLE);
                                        b[96].setClickable(true);
                                    }
                                    if (pom3 == brbk) {
                                        p3 = 0;
                                        b[97].setVisibility(View.VISIBLE);
                                        b[97].setClickable(true);
                                    }
                                    if (pom4 == brbk) {
                                        p4 = 0;
                                        b[98].setVisibility(View.VISIBLE);
                                        b[98].setClickable(true);
                                    }
                                    Toast t = Toast.makeText(Play4.this, ":(", Toast.LENGTH_SHORT);
                                    t.setGravity(Gravity.BOTTOM, 0, 209);
                                    t.show();
                                }
                            }
                            trenutni=0;
                            prethodni=0;
                        }
                        // Marks the field blue after the checks.
                        buts[brbk]=2;
                    } else if(b4==nes2 && trenutni!=1 && trenutni!=3 && trenutni!=4) { //Blue4
                        // This is the b4 branch, the last blue candidate before the green pieces
                        // are tried.
                        trenutni=0;
                        // From own 40 into the first blue field past the ring, index 45.
                        if(b4==40){
                            brbp=b4-30;
                            brbk=b4+4;
                        }else if(b4>40){
                            brbp=b4+4;
                            brbk=b4+4;
                        }else {
                            brbp = b4 + razlika2;
                            brbk = b4 + razlika2;
                            // brbk folds 40-43 instead of 41-44 because it is incremented before
                            // use.
                            if (brbp < 1) brbp += 40;
                            if (brbk < 1) brbk += 40;
                            if (brbp > 40 && brbp < 45) brbp -= 40;
                            if (brbk > 39 && brbk < 44) brbk -= 40;
                        }
                        if(prethodni==1) {
                            b[brbp].setBackgroundResource(R.drawable.figy);
                            buts[brbp]=1;
                            prethodni=0;
                        }else if(prethodni==2){
                            b[brbp].setBackgroundResource(R.drawable.figb);
                            buts[brbp]=2;
                            prethodni=0;
                        }else if(prethodni==3){
                            b[brbp].setBackgroundResource(R.drawable.figg);
                            buts[brbp]=3;
                            prethodni=0;
                        }else if(prethodni==4){
                            b[brbp].setBackgroundResource(R.drawable.figp);
                            buts[brbp]=4;
                            prethodni=0;
                        }else{
                            if(brbp==0) brbp=40;
                            b[brbp].setVisibility(View.INVISIBLE);
                            buts[brbp]=0;
                        }
                        // b4 and brbk advance together by one field.
                        b4++;
                        brbk++;
                        if(buts[brbk]==1) {
                            prethodni=1;
                            trenutni=2;
                        }else if(buts[brbk]==2){
                            prethodni=2;
                            trenutni=2;
                        }else if(buts[brbk]==3){
                            prethodni=3;
                            trenutni=2;
                        }else if(buts[brbk]==4){
                            prethodni=4;
                            trenutni=2;
                        }else{
                            trenutni=2;
                        }
                        b[brbk].setVisibility(View.VISIBLE);
                        b[brbk].setBackgroundResource(R.drawable.figb);
                        provjerikuce();
                        // Send-home applies on the last step only.
                        if(finali==finalj) { //ako je zadnji skok u seriji

                            if (prethodni == 1) {  // a piece knocked off this field goes back to its start
                                trenutni=0;
                                prethodni=0;
                                if(buts[brbk]==1) {
                                    if (y1 == brbk) {
                                        y1 = 0;
                                        b[81].setVisibility(View.VISIBLE);
                                        b[81].setClickable(true);
                                    }
                                    if (y2 == brbk) {
                                        y2 = 0;
                                        b[82].setVisibility(View.VISIBLE);
                                        b[82].setClickable(true);
                                    }
                                    if (y3 == brbk) {
                                        y3 = 0;
                                        b[83].setVisibility(View.VISIBLE);
                                        b[83].setClickable(true);
                                    }
                                    if (y4 == brbk) {
                                        y4 = 0;
                                        b[84].setVisibility(View.VISIBLE);
                                        b[84].setClickable(true);
                                    }
                                    Toast t = Toast.makeText(Play4.this, ":(", Toast.LENGTH_SHORT);
                                    t.setGravity(Gravity.BOTTOM, 0, 209);
                                    t.show();
                                }
                            }else if(prethodni==3){
                                trenutni=0;
                                prethodni=0;
                                if(buts[brbk]==3) {
                                    if (g1 > 20) {
                                        pom1 = g1 - 20;
                                    } else {
                                        pom1 = g1 + 20;
                                    }
                                    if (g2 > 20) {
                                        pom2 = g2 - 20;
                                    } else {
                                        pom2 = g2 + 20;
                                    }
                                    if (g3 > 20) {
                                        pom3 = g3 - 20;
                                    } else {
                                        pom3 = g3 + 20;
                                    }
                                    if (g4 > 20) {
                                        pom4 = g4 - 20;
                                    } else {
                                        pom4 = g4 + 20;
                                    }
                                    if (pom1 == brbk) {
                                        g1 = 0;
                                        b[91].setVisibility(View.VISIBLE);
                                        b[91].setClickable(true);
                                    }
                                    if (pom2 == brbk) {
                                        g2 = 0;
                                        b[92].setVisibility(View.VISIBLE);
                                        b[92].setClickable(true);
                                    }
                                    if (pom3 == brbk) {
                                        g3 = 0;
                                        b[93].setVisibility(View.VISIBLE);
                                        b[93].setClickable(true);
                                    }
                                    if (pom4 == brbk) {
                                        g4 = 0;
                                        b[94].setVisibility(View.VISIBLE);
                                        b[94].setClickable(true);
                                    }
                                    Toast t = Toast.makeText(Play4.this, ":(", Toast.LENGTH_SHORT);
                                    t.setGravity(Gravity.BOTTOM, 0, 209);
                                    t.show();
                                }
                            }else if(prethodni==4){
                                trenutni=0;
                                prethodni=0;
                                if(buts[brbk]==4) {
                                    if (p1 > 10) {
                                        pom1 = p1 - 10;
                                    } else {
                                        pom1 = p1 + 30;
                                    }
                                    if (p2 >10) {
                                        pom2 = p2 - 10;
                                    } else {
                                        pom2 = p2 + 30;
                                    }
                                    if (p3 > 10) {
                                        pom3 = p3 - 10;
                                    } else {
                                        pom3 = p3 + 30;
                                    }
                                    if (p4 >10) {
                                        pom4 = p4 - 10;
                                    } else {
                                        pom4 = p4 + 30;
                                    }
                                    if (pom1 == brbk) {
                                        p1 = 0;
                                        b[95].setVisibility(View.VISIBLE);
                                        b[95].setClickable(true);
                                    }
                                    if (pom2 == brbk) {
                                        p2 = 0;
                                        b[96].setVisibility(View.VISIBLE);
                                        b[96].setClickable(true);
                                    }
                                    if (pom3 == brbk) {
                                        p3 = 0;
                                        b[97].setVisibility(View.VISIBLE);
                                        b[97].setClickable(true);
                                    }
                                    if (pom4 == brbk) {
                                        p4 = 0;
                                        b[98].setVisibility(View.VISIBLE);
                                        b[98].setClickable(true);
                                    }
                                    Toast t = Toast.makeText(Play4.this, ":(", Toast.LENGTH_SHORT);
                                    t.setGravity(Gravity.BOTTOM, 0, 209);
                                    t.show();
                                }
                            }
                            trenutni=0;
                            prethodni=0;
                        }
                        // Marks the field blue after the checks.
                        buts[brbk]=2;
                    } else if(g1==nes3 && trenutni!=1 && trenutni!=2  && trenutni!=4) { //Green1
                        // Green piece g1 is matched by its own count against nes3. The guard keeps
                        // it out while yellow, blue or purple is mid-move.
                        trenutni=0;
                        // From own 40 the piece leaves board 20 (40-20). brbk is set to 50, so the
                        // increment lands on 51, the first green index past the ring.
                        if(g1==40){
                            brbp=g1-20;
                            brbk=g1+10;
                        }else if(g1>40){
                            brbp=g1+10;
                            brbk=g1+10;
                        }else {
                            // On the ring the razlika3 offset (+20 or -20) gives the board field.
                            brbp = g1 + razlika3;
                            brbk = g1 + razlika3;
                            // brbp folds 41-44 back to 1-4, and brbk folds 40-43 because of the
                            // increment below. A green piece on board 40 therefore steps onto
                            // board 1.
                            if (brbp < 1) brbp += 40;
                            if (brbk < 1) brbk += 40;
                            if (brbp > 40 && brbp < 45) brbp -= 40;
                            if (brbk > 39 && brbk < 44) brbk -= 40;
                        }
                        if(prethodni==1) {
                            b[brbp].setBackgroundResource(R.drawable.figy);
                            buts[brbp]=1;
                            prethodni=0;
                        }else if(prethodni==2){
                            b[brbp].setBackgroundResource(R.drawable.figb);
                            buts[brbp]=2;
                            prethodni=0;
                        }else if(prethodni==3){
                            b[brbp].setBackgroundResource(R.drawable.figg);
                            buts[brbp]=3;
                            prethodni=0;
                        }else if(prethodni==4){
                            b[brbp].setBackgroundResource(R.drawable.figp);
                            buts[brbp]=4;
                            prethodni=0;
                        }else{
                            // A zero index means board 40.
                            if(brbp==0) brbp=40;
                            b[brbp].setVisibility(View.INVISIBLE);
                            buts[brbp]=0;
                        }
                        // g1 counts in green's own numbering and brbk on the board.
                        g1++;
                        brbk++;

                        // trenutni becomes 3, so the next step stays with green.
                        if(buts[brbk]==1) {
                            prethodni=1;
                            trenutni=3;
                        }else if(buts[brbk]==2){
                            prethodni=2;
                            trenutni=3;
                        }else if(buts[brbk]==3){
                            prethodni=3;
                            trenutni=3;
                        }else if(buts[brbk]==4){
                            prethodni=4;
                            trenutni=3;
                        }else{
                            trenutni=3;
                        }
                        b[brbk].setVisibility(View.VISIBLE);
                        // Green is drawn with figg, matching code 3 written at the end.
                        b[brbk].setBackgroundResource(R.drawable.figg);
                        provjerikuce();
                        if(finali==finalj) { //ako je zadnji skok u seriji

                            // A covered yellow piece is found directly by board index.
                            if (prethodni == 1) {  // a piece knocked off this field goes back to its start
                                trenutni=0;
                                prethodni=0;
                                if(buts[brbk]==1) {
                                    if (y1 == brbk) {
                                        y1 = 0;
                                        b[81].setVisibility(View.VISIBLE);
                                        b[81].setClickable(true);
                                    }
                                    if (y2 == brbk) {
                                        y2 = 0;
                                        b[82].setVisibility(View.VISIBLE);
                                        b[82].setClickable(true);
                                    }
                                    if (y3 == brbk) {
                                        y3 = 0;
                                        b[83].setVisibility(View.VISIBLE);
                                        b[83].setClickable(true);
                                    }
                                    if (y4 == brbk) {
                                        y4 = 0;
                                        b[84].setVisibility(View.VISIBLE);
                                        b[84].setClickable(true);
                                    }
                                    Toast t = Toast.makeText(Play4.this, ":(", Toast.LENGTH_SHORT);
                                    t.setGravity(Gravity.BOTTOM, 0, 209);
                                    t.show();
                                }
                            }else if(prethodni==2){
                                // A covered blue piece is found by converting b1-b4: above 30
                                // subtract 30, otherwise add 10.
                                trenutni=0;
                                prethodni=0;
                                if(buts[brbk]==2) {
                                    if (b1 > 30) {
                                        pom1 = b1 - 30;
                                    } else {
                                        pom1 = b1 + 10;
                                    }
                                    if (b2 > 30) {
                                        pom2 = b2 - 30;
                                    } else {
                                        pom2 = b2 + 10;
                                    }
                                    if (b3 > 30) {
                                        pom3 = b3 - 30;
                                    } else {
                                        pom3 = b3 + 10;
                                    }
                                    if (b4 > 30) {
                                        pom4 = b4 - 30;
                                    } else {
                                        pom4 = b4 + 10;
                                    }
                                    if (pom1 == brbk) {
                                        b1 = 0;
                                        b[85].setVisibility(View.VISIBLE);
                                        b[85].setClickable(true);
                                    }
                                    if (pom2 == brbk) {
                                        b2 = 0;
                                        b[86].setVisibility(View.VISIBLE);
                                        b[86].setClickable(true);
                                    }
                                    if (pom3 == brbk) {
                                        b3 = 0;
                                        b[87].setVisibility(View.VISIBLE);
                                        b[87].setClickable(true);
                                    }
                                    if (pom4 == brbk) {
                                        b4 = 0;
                                        b[88].setVisibility(View.VISIBLE);
                                        b[88].setClickable(true);
                                    }
                                    Toast t = Toast.makeText(Play4.this, ":(", Toast.LENGTH_SHORT);
                                    t.setGravity(Gravity.BOTTOM, 0, 209);
                                    t.show();
                                }
                            }else if(prethodni==4){
                                // A covered purple piece is found by converting p1-p4: above 10
                                // subtract 10, otherwise add 30.
                                trenutni=0;
                                prethodni=0;
                                if(buts[brbk]==4) {
                                    if (p1 > 10) {
                                        pom1 = p1 - 10;
                                    } else {
                                        pom1 = p1 + 30;
                                    }
                                    if (p2 >10) {
                                        pom2 = p2 - 10;
                                    } else {
                                        pom2 = p2 + 30;
                                    }
                                    if (p3 > 10) {
                                        pom3 = p3 - 10;
                                    } else {
                                        pom3 = p3 + 30;
                                    }
                                    if (p4 >10) {
                                        pom4 = p4 - 10;
                                    } else {
                                        pom4 = p4 + 30;
                                    }
                                    if (pom1 == brbk) {
                                        p1 = 0;
                                        b[95].setVisibility(View.VISIBLE);
                                        b[95].setClickable(true);
                                    }
                                    if (pom2 == brbk) {
                                        p2 = 0;
                                        b[96].setVisibility(View.VISIBLE);
                                        b[96].setClickable(true);
                                    }
                                    if (pom3 == brbk) {
                                        p3 = 0;
                                        b[97].setVisibility(View.VISIBLE);
                                        b[97].setClickable(true);
                                    }
                                    if (pom4 == brbk) {
                                        p4 = 0;
                                        b[98].setVisibility(View.VISIBLE);
                                        b[98].setClickable(true);
                                    }
                                    Toast t = Toast.makeText(Play4.this, ":(", Toast.LENGTH_SHORT);
                                    t.setGravity(Gravity.BOTTOM, 0, 209);
                                    t.show();
                                }
                            }
                            // A covered green piece (own colour) has no branch above and stays
                            // where it is.
                            trenutni=0;
                            prethodni=0;
                        }
                        // The field is marked green once the checks are done.
                        buts[brbk]=3;
                    } else if(g2==nes3 && trenutni!=1 && trenutni!=2  && trenutni!=4) { //Green2
                        // This is the g2 branch, reached only if g1 is not on the expected own
                        // count.
                        trenutni=0;
                        // Own 40 goes to board 51 through brbk 50+1.
                        if(g2==40){
                            brbp=g2-20;
                            brbk=g2+10;
                        }else if(g2>40){
                            brbp=g2+10;
                            brbk=g2+10;
                        }else {
                            // The ring offset comes from razlika3.
                            brbp = g2 + razlika3;
                            brbk = g2 + razlika3;
                            if (brbp < 1) brbp += 40;
                            if (brbk < 1) brbk += 40;
                            if (brbp > 40 && brbp < 45) brbp -= 40;
                            if (brbk > 39 && brbk < 44) brbk -= 40;
                        }
                        if(prethodni==1) {
                            b[brbp].setBackgroundResource(R.drawable.figy);
                            buts[brbp]=1;
                            prethodni=0;
                        }else if(prethodni==2){
                            b[brbp].setBackgroundResource(R.drawable.figb);
                            buts[brbp]=2;
                            prethodni=0;
                        }else if(prethodni==3){
                            b[brbp].setBackgroundResource(R.drawable.figg);
                            buts[brbp]=3;
                            prethodni=0;
                        }else if(prethodni==4){
                            b[brbp].setBackgroundResource(R.drawable.figp);
                            buts[brbp]=4;
                            prethodni=0;
                        }else{
                            if(brbp==0) brbp=40;
                            b[brbp].setVisibility(View.INVISIBLE);
                            buts[brbp]=0;
                        }
                        // One step in both numberings.
                        g2++;
                        brbk++;

                        if(buts[brbk]==1) {
                            prethodni=1;
                            trenutni=3;
                        }else if(buts[brbk]==2){
                            prethodni=2;
                            trenutni=3;
                        }else if(buts[brbk]==3){
                            prethodni=3;
                            trenutni=3;
                        }else if(buts[brbk]==4){
                            prethodni=4;
                            trenutni=3;
                        }else{
                            trenutni=3;
                        }
                        b[brbk].setVisibility(View.VISIBLE);
                        b[brbk].setBackgroundResource(R.drawable.figg);
                        provjerikuce();
                        // Send-home happens only on the final step.
                        if(finali==finalj) { //ako je zadnji skok u seriji

                            if (prethodni == 1) {  // a piece knocked off this field goes back to its start
                                trenutni=0;
                                prethodni=0;
                                if(buts[brbk]==1) {
                                    if (y1 == brbk) {
                                        y1 = 0;
                                        b[81].setVisibility(View.VISIBLE);
                                        b[81].setClickable(true);
                                    }
                                    if (y2 == brbk) {
                                        y2 = 0;
                                        b[82].setVisibility(View.VISIBLE);
                                        b[82].setClickable(true);
                                    }
                                    if (y3 == brbk) {
                                        y3 = 0;
                                        b[83].setVisibility(View.VISIBLE);
                                        b[83].setClickable(true);
                                    }
                                    if (y4 == brbk) {
                                        y4 = 0;
                                        b[84].setVisibility(View.VISIBLE);
                                        b[84].setClickable(true);
                                    }
                                    Toast t = Toast.makeText(Play4.this, ":(", Toast.LENGTH_SHORT);
                                    t.setGravity(Gravity.BOTTOM, 0, 209);
                                    t.show();
                                }
                            }else if(prethodni==2){
                                trenutni=0;
                                prethodni=0;
                                if(buts[brbk]==2) {
                                    if (b1 > 30) {
                                        pom1 = b1 - 30;
                                    } else {
                                        pom1 = b1 + 10;
                                    }
                                    if (b2 > 30) {
                                        pom2 = b2 - 30;
                                    } else {
                                        pom2 = b2 + 10;
                                    }
                                    if (b3 > 30) {
                                        pom3 = b3 - 30;
                                    } else {
                                        pom3 = b3 + 10;
                                    }
                                    if (b4 > 30) {
                                        pom4 = b4 - 30;
                                    } else {
                                        pom4 = b4 + 10;
                                    }
                                    if (pom1 == brbk) {
                                        b1 = 0;
                                        b[85].setVisibility(View.VISIBLE);
                                        b[85].setClickable(true);
                                    }
                                    if (pom2 == brbk) {
                                        b2 = 0;
                                        b[86].setVisibility(View.VISIBLE);
                                        b[86].setClickable(true);
                                    }
                                    if (pom3 == brbk) {
                                        b3 = 0;
                                        b[87].setVisibility(View.VISIBLE);
                                        b[87].setClickable(true);
                                    }
                                    if (pom4 == brbk) {
                                        b4 = 0;
                                        b[88].setVisibility(View.VISIBLE);
                                        b[88].setClickable(true);
                                    }
                                    Toast t = Toast.makeText(Play4.this, ":(", Toast.LENGTH_SHORT);
                                    t.setGravity(Gravity.BOTTOM, 0, 209);
                                    t.show();
                                }
                            }else if(prethodni==4){
                                trenutni=0;
                                prethodni=0;
                                if(buts[brbk]==4) {
                                    if (p1 > 10) {
                                        pom1 = p1 - 10;
                                    } else {
                                        pom1 = p1 + 30;
                                    }
                                    if (p2 >10) {
                                        pom2 = p2 - 10;
                                    } else {
                                        pom2 = p2 + 30;
                                    }
                                    if (p3 > 10) {
                                        pom3 = p3 - 10;
                                    } else {
                                        pom3 = p3 + 30;
                                    }
                                    if (p4 >10) {
                                        pom4 = p4 - 10;
                                    } else {
                                        pom4 = p4 + 30;
                                    }
                                    if (pom1 == brbk) {
                                        p1 = 0;
                                        b[95].setVisibility(View.VISIBLE);
                                        b[95].setClickable(true);
                                    }
                                    if (pom2 == brbk) {
                                        p2 = 0;
                                        b[96].setVisibility(View.VISIBLE);
                                        b[96].setClickable(true);
                                    }
                                    if (pom3 == brbk) {
                                        p3 = 0;
                                        b[97].setVisibility(View.VISIBLE);
                                        b[97].setClickable(true);
                                    }
                                    if (pom4 == brbk) {
                                        p4 = 0;
                                        b[98].setVisibility(View.VISIBLE);
                                        b[98].setClickable(true);
                                    }
                                    Toast t = Toast.makeText(Play4.this, ":(", Toast.LENGTH_SHORT);
                                    t.setGravity(Gravity.BOTTOM, 0, 209);
                                    t.show();
                                }
                            }
                            trenutni=0;
                            prethodni=0;
                        }
                        // Marks the field green after the checks.
                        buts[brbk]=3;
                    } else if(g3==nes3 && trenutni!=1 && trenutni!=2  && trenutni!=4) { //Green3
                        // This is the g3 branch, with the same index rules as g1.
                        trenutni=0;
                        if(g3==40){
                            brbp=g3-20;
                            brbk=g3+10;
                        }else if(g3>40){
                            brbp=g3+10;
                            brbk=g3+10;
                        }else {
                            brbp = g3 + razlika3;
                            brbk = g3 + razlika3;
                            // This wrap-and-fold keeps both indices on the ring.
                            if (brbp < 1) brbp += 40;
                            if (brbk < 1) brbk += 40;
                            if (brbp > 40 && brbp < 45) brbp -= 40;
                            if (brbk > 39 && brbk < 44) brbk -= 40;
                        }
                        if(prethodni==1) {
                            b[brbp].setBackgroundResource(R.drawable.figy);
                            buts[brbp]=1;
                            prethodni=0;
                        }else if(prethodni==2){
                            b[brbp].setBackgroundResource(R.drawable.figb);
                            buts[brbp]=2;
                            prethodni=0;
                        }else if(prethodni==3){
                            b[brbp].setBackgroundResource(R.drawable.figg);
                            buts[brbp]=3;
                            prethodni=0;
                        }else if(prethodni==4){
                            b[brbp].setBackgroundResource(R.drawable.figp);
                            buts[brbp]=4;
                            prethodni=0;
                        }else{
                            if(brbp==0) brbp=40;
                            b[brbp].setVisibility(View.INVISIBLE);
                            buts[brbp]=0;
                        }
                        // g3 and brbk advance together.
                        g3++;
                        brbk++;
                        if(buts[brbk]==1) {
                            prethodni=1;
                            trenutni=3;
                        }else if(buts[brbk]==2){
                            prethodni=2;
                            trenutni=3;
                        }else if(buts[brbk]==3){
                            prethodni=3;
                            trenutni=3;
                        }else if(buts[brbk]==4){
                            prethodni=4;
                            trenutni=3;
                        }else{
                            trenutni=3;
                        }
                        b[brbk].setVisibility(View.VISIBLE);
                        b[brbk].setBackgroundResource(R.drawable.figg);
                        provjerikuce();
                        // Only the last step can send a piece home.
                        if(finali==finalj) { //ako je zadnji skok u seriji

                            if (prethodni == 1) {  // a piece knocked off this field goes back to its start
                                trenutni=0;
                                prethodni=0;
                                if(buts[brbk]==1) {
                                    if (y1 == brbk) {
                                        y1 = 0;
                                        b[81].setVisibility(View.VISIBLE);
                                        b[81].setClickable(true);
                                    }
                                    if (y2 == brbk) {
                                        y2 = 0;
                                        b[82].setVisibility(View.VISIBLE);
                                        b[82].setClickable(true);
                                    }
                                    if (y3 == brbk) {
                                        y3 = 0;
                                        b[83].setVisibility(View.VISIBLE);
                                        b[83].setClickable(true);
                                    }
                                    if (y4 == brbk) {
                                        y4 = 0;
                                        b[84].setVisibility(View.VISIBLE);
                                        b[84].setClickable(true);
                                    }
                                    Toast t = Toast.makeText(Play4.this, ":(", Toast.LENGTH_SHORT);
                                    t.setGravity(Gravity.BOTTOM, 0, 209);
                                    t.show();
                                }
                            }else if(prethodni==2){
                                trenutni=0;
                                prethodni=0;
                                if(buts[brbk]==2) {
                                    if (b1 > 30) {
                                        pom1 = b1 - 30;
                                    } else {
                                        pom1 = b1 + 10;
                                    }
                                    if (b2 > 30) {
                                        pom2 = b2 - 30;
                                    } else {
                                        pom2 = b2 + 10;
                                    }
                                    if (b3 > 30) {
                                        pom3 = b3 - 30;
                                    } else {
                                        pom3 = b3 + 10;
                                    }
                                    if (b4 > 30) {
                                        pom4 = b4 - 30;
                                    } else {
                                        pom4 = b4 + 10;
                                    }
                                    if (pom1 == brbk) {
                                        b1 = 0;
                                        b[85].setVisibility(View.VISIBLE);
                                        b[85].setClickable(true);
                                    }
                                    if (pom2 == brbk) {
                                        b2 = 0;
                                        b[86].setVisibility(View.VISIBLE);
                                        b[86].setClickable(true);
                                    }
                                    if (pom3 == brbk) {
                                        b3 = 0;
                                        b[87].setVisibility(View.VISIBLE);
                                        b[87].setClickable(true);
                                    }
                                    if (pom4 == brbk) {
                                        b4 = 0;
                                        b[88].setVisibility(View.VISIBLE);
                                        b[88].setClickable(true);
                                    }
                                    Toast t = Toast.makeText(Play4.this, ":(", Toast.LENGTH_SHORT);
                                    t.setGravity(Gravity.BOTTOM, 0, 209);
                                    t.show();
                                }
                            }else if(prethodni==4){
                                trenutni=0;
                                prethodni=0;
                                if(buts[brbk]==4) {
                                    if (p1 > 10) {
                                        pom1 = p1 - 10;
                                    } else {
                                        pom1 = p1 + 30;
                                    }
                                    if (p2 >10) {
                                        pom2 = p2 - 10;
                                    } else {
                                        pom2 = p2 + 30;
                                    }
                                    if (p3 > 10) {
                                        pom3 = p3 - 10;
                                    } else {
                                        pom3 = p3 + 30;
                                    }
                                    if (p4 >10) {
                                        pom4 = p4 - 10;
                                    } else {
                                        pom4 = p4 + 30;
                                    }
                                    if (pom1 == brbk) {
                                        p1 = 0;
                                        b[95].setVisibility(View.VISIBLE);
                                        b[95].setClickable(true);
                                    }
                                    if (pom2 == brbk) {
                                        p2 = 0;
                                        b[96].setVisibility(View.VISIBLE);
                                        b[96].setClickable(true);
                                    }
                                    if (pom3 == brbk) {
                                        p3 = 0;
                                        b[97].setVisibility(View.VISIBLE);
                                        b[97].setClickable(true);
                                    }
                                    if (pom4 == brbk) {
                                        p4 = 0;
                                        b[98].setVisibility(View.VISIBLE);
                                        b[98].setClickable(true);
                                    }
                                    Toast t = Toast.makeText(Play4.this, ":(", Toast.LENGTH_SHORT);
                                    t.setGravity(Gravity.BOTTOM, 0, 209);
                                    t.show();
                                }
                            }
                            trenutni=0;
                            prethodni=0;
                        }
                        // Marks the field green after the checks.
                        buts[brbk]=3;
                    } else if(g4==nes3 && trenutni!=1 && trenutni!=2  && trenutni!=4) { //Green4
                        // This is the g4 branch, the last green candidate before the purple pieces
                        // are tried.
                        trenutni=0;
                        // From own 40 into index 51 past the ring.
                        if(g4==40){
                            brbp=g4-20;
                            brbk=g4+10;
                        }else if(g4>40){
                            brbp=g4+10;
                            brbk=g4+10;
                        }else {
                            brbp = g4 + razlika3;
                            brbk = g4 + razlika3;
                            if (brbp < 1) brbp += 40;
                            if (brbk < 1) brbk += 40;
                            if (brbp > 40 && brbp < 45) brbp -= 40;
                            if (brbk > 39 && brbk < 44) brbk -= 40;
                        }
                        if(prethodni==1) {
                            b[brbp].setBackgroundResource(R.drawable.figy);
                            buts[brbp]=1;
                            prethodni=0;
                        }else if(prethodni==2){
                            b[brbp].setBackgroundResource(R.drawable.figb);
                            buts[brbp]=2;
                            prethodni=0;
                        }else if(prethodni==3){
                            b[brbp].setBackgroundResource(R.drawable.figg);
                            buts[brbp]=3;
                            prethodni=0;
                        }else if(prethodni==4){
                            b[brbp].setBackgroundResource(R.drawable.figp);
                            buts[brbp]=4;
                            prethodni=0;
                        }else{
                            if(brbp==0) brbp=40;
                            b[brbp].setVisibility(View.INVISIBLE);
                            buts[brbp]=0;
                        }
                        // g4 and brbk advance together.
                        g4++;
                        brbk++;
                        if(buts[brbk]==1) {
                            prethodni=1;
                            trenutni=3;
                        }else if(buts[brbk]==2){
                            prethodni=2;
                            trenutni=3;
                        }else if(buts[brbk]==3){
                            prethodni=3;
                            trenutni=3;
                        }else if(buts[brbk]==4){
                            prethodni=4;
                            trenutni=3;
                        }else{
                            trenutni=3;
                        }
                        b[brbk].setVisibility(View.VISIBLE);
                        b[brbk].setBackgroundResource(R.drawable.figg);
                        provjerikuce();
                        // Send-home happens on the last step only.
                        if(finali==finalj) { //ako je zadnji skok u seriji

                            if (prethodni == 1) {  // a piece knocked off this field goes back to its start
                                trenutni=0;
                                prethodni=0;
                                if(buts[brbk]==1) {
                                    if (y1 == brbk) {
                                        y1 = 0;
                                        b[81].setVisibility(View.VISIBLE);
                                        b[81].setClickable(true);
                                    }
                                    if (y2 == brbk) {
                                        y2 = 0;
                                        b[82].setVisibility(View.VISIBLE);
                                        b[82].setClickable(true);
                                    }
                                    if (y3 == brbk) {
                                        y3 = 0;
                                        b[83].setVisibility(View.VISIBLE);
                                        b[83].setClickable(true);
                                    }
                                    if (y4 == brbk) {
                                        y4 = 0;
                                        b[84].setVisibility(View.VISIBLE);
                                        b[84].setClickable(true);
                                    }
                                    Toast t = Toast.makeText(Play4.this, ":(", Toast.LENGTH_SHORT);
                                    t.setGravity(Gravity.BOTTOM, 0, 209);
                                    t.show();
                                }
                            }else if(prethodni==2){
                                trenutni=0;
                                prethodni=0;
                                if(buts[brbk]==2) {
                                    if (b1 > 30) {
                                        pom1 = b1 - 30;
                                    } else {
                                        pom1 = b1 + 10;
                                    }
                                    if (b2 > 30) {
                                        pom2 = b2 - 30;
                                    } else {
                                        pom2 = b2 + 10;
                                    }
                                    if (b3 > 30) {
                                        pom3 = b3 - 30;
                                    } else {
                                        pom3 = b3 + 10;
                                    }
                                    if (b4 > 30) {
                                        pom4 = b4 - 30;
                                    } else {
                                        pom4 = b4 + 10;
                                    }
                                    if (pom1 == brbk) {
                                        b1 = 0;
                                        b[85].setVisibility(View.VISIBLE);
                                        b[85].setClickable(true);
                                    }
                                    if (pom2 == brbk) {
                                        b2 = 0;
                                        b[86].setVisibility(View.VISIBLE);
                                        b[86].setClickable(true);
                                    }
                                    if (pom3 == brbk) {
                                        b3 = 0;
                                        b[87].setVisibility(View.VISIBLE);
                                        b[87].setClickable(true);
                                    }
                                    if (pom4 == brbk) {
                                        b4 = 0;
                                        b[88].setVisibility(View.VISIBLE);
                                        b[88].setClickable(true);
                                    }
                                    Toast t = Toast.makeText(Play4.this, ":(", Toast.LENGTH_SHORT);
                                    t.setGravity(Gravity.BOTTOM, 0, 209);
                                    t.show();
                                }
                            }else if(prethodni==4){
                                trenutni=0;
                                prethodni=0;
                                if(buts[brbk]==4) {
                                    if (p1 > 10) {
                                        pom1 = p1 - 10;
                                    } else {
                                        pom1 = p1 + 30;
                                    }
                                    if (p2 >10) {
                                        pom2 = p2 - 10;
                                    } else {
                                        pom2 = p2 + 30;
                                    }
                                    if (p3 > 10) {
                                        pom3 = p3 - 10;
                                    } else {
                                        pom3 = p3 + 30;
                                    }
                                    if (p4 >10) {
                                        pom4 = p4 - 10;
                                    } else {
                                        pom4 = p4 + 30;
                                    }
                                    if (pom1 == brbk) {
                                        p1 = 0;
                                        b[95].setVisibility(View.VISIBLE);
                                        b[95].setClickable(true);
                                    }
                                    if (pom2 == brbk) {
                                        p2 = 0;
                                        b[96].setVisibility(View.VISIBLE);
                                        b[96].setClickable(true);
                                    }
                                    if (pom3 == brbk) {
                                        p3 = 0;
                                        b[97].setVisibility(View.VISIBLE);
                                        b[97].setClickable(true);
                                    }
                                    if (pom4 == brbk) {
                                        p4 = 0;
                                        b[98].setVisibility(View.VISIBLE);
                                        b[98].setClickable(true);
                                    }
                                    Toast t = Toast.makeText(Play4.this, ":(", Toast.LENGTH_SHORT);
                                    t.setGravity(Gravity.BOTTOM, 0, 209);
                                    t.show();
                                }
                            }
                            trenutni=0;
                            prethodni=0;
                        }
                        // Marks the field green after the checks.
                        buts[brbk]=3;

                    } else if(p1==nes4 && trenutni!=1 && trenutni!=2  && trenutni!=3) { //Purple1
                        // Purple piece p1 is matched by its own count against nes4. The guard
                        // keeps it out while yellow, blue or green is mid-move.
                        trenutni=0;
                        // From own 40 the piece leaves board 30 (40-10). brbk is set to 54, so the
                        // increment lands on 55, the first purple index past the ring.
                        if(p1==40){
                            brbp=p1-10;
                            brbk=p1+14;
                        }else if(p1>40){
                            brbp=p1+14;
                            brbk=p1+14;
                        }else {
                            // On the ring the razlika4 offset (+30 or -10) gives the board field.
                            brbp = p1 + razlika4;
                            brbk = p1 + razlika4;
                            // brbp folds 41-44 back to 1-4, and brbk folds 40-43 because of the
                            // increment below. A purple piece on board 40 steps onto board 1.
                            if (brbp < 1) brbp += 40;
                            if (brbk < 1) brbk += 40;
                            if (brbp > 40 && brbp < 45) brbp -= 40;
                            if (brbk > 39 && brbk < 44) brbk -= 40;
                        }
                        if(prethodni==1) {
                            b[brbp].setBackgroundResource(R.drawable.figy);
                            buts[brbp]=1;
                            prethodni=0;
                        }else if(prethodni==2){
                            b[brbp].setBackgroundResource(R.drawable.figb);
                            buts[brbp]=2;
                            prethodni=0;
                        }else if(prethodni==3){
                            b[brbp].setBackgroundResource(R.drawable.figg);
                            buts[brbp]=3;
                            prethodni=0;
                        }else if(prethodni==4){
                            b[brbp].setBackgroundResource(R.drawable.figp);
                            buts[brbp]=4;
                            prethodni=0;
                        }else{
                            // A zero index means board 40.
                            if(brbp==0) brbp=40;
                            b[brbp].setVisibility(View.INVISIBLE);
                            buts[brbp]=0;
                        }
                        // p1 counts in purple's own numbering and brbk on the board.
                        p1++;
                        brbk++;
                        // trenutni becomes 4, so the next step stays with purple.
                        if(buts[brbk]==1) {
                            prethodni=1;
                            trenutni=4;
                        }else if(buts[brbk]==2){
                            prethodni=2;
                            trenutni=4;
                        }else if(buts[brbk]==3){
                            prethodni=3;
                            trenutni=4;
                        }else if(buts[brbk]==4){
                            prethodni=4;
                            trenutni=4;
                        }else{
                            trenutni=4;
                        }
                        b[brbk].setVisibility(View.VISIBLE);
                        // Purple is drawn with figp, matching code 4 written at the end.
                        b[brbk].setBackgroundResource(R.drawable.figp);
                        provjerikuce();
                        if(finali==finalj) { //ako je zadnji skok u seriji

                            // A covered yellow piece is found directly by board index.
                            if (prethodni == 1) {  // a piece knocked off this field goes back to its start
                                trenutni=0;
                                prethodni=0;
                                if(buts[brbk]==1) {
                                    if (y1 == brbk) {
                                        y1 = 0;
                                        b[81].setVisibility(View.VISIBLE);
                                        b[81].setClickable(true);
                                    }
                                    if (y2 == brbk) {
                                        y2 = 0;
                                        b[82].setVisibility(View.VISIBLE);
                                        b[82].setClickable(true);
                                    }
                                    if (y3 == brbk) {
                                        y3 = 0;
                                        b[83].setVisibility(View.VISIBLE);
                                        b[83].setClickable(true);
                                    }
                                    if (y4 == brbk) {
                                        y4 = 0;
                                        b[84].setVisibility(View.VISIBLE);
                                        b[84].setClickable(true);
                                    }
                                    Toast t = Toast.makeText(Play4.this, ":(", Toast.LENGTH_SHORT);
                                    t.setGravity(Gravity.BOTTOM, 0, 209);
                                    t.show();
                                }
                            }else if(prethodni==2){
                                trenutni=0;
                                prethodni=0;
                                // A covered blue piece is found by converting b1-b4 to board
                                // indices.
                                if(buts[brbk]==2) {
                                    if (b1 > 30) {
                                        pom1 = b1 - 30;
                                    } else {
                                        pom1 = b1 + 10;
                                    }
                                    if (b2 > 30) {
                                        pom2 = b2 - 30;
                                    } else {
                                        pom2 = b2 + 10;
                                    }
                                    if (b3 > 30) {
                                        pom3 = b3 - 30;
                                    } else {
                                        pom3 = b3 + 10;
                                    }
                                    if (b4 > 30) {
                                        pom4 = b4 - 30;
                                    } else {
                                        pom4 = b4 + 10;
                                    }
                                    if (pom1 == brbk) {
                                        b1 = 0;
                                        b[85].setVisibility(View.VISIBLE);
                                        b[85].setClickable(true);
                                    }
                                    if (pom2 == brbk) {
                                        b2 = 0;
                                        b[86].setVisibility(View.VISIBLE);
                                        b[86].setClickable(true);
                                    }
                                    if (pom3 == brbk) {
                                        b3 = 0;
                                        b[87].setVisibility(View.VISIBLE);
                                        b[87].setClickable(true);
                                    }
                                    if (pom4 == brbk) {
                                        b4 = 0;
                                        b[88].setVisibility(View.VISIBLE);
                                        b[88].setClickable(true);
                                    }
                                    Toast t = Toast.makeText(Play4.this, ":(", Toast.LENGTH_SHORT);
                                    t.setGravity(Gravity.BOTTOM, 0, 209);
                                    t.show();
                                }
                            }else if(prethodni==3){
                                trenutni=0;
                                prethodni=0;
                                // A covered green piece is found by converting g1-g4: above 20
                                // subtract 20, otherwise add 20.
                                if(buts[brbk]==3) {
                                    if (g1 > 20) {
                                        pom1 = g1 - 20;
                                    } else {
                                        pom1 = g1 + 20;
                                    }
                                    if (g2 > 20) {
                                        pom2 = g2 - 20;
                                    } else {
                                        pom2 = g2 + 20;
                                    }
                                    if (g3 > 20) {
                                        pom3 = g3 - 20;
                                    } else {
                                        pom3 = g3 + 20;
                                    }
                                    if (g4 > 20) {
                                        pom4 = g4 - 20;
                                    } else {
                                        pom4 = g4 + 20;
                                    }
                                    if (pom1 == brbk) {
                                        g1 = 0;
                                        b[91].setVisibility(View.VISIBLE);
                                        b[91].setClickable(true);
                                    }
                                    if (pom2 == brbk) {
                                        g2 = 0;
                                        b[92].setVisibility(View.VISIBLE);
                                        b[92].setClickable(true);
                                    }
                                    if (pom3 == brbk) {
                                        g3 = 0;
                                        b[93].setVisibility(View.VISIBLE);
                                        b[93].setClickable(true);
                                    }
                                    if (pom4 == brbk) {
                                        g4 = 0;
                                        b[94].setVisibility(View.VISIBLE);
                                        b[94].setClickable(true);
                                    }
                                    Toast t = Toast.makeText(Play4.this, ":(", Toast.LENGTH_SHORT);
                                    t.setGravity(Gravity.BOTTOM, 0, 209);
                                    t.show();
                                }
                            }
                            // A covered purple piece (own colour) has no branch above and is not
                            // sent home.
                            trenutni=0;
                            prethodni=0;
                        }
                        // The field is marked purple once the checks are done.
                        buts[brbk]=4;
                    } else if(p2==nes4 && trenutni!=1 && trenutni!=2  && trenutni!=3) { //Purple2
                        // This is the p2 branch, reached only if p1 is not on the expected own
                        // count.
                        trenutni=0;
                        // Own 40 goes to board 55 through brbk 54+1.
                        if(p2==40){
                            brbp=p2-10;
                            brbk=p2+14;
                        }else if(p2>40){
                            brbp=p2+14;
                            brbk=p2+14;
                        }else {
                            // The ring offset comes from razlika4.
                            brbp = p2 + razlika4;
                            brbk = p2 + razlika4;
                            if (brbp < 1) brbp += 40;
                            if (brbk < 1) brbk += 40;
                            if (brbp > 40 && brbp < 45) brbp -= 40;
                            if (brbk > 39 && brbk < 44) brbk -= 40;
                        }
                        if(prethodni==1) {
                            b[brbp].setBackgroundResource(R.drawable.figy);
                            buts[brbp]=1;
                            prethodni=0;
                        }else if(prethodni==2){
                            b[brbp].setBackgroundResource(R.drawable.figb);
                            buts[brbp]=2;
                            prethodni=0;
                        }else if(prethodni==3){
                            b[brbp].setBackgroundResource(R.drawable.figg);
                            buts[brbp]=3;
                            prethodni=0;
                        }else if(prethodni==4){
                            b[brbp].setBackgroundResource(R.drawable.figp);
                            buts[brbp]=4;
                            prethodni=0;
                        }else{
                            if(brbp==0) brbp=40;
                            b[brbp].setVisibility(View.INVISIBLE);
                            buts[brbp]=0;
                        }
                        // One step in both numberings.
                        p2++;
                        brbk++;


                        if(buts[brbk]==1) {
                            prethodni=1;
                            trenutni=4;
                        }else if(buts[brbk]==2){
                            prethodni=2;
                            trenutni=4;
                        }else if(buts[brbk]==3){
                            prethodni=3;
                            trenutni=4;
                        }else if(buts[brbk]==4){
                            prethodni=4;
                            trenutni=4;
                        }else{
                            trenutni=4;
                        }
                        b[brbk].setVisibility(View.VISIBLE);
                        b[brbk].setBackgroundResource(R.drawable.figp);
                        provjerikuce();
                        // Send-home happens only on the final step.
                        if(finali==finalj) { //ako je zadnji skok u seriji

                            if (prethodni == 1) {  // a piece knocked off this field goes back to its start
                                trenutni=0;
                                prethodni=0;
                                if(buts[brbk]==1) {
                                    if (y1 == brbk) {
                                        y1 = 0;
                                        b[81].setVisibility(View.VISIBLE);
                                        b[81].setClickable(true);
                                    }
                                    if (y2 == brbk) {
                                        y2 = 0;
                                        b[82].setVisibility(View.VISIBLE);
                                        b[82].setClickable(true);
                                    }
                                    if (y3 == brbk) {
                                        y3 = 0;
                                        b[83].setVisibility(View.VISIBLE);
                                        b[83].setClickable(true);
                                    }
                                    if (y4 == brbk) {
                                        y4 = 0;
                                        b[84].setVisibility(View.VISIBLE);
                                        b[84].setClickable(true);
                                    }
                                    Toast t = Toast.makeText(Play4.this, ":(", Toast.LENGTH_SHORT);
                                    t.setGravity(Gravity.BOTTOM, 0, 209);
                                    t.show();
                                }
                            }else if(prethodni==2){
                                trenutni=0;
                                prethodni=0;
                                if(buts[brbk]==2) {
                                    if (b1 > 30) {
                                        pom1 = b1 - 30;
                                    } else {
                                        pom1 = b1 + 10;
                                    }
                                    if (b2 > 30) {
                                        pom2 = b2 - 30;
                                    } else {
                                        pom2 = b2 + 10;
                                    }
                                    if (b3 > 30) {
                                        pom3 = b3 - 30;
                                    } else {
                                        pom3 = b3 + 10;
                                    }
                                    if (b4 > 30) {
                                        pom4 = b4 - 30;
                                    } else {
                                        pom4 = b4 + 10;
                                    }
                                    if (pom1 == brbk) {
                                        b1 = 0;
                                        b[85].setVisibility(View.VISIBLE);
                                        b[85].setClickable(true);
                                    }
                                    if (pom2 == brbk) {
                                        b2 = 0;
                                        b[86].setVisibility(View.VISIBLE);
                                        b[86].setClickable(true);
                                    }
                                    if (pom3 == brbk) {
                                        b3 = 0;
                                        b[87].setVisibility(View.VISIBLE);
                                        b[87].setClickable(true);
                                    }
                                    if (pom4 == brbk) {
                                        b4 = 0;
                                        b[88].setVisibility(View.VISIBLE);
                                        b[88].setClickable(true);
                                    }
                                    Toast t = Toast.makeText(Play4.this, ":(", Toast.LENGTH_SHORT);
                                    t.setGravity(Gravity.BOTTOM, 0, 209);
                                    t.show();
                                }
                            }else if(prethodni==3){
                                trenutni=0;
                                prethodni=0;
                                if(buts[brbk]==3) {
                                    if (g1 > 20) {
                                        pom1 = g1 - 20;
                                    } else {
                                        pom1 = g1 + 20;
                                    }
                                    if (g2 > 20) {
                                        pom2 = g2 - 20;
                                    } else {
                                        pom2 = g2 + 20;
                                    }
                                    if (g3 > 20) {
                                        pom3 = g3 - 20;
                                    } else {
                                        pom3 = g3 + 20;
                                    }
                                    if (g4 > 20) {
                                        pom4 = g4 - 20;
                                    } else {
                                        pom4 = g4 + 20;
                                    }
                                    if (pom1 == brbk) {
                                        g1 = 0;
                                        b[91].setVisibility(View.VISIBLE);
                                        b[91].setClickable(true);
                                    }
                                    if (pom2 == brbk) {
                                        g2 = 0;
                                        b[92].setVisibility(View.VISIBLE);
                                        b[92].setClickable(true);
                                    }
                                    if (pom3 == brbk) {
                                        g3 = 0;
                                        b[93].setVisibility(View.VISIBLE);
                                        b[93].setClickable(true);
                                    }
                                    if (pom4 == brbk) {
                                        g4 = 0;
                                        b[94].setVisibility(View.VISIBLE);
                                        b[94].setClickable(true);
                                    }
                                    Toast t = Toast.makeText(Play4.this, ":(", Toast.LENGTH_SHORT);
                                    t.setGravity(Gravity.BOTTOM, 0, 209);
                                    t.show();
                                }
                            }
                            trenutni=0;
                            prethodni=0;
                        }
                        // Marks the field purple after the checks.
                        buts[brbk]=4;
                    } else if(p3==nes4 && trenutni!=1 && trenutni!=2  && trenutni!=3) { //Purple3
                        // This is the p3 branch, with the same index rules as p1.
                        trenutni=0;
                        if(p3==40){
                            brbp=p3-10;
                            brbk=p3+14;
                        }else if(p3>40){
                            brbp=p3+14;
                            brbk=p3+14;
                        }else {
                            brbp = p3 + razlika4;
                            brbk = p3 + razlika4;
                            // This wrap-and-fold keeps both indices on the ring.
                            if (brbp < 1) brbp += 40;
                            if (brbk < 1) brbk += 40;
                            if (brbp > 40 && brbp < 45) brbp -= 40;
                            if (brbk > 39 && brbk < 44) brbk -= 40;
                        }
                        if(prethodni==1) {
                            b[brbp].setBackgroundResource(R.drawable.figy);
                            buts[brbp]=1;
                            prethodni=0;
                        }else if(prethodni==2){
                            b[brbp].setBackgroundResource(R.drawable.figb);
                            buts[brbp]=2;
                            prethodni=0;
                        }else if(prethodni==3){
                            b[brbp].setBackgroundResource(R.drawable.figg);
                            buts[brbp]=3;
                            prethodni=0;
                        }else if(prethodni==4){
                            b[brbp].setBackgroundResource(R.drawable.figp);
                            buts[brbp]=4;
                            prethodni=0;
                        }else{
                            if(brbp==0) brbp=40;
                            b[brbp].setVisibility(View.INVISIBLE);
                            buts[brbp]=0;
                        }
                        // p3 and brbk advance together.
                        p3++;
                        brbk++;

                        if(buts[brbk]==1) {
                            prethodni=1;
                            trenutni=4;
                        }else if(buts[brbk]==2){
                            prethodni=2;
                            trenutni=4;
                        }else if(buts[brbk]==3){
                            prethodni=3;
                            trenutni=4;
                        }else if(buts[brbk]==4){
                            prethodni=4;
                            trenutni=4;
                        }else{
                            trenutni=4;
                        }
                        b[brbk].setVisibility(View.VISIBLE);
                        b[brbk].setBackgroundResource(R.drawable.figp);
                        provjerikuce();
                        // Only the last step can send a piece home.
                        if(finali==finalj) { //ako je zadnji skok u seriji

                            if (prethodni == 1) {  // a piece knocked off this field goes back to its start
                                trenutni=0;
                                prethodni=0;
                                if(buts[brbk]==1) {
                                    if (y1 == brbk) {
                                        y1 = 0;
                                        b[81].setVisibility(View.VISIBLE);
                                        b[81].setClickable(true);
                                    }
                                    if (y2 == brbk) {
                                        y2 = 0;
                                        b[82].setVisibility(View.VISIBLE);
                                        b[82].setClickable(true);
                                    }
                                    if (y3 == brbk) {
                                        y3 = 0;
                                        b[83].setVisibility(View.VISIBLE);
                                        b[83].setClickable(true);
                                    }
                                    if (y4 == brbk) {
                                        y4 = 0;
                                        b[84].setVisibility(View.VISIBLE);
                                        b[84].setClickable(true);
                                    }
                                    Toast t = Toast.makeText(Play4.this, ":(", Toast.LENGTH_SHORT);
                                    t.setGravity(Gravity.BOTTOM, 0, 209);
                                    t.show();
                                }
                            }else if(prethodni==2){
                                trenutni=0;
                                prethodni=0;
                                if(buts[brbk]==2) {
                                    if (b1 > 30) {
                                        pom1 = b1 - 30;
                                    } else {
                                        pom1 = b1 + 10;
                                    }
                                    if (b2 > 30) {
                                        pom2 = b2 - 30;
                                    } else {
                                        pom2 = b2 + 10;
                                    }
                                    if (b3 > 30) {
                                        pom3 = b3 - 30;
                                    } else {
                                        pom3 = b3 + 10;
                                    }
                                    if (b4 > 30) {
                                        pom4 = b4 - 30;
                                    } else {
                                        pom4 = b4 + 10;
                                    }
                                    if (pom1 == brbk) {
                                        b1 = 0;
                                        b[85].setVisibility(View.VISIBLE);
                                        b[85].setClickable(true);
                                    }
                                    if (pom2 == brbk) {
                                        b2 = 0;
                                        b[86].setVisibility(View.VISIBLE);
                                        b[86].setClickable(true);
                                    }
                                    if (pom3 == brbk) {
                                        b3 = 0;
                                        b[87].setVisibility(View.VISIBLE);
                                        b[87].setClickable(true);
                                    }
                                    if (pom4 == brbk) {
                                        b4 = 0;
                                        b[88].setVisibility(View.VISIBLE);
                                        b[88].setClickable(true);
                                    }
                                    Toast t = Toast.makeText(Play4.this, ":(", Toast.LENGTH_SHORT);
                                    t.setGravity(Gravity.BOTTOM, 0, 209);
                                    t.show();
                                }
                            }else if(prethodni==3){
                                trenutni=0;
                                prethodni=0;
                                if(buts[brbk]==3) {
                                    if (g1 > 20) {
                                        pom1 = g1 - 20;
                                    } else {
                                        pom1 = g1 + 20;
                                    }
                                    if (g2 > 20) {
                                        pom2 = g2 - 20;
                                    } else {
                                        pom2 = g2 + 20;
                                    }
                                    if (g3 > 20) {
                                        pom3 = g3 - 20;
                                    } else {
                                        pom3 = g3 + 20;
                                    }
                                    if (g4 > 20) {
                                        pom4 = g4 - 20;
                                    } else {
                                        pom4 = g4 + 20;
                                    }
                                    if (pom1 == brbk) {
                                        g1 = 0;
                                        b[91].setVisibility(View.VISIBLE);
                                        b[91].setClickable(true);
                                    }
                                    if (pom2 == brbk) {
                                        g2 = 0;
                                        b[92].setVisibility(View.VISIBLE);
                                        b[92].setClickable(true);
                                    }
                                    if (pom3 == brbk) {
                                        g3 = 0;
                                        b[93].setVisibility(View.VISIBLE);
                                        b[93].setClickable(true);
                                    }
                                    if (pom4 == brbk) {
                                        g4 = 0;
                                        b[94].setVisibility(View.VISIBLE);
                                        b[94].setClickable(true);
                                    }
                                    Toast t = Toast.makeText(Play4.this, ":(", Toast.LENGTH_SHORT);
                                    t.setGravity(Gravity.BOTTOM, 0, 209);
                                    t.show();
                                }
                            }
                            trenutni=0;
                            prethodni=0;
                        }
                        // Marks the field purple after the checks.
                        buts[brbk]=4;
                    } else if(p4==nes4 && trenutni!=1 && trenutni!=2  && trenutni!=3) { //Purple4
                        // This is the p4 branch, the last candidate. If it does not match either,
                        // the step moves nothing.
                        trenutni=0;
                        // From own 40 into index 55 past the ring.
                        if(p4==40){
                            brbp=p4-10;
                            brbk=p4+14;
                        }else if(p4>40){
                            brbp=p4+14;
                            brbk=p4+14;
                        }else {
                            brbp = p4 + razlika4;
                            brbk = p4 + razlika4;
                            if (brbp < 1) brbp += 40;
                            if (brbk < 1) brbk += 40;
                            if (brbp > 40 && brbp < 45) brbp -= 40;
                            if (brbk > 39 && brbk < 44) brbk -= 40;
                        }
                        if(prethodni==1) {
                            b[brbp].setBackgroundResource(R.drawable.figy);
                            buts[brbp]=1;
                            prethodni=0;
                        }else if(prethodni==2){
                            b[brbp].setBackgroundResource(R.drawable.figb);
                            buts[brbp]=2;
                            prethodni=0;
                        }else if(prethodni==3){
                            b[brbp].setBackgroundResource(R.drawable.figg);
                            buts[brbp]=3;
                            prethodni=0;
                        }else if(prethodni==4){
                            b[brbp].setBackgroundResource(R.drawable.figp);
                            buts[brbp]=4;
                            prethodni=0;
                        }else{
                            if(brbp==0) brbp=40;
                            b[brbp].setVisibility(View.INVISIBLE);
                            buts[brbp]=0;
                        }
                        // p4 and brbk advance together.
                        p4++;
                        brbk++;
                        if(buts[brbk]==1) {
                            prethodni=1;
                            trenutni=4;
                        }else if(buts[brbk]==2){
                            prethodni=2;
                            trenutni=4;
                        }else if(buts[brbk]==3){
                            prethodni=3;
                            trenutni=4;
                        }else if(buts[brbk]==4){
                            prethodni=4;
                            trenutni=4;
                        }else{
                            trenutni=4;
                        }
                        b[brbk].setVisibility(View.VISIBLE);
                        b[brbk].setBackgroundResource(R.drawable.figp);
                        provjerikuce();
                        // Send-home happens on the last step only.
                        if(finali==finalj) { //ako je zadnji skok u seriji

                            if (prethodni == 1) {  // a piece knocked off this field goes back to its start
                                trenutni=0;
                                prethodni=0;
                                if(buts[brbk]==1) {
                                    if (y1 == brbk) {
                                        y1 = 0;
                                        b[81].setVisibility(View.VISIBLE);
                                        b[81].setClickable(true);
                                    }
                                    if (y2 == brbk) {
                                        y2 = 0;
                                        b[82].setVisibility(View.VISIBLE);
                                        b[82].setClickable(true);
                                    }
                                    if (y3 == brbk) {
                                        y3 = 0;
                                        b[83].setVisibility(View.VISIBLE);
                                        b[83].setClickable(true);
                                    }
                                    if (y4 == brbk) {
                                        y4 = 0;
                                        b[84].setVisibility(View.VISIBLE);
                                        b[84].setClickable(true);
                                    }
                                    Toast t = Toast.makeText(Play4.this, ":(", Toast.LENGTH_SHORT);
                                    t.setGravity(Gravity.BOTTOM, 0, 209);
                                    t.show();
                                }
                            }else if(prethodni==2){
                                trenutni=0;
                                prethodni=0;
                                if(buts[brbk]==2) {
                                    if (b1 > 30) {
                                        pom1 = b1 - 30;
                                    } else {
                                        pom1 = b1 + 10;
                                    }
                                    if (b2 > 30) {
                                        pom2 = b2 - 30;
                                    } else {
                                        pom2 = b2 + 10;
                                    }
                                    if (b3 > 30) {
                                        pom3 = b3 - 30;
                                    } else {
                                        pom3 = b3 + 10;
                                    }
                                    if (b4 > 30) {
                                        pom4 = b4 - 30;
                                    } else {
                                        pom4 = b4 + 10;
                                    }
                                    if (pom1 == brbk) {
                                        b1 = 0;
                                        b[85].setVisibility(View.VISIBLE);
                                        b[85].setClickable(true);
                                    }
                                    if (pom2 == brbk) {
                                        b2 = 0;
                                        b[86].setVisibility(View.VISIBLE);
                                        b[86].setClickable(true);
                                    }
                                    if (pom3 == brbk) {
                                        b3 = 0;
                                        b[87].setVisibility(View.VISIBLE);
                                        b[87].setClickable(true);
                                    }
                                    if (pom4 == brbk) {
                                        b4 = 0;
                                        b[88].setVisibility(View.VISIBLE);
                                        b[88].setClickable(true);
                                    }
                                    Toast t = Toast.makeText(Play4.this, ":(", Toast.LENGTH_SHORT);
                                    t.setGravity(Gravity.BOTTOM, 0, 209);
                                    t.show();
                                }
                            }else if(prethodni==3){
                                trenutni=0;
                                prethodni=0;
                                if(buts[brbk]==3) {
                                    if (g1 > 20) {
                                        pom1 = g1 - 20;
                                    } else {
                                        pom1 = g1 + 20;
                                    }
                                    if (g2 > 20) {
                                        pom2 = g2 - 20;
                                    } else {
                                        pom2 = g2 + 20;
                                    }
                                    if (g3 > 20) {
                                        pom3 = g3 - 20;
                                    } else {
                                        pom3 = g3 + 20;
                                    }
                                    if (g4 > 20) {
                                        pom4 = g4 - 20;
                                    } else {
                                        pom4 = g4 + 20;
                                    }
                                    if (pom1 == brbk) {
                                        g1 = 0;
                                        b[91].setVisibility(View.VISIBLE);
                                        b[91].setClickable(true);
                                    }
                                    if (pom2 == brbk) {
                                        g2 = 0;
                                        b[92].setVisibility(View.VISIBLE);
                                        b[92].setClickable(true);
                                    }
                                    if (pom3 == brbk) {
                                        g3 = 0;
                                        b[93].setVisibility(View.VISIBLE);
                                        b[93].setClickable(true);
                                    }
                                    if (pom4 == brbk) {
                                        g4 = 0;
                                        b[94].setVisibility(View.VISIBLE);
                                        b[94].setClickable(true);
                                    }
                                    Toast t = Toast.makeText(Play4.this, ":(", Toast.LENGTH_SHORT);
                                    t.setGravity(Gravity.BOTTOM, 0, 209);
                                    t.show();
                                }
                            }
                            trenutni=0;
                            prethodni=0;
                        }
                        // Marks the field purple after the checks.
                        buts[brbk]=4;
                    }

                        // These two calls run after every step, whether or not a branch matched,
                        // and after any send-home on the last step.
                        makniselected();
                        provjerikuce();
                }
            },nes);
            // Spaces the steps 500 ms apart, so each step is shown before the next one runs.
            nes+=500;
        }
    }
}
