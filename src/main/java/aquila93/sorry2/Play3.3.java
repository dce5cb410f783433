package aquila93.sorry2;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import com.pollfish.constants.Position;
import com.pollfish.main.PollFish;

/**
 * Three-player board screen: player 1 is yellow, player 2 blue, player 3 green. Track squares are
 * button indexes 1 to 40. The home rows are 41 to 44 for yellow, 45 to 48 for blue and 51 to 54
 * for green. The start buttons are 81 to 84 for yellow, 85 to 88 for blue and 91 to 94 for green.
 */
public class Play3 extends Activity implements View.OnClickListener {

	/**
	 * The last dice value; 6 gives the same player another throw.
	 */
	int nextRandom;

	TextView curAction;
	TextView curPlayer;
	/**
	 * Whose turn it is: 1, 2 or 3, matching p1name, p2name and p3name.
	 */
	int curpl;
	String p1name, p2name, p3name;
	int brbk;
	int pom1, pom2, pom3, pom4;
	Button brkocka;
	boolean gotovo;
	Handler handler;
	Button[] b;
	/**
	 * Occupant of each button square: 0 for empty, 1 for yellow, 2 for blue, 3 for green.
	 */
	int[] buts;
	/**
	 * prethodni is the colour code of a pawn being passed over, to be redrawn when the mover
	 * leaves its square. trenutni is the colour currently mid-move, or 0 when no move is in
	 * progress.
	 */
	int prethodni, trenutni;

	/**
	 * Yellow values are board indexes. Blue and green values count from that colour's own entry
	 * square, with 41 to 44 meaning home. A value of 0 means the pawn is back at start.
	 */
	int b1, b2, b3, b4,
			g1, g2, g3, g4,
			y1, y2, y3, y4;

	int brgg;
	int brgy;
	int brgb;
	/**
	 * A value of 1 means that player's dice is clicked automatically.
	 */
	int cp1, cp2, cp3;
	/**
	 * Board offsets for blue (+10 or -30) and green (+20 or -20), set while steps are scheduled.
	 */
	int razlika2;
	int razlika3;

	/**
	 * brbp is the board square a blue or green pawn leaves; brbk is the square it enters.
	 */
	int brbp;

