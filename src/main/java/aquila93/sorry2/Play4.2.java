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
 * Screen for a four-player board game. All game state lives in fields, and a single onClick
 * handles both the dice and every pawn button. Turns run 1, 2, 3, 4 and back to 1, shown as
 * yellow, blue, green and magenta.
 */
public class Play4 extends Activity implements View.OnClickListener{

    Handler handler;
    /**
     * The last roll, 1..6. Pawn clicks read it later, so it must not change between the roll and
     * the move.
     */
    int nextRandom;

    TextView curAction;
    TextView curPlayer;

    Animation kockicaanim;

    /**
     * Board buttons by index: 1..40 form the shared track, and 41..44, 45..48, 51..54 and 55..58
     * are the lanes of players 1 to 4. 81..84, 85..88, 91..94 and 95..98 are the home pawns of
     * players 1 to 4.
     */
    Button b[];
    Button brkocka;

    /**
     * True from a roll until some pawn is offered. If it is still true when the roll is handled,
     * the turn logic runs.
     */
    boolean click;

    /**
     * Whose turn it is, 1..4.
     */
    int curpl;

    String p1name,p2name,p3name,p4name;

    /**
     * Pawn positions are relative to each player: 0 is at home, 1..40 is on the track starting
     * from that player's entry square, and 41..44 is in the lane.
     */
    int p1,p2,p3,p4;
    int g1,g2,g3,g4;
    int b1,b2,b3,b4;
    int y1,y2,y3,y4;

    /**
     * Per-player roll counters used while all of a player's pawns are at home. bpy goes with
     * player 1, bpb with 2, bpg with 3 and bpp with 4.
     */
    int bpp,bpb,bpg,bpy;
    /**
     * Counts turns passed after three misses. At 3, that player's next roll is forced to 6.
     */
    int bppp,bppb,bppg,bppy;
    /**
     * Added to the target in the below-45 bound. With 0, the furthest allowed target is 44.
     */
    int brgp,brgb,brgg,brgy;

    /**
     * buts[k] holds the number (1..4) of the player whose pawn was placed or highlighted on b[k].
     * makniselected and the capture checks read it.
     */
    int[] buts;

    /**
     * When true, onClick ignores all input.
     */
    boolean gotovo;

    /**
     * Set once an automatic pawn click has fired for the current roll.
     */
    boolean cpc;

    /**
     * When a player's flag is 1, that player's rolls and pawn choices are clicked automatically
     * 500 ms after they become possible.
     */
    int cp1,cp2,cp3,cp4;

