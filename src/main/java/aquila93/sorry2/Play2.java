/*
 * Runs a two-player board game in which a yellow side and a blue side each move four pawns round a
 * 40-cell ring and into four home cells. onCreate builds the board, the dice and one Button per
 * cell or pawn, placed by margins scaled to the screen. onClick handles dice throws and pawn
 * choices, pomakni animates a chosen move one cell per 500 ms through Handler callbacks,
 * makniselected clears highlights, and provjerikuce counts pawns at home and ends the game. All
 * state lives in fields that these callbacks share: yellow positions are button indices, blue
 * positions use blue's own 1 to 44 count, and buts records which colour holds each button. A side
 * whose flag cp1 or cp2 is 1 is played by the code itself, which calls performClick on the dice
 * and on an offered pawn after 500 ms delays.
 */
package aquila93.sorry2;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.pollfish.constants.Position;
import com.pollfish.main.PollFish;

import java.util.Random;

/**
 * A single listener serves every clickable view. onClick tells the dice apart by the id R.id.a and
 * tells pawns apart by comparing the clicked view with entries of b, so pawn buttons need no ids
 * of their own.
 */
public class Play2 extends Activity implements View.OnClickListener {

	/**
	 * Yellow positions y1 to y4 are button indices: 0 at start, 1 to 40 on the ring, 41 to 44 in
	 * yellow's home. Blue positions b1 to b4 count from blue's entry: 0 at start, n from 1 to 30
	 * on button n+10, 31 to 40 on button n-30, 41 to 44 on button n+4, so blue 1 is button 11 and
	 * blue 31 is button 1. bpy and bpb count throws made with every pawn at start, and bppy and
	 * bppb count failed rounds of three such throws.
	 */
	int y1, y2, y3, y4, b1, b2, b3, b4, scwidth, scheight, kockica, curpl, brbp,
			brbk, brgy, brgb, razlika2, bpy, bpb, bp, raz, bppy, bppb, cp1, cp2,
			prethodni, trenutni, pom1, pom2, pom3, pom4;
	/**
	 * gotovo turns onClick into a no-op once a side has won. After a roll, click stays true only
	 * if no pawn was offered, which decides whether the turn passes. cpc lets only the first of
	 * several queued automatic pawn clicks fire.
	 */
	boolean gotovo, click, cpc;
	String p1name, p2name;
	TextView p1tv, p2tv, curPlayer, curAction;
	ImageView im1;
	Button brkocka;
	Animation kockicaanim;
	final String kocka = "Throw the dice!";
	final String igraj = "Pick a pawn to move!";
	/**
	 * Indexed by board role, not packed: 1 to 40 are ring cells, 41 to 44 yellow home, 45 to 48
	 * blue home, 81 to 84 yellow start and 85 to 88 blue start, plus hidden 51 to 58 and 91 to 98.
	 * Every other slot stays null, so loops must keep to these ranges.
	 */
	Button b[] = new Button[100];
	/**
	 * Created while the activity is constructed, so it posts to the main thread's looper. Every
	 * delayed roll reveal, pawn step and automatic click runs there one at a time, so the shared
	 * fields are never touched by two callbacks at once.
	 */
	Handler handler = new Handler();
	/**
	 * Holds the last die value in a field because the 1500 ms reveal, the automatic clicks and
	 * onClick's call to pomakni all read it after the click that rolled it has returned.
	 */
	int nextRandom = 0;
	int y[] = new int[5];
	int bry = 1;
	/**
	 * Occupancy of each button: 0 empty, 1 yellow, 2 blue. The move checks, captures, highlight
	 * clearing and home counting all read it, and pomakni rewrites it as each step leaves one cell
	 * and enters the next.
	 */
	int buts[] = new int[100];