	/**
	 * Animates one pawn moving x squares forward from board square odp, one square every 500 ms,
	 * then passes the turn on. No pawn reference is passed in. Each step finds the pawn by its
	 * expected position, checking yellow, then blue, then green, and the first match wins. With x
	 * of 0 or less no step runs and the turn change fires at once.
	 */
	public void pomakni(int x, final int odp) {

		// The turn end is posted with x*500 ms, the same delay as the last step.
		handler.postDelayed(new Runnable() {

			@Override
			public void run() {
				// A throw of 6 keeps the turn with the same player. The dice is re-enabled, and a
				// computer player's throw is clicked for it after 500 ms.
				if (nextRandom == 6) {
					brkocka.setClickable(true);
					curAction.setText("Throw the dice!");

					// let a CPU player throw again

					handler.postDelayed(new Runnable() {

						@Override
						public void run() {
							if (cp1 == 1 && curpl == 1) {
								brkocka.performClick();
							}
							if (cp2 == 1 && curpl == 2) {
								brkocka.performClick();
							}
							if (cp3 == 1 && curpl == 3) {
								brkocka.performClick();
							}
						}
					}, 500);

				} else {
					brkocka.setClickable(true);
					curAction.setText("Throw the dice!");

					// Any other throw passes the turn 1 to 2 to 3 to 1, with that player's name in
					// their colour. The dice is clicked automatically if the new player is
					// computer-driven.
					if (curpl == 1) {
						curPlayer.setText(p2name);
						curPlayer.setTextColor(Color.BLUE);
						curpl = 2;

						// cpu

						handler.postDelayed(new Runnable() {

							@Override
							public void run() {
								if (cp2 == 1) {
									brkocka.performClick();
								}
							}
						}, 500);

					} else if (curpl == 2) {
						curPlayer.setText(p3name);
						curPlayer.setTextColor(Color.GREEN);
						curpl = 3;

						// cpu

						handler.postDelayed(new Runnable() {

							@Override
							public void run() {
								if (cp3 == 1) {
									brkocka.performClick();
								}
							}
						}, 500);

					} else if (curpl == 3) {
						curPlayer.setText(p1name);
						curPlayer.setTextColor(Color.YELLOW);
						curpl = 1;

						// cpu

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

			}
		}, x * 500);

		// Step delays run 500, 1000 and so on up to x*500 ms, one per square.
		int brojac = 500;
		for (int i = 1; i <= x; i++) {

			// These are final copies for the posted step: j is the step number and k the step
			// count, so j == k marks the final square.
			final int j = i;
			final int k = x;

			// Converts the board square odp+i-1 into a blue-relative position, where board 11 is
			// blue 1. Board 11 gives 1 and board 25 gives 15. Board 10 gives 40 and board 1 gives
			// 31.
			int nest = odp + i - 1 > 10 ? odp + i - 11 : odp + i - 1 + 30;

			// A move that starts below 11 and crosses 11 keeps counting past 40 into blue's home
			// numbering. With odp=9 and i=3 the square is board 11, but nest becomes 41, not 1.
			if (odp < 11) {
				if (odp + i > 11) {
					nest = odp + 40 + i - 11;
				}
			}
			// Starting inside the home rows, a board square of 45 and up maps to blue 41 and up:
			// board 45 gives 41.
			if (odp > 40) {
				nest = odp + i - 11 + 6;
			}

			final int nes = nest;

			// This is the offset from blue-relative back to a board index. Blue 35 plus -30 gives
			// board 5, and blue 12 plus 10 gives board 22.
			razlika2 = nes > 30 ? -30 : 10;

			// Same conversion for green, where board 21 is green 1. Board 25 gives 5 and board 20
			// gives 40. A move from odp=19 with i=4 reaches board 22 but gets 42, which is home
			// numbering.
			int nest3 = odp + i - 1 > 20 ? odp + i - 21 : odp + i - 1 + 20;

			if (odp < 21) {
				if (odp + i > 21) {
					nest3 = odp + 40 + i - 21;
				}
			}
			// A board square of 51 and up in green's home row maps to green 41 and up: board 51
			// gives 41.
			if (odp > 40) {
				nest3 = odp + i - 11;
			}

			final int nes3 = nest3;
			// This is the offset from green-relative back to a board index. Green 25 plus -20
			// gives 5, and green 3 plus 20 gives 23.
			razlika3 = nes3 > 20 ? -20 : 20;

			handler.postDelayed(new Runnable() {

				@Override
				public void run() {
					// Yellow positions are board indexes, so they compare with odp+j-1 directly.
					// The trenutni test stops a blue or green move already under way from being
					// taken over by a yellow pawn that happens to sit on the matching square.
					if ((y1 == odp + j - 1) && (trenutni != 2)
							&& (trenutni != 3)) {

						trenutni = 0;

						// Restore the square being left. If another pawn was passed over there,
						// redraw it and put its code back in buts. Otherwise hide the button and
						// mark the square empty.
						if (prethodni == 1) {
							b[y1]
									.setBackgroundResource(R.drawable.figy);
							buts[y1] = 1;
							prethodni = 0;
						} else if (prethodni == 2) {
							b[y1]
									.setBackgroundResource(R.drawable.figb);
							buts[y1] = 2;
							prethodni = 0;
						} else if (prethodni == 3) {
							b[y1]
									.setBackgroundResource(R.drawable.figg);
							buts[y1] = 3;
							prethodni = 0;
						} else {
							b[y1].setVisibility(4);
							buts[y1] = 0;
						}
						y1++;

						// Remember who stood on the square just entered, so the next step can
						// redraw them when this pawn moves on.
						if (buts[y1] == 1) {
							prethodni = 1;
							trenutni = 1;
						} else if (buts[y1] == 2) {
							prethodni = 2;
							trenutni = 1;
						} else if (buts[y1] == 3) {
							prethodni = 3;
							trenutni = 1;
						} else {
							trenutni = 1;
						}

						// Draw the moving pawn over whatever occupies the square; the occupant
						// survives only in prethodni.
						b[y1].setVisibility(0);
						b[y1]
								.setBackgroundResource(R.drawable.figy);
						provjerikuce();

						// Captures happen only on the final step. Pawns passed over on earlier
						// steps are restored, not sent home.
						if (j == k) {

							if (prethodni == 2) {
								prethodni = 0;
								trenutni = 0;
								if (buts[y1] == 2) {

									// Map each blue pawn to its board index with the inverse
									// offset: above 30 subtract 30, otherwise add 10. Blue 35 maps
									// to board 5, and blue 12 to board 22.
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

									// Any blue pawn on the landing square goes back to start: its
									// position becomes 0 and its start button is shown and made
									// clickable again.
									if (pom1 == y1) {
										b1 = 0;
										b[85].setVisibility(0);
										b[85].setClickable(true);
									}
									if (pom2 == y1) {
										b2 = 0;
										b[86].setVisibility(0);
										b[86].setClickable(true);
									}
									if (pom3 == y1) {
										b3 = 0;
										b[87].setVisibility(0);
										b[87].setClickable(true);
									}
									if (pom4 == y1) {
										b4 = 0;
										b[88].setVisibility(0);
										b[88].setClickable(true);
									}

									Toast t = Toast.makeText(Play3.this, ":(",
											Toast.LENGTH_SHORT);
									// Gravity 80 is bottom; the toast sits 209 px above the bottom
									// edge.
									t.setGravity(80, 0, 209);
									t.show();
								}
							} else if (prethodni == 3) {

								prethodni = 0;
								trenutni = 0;

								if (buts[y1] == 3) {

									// Map each green pawn to its board index: above 20 subtract
									// 20, otherwise add 20. Green 25 maps to board 5, and green 3
									// to board 23.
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

									if (pom1 == y1) {
										g1 = 0;
										b[91].setVisibility(0);
										b[91].setClickable(true);
									}
									if (pom2 == y1) {
										g2 = 0;
										b[92].setVisibility(0);
										b[92].setClickable(true);
									}
									if (pom3 == y1) {
										g3 = 0;
										b[93].setVisibility(0);
										b[93].setClickable(true);
									}
									if (pom4 == y1) {
										g4 = 0;
										b[94].setVisibility(0);
										b[94].setClickable(true);
									}

									Toast t = Toast.makeText(Play3.this, ":(",
											Toast.LENGTH_SHORT);
									t.setGravity(80, 0, 209);
									t.show();

								}

							}

							// Clear both after the last step so the next move starts unlocked,
							// with nothing pending to restore.
							trenutni = 0;
							prethodni = 0;

						}

						// Claim the entered square for yellow; any earlier code is kept in
						// prethodni.
						buts[y1] = 1;

					} else if ((y2 == odp + j - 1)
							&& (trenutni != 2) && (trenutni != 3)) {

						trenutni = 0;

						if (prethodni == 1) {
							b[y2]
									.setBackgroundResource(R.drawable.figy);
							buts[y2] = 1;
							prethodni = 0;
						} else if (prethodni == 2) {
							b[y2]
									.setBackgroundResource(R.drawable.figb);
							buts[y2] = 2;
							prethodni = 0;
						} else if (prethodni == 3) {
							b[y2]
									.setBackgroundResource(R.drawable.figg);
							buts[y2] = 3;
							prethodni = 0;
						} else {
							b[y2].setVisibility(4);
							buts[y2] = 0;
						}
						y2++;

						if (buts[y2] == 1) {
							prethodni = 1;
							trenutni = 1;
						} else if (buts[y2] == 2) {
							prethodni = 2;
							trenutni = 1;
						} else if (buts[y2] == 3) {
							prethodni = 3;
							trenutni = 1;
						} else {
							trenutni = 1;
						}

						b[y2].setVisibility(0);
						b[y2]
								.setBackgroundResource(R.drawable.figy);
						provjerikuce();

						if (j == k) {

							if (prethodni == 2) {
								prethodni = 0;
								trenutni = 0;
								if (buts[y2] == 2) {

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

									if (pom1 == y2) {
										b1 = 0;
										b[85].setVisibility(0);
										b[85].setClickable(true);
									}
									if (pom2 == y2) {
										b2 = 0;
										b[86].setVisibility(0);
										b[86].setClickable(true);
									}
									if (pom3 == y2) {
										b3 = 0;
										b[87].setVisibility(0);
										b[87].setClickable(true);
									}
									if (pom4 == y2) {
										b4 = 0;
										b[88].setVisibility(0);
										b[88].setClickable(true);
									}

									Toast t = Toast.makeText(Play3.this, ":(",
											Toast.LENGTH_SHORT);
									t.setGravity(80, 0, 209);
									t.show();

								}

							} else if (prethodni == 3) {

								prethodni = 0;
								trenutni = 0;

								if (buts[y2] == 3) {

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
										b[91].setVisibility(0);
										b[91].setClickable(true);
									}
									if (pom2 == y2) {
										g2 = 0;
										b[92].setVisibility(0);
										b[92].setClickable(true);
									}
									if (pom3 == y2) {
										g3 = 0;
										b[93].setVisibility(0);
										b[93].setClickable(true);
									}
									if (pom4 == y2) {
										g4 = 0;
										b[94].setVisibility(0);
										b[94].setClickable(true);
									}

									Toast t = Toast.makeText(Play3.this, ":(",
											Toast.LENGTH_SHORT);
									t.setGravity(80, 0, 209);
									t.show();

								}

							}

							trenutni = 0;
							prethodni = 0;

						}

						buts[y2] = 1;

					} else if ((y3 == odp + j - 1)
							&& (trenutni != 2) && (trenutni != 3)) {

						trenutni = 0;

						if (prethodni == 1) {
							b[y3]
									.setBackgroundResource(R.drawable.figy);
							buts[y3] = 1;
							prethodni = 0;
						} else if (prethodni == 2) {
							b[y3]
									.setBackgroundResource(R.drawable.figb);
							buts[y3] = 2;
							prethodni = 0;
						} else if (prethodni == 3) {
							b[y3]
									.setBackgroundResource(R.drawable.figg);
							buts[y3] = 3;
							prethodni = 0;
						} else {
							b[y3].setVisibility(4);
							buts[y3] = 0;
						}
						y3++;

						if (buts[y3] == 1) {
							prethodni = 1;
							trenutni = 1;
						} else if (buts[y3] == 2) {
							prethodni = 2;
							trenutni = 1;
						} else if (buts[y3] == 3) {
							prethodni = 3;
							trenutni = 1;
						} else {
							trenutni = 1;
						}

						b[y3].setVisibility(0);
						b[y3]
								.setBackgroundResource(R.drawable.figy);
						provjerikuce();

						if (j == k) {

							if (prethodni == 2) {
								prethodni = 0;
								trenutni = 0;
								if (buts[y3] == 2) {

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
										b[85].setVisibility(0);
										b[85].setClickable(true);
									}
									if (pom2 == y3) {
										b2 = 0;
										b[86].setVisibility(0);
										b[86].setClickable(true);
									}
									if (pom3 == y3) {
										b3 = 0;
										b[87].setVisibility(0);
										b[87].setClickable(true);
									}
									if (pom4 == y3) {
										b4 = 0;
										b[88].setVisibility(0);
										b[88].setClickable(true);
									}

									Toast t = Toast.makeText(Play3.this, ":(",
											Toast.LENGTH_SHORT);
									t.setGravity(80, 0, 209);
									t.show();

								}

							} else if (prethodni == 3) {

								prethodni = 0;
								trenutni = 0;

								if (buts[y3] == 3) {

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
										b[91].setVisibility(0);
										b[91].setClickable(true);
									}
									if (pom2 == y3) {
										g2 = 0;
										b[92].setVisibility(0);
										b[92].setClickable(true);
									}
									if (pom3 == y3) {
										g3 = 0;
										b[93].setVisibility(0);
										b[93].setClickable(true);
									}
									if (pom4 == y3) {
										g4 = 0;
										b[94].setVisibility(0);
										b[94].setClickable(true);
									}

									Toast t = Toast.makeText(Play3.this, ":(",
											Toast.LENGTH_SHORT);
									t.setGravity(80, 0, 209);
									t.show();

								}

							}

							trenutni = 0;
							prethodni = 0;

						}

						buts[y3] = 1;

					} else if ((y4 == odp + j - 1)
							&& (trenutni != 2) && (trenutni != 3)) {

						trenutni = 0;

						if (prethodni == 1) {
							b[y4]
									.setBackgroundResource(R.drawable.figy);
							buts[y4] = 1;
							prethodni = 0;
						} else if (prethodni == 2) {
							b[y4]
									.setBackgroundResource(R.drawable.figb);
							buts[y4] = 2;
							prethodni = 0;
						} else if (prethodni == 3) {
							b[y4]
									.setBackgroundResource(R.drawable.figg);
							buts[y4] = 3;
							prethodni = 0;
						} else {
							b[y4].setVisibility(4);
							buts[y4] = 0;
						}
						y4++;

						if (buts[y4] == 1) {
							prethodni = 1;
							trenutni = 1;
						} else if (buts[y4] == 2) {
							prethodni = 2;
							trenutni = 1;
						} else if (buts[y4] == 3) {
							prethodni = 3;
							trenutni = 1;
						} else {
							trenutni = 1;
						}

						b[y4].setVisibility(0);
						b[y4]
								.setBackgroundResource(R.drawable.figy);
						provjerikuce();

						if (j == k) {

							if (prethodni == 2) {
								prethodni = 0;
								trenutni = 0;
								if (buts[y4] == 2) {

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
										b[85].setVisibility(0);
										b[85].setClickable(true);
									}
									if (pom2 == y4) {
										b2 = 0;
										b[86].setVisibility(0);
										b[86].setClickable(true);
									}
									if (pom3 == y4) {
										b3 = 0;
										b[87].setVisibility(0);
										b[87].setClickable(true);
									}
									if (pom4 == y4) {
										b4 = 0;
										b[88].setVisibility(0);
										b[88].setClickable(true);
									}

									Toast t = Toast.makeText(Play3.this, ":(",
											Toast.LENGTH_SHORT);
									t.setGravity(80, 0, 209);
									t.show();

								}

							} else if (prethodni == 3) {

								prethodni = 0;
								trenutni = 0;

								if (buts[y4] == 3) {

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
										b[91].setVisibility(0);
										b[91].setClickable(true);
									}
									if (pom2 == y4) {
										g2 = 0;
										b[92].setVisibility(0);
										b[92].setClickable(true);
									}
									if (pom3 == y4) {
										g3 = 0;
										b[93].setVisibility(0);
										b[93].setClickable(true);
									}
									if (pom4 == y4) {
										g4 = 0;
										b[94].setVisibility(0);
										b[94].setClickable(true);
									}

									Toast t = Toast.makeText(Play3.this, ":(",
											Toast.LENGTH_SHORT);
									t.setGravity(80, 0, 209);
									t.show();

								}

							}

							trenutni = 0;
							prethodni = 0;

						}

						buts[y4] = 1;

					} else if ((b1 == nes) && (trenutni != 1)
							&& (trenutni != 3)) {

						// Blue pawn step. brbp is the board square being left and brbk the board
						// square being entered, both worked out from the blue-relative position
						// b1.
						trenutni = 0;

						// Blue 40 is board 10, the last track square before home. brbk starts at
						// 44 so the increment below lands on 45, the first blue home square.
						if (b1 == 40) {
							brbp = b1 - 30;
							brbk = b1 + 4;
						} else if (b1 > 40) {
							brbp = b1 + 4;
							brbk = b1 + 4;
						} else {
							// Track square: apply the offset, then wrap into 1 to 40. For blue 30,
							// plus 10 gives 40; minus 30 gives 0, which becomes 40.
							brbp = b1 + razlika2;
							brbk = b1 + razlika2;

							if (brbp < 1) {
								brbp += 40;
							}
							if (brbk < 1) {
								brbk += 40;
							}
							// brbp maps 41 to 44 down to 1 to 4. brbk also maps 40 down to 0, so
							// after the increment board 40 steps to board 1. For blue 30 with +10,
							// brbk goes 40, then 0, then 1.
							if (brbp > 40 && brbp < 45) {
								brbp -= 40;
							}
							if (brbk > 39 && brbk < 44) {
								brbk -= 40;
							}
						}

						if (prethodni == 1) {
							b[brbp]
									.setBackgroundResource(R.drawable.figy);
							buts[brbp] = 1;
							prethodni = 0;
						} else if (prethodni == 2) {
							b[brbp]
									.setBackgroundResource(R.drawable.figb);
							buts[brbp] = 2;
							prethodni = 0;
						} else if (prethodni == 3) {
							b[brbp]
									.setBackgroundResource(R.drawable.figg);
							buts[brbp] = 3;
							prethodni = 0;
						} else {
							// Square 0 is not on the track; a zero here means board 40.
							if (brbp == 0) {
								brbp = 40;
							}
							b[brbp].setVisibility(4);
							buts[brbp] = 0;
						}
						// Advance both frames together so the blue-relative b1 and the board index
						// brbk stay one square apart from the last step.
						b1++;
						brbk++;

						if (buts[brbk] == 1) {
							prethodni = 1;
							trenutni = 2;
						} else if (buts[brbk] == 2) {
							prethodni = 2;
							trenutni = 2;
						} else if (buts[brbk] == 3) {
							prethodni = 3;
							trenutni = 2;
						} else {
							trenutni = 2;
						}
						b[brbk].setVisibility(0);
						b[brbk]
								.setBackgroundResource(R.drawable.figb);
						provjerikuce();

						if (j == k) {

							if (prethodni == 1) {
								prethodni = 0;
								trenutni = 0;
								if (buts[brbk] == 1) {

									// Yellow positions are already board indexes, so a captured
									// yellow pawn is found by direct comparison.
									if (y1 == brbk) {
										y1 = 0;
										b[81].setVisibility(0);
										b[81].setClickable(true);
									}
									if (y2 == brbk) {
										y2 = 0;
										b[82].setVisibility(0);
										b[82].setClickable(true);
									}
									if (y3 == brbk) {
										y3 = 0;
										b[83].setVisibility(0);
										b[83].setClickable(true);
									}
									if (y4 == brbk) {
										y4 = 0;
										b[84].setVisibility(0);
										b[84].setClickable(true);
									}

									Toast t = Toast.makeText(Play3.this, ":(",
											Toast.LENGTH_SHORT);
									t.setGravity(80, 0, 209);
									t.show();

								}
							} else if (prethodni == 3) {

								prethodni = 0;
								trenutni = 0;

								if (buts[brbk] == 3) {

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
										b[91].setVisibility(0);
										b[91].setClickable(true);
									}
									if (pom2 == brbk) {
										g2 = 0;
										b[92].setVisibility(0);
										b[92].setClickable(true);
									}
									if (pom3 == brbk) {
										g3 = 0;
										b[93].setVisibility(0);
										b[93].setClickable(true);
									}
									if (pom4 == brbk) {
										g4 = 0;
										b[94].setVisibility(0);
										b[94].setClickable(true);
									}

									Toast t = Toast.makeText(Play3.this, ":(",
											Toast.LENGTH_SHORT);
									t.setGravity(80, 0, 209);
									t.show();

								}

							}

							trenutni = 0;
							prethodni = 0;

						}

						// Claim the entered square for blue; any earlier code is kept in
						// prethodni.
						buts[brbk] = 2;

					} else if ((b2 == nes) && (trenutni != 1)
							&& (trenutni != 3)) {

						trenutni = 0;

						if (b2 == 40) {
							brbp = b2 - 30;
							brbk = b2 + 4;
						} else if (b2 > 40) {
							brbp = b2 + 4;
							brbk = b2 + 4;
						} else {
							brbp = b2 + razlika2;
							brbk = b2 + razlika2;

							if (brbp < 1) {
								brbp += 40;
							}
							if (brbk < 1) {
								brbk += 40;
							}
							if (brbp > 40 && brbp < 45) {
								brbp -= 40;
							}
							if (brbk > 39 && brbk < 44) {
								brbk -= 40;
							}
						}

						if (prethodni == 1) {
							b[brbp]
									.setBackgroundResource(R.drawable.figy);
							buts[brbp] = 1;
							prethodni = 0;
						} else if (prethodni == 2) {
							b[brbp]
									.setBackgroundResource(R.drawable.figb);
							buts[brbp] = 2;
							prethodni = 0;
						} else if (prethodni == 3) {
							b[brbp]
									.setBackgroundResource(R.drawable.figg);
							buts[brbp] = 3;
							prethodni = 0;
						} else {
							if (brbp == 0) {
								brbp = 40;
							}
							b[brbp].setVisibility(4);
							buts[brbp] = 0;
						}
						b2++;
						brbk++;

						if (buts[brbk] == 1) {
							prethodni = 1;
							trenutni = 2;
						} else if (buts[brbk] == 2) {
							prethodni = 2;
							trenutni = 2;
						} else if (buts[brbk] == 3) {
							prethodni = 3;
							trenutni = 2;
						} else {
							trenutni = 2;
						}

						b[brbk].setVisibility(0);
						b[brbk]
								.setBackgroundResource(R.drawable.figb);
						provjerikuce();

						if (j == k) {

							if (prethodni == 1) {
								prethodni = 0;
								trenutni = 0;
								if (buts[brbk] == 1) {

									if (y1 == brbk) {
										y1 = 0;
										b[81].setVisibility(0);
										b[81].setClickable(true);
									}
									if (y2 == brbk) {
										y2 = 0;
										b[82].setVisibility(0);
										b[82].setClickable(true);
									}
									if (y3 == brbk) {
										y3 = 0;
										b[83].setVisibility(0);
										b[83].setClickable(true);
									}
									if (y4 == brbk) {
										y4 = 0;
										b[84].setVisibility(0);
										b[84].setClickable(true);
									}

									Toast t = Toast.makeText(Play3.this, ":(",
											Toast.LENGTH_SHORT);
									t.setGravity(80, 0, 209);
									t.show();

								}
							} else if (prethodni == 3) {

								prethodni = 0;
								trenutni = 0;

								if (buts[brbk] == 3) {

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
										b[91].setVisibility(0);
										b[91].setClickable(true);
									}
									if (pom2 == brbk) {
										g2 = 0;
										b[92].setVisibility(0);
										b[92].setClickable(true);
									}
									if (pom3 == brbk) {
										g3 = 0;
										b[93].setVisibility(0);
										b[93].setClickable(true);
									}
									if (pom4 == brbk) {
										g4 = 0;
										b[94].setVisibility(0);
										b[94].setClickable(true);
									}

									Toast t = Toast.makeText(Play3.this, ":(",
											Toast.LENGTH_SHORT);
									t.setGravity(80, 0, 209);
									t.show();

								}

							}

							trenutni = 0;
							prethodni = 0;

						}

						buts[brbk] = 2;

					} else if ((b3 == nes) && (trenutni != 1)
							&& (trenutni != 3)) {

						trenutni = 0;

						if (b3 == 40) {
							brbp = b3 - 30;
							brbk = b3 + 4;
						} else if (b3 > 40) {
							brbp = b3 + 4;
							brbk = b3 + 4;
						} else {
							brbp = b3 + razlika2;
							brbk = b3 + razlika2;

							if (brbp < 1) {
								brbp += 40;
							}
							if (brbk < 1) {
								brbk += 40;
							}
							if (brbp > 40 && brbp < 45) {
								brbp -= 40;
							}
							if (brbk > 39 && brbk < 44) {
								brbk -= 40;
							}
						}

						if (prethodni == 1) {
							b[brbp]
									.setBackgroundResource(R.drawable.figy);
							buts[brbp] = 1;
							prethodni = 0;
						} else if (prethodni == 2) {
							b[brbp]
									.setBackgroundResource(R.drawable.figb);
							buts[brbp] = 2;
							prethodni = 0;
						} else if (prethodni == 3) {
							b[brbp]
									.setBackgroundResource(R.drawable.figg);
							buts[brbp] = 3;
							prethodni = 0;
						} else {
							if (brbp == 0) {
								brbp = 40;
							}
							b[brbp].setVisibility(4);
							buts[brbp] = 0;
						}
						b3++;
						brbk++;

						if (buts[brbk] == 1) {
							prethodni = 1;
							trenutni = 2;
						} else if (buts[brbk] == 2) {
							prethodni = 2;
							trenutni = 2;
						} else if (buts[brbk] == 3) {
							prethodni = 3;
							trenutni = 2;
						} else {
							trenutni = 2;
						}

						b[brbk].setVisibility(0);
						b[brbk]
								.setBackgroundResource(R.drawable.figb);
						provjerikuce();

						if (j == k) {

							if (prethodni == 1) {
								prethodni = 0;
								trenutni = 0;
								if (buts[brbk] == 1) {

									if (y1 == brbk) {
										y1 = 0;
										b[81].setVisibility(0);
										b[81].setClickable(true);
									}
									if (y2 == brbk) {
										y2 = 0;
										b[82].setVisibility(0);
										b[82].setClickable(true);
									}
									if (y3 == brbk) {
										y3 = 0;
										b[83].setVisibility(0);
										b[83].setClickable(true);
									}
									if (y4 == brbk) {
										y4 = 0;
										b[84].setVisibility(0);
										b[84].setClickable(true);
									}

									Toast t = Toast.makeText(Play3.this, ":(",
											Toast.LENGTH_SHORT);
									t.setGravity(80, 0, 209);
									t.show();

								}
							} else if (prethodni == 3) {

								prethodni = 0;
								trenutni = 0;

								if (buts[brbk] == 3) {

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
										b[91].setVisibility(0);
										b[91].setClickable(true);
									}
									if (pom2 == brbk) {
										g2 = 0;
										b[92].setVisibility(0);
										b[92].setClickable(true);
									}
									if (pom3 == brbk) {
										g3 = 0;
										b[93].setVisibility(0);
										b[93].setClickable(true);
									}
									if (pom4 == brbk) {
										g4 = 0;
										b[94].setVisibility(0);
										b[94].setClickable(true);
									}

									Toast t = Toast.makeText(Play3.this, ":(",
											Toast.LENGTH_SHORT);
									t.setGravity(80, 0, 209);
									t.show();

								}

							}

							trenutni = 0;
							prethodni = 0;

						}