    @Override
    public void onClick(View v) {


        // Once gotovo is true, every click on the dice and on the pawns is ignored.
        if (!gotovo) {
            // cpc is cleared on every click so the next batch of automatic pawn clicks can fire
            // once.
            cpc = false;


            switch (v.getId()) {

                case R.id.a: {

                    click = true;
                    // The dice is locked here so a second roll cannot overwrite nextRandom during
                    // the 1500 ms animation. It stays locked while a pawn is being chosen, because
                    // pawn clicks pass the stored nextRandom on to pomakni.
                    brkocka.setClickable(false);


                    brkocka.setText("?");
                    brkocka.startAnimation(kockicaanim);

                    Random rand = new Random();
                    // nextInt(6) returns 0..5, so nextRandom is always 1..6 before any forced six.
                    nextRandom = rand.nextInt(6) + 1;

                    // a player whose counter reached 3 gets a guaranteed six
                    if (bppy == 3 && curpl == 1) {
                        nextRandom = 6;
                        bppy = 0;
                    }
                    // Same forced-six rule for player 2 with bppb. Each counter is only checked
                    // and reset on its own player's roll.
                    if (bppb == 3 && curpl == 2) {
                        nextRandom = 6;
                        bppb = 0;
                    }
                    if (bppg == 3 && curpl == 3) {
                        nextRandom = 6;
                        bppg = 0;
                    }
                    if (bppp == 3 && curpl == 4) {
                        nextRandom = 6;
                        bppp = 0;
                    }

                    provjerikuce();

                    // The result is handled 1500 ms later so that "?" and the animation show
                    // first. Everything inside reads the fields as they are when it runs.
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {


                            brkocka.setText("" + nextRandom);

                            if (curpl == 1) {


                                // Only a six lets a pawn leave home, and entering puts it on b[1].
                                // Each home button b[81..84] is offered only while its pawn is at
                                // 0 and b[1] does not already hold a yellow pawn.
                                if (nextRandom == 6) {
                                    // All four home pawns are offered together when they qualify.
                                    // Their runnables are posted before those of the track pawns,
                                    // so with the same 500 ms delay an automatic player brings a
                                    // pawn out first.
                                    if (y1 == 0 && buts[1] != 1) {
                                        b[81].setClickable(true);
                                        b[81].setBackgroundResource(R.drawable.figys);
                                        curAction.setText("Pick a pawn to move");

                                        // Setting click to false marks that a pawn is on offer.
                                        // This stops the turn-passing logic below from running for
                                        // this roll.
                                        click = false;
                                        handler.postDelayed(new Runnable() {
                                            @Override
                                            public void run() {
                                                // One runnable is posted for each offered pawn, so
                                                // several can be pending at once. cpc lets only the
                                                // first one that fires click, which means an
                                                // automatic player moves exactly one pawn per roll.
                                                if (cp1 == 1 && !cpc) {
                                                    b[81].performClick();
                                                    // cpc has to be set only after performClick returns.
                                                    // The nested onClick begins by setting cpc to false,
                                                    // so setting it earlier would be undone, and the
                                                    // next pending runnable for another offered pawn
                                                    // would click as well.
                                                    cpc = true;
                                                }
                                            }
                                        }, 500);
                                    }

                                    if (y2 == 0 && buts[1] != 1) {
                                        b[82].setClickable(true);
                                        b[82].setBackgroundResource(R.drawable.figys);
                                        curAction.setText("Pick a pawn to move");

                                        click = false;
                                        handler.postDelayed(new Runnable() {
                                            @Override
                                            public void run() {
                                                if (cp1 == 1 && !cpc) {
                                                    b[82].performClick();
                                                    cpc = true;
                                                }
                                            }
                                        }, 500);
                                    }

                                    if (y3 == 0 && buts[1] != 1) {
                                        b[83].setClickable(true);
                                        b[83].setBackgroundResource(R.drawable.figys);
                                        curAction.setText("Pick a pawn to move");

                                        click = false;
                                        handler.postDelayed(new Runnable() {
                                            @Override
                                            public void run() {
                                                if (cp1 == 1 && !cpc) {
                                                    b[83].performClick();
                                                    cpc = true;
                                                }
                                            }
                                        }, 500);
                                    }

                                    if (y4 == 0 && buts[1] != 1) {
                                        b[84].setClickable(true);
                                        b[84].setBackgroundResource(R.drawable.figys);
                                        curAction.setText("Pick a pawn to move");

                                        click = false;
                                        handler.postDelayed(new Runnable() {
                                            @Override
                                            public void run() {
                                                if (cp1 == 1 && !cpc) {
                                                    b[84].performClick();
                                                    cpc = true;
                                                }
                                            }
                                        }, 500);
                                    }
                                }


                                // A pawn already out is offered when three things hold. Its
                                // target, roll plus position plus brgy, must be below 45. It must
                                // also not land on another yellow pawn. Example with brgy 0: y1 =
                                // 40 and a roll of 4 gives 44 and passes, while a roll of 5 gives
                                // 45 and fails. With y1 = 5 and y2 = 8, a roll of 3 is blocked.
                                // Pawns still at 0 never collide, since any target is at least 2.
                                if (y1 > 0 && (nextRandom + y1 + brgy) < 45 && (nextRandom + y1) != y2 && (nextRandom + y1) != y3 && (nextRandom + y1) != y4) {
                                    // For player 1 the relative position is the board index
                                    // itself, both on the shared track (1..40) and in its lane
                                    // (41..44), so no remapping is needed.
                                    b[y1].setBackgroundResource(R.drawable.figys);
                                    b[y1].setClickable(true);
                                    // buts records the player number on the highlighted square, so
                                    // makniselected can later restore the plain yellow image there
                                    // and lock it.
                                    buts[y1] = 1;
                                    curAction.setText("Pick a pawn to move");
                                    click = false;
                                    // The runnable reads y1 when it fires, 500 ms later, not when
                                    // it is posted. It clicks the square y1 names at that moment.
                                    handler.postDelayed(new Runnable() {
                                        @Override
                                        public void run() {
                                            if (cp1 == 1 && !cpc) {
                                                b[y1].performClick();
                                                cpc = true;
                                            }
                                        }
                                    }, 500);
                                }

                                if (y2 > 0 && (nextRandom + y2 + brgy) < 45 && (nextRandom + y2) != y1 && (nextRandom + y2) != y3 && (nextRandom + y2) != y4) {
                                    b[y2].setBackgroundResource(R.drawable.figys);
                                    b[y2].setClickable(true);
                                    buts[y2] = 1;
                                    curAction.setText("Pick a pawn to move");
                                    click = false;
                                    handler.postDelayed(new Runnable() {
                                        @Override
                                        public void run() {
                                            if (cp1 == 1 && !cpc) {
                                                b[y2].performClick();
                                                cpc = true;
                                            }
                                        }
                                    }, 500);
                                }

                                if (y3 > 0 && (nextRandom + y3 + brgy) < 45 && (nextRandom + y3) != y1 && (nextRandom + y3) != y2 && (nextRandom + y3) != y4) {
                                    b[y3].setBackgroundResource(R.drawable.figys);
                                    b[y3].setClickable(true);
                                    buts[y3] = 1;
                                    curAction.setText("Pick a pawn to move");
                                    click = false;
                                    handler.postDelayed(new Runnable() {
                                        @Override
                                        public void run() {
                                            if (cp1 == 1 && !cpc) {
                                                b[y3].performClick();
                                                cpc = true;
                                            }
                                        }
                                    }, 500);
                                }

                                if (y4 > 0 && (nextRandom + y4 + brgy) < 45 && (nextRandom + y4) != y1 && (nextRandom + y4) != y2 && (nextRandom + y4) != y3) {
                                    b[y4].setBackgroundResource(R.drawable.figys);
                                    b[y4].setClickable(true);
                                    buts[y4] = 1;
                                    curAction.setText("Pick a pawn to move");
                                    click = false;
                                    handler.postDelayed(new Runnable() {
                                        @Override
                                        public void run() {
                                            if (cp1 == 1 && !cpc) {
                                                b[y4].performClick();
                                                cpc = true;
                                            }
                                        }
                                    }, 500);
                                }

                                // click still being true here means no pawn was offered for this
                                // roll. Every offering branch above sets it to false.
                                if (click) {
                                    // With every pawn at home, the player gets three rolls in a
                                    // row. Starting from bpy = 1, two misses raise it to 2 and 3.
                                    // The miss seen with bpy at 3 passes the turn, resets bpy to 1
                                    // and counts the pass in bppy.
                                    if (y1 == 0 && y2 == 0 && y3 == 0 && y4 == 0) {
                                        if (bpy == 3) {
                                            brkocka.setClickable(true);
                                            curpl = 2;
                                            curPlayer.setText(p2name);
                                            curPlayer.setTextColor(Color.BLUE);
                                            bpy = 1;
                                            // bppy counts turns passed this way. When it reaches
                                            // 3, player 1's next roll is forced to 6 and the
                                            // counter is cleared at roll time.
                                            bppy++;
                                            handler.postDelayed(new Runnable() {
                                                @Override
                                                public void run() {
                                                    if (cp2 == 1) {
                                                        brkocka.performClick();
                                                    }
                                                }
                                            }, 500);
                                        } else {
                                            // The same player rolls again. The automatic roll
                                            // checks cp1 rather than the next player's flag,
                                            // because curpl has not changed.
                                            bpy++;
                                            brkocka.setClickable(true);
                                            handler.postDelayed(new Runnable() {
                                                @Override
                                                public void run() {
                                                    if (cp1 == 1) {
                                                        brkocka.performClick();
                                                    }
                                                }
                                            }, 500);
                                        }
                                    } else {
                                        // At least one pawn is out but none can move with this
                                        // roll. The turn passes at once, without using the
                                        // three-roll allowance or touching bpy.
                                        brkocka.setClickable(true);
                                        curPlayer.setText(p2name);
                                        curPlayer.setTextColor(Color.BLUE);
                                        curpl = 2;
                                        handler.postDelayed(new Runnable() {
                                            @Override
                                            public void run() {
                                                if (cp2 == 1) {
                                                    brkocka.performClick();
                                                }
                                            }
                                        }, 500);
                                    }
                                } else {
                                    // A pawn was offered, so the miss counter restarts for the
                                    // next time all of this player's pawns are at home.
                                    bpy = 1;
                                }

                            } else if (curpl == 2) {


                                if (nextRandom == 6) {
                                    // Blue enters on b[11], so its home pawns are blocked while
                                    // buts[11] already holds blue.
                                    if (b1 == 0 && buts[11] != 2) {
                                        b[85].setClickable(true);
                                        b[85].setBackgroundResource(R.drawable.figbs);
                                        curAction.setText("Pick a pawn to move");

                                        click = false;
                                        handler.postDelayed(new Runnable() {
                                            @Override
                                            public void run() {
                                                if (cp2 == 1 && !cpc) {
                                                    b[85].performClick();
                                                    cpc = true;
                                                }
                                            }
                                        }, 500);
                                    }

                                    if (b2 == 0 && buts[11] != 2) {
                                        b[86].setClickable(true);
                                        b[86].setBackgroundResource(R.drawable.figbs);
                                        curAction.setText("Pick a pawn to move");

                                        click = false;
                                        handler.postDelayed(new Runnable() {
                                            @Override
                                            public void run() {
                                                if (cp2 == 1 && !cpc) {
                                                    b[86].performClick();
                                                    cpc = true;
                                                }
                                            }
                                        }, 500);
                                    }

                                    if (b3 == 0 && buts[11] != 2) {
                                        b[87].setClickable(true);
                                        b[87].setBackgroundResource(R.drawable.figbs);
                                        curAction.setText("Pick a pawn to move");

                                        click = false;
                                        handler.postDelayed(new Runnable() {
                                            @Override
                                            public void run() {
                                                if (cp2 == 1 && !cpc) {
                                                    b[87].performClick();
                                                    cpc = true;
                                                }
                                            }
                                        }, 500);
                                    }

                                    if (b4 == 0 && buts[11] != 2) {
                                        b[88].setClickable(true);
                                        b[88].setBackgroundResource(R.drawable.figbs);
                                        curAction.setText("Pick a pawn to move");

                                        click = false;
                                        handler.postDelayed(new Runnable() {
                                            @Override
                                            public void run() {
                                                if (cp2 == 1 && !cpc) {
                                                    b[88].performClick();
                                                    cpc = true;
                                                }
                                            }
                                        }, 500);
                                    }
                                }


                                if (b1 > 0 && (nextRandom + b1 + brgb) < 45 && (nextRandom + b1) != b2 && (nextRandom + b1) != b3 && (nextRandom + b1) != b4) {
                                    // Blue's relative positions are shifted onto the board. 1..30
                                    // map to b[11..40], 31..40 wrap to b[1..10], and 41..44 go to
                                    // the lane b[45..48]. Examples: b1 = 30 goes to b[40], b1 = 35
                                    // to b[5], b1 = 42 to b[46]. The same mapping must be used
                                    // wherever blue pawns are drawn or captured.
                                    if (b1 < 31) {
                                        b[b1 + 10].setBackgroundResource(R.drawable.figbs);
                                        b[b1 + 10].setClickable(true);
                                        buts[b1 + 10] = 2;
                                        handler.postDelayed(new Runnable() {
                                            @Override
                                            public void run() {
                                                if (cp2 == 1 && !cpc) {
                                                    b[b1 + 10].performClick();
                                                    cpc = true;
                                                }
                                            }
                                        }, 500);
                                    } else if (b1 > 30 && b1 < 41) {
                                        b[b1 - 30].setBackgroundResource(R.drawable.figbs);
                                        b[b1 - 30].setClickable(true);
                                        buts[b1 - 30] = 2;
                                        handler.postDelayed(new Runnable() {
                                            @Override
                                            public void run() {
                                                if (cp2 == 1 && !cpc) {
                                                    b[b1 - 30].performClick();
                                                    cpc = true;
                                                }
                                            }
                                        }, 500);
                                    } else {
                                        b[b1 + 4].setBackgroundResource(R.drawable.figbs);
                                        b[b1 + 4].setClickable(true);
                                        buts[b1 + 4] = 2;
                                        handler.postDelayed(new Runnable() {
                                            @Override
                                            public void run() {
                                                if (cp2 == 1 && !cpc) {
                                                    b[b1 + 4].performClick();
                                                    cpc = true;
                                                }
                                            }
                                        }, 500);
                                    }
                                    // These are set once after the mapping branch. Whichever
                                    // square the pawn maps to, the prompt shows and click becomes
                                    // false.
                                    curAction.setText("Pick a pawn to move");
                                    click = false;
                                }

                                if (b2 > 0 && (nextRandom + b2 + brgb) < 45 && (nextRandom + b2) != b1 && (nextRandom + b2) != b3 && (nextRandom + b2) != b4) {
                                    if (b2 < 31) {
                                        b[b2 + 10].setBackgroundResource(R.drawable.figbs);
                                        b[b2 + 10].setClickable(true);
                                        buts[b2 + 10] = 2;
                                        handler.postDelayed(new Runnable() {
                                            @Override
                                            public void run() {
                                                if (cp2 == 1 && !cpc) {
                                                    b[b2 + 10].performClick();
                                                    cpc = true;
                                                }
                                            }
                                        }, 500);
                                    } else if (b2 > 30 && b2 < 41) {
                                        b[b2 - 30].setBackgroundResource(R.drawable.figbs);
                                        b[b2 - 30].setClickable(true);
                                        buts[b2 - 30] = 2;
                                        handler.postDelayed(new Runnable() {
                                            @Override
                                            public void run() {
                                                if (cp2 == 1 && !cpc) {
                                                    b[b2 - 30].performClick();
                                                    cpc = true;
                                                }
                                            }
                                        }, 500);
                                    } else {
                                        b[b2 + 4].setBackgroundResource(R.drawable.figbs);
                                        b[b2 + 4].setClickable(true);
                                        buts[b2 + 4] = 2;
                                        handler.postDelayed(new Runnable() {
                                            @Override
                                            public void run() {
                                                if (cp2 == 1 && !cpc) {
                                                    b[b2 + 4].performClick();
                                                    cpc = true;
                                                }
                                            }
                                        }, 500);
                                    }
                                    curAction.setText("Pick a pawn to move");
                                    click = false;
                                }

                                if (b3 > 0 && (nextRandom + b3 + brgb) < 45 && (nextRandom + b3) != b1 && (nextRandom + b3) != b2 && (nextRandom + b3) != b4) {
                                    if (b3 < 31) {
                                        b[b3 + 10].setBackgroundResource(R.drawable.figbs);
                                        b[b3 + 10].setClickable(true);
                                        buts[b3 + 10] = 2;
                                        handler.postDelayed(new Runnable() {
                                            @Override
                                            public void run() {
                                                if (cp2 == 1 && !cpc) {
                                                    b[b3 + 10].performClick();
                                                    cpc = true;
                                                }
                                            }
                                        }, 500);
                                    } else if (b3 > 30 && b3 < 41) {
                                        b[b3 - 30].setBackgroundResource(R.drawable.figbs);
                                        b[b3 - 30].setClickable(true);
                                        buts[b3 - 30] = 2;
                                        handler.postDelayed(new Runnable() {
                                            @Override
                                            public void run() {
                                                if (cp2 == 1 && !cpc) {
                                                    b[b3 - 30].performClick();
                                                    cpc = true;
                                                }
                                            }
                                        }, 500);
                                    } else {
                                        b[b3 + 4].setBackgroundResource(R.drawable.figbs);
                                        b[b3 + 4].setClickable(true);
                                        buts[b3 + 4] = 2;
                                        handler.postDelayed(new Runnable() {
                                            @Override
                                            public void run() {
                                                if (cp2 == 1 && !cpc) {
                                                    b[b3 + 4].performClick();
                                                    cpc = true;
                                                }
                                            }
                                        }, 500);
                                    }
                                    curAction.setText("Pick a pawn to move");
                                    click = false;
                                }

                                if (b4 > 0 && (nextRandom + b4 + brgb) < 45 && (nextRandom + b4) != b1 && (nextRandom + b4) != b2 && (nextRandom + b4) != b3) {
                                    if (b4 < 31) {
                                        b[b4 + 10].setBackgroundResource(R.drawable.figbs);
                                        b[b4 + 10].setClickable(true);
                                        buts[b4 + 10] = 2;
                                        handler.postDelayed(new Runnable() {
                                            @Override
                                            public void run() {
                                                if (cp2 == 1 && !cpc) {
                                                    b[b4 + 10].performClick();
                                                    cpc = true;
                                                }
                                            }
                                        }, 500);
                                    } else if (b4 > 30 && b4 < 41) {
                                        b[b4 - 30].setBackgroundResource(R.drawable.figbs);
                                        b[b4 - 30].setClickable(true);
                                        buts[b4 - 30] = 2;
                                        handler.postDelayed(new Runnable() {
                                            @Override
                                            public void run() {
                                                if (cp2 == 1 && !cpc) {
                                                    b[b4 - 30].performClick();
                                                    cpc = true;
                                                }
                                            }
                                        }, 500);
                                    } else {
                                        b[b4 + 4].setBackgroundResource(R.drawable.figbs);
                                        b[b4 + 4].setClickable(true);
                                        buts[b4 + 4] = 2;
                                        handler.postDelayed(new Runnable() {
                                            @Override
                                            public void run() {
                                                if (cp2 == 1 && !cpc) {
                                                    b[b4 + 4].performClick();
                                                    cpc = true;
                                                }
                                            }
                                        }, 500);
                                    }
                                    curAction.setText("Pick a pawn to move");
                                    click = false;
                                }

                                if (click) {
                                    if (b1 == 0 && b2 == 0 && b3 == 0 && b4 == 0) {
                                        // Same three-roll rule as player 1, using bpb and bppb. On
                                        // the third miss the turn goes to player 3 in green.
                                        if (bpb == 3) {
                                            brkocka.setClickable(true);
                                            curpl = 3;
                                            curPlayer.setText(p3name);
                                            curPlayer.setTextColor(Color.GREEN);
                                            bpb = 1;
                                            bppb++;
                                            handler.postDelayed(new Runnable() {
                                                @Override
                                                public void run() {
                                                    if (cp3 == 1) {
                                                        brkocka.performClick();
                                                    }
                                                }
                                            }, 500);
                                        } else {
                                            bpb++;
                                            brkocka.setClickable(true);
                                            handler.postDelayed(new Runnable() {
                                                @Override
                                                public void run() {
                                                    // The same blue player rolls again, so the automatic
                                                    // roll checks cp2.
                                                    if (cp2 == 1) {
                                                        brkocka.performClick();
                                                    }
                                                }
                                            }, 500);
                                        }
                                    } else {
                                        // A blue pawn is out but cannot move, so the turn passes
                                        // straight to player 3.
                                        brkocka.setClickable(true);
                                        curpl = 3;
                                        curPlayer.setText(p3name);
                                        curPlayer.setTextColor(Color.GREEN);
                                        handler.postDelayed(new Runnable() {
                                            @Override
                                            public void run() {
                                                if (cp3 == 1) {
                                                    brkocka.performClick();
                                                }
                                            }
                                        }, 500);
                                    }
                                } else {
                                    // A blue pawn was offered, so bpb restarts at 1.
                                    bpb = 1;
                                }

                            } else if (curpl == 3) {


                                if (nextRandom == 6) {
                                    // Green enters on b[21], so its home pawns are blocked while
                                    // buts[21] already holds green.
                                    if (g1 == 0 && buts[21] != 3) {
                                        b[91].setClickable(true);
                                        b[91].setBackgroundResource(R.drawable.figgs);
                                        curAction.setText("Pick a pawn to move");

                                        click = false;
                                        handler.postDelayed(new Runnable() {
                                            @Override
                                            public void run() {
                                                if (cp3 == 1 && !cpc) {
                                                    b[91].performClick();
                                                    cpc = true;
                                                }
                                            }
                                        }, 500);
                                    }

                                    if (g2 == 0 && buts[21] != 3) {
                                        b[92].setClickable(true);
                                        b[92].setBackgroundResource(R.drawable.figgs);
                                        curAction.setText("Pick a pawn to move");

                                        click = false;
                                        handler.postDelayed(new Runnable() {
                                            @Override
                                            public void run() {
                                                if (cp3 == 1 && !cpc) {
                                                    b[92].performClick();
                                                    cpc = true;
                                                }
                                            }
                                        }, 500);
                                    }

                                    if (g3 == 0 && buts[21] != 3) {
                                        b[93].setClickable(true);
                                        b[93].setBackgroundResource(R.drawable.figgs);
                                        curAction.setText("Pick a pawn to move");

                                        click = false;
                                        handler.postDelayed(new Runnable() {
                                            @Override
                                            public void run() {
                                                if (cp3 == 1 && !cpc) {
                                                    b[93].performClick();
                                                    cpc = true;
                                                }
                                            }
                                        }, 500);
                                    }

                                    if (g4 == 0 && buts[21] != 3) {
                                        b[94].setClickable(true);
                                        b[94].setBackgroundResource(R.drawable.figgs);
                                        curAction.setText("Pick a pawn to move");

                                        click = false;
                                        handler.postDelayed(new Runnable() {
                                            @Override
                                            public void run() {
                                                if (cp3 == 1 && !cpc) {
                                                    b[94].performClick();
                                                    cpc = true;
                                                }
                                            }
                                        }, 500);
                                    }
                                }


                                if (g1 > 0 && (nextRandom + g1 + brgg) < 45 && (nextRandom + g1) != g2 && (nextRandom + g1) != g3 && (nextRandom + g1) != g4) {
                                    // Green's mapping: 1..20 map to b[21..40], 21..40 wrap to
                                    // b[1..20], and 41..44 go to the lane b[51..54]. Examples: g1
                                    // = 20 goes to b[40], g1 = 25 to b[5], g1 = 43 to b[53].
                                    if (g1 < 21) {
                                        b[g1 + 20].setBackgroundResource(R.drawable.figgs);
                                        b[g1 + 20].setClickable(true);
                                        buts[g1 + 20] = 3;
                                        handler.postDelayed(new Runnable() {
                                            @Override
                                            public void run() {
                                                if (cp3 == 1 && !cpc) {
                                                    b[g1 + 20].performClick();
                                                    cpc = true;
                                                }
                                            }
                                        }, 500);
                                    } else if (g1 > 20 && g1 < 41) {
                                        b[g1 - 20].setBackgroundResource(R.drawable.figgs);
                                        b[g1 - 20].setClickable(true);
                                        buts[g1 - 20] = 3;
                                        handler.postDelayed(new Runnable() {
                                            @Override
                                            public void run() {
                                                if (cp3 == 1 && !cpc) {
                                                    b[g1 - 20].performClick();
                                                    cpc = true;
                                                }
                                            }
                                        }, 500);
                                    } else {
                                        b[g1 + 10].setBackgroundResource(R.drawable.figgs);
                                        b[g1 + 10].setClickable(true);
                                        buts[g1 + 10] = 3;
                                        handler.postDelayed(new Runnable() {
                                            @Override
                                            public void run() {
                                                if (cp3 == 1 && !cpc) {
                                                    b[g1 + 10].performClick();
                                                    cpc = true;
                                                }
                                            }
                                        }, 500);
                                    }
                                    curAction.setText("Pick a pawn to move");
                                    click = false;
                                }

                                if (g2 > 0 && (nextRandom + g2 + brgg) < 45 && (nextRandom + g2) != g1 && (nextRandom + g2) != g3 && (nextRandom + g2) != g4) {
                                    if (g2 < 21) {
                                        b[g2 + 20].setBackgroundResource(R.drawable.figgs);
                                        b[g2 + 20].setClickable(true);
                                        buts[g2 + 20] = 3;
                                        handler.postDelayed(new Runnable() {
                                            @Override
                                            public void run() {
                                                if (cp3 == 1 && !cpc) {
                                                    b[g2 + 20].performClick();
                                                    cpc = true;
                                                }
                                            }
                                        }, 500);
                                    } else if (g2 > 20 && g2 < 41) {
                                        b[g2 - 20].setBackgroundResource(R.drawable.figgs);
                                        b[g2 - 20].setClickable(true);
                                        buts[g2 - 20] = 3;
                                        handler.postDelayed(new Runnable() {
                                            @Override
                                            public void run() {
                                                if (cp3 == 1 && !cpc) {
                                                    b[g2 - 20].performClick();
                                                    cpc = true;
                                                }
                                            }
                                        }, 500);
                                    } else {
                                        b[g2 + 10].setBackgroundResource(R.drawable.figgs);
                                        b[g2 + 10].setClickable(true);
                                        buts[g2 + 10] = 3;
                                        handler.postDelayed(new Runnable() {
                                            @Override
                                            public void run() {
                                                if (cp3 == 1 && !cpc) {
                                                    b[g2 + 10].performClick();
                                                    cpc = true;
                                                }
                                            }
                                        }, 500);
                                    }
                                    curAction.setText("Pick a pawn to move");
                                    click = false;
                                }

                                if (g3 > 0 && (nextRandom + g3 + brgg) < 45 && (nextRandom + g3) != g1 && (nextRandom + g3) != g2 && (nextRandom + g3) != g4) {
                                    if (g3 < 21) {
                                        b[g3 + 20].setBackgroundResource(R.drawable.figgs);
                                        b[g3 + 20].setClickable(true);
                                        buts[g3 + 20] = 3;
                                        handler.postDelayed(new Runnable() {
                                            @Override
                                            public void run() {
                                                if (cp3 == 1 && !cpc) {
                                                    b[g3 + 20].performClick();
                                                    cpc = true;
                                                }
                                            }
                                        }, 500);
                                    } else if (g3 > 20 && g3 < 41) {
                                        b[g3 - 20].setBackgroundResource(R.drawable.figgs);
                                        b[g3 - 20].setClickable(true);
                                        buts[g3 - 20] = 3;
                                        handler.postDelayed(new Runnable() {
                                            @Override
                                            public void run() {
                                                if (cp3 == 1 && !cpc) {
                                                    b[g3 - 20].performClick();
                                                    cpc = true;
                                                }
                                            }
                                        }, 500);
                                    } else {
                                        b[g3 + 10].setBackgroundResource(R.drawable.figgs);
                                        b[g3 + 10].setClickable(true);
                                        buts[g3 + 10] = 3;
                                        handler.postDelayed(new Runnable() {
                                            @Override
                                            public void run() {
                                                if (cp3 == 1 && !cpc) {
                                                    b[g3 + 10].performClick();
                                                    cpc = true;
                                                }
                                            }
                                        }, 500);
                                    }
                                    curAction.setText("Pick a pawn to move");
                                    click = false;
                                }

                                if (g4 > 0 && (nextRandom + g4 + brgg) < 45 && (nextRandom + g4) != g1 && (nextRandom + g4) != g2 && (nextRandom + g4) != g3) {
                                    if (g4 < 21) {
                                        b[g4 + 20].setBackgroundResource(R.drawable.figgs);
                                        b[g4 + 20].setClickable(true);
                                        buts[g4 + 20] = 3;
                                        handler.postDelayed(new Runnable() {
                                            @Override
                                            public void run() {
                                                if (cp3 == 1 && !cpc) {
                                                    b[g4 + 20].performClick();
                                                    cpc = true;
                                                }
                                            }
                                        }, 500);
                                    } else if (g4 > 20 && g4 < 41) {
                                        b[g4 - 20].setBackgroundResource(R.drawable.figgs);
                                        b[g4 - 20].setClickable(true);
                                        buts[g4 - 20] = 3;
                                        handler.postDelayed(new Runnable() {
                                            @Override
                                            public void run() {
                                                if (cp3 == 1 && !cpc) {
                                                    b[g4 - 20].performClick();
                                                    cpc = true;
                                                }
                                            }
                                        }, 500);
                                    } else {
                                        b[g4 + 10].setBackgroundResource(R.drawable.figgs);
                                        b[g4 + 10].setClickable(true);
                                        buts[g4 + 10] = 3;
                                        handler.postDelayed(new Runnable() {
                                            @Override
                                            public void run() {
                                                if (cp3 == 1 && !cpc) {
                                                    b[g4 + 10].performClick();
                                                    cpc = true;
                                                }
                                            }
                                        }, 500);
                                    }
                                    curAction.setText("Pick a pawn to move");
                                    click = false;
                                }

                                if (click) {
                                    if (g1 == 0 && g2 == 0 && g3 == 0 && g4 == 0) {
                                        // Same three-roll rule, using bpg and bppg. On the third
                                        // miss the turn goes to player 4 in magenta.
                                        if (bpg == 3) {
                                            brkocka.setClickable(true);
                                            curpl = 4;
                                            curPlayer.setText(p4name);
                                            curPlayer.setTextColor(Color.MAGENTA);
                                            bpg = 1;
                                            bppg++;
                                            handler.postDelayed(new Runnable() {
                                                @Override
                                                public void run() {
                                                    if (cp4 == 1) {
                                                        brkocka.performClick();
                                                    }
                                                }
                                            }, 500);
                                        } else {
                                            bpg++;
                                            brkocka.setClickable(true);
                                            handler.postDelayed(new Runnable() {
                                                @Override
                                                public void run() {
                                                    if (cp3 == 1) {
                                                        brkocka.performClick();
                                                    }
                                                }
                                            }, 500);
                                        }
                                    } else {
                                        // A green pawn is out but cannot move, so the turn passes
                                        // straight to player 4.
                                        brkocka.setClickable(true);
                                        curpl = 4;
                                        curPlayer.setText(p4name);
                                        curPlayer.setTextColor(Color.MAGENTA);
                                        handler.postDelayed(new Runnable() {
                                            @Override
                                            public void run() {
                                                if (cp4 == 1) {
                                                    brkocka.performClick();
                                                }
                                            }
                                        }, 500);
                                    }
                                } else {
                                    bpg = 1;
                                }

                            } else if (curpl == 4) {


                                if (nextRandom == 6) {
                                    // Purple enters on b[31], so its home pawns are blocked while
                                    // buts[31] already holds purple.
                                    if (p1 == 0 && buts[31] != 4) {
                                        b[95].setClickable(true);
                                        b[95].setBackgroundResource(R.drawable.figps);
                                        curAction.setText("Pick a pawn to move");

                                        click = false;
                                        handler.postDelayed(new Runnable() {
                                            @Override
                                            public void run() {
                                                if (cp4 == 1 && !cpc) {
                                                    b[95].performClick();
                                                    cpc = true;
                                                }
                                            }
                                        }, 500);
                                    }

                                    if (p2 == 0 && buts[31] != 4) {
                                        b[96].setClickable(true);
                                        b[96].setBackgroundResource(R.drawable.figps);
                                        curAction.setText("Pick a pawn to move");

                                        click = false;
                                        handler.postDelayed(new Runnable() {
                                            @Override
                                            public void run() {
                                                if (cp4 == 1 && !cpc) {
                                                    b[96].performClick();
                                                    cpc = true;
                                                }
                                            }
                                        }, 500);
                                    }

                                    if (p3 == 0 && buts[31] != 4) {
                                        b[97].setClickable(true);
                                        b[97].setBackgroundResource(R.drawable.figps);
                                        curAction.setText("Pick a pawn to move");

                                        click = false;
                                        handler.postDelayed(new Runnable() {
                                            @Override
                                            public void run() {
                                                if (cp4 == 1 && !cpc) {
                                                    b[97].performClick();
                                                    cpc = true;
                                                }
                                            }
                                        }, 500);
                                    }


                                    if (p4 == 0 && buts[31] != 4) {
                                        b[98].setClickable(true);
                                        b[98].setBackgroundResource(R.drawable.figps);
                                        curAction.setText("Pick a pawn to move");

                                        click = false;
                                        handler.postDelayed(new Runnable() {
                                            @Override
                                            public void run() {
                                                if (cp4 == 1 && !cpc) {
                                                    b[98].performClick();
                                                    cpc = true;
                                                }
                                            }
                                        }, 500);
                                    }
                                }


                                if (p1 > 0 && (nextRandom + p1 + brgp) < 45 && (nextRandom + p1) != p2 && (nextRandom + p1) != p3 && (nextRandom + p1) != p4) {
                                    // Purple's mapping: 1..10 map to b[31..40], 11..40 wrap to
                                    // b[1..30], and 41..44 go to the lane b[55..58]. Examples: p1
                                    // = 10 goes to b[40], p1 = 12 to b[2], p1 = 44 to b[58].
                                    if (p1 < 11) {
                                        b[p1 + 30].setBackgroundResource(R.drawable.figps);
                                        b[p1 + 30].setClickable(true);
                                        buts[p1 + 30] = 4;
                                        handler.postDelayed(new Runnable() {
                                            @Override
                                            public void run() {
                                                if (cp4 == 1 && !cpc) {
                                                    b[p1 + 30].performClick();
                                                    cpc = true;
                                                }
                                            }
                                        }, 500);
                                    } else if (p1 > 10 && p1 < 41) {
                                        b[p1 - 10].setBackgroundResource(R.drawable.figps);
                                        b[p1 - 10].setClickable(true);
                                        buts[p1 - 10] = 4;
                                        handler.postDelayed(new Runnable() {
                                            @Override
                                            public void run() {
                                                if (cp4 == 1 && !cpc) {
                                                    b[p1 - 10].performClick();
                                                    cpc = true;
                                                }
                                            }
                                        }, 500);
                                    } else {
                                        b[p1 + 14].setBackgroundResource(R.drawable.figps);
                                        b[p1 + 14].setClickable(true);
                                        buts[p1 + 14] = 4;
                                        handler.postDelayed(new Runnable() {
                                            @Override
                                            public void run() {
                                                if (cp4 == 1 && !cpc) {
                                                    b[p1 + 14].performClick();
                                                    cpc = true;
                                                }
                                            }
                                        }, 500);
                                    }
                                    curAction.setText("Pick a pawn to move");
                                    click = false;
                                }

                                if (p2 > 0 && (nextRandom + p2 + brgp) < 45 && (nextRandom + p2) != p1 && (nextRandom + p2) != p3 && (nextRandom + p2) != p4) {
                                    if (p2 < 11) {
                                        b[p2 + 30].setBackgroundResource(R.drawable.figps);
                                        b[p2 + 30].setClickable(true);
                                        buts[p2 + 30] = 4;
                                        handler.postDelayed(new Runnable() {
                                            @Override
                                            public void run() {
                                                if (cp4 == 1 && !cpc) {
                                                    b[p2 + 30].performClick();
                                                    cpc = true;
                                                }
                                            }
                                        }, 500);
                                    } else if (p2 > 10 && p2 < 41) {
                                        b[p2 - 10].setBackgroundResource(R.drawable.figps);
                                        b[p2 - 10].setClickable(true);
                                        buts[p2 - 10] = 4;
                                        handler.postDelayed(new Runnable() {
                                            @Override
                                            public void run() {
                                                if (cp4 == 1 && !cpc) {
                                                    b[p2 - 10].performClick();
                                                    cpc = true;
                                                }
                                            }
                                        }, 500);
                                    } else {
                                        b[p2 + 14].setBackgroundResource(R.drawable.figps);
                                        b[p2 + 14].setClickable(true);
                                        buts[p2 + 14] = 4;
                                        handler.postDelayed(new Runnable() {
                                            @Override
                                            public void run() {
                                                if (cp4 == 1 && !cpc) {
                                                    b[p2 + 14].performClick();
                                                    cpc = true;
                                                }
                                            }
                                        }, 500);
                                    }
                                    curAction.setText("Pick a pawn to move");
                                    click = false;
                                }

                                if (p3 > 0 && (nextRandom + p3 + brgp) < 45 && (nextRandom + p3) != p1 && (nextRandom + p3) != p2 && (nextRandom + p3) != p4) {
                                    if (p3 < 11) {
                                        b[p3 + 30].setBackgroundResource(R.drawable.figps);
                                        b[p3 + 30].setClickable(true);
                                        buts[p3 + 30] = 4;
                                        handler.postDelayed(new Runnable() {
                                            @Override
                                            public void run() {
                                                if (cp4 == 1 && !cpc) {
                                                    b[p3 + 30].performClick();
                                                    cpc = true;
                                                }
                                            }
                                        }, 500);
                                    } else if (p3 > 10 && p3 < 41) {
                                        b[p3 - 10].setBackgroundResource(R.drawable.figps);
                                        b[p3 - 10].setClickable(true);
                                        buts[p3 - 10] = 4;
                                        handler.postDelayed(new Runnable() {
                                            @Override
                                            public void run() {
                                                if (cp4 == 1 && !cpc) {
                                                    b[p3 - 10].performClick();
                                                    cpc = true;
                                                }
                                            }
                                        }, 500);
                                    } else {
                                        b[p3 + 14].setBackgroundResource(R.drawable.figps);
                                        b[p3 + 14].setClickable(true);
                                        buts[p3 + 14] = 4;
                                        handler.postDelayed(new Runnable() {
                                            @Override
                                            public void run() {
                                                if (cp4 == 1 && !cpc) {
                                                    b[p3 + 14].performClick();
                                                    cpc = true;
                                                }
                                            }
                                        }, 500);
                                    }
                                    curAction.setText("Pick a pawn to move");
                                    click = false;
                                }

                                if (p4 > 0 && (nextRandom + p4 + brgp) < 45 && (nextRandom + p4) != p1 && (nextRandom + p4) != p2 && (nextRandom + p4) != p3) {
                                    if (p4 < 11) {
                                        b[p4 + 30].setBackgroundResource(R.drawable.figps);
                                        b[p4 + 30].setClickable(true);
                                        buts[p4 + 30] = 4;
                                        handler.postDelayed(new Runnable() {
                                            @Override
                                            public void run() {
                                                if (cp4 == 1 && !cpc) {
                                                    b[p4 + 30].performClick();
                                                    cpc = true;
                                                }
                                            }
                                        }, 500);
                                    } else if (p4 > 10 && p4 < 41) {
                                        b[p4 - 10].setBackgroundResource(R.drawable.figps);
                                        b[p4 - 10].setClickable(true);
                                        buts[p4 - 10] = 4;
                                        handler.postDelayed(new Runnable() {
                                            @Override
                                            public void run() {
                                                if (cp4 == 1 && !cpc) {
                                                    b[p4 - 10].performClick();
                                                    cpc = true;
                                                }
                                            }
                                        }, 500);
                                    } else {
                                        b[p4 + 14].setBackgroundResource(R.drawable.figps);
                                        b[p4 + 14].setClickable(true);
                                        buts[p4 + 14] = 4;
                                        handler.postDelayed(new Runnable() {
                                            @Override
                                            public void run() {
                                                if (cp4 == 1 && !cpc) {
                                                    b[p4 + 14].performClick();
                                                    cpc = true;
                                                }
                                            }
                                        }, 500);
                                    }
                                    curAction.setText("Pick a pawn to move");
                                    click = false;
                                }

                                if (click) {
                                    if (p1 == 0 && p2 == 0 && p3 == 0 && p4 == 0) {
                                        // Same three-roll rule, using bpp and bppp. On the third
                                        // miss the turn wraps back to player 1 in yellow, closing
                                        // the order 1, 2, 3, 4.
                                        if (bpp == 3) {
                                            brkocka.setClickable(true);
                                            curpl = 1;
                                            curPlayer.setText(p1name);
                                            curPlayer.setTextColor(Color.YELLOW);
                                            bpp = 1;
                                            bppp++;
                                            handler.postDelayed(new Runnable() {
                                                @Override
                                                public void run() {
                                                    if (cp1 == 1) {
                                                        brkocka.performClick();
                                                    }
                                                }
                                            }, 500);
                                        } else {
                                            bpp++;
                                            brkocka.setClickable(true);
                                            handler.postDelayed(new Runnable() {
                                                @Override
                                                public void run() {
                                                    if (cp4 == 1) {
                                                        brkocka.performClick();
                                                    }
                                                }
                                            }, 500);
                                        }
                                    } else {
                                        // A purple pawn is out but cannot move, so the turn wraps
                                        // back to player 1.
                                        brkocka.setClickable(true);
                                        curpl = 1;
                                        curPlayer.setText(p1name);
                                        curPlayer.setTextColor(Color.YELLOW);
                                        handler.postDelayed(new Runnable() {
                                            @Override
                                            public void run() {
                                                if (cp1 == 1) {
                                                    brkocka.performClick();
                                                }
                                            }
                                        }, 500);
                                    }
                                } else {
                                    bpp = 1;
                                }

                            }
                        }
                    }, 1500);
                    break;
                }
            }