	/**
	 * Builds the whole screen in code: board image, dice, name labels, turn labels and one
	 * bottom-aligned Button per cell or pawn, each placed by margins computed from the display
	 * size. It then sets the starting state, shows the rules and, when cp1 is 1, throws for player
	 * 1 after 500 ms.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		RelativeLayout layout = new RelativeLayout(this);
		layout.setBackgroundColor(0xFFFFFF99);
		// The real pixel size of the default display. scheight and scwidth drive every size and
		// margin below, and the two adjustments that follow change them for all views placed
		// afterwards.
		DisplayMetrics metrics = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(metrics);
		scheight = metrics.heightPixels;
		scwidth = metrics.widthPixels;
		// A reported height of 854 is treated as 800, so on such a display every height-based size
		// below equals what an 800-pixel-high display gets.
		if (scheight == 854) {
			scheight = 800;
		}
		gotovo = false;
		RelativeLayout.LayoutParams p;
		p = new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.WRAP_CONTENT,
				RelativeLayout.LayoutParams.WRAP_CONTENT);
		// Player 1 (yellow) always moves first. The throw counters start at 1 because they hold
		// the number of the throw about to be made.
		curpl = 1;
		bpb = 1;
		bpy = 1;
		// The launching intent must carry bp, p1name, p2name, p1cp and p2cp. getExtras returns
		// null when there are no extras and get returns null for a missing name, and either case
		// makes this method throw; a missing int key reads as 0.
		Bundle extras = getIntent().getExtras();
		bp = extras.getInt("bp");
		p1name = extras.get("p1name").toString();
		p2name = extras.get("p2name").toString();
		cp1 = extras.getInt("p1cp");
		cp2 = extras.getInt("p2cp");
		im1 = new ImageView(this);
		// bp picks one of six board drawables. Any value outside 0 to 5 matches no case and leaves
		// the image view empty, while the pawns are still drawn.
		switch (bp) {
		case 0:
			im1.setImageResource(R.drawable.covjece0);
			break;
		case 1:
			im1.setImageResource(R.drawable.covjece1);
			break;
		case 2:
			im1.setImageResource(R.drawable.covjece2);
			break;
		case 3:
			im1.setImageResource(R.drawable.covjece3);
			break;
		case 4:
			im1.setImageResource(R.drawable.covjece4);
			break;
		case 5:
			im1.setImageResource(R.drawable.covjece);
			break;
		}
		RelativeLayout.LayoutParams im1param = new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.WRAP_CONTENT,
				RelativeLayout.LayoutParams.WRAP_CONTENT);
		im1param.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
		im1param.addRule(RelativeLayout.CENTER_HORIZONTAL);
		// A wide screen (width at least two thirds of the height) gets a square board 600/800 of
		// the width and raz = width/8; a narrower one gets a full-width board and raz stays 0. For
		// 800x480: 800 >= 320, so the board is 600 px and raz is 100. For 480x800: 480 < 533, so
		// the board is 480 px and raz is 0.
		if (scwidth >= ((scheight * 2) / 3)) {
			im1param.width = scwidth * 600 / 800;
			im1param.height = scwidth * 600 / 800;
			raz = (scwidth * 100 / 800);
		} else {
			im1param.width = scwidth;
			im1param.height = scwidth;
		}
		// A 320x480 display is treated as 430 high from here on. The board size is already fixed,
		// so only the sizes and margins computed after this line change.
		if (scheight == 480 && scwidth == 320) {
			scheight = 430;
		}
		// The board's gap from the bottom is 20/800 of the height; for scheight 800 that is 20 px.
		im1param.bottomMargin = scheight * 20 / 800;
		layout.addView(im1, im1param);
		// The dice is the only view given an id, R.id.a, which is the case that onClick switches
		// on.
		brkocka = new Button(this);
		brkocka.setId(R.id.a);
		RelativeLayout.LayoutParams kockaparam = new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.WRAP_CONTENT,
				RelativeLayout.LayoutParams.WRAP_CONTENT);
		kockaparam.addRule(RelativeLayout.CENTER_HORIZONTAL);
		// The dice is a square of 150/800 of the height, placed 80/800 of the height from the top;
		// for scheight 800 that is 150 px and 80 px.
		kockaparam.width = scheight * 150 / 800;
		kockaparam.height = scheight * 150 / 800;
		kockaparam.topMargin = scheight * 80 / 800;
		brkocka.setText("?");
		brkocka.setTextSize(40);
		brkocka.setOnClickListener(this);
		layout.addView(brkocka, kockaparam);
		p1tv = new TextView(this);
		RelativeLayout.LayoutParams p1tvpar = new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.WRAP_CONTENT,
				RelativeLayout.LayoutParams.WRAP_CONTENT);
		p1tvpar.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
		// Name labels use the same formula as the pawns, which pulls a position toward 20 px above
		// the bottom and toward the horizontal centre when raz is above 0. With raz 0 both
		// subtracted terms are 0, so on 480x800 this label sits 390 px up and 400 px in.
		p1tvpar.bottomMargin = scheight * 390 / 800 - ((scheight * 390 / 800) - 20) * raz / scwidth * 600 / 800;
		p1tvpar.leftMargin = (scwidth * 400 / 480) - ((scwidth * 400 / 480) - scwidth / 2) * 2 * raz / scwidth;
		p1tv.setText(p1name);
		p1tv.setTextColor(0xFFFFFFFF);
		p1tv.setTextSize(12);
		layout.addView(p1tv, p1tvpar);
		p2tv = new TextView(this);
		RelativeLayout.LayoutParams p2tvpar = new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.WRAP_CONTENT,
				RelativeLayout.LayoutParams.WRAP_CONTENT);
		p2tvpar.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
		// Player 2's label sits at 90/800 of the height in the same column; with raz 0 on 480x800
		// that is 90 px up.
		p2tvpar.bottomMargin = scheight * 90 / 800 - ((scheight * 90 / 800) - 20) * raz / scwidth * 600 / 800;
		p2tvpar.leftMargin = (scwidth * 400 / 480) - ((scwidth * 400 / 480) - scwidth / 2) * 2 * raz / scwidth;
		p2tv.setText(p2name);
		p2tv.setTextColor(0xFFFFFFFF);
		p2tv.setTextSize(12);
		layout.addView(p2tv, p2tvpar);
		TextView tvp1 = new TextView(this);
		RelativeLayout.LayoutParams tvp1par = new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.WRAP_CONTENT,
				RelativeLayout.LayoutParams.WRAP_CONTENT);
		tvp1par.topMargin = scheight * 120 / 800;
		tvp1par.leftMargin = scwidth * 25 / 480;
		tvp1.setText("Player: ");
		tvp1.setTextSize(20);
		layout.addView(tvp1, tvp1par);
		TextView tvp2 = new TextView(this);
		RelativeLayout.LayoutParams tvp2par = new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.WRAP_CONTENT,
				RelativeLayout.LayoutParams.WRAP_CONTENT);
		tvp2par.topMargin = scheight * 120 / 800;
		tvp2par.leftMargin = scwidth * 350 / 480;
		tvp2.setText("Action: ");
		tvp2.setTextSize(20);
		layout.addView(tvp2, tvp2par);
		curPlayer = new TextView(this);
		RelativeLayout.LayoutParams curPlayerpar = new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.WRAP_CONTENT,
				RelativeLayout.LayoutParams.WRAP_CONTENT);
		curPlayerpar.topMargin = scheight * 160 / 800;
		curPlayerpar.leftMargin = scwidth * 30 / 480;
		// curPlayer shows the side to move, in yellow text for player 1 and blue for player 2.
		// Every turn change below sets both its text and its colour.
		curPlayer.setText(p1name);
		curPlayer.setTextColor(0xFFFFFF00);
		curPlayer.setTextSize(15);
		layout.addView(curPlayer, curPlayerpar);
		curAction = new TextView(this);
		RelativeLayout.LayoutParams curActionpar = new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.WRAP_CONTENT,
				RelativeLayout.LayoutParams.WRAP_CONTENT);
		curActionpar.topMargin = scheight * 160 / 800;
		curActionpar.leftMargin = scwidth * 350 / 480;
		// curAction starts at kocka because the first action of either side is a throw.
		curAction.setText(kocka);
		curAction.setTextColor(0xFF000000);
		curAction.setTextSize(15);
		layout.addView(curAction, curActionpar);
		// Loaded once here and restarted on the dice for each throw.
		kockicaanim = AnimationUtils.loadAnimation(this, R.anim.kockicarotation);
		// Buttons 1 to 40 form the ring in movement order. pomakni advances a yellow pawn by
		// incrementing its index, so consecutive indices must be neighbouring cells on the board
		// image. Every pawn button is 30/800 by 31/800 of the height.
		b[1] = new Button(this);
		RelativeLayout.LayoutParams b1par = new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.WRAP_CONTENT,
				RelativeLayout.LayoutParams.WRAP_CONTENT);
		b1par.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
		b1par.width = scheight * 30 / 800;
		b1par.height = scheight * 31 / 800;
		// Each cell's vertical place Y is given in 800ths of the height and pulled toward 20 px by
		// raz divided by 5/3 of the width; with raz 0 it is just Y*scheight/800. For 800x480 with
		// raz 100: 430*480/800 = 258, then (258-20)*100/1333 = 17, so the margin is 241.
		b1par.bottomMargin = scheight * 430 / 800 - ((scheight * 430 / 800) - 20) * raz / (scwidth * 500 / 300);
		// The horizontal place X is scaled by width/480 and pulled toward the centre by
		// 2*raz/width of its offset. For 800x480 with raz 100: 800*278/480 = 463, 800*278/470 =
		// 473, then (473-400)*2*100/800 = 18, so the margin is 445. With raz 0 the margin is
		// X*width/480.
		b1par.leftMargin = (scwidth * 278 / 480) - ((scwidth * 278 / 470) - scwidth / 2) * 2 * raz / scwidth;
		b[1].setBackgroundResource(R.drawable.figy);
		layout.addView(b[1], b1par);
		b[2] = new Button(this);
		RelativeLayout.LayoutParams b2par = new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.WRAP_CONTENT,
				RelativeLayout.LayoutParams.WRAP_CONTENT);
		b2par.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
		b2par.width = scheight * 30 / 800;
		b2par.height = scheight * 31 / 800;
		b2par.bottomMargin = scheight * 398 / 800 - ((scheight * 398 / 800) - 20) * raz / (scwidth * 500 / 300);
		b2par.leftMargin = (scwidth * 278 / 480) - ((scwidth * 278 / 470) - scwidth / 2) * 2 * raz / scwidth;
		b[2].setBackgroundResource(R.drawable.figy);
		layout.addView(b[2], b2par);
		b[3] = new Button(this);
		RelativeLayout.LayoutParams b3par = new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.WRAP_CONTENT,
				RelativeLayout.LayoutParams.WRAP_CONTENT);
		b3par.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
		b3par.width = scheight * 30 / 800;
		b3par.height = scheight * 31 / 800;
		b3par.bottomMargin = scheight * 366 / 800 - ((scheight * 366 / 800) - 20) * raz / (scwidth * 500 / 300);
		b3par.leftMargin = (scwidth * 278 / 480) - ((scwidth * 278 / 470) - scwidth / 2) * 2 * raz / scwidth;
		b[3].setBackgroundResource(R.drawable.figy);
		layout.addView(b[3], b3par);
		b[4] = new Button(this);
		RelativeLayout.LayoutParams b4par = new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.WRAP_CONTENT,
				RelativeLayout.LayoutParams.WRAP_CONTENT);
		b4par.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
		b4par.width = scheight * 30 / 800;
		b4par.height = scheight * 31 / 800;
		b4par.bottomMargin = 329 * scheight / 800 - (329 * scheight / 800 - 20) * raz / (scwidth * 500 / 300);
		b4par.leftMargin = (scwidth * 278 / 480) - ((scwidth * 278 / 470) - scwidth / 2) * 2 * raz / scwidth;
		b[4].setBackgroundResource(R.drawable.figy);
		layout.addView(b[4], b4par);
		b[5] = new Button(this);
		RelativeLayout.LayoutParams b5par = new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.WRAP_CONTENT,
				RelativeLayout.LayoutParams.WRAP_CONTENT);
		b5par.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
		b5par.width = scheight * 30 / 800;
		b5par.height = scheight * 31 / 800;
		b5par.bottomMargin = 295 * scheight / 800 - (295 * scheight / 800 - 20) * raz / (scwidth * 500 / 300);
		b5par.leftMargin = (scwidth * 278 / 480) - ((scwidth * 278 / 470) - scwidth / 2) * 2 * raz / scwidth;
		b[5].setBackgroundResource(R.drawable.figy);
		layout.addView(b[5], b5par);
		b[6] = new Button(this);
		RelativeLayout.LayoutParams b6par = new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.WRAP_CONTENT,
				RelativeLayout.LayoutParams.WRAP_CONTENT);
		b6par.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
		b6par.width = scheight * 30 / 800;
		b6par.height = scheight * 31 / 800;
		b6par.bottomMargin = 295 * scheight / 800 - (295 * scheight / 800 - 20) * raz / (scwidth * 500 / 300);
		b6par.leftMargin = (scwidth * 315 / 480) - ((scwidth * 315 / 470) - scwidth / 2) * 2 * raz / scwidth;
		b[6].setBackgroundResource(R.drawable.figy);
		layout.addView(b[6], b6par);
		b[7] = new Button(this);
		RelativeLayout.LayoutParams b7par = new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.WRAP_CONTENT,
				RelativeLayout.LayoutParams.WRAP_CONTENT);
		b7par.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
		b7par.width = scheight * 30 / 800;
		b7par.height = scheight * 31 / 800;
		b7par.bottomMargin = 295 * scheight / 800 - (295 * scheight / 800 - 20) * raz / (scwidth * 500 / 300);
		b7par.leftMargin = (scwidth * 352 / 480) - ((scwidth * 352 / 470) - scwidth / 2) * 2 * raz / scwidth;
		b[7].setBackgroundResource(R.drawable.figy);
		layout.addView(b[7], b7par);
		b[8] = new Button(this);
		RelativeLayout.LayoutParams b8par = new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.WRAP_CONTENT,
				RelativeLayout.LayoutParams.WRAP_CONTENT);
		b8par.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
		b8par.width = scheight * 30 / 800;
		b8par.height = scheight * 31 / 800;
		b8par.bottomMargin = 295 * scheight / 800 - (295 * scheight / 800 - 20) * raz / (scwidth * 500 / 300);
		b8par.leftMargin = (scwidth * 394 / 480) - ((scwidth * 394 / 470) - scwidth / 2) * 2 * raz / scwidth;
		b[8].setBackgroundResource(R.drawable.figy);
		layout.addView(b[8], b8par);
		b[9] = new Button(this);
		RelativeLayout.LayoutParams b9par = new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.WRAP_CONTENT,
				RelativeLayout.LayoutParams.WRAP_CONTENT);
		b9par.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
		b9par.width = scheight * 30 / 800;
		b9par.height = scheight * 31 / 800;
		b9par.bottomMargin = 295 * scheight / 800 - (295 * scheight / 800 - 20) * raz / (scwidth * 500 / 300);
		b9par.leftMargin = (scwidth * 430 / 480) - ((scwidth * 430 / 470) - scwidth / 2) * 2 * raz / scwidth;
		b[9].setBackgroundResource(R.drawable.figy);
		layout.addView(b[9], b9par);
		b[10] = new Button(this);
		RelativeLayout.LayoutParams b10par = new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.WRAP_CONTENT,
				RelativeLayout.LayoutParams.WRAP_CONTENT);
		b10par.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
		b10par.width = scheight * 30 / 800;
		b10par.height = scheight * 31 / 800;
		b10par.bottomMargin = 244 * scheight / 800 - (244 * scheight / 800 - 20) * raz / (scwidth * 500 / 300);
		b10par.leftMargin = (scwidth * 430 / 480) - ((scwidth * 430 / 470) - scwidth / 2) * 2 * raz / scwidth;
		b[10].setBackgroundResource(R.drawable.figy);
		layout.addView(b[10], b10par);
		// Button 11 is blue's entry cell. Blue number 1 maps to it, a blue pawn leaving start is
		// placed here, and a yellow pawn found here at that moment is sent back to start.
		b[11] = new Button(this);
		RelativeLayout.LayoutParams b11par = new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.WRAP_CONTENT,
				RelativeLayout.LayoutParams.WRAP_CONTENT);
		b11par.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
		b11par.width = scheight * 30 / 800;
		b11par.height = scheight * 31 / 800;
		b11par.bottomMargin = 193 * scheight / 800 - (193 * scheight / 800 - 20) * raz / (scwidth * 500 / 300);
		b11par.leftMargin = (scwidth * 428 / 480) - ((scwidth * 428 / 470) - scwidth / 2) * 2 * raz / scwidth;
		b[11].setBackgroundResource(R.drawable.figy);
		layout.addView(b[11], b11par);
		b[12] = new Button(this);
		RelativeLayout.LayoutParams b12par = new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.WRAP_CONTENT,
				RelativeLayout.LayoutParams.WRAP_CONTENT);
		b12par.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
		b12par.width = scheight * 30 / 800;
		b12par.height = scheight * 31 / 800;
		b12par.bottomMargin = 193 * scheight / 800 - (193 * scheight / 800 - 20) * raz / (scwidth * 500 / 300);
		b12par.leftMargin = (scwidth * 392 / 480) - ((scwidth * 392 / 470) - scwidth / 2) * 2 * raz / scwidth;
		b[12].setBackgroundResource(R.drawable.figy);
		layout.addView(b[12], b12par);
		b[13] = new Button(this);
		RelativeLayout.LayoutParams b13par = new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.WRAP_CONTENT,
				RelativeLayout.LayoutParams.WRAP_CONTENT);
		b13par.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
		b13par.width = scheight * 30 / 800;
		b13par.height = scheight * 31 / 800;
		b13par.bottomMargin = 193 * scheight / 800 - (193 * scheight / 800 - 20) * raz / (scwidth * 500 / 300);
		b13par.leftMargin = (scwidth * 352 / 480) - ((scwidth * 352 / 470) - scwidth / 2) * 2 * raz / scwidth;
		b[13].setBackgroundResource(R.drawable.figy);
		layout.addView(b[13], b13par);
		b[14] = new Button(this);
		RelativeLayout.LayoutParams b14par = new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.WRAP_CONTENT,
				RelativeLayout.LayoutParams.WRAP_CONTENT);
		b14par.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
		b14par.width = scheight * 30 / 800;
		b14par.height = scheight * 31 / 800;
		b14par.bottomMargin = 193 * scheight / 800 - (193 * scheight / 800 - 20) * raz / (scwidth * 500 / 300);
		b14par.leftMargin = (scwidth * 315 / 480) - ((scwidth * 315 / 470) - scwidth / 2) * 2 * raz / scwidth;
		b[14].setBackgroundResource(R.drawable.figy);
		layout.addView(b[14], b14par);
		b[15] = new Button(this);
		RelativeLayout.LayoutParams b15par = new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.WRAP_CONTENT,
				RelativeLayout.LayoutParams.WRAP_CONTENT);
		b15par.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
		b15par.width = scheight * 30 / 800;
		b15par.height = scheight * 31 / 800;
		b15par.bottomMargin = 193 * scheight / 800 - (193 * scheight / 800 - 20) * raz / (scwidth * 500 / 300);
		b15par.leftMargin = (scwidth * 278 / 480) - ((scwidth * 278 / 470) - scwidth / 2) * 2 * raz / scwidth;
		b[15].setBackgroundResource(R.drawable.figy);
		layout.addView(b[15], b15par);
		b[16] = new Button(this);
		RelativeLayout.LayoutParams b16par = new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.WRAP_CONTENT,
				RelativeLayout.LayoutParams.WRAP_CONTENT);
		b16par.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
		b16par.width = scheight * 30 / 800;
		b16par.height = scheight * 31 / 800;
		b16par.bottomMargin = 155 * scheight / 800 - (155 * scheight / 800 - 20) * raz / (scwidth * 500 / 300);
		b16par.leftMargin = (scwidth * 278 / 480) - ((scwidth * 278 / 470) - scwidth / 2) * 2 * raz / scwidth;
		b[16].setBackgroundResource(R.drawable.figy);
		layout.addView(b[16], b16par);
		b[17] = new Button(this);
		RelativeLayout.LayoutParams b17par = new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.WRAP_CONTENT,
				RelativeLayout.LayoutParams.WRAP_CONTENT);
		b17par.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
		b17par.width = scheight * 30 / 800;
		b17par.height = scheight * 31 / 800;
		b17par.bottomMargin = 120 * scheight / 800 - (120 * scheight / 800 - 20) * raz / (scwidth * 500 / 300);
		b17par.leftMargin = (scwidth * 278 / 480) - ((scwidth * 278 / 470) - scwidth / 2) * 2 * raz / scwidth;
		b[17].setBackgroundResource(R.drawable.figy);
		layout.addView(b[17], b17par);
		b[18] = new Button(this);
		RelativeLayout.LayoutParams b18par = new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.WRAP_CONTENT,
				RelativeLayout.LayoutParams.WRAP_CONTENT);
		b18par.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
		b18par.width = scheight * 30 / 800;
		b18par.height = scheight * 31 / 800;
		b18par.bottomMargin = 82 * scheight / 800 - (82 * scheight / 800 - 20) * raz / (scwidth * 500 / 300);
		b18par.leftMargin = (scwidth * 278 / 480) - ((scwidth * 278 / 470) - scwidth / 2) * 2 * raz / scwidth;
		b[18].setBackgroundResource(R.drawable.figy);
		layout.addView(b[18], b18par);
		b[19] = new Button(this);
		RelativeLayout.LayoutParams b19par = new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.WRAP_CONTENT,
				RelativeLayout.LayoutParams.WRAP_CONTENT);
		b19par.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
		b19par.width = scheight * 30 / 800;
		b19par.height = scheight * 31 / 800;
		b19par.bottomMargin = 45 * scheight / 800 - (45 * scheight / 800 - 20) * raz / (scwidth * 500 / 300);
		b19par.leftMargin = (scwidth * 278 / 480) - ((scwidth * 278 / 470) - scwidth / 2) * 2 * raz / scwidth;
		b[19].setBackgroundResource(R.drawable.figy);
		layout.addView(b[19], b19par);
		b[20] = new Button(this);
		RelativeLayout.LayoutParams b20par = new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.WRAP_CONTENT,
				RelativeLayout.LayoutParams.WRAP_CONTENT);
		b20par.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
		b20par.width = scheight * 30 / 800;
		b20par.height = scheight * 31 / 800;
		b20par.bottomMargin = 45 * scheight / 800 - (45 * scheight / 800 - 20) * raz / (scwidth * 500 / 300);
		b20par.leftMargin = (scwidth * 225 / 480) - ((scwidth * 225 / 470) - scwidth / 2) * 2 * raz / scwidth;
		b[20].setBackgroundResource(R.drawable.figy);
		layout.addView(b[20], b20par);
		b[21] = new Button(this);
		RelativeLayout.LayoutParams b21par = new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.WRAP_CONTENT,
				RelativeLayout.LayoutParams.WRAP_CONTENT);
		b21par.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
		b21par.width = scheight * 30 / 800;
		b21par.height = scheight * 31 / 800;
		b21par.bottomMargin = 45 * scheight / 800 - (45 * scheight / 800 - 20) * raz / (scwidth * 500 / 300);
		b21par.leftMargin = (scwidth * 172 / 480) - ((scwidth * 172 / 470) - scwidth / 2) * 2 * raz / scwidth;
		b[21].setBackgroundResource(R.drawable.figy);
		layout.addView(b[21], b21par);
		b[22] = new Button(this);
		RelativeLayout.LayoutParams b22par = new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.WRAP_CONTENT,
				RelativeLayout.LayoutParams.WRAP_CONTENT);
		b22par.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
		b22par.width = scheight * 30 / 800;
		b22par.height = scheight * 31 / 800;
		b22par.bottomMargin = 82 * scheight / 800 - (82 * scheight / 800 - 20) * raz / (scwidth * 500 / 300);
		b22par.leftMargin = (scwidth * 172 / 480) - ((scwidth * 172 / 470) - scwidth / 2) * 2 * raz / scwidth;
		b[22].setBackgroundResource(R.drawable.figy);
		layout.addView(b[22], b22par);
		b[23] = new Button(this);
		RelativeLayout.LayoutParams b23par = new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.WRAP_CONTENT,
				RelativeLayout.LayoutParams.WRAP_CONTENT);
		b23par.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
		b23par.width = scheight * 30 / 800;
		b23par.height = scheight * 31 / 800;
		b23par.bottomMargin = 120 * scheight / 800 - (120 * scheight / 800 - 20) * raz / (scwidth * 500 / 300);
		b23par.leftMargin = (scwidth * 172 / 480) - ((scwidth * 172 / 470) - scwidth / 2) * 2 * raz / scwidth;
		b[23].setBackgroundResource(R.drawable.figy);
		layout.addView(b[23], b23par);
		b[24] = new Button(this);
		RelativeLayout.LayoutParams b24par = new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.WRAP_CONTENT,
				RelativeLayout.LayoutParams.WRAP_CONTENT);
		b24par.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
		b24par.width = scheight * 30 / 800;
		b24par.height = scheight * 31 / 800;
		b24par.bottomMargin = 155 * scheight / 800 - (155 * scheight / 800 - 20) * raz / (scwidth * 500 / 300);
		b24par.leftMargin = (scwidth * 172 / 480) - ((scwidth * 172 / 470) - scwidth / 2) * 2 * raz / scwidth;
		b[24].setBackgroundResource(R.drawable.figy);
		layout.addView(b[24], b24par);
		b[25] = new Button(this);
		RelativeLayout.LayoutParams b25par = new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.WRAP_CONTENT,
				RelativeLayout.LayoutParams.WRAP_CONTENT);
		b25par.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
		b25par.width = scheight * 30 / 800;
		b25par.height = scheight * 31 / 800;
		b25par.bottomMargin = 193 * scheight / 800 - (193 * scheight / 800 - 20) * raz / (scwidth * 500 / 300);
		b25par.leftMargin = (scwidth * 172 / 480) - ((scwidth * 172 / 470) - scwidth / 2) * 2 * raz / scwidth;
		b[25].setBackgroundResource(R.drawable.figy);
		layout.addView(b[25], b25par);
		b[26] = new Button(this);
		RelativeLayout.LayoutParams b26par = new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.WRAP_CONTENT,
				RelativeLayout.LayoutParams.WRAP_CONTENT);
		b26par.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
		b26par.width = scheight * 30 / 800;
		b26par.height = scheight * 31 / 800;
		b26par.bottomMargin = 191 * scheight / 800 - (191 * scheight / 800 - 20) * raz / (scwidth * 500 / 300);
		b26par.leftMargin = (scwidth * 135 / 480) - ((scwidth * 135 / 470) - scwidth / 2) * 2 * raz / scwidth;
		b[26].setBackgroundResource(R.drawable.figy);
		layout.addView(b[26], b26par);
		b[27] = new Button(this);
		RelativeLayout.LayoutParams b27par = new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.WRAP_CONTENT,
				RelativeLayout.LayoutParams.WRAP_CONTENT);
		b27par.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
		b27par.width = scheight * 30 / 800;
		b27par.height = scheight * 31 / 800;
		b27par.bottomMargin = 191 * scheight / 800 - (191 * scheight / 800 - 20) * raz / (scwidth * 500 / 300);
		b27par.leftMargin = (scwidth * 98 / 480) - ((scwidth * 98 / 470) - scwidth / 2) * 2 * raz / scwidth;
		b[27].setBackgroundResource(R.drawable.figy);
		layout.addView(b[27], b27par);
		b[28] = new Button(this);
		RelativeLayout.LayoutParams b28par = new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.WRAP_CONTENT,
				RelativeLayout.LayoutParams.WRAP_CONTENT);
		b28par.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
		b28par.width = scheight * 30 / 800;
		b28par.height = scheight * 31 / 800;
		b28par.bottomMargin = 191 * scheight / 800 - (191 * scheight / 800 - 20) * raz / (scwidth * 500 / 300);
		b28par.leftMargin = (scwidth * 60 / 480) - ((scwidth * 60 / 470) - scwidth / 2) * 2 * raz / scwidth;
		b[28].setBackgroundResource(R.drawable.figy);
		layout.addView(b[28], b28par);
		b[29] = new Button(this);
		RelativeLayout.LayoutParams b29par = new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.WRAP_CONTENT,
				RelativeLayout.LayoutParams.WRAP_CONTENT);
		b29par.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
		b29par.width = scheight * 30 / 800;
		b29par.height = scheight * 31 / 800;
		b29par.bottomMargin = 191 * scheight / 800 - (191 * scheight / 800 - 20) * raz / (scwidth * 500 / 300);
		b29par.leftMargin = (scwidth * 20 / 480) - ((scwidth * 20 / 470) - scwidth / 2) * 2 * raz / scwidth;
		b[29].setBackgroundResource(R.drawable.figy);
		layout.addView(b[29], b29par);
		b[30] = new Button(this);
		RelativeLayout.LayoutParams b30par = new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.WRAP_CONTENT,
				RelativeLayout.LayoutParams.WRAP_CONTENT);
		b30par.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
		b30par.width = scheight * 30 / 800;
		b30par.height = scheight * 31 / 800;
		b30par.bottomMargin = 244 * scheight / 800 - (244 * scheight / 800 - 20) * raz / (scwidth * 500 / 300);
		b30par.leftMargin = (scwidth * 20 / 480) - ((scwidth * 20 / 470) - scwidth / 2) * 2 * raz / scwidth;
		b[30].setBackgroundResource(R.drawable.figy);
		layout.addView(b[30], b30par);
		b[31] = new Button(this);
		RelativeLayout.LayoutParams b31par = new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.WRAP_CONTENT,
				RelativeLayout.LayoutParams.WRAP_CONTENT);
		b31par.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
		b31par.width = scheight * 30 / 800;
		b31par.height = scheight * 31 / 800;
		b31par.bottomMargin = 294 * scheight / 800 - (294 * scheight / 800 - 20) * raz / (scwidth * 500 / 300);
		b31par.leftMargin = (scwidth * 20 / 480) - ((scwidth * 20 / 470) - scwidth / 2) * 2 * raz / scwidth;
		b[31].setBackgroundResource(R.drawable.figy);
		layout.addView(b[31], b31par);
		b[32] = new Button(this);
		RelativeLayout.LayoutParams b32par = new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.WRAP_CONTENT,
				RelativeLayout.LayoutParams.WRAP_CONTENT);
		b32par.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
		b32par.width = scheight * 30 / 800;
		b32par.height = scheight * 31 / 800;
		b32par.bottomMargin = 294 * scheight / 800 - (294 * scheight / 800 - 20) * raz / (scwidth * 500 / 300);
		b32par.leftMargin = (scwidth * 59 / 480) - ((scwidth * 59 / 470) - scwidth / 2) * 2 * raz / scwidth;
		b[32].setBackgroundResource(R.drawable.figy);
		layout.addView(b[32], b32par);
		b[33] = new Button(this);
		RelativeLayout.LayoutParams b33par = new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.WRAP_CONTENT,
				RelativeLayout.LayoutParams.WRAP_CONTENT);
		b33par.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
		b33par.width = scheight * 30 / 800;
		b33par.height = scheight * 31 / 800;
		b33par.bottomMargin = 294 * scheight / 800 - (294 * scheight / 800 - 20) * raz / (scwidth * 500 / 300);
		b33par.leftMargin = (scwidth * 96 / 480) - ((scwidth * 96 / 470) - scwidth / 2) * 2 * raz / scwidth;
		b[33].setBackgroundResource(R.drawable.figy);
		layout.addView(b[33], b33par);
		b[34] = new Button(this);
		RelativeLayout.LayoutParams b34par = new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.WRAP_CONTENT,
				RelativeLayout.LayoutParams.WRAP_CONTENT);
		b34par.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
		b34par.width = scheight * 30 / 800;
		b34par.height = scheight * 31 / 800;
		b34par.bottomMargin = 294 * scheight / 800 - (294 * scheight / 800 - 20) * raz / (scwidth * 500 / 300);
		b34par.leftMargin = (scwidth * 134 / 480) - ((scwidth * 134 / 470) - scwidth / 2) * 2 * raz / scwidth;
		b[34].setBackgroundResource(R.drawable.figy);
		layout.addView(b[34], b34par);
		b[35] = new Button(this);
		RelativeLayout.LayoutParams b35par = new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.WRAP_CONTENT,
				RelativeLayout.LayoutParams.WRAP_CONTENT);
		b35par.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
		b35par.width = scheight * 30 / 800;
		b35par.height = scheight * 31 / 800;
		b35par.bottomMargin = 295 * scheight / 800 - (295 * scheight / 800 - 20) * raz / (scwidth * 500 / 300);
		b35par.leftMargin = (scwidth * 172 / 480) - ((scwidth * 172 / 470) - scwidth / 2) * 2 * raz / scwidth;
		b[35].setBackgroundResource(R.drawable.figy);
		layout.addView(b[35], b35par);
		b[36] = new Button(this);
		RelativeLayout.LayoutParams b36par = new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.WRAP_CONTENT,
				RelativeLayout.LayoutParams.WRAP_CONTENT);
		b36par.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
		b36par.width = scheight * 30 / 800;
		b36par.height = scheight * 31 / 800;
		b36par.bottomMargin = 329 * scheight / 800 - (329 * scheight / 800 - 20) * raz / (scwidth * 500 / 300);
		b36par.leftMargin = (scwidth * 172 / 480) - ((scwidth * 172 / 470) - scwidth / 2) * 2 * raz / scwidth;
		b[36].setBackgroundResource(R.drawable.figy);
		layout.addView(b[36], b36par);
		b[37] = new Button(this);
		RelativeLayout.LayoutParams b37par = new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.WRAP_CONTENT,
				RelativeLayout.LayoutParams.WRAP_CONTENT);
		b37par.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
		b37par.width = scheight * 30 / 800;
		b37par.height = scheight * 31 / 800;
		b37par.bottomMargin = 364 * scheight / 800 - (364 * scheight / 800 - 20) * raz / (scwidth * 500 / 300);
		b37par.leftMargin = (scwidth * 172 / 480) - ((scwidth * 172 / 470) - scwidth / 2) * 2 * raz / scwidth;
		b[37].setBackgroundResource(R.drawable.figy);
		layout.addView(b[37], b37par);
		b[38] = new Button(this);
		RelativeLayout.LayoutParams b38par = new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.WRAP_CONTENT,
				RelativeLayout.LayoutParams.WRAP_CONTENT);
		b38par.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
		b38par.width = scheight * 30 / 800;
		b38par.height = scheight * 31 / 800;
		b38par.bottomMargin = 398 * scheight / 800 - (398 * scheight / 800 - 20) * raz / (scwidth * 500 / 300);
		b38par.leftMargin = (scwidth * 172 / 480) - ((scwidth * 172 / 470) - scwidth / 2) * 2 * raz / scwidth;
		b[38].setBackgroundResource(R.drawable.figy);
		layout.addView(b[38], b38par);
		b[39] = new Button(this);
		RelativeLayout.LayoutParams b39par = new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.WRAP_CONTENT,
				RelativeLayout.LayoutParams.WRAP_CONTENT);
		b39par.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
		b39par.width = scheight * 30 / 800;
		b39par.height = scheight * 31 / 800;
		b39par.bottomMargin = 430 * scheight / 800 - (430 * scheight / 800 - 20) * raz / (scwidth * 500 / 300);
		b39par.leftMargin = (scwidth * 172 / 480) - ((scwidth * 172 / 470) - scwidth / 2) * 2 * raz / scwidth;
		b[39].setBackgroundResource(R.drawable.figy);
		layout.addView(b[39], b39par);
		// Button 40 is the last ring cell for yellow. A yellow pawn stepping past it goes to 41,
		// yellow's first home cell, because yellow positions are plain button indices.
		b[40] = new Button(this);
		RelativeLayout.LayoutParams b40par = new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.WRAP_CONTENT,
				RelativeLayout.LayoutParams.WRAP_CONTENT);
		b40par.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
		b40par.width = scheight * 30 / 800;
		b40par.height = scheight * 31 / 800;
		b40par.bottomMargin = 430 * scheight / 800 - (430 * scheight / 800 - 20) * raz / (scwidth * 500 / 300);
		b40par.leftMargin = (scwidth * 225 / 480) - ((scwidth * 225 / 470) - scwidth / 2) * 2 * raz / scwidth;
		b[40].setBackgroundResource(R.drawable.figy);
		layout.addView(b[40], b40par);
		// Yellow home cells 41 to 44 start hidden. provjerikuce counts them from 44 downward, so
		// the cells fill from the deep end.
		b[41] = new Button(this);
		RelativeLayout.LayoutParams b41par = new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.WRAP_CONTENT,
				RelativeLayout.LayoutParams.WRAP_CONTENT);
		b41par.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
		b41par.width = scheight * 30 / 800;
		b41par.height = scheight * 31 / 800;
		b41par.bottomMargin = 398 * scheight / 800 - (398 * scheight / 800 - 20) * raz / (scwidth * 500 / 300);
		b41par.leftMargin = (scwidth * 225 / 480) - ((scwidth * 225 / 470) - scwidth / 2) * 2 * raz / scwidth;
		b[41].setBackgroundResource(R.drawable.figy);
		layout.addView(b[41], b41par);
		b[42] = new Button(this);
		RelativeLayout.LayoutParams b42par = new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.WRAP_CONTENT,
				RelativeLayout.LayoutParams.WRAP_CONTENT);
		b42par.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
		b42par.width = scheight * 30 / 800;
		b42par.height = scheight * 31 / 800;
		b42par.bottomMargin = 364 * scheight / 800 - (364 * scheight / 800 - 20) * raz / (scwidth * 500 / 300);
		b42par.leftMargin = (scwidth * 225 / 480) - ((scwidth * 225 / 470) - scwidth / 2) * 2 * raz / scwidth;
		b[42].setBackgroundResource(R.drawable.figy);
		layout.addView(b[42], b42par);
		b[43] = new Button(this);
		RelativeLayout.LayoutParams b43par = new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.WRAP_CONTENT,
				RelativeLayout.LayoutParams.WRAP_CONTENT);
		b43par.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
		b43par.width = scheight * 30 / 800;
		b43par.height = scheight * 31 / 800;
		b43par.bottomMargin = 328 * scheight / 800 - (328 * scheight / 800 - 20) * raz / (scwidth * 500 / 300);
		b43par.leftMargin = (scwidth * 225 / 480) - ((scwidth * 225 / 470) - scwidth / 2) * 2 * raz / scwidth;
		b[43].setBackgroundResource(R.drawable.figy);
		layout.addView(b[43], b43par);
		b[44] = new Button(this);
		RelativeLayout.LayoutParams b44par = new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.WRAP_CONTENT,
				RelativeLayout.LayoutParams.WRAP_CONTENT);
		b44par.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
		b44par.width = scheight * 30 / 800;
		b44par.height = scheight * 31 / 800;
		b44par.bottomMargin = 294 * scheight / 800 - (294 * scheight / 800 - 20) * raz / (scwidth * 500 / 300);
		b44par.leftMargin = (scwidth * 225 / 480) - ((scwidth * 225 / 470) - scwidth / 2) * 2 * raz / scwidth;
		b[44].setBackgroundResource(R.drawable.figy);
		layout.addView(b[44], b44par);
		// Buttons 45 to 48 are blue's home cells and hold blue numbers 41 to 44, with button =
		// number + 4.
		b[45] = new Button(this);
		RelativeLayout.LayoutParams b45par = new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.WRAP_CONTENT,
				RelativeLayout.LayoutParams.WRAP_CONTENT);
		b45par.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
		b45par.width = scheight * 30 / 800;
		b45par.height = scheight * 31 / 800;
		b45par.bottomMargin = 244 * scheight / 800 - (244 * scheight / 800 - 20) * raz / (scwidth * 500 / 300);
		b45par.leftMargin = (scwidth * 392 / 480) - ((scwidth * 392 / 470) - scwidth / 2) * 2 * raz / scwidth;
		b[45].setBackgroundResource(R.drawable.figb);
		layout.addView(b[45], b45par);
		b[46] = new Button(this);
		RelativeLayout.LayoutParams b46par = new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.WRAP_CONTENT,
				RelativeLayout.LayoutParams.WRAP_CONTENT);
		b46par.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
		b46par.width = scheight * 30 / 800;
		b46par.height = scheight * 31 / 800;
		b46par.bottomMargin = 244 * scheight / 800 - (244 * scheight / 800 - 20) * raz / (scwidth * 500 / 300);
		b46par.leftMargin = (scwidth * 352 / 480) - ((scwidth * 352 / 470) - scwidth / 2) * 2 * raz / scwidth;
		b[46].setBackgroundResource(R.drawable.figb);
		layout.addView(b[46], b46par);
		b[47] = new Button(this);
		RelativeLayout.LayoutParams b47par = new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.WRAP_CONTENT,
				RelativeLayout.LayoutParams.WRAP_CONTENT);
		b47par.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
		b47par.width = scheight * 30 / 800;
		b47par.height = scheight * 31 / 800;
		b47par.bottomMargin = 244 * scheight / 800 - (244 * scheight / 800 - 20) * raz / (scwidth * 500 / 300);
		b47par.leftMargin = (scwidth * 315 / 480) - ((scwidth * 315 / 470) - scwidth / 2) * 2 * raz / scwidth;
		b[47].setBackgroundResource(R.drawable.figb);
		layout.addView(b[47], b47par);
		b[48] = new Button(this);
		RelativeLayout.LayoutParams b48par = new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.WRAP_CONTENT,
				RelativeLayout.LayoutParams.WRAP_CONTENT);
		b48par.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
		b48par.width = scheight * 30 / 800;
		b48par.height = scheight * 31 / 800;
		b48par.bottomMargin = 244 * scheight / 800 - (244 * scheight / 800 - 20) * raz / (scwidth * 500 / 300);
		b48par.leftMargin = (scwidth * 278 / 480) - ((scwidth * 278 / 470) - scwidth / 2) * 2 * raz / scwidth;
		b[48].setBackgroundResource(R.drawable.figb);
		layout.addView(b[48], b48par);
		// Buttons 51 to 58 here, and 91 to 98 further down, use other colours' images. The loops
		// after the layout hide them and give them no click listener.
		b[51] = new Button(this);
		RelativeLayout.LayoutParams b51par = new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.WRAP_CONTENT,
				RelativeLayout.LayoutParams.WRAP_CONTENT);
		b51par.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
		b51par.width = scheight * 30 / 800;
		b51par.height = scheight * 31 / 800;
		b51par.bottomMargin = 82 * scheight / 800 - (82 * scheight / 800 - 20) * raz / (scwidth * 500 / 300);
		b51par.leftMargin = (scwidth * 225 / 480) - ((scwidth * 225 / 470) - scwidth / 2) * 2 * raz / scwidth;
		b[51].setBackgroundResource(R.drawable.figg);
		layout.addView(b[51], b51par);
		b[52] = new Button(this);
		RelativeLayout.LayoutParams b52par = new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.WRAP_CONTENT,
				RelativeLayout.LayoutParams.WRAP_CONTENT);
		b52par.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
		b52par.width = scheight * 30 / 800;
		b52par.height = scheight * 31 / 800;
		b52par.bottomMargin = 115 * scheight / 800 - (115 * scheight / 800 - 20) * raz / (scwidth * 500 / 300);
		b52par.leftMargin = (scwidth * 225 / 480) - ((scwidth * 225 / 470) - scwidth / 2) * 2 * raz / scwidth;
		b[52].setBackgroundResource(R.drawable.figg);
		layout.addView(b[52], b52par);
		b[53] = new Button(this);
		RelativeLayout.LayoutParams b53par = new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.WRAP_CONTENT,
				RelativeLayout.LayoutParams.WRAP_CONTENT);
		b53par.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
		b53par.width = scheight * 30 / 800;
		b53par.height = scheight * 31 / 800;
		b53par.bottomMargin = 153 * scheight / 800 - (153 * scheight / 800 - 20) * raz / (scwidth * 500 / 300);
		b53par.leftMargin = (scwidth * 225 / 480) - ((scwidth * 225 / 470) - scwidth / 2) * 2 * raz / scwidth;
		b[53].setBackgroundResource(R.drawable.figg);
		layout.addView(b[53], b53par);
		b[54] = new Button(this);
		RelativeLayout.LayoutParams b54par = new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.WRAP_CONTENT,
				RelativeLayout.LayoutParams.WRAP_CONTENT);
		b54par.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
		b54par.width = scheight * 30 / 800;
		b54par.height = scheight * 31 / 800;
		b54par.bottomMargin = 190 * scheight / 800 - (190 * scheight / 800 - 20) * raz / (scwidth * 500 / 300);
		b54par.leftMargin = (scwidth * 226 / 480) - ((scwidth * 226 / 470) - scwidth / 2) * 2 * raz / scwidth;
		b[54].setBackgroundResource(R.drawable.figg);
		layout.addView(b[54], b54par);
		b[55] = new Button(this);
		RelativeLayout.LayoutParams b55par = new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.WRAP_CONTENT,
				RelativeLayout.LayoutParams.WRAP_CONTENT);
		b55par.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
		b55par.width = scheight * 30 / 800;
		b55par.height = scheight * 31 / 800;
		b55par.bottomMargin = 244 * scheight / 800 - (244 * scheight / 800 - 20) * raz / (scwidth * 500 / 300);
		b55par.leftMargin = (scwidth * 57 / 480) - ((scwidth * 57 / 470) - scwidth / 2) * 2 * raz / scwidth;
		b[55].setBackgroundResource(R.drawable.figp);
		layout.addView(b[55], b55par);
		b[56] = new Button(this);
		RelativeLayout.LayoutParams b56par = new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.WRAP_CONTENT,
				RelativeLayout.LayoutParams.WRAP_CONTENT);
		b56par.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
		b56par.width = scheight * 30 / 800;
		b56par.height = scheight * 31 / 800;
		b56par.bottomMargin = 244 * scheight / 800 - (244 * scheight / 800 - 20) * raz / (scwidth * 500 / 300);
		b56par.leftMargin = (scwidth * 93 / 480) - ((scwidth * 93 / 470) - scwidth / 2) * 2 * raz / scwidth;
		b[56].setBackgroundResource(R.drawable.figp);
		layout.addView(b[56], b56par);
		b[57] = new Button(this);
		RelativeLayout.LayoutParams b57par = new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.WRAP_CONTENT,
				RelativeLayout.LayoutParams.WRAP_CONTENT);
		b57par.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
		b57par.width = scheight * 30 / 800;
		b57par.height = scheight * 31 / 800;
		b57par.bottomMargin = 244 * scheight / 800 - (244 * scheight / 800 - 20) * raz / (scwidth * 500 / 300);
		b57par.leftMargin = (scwidth * 132 / 480) - ((scwidth * 132 / 470) - scwidth / 2) * 2 * raz / scwidth;
		b[57].setBackgroundResource(R.drawable.figp);
		layout.addView(b[57], b57par);
		b[58] = new Button(this);
		RelativeLayout.LayoutParams b58par = new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.WRAP_CONTENT,
				RelativeLayout.LayoutParams.WRAP_CONTENT);
		b58par.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
		b58par.width = scheight * 30 / 800;
		b58par.height = scheight * 31 / 800;
		b58par.bottomMargin = 244 * scheight / 800 - (244 * scheight / 800 - 20) * raz / (scwidth * 500 / 300);
		b58par.leftMargin = (scwidth * 171 / 480) - ((scwidth * 171 / 470) - scwidth / 2) * 2 * raz / scwidth;
		b[58].setBackgroundResource(R.drawable.figp);
		layout.addView(b[58], b58par);

		// Yellow start pawns 81 to 84 stay visible while their pawn is off the board. They map to
		// y1 to y4 in order, so clicking 81 puts y1 on button 1.
		b[81] = new Button(this);
		RelativeLayout.LayoutParams b81par = new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.WRAP_CONTENT,
				RelativeLayout.LayoutParams.WRAP_CONTENT);
		b81par.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
		b81par.width = scheight * 30 / 800;
		b81par.height = scheight * 31 / 800;
		// Yellow start pawns sit on rows 427 and 461, the rows of the pawns at 95-98.
		b81par.bottomMargin = 427 * scheight / 800 - (427 * scheight / 800 - 20) * raz / (scwidth * 500 / 300);
		b81par.leftMargin = (scwidth * 396 / 480)
				- ((scwidth * 396 / 470) - scwidth / 2) * 2 * raz / scwidth;
		b[81].setBackgroundResource(R.drawable.figy);
		layout.addView(b[81], b81par);
		b[82] = new Button(this);
		RelativeLayout.LayoutParams b82par = new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.WRAP_CONTENT,
				RelativeLayout.LayoutParams.WRAP_CONTENT);
		b82par.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
		b82par.width = scheight * 30 / 800;
		b82par.height = scheight * 31 / 800;
		b82par.bottomMargin = 461 * scheight / 800 - (461 * scheight / 800 - 20) * raz / (scwidth * 500 / 300);
		b82par.leftMargin = (scwidth * 396 / 480)
				- ((scwidth * 396 / 470) - scwidth / 2) * 2 * raz / scwidth;
		b[82].setBackgroundResource(R.drawable.figy);
		layout.addView(b[82], b82par);
		b[83] = new Button(this);
		RelativeLayout.LayoutParams b83par = new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.WRAP_CONTENT,
				RelativeLayout.LayoutParams.WRAP_CONTENT);
		b83par.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
		b83par.width = scheight * 30 / 800;
		b83par.height = scheight * 31 / 800;
		b83par.bottomMargin = 461 * scheight / 800 - (461 * scheight / 800 - 20) * raz / (scwidth * 500 / 300);
		b83par.leftMargin = (scwidth * 436 / 480)
				- ((scwidth * 436 / 470) - scwidth / 2) * 2 * raz / scwidth;
		b[83].setBackgroundResource(R.drawable.figy);
		layout.addView(b[83], b83par);
		b[84] = new Button(this);
		RelativeLayout.LayoutParams b84par = new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.WRAP_CONTENT,
				RelativeLayout.LayoutParams.WRAP_CONTENT);
		b84par.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
		b84par.width = scheight * 30 / 800;
		b84par.height = scheight * 31 / 800;
		b84par.bottomMargin = 427 * scheight / 800 - (427 * scheight / 800 - 20) * raz / (scwidth * 500 / 300);
		b84par.leftMargin = (scwidth * 436 / 480)
				- ((scwidth * 436 / 470) - scwidth / 2) * 2 * raz / scwidth;
		b[84].setBackgroundResource(R.drawable.figy);
		layout.addView(b[84], b84par);
		// Blue start pawns 85 to 88 map to b1 to b4 in order. Clicking one puts that pawn on
		// button 11 as blue number 1.
		b[85] = new Button(this);
		RelativeLayout.LayoutParams b85par = new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.WRAP_CONTENT,
				RelativeLayout.LayoutParams.WRAP_CONTENT);
		b85par.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
		b85par.width = scheight * 30 / 800;
		b85par.height = scheight * 31 / 800;
		b85par.bottomMargin = 62 * scheight / 800 - (62 * scheight / 800 - 20) * raz / (scwidth * 500 / 300);
		b85par.leftMargin = (scwidth * 399 / 480) - ((scwidth * 399 / 470) - scwidth / 2) * 2 * raz / scwidth;
		b[85].setBackgroundResource(R.drawable.figb);
		layout.addView(b[85], b85par);
		b[86] = new Button(this);
		RelativeLayout.LayoutParams b86par = new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.WRAP_CONTENT,
				RelativeLayout.LayoutParams.WRAP_CONTENT);
		b86par.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
		b86par.width = scheight * 30 / 800;
		b86par.height = scheight * 31 / 800;
		b86par.bottomMargin = 27 * scheight / 800 - (27 * scheight / 800 - 20) * raz / (scwidth * 500 / 300);
		b86par.leftMargin = (scwidth * 399 / 480) - ((scwidth * 399 / 470) - scwidth / 2) * 2 * raz / scwidth;
		b[86].setBackgroundResource(R.drawable.figb);
		layout.addView(b[86], b86par);
		b[87] = new Button(this);
		RelativeLayout.LayoutParams b87par = new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.WRAP_CONTENT,
				RelativeLayout.LayoutParams.WRAP_CONTENT);
		b87par.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
		b87par.width = scheight * 30 / 800;
		b87par.height = scheight * 31 / 800;
		b87par.bottomMargin = 62 * scheight / 800 - (62 * scheight / 800 - 20) * raz / (scwidth * 500 / 300);
		b87par.leftMargin = (scwidth * 437 / 480) - ((scwidth * 437 / 470) - scwidth / 2) * 2 * raz / scwidth;
		b[87].setBackgroundResource(R.drawable.figb);
		layout.addView(b[87], b87par);
		b[88] = new Button(this);
		RelativeLayout.LayoutParams b88par = new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.WRAP_CONTENT,
				RelativeLayout.LayoutParams.WRAP_CONTENT);
		b88par.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
		b88par.width = scheight * 30 / 800;
		b88par.height = scheight * 31 / 800;
		b88par.bottomMargin = 27 * scheight / 800 - (27 * scheight / 800 - 20) * raz / (scwidth * 500 / 300);
		b88par.leftMargin = (scwidth * 437 / 480) - ((scwidth * 437 / 470) - scwidth / 2) * 2 * raz / scwidth;
		b[88].setBackgroundResource(R.drawable.figb);
		layout.addView(b[88], b88par);

		b[91] = new Button(this);
		RelativeLayout.LayoutParams b91par = new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.WRAP_CONTENT,
				RelativeLayout.LayoutParams.WRAP_CONTENT);
		b91par.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
		b91par.width = scheight * 30 / 800;
		b91par.height = scheight * 31 / 800;
		b91par.bottomMargin = 62 * scheight / 800 - (62 * scheight / 800 - 20) * raz / (scwidth * 500 / 300);
		b91par.leftMargin = (scwidth * 53 / 480) - ((scwidth * 53 / 470) - scwidth / 2) * 2 * raz / scwidth;
		b[91].setBackgroundResource(R.drawable.figg);
		layout.addView(b[91], b91par);
		b[92] = new Button(this);
		RelativeLayout.LayoutParams b92par = new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.WRAP_CONTENT,
				RelativeLayout.LayoutParams.WRAP_CONTENT);
		b92par.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
		b92par.width = scheight * 30 / 800;
		b92par.height = scheight * 31 / 800;
		b92par.bottomMargin = 27 * scheight / 800 - (27 * scheight / 800 - 20) * raz / (scwidth * 500 / 300);
		b92par.leftMargin = (scwidth * 53 / 480) - ((scwidth * 53 / 470) - scwidth / 2) * 2 * raz / scwidth;
		b[92].setBackgroundResource(R.drawable.figg);
		layout.addView(b[92], b92par);
		b[93] = new Button(this);
		RelativeLayout.LayoutParams b93par = new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.WRAP_CONTENT,
				RelativeLayout.LayoutParams.WRAP_CONTENT);
		b93par.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
		b93par.width = scheight * 30 / 800;
		b93par.height = scheight * 31 / 800;
		b93par.bottomMargin = 62 * scheight / 800 - (62 * scheight / 800 - 20) * raz / (scwidth * 500 / 300);
		b93par.leftMargin = (scwidth * 10 / 480) - ((scwidth * 10 / 470) - scwidth / 2) * 2 * raz / scwidth;
		b[93].setBackgroundResource(R.drawable.figg);
		layout.addView(b[93], b93par);
		b[94] = new Button(this);
		RelativeLayout.LayoutParams b94par = new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.WRAP_CONTENT,
				RelativeLayout.LayoutParams.WRAP_CONTENT);
		b94par.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
		b94par.width = scheight * 30 / 800;
		b94par.height = scheight * 31 / 800;
		b94par.bottomMargin = 27 * scheight / 800 - (27 * scheight / 800 - 20) * raz / (scwidth * 500 / 300);
		b94par.leftMargin = (scwidth * 10 / 480) - ((scwidth * 10 / 470) - scwidth / 2) * 2 * raz / scwidth;
		b[94].setBackgroundResource(R.drawable.figg);
		layout.addView(b[94], b94par);
		b[95] = new Button(this);
		RelativeLayout.LayoutParams b95par = new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.WRAP_CONTENT,
				RelativeLayout.LayoutParams.WRAP_CONTENT);
		b95par.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
		b95par.width = scheight * 30 / 800;
		b95par.height = scheight * 31 / 800;
		b95par.bottomMargin = 462 * scheight / 800 - (462 * scheight / 800 - 20) * raz / (scwidth * 500 / 300);
		b95par.leftMargin = (scwidth * 53 / 480) - ((scwidth * 55 / 470) - scwidth / 2) * 2 * raz / scwidth;
		b[95].setBackgroundResource(R.drawable.figp);
		layout.addView(b[95], b95par);
		b[96] = new Button(this);
		RelativeLayout.LayoutParams b96par = new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.WRAP_CONTENT,
				RelativeLayout.LayoutParams.WRAP_CONTENT);
		b96par.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
		b96par.width = scheight * 30 / 800;
		b96par.height = scheight * 31 / 800;
		b96par.bottomMargin = 427 * scheight / 800 - (427 * scheight / 800 - 20) * raz / (scwidth * 500 / 300);
		b96par.leftMargin = (scwidth * 53 / 480) - ((scwidth * 55 / 470) - scwidth / 2) * 2 * raz / scwidth;
		b[96].setBackgroundResource(R.drawable.figp);
		layout.addView(b[96], b96par);
		b[97] = new Button(this);
		RelativeLayout.LayoutParams b97par = new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.WRAP_CONTENT,
				RelativeLayout.LayoutParams.WRAP_CONTENT);
		b97par.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
		b97par.width = scheight * 30 / 800;
		b97par.height = scheight * 31 / 800;
		b97par.bottomMargin = 427 * scheight / 800 - (427 * scheight / 800 - 20) * raz / (scwidth * 500 / 300);
		b97par.leftMargin = (scwidth * 10 / 480) - ((scwidth * 10 / 470) - scwidth / 2) * 2 * raz / scwidth;
		b[97].setBackgroundResource(R.drawable.figp);
		layout.addView(b[97], b97par);
		b[98] = new Button(this);
		RelativeLayout.LayoutParams b98par = new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.WRAP_CONTENT,
				RelativeLayout.LayoutParams.WRAP_CONTENT);
		b98par.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
		b98par.width = scheight * 30 / 800;
		b98par.height = scheight * 31 / 800;
		b98par.bottomMargin = 462 * scheight / 800 - (462 * scheight / 800 - 20) * raz / (scwidth * 500 / 300);
		b98par.leftMargin = (scwidth * 10 / 480) - ((scwidth * 10 / 470) - scwidth / 2) * 2 * raz / scwidth;
		b[98].setBackgroundResource(R.drawable.figp);
		layout.addView(b[98], b98par);

		// Ring cells start hidden and appear as pawns reach them. setOnClickListener also makes
		// them clickable, but invisible views receive no touches, and each cell is made
		// non-clickable once a pawn shows on it.
		for (int g = 1; g < 41; g++) {
			b[g].setVisibility(View.INVISIBLE);
			b[g].setOnClickListener(this);
		}
		for (int g = 91; g < 99; g++) {
			b[g].setVisibility(View.INVISIBLE);
		}

		// setOnClickListener marks a view clickable, so setClickable(false) must come after it.
		// Start pawns become clickable only when a six offers them.
		for (int g = 81; g < 89; g++) {
			b[g].setOnClickListener(this);
			b[g].setClickable(false);
		}
		// Home cells take clicks too, so a pawn already at home can still move deeper when the
		// roll fits.
		for (int g = 41; g < 49; g++) {
			b[g].setVisibility(View.INVISIBLE);
			b[g].setOnClickListener(this);
		}
		for (int g = 51; g < 59; g++) {
			b[g].setVisibility(View.INVISIBLE);
		}
		// Every pawn begins at start, position 0.
		b4 = 0;
		b3 = 0;
		b2 = 0;
		b1 = 0;
		y4 = 0;
		y3 = 0;
		y2 = 0;
		y1 = 0;
		// The rules dialog does not block. The layout is set and the automatic first throw is
		// queued while the dialog is still showing.
		AlertDialog alert1 = new AlertDialog.Builder(this).create();
		alert1.setTitle("RULES:");
		alert1.setMessage("Each player have four pawns. The goal is to be first who reach the safe spots with his pawns. " +
				"Pawns are moving clockwise, and after you circle the whole board, you move into your save house. " +
				"Pawns can eat other players pawns. If your pawn is eaten, it moves to the start. " +
				"If you have no pawns in play, you can throw dice three times in a row. " +
				"Touch the dice (?) to roll and highlighted pawns to move them! Good luck!");
		// Play only dismisses the dialog; the game is already running behind it.
		alert1.setButton(DialogInterface.BUTTON_POSITIVE, "Play",
				new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
					}
				});
		alert1.show();
		
		setContentView(layout);	
		// Waits 500 ms before throwing for player 1 when cp1 is 1. Otherwise the first throw waits
		// for a tap on the dice.
		handler.postDelayed(new Runnable() {

			@Override
			public void run() {
				if(cp1==1){
					brkocka.performClick();
				}
			}
		}, 500);
	}

	/**
	 * Handles three kinds of click. A dice click rolls and, 1500 ms later, highlights every legal
	 * move or passes the turn. A start-pawn click puts that pawn on its entry cell and captures
	 * any opponent there. A ring or home pawn click hands the roll to pomakni. Automatic play
	 * reaches this same method through performClick.
	 */
	@Override
	public void onClick(View v) {
		// Once provjerikuce sets gotovo, every click does nothing, including the queued automatic
		// ones.
		if(!gotovo){
			// Reset on every click. Each queued automatic pawn click checks cpc and sets it to
			// true only after its own performClick returns, overriding the reset done by the
			// nested onClick, so the other candidates queued for the same roll skip.
			cpc=false;
		switch (v.getId()) {
		case R.id.a:
			click = true;
			// The dice stays disabled until the roll is resolved. Only a pass, a finished move or
			// a start-pawn entry enables it again.
			brkocka.setClickable(false);
			brkocka.setText("?");
			brkocka.startAnimation(kockicaanim);
			// nextInt(6) gives 0 to 5, so the roll is 1 to 6.
			nextRandom = new Random().nextInt(6) + 1;
			// After three rounds of three failed throws with all pawns at start, the next throw is
			// forced to 6. bppy is reset only here, so rounds failed earlier in the game still
			// count toward the three.
			if (bppy == 3 && curpl == 1) {
				nextRandom = 6;
				bppy = 0;
			}
			if (bppb == 3 && curpl == 2) {
				nextRandom = 6;
				bppb = 0;
			}
			// Refreshes brgy and brgb so the reach checks in the delayed block use the current
			// home counts.
			provjerikuce();
			// The roll is shown and acted on 1500 ms after the click; until then only nextRandom
			// holds it.
			handler.postDelayed(new Runnable() {

				@Override
				public void run() {
					brkocka.setText("" + nextRandom);
					// Player 1 branch: it offers start pawns on a six, then each yellow pawn whose
					// target fits, and sets click to false as soon as any pawn is offered.
					if (curpl == 1) {
						// A six offers every yellow pawn still at start, provided button 1 is not
						// already held by yellow, since entering there would put two yellow pawns
						// on one cell.
						if (nextRandom == 6) {
							if (y1 == 0) {
								if (buts[1] != 1) {
									// Start pawns are always visible; the highlighted image and
									// the clickable flag are what mark one as offered.
									b[81].setClickable(true);
									b[81].setBackgroundResource(R.drawable.figys);
									curAction.setText("Pick a pawn to move");
									click = false;
									// When cp1 is 1, the first of these queued clicks to run picks
									// the pawn, and cpc stops the rest. Start pawns are queued
									// before ring pawns with the same delay, so on a six a waiting
									// start pawn is chosen.
									handler.postDelayed( new Runnable () {
										@Override
										public void run() {
											if(cp1==1 && cpc==false){
												b[81].performClick();
												cpc=true;
											}
										} }, 500);
								}
							}
							if (y2 == 0) {
								if (buts[1] != 1) {
									b[82].setClickable(true);
									b[82].setBackgroundResource(R.drawable.figys);
									curAction.setText("Pick a pawn to move");
									click = false;
									handler.postDelayed( new Runnable () {
										@Override
										public void run() {
											if(cp1==1 && cpc==false){
												b[82].performClick();
												cpc=true;
											}
										} }, 500);
								}
							}
							if (y3 == 0) {
								if (buts[1] != 1) {
									b[83].setClickable(true);
									b[83].setBackgroundResource(R.drawable.figys);
									curAction.setText("Pick a pawn to move");
									click = false;
									handler.postDelayed( new Runnable () {
										@Override
										public void run() {
											if(cp1==1 && cpc==false){
												b[83].performClick();
												cpc=true;
											}
										} }, 500);
								}
							}
							if (y4 == 0) {
								if (buts[1] != 1) {
									b[84].setClickable(true);
									b[84].setBackgroundResource(R.drawable.figys);
									curAction.setText("Pick a pawn to move");
									click = false;
									handler.postDelayed( new Runnable () {
										@Override
										public void run() {
											if(cp1==1 && cpc==false){
												b[84].performClick();
												cpc=true;
											}
										} }, 500);
								}
							}
						}
						// A yellow pawn is offered only if it lands before the filled part of its
						// home: roll + position + brgy must stay under 45. With brgy 1 (cell 44
						// filled), a pawn on 40 can move 3 to 43 but not 4, since 4+40+1 = 45.
						if (y1 > 0) {
							if (nextRandom + y1 + brgy < 45) {
								// A pawn may not land on a cell held by another yellow pawn. A
								// pawn at start has position 0, which no target equals, because
								// every target is at least 2.
								if (nextRandom + y1 != y2) {
									if (nextRandom + y1 != y3) {
										if (nextRandom + y1 != y4) {
											b[y1].setBackgroundResource(R.drawable.figys);
											b[y1].setClickable(true);
											// The cell already holds 1. Setting it again lets
											// makniselected find this highlight and reset it.
											buts[y1] = 1;
											curAction.setText("Pick a pawn to move");
											click = false;
											handler.postDelayed( new Runnable () {
												@Override
												public void run() {
													if(cp1==1 && cpc==false){
														// b[y1] is looked up when the runnable fires, so it
														// clicks the cell the pawn holds at that moment.
														b[y1].performClick();
														cpc=true;
													}
												} }, 500);
										}
									}
								}
							}
						}
						// The same test for y2, and below for y3 and y4; each compares its own
						// target with the other three yellow positions.
						if (y2 > 0) {
							if (nextRandom + y2 + brgy < 45) {
								if (nextRandom + y2 != y1) {
									if (nextRandom + y2 != y3) {
										if (nextRandom + y2 != y4) {
											b[y2].setBackgroundResource(R.drawable.figys);
											b[y2].setClickable(true);
											buts[y2] = 1;
											curAction.setText("Pick a pawn to move");
											click = false;
											handler.postDelayed( new Runnable () {
												@Override
												public void run() {
													if(cp1==1 && cpc==false){
														b[y2].performClick();
														cpc=true;
													}
												} }, 500);
										}
									}
								}
							}
						}
						if (y3 > 0) {
							if (nextRandom + y3 + brgy < 45) {
								if (nextRandom + y3 != y2) {
									if (nextRandom + y3 != y1) {
										if (nextRandom + y3 != y4) {
											b[y3].setBackgroundResource(R.drawable.figys);
											b[y3].setClickable(true);
											buts[y3] = 1;
											curAction.setText("Pick a pawn to move");
											click = false;
											handler.postDelayed( new Runnable () {
												@Override
												public void run() {
													if(cp1==1 && cpc==false){
														b[y3].performClick();
														cpc=true;
													}
												} }, 500);
										}
									}
								}
							}
						}
						if (y4 > 0) {
							if (nextRandom + y4 + brgy < 45) {
								if (nextRandom + y4 != y2) {
									if (nextRandom + y4 != y1) {
										if (nextRandom + y4 != y3) {
											b[y4].setBackgroundResource(R.drawable.figys);
											b[y4].setClickable(true);
											buts[y4] = 1;
											curAction.setText("Pick a pawn to move");
											click = false;
											handler.postDelayed( new Runnable () {
												@Override
												public void run() {
													if(cp1==1 && cpc==false){
														b[y4].performClick();
														cpc=true;
													}
												} }, 500);
										}
									}
								}
							}
						}

						// click still true means no start pawn and no ring pawn was offered for
						// this roll.
						if (click) {
							if (y1 == 0 && y2 == 0 && y3 == 0 && y4 == 0) {
								// With every pawn at start the side gets three throws. bpy counts
								// them, and on the third miss the turn goes to player 2, bpy
								// returns to 1 and bppy records one failed round.
								if (bpy == 3) {
									brkocka.setClickable(true);
									curpl = 2;
									curPlayer.setText(p2name);
									curPlayer.setTextColor(0xFF0000FF);
									bpy = 1;
									bppy++;
									handler.postDelayed( new Runnable () {
										@Override
										public void run() {
											if(cp2==1){
												brkocka.performClick();
											}
										} }, 500);
								} else {
									// First or second miss: the same player throws again,
									// automatically if cp1 is 1.
									bpy++;
									brkocka.setClickable(true);
									handler.postDelayed( new Runnable () {
										@Override
										public void run() {
											if(cp1==1){
												brkocka.performClick();
											}
										} }, 500);
								}
							} else {
								// Pawns are on the board but none can move with this roll, so the
								// turn passes, with no extra throw even on a six.
								brkocka.setClickable(true);
								curPlayer.setText(p2name);
								curPlayer.setTextColor(0xFF0000FF);
								curpl = 2;
								handler.postDelayed( new Runnable () {
									@Override
									public void run() {
										if(cp2==1){
											brkocka.performClick();
										}
									} }, 500);
							}
						} else {
							// A move was offered, so the three-throw count starts again.
							bpy = 1;
						}
					} else {
						// Player 2 branch, the mirror of the yellow one in blue numbering. Blue
						// pawns enter on button 11, so a six offers a start pawn only while
						// buts[11] is not blue.
						if (nextRandom == 6) {
							if (b1 == 0) {
								if (buts[11] != 2) {
									b[85].setClickable(true);
									b[85].setBackgroundResource(R.drawable.figbs);
									curAction.setText("Pick a pawn to move");
									click = false;
									handler.postDelayed( new Runnable () {
										@Override
										public void run() {
											if(cp2==1 && cpc==false){
												b[85].performClick();
												cpc=true;
											}
										} }, 500);
								}
							}
							if (b2 == 0) {
								if (buts[11] != 2) {
									b[86].setClickable(true);
									b[86].setBackgroundResource(R.drawable.figbs);
									curAction.setText("Pick a pawn to move");
									click = false;
									handler.postDelayed( new Runnable () {
										@Override
										public void run() {
											if(cp2==1 && cpc==false){
												b[86].performClick();
												cpc=true;
											}
										} }, 500);
								}
							}
							if (b3 == 0) {
								if (buts[11] != 2) {
									b[87].setClickable(true);
									b[87].setBackgroundResource(R.drawable.figbs);
									curAction.setText("Pick a pawn to move");
									click = false;
									handler.postDelayed( new Runnable () {
										@Override
										public void run() {
											if(cp2==1 && cpc==false){
												b[87].performClick();
												cpc=true;
											}
										} }, 500);
								}
							}
							if (b4 == 0) {
								if (buts[11] != 2) {
									b[88].setClickable(true);
									b[88].setBackgroundResource(R.drawable.figbs);
									curAction.setText("Pick a pawn to move");
									click = false;
									handler.postDelayed( new Runnable () {
										@Override
										public void run() {
											if(cp2==1 && cpc==false){
												b[88].performClick();
												cpc=true;
											}
										} }, 500);
								}
							}
						}
						if (b1 > 0) {
							// The reach and no-stack checks use blue numbers, in which home is 41
							// to 44, so the same bound of 45 as for yellow applies. Example: blue
							// 38 with a roll of 6 and brgb 0 gives 44, which is under 45, so the
							// pawn may move.
							if (nextRandom + b1 + brgb < 45) {
								if (nextRandom + b1 != b2) {
									if (nextRandom + b1 != b3) {
										if (nextRandom + b1 != b4) {
											// The highlight goes on the button that shows this
											// pawn: blue 12 is on button 22, blue 35 on button 5
											// and blue 42 on button 46.
											if (b1 < 31) {
												b[b1 + 10].setBackgroundResource(R.drawable.figbs);
												b[b1 + 10].setClickable(true);
												buts[b1 + 10] = 2;
												handler.postDelayed( new Runnable () {
													@Override
													public void run() {
														if(cp2==1 && cpc==false){
															b[b1 + 10].performClick();
															cpc=true;
														}
													} }, 500);
											} else {
												// Blue 31 to 40 are on buttons 1 to 10; any number
												// above 40 is at home, on buttons 45 to 48.
												if (b1 > 30 && b1 < 41) {
													b[b1 - 30].setBackgroundResource(R.drawable.figbs);
													b[b1 - 30].setClickable(true);
													buts[b1 - 30] = 2;
													handler.postDelayed( new Runnable () {
														@Override
														public void run() {
															if(cp2==1 && cpc==false){
																b[b1 - 30].performClick();
																cpc=true;
															}
														} }, 500);
												} else {
													b[b1 + 4].setBackgroundResource(R.drawable.figbs);
													b[b1 + 4].setClickable(true);
													buts[b1 + 4] = 2;
													handler.postDelayed( new Runnable () {
														@Override
														public void run() {
															if(cp2==1 && cpc==false){
																b[b1 + 4].performClick();
																cpc=true;
															}
														} }, 500);
												}
											}
											// The action text is set once, whichever of the three
											// button mappings was taken.
											curAction.setText("Pick a pawn to move");
											click = false;
										}
									}
								}
							}
						}
						if (b2 > 0) {
							if (nextRandom + b2 + brgb < 45) {
								if (nextRandom + b2 != b1) {
									if (nextRandom + b2 != b3) {
										if (nextRandom + b2 != b4) {
											if (b2 < 31) {
												b[b2 + 10].setBackgroundResource(R.drawable.figbs);
												b[b2 + 10].setClickable(true);
												buts[b2 + 10] = 2;
												handler.postDelayed( new Runnable () {
													@Override
													public void run() {
														if(cp2==1 && cpc==false){
															b[b2 + 10].performClick();
															cpc=true;
														}
													} }, 500);
											} else {
												if (b2 > 30 && b2 < 41) {
													b[b2 - 30].setBackgroundResource(R.drawable.figbs);
													b[b2 - 30].setClickable(true);
													buts[b2 - 30] = 2;
													handler.postDelayed( new Runnable () {
														@Override
														public void run() {
															if(cp2==1 && cpc==false){
																b[b2 - 30].performClick();
																cpc=true;
															}
														} }, 500);
												} else {
													b[b2 + 4].setBackgroundResource(R.drawable.figbs);
													b[b2 + 4].setClickable(true);
													buts[b2 + 4] = 2;
													handler.postDelayed( new Runnable () {
														@Override
														public void run() {
															if(cp2==1 && cpc==false){
																b[b2 + 4].performClick();
																cpc=true;
															}
														} }, 500);
												}
											}
											curAction.setText("Pick a pawn to move");
											click = false;
										}
									}
								}
							}
						}
						if (b3 > 0) {
							if (nextRandom + b3 + brgb < 45) {
								if (nextRandom + b3 != b1) {
									if (nextRandom + b3 != b2) {
										if (nextRandom + b3 != b4) {
											if (b3 < 31) {
												b[b3 + 10].setBackgroundResource(R.drawable.figbs);
												b[b3 + 10].setClickable(true);
												buts[b3 + 10] = 2;
												handler.postDelayed( new Runnable () {
													@Override
													public void run() {
														if(cp2==1 && cpc==false){
															b[b3 + 10].performClick();
															cpc=true;
														}
													} }, 500);
											} else {
												if (b3 > 30 && b3 < 41) {
													b[b3 - 30].setBackgroundResource(R.drawable.figbs);
													b[b3 - 30].setClickable(true);
													buts[b3 - 30] = 2;
													handler.postDelayed( new Runnable () {
														@Override
														public void run() {
															if(cp2==1 && cpc==false){
																b[b3 - 30].performClick();
																cpc=true;
															}
														} }, 500);
												} else {
													b[b3 + 4].setBackgroundResource(R.drawable.figbs);
													b[b3 + 4].setClickable(true);
													buts[b3 + 4] = 2;
													handler.postDelayed( new Runnable () {
														@Override
														public void run() {
															if(cp2==1 && cpc==false){
																b[b3 + 4].performClick();
																cpc=true;
															}
														} }, 500);
												}
											}
											curAction.setText("Pick a pawn to move");
											click = false;
										}
									}
								}
							}
						}
						if (b4 > 0) {
							if (nextRandom + b4 + brgb < 45) {
								if (nextRandom + b4 != b1) {
									if (nextRandom + b4 != b2) {
										if (nextRandom + b4 != b3) {
											if (b4 < 31) {
												b[b4 + 10].setBackgroundResource(R.drawable.figbs);
												b[b4 + 10].setClickable(true);
												buts[b4 + 10] = 2;
												handler.postDelayed( new Runnable () {
													@Override
													public void run() {
														if(cp2==1 && cpc==false){
															b[b4 + 10].performClick();
															cpc=true;
														}
													} }, 500);
											} else {
												if (b4 > 30 && b4 < 41) {
													b[b4 - 30].setBackgroundResource(R.drawable.figbs);
													b[b4 - 30].setClickable(true);
													buts[b4 - 30] = 2;
													handler.postDelayed( new Runnable () {
														@Override
														public void run() {
															if(cp2==1 && cpc==false){
																b[b4 - 30].performClick();
																cpc=true;
															}
														} }, 500);
												} else {
													b[b4 + 4].setBackgroundResource(R.drawable.figbs);
													b[b4 + 4].setClickable(true);
													buts[b4 + 4] = 2;
													handler.postDelayed( new Runnable () {
														@Override
														public void run() {
															if(cp2==1 && cpc==false){
																b[b4 + 4].performClick();
																cpc=true;
															}
														} }, 500);
												}
											}
											curAction.setText("Pick a pawn to move");
											click = false;
										}
									}
								}
							}
						}
						// The same pass and three-throw rules as for yellow, using bpb and bppb,
						// with the turn going back to player 1.
						if (click) {
							if (b1 == 0 && b2 == 0 && b3 == 0 && b4 == 0) {
								if (bpb == 3) {
									brkocka.setClickable(true);
									curpl = 1;
									curPlayer.setText(p1name);
									curPlayer.setTextColor(0xFFFFFF00);
									bpb = 1;
									bppb++;
									handler.postDelayed( new Runnable () {
										@Override
										public void run() {
											if(cp1==1){
												brkocka.performClick();
											}
										} }, 500);
								} else {
									bpb++;
									brkocka.setClickable(true);
									handler.postDelayed( new Runnable () {
										@Override
										public void run() {
											if(cp2==1){
												brkocka.performClick();
											}
										} }, 500);
								}
							} else {
								brkocka.setClickable(true);
								curpl = 1;
								curPlayer.setText(p1name);
								curPlayer.setTextColor(0xFFFFFF00);
								handler.postDelayed( new Runnable () {
									@Override
									public void run() {
										if(cp1==1){
											brkocka.performClick();
										}
									} }, 500);
							}
						} else {
							// Blue was offered a move, so its throw count starts again.
							bpb = 1;
						}
					}

				}
			}, 1500);
			break;
		}
		// Any view other than the dice is a pawn. The two loops below handle start pawns, and the
		// last loop handles ring and home pawns.
		if (v.getId() != brkocka.getId()) {
			// Clears every highlight and makes all pawns unclickable first, so only the pawn just
			// chosen acts on this roll.
			makniselected();
			// Start button 80+j belongs to yellow pawn yj.
			for (int j = 1; j < 5; j++) {
				if (v == b[j + 80]) {
					if (j == 1) {
						y1 = 1;
					}
					if (j == 2) {
						y2 = 1;
					}
					if (j == 3) {
						y3 = 1;
					}
					if (j == 4) {
						y4 = 1;
					}
					// A blue pawn on button 1 has blue number 31. It is sent back to start, and
					// its start button is shown.
					if (buts[1] == 2) {
						if (b1 == 31) {
							b1 = 0;
							b[85].setVisibility(Button.VISIBLE);
							b[85].setClickable(true);
						}
						if (b2 == 31) {
							b2 = 0;
							b[86].setVisibility(Button.VISIBLE);
							b[86].setClickable(true);
						}
						if (b3 == 31) {
							b3 = 0;
							b[87].setVisibility(Button.VISIBLE);
							b[87].setClickable(true);
						}
						if (b4 == 31) {
							b4 = 0;
							b[88].setVisibility(Button.VISIBLE);
							b[88].setClickable(true);
						}
						// The toast appears only when a blue pawn on the entry cell was captured.
						Toast t = Toast.makeText(this, ":(", Toast.LENGTH_SHORT);
						t.setGravity(Gravity.BOTTOM, 0, 209);
						t.show();
					}
					// The entering pawn always lands on button 1. The cell stays unclickable until
					// a later roll offers it.
					b[1].setBackgroundResource(R.drawable.figy);
					b[1].setVisibility(Button.VISIBLE);
					b[1].setClickable(false);
					// Written after the capture check above, which reads the old value 2.
					buts[1] = 1;
					b[j + 80].setVisibility(Button.INVISIBLE);
					b[j + 80].setClickable(false);
					curAction.setText(kocka);
					// Entering happens only on a six, so the same player throws again; when cp1 is
					// 1 that throw is made after 500 ms.
					brkocka.setClickable(true);
					handler.postDelayed( new Runnable () {
						@Override
						public void run() {
							if(cp1==1){
								brkocka.performClick();
							}
						} }, 500);
				}
			}
			// Start button 84+j belongs to blue pawn bj, and the entering pawn becomes blue number
			// 1 on button 11.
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
					// A yellow pawn on button 11 is captured: its position returns to 0 and its
					// start button is shown again.
					if (buts[11] == 1) {
						if(y1==11){
							y1 = 0;
							b[81].setVisibility(Button.VISIBLE);
							b[81].setClickable(true);
						}
						if(y2==11){
							y2 = 0;
							b[82].setVisibility(Button.VISIBLE);
							b[82].setClickable(true);
						}
						if(y3==11){
							y3 = 0;
							b[83].setVisibility(Button.VISIBLE);
							b[83].setClickable(true);
						}
						if(y4==11){
							y4 = 0;
							b[84].setVisibility(Button.VISIBLE);
							b[84].setClickable(true);
						}
						Toast t = Toast.makeText(this, ":(", Toast.LENGTH_SHORT);
						t.setGravity(Gravity.BOTTOM, 0, 209);
						t.show();
					}
					b[11].setBackgroundResource(R.drawable.figb);
					b[11].setVisibility(Button.VISIBLE);
					b[11].setClickable(false);
					// Written after the capture check, which reads the old value 1.
					buts[11] = 2;
					// The start button is hidden and reappears only if this pawn is captured.
					b[j + 84].setVisibility(Button.INVISIBLE);
					b[j + 84].setClickable(false);
					curAction.setText(kocka);
					brkocka.setClickable(true);
					handler.postDelayed( new Runnable () {
						@Override
						public void run() {
							if(cp2==1){
								brkocka.performClick();
							}
						} }, 500);
				}
			}
			// A pawn sent home by an entering pawn stays at start, not offered.
			makniselected();
			// For ring and home pawns, the clicked index j is the pawn's current button, and
			// pomakni uses it to find which pawn to step.
			for (int j = 1; j < 49; j++) {
				if (v == b[j]) {
					// Passes the roll held in nextRandom; the move itself plays out over the next
					// nextRandom*500 ms.
					pomakni(nextRandom, j);
					makniselected();
				}
			}
		}
	  }
	}

	/**
	 * Removes the highlight from every pawn and disables pawn clicks. Cells held by yellow or blue
	 * get the plain image of their colour, and start buttons left clickable are reset the same
	 * way. Cells with buts 0 are left alone, so an empty cell keeps the visibility it already has.
	 */
	public void makniselected() {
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
		// Start buttons have no buts entry, so their clickable flag is the only sign that one was
		// offered.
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
	}

	/**
	 * Moves the pawn on button odp forward i cells, one cell every 500 ms. It queues an
	 * end-of-move callback at i*500 ms, then one step callback per cell at 500, 1000 and so on up
	 * to i*500 ms. Each step finds the moving pawn again by its position, restores the cell it
	 * leaves, shows the pawn on the next cell and, on the last step, captures an opponent there.
	 */
	public void pomakni(int i, final int odp) {
			// End of move. Queued first with the same delay as the final step, so it runs just
			// before that step. A six keeps the same side on the dice; any other roll hands the
			// dice to the other side.
			handler.postDelayed( new Runnable () {
				@Override
				public void run() {
					// nextRandom is read after the move, but no new roll can happen before then,
					// because the dice stays disabled from the throw until here.
					if (nextRandom == 6) {
						brkocka.setClickable(true);
						curAction.setText(kocka);
						// Throws automatically for the side still to move when its flag cp1 or cp2
						// is 1.
						handler.postDelayed( new Runnable () {
							@Override
							public void run() {
								if (cp1 == 1 && curpl == 1) {
									brkocka.performClick();
								}
								if (cp2 == 1 && curpl == 2) {
									brkocka.performClick();
								}
							} }, 500);
					} else {
						// Any other roll passes the dice: curpl, the shown name and its colour
						// switch together, and the new side's automatic throw is queued if its
						// flag is 1.
						brkocka.setClickable(true);
						curAction.setText(kocka);
						if (curpl == 1) {
							curPlayer.setText(p2name);
							curPlayer.setTextColor(0xFF0000FF);
							curpl = 2;
							handler.postDelayed( new Runnable () {
								@Override
								public void run() {
									if(cp2==1){
										brkocka.performClick();
									}
								} }, 500);
						} else {
							curPlayer.setText(p1name);
							curPlayer.setTextColor(0xFFFFFF00);
							curpl = 1;
							handler.postDelayed( new Runnable () {
								@Override
								public void run() {
									if(cp1==1){
										brkocka.performClick();
									}
								} }, 500);
						}
					}
				} }, i*500);
			// Step j fires at j*500 ms, so the last step falls at the same time as the end-of-move
			// callback above.
			int delay=500;
			// step and total let each queued step tell whether it is the last one.
			for (int j = 1; j <= i; j++) {
				int nest;
				// Copied into final locals because each queued Runnable needs this iteration's
				// values, not the loop's later ones.
				final int nes, step = j, total = i;
				// translates the board field into the second player's own position numbering
				if (odp + j - 1 > 10) {
					nest = odp + j - 1 - 10;
				} else {
					nest = odp + j - 1 + 30;
				}
				// The first assignment is replaced by one of the cases below. For a ring button of
				// 11 or more, the blue number is button-10 plus the steps already taken: a pawn on
				// button 25 is blue 15 at step 1 and 16 at step 2.
				if (odp >= 11) {
					nest = odp + j - 1 - 10;
				}
				// Below 11 both branches give odp+j+29, that is button+30 plus the steps taken: a
				// pawn on button 8 is blue 38, reaches 40 at step 3 and home number 41 at step 4.
				if (odp < 11) {
					if (odp + j <= 11) {
						nest = odp + j - 1 + 30;
					} else {
						nest = odp + 40 + j - 1 - 10;
					}
				}
				// Home buttons above 40 hold blue number button-4, which is odp+j-5 at step j, so
				// a pawn on button 46 is blue 42 at step 1.
				if (odp > 40) {
					nest = odp + j - 11 + 6;
				}

				nes = nest;

				// razlika2 is a field written by every iteration before any step runs, so all
				// steps read the value set for the last step: -30 if the move ends past blue 30,
				// +10 otherwise. The wrap in the blue branch makes -30 land on the same button as
				// +10 for numbers up to 30.
				if (nes > 30) {
					razlika2 = -30;
				} else {
					razlika2 = 10;
				}

				// One cell of movement. Only odp and the step numbers are captured, so the pawn is
				// found again by position: after k steps it sits k cells past odp. That is why the
				// yellow branches test odp+step-1 and the blue ones test the precomputed nes.
				handler.postDelayed( new Runnable () {
					@Override
					public void run() {
						// trenutni holds the colour moving in this move (1 yellow, 2 blue, 0
						// before its first step), and each branch refuses the other colour.
						// Example: blue leaves button 5 and passes a yellow pawn on 6; at step 2,
						// y1 == 6 matches, but trenutni is 2, so the blue branch moves the blue
						// pawn on.
						if (y1 == odp + step - 1 && trenutni != 2) {
							trenutni = 0;
							// prethodni records what the moving pawn was covering: 1 or 2 repaints
							// the yellow or blue pawn it passed over, and 0 hides the cell and
							// marks it empty.
							if (prethodni == 1) {
								b[y1].setBackgroundResource(R.drawable.figy);
								buts[y1] = 1;
								prethodni = 0;
							} else if (prethodni == 2) {
								b[y1].setBackgroundResource(R.drawable.figb);
								buts[y1] = 2;
								prethodni = 0;
							} else {
								b[y1].setVisibility(Button.INVISIBLE);
								buts[y1] = 0;
							}
							// Yellow positions are button indices, so a step is a plain increment;
							// from 40 it goes to 41, yellow's first home cell.
							y1++;
							// Records the occupant of the cell being entered, so the next step can
							// restore it.
							if (buts[y1] == 1) {
								prethodni = 1;
								trenutni = 1;
							} else if (buts[y1] == 2) {
								prethodni = 2;
								trenutni = 1;
							} else {
								trenutni = 1;
							}
							b[y1].setVisibility(Button.VISIBLE);
							b[y1].setBackgroundResource(R.drawable.figy);
							// Recounts home pawns after each step; once a side reaches four,
							// gotovo stops further clicks.
							provjerikuce();
							// Only the last step can capture. A pawn passed over mid-move is
							// repainted, not removed.
							if (step == total) {
								if (prethodni == 2) {
									prethodni = 0;
									trenutni = 0;
									// A capture happens only on the final step and only if a blue
									// pawn owns the landing cell. Each blue number is turned into
									// its button: 31 to 40 subtract 30, otherwise add 10. Any blue
									// pawn on the landing button goes back to its start button.
									// Example: blue 35 sits on button 5 and blue 12 on button 22.
									if (buts[y1] == 2) {
										if (b1 > 30 && b1 < 41) {
											pom1 = b1 - 30;
										} else {
											pom1 = b1 + 10;
										}
										if (b2 > 30 && b2 < 41) {
											pom2 = b2 - 30;
										} else {
											pom2 = b2 + 10;
										}
										if (b3 > 30 && b3 < 41) {
											pom3 = b3 - 30;
										} else {
											pom3 = b3 + 10;
										}
										if (b4 > 30 && b4 < 41) {
											pom4 = b4 - 30;
										} else {
											pom4 = b4 + 10;
										}
										if (pom1 == y1) {
											b1 = 0;
											b[85].setVisibility(Button.VISIBLE);
											b[85].setClickable(true);
										}
										if (pom2 == y1) {
											b2 = 0;
											b[86].setVisibility(Button.VISIBLE);
											b[86].setClickable(true);
										}
										if (pom3 == y1) {
											b3 = 0;
											b[87].setVisibility(Button.VISIBLE);
											b[87].setClickable(true);
										}
										if (pom4 == y1) {
											b4 = 0;
											b[88].setVisibility(Button.VISIBLE);
											b[88].setClickable(true);
										}
										Toast t = Toast.makeText(Play2.this,":(", Toast.LENGTH_SHORT);
										t.setGravity(Gravity.BOTTOM, 0, 209);
										t.show();
									}
								}
								trenutni = 0;
								prethodni = 0;
							}
							// The landing cell now holds yellow, whether it was empty, passed over
							// or captured.
							buts[y1] = 1;
						} else if (y2 == odp + step - 1 && trenutni != 2) {
							trenutni = 0;
							if (prethodni == 1) {
								b[y2].setBackgroundResource(R.drawable.figy);
								buts[y2] = 1;
								prethodni = 0;
							} else if (prethodni == 2) {
								b[y2].setBackgroundResource(R.drawable.figb);
								buts[y2] = 2;
								prethodni = 0;
							} else {
								b[y2].setVisibility(Button.INVISIBLE);
								buts[y2] = 0;
							}
							y2++;
							if (buts[y2] == 1) {
								prethodni = 1;
								trenutni = 1;
							} else if (buts[y2] == 2) {
								prethodni = 2;
								trenutni = 1;
							} else {
								trenutni = 1;
							}
							b[y2].setVisibility(Button.VISIBLE);
							b[y2].setBackgroundResource(R.drawable.figy);
							provjerikuce();
							if (step == total) {
								if (prethodni == 2) {
									prethodni = 0;
									trenutni = 0;
									if (buts[y2] == 2) {
										if (b1 > 30 && b1 < 41) {
											pom1 = b1 - 30;
										} else {
											pom1 = b1 + 10;
										}
										if (b2 > 30 && b2 < 41) {
											pom2 = b2 - 30;
										} else {
											pom2 = b2 + 10;
										}
										if (b3 > 30 && b3 < 41) {
											pom3 = b3 - 30;
										} else {
											pom3 = b3 + 10;
										}
										if (b4 > 30 && b4 < 41) {
											pom4 = b4 - 30;
										} else {
											pom4 = b4 + 10;
										}
										if (pom1 == y2) {
											b1 = 0;
											b[85].setVisibility(Button.VISIBLE);
											b[85].setClickable(true);
										}
										if (pom2 == y2) {
											b2 = 0;
											b[86].setVisibility(Button.VISIBLE);
											b[86].setClickable(true);
										}
										if (pom3 == y2) {
											b3 = 0;
											b[87].setVisibility(Button.VISIBLE);
											b[87].setClickable(true);
										}
										if (pom4 == y2) {
											b4 = 0;
											b[88].setVisibility(Button.VISIBLE);
											b[88].setClickable(true);
										}
									}
									Toast t = Toast.makeText(Play2.this,
											":(", Toast.LENGTH_SHORT);
									t.setGravity(Gravity.BOTTOM, 0, 209);
									t.show();
								}
								trenutni = 0;
								prethodni = 0;
							}
							buts[y2] = 1;
						} else if (y3 == odp + step - 1 && trenutni != 2) {
							trenutni = 0;
							if (prethodni == 1) {
								b[y3].setBackgroundResource(R.drawable.figy);
								buts[y3] = 1;
								prethodni = 0;
							} else if (prethodni == 2) {
								b[y3].setBackgroundResource(R.drawable.figb);
								buts[y3] = 2;
								prethodni = 0;
							} else {
								b[y3].setVisibility(Button.INVISIBLE);
								buts[y3] = 0;
							}
							y3++;
							if (buts[y3] == 1) {
								prethodni = 1;
								trenutni = 1;
							} else if (buts[y3] == 2) {
								prethodni = 2;
								trenutni = 1;
							} else {
								trenutni = 1;
							}
							b[y3].setVisibility(Button.VISIBLE);
							b[y3].setBackgroundResource(R.drawable.figy);
							provjerikuce();
							if (step == total) {
								if (prethodni == 2) {
									prethodni = 0;
									trenutni = 0;
									if (buts[y3] == 2) {
										if (b1 > 30 && b1 < 41) {
											pom1 = b1 - 30;
										} else {
											pom1 = b1 + 10;
										}
										if (b2 > 30 && b2 < 41) {
											pom2 = b2 - 30;
										} else {
											pom2 = b2 + 10;
										}
										if (b3 > 30 && b3 < 41) {
											pom3 = b3 - 30;
										} else {
											pom3 = b3 + 10;
										}
										if (b4 > 30 && b4 < 41) {
											pom4 = b4 - 30;
										} else {
											pom4 = b4 + 10;
										}
										if (pom1 == y3) {
											b1 = 0;
											b[85].setVisibility(Button.VISIBLE);
											b[85].setClickable(true);
										}
										if (pom2 == y3) {
											b2 = 0;
											b[86].setVisibility(Button.VISIBLE);
											b[86].setClickable(true);
										}
										if (pom3 == y3) {
											b3 = 0;
											b[87].setVisibility(Button.VISIBLE);
											b[87].setClickable(true);
										}
										if (pom4 == y3) {
											b4 = 0;
											b[88].setVisibility(Button.VISIBLE);
											b[88].setClickable(true);
										}
									}
									Toast t = Toast.makeText(Play2.this,
											":(", Toast.LENGTH_SHORT);
									t.setGravity(Gravity.BOTTOM, 0, 209);
									t.show();
								}
								trenutni = 0;
								prethodni = 0;
							}
							buts[y3] = 1;
						} else if (y4 == odp + step - 1 && trenutni != 2) {
							trenutni = 0;
							if (prethodni == 1) {
								b[y4].setBackgroundResource(R.drawable.figy);
								buts[y4] = 1;
								prethodni = 0;
							} else if (prethodni == 2) {
								b[y4].setBackgroundResource(R.drawable.figb);
								buts[y4] = 2;
								prethodni = 0;
							} else {
								b[y4].setVisibility(Button.INVISIBLE);
								buts[y4] = 0;
							}
							y4++;
							if (buts[y4] == 1) {
								prethodni = 1;
								trenutni = 1;
							} else if (buts[y4] == 2) {
								prethodni = 2;
								trenutni = 1;
							} else {
								trenutni = 1;
							}
							b[y4].setVisibility(Button.VISIBLE);
							b[y4].setBackgroundResource(R.drawable.figy);
							provjerikuce();
							if (step == total) {
								if (prethodni == 2) {
									prethodni = 0;
									trenutni = 0;
									if (buts[y4] == 2) {
										if (b1 > 30 && b1 < 41) {
											pom1 = b1 - 30;
										} else {
											pom1 = b1 + 10;
										}
										if (b2 > 30 && b2 < 41) {
											pom2 = b2 - 30;
										} else {
											pom2 = b2 + 10;
										}
										if (b3 > 30 && b3 < 41) {
											pom3 = b3 - 30;
										} else {
											pom3 = b3 + 10;
										}
										if (b4 > 30 && b4 < 41) {
											pom4 = b4 - 30;
										} else {
											pom4 = b4 + 10;
										}
										if (pom1 == y4) {
											b1 = 0;
											b[85].setVisibility(Button.VISIBLE);
											b[85].setClickable(true);
										}
										if (pom2 == y4) {
											b2 = 0;
											b[86].setVisibility(Button.VISIBLE);
											b[86].setClickable(true);
										}
										if (pom3 == y4) {
											b3 = 0;
											b[87].setVisibility(Button.VISIBLE);
											b[87].setClickable(true);
										}
										if (pom4 == y4) {
											b4 = 0;
											b[88].setVisibility(Button.VISIBLE);
											b[88].setClickable(true);
										}
										Toast t = Toast.makeText(Play2.this,
												":(", Toast.LENGTH_SHORT);
										t.setGravity(Gravity.BOTTOM, 0, 209);
										t.show();
									}
								}
								trenutni = 0;
								prethodni = 0;
							}
							buts[y4] = 1;
						} else if (b1 == nes && trenutni != 1) {
							trenutni = 0;
							// Blue 40 sits on button 10, and its next cell is home button 45,
							// which the general mapping cannot give, so the else below handles it.
							if (b1 != 40) {
								// Home numbers 41 to 44 map to buttons 45 to 48 by adding 4.
								if (b1 > 40) {
									brbp = b1 + 4;
									brbk = b1 + 4;
								} else {
									// Ring numbers add razlika2, then wrap. Examples: blue 15 with
									// +10 leaves button 25 and enters 26; blue 30 gives 40, brbk
									// folds to 0 and enters 1; blue 29 with -30 gives -1, which
									// wraps to 39.
									brbp = b1 + razlika2;
									brbk = b1 + razlika2;
									if (brbp < 1) {
										brbp = brbp + 40;
									}
									if (brbk < 1) {
										brbk = brbk + 40;
									}
									if (brbp > 40 && brbp < 45) {
										brbp = brbp - 40;
									}
									// Folding 40 to 43 down to 0 to 3 makes the increment below
									// enter buttons 1 to 4.
									if (brbk > 39 && brbk < 44) {
										brbk = brbk - 40;
									}
								}
							} else {
								// Blue 40 leaves button 10 and, after the increment, enters button
								// 45.
								brbp = b1 - 30;
								brbk = b1 + 4;
							}
							if (prethodni == 1) {
								b[brbp].setBackgroundResource(R.drawable.figy);
								buts[brbp] = 1;
								prethodni = 0;
							} else if (prethodni == 2) {
								b[brbp].setBackgroundResource(R.drawable.figb);
								buts[brbp] = 2;
								prethodni = 0;
							} else {
								// With nothing to restore, a computed index of 0 is treated as
								// button 40 before the cell is hidden.
								if (brbp == 0) {
									brbp = 40;
								}
								b[brbp].setVisibility(Button.INVISIBLE);
								buts[brbp] = 0;
							}
							// The pawn's blue number and its entered button advance together.
							b1++;
							brbk++;
							// As in the yellow branch, prethodni remembers what the entered cell
							// held, and trenutni 2 keeps the yellow branches from claiming the
							// later steps of this move.
							if (buts[brbk] == 1) {
								prethodni = 1;
								trenutni = 2;
							} else if (buts[brbk] == 2) {
								prethodni = 2;
								trenutni = 2;
							} else {
								trenutni = 2;
							}
							b[brbk].setVisibility(Button.VISIBLE);
							b[brbk].setBackgroundResource(R.drawable.figb);
							provjerikuce();
							// On the last step, a yellow pawn on the landing button goes back to
							// start. Yellow positions are buttons, so they compare directly with
							// brbk.
							if (step == total) {
								if (prethodni == 1) {
									prethodni = 0;
									trenutni = 0;
									if (buts[brbk] == 1) {
										if (y1 == brbk) {
											y1 = 0;
											// The start button is made clickable here, but
											// makniselected at the end of this step disarms it
											// until a six offers it.
											b[81].setVisibility(Button.VISIBLE);
											b[81].setClickable(true);
										}
										if (y2 == brbk) {
											y2 = 0;
											b[82].setVisibility(Button.VISIBLE);
											b[82].setClickable(true);
										}
										if (y3 == brbk) {
											y3 = 0;
											b[83].setVisibility(Button.VISIBLE);
											b[83].setClickable(true);
										}
										if (y4 == brbk) {
											y4 = 0;
											b[84].setVisibility(Button.VISIBLE);
											b[84].setClickable(true);
										}
									}
									Toast t = Toast.makeText(Play2.this,
											":(", Toast.LENGTH_SHORT);
									t.setGravity(Gravity.BOTTOM, 0, 209);
									t.show();
								}
								trenutni = 0;
								prethodni = 0;
							}
							// The landing button now holds blue.
							buts[brbk] = 2;
						} else if (b2 == nes && trenutni != 1) {
							trenutni = 0;
							if (b2 != 40) {
								if (b2 > 40) {
									brbp = b2 + 4;
									brbk = b2 + 4;
								} else {
									brbp = b2 + razlika2;
									brbk = b2 + razlika2;
									if (brbp < 1) {
										brbp = brbp + 40;
									}
									if (brbk < 1) {
										brbk = brbk + 40;
									}
									if (brbp > 40 && brbp < 45) {
										brbp = brbp - 40;
									}
									if (brbk > 39 && brbk < 44) {
										brbk = brbk - 40;
									}
								}
							} else {
								brbp = b2 - 30;
								brbk = b2 + 4;
							}
							if (prethodni == 1) {
								b[brbp].setBackgroundResource(R.drawable.figy);
								buts[brbp] = 1;
								prethodni = 0;
							} else if (prethodni == 2) {
								b[brbp].setBackgroundResource(R.drawable.figb);
								buts[brbp] = 2;
								prethodni = 0;
							} else {
								if (brbp == 0) {
									brbp = 40;
								}
								b[brbp].setVisibility(Button.INVISIBLE);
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
							} else {
								trenutni = 2;
							}
							b[brbk].setVisibility(Button.VISIBLE);
							b[brbk].setBackgroundResource(R.drawable.figb);
							provjerikuce();
							if (step == total) {
								if (prethodni == 1) {
									prethodni = 0;
									trenutni = 0;
									if (buts[brbk] == 1) {
										if (y1 == brbk) {
											y1 = 0;
											b[81].setVisibility(Button.VISIBLE);
											b[81].setClickable(true);
										}
										if (y2 == brbk) {
											y2 = 0;
											b[82].setVisibility(Button.VISIBLE);
											b[82].setClickable(true);
										}
										if (y3 == brbk) {
											y3 = 0;
											b[83].setVisibility(Button.VISIBLE);
											b[83].setClickable(true);
										}
										if (y4 == brbk) {
											y4 = 0;
											b[84].setVisibility(Button.VISIBLE);
											b[84].setClickable(true);
										}
									}
									Toast t = Toast.makeText(Play2.this,
											":(", Toast.LENGTH_SHORT);
									t.setGravity(Gravity.BOTTOM, 0, 209);
									t.show();
								}
								trenutni = 0;
								prethodni = 0;
							}
							buts[brbk] = 2;
						} else if (b3 == nes && trenutni != 1) {
							trenutni = 0;
							if (b3 != 40) {
								if (b3 > 40) {
									brbp = b3 + 4;
									brbk = b3 + 4;
								} else {
									brbp = b3 + razlika2;
									brbk = b3 + razlika2;
									if (brbp < 1) {
										brbp = brbp + 40;
									}
									if (brbk < 1) {
										brbk = brbk + 40;
									}
									if (brbp > 40 && brbp < 45) {
										brbp = brbp - 40;
									}
									if (brbk > 39 && brbk < 44) {
										brbk = brbk - 40;
									}
								}
							} else {
								brbp = b3 - 30;
								brbk = b3 + 4;
							}
							if (prethodni == 1) {
								b[brbp].setBackgroundResource(R.drawable.figy);
								buts[brbp] = 1;
								prethodni = 0;
							} else if (prethodni == 2) {
								b[brbp].setBackgroundResource(R.drawable.figb);
								buts[brbp] = 2;
								prethodni = 0;
							} else {
								if (brbp == 0) {
									brbp = 40;
								}
								b[brbp].setVisibility(Button.INVISIBLE);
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
							} else {
								trenutni = 2;
							}
							b[brbk].setVisibility(Button.VISIBLE);
							b[brbk].setBackgroundResource(R.drawable.figb);
							provjerikuce();
							if (step == total) {
								if (prethodni == 1) {
									prethodni = 0;
									trenutni = 0;
									if (buts[brbk] == 1) {
										if (y1 == brbk) {
											y1 = 0;
											b[81].setVisibility(Button.VISIBLE);
											b[81].setClickable(true);
										}
										if (y2 == brbk) {
											y2 = 0;
											b[82].setVisibility(Button.VISIBLE);
											b[82].setClickable(true);
										}
										if (y3 == brbk) {
											y3 = 0;
											b[83].setVisibility(Button.VISIBLE);
											b[83].setClickable(true);
										}
										if (y4 == brbk) {
											y4 = 0;
											b[84].setVisibility(Button.VISIBLE);
											b[84].setClickable(true);
										}
									}
									Toast t = Toast.makeText(Play2.this,
											":(", Toast.LENGTH_SHORT);
									t.setGravity(Gravity.BOTTOM, 0, 209);
									t.show();
								}
								trenutni = 0;
								prethodni = 0;
							}
							buts[brbk] = 2;
						} else if (b4 == nes && trenutni != 1) {
							trenutni = 0;
							if (b4 != 40) {
								if (b4 > 40) {
									brbp = b4 + 4;
									brbk = b4 + 4;
								} else {
									brbp = b4 + razlika2;
									brbk = b4 + razlika2;
									if (brbp < 1) {
										brbp = brbp + 40;
									}
									if (brbk < 1) {
										brbk = brbk + 40;
									}
									if (brbp > 40 && brbp < 45) {
										brbp = brbp - 40;
									}
									if (brbk > 39 && brbk < 44) {
										brbk = brbk - 40;
									}
								}
							} else {
								brbp = b4 - 30;
								brbk = b4 + 4;
							}
							if (prethodni == 1) {
								b[brbp].setBackgroundResource(R.drawable.figy);
								buts[brbp] = 1;
								prethodni = 0;
							} else if (prethodni == 2) {
								b[brbp].setBackgroundResource(R.drawable.figb);
								buts[brbp] = 2;
								prethodni = 0;
							} else {
								if (brbp == 0) {
									brbp = 40;
								}
								b[brbp].setVisibility(Button.INVISIBLE);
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
							} else {
								trenutni = 2;
							}
							b[brbk].setVisibility(Button.VISIBLE);
							b[brbk].setBackgroundResource(R.drawable.figb);
							provjerikuce();
							if (step == total) {
								if (prethodni == 1) {
									prethodni = 0;
									trenutni = 0;
									if (buts[brbk] == 1) {
										if (y1 == brbk) {
											y1 = 0;
											b[81].setVisibility(Button.VISIBLE);
											b[81].setClickable(true);
										}
										if (y2 == brbk) {
											y2 = 0;
											b[82].setVisibility(Button.VISIBLE);
											b[82].setClickable(true);
										}
										if (y3 == brbk) {
											y3 = 0;
											b[83].setVisibility(Button.VISIBLE);
											b[83].setClickable(true);
										}
										if (y4 == brbk) {
											y4 = 0;
											b[84].setVisibility(Button.VISIBLE);
											b[84].setClickable(true);
										}
									}
									Toast t = Toast.makeText(Play2.this,
											":(", Toast.LENGTH_SHORT);
									t.setGravity(Gravity.BOTTOM, 0, 209);
									t.show();
								}
								trenutni = 0;
								prethodni = 0;
							}
							buts[brbk] = 2;
						}
						// Drops any highlight, and any clickable start button, left by this step.
						makniselected();
						provjerikuce();
					}
				}, delay);
				delay+=500;
			}
	}

	/**
	 * Counts, for each side, the pawns packed at the deep end of its home, and ends the game when
	 * a side has four. brgy and brgb feed the reach checks in onClick, so a pawn cannot move onto
	 * or past the packed cells.
	 */
	public void provjerikuce() {
		boolean ys = true, bs = true;
		brgy = 0;
		brgb = 0;
		// Counting runs from 44 down and stops at the first cell not held by yellow. Example: 44
		// and 43 yellow, 42 empty and 41 yellow gives brgy 2.
		for (int z = 44; z > 40; z--) {
			if (ys) {
				if (buts[z] == 1) {
					brgy++;
				} else {
					ys = false;
				}
			}
		}
		// Blue home runs from 45 to 48 and is counted from 48 down in the same way.
		for (int z = 48; z > 44; z--) {
			if (bs) {
				if (buts[z] == 2) {
					brgb++;
				} else {
					bs = false;
				}
			}
		}
		// Four packed pawns fill the home, so that side has won; gotovo makes every later click do
		// nothing.
		if (brgy == 4) {
			gotovo=true;
			AlertDialog alert = new AlertDialog.Builder(this).create();
			alert.setTitle("Winner is: " + p1name + "!");
			alert.setMessage("Good job " + p1name + "!" + "\n"
					+ "Go back to play again");
			alert.setButton(DialogInterface.BUTTON_POSITIVE, "Back",
					new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog, int which) {
							// Back closes the game screen.
							finish();
						}
					});
			alert.show();
		} else {
			// Blue's win is checked only when yellow has not won.
			if (brgb == 4) {
				gotovo = true;
				AlertDialog alert = new AlertDialog.Builder(this).create();
				alert.setTitle("Winner is: " + p2name + "!");
				alert.setMessage("Good job " + p2name + "!" + "\n"
						+ "Go back to play again");
				alert.setButton(DialogInterface.BUTTON_POSITIVE, "Back",
						new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog,
									int which) {
								finish();
							}
						});
				alert.show();
			}
		}
	}
	
	/**
	 * Initialises the PollFish survey SDK on every resume, placed at the middle right of the
	 * screen.
	 */
	@Override
	protected void onResume() {
		super.onResume();
		PollFish.init(this, "YOUR_POLLFISH_API_KEY", Position.MIDDLE_RIGHT, 2);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Pending steps and CPU throws end with the screen.
		handler.removeCallbacksAndMessages(null);
	}
}