						buts[brbk] = 2;

					} else if ((b4 == nes) && (trenutni != 1)
							&& (trenutni != 3)) {

						trenutni = 0;

						if (b4 == 40) {
							brbp = b4 - 30;
							brbk = b4 + 4;
						} else if (b4 > 40) {
							brbp = b4 + 4;
							brbk = b4 + 4;
						} else {
							brbp = b4 + razlika2;
							brbk = b4 + razlika2;

							if (brbp < 1) {
								brbp += 40;
							}
							if (brbk < 1) {
								brbk += 40;
							}
							if (brbp > 40 && brbp < 45) {
								brbp -= 40;
							}
							if (brbk > 39 && brbk < 44) {
								brbk -= 40;
							}
						}

						if (prethodni == 1) {
							b[brbp]
									.setBackgroundResource(R.drawable.figy);
							buts[brbp] = 1;
							prethodni = 0;
						} else if (prethodni == 2) {
							b[brbp]
									.setBackgroundResource(R.drawable.figb);
							buts[brbp] = 2;
							prethodni = 0;
						} else if (prethodni == 3) {
							b[brbp]
									.setBackgroundResource(R.drawable.figg);
							buts[brbp] = 3;
							prethodni = 0;
						} else {
							if (brbp == 0) {
								brbp = 40;
							}
							b[brbp].setVisibility(4);
							buts[brbp] = 0;
						}
						b4++;
						brbk++;

						if (buts[brbk] == 1) {
							prethodni = 1;
							trenutni = 2;
						} else if (buts[brbk] == 2) {
							prethodni = 2;
							trenutni = 2;
						} else if (buts[brbk] == 3) {
							prethodni = 3;
							trenutni = 2;
						} else {
							trenutni = 2;
						}

						b[brbk].setVisibility(0);
						b[brbk]
								.setBackgroundResource(R.drawable.figb);
						provjerikuce();

						if (j == k) {

							if (prethodni == 1) {
								prethodni = 0;
								trenutni = 0;
								if (buts[brbk] == 1) {

									if (y1 == brbk) {
										y1 = 0;
										b[81].setVisibility(0);
										b[81].setClickable(true);
									}
									if (y2 == brbk) {
										y2 = 0;
										b[82].setVisibility(0);
										b[82].setClickable(true);
									}
									if (y3 == brbk) {
										y3 = 0;
										b[83].setVisibility(0);
										b[83].setClickable(true);
									}
									if (y4 == brbk) {
										y4 = 0;
										b[84].setVisibility(0);
										b[84].setClickable(true);
									}

									Toast t = Toast.makeText(Play3.this, ":(",
											Toast.LENGTH_SHORT);
									t.setGravity(80, 0, 209);
									t.show();

								}
							} else if (prethodni == 3) {

								prethodni = 0;
								trenutni = 0;

								if (buts[brbk] == 3) {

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
										b[91].setVisibility(0);
										b[91].setClickable(true);
									}
									if (pom2 == brbk) {
										g2 = 0;
										b[92].setVisibility(0);
										b[92].setClickable(true);
									}
									if (pom3 == brbk) {
										g3 = 0;
										b[93].setVisibility(0);
										b[93].setClickable(true);
									}
									if (pom4 == brbk) {
										g4 = 0;
										b[94].setVisibility(0);
										b[94].setClickable(true);
									}

									Toast t = Toast.makeText(Play3.this, ":(",
											Toast.LENGTH_SHORT);
									t.setGravity(80, 0, 209);
									t.show();

								}

							}

							trenutni = 0;
							prethodni = 0;

						}

						buts[brbk] = 2;

					} else if ((g1 == nes3) && (trenutni != 1)
							&& (trenutni != 2)) {

						// Green pawn step, the same as the blue one but with green's offsets.
						// Green 40 is board 20, so brbk starts at 50 and the increment enters 51,
						// the first green home square.
						trenutni = 0;

						if (g1 == 40) {
							brbp = g1 - 20;
							brbk = g1 + 10;
						} else if (g1 > 40) {
							brbp = g1 + 10;
							brbk = g1 + 10;
						} else {
							// Track square: apply the offset and wrap into 1 to 40 with the same
							// rules as blue.
							brbp = g1 + razlika3;
							brbk = g1 + razlika3;

							if (brbp < 1) {
								brbp += 40;
							}
							if (brbk < 1) {
								brbk += 40;
							}
							if (brbp > 40 && brbp < 45) {
								brbp -= 40;
							}
							if (brbk > 39 && brbk < 44) {
								brbk -= 40;
							}
						}

						if (prethodni == 1) {
							b[brbp]
									.setBackgroundResource(R.drawable.figy);
							buts[brbp] = 1;
							prethodni = 0;
						} else if (prethodni == 2) {
							b[brbp]
									.setBackgroundResource(R.drawable.figb);
							buts[brbp] = 2;
							prethodni = 0;
						} else if (prethodni == 3) {
							b[brbp]
									.setBackgroundResource(R.drawable.figg);
							buts[brbp] = 3;
							prethodni = 0;
						} else {
							if (brbp == 0) {
								brbp = 40;
							}
							b[brbp].setVisibility(4);
							buts[brbp] = 0;
						}
						g1++;
						brbk++;

						if (buts[brbk] == 1) {
							prethodni = 1;
							trenutni = 3;
						} else if (buts[brbk] == 2) {
							prethodni = 2;
							trenutni = 3;
						} else if (buts[brbk] == 3) {
							prethodni = 3;
							trenutni = 3;
						} else {
							trenutni = 3;
						}

						b[brbk].setVisibility(0);
						b[brbk]
								.setBackgroundResource(R.drawable.figg);
						provjerikuce();

						if (j == k) {

							if (prethodni == 1) {
								prethodni = 0;
								trenutni = 0;
								if (buts[brbk] == 1) {

									if (y1 == brbk) {
										y1 = 0;
										b[81].setVisibility(0);
										b[81].setClickable(true);
									}
									if (y2 == brbk) {
										y2 = 0;
										b[82].setVisibility(0);
										b[82].setClickable(true);
									}
									if (y3 == brbk) {
										y3 = 0;
										b[83].setVisibility(0);
										b[83].setClickable(true);
									}
									if (y4 == brbk) {
										y4 = 0;
										b[84].setVisibility(0);
										b[84].setClickable(true);
									}

									Toast t = Toast.makeText(Play3.this, ":(",
											Toast.LENGTH_SHORT);
									t.setGravity(80, 0, 209);
									t.show();

								}
							} else if (prethodni == 2) {

								prethodni = 0;
								trenutni = 0;

								if (buts[brbk] == 2) {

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
										b[85].setVisibility(0);
										b[85].setClickable(true);
									}
									if (pom2 == brbk) {
										b2 = 0;
										b[86].setVisibility(0);
										b[86].setClickable(true);
									}
									if (pom3 == brbk) {
										b3 = 0;
										b[87].setVisibility(0);
										b[87].setClickable(true);
									}
									if (pom4 == brbk) {
										b4 = 0;
										b[88].setVisibility(0);
										b[88].setClickable(true);
									}

									Toast t = Toast.makeText(Play3.this, ":(",
											Toast.LENGTH_SHORT);
									t.setGravity(80, 0, 209);
									t.show();

								}

							}

							trenutni = 0;
							prethodni = 0;

						}

						// Claim the entered square for green; any earlier code is kept in
						// prethodni.
						buts[brbk] = 3;

					} else if ((g2 == nes3) && (trenutni != 1)
							&& (trenutni != 2)) {

						trenutni = 0;

						if (g2 == 40) {
							brbp = g2 - 20;
							brbk = g2 + 10;
						} else if (g2 > 40) {
							brbp = g2 + 10;
							brbk = g2 + 10;
						} else {
							brbp = g2 + razlika3;
							brbk = g2 + razlika3;

							if (brbp < 1) {
								brbp += 40;
							}
							if (brbk < 1) {
								brbk += 40;
							}
							if (brbp > 40 && brbp < 45) {
								brbp -= 40;
							}
							if (brbk > 39 && brbk < 44) {
								brbk -= 40;
							}
						}

						if (prethodni == 1) {
							b[brbp]
									.setBackgroundResource(R.drawable.figy);
							buts[brbp] = 1;
							prethodni = 0;
						} else if (prethodni == 2) {
							b[brbp]
									.setBackgroundResource(R.drawable.figb);
							buts[brbp] = 2;
							prethodni = 0;
						} else if (prethodni == 3) {
							b[brbp]
									.setBackgroundResource(R.drawable.figg);
							buts[brbp] = 3;
							prethodni = 0;
						} else {
							if (brbp == 0) {
								brbp = 40;
							}
							b[brbp].setVisibility(4);
							buts[brbp] = 0;
						}
						g2++;
						brbk++;

						if (buts[brbk] == 1) {
							prethodni = 1;
							trenutni = 3;
						} else if (buts[brbk] == 2) {
							prethodni = 2;
							trenutni = 3;
						} else if (buts[brbk] == 3) {
							prethodni = 3;
							trenutni = 3;
						} else {
							trenutni = 3;
						}

						b[brbk].setVisibility(0);
						b[brbk]
								.setBackgroundResource(R.drawable.figg);
						provjerikuce();

						if (j == k) {

							if (prethodni == 1) {
								prethodni = 0;
								trenutni = 0;
								if (buts[brbk] == 1) {

									if (y1 == brbk) {
										y1 = 0;
										b[81].setVisibility(0);
										b[81].setClickable(true);
									}
									if (y2 == brbk) {
										y2 = 0;
										b[82].setVisibility(0);
										b[82].setClickable(true);
									}
									if (y3 == brbk) {
										y3 = 0;
										b[83].setVisibility(0);
										b[83].setClickable(true);
									}
									if (y4 == brbk) {
										y4 = 0;
										b[84].setVisibility(0);
										b[84].setClickable(true);
									}

									Toast t = Toast.makeText(Play3.this, ":(",
											Toast.LENGTH_SHORT);
									t.setGravity(80, 0, 209);
									t.show();

								}
							} else if (prethodni == 2) {

								prethodni = 0;
								trenutni = 0;

								if (buts[brbk] == 2) {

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
										b[85].setVisibility(0);
										b[85].setClickable(true);
									}
									if (pom2 == brbk) {
										b2 = 0;
										b[86].setVisibility(0);
										b[86].setClickable(true);
									}
									if (pom3 == brbk) {
										b3 = 0;
										b[87].setVisibility(0);
										b[87].setClickable(true);
									}
									if (pom4 == brbk) {
										b4 = 0;
										b[88].setVisibility(0);
										b[88].setClickable(true);
									}

									Toast t = Toast.makeText(Play3.this, ":(",
											Toast.LENGTH_SHORT);
									t.setGravity(80, 0, 209);
									t.show();

								}

							}

							trenutni = 0;
							prethodni = 0;

						}

						buts[brbk] = 3;

					} else if ((g3 == nes3) && (trenutni != 1)
							&& (trenutni != 2)) {

						trenutni = 0;

						if (g3 == 40) {
							brbp = g3 - 20;
							brbk = g3 + 10;
						} else if (g3 > 40) {
							brbp = g3 + 10;
							brbk = g3 + 10;
						} else {
							brbp = g3 + razlika3;
							brbk = g3 + razlika3;

							if (brbp < 1) {
								brbp += 40;
							}
							if (brbk < 1) {
								brbk += 40;
							}
							if (brbp > 40 && brbp < 45) {
								brbp -= 40;
							}
							if (brbk > 39 && brbk < 44) {
								brbk -= 40;
							}
						}

						if (prethodni == 1) {
							b[brbp]
									.setBackgroundResource(R.drawable.figy);
							buts[brbp] = 1;
							prethodni = 0;
						} else if (prethodni == 2) {
							b[brbp]
									.setBackgroundResource(R.drawable.figb);
							buts[brbp] = 2;
							prethodni = 0;
						} else if (prethodni == 3) {
							b[brbp]
									.setBackgroundResource(R.drawable.figg);
							buts[brbp] = 3;
							prethodni = 0;
						} else {
							if (brbp == 0) {
								brbp = 40;
							}
							b[brbp].setVisibility(4);
							buts[brbp] = 0;
						}
						g3++;
						brbk++;

						if (buts[brbk] == 1) {
							prethodni = 1;
							trenutni = 3;
						} else if (buts[brbk] == 2) {
							prethodni = 2;
							trenutni = 3;
						} else if (buts[brbk] == 3) {
							prethodni = 3;
							trenutni = 3;
						} else {
							trenutni = 3;
						}

						b[brbk].setVisibility(0);
						b[brbk]
								.setBackgroundResource(R.drawable.figg);
						provjerikuce();

						if (j == k) {

							if (prethodni == 1) {
								prethodni = 0;
								trenutni = 0;
								if (buts[brbk] == 1) {

									if (y1 == brbk) {
										y1 = 0;
										b[81].setVisibility(0);
										b[81].setClickable(true);
									}
									if (y2 == brbk) {
										y2 = 0;
										b[82].setVisibility(0);
										b[82].setClickable(true);
									}
									if (y3 == brbk) {
										y3 = 0;
										b[83].setVisibility(0);
										b[83].setClickable(true);
									}
									if (y4 == brbk) {
										y4 = 0;
										b[84].setVisibility(0);
										b[84].setClickable(true);
									}

									Toast t = Toast.makeText(Play3.this, ":(",
											Toast.LENGTH_SHORT);
									t.setGravity(80, 0, 209);
									t.show();

								}
							} else if (prethodni == 2) {

								prethodni = 0;
								trenutni = 0;

								if (buts[brbk] == 2) {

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
										b[85].setVisibility(0);
										b[85].setClickable(true);
									}
									if (pom2 == brbk) {
										b2 = 0;
										b[86].setVisibility(0);
										b[86].setClickable(true);
									}
									if (pom3 == brbk) {
										b3 = 0;
										b[87].setVisibility(0);
										b[87].setClickable(true);
									}
									if (pom4 == brbk) {
										b4 = 0;
										b[88].setVisibility(0);
										b[88].setClickable(true);
									}

									Toast t = Toast.makeText(Play3.this, ":(",
											Toast.LENGTH_SHORT);
									t.setGravity(80, 0, 209);
									t.show();

								}

							}

							trenutni = 0;
							prethodni = 0;

						}

						buts[brbk] = 3;

					} else if ((g4 == nes3) && (trenutni != 1)
							&& (trenutni != 2)) {

						trenutni = 0;

						if (g4 == 40) {
							brbp = g4 - 20;
							brbk = g4 + 10;
						} else if (g4 > 40) {
							brbp = g4 + 10;
							brbk = g4 + 10;
						} else {
							brbp = g4 + razlika3;
							brbk = g4 + razlika3;

							if (brbp < 1) {
								brbp += 40;
							}
							if (brbk < 1) {
								brbk += 40;
							}
							if (brbp > 40 && brbp < 45) {
								brbp -= 40;
							}
							if (brbk > 39 && brbk < 44) {
								brbk -= 40;
							}
						}

						if (prethodni == 1) {
							b[brbp]
									.setBackgroundResource(R.drawable.figy);
							buts[brbp] = 1;
							prethodni = 0;
						} else if (prethodni == 2) {
							b[brbp]
									.setBackgroundResource(R.drawable.figb);
							buts[brbp] = 2;
							prethodni = 0;
						} else if (prethodni == 3) {
							b[brbp]
									.setBackgroundResource(R.drawable.figg);
							buts[brbp] = 3;
							prethodni = 0;
						} else {
							if (brbp == 0) {
								brbp = 40;
							}
							b[brbp].setVisibility(4);
							buts[brbp] = 0;
						}
						g4++;
						brbk++;

						if (buts[brbk] == 1) {
							prethodni = 1;
							trenutni = 3;
						} else if (buts[brbk] == 2) {
							prethodni = 2;
							trenutni = 3;
						} else if (buts[brbk] == 3) {
							prethodni = 3;
							trenutni = 3;
						} else {
							trenutni = 3;
						}

						b[brbk].setVisibility(0);
						b[brbk]
								.setBackgroundResource(R.drawable.figg);
						provjerikuce();

						if (j == k) {

							if (prethodni == 1) {
								prethodni = 0;
								trenutni = 0;
								if (buts[brbk] == 1) {

									if (y1 == brbk) {
										y1 = 0;
										b[81].setVisibility(0);
										b[81].setClickable(true);
									}
									if (y2 == brbk) {
										y2 = 0;
										b[82].setVisibility(0);
										b[82].setClickable(true);
									}
									if (y3 == brbk) {
										y3 = 0;
										b[83].setVisibility(0);
										b[83].setClickable(true);
									}
									if (y4 == brbk) {
										y4 = 0;
										b[84].setVisibility(0);
										b[84].setClickable(true);
									}

									Toast t = Toast.makeText(Play3.this, ":(",
											Toast.LENGTH_SHORT);
									t.setGravity(80, 0, 209);
									t.show();

								}
							} else if (prethodni == 2) {

								prethodni = 0;
								trenutni = 0;

								if (buts[brbk] == 2) {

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
										b[85].setVisibility(0);
										b[85].setClickable(true);
									}
									if (pom2 == brbk) {
										b2 = 0;
										b[86].setVisibility(0);
										b[86].setClickable(true);
									}
									if (pom3 == brbk) {
										b3 = 0;
										b[87].setVisibility(0);
										b[87].setClickable(true);
									}
									if (pom4 == brbk) {
										b4 = 0;
										b[88].setVisibility(0);
										b[88].setClickable(true);
									}

									Toast t = Toast.makeText(Play3.this, ":(",
											Toast.LENGTH_SHORT);
									t.setGravity(80, 0, 209);
									t.show();

								}

							}

							trenutni = 0;
							prethodni = 0;

						}

						buts[brbk] = 3;

					}

					// Runs after every step whether or not a pawn matched, then the win check runs
					// again.
					makniselected();
					provjerikuce();
				}
			}, brojac);

			brojac += 500;
		}

	}

	/**
	 * Counts each colour's pawns in its home row and ends the game with a dialog when a row holds
	 * four. It is called after every animated step.
	 */
	public void provjerikuce() {

		boolean ys = true;
		boolean bs = true;
		boolean gs = true;

		brgg = 0;
		brgy = 0;
		brgb = 0;

		int z;

		// count the pawns that fill each home row from its far end
		for (z = 44; z > 40; z--) {
			// Counting starts from the innermost square and stops at the first square not held by
			// the colour. Yellow on 44, 43 and 41 counts 2.
			if (ys) {
				if (buts[z] == 1) {
					brgy++;
				} else {
					ys = false;
				}
			}
		}
		for (z = 48; z > 44; z--) {
			if (bs) {
				if (buts[z] == 2) {
					brgb++;
				} else {
					bs = false;
				}
			}
		}
		// Green's home row is 51 to 54; 49 and 50 are not checked.
		for (z = 54; z > 50; z--) {
			if (gs) {
				if (buts[z] == 3) {
					brgg++;
				} else {
					gs = false;
				}
			}
		}

		// Yellow is tested first, then blue, then green, so one call shows at most one winner
		// dialog. Its Back button finishes this activity.
		if (brgy == 4) {
			gotovo = true;
			AlertDialog alert = new AlertDialog.Builder(Play3.this).create();
			alert.setTitle("Winner is: " + p1name + "!");
			alert.setMessage("Good job " + p1name + "!" + "\n" + "Go back to play again");
			alert.setButton(Dialog.BUTTON_POSITIVE, "Back",
					new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog, int which) {
							finish();
						}
					});
			alert.show();
		} else if (brgb == 4) {
			gotovo = true;
			AlertDialog alert = new AlertDialog.Builder(Play3.this).create();
			alert.setTitle("Winner is: " + p2name + "!");
			alert.setMessage("Good job " + p2name + "!" + "\n" + "Go back to play again");
			alert.setButton(Dialog.BUTTON_POSITIVE, "Back",
					new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog, int which) {
							finish();
						}
					});
			alert.show();
		} else if (brgg == 4) {
			gotovo = true;
			AlertDialog alert = new AlertDialog.Builder(Play3.this).create();
			alert.setTitle("Winner is: " + p3name + "!");
			alert.setMessage("Good job " + p3name + "!" + "\n" + "Go back to play again");
			alert.setButton(Dialog.BUTTON_POSITIVE, "Back",
					new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog, int which) {
							finish();
						}
					});
			alert.show();
		}

	}

	/**
	 * onResume also runs on first start, so the survey library is initialised on every return to
	 * this screen.
	 */
	@Override
	protected void onResume() {
		super.onResume();

		PollFish.init(this, "YOUR_POLLFISH_API_KEY", Position.MIDDLE_RIGHT, 2);
	}
}