            // Every click other than the dice is a pawn choice. makniselected runs first so that
            // all the other offered pawns lose their highlight and become unclickable before the
            // chosen one is handled.
            if (v.getId() != brkocka.getId()) {

                makniselected();

                // b[81..84] are player 1's home buttons. Clicking one brings that pawn out to
                // relative position 1, which for yellow is board square b[1].
                for (int i = 1; i < 5; i++) {
                    if (v == b[i + 80]) {
                        if (i == 1) {
                            // Relative position 1 is the entry square for every colour. Only the
                            // board square it maps to differs.
                            y1 = 1;
                        }
                        if (i == 2) {
                            y2 = 1;
                        }
                        if (i == 3) {
                            y3 = 1;
                        }
                        if (i == 4) {
                            y4 = 1;
                        }

                        // Entering captures. Whatever other colour stands on b[1] is sent home.
                        // Blue's relative 31, green's 21 and purple's 11 all map to b[1], so only
                        // pawns at those values go back to 0 and get their home buttons shown and
                        // clickable again.
                        if (buts[1] == 2) {
                            if (b1 == 31) {
                                b1 = 0;
                                b[85].setVisibility(View.VISIBLE);
                                b[85].setClickable(true);
                            }

                            if (b2 == 31) {
                                b2 = 0;
                                b[86].setVisibility(View.VISIBLE);
                                b[86].setClickable(true);
                            }

                            if (b3 == 31) {
                                b3 = 0;
                                b[87].setVisibility(View.VISIBLE);
                                b[87].setClickable(true);
                            }

                            if (b4 == 31) {
                                b4 = 0;
                                b[88].setVisibility(View.VISIBLE);
                                b[88].setClickable(true);
                            }

                            // The toast is shown whenever buts[1] held another player's number,
                            // whether or not one of that player's pawns matched.
                            Toast t = Toast.makeText(this, ":(", Toast.LENGTH_SHORT);
                            t.setGravity(Gravity.BOTTOM, 0, 209);
                            t.show();
                        } else if (buts[1] == 3) {
                            if (g1 == 21) {
                                g1 = 0;
                                b[91].setVisibility(View.VISIBLE);
                                b[91].setClickable(true);
                            }

                            if (g2 == 21) {
                                g2 = 0;
                                b[92].setVisibility(View.VISIBLE);
                                b[92].setClickable(true);
                            }

                            if (g3 == 21) {
                                g3 = 0;
                                b[93].setVisibility(View.VISIBLE);
                                b[93].setClickable(true);
                            }

                            if (g4 == 21) {
                                g4 = 0;
                                b[94].setVisibility(View.VISIBLE);
                                b[94].setClickable(true);
                            }

                            Toast t = Toast.makeText(this, ":(", Toast.LENGTH_SHORT);
                            t.setGravity(Gravity.BOTTOM, 0, 209);
                            t.show();
                        } else if (buts[1] == 4) {
                            if (p1 == 11) {
                                p1 = 0;
                                b[95].setVisibility(View.VISIBLE);
                                b[95].setClickable(true);
                            }

                            if (p2 == 11) {
                                p2 = 0;
                                b[96].setVisibility(View.VISIBLE);
                                b[96].setClickable(true);
                            }

                            if (p3 == 11) {
                                p3 = 0;
                                b[97].setVisibility(View.VISIBLE);
                                b[97].setClickable(true);
                            }

                            if (p4 == 11) {
                                p4 = 0;
                                b[98].setVisibility(View.VISIBLE);
                                b[98].setClickable(true);
                            }

                            Toast t = Toast.makeText(this, ":(", Toast.LENGTH_SHORT);
                            t.setGravity(Gravity.BOTTOM, 0, 209);
                            t.show();
                        }

                        // b[1] is redrawn and buts[1] set to 1 only after the capture check. That
                        // check reads the previous occupant from buts[1], so reversing the order
                        // would hide the pawn to be captured.
                        b[1].setBackgroundResource(R.drawable.figy);
                        b[1].setVisibility(View.VISIBLE);
                        b[1].setClickable(false);
                        buts[1] = 1;
                        // The home button is hidden and locked because its pawn now stands on
                        // b[1].
                        b[i + 80].setVisibility(View.INVISIBLE);
                        b[i + 80].setClickable(false);
                        // After bringing a pawn out, the same player throws again, since curpl is
                        // left unchanged.
                        curAction.setText("Throw the dice!");
                        brkocka.setClickable(true);

                        // When player 1 is automatic, the extra roll after entering is issued 500
                        // ms later.
                        handler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                if (cp1 == 1) {
                                    brkocka.performClick();
                                }
                            }
                        }, 500);
                    }

                }

                for (int j = 1; j < 5; j++) {
                    if (v == b[j + 84]) {
                        if (j == 1) {
                            b1 = 1;
                        }
                        if (j == 2) {
                            b2 = 1;
                        }
                        if (j == 3) {
                            b3 = 1;
                        }
                        if (j == 4) {
                            b4 = 1;
                        }


                        // Blue enters on b[11]. Yellow's 11, green's 31 and purple's 21 all map
                        // there, so those pawns are the ones sent home.
                        if (buts[11] == 1) {
                            if (y1 == 11) {
                                y1 = 0;
                                b[81].setVisibility(View.VISIBLE);
                                b[81].setClickable(true);
                            }

                            if (y2 == 11) {
                                y2 = 0;
                                b[82].setVisibility(View.VISIBLE);
                                b[82].setClickable(true);
                            }

                            if (y3 == 11) {
                                y3 = 0;
                                b[83].setVisibility(View.VISIBLE);
                                b[83].setClickable(true);
                            }

                            if (y4 == 11) {
                                y4 = 0;
                                b[84].setVisibility(View.VISIBLE);
                                b[84].setClickable(true);
                            }

                            Toast t = Toast.makeText(this, ":(", Toast.LENGTH_SHORT);
                            t.setGravity(Gravity.BOTTOM, 0, 209);
                            t.show();
                        } else if (buts[11] == 3) {
                            if (g1 == 31) {
                                g1 = 0;
                                b[91].setVisibility(View.VISIBLE);
                                b[91].setClickable(true);
                            }

                            if (g2 == 31) {
                                g2 = 0;
                                b[92].setVisibility(View.VISIBLE);
                                b[92].setClickable(true);
                            }

                            if (g3 == 31) {
                                g3 = 0;
                                b[93].setVisibility(View.VISIBLE);
                                b[93].setClickable(true);
                            }

                            if (g4 == 31) {
                                g4 = 0;
                                b[94].setVisibility(View.VISIBLE);
                                b[94].setClickable(true);
                            }

                            Toast t = Toast.makeText(this, ":(", Toast.LENGTH_SHORT);
                            t.setGravity(Gravity.BOTTOM, 0, 209);
                            t.show();
                        } else if (buts[11] == 4) {
                            if (p1 == 21) {
                                p1 = 0;
                                b[95].setVisibility(View.VISIBLE);
                                b[95].setClickable(true);
                            }

                            if (p2 == 21) {
                                p2 = 0;
                                b[96].setVisibility(View.VISIBLE);
                                b[96].setClickable(true);
                            }

                            if (p3 == 21) {
                                p3 = 0;
                                b[97].setVisibility(View.VISIBLE);
                                b[97].setClickable(true);
                            }

                            if (p4 == 21) {
                                p4 = 0;
                                b[98].setVisibility(View.VISIBLE);
                                b[98].setClickable(true);
                            }

                            Toast t = Toast.makeText(this, ":(", Toast.LENGTH_SHORT);
                            t.setGravity(Gravity.BOTTOM, 0, 209);
                            t.show();
                        }

                        b[11].setBackgroundResource(R.drawable.figb);
                        b[11].setVisibility(View.VISIBLE);
                        b[11].setClickable(false);
                        // buts[11] is written after the capture check, which still needs the
                        // previous occupant.
                        buts[11] = 2;
                        b[j + 84].setVisibility(View.INVISIBLE);
                        b[j + 84].setClickable(false);
                        curAction.setText("Throw the dice!");
                        brkocka.setClickable(true);

                        handler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                if (cp2 == 1) {
                                    brkocka.performClick();
                                }
                            }
                        }, 500);
                    }

                }

                for (int j = 1; j < 5; j++) {
                    if (v == b[j + 90]) {
                        if (j == 1) {
                            g1 = 1;
                        }
                        if (j == 2) {
                            g2 = 1;
                        }
                        if (j == 3) {
                            g3 = 1;
                        }
                        if (j == 4) {
                            g4 = 1;
                        }


                        // Green enters on b[21]. Yellow's 21, blue's 11 and purple's 31 all map
                        // there.
                        if (buts[21] == 1) {
                            if (y1 == 21) {
                                y1 = 0;
                                b[81].setVisibility(View.VISIBLE);
                                b[81].setClickable(true);
                            }

                            if (y2 == 21) {
                                y2 = 0;
                                b[82].setVisibility(View.VISIBLE);
                                b[82].setClickable(true);
                            }

                            if (y3 == 21) {
                                y3 = 0;
                                b[83].setVisibility(View.VISIBLE);
                                b[83].setClickable(true);
                            }

                            if (y4 == 21) {
                                y4 = 0;
                                b[84].setVisibility(View.VISIBLE);
                                b[84].setClickable(true);
                            }

                            Toast t = Toast.makeText(this, ":(", Toast.LENGTH_SHORT);
                            t.setGravity(Gravity.BOTTOM, 0, 209);
                            t.show();
                        } else if (buts[21] == 2) {
                            if (b1 == 11) {
                                b1 = 0;
                                b[85].setVisibility(View.VISIBLE);
                                b[85].setClickable(true);
                            }

                            if (b2 == 11) {
                                b2 = 0;
                                b[86].setVisibility(View.VISIBLE);
                                b[86].setClickable(true);
                            }

                            if (b3 == 11) {
                                b3 = 0;
                                b[87].setVisibility(View.VISIBLE);
                                b[87].setClickable(true);
                            }

                            if (b4 == 11) {
                                b4 = 0;
                                b[88].setVisibility(View.VISIBLE);
                                b[88].setClickable(true);
                            }

                            Toast t = Toast.makeText(this, ":(", Toast.LENGTH_SHORT);
                            t.setGravity(Gravity.BOTTOM, 0, 209);
                            t.show();
                        } else if (buts[21] == 4) {
                            if (p1 == 31) {
                                p1 = 0;
                                b[95].setVisibility(View.VISIBLE);
                                b[95].setClickable(true);
                            }

                            if (p2 == 31) {
                                p2 = 0;
                                b[96].setVisibility(View.VISIBLE);
                                b[96].setClickable(true);
                            }

                            if (p3 == 31) {
                                p3 = 0;
                                b[97].setVisibility(View.VISIBLE);
                                b[97].setClickable(true);
                            }

                            if (p4 == 31) {
                                p4 = 0;
                                b[98].setVisibility(View.VISIBLE);
                                b[98].setClickable(true);
                            }

                            Toast t = Toast.makeText(this, ":(", Toast.LENGTH_SHORT);
                            t.setGravity(Gravity.BOTTOM, 0, 209);
                            t.show();
                        }

                        b[21].setBackgroundResource(R.drawable.figg);
                        b[21].setVisibility(View.VISIBLE);
                        b[21].setClickable(false);
                        // buts[21] is written after the capture check, which still needs the
                        // previous occupant.
                        buts[21] = 3;
                        b[j + 90].setVisibility(View.INVISIBLE);
                        b[j + 90].setClickable(false);
                        curAction.setText("Throw the dice!");
                        brkocka.setClickable(true);

                        handler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                if (cp3 == 1) {
                                    brkocka.performClick();
                                }
                            }
                        }, 500);
                    }

                }

                for (int j = 1; j < 5; j++) {
                    if (v == b[j + 94]) {
                        if (j == 1) {
                            p1 = 1;
                        }
                        if (j == 2) {
                            p2 = 1;
                        }
                        if (j == 3) {
                            p3 = 1;
                        }
                        if (j == 4) {
                            p4 = 1;
                        }


                        // Purple enters on b[31]. Yellow's 31, blue's 21 and green's 11 all map
                        // there.
                        if (buts[31] == 1) {
                            if (y1 == 31) {
                                y1 = 0;
                                b[81].setVisibility(View.VISIBLE);
                                b[81].setClickable(true);
                            }

                            if (y2 == 31) {
                                y2 = 0;
                                b[82].setVisibility(View.VISIBLE);
                                b[82].setClickable(true);
                            }

                            if (y3 == 31) {
                                y3 = 0;
                                b[83].setVisibility(View.VISIBLE);
                                b[83].setClickable(true);
                            }

                            if (y4 == 31) {
                                y4 = 0;
                                b[84].setVisibility(View.VISIBLE);
                                b[84].setClickable(true);
                            }

                            Toast t = Toast.makeText(this, ":(", Toast.LENGTH_SHORT);
                            t.setGravity(Gravity.BOTTOM, 0, 209);
                            t.show();
                        } else if (buts[31] == 2) {
                            if (b1 == 21) {
                                b1 = 0;
                                b[85].setVisibility(View.VISIBLE);
                                b[85].setClickable(true);
                            }

                            if (b2 == 21) {
                                b2 = 0;
                                b[86].setVisibility(View.VISIBLE);
                                b[86].setClickable(true);
                            }

                            if (b3 == 21) {
                                b3 = 0;
                                b[87].setVisibility(View.VISIBLE);
                                b[87].setClickable(true);
                            }

                            if (b4 == 21) {
                                b4 = 0;
                                b[88].setVisibility(View.VISIBLE);
                                b[88].setClickable(true);
                            }

                            Toast t = Toast.makeText(this, ":(", Toast.LENGTH_SHORT);
                            t.setGravity(Gravity.BOTTOM, 0, 209);
                            t.show();
                        } else if (buts[31] == 3) {
                            if (g1 == 11) {
                                g1 = 0;
                                b[91].setVisibility(View.VISIBLE);
                                b[91].setClickable(true);
                            }

                            if (g2 == 11) {
                                g2 = 0;
                                b[92].setVisibility(View.VISIBLE);
                                b[92].setClickable(true);
                            }

                            if (g3 == 11) {
                                g3 = 0;
                                b[93].setVisibility(View.VISIBLE);
                                b[93].setClickable(true);
                            }

                            if (g4 == 11) {
                                g4 = 0;
                                b[94].setVisibility(View.VISIBLE);
                                b[94].setClickable(true);
                            }

                            Toast t = Toast.makeText(this, ":(", Toast.LENGTH_SHORT);
                            t.setGravity(Gravity.BOTTOM, 0, 209);
                            t.show();
                        }

                        b[31].setBackgroundResource(R.drawable.figp);
                        b[31].setVisibility(View.VISIBLE);
                        b[31].setClickable(false);
                        // buts[31] is written after the capture check, which still needs the
                        // previous occupant.
                        buts[31] = 4;
                        b[j + 94].setVisibility(View.INVISIBLE);
                        b[j + 94].setClickable(false);
                        curAction.setText("Throw the dice!");
                        brkocka.setClickable(true);

                        handler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                if (cp4 == 1) {
                                    brkocka.performClick();
                                }
                            }
                        }, 500);
                    }

                }


                // Any other clicked square is a pawn on the track or in a lane. pomakni receives
                // the stored roll and the square index.
                for (int j = 1; j < 49; j++) {
                    if (v == b[j]) {
                        pomakni(nextRandom, j);
                        makniselected();
                    }
                }
                // Indices 49 and 50 are skipped. The lanes are 41..48 and 51..58, matching the
                // mappings used when offering pawns.
                for (int j = 51; j < 59; j++) {
                    if (v == b[j]) {
                        pomakni(nextRandom, j);
                        makniselected();

                    }
                }
            }
        }
    }

    // Restores the normal pawn images and makes the highlighted pawns unclickable again.
    public void makniselected() {
        // Squares 1..40 are shared by all colours, so each colour is checked over the whole range.
        // The image is chosen by the player number in buts: 1 gives figy, 2 figb, 3 figg, 4 figp.
        for (int j = 1; j < 41; j++) {
            if (buts[j] == 1) {
                b[j].setBackgroundResource(R.drawable.figy);
                b[j].setClickable(false);
            }
        }

        for (int j = 1; j < 41; j++) {
            if (buts[j] == 2) {
                b[j].setBackgroundResource(R.drawable.figb);
                b[j].setClickable(false);
            }
        }

        for (int j = 1; j < 41; j++) {
            if (buts[j] == 3) {
                b[j].setBackgroundResource(R.drawable.figg);
                b[j].setClickable(false);
            }
        }

        for (int j = 1; j < 41; j++) {
            if (buts[j] == 4) {
                b[j].setBackgroundResource(R.drawable.figp);
                b[j].setClickable(false);
            }
        }

        // Lane squares are checked only for their own colour: yellow 41..44, blue 45..48, green
        // 51..54, purple 55..58.
        for (int j = 41; j < 45; j++) {
            if (buts[j] == 1) {
                b[j].setBackgroundResource(R.drawable.figy);
                b[j].setClickable(false);
            }
        }

        for (int j = 45; j < 49; j++) {
            if (buts[j] == 2) {
                b[j].setBackgroundResource(R.drawable.figb);
                b[j].setClickable(false);
            }
        }

        for (int j = 51; j < 55; j++) {
            if (buts[j] == 3) {
                b[j].setBackgroundResource(R.drawable.figg);
                b[j].setClickable(false);
            }
        }

        for (int j = 55; j < 59; j++) {
            if (buts[j] == 4) {
                b[j].setBackgroundResource(R.drawable.figp);
                b[j].setClickable(false);
            }
        }
        // Home buttons have no buts entry, so a highlighted one is recognised by being clickable.
        // It gets its plain image back and is locked.
        for (int j = 81; j < 85; j++) {
            if (b[j].isClickable()) {
                b[j].setBackgroundResource(R.drawable.figy);
                b[j].setClickable(false);
            }
        }

        for (int j = 85; j < 89; j++) {
            if (b[j].isClickable()) {
                b[j].setBackgroundResource(R.drawable.figb);
                b[j].setClickable(false);
            }
        }

        for (int j = 91; j < 95; j++) {
            if (b[j].isClickable()) {
                b[j].setBackgroundResource(R.drawable.figg);
                b[j].setClickable(false);
            }
        }

        for (int j = 95; j < 99; j++) {
            if (b[j].isClickable()) {
                b[j].setBackgroundResource(R.drawable.figp);
                b[j].setClickable(false);
            }
        }

    }
}
