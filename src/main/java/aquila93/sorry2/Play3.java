/*
 * Runs a three-player race board game (yellow, blue and green) on one Android screen, and any
 * player can be computer-controlled. onCreate builds every track square, home square and start
 * slot as a Button placed by margins scaled from a 480-by-800 reference layout. onClick then
 * drives each turn: a die click rolls, and 1500 ms later it highlights every pawn that may move or
 * hands the turn on; a pawn click either enters a pawn from start or hands off to pomakni. pomakni
 * animates the move one square per 500 ms through Handler callbacks. The shared state is the
 * per-colour position fields, the buts occupancy array indexed like the b button array, and the
 * turn fields curpl, nextRandom, cpc, trenutni and prethodni. makniselected clears highlights
 * after each pick and each step, and provjerikuce recounts the filled home rows that limit moves
 * and ends the game when a colour fills all four.
 */
package aquila93.sorry2;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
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
 * Acts as its own click listener for the die and for every pawn slot, so onClick tells them apart
 * first by view id and then by comparing the clicked view with entries of the b array.
 */
public class Play3 extends Activity implements View.OnClickListener
{
	/**
	 * Blue pawn positions b1 to b4 are counted along blue's own route: 0 means waiting on a start
	 * slot, 1 to 30 stand on board slot position plus 10, 31 to 40 on position minus 30, and 41 to
	 * 44 on blue home slots 45 to 48. Blue position 1 is therefore slot 11, blue's entry square.
	 */
	int b1;
	int b2;
	int b3;
	int b4;
	/**
	 * Board picture choice read from the bp intent extra; each value from 0 to 5 selects one
	 * drawable for the board image.
	 */
	int bp;
	/**
	 * bpb, bpg and bpy count the throws a player has had this turn while all four of its pawns
	 * wait at start. They start at 1, so the third failing throw finds 3 and passes the turn, and
	 * any roll that offers a move resets them to 1.
	 */
	int bpb;
	int bpg;
	/**
	 * bppb, bppg and bppy count the turns each player ended after three failing throws with every
	 * pawn at start. When a count reaches 3, that player's next roll is replaced by 6 and the
	 * count returns to 0.
	 */
	int bppb;
	int bppg;
	int bppy;
	int bpy;
	/**
	 * brbk and brbp are scratch slot indexes for the blue and green step code in pomakni: brbp is
	 * the slot the pawn leaves and brbk the slot it reaches after the step. Both colours share
	 * them.
	 */
	int brbk;
	int brbp;
	/**
	 * brgb, brgg and brgy hold how many home slots of each colour are filled counting in from the
	 * far end, as recomputed by provjerikuce. The die code adds them into the reach test, so a
	 * pawn cannot be offered a move past the first free home slot.
	 */
	int brgb;
	int brgg;
	int brgy;
	/**
	 * The die button. Its id separates die clicks from pawn clicks in onClick, and it is made
	 * unclickable from each roll until the next throw is allowed.
	 */
	Button brkocka;
	/**
	 * Set true when a roll starts and cleared as soon as any move is offered, so after the four
	 * pawn checks a true value means the roll has no legal move.
	 */
	boolean click;
	/**
	 * cp1, cp2 and cp3 come from intent extras; the value 1 makes that player computer-controlled,
	 * with its throws and picks done by delayed performClick calls.
	 */
	int cp1;
	int cp2;
	int cp3;
	/**
	 * Reset at the start of each onClick and set after a computer pick fires, so when several
	 * highlighted pawns each post an auto-click, only the first one to run acts.
	 */
	boolean cpc;
	TextView curAction;
	TextView curPlayer;
	/**
	 * Whose turn it is: 1 yellow, 2 blue, 3 green, handed on in that order and back to yellow.
	 */
	int curpl;
	/**
	 * Green pawn positions g1 to g4 on green's own route: 0 waits at start, 1 to 20 stand on slot
	 * position plus 20, 21 to 40 on position minus 20, and 41 to 44 on green home slots 51 to 54.
	 * Green position 1 is slot 21, green's entry square.
	 */
	int g1;
	int g2;
	int g3;
	int g4;
	/**
	 * Set once provjerikuce finds a full home row; from then on onClick ignores every click.
	 */
	boolean gotovo;
	/**
	 * The board picture, drawn under all pawn slots because it is added to the layout first.
	 */
	ImageView im1;
	int kockica;
	/**
	 * Spin played on the die at each roll, loaded from an animation resource.
	 */
	Animation kockicaanim;
	String p1name;
	TextView p1tv;
	String p2name;
	TextView p2tv;
	String p3name;
	TextView p3tv;
	/**
	 * pom1 to pom4 hold the board slots of the blue or green pawns during a capture check,
	 * converted from their route counts so they can be compared with a yellow position or with
	 * brbk.
	 */
	int pom1;
	int pom2;
	int pom3;
	int pom4;
	/**
	 * Colour of the pawn that the moving pawn is currently standing over during pomakni (1 yellow,
	 * 2 blue, 3 green, 0 none), so the next step can redraw that pawn and a last step onto it can
	 * capture it.
	 */
	int prethodni;
	/**
	 * Horizontal inset in pixels that onCreate sets when the screen is wide enough to shrink the
	 * board, and 0 on narrower screens. Every slot margin is pulled toward the board centre in
	 * proportion to it.
	 */
	int raz;
	/**
	 * razlika2 and razlika3 hold the offset from a blue or green route count to a board slot (-30
	 * or 10 for blue, -20 or 20 for green). pomakni writes them once per loop iteration but its
	 * step callbacks read them later, so every step reads the value stored by the last iteration;
	 * the wrap checks in the step code fold sums outside 1 to 40 back into range.
	 */
	int razlika2;
	int razlika3;
	/**
	 * Screen height in pixels, adjusted for two sizes in onCreate; every vertical size and margin
	 * is scaled as a share of 800.
	 */
	int scheight;
	/**
	 * Screen width in pixels; horizontal margins are scaled as shares of 480 or 470.
	 */
	int scwidth;
	/**
	 * Colour currently moving in pomakni (1, 2 or 3, and 0 between moves). Each step branch
	 * refuses to run while another colour is marked, so a pawn of a second colour standing on the
	 * square the mover just reached is not taken for the mover on the next step.
	 */
	int trenutni;
	/**
	 * Yellow pawn positions y1 to y4: 0 waits at start, and any other value is the board slot
	 * itself, 1 to 40 on the track and 41 to 44 on yellow's home slots, so yellow never wraps past
	 * 40.
	 */
	int y1;
	int y2;
	int y3;
	int y4;
    /**
     * Prompt shown whenever the current player may roll.
     */
    final String kocka = "Throw the dice!";
    final String igraj = "Pick a pawn to move!";
	/**
	 * Every pawn button by slot: 1 to 40 track squares, 41 to 44 yellow home, 45 to 48 blue home,
	 * 51 to 54 green home, 55 to 58 a fourth home row kept hidden, 81 to 84 yellow start, 85 to 88
	 * blue start, 91 to 94 green start, and 95 to 98 a fourth start group kept hidden. Other slots
	 * stay null.
	 */
	Button[] b;
    /**
     * Every delay in the game, from the die result to each move step and each computer click, is
     * posted on this main-thread handler; onDestroy clears it.
     */
    Handler handler = new Handler();
	/**
	 * Value of the latest roll, 1 to 6. Delayed callbacks read it again when they run, including
	 * pomakni's end-of-move check for a six.
	 */
	int nextRandom;
	int[] y = new int[5];
	int bry;
	/**
	 * Occupancy by slot index, matching b: 0 empty, 1 yellow, 2 blue, 3 green. Move checks,
	 * captures and makniselected all read it to know which colour stands where; start slots are
	 * never written here.
	 */
	int[] buts;
	
	/**
	 * Sizes both slot arrays to 100 so every slot index up to 98 fits; int slots start at 0,
	 * meaning empty.
	 */
	public Play3()
	{
		
		nextRandom = 0;
		bry = 1;
		buts = new int[100];
		b = new Button[100];
		
		
	}
	
    /**
     * Builds the whole screen in code on a RelativeLayout: reads the screen size and the player
     * setup from the launching intent, places the board image, die, labels and every pawn slot,
     * wires listeners, shows the rules dialog, and lets a computer first player roll after 500 ms.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) 
    {
        super.onCreate(savedInstanceState);
        RelativeLayout layout = new RelativeLayout(this);
        layout.setBackgroundColor(0xFFFFFF99);
        
        // Uzima metrike o ekranu
        DisplayMetrics dm = new DisplayMetrics();
        // Raw pixel size of the default display; all later sizes derive from these two numbers.
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        scheight = dm.heightPixels;
        scwidth = dm.widthPixels;

        // A screen 854 pixels high is laid out as if it were 800 high, which makes every
        // scheight*n/800 value exactly n.
        if(scheight == 854)
        {
        	scheight = 800;
        }

        
        // A new game accepts clicks until provjerikuce declares a winner.
        gotovo = false;
        
        // Yellow takes the first turn.
        curpl = 1;
        // Throw counters start at 1 so the three-throw rule in onClick passes the turn on the
        // third failing throw.
        bpg = 1;
        bpb = 1;
        bpy = 1;
        
        Bundle extras = getIntent().getExtras();
        // Intent extras: bp picks the board picture, p1name to p3name the label texts, and p1cp to
        // p3cp the computer flags. getInt yields 0 for a missing key, which leaves that player
        // human-controlled.
        bp = extras.getInt("bp");
        
        // Names are read through get and toString, so each name extra has to be present; a missing
        // one makes get return null and toString throw.
        p1name = extras.get("p1name").toString();
        p2name = extras.get("p2name").toString();
        p3name = extras.get("p3name").toString();
        
        cp1 = extras.getInt("p1cp");
        cp2 = extras.getInt("p2cp");
        cp3 = extras.getInt("p3cp");
                
        im1 = new ImageView(this);

        // Values outside 0 to 5 leave the board image without a picture.
        switch(bp)
        {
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
        
        // The board is centred horizontally and anchored to the bottom edge; its size is set
        // below.
        RelativeLayout.LayoutParams im1param = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        im1param.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        im1param.addRule(RelativeLayout.CENTER_HORIZONTAL);
     
        // If the width is at least two thirds of the height, the board is 600/800 of the width and
        // raz is 100/800 of it; otherwise the board spans the full width and raz is 0. For 800x800
        // the board is 600 square and raz 100; for 480x800, 480 is below 533, so the board is 480
        // square and raz 0.
        if(scwidth >= scheight*2/3)
        {
        	im1param.width = scwidth*600/800;
        	im1param.height = scwidth*600/800;
        	raz = scwidth*100/800;
        }
        else
        {
        	im1param.width = scwidth;
        	im1param.height = scwidth;
        	raz = 0;
        }
        
        // This runs after the board size and raz were fixed, so for a 320x480 screen only the
        // margins set below use 430 as the height.
        if(scheight == 480 && scwidth == 320)
        	scheight = 430;
        
        // The board sits 20/800 of the height above the bottom edge.
        im1param.bottomMargin = scheight*20/800;
        layout.addView(im1, im1param);
        
        brkocka = new Button(this);
        // The die gets the only id set in this class, which onClick matches to tell a roll from a
        // pawn pick.
        brkocka.setId(R.id.a);
        RelativeLayout.LayoutParams kockaparam = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        kockaparam.addRule(RelativeLayout.CENTER_HORIZONTAL);
        // The die is a square 150/800 of the height on each side, 80/800 of the height below the
        // top.
        kockaparam.width = scheight*150/800;
        kockaparam.height = scheight*150/800;
        kockaparam.topMargin = scheight*80/800;

        
        brkocka.setText("?");
        brkocka.setTextSize(40.0f);
        brkocka.setOnClickListener(this);
        layout.addView(brkocka, kockaparam);
        
        p1tv = new TextView(this);
        RelativeLayout.LayoutParams p1tvpar = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        p1tvpar.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        // Label placement is evaluated left to right in integer math: the base height 390/800 is
        // reduced by (base - 20) * raz / scwidth * 600/800, pulling the label down on wide
        // screens. With 480x800, raz is 0 and the margin stays 390.
        p1tvpar.bottomMargin = scheight*390/800 - (scheight*390/800 - 20)*raz/scwidth*600/800;
        // Left margin 400/480 of the width, moved toward the middle by (base - half width) * 2 *
        // raz / scwidth; with raz 0 it stays 400 on a 480-wide screen.
        p1tvpar.leftMargin = scwidth*400/480 - (scwidth*400/480 - scwidth/2)*2*raz/scwidth;
        p1tv.setText(p1name);
        p1tv.setTextColor(0xFFFFFFFF);
        p1tv.setTextSize(12.0f);
        layout.addView(p1tv, p1tvpar);
        
        p2tv = new TextView(this);
        RelativeLayout.LayoutParams p2tvpar = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        p2tvpar.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        // The second name sits lower, at base height 90/800, with the same raz adjustment.
        p2tvpar.bottomMargin = scheight*90/800 - (scheight*90/800 - 20)*raz/scwidth*600/800;
        p2tvpar.leftMargin = scwidth*400/480 - (scwidth*400/480 - scwidth/2)*2*raz/scwidth;
        p2tv.setText(p2name);
        p2tv.setTextColor(0xFFFFFFFF);
        p2tv.setTextSize(12.0f);
        layout.addView(p2tv, p2tvpar);
        
        p3tv = new TextView(this);
        RelativeLayout.LayoutParams p3tvpar = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        p3tvpar.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        p3tvpar.bottomMargin = scheight*90/800 - (scheight*90/800 - 20)*raz/scwidth*600/800;
        // The third name sits at the left, 20/480 of the width, on the second name's row.
        p3tvpar.leftMargin = scwidth*20/480 - (scwidth*20/480 - scwidth/2)*2*raz/scwidth;
        p3tv.setText(p3name);
        p3tv.setTextColor(0xFFFFFFFF);
        p3tv.setTextSize(12.0f);
        layout.addView(p3tv, p3tvpar);
        
        // Fixed captions above the current player name and the current action.
        TextView tvp1 = new TextView(this);
        RelativeLayout.LayoutParams tvp1par = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        tvp1par.topMargin = scheight*120/800;
        tvp1par.leftMargin = scwidth*25/480;
        tvp1.setText("Player: ");
        tvp1.setTextSize(20.0f);
        layout.addView(tvp1, tvp1par);
        
        TextView tvp2 = new TextView(this);
        RelativeLayout.LayoutParams tvp2par = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        tvp2par.topMargin = scheight*120/800;
        tvp2par.leftMargin = scwidth*350/480;
        tvp2.setText("Action: ");
        tvp2.setTextSize(20.0f);
        layout.addView(tvp2, tvp2par);
        
        // Shows whose turn it is; text and colour are rewritten at each hand-off.
        curPlayer = new TextView(this);
        RelativeLayout.LayoutParams curPlayerpar = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        curPlayerpar.topMargin = scheight*160/800;
        curPlayerpar.leftMargin = scwidth*30/480;
        curPlayer.setText(p1name);
        curPlayer.setTextColor(0xFFFFFF00);
        curPlayer.setTextSize(15.0f);
        layout.addView(curPlayer, curPlayerpar);
        
        // Shows the prompt for the current stage, the throw prompt or the pick-a-pawn text.
        curAction = new TextView(this);
        RelativeLayout.LayoutParams curActionpar = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        curActionpar.topMargin = scheight*160/800;
        curActionpar.leftMargin = scwidth*350/480;
        curAction.setText(kocka);
        curAction.setTextColor(0xFF000000);
        curAction.setTextSize(15.0f);
        layout.addView(curAction, curActionpar);
        
        // Loaded once and restarted on the die at each roll.
        kockicaanim = AnimationUtils.loadAnimation(this, R.anim.kockicarotation);
        
        // Pawn buttons, one per board square
        b[1] = new Button(this);
        // Every slot follows this pattern: a button 30/800 by 31/800 of the height, anchored to
        // the bottom and placed by bottom and left margins taken from reference coordinates on a
        // 480 by 800 layout.
        RelativeLayout.LayoutParams b1par = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        b1par.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        b1par.width = scheight*30/800;
        b1par.height = scheight*31/800;
        // Bottom margin: reference height Y/800 of the screen height, minus (that - 20) * raz /
        // (scwidth * 500/300). For 800x800 with raz 100, slot 1's 430 becomes 430 - 410*100/1333 =
        // 430 - 30 = 400; with raz 0 it stays 430.
        b1par.bottomMargin = scheight*430/800 - (scheight*430/800 - 20)*raz/(scwidth*500/300);
        // Left margin: X/480 of the width, minus (X/470 of the width - half the width) * 2 * raz /
        // scwidth. For 800x800 with raz 100, slot 1 gets 463 - (473 - 400)*2*100/800 = 463 - 18 =
        // 445; with raz 0 it is 278 on a 480-wide screen.
        b1par.leftMargin = scwidth*278/480 - (scwidth*278/470 - scwidth/2)*2*raz/scwidth;
        // All track squares start with the yellow picture but stay hidden until a pawn lands; the
        // move code then draws the lander's colour.
        b[1].setBackgroundResource(R.drawable.figy);
        layout.addView(b[1], b1par);
        
        // Slots 2 to 5 continue down the same column; each lower bottom margin is one square
        // further along the track.
        b[2] = new Button(this);
        RelativeLayout.LayoutParams b2par = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        b2par.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        b2par.width = scheight*30/800;
        b2par.height = scheight*31/800;
        b2par.bottomMargin = scheight*398/800 - (scheight*398/800 - 20)*raz/(scwidth*500/300);
        b2par.leftMargin = scwidth*278/480 - (scwidth*278/470 - scwidth/2)*2*raz/scwidth;
        b[2].setBackgroundResource(R.drawable.figy);
        layout.addView(b[2], b2par);
        
        b[3] = new Button(this);
        RelativeLayout.LayoutParams b3par = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        b3par.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        b3par.width = scheight*30/800;
        b3par.height = scheight*31/800;
        b3par.bottomMargin = scheight*366/800 - (scheight*366/800 - 20)*raz/(scwidth*500/300);
        b3par.leftMargin = scwidth*278/480 - (scwidth*278/470 - scwidth/2)*2*raz/scwidth;
        b[3].setBackgroundResource(R.drawable.figy);
        layout.addView(b[3], b3par);
        
        b[4] = new Button(this);
        RelativeLayout.LayoutParams b4par = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        b4par.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        b4par.width = scheight*30/800;
        b4par.height = scheight*31/800;
        b4par.bottomMargin = scheight*329/800 - (scheight*329/800 - 20)*raz/(scwidth*500/300);
        b4par.leftMargin = scwidth*278/480 - (scwidth*278/470 - scwidth/2)*2*raz/scwidth;
        b[4].setBackgroundResource(R.drawable.figy);
        layout.addView(b[4], b4par);
        
        // Slots 6 to 9 run right along row 295, then slots 10 and 11 drop down the right edge.
        b[5] = new Button(this);
        RelativeLayout.LayoutParams b5par = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        b5par.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        b5par.width = scheight*30/800;
        b5par.height = scheight*31/800;
        b5par.bottomMargin = scheight*295/800 - (scheight*295/800 - 20)*raz/(scwidth*500/300);
        b5par.leftMargin = scwidth*278/480 - (scwidth*278/470 - scwidth/2)*2*raz/scwidth;
        b[5].setBackgroundResource(R.drawable.figy);
        layout.addView(b[5], b5par);
        
        b[6] = new Button(this);
        RelativeLayout.LayoutParams b6par = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        b6par.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        b6par.width = scheight*30/800;
        b6par.height = scheight*31/800;
        b6par.bottomMargin = scheight*295/800 - (scheight*295/800 - 20)*raz/(scwidth*500/300);
        b6par.leftMargin = scwidth*315/480 - (scwidth*315/470 - scwidth/2)*2*raz/scwidth;
        b[6].setBackgroundResource(R.drawable.figy);
        layout.addView(b[6], b6par);
        
        b[7] = new Button(this);
        RelativeLayout.LayoutParams b7par = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        b7par.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        b7par.width = scheight*30/800;
        b7par.height = scheight*31/800;
        b7par.bottomMargin = scheight*295/800 - (scheight*295/800 - 20)*raz/(scwidth*500/300);
        b7par.leftMargin = scwidth*352/480 - (scwidth*352/470 - scwidth/2)*2*raz/scwidth;
        b[7].setBackgroundResource(R.drawable.figy);
        layout.addView(b[7], b7par);
        
        b[8] = new Button(this);
        RelativeLayout.LayoutParams b8par = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        b8par.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        b8par.width = scheight*30/800;
        b8par.height = scheight*31/800;
        b8par.bottomMargin = scheight*295/800 - (scheight*295/800 - 20)*raz/(scwidth*500/300);
        b8par.leftMargin = scwidth*394/480 - (scwidth*394/470 - scwidth/2)*2*raz/scwidth;
        b[8].setBackgroundResource(R.drawable.figy);
        layout.addView(b[8], b8par);
        
        b[9] = new Button(this);
        RelativeLayout.LayoutParams b9par = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        b9par.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        b9par.width = scheight*30/800;
        b9par.height = scheight*31/800;
        b9par.bottomMargin = scheight*295/800 - (scheight*295/800 - 20)*raz/(scwidth*500/300);
        b9par.leftMargin = scwidth*430/480 - (scwidth*430/470 - scwidth/2)*2*raz/scwidth;
        b[9].setBackgroundResource(R.drawable.figy);
        layout.addView(b[9], b9par);
        
        b[10] = new Button(this);
        RelativeLayout.LayoutParams b10par = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        b10par.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        b10par.width = scheight*30/800;
        b10par.height = scheight*31/800;
        b10par.bottomMargin = scheight*244/800 - (scheight*244/800 - 20)*raz/(scwidth*500/300);
        b10par.leftMargin = scwidth*430/480 - (scwidth*430/470 - scwidth/2)*2*raz/scwidth;
        b[10].setBackgroundResource(R.drawable.figy);
        layout.addView(b[10], b10par);
        
        b[11] = new Button(this);
        RelativeLayout.LayoutParams b11par = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        b11par.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        b11par.width = scheight*30/800;
        b11par.height = scheight*31/800;
        b11par.bottomMargin = scheight*193/800 - (scheight*193/800 - 20)*raz/(scwidth*500/300);
        b11par.leftMargin = scwidth*428/480 - (scwidth*428/470 - scwidth/2)*2*raz/scwidth;
        b[11].setBackgroundResource(R.drawable.figy);
        layout.addView(b[11], b11par);
        
        // Slots 12 to 15 come back left along row 193, and slots 16 to 19 go down the column at
        // 278 to the bottom edge.
        b[12] = new Button(this);
        RelativeLayout.LayoutParams b12par = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        b12par.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        b12par.width = scheight*30/800;
        b12par.height = scheight*31/800;
        b12par.bottomMargin = scheight*193/800 - (scheight*193/800 - 20)*raz/(scwidth*500/300);
        b12par.leftMargin = scwidth*392/480 - (scwidth*392/470 - scwidth/2)*2*raz/scwidth;
        b[12].setBackgroundResource(R.drawable.figy);
        layout.addView(b[12], b12par);
        
        b[13] = new Button(this);
        RelativeLayout.LayoutParams b13par = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        b13par.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        b13par.width = scheight*30/800;
        b13par.height = scheight*31/800;
        b13par.bottomMargin = scheight*193/800 - (scheight*193/800 - 20)*raz/(scwidth*500/300);
        b13par.leftMargin = scwidth*352/480 - (scwidth*352/470 - scwidth/2)*2*raz/scwidth;
        b[13].setBackgroundResource(R.drawable.figy);
        layout.addView(b[13], b13par);
        
        b[14] = new Button(this);
        RelativeLayout.LayoutParams b14par = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        b14par.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        b14par.width = scheight*30/800;
        b14par.height = scheight*31/800;
        b14par.bottomMargin = scheight*193/800 - (scheight*193/800 - 20)*raz/(scwidth*500/300);
        b14par.leftMargin = scwidth*315/480 - (scwidth*315/470 - scwidth/2)*2*raz/scwidth;
        b[14].setBackgroundResource(R.drawable.figy);
        layout.addView(b[14], b14par);
        
        b[15] = new Button(this);
        RelativeLayout.LayoutParams b15par = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        b15par.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        b15par.width = scheight*30/800;
        b15par.height = scheight*31/800;
        b15par.bottomMargin = scheight*193/800 - (scheight*193/800 - 20)*raz/(scwidth*500/300);
        b15par.leftMargin = scwidth*278/480 - (scwidth*278/470 - scwidth/2)*2*raz/scwidth;
        b[15].setBackgroundResource(R.drawable.figy);
        layout.addView(b[15], b15par);
        
        b[16] = new Button(this);
        RelativeLayout.LayoutParams b16par = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        b16par.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        b16par.width = scheight*30/800;
        b16par.height = scheight*31/800;
        b16par.bottomMargin = scheight*155/800 - (scheight*155/800 - 20)*raz/(scwidth*500/300);
        b16par.leftMargin = scwidth*278/480 - (scwidth*278/470 - scwidth/2)*2*raz/scwidth;
        b[16].setBackgroundResource(R.drawable.figy);
        layout.addView(b[16], b16par);
        
        b[17] = new Button(this);
        RelativeLayout.LayoutParams b17par = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        b17par.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        b17par.width = scheight*30/800;
        b17par.height = scheight*31/800;
        b17par.bottomMargin = scheight*120/800 - (scheight*120/800 - 20)*raz/(scwidth*500/300);
        b17par.leftMargin = scwidth*278/480 - (scwidth*278/470 - scwidth/2)*2*raz/scwidth;
        b[17].setBackgroundResource(R.drawable.figy);
        layout.addView(b[17], b17par);
        
        b[18] = new Button(this);
        RelativeLayout.LayoutParams b18par = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        b18par.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        b18par.width = scheight*30/800;
        b18par.height = scheight*31/800;
        b18par.bottomMargin = scheight*82/800 - (scheight*82/800 - 20)*raz/(scwidth*500/300);
        b18par.leftMargin = scwidth*278/480 - (scwidth*278/470 - scwidth/2)*2*raz/scwidth;
        b[18].setBackgroundResource(R.drawable.figy);
        layout.addView(b[18], b18par);
        
        b[19] = new Button(this);
        RelativeLayout.LayoutParams b19par = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        b19par.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        b19par.width = scheight*30/800;
        b19par.height = scheight*31/800;
        b19par.bottomMargin = scheight*45/800 - (scheight*45/800 - 20)*raz/(scwidth*500/300);
        b19par.leftMargin = scwidth*278/480 - (scwidth*278/470 - scwidth/2)*2*raz/scwidth;
        b[19].setBackgroundResource(R.drawable.figy);
        layout.addView(b[19], b19par); 

        // Slots 20 and 21 cross the bottom edge leftward, 22 to 25 climb the column at 172, 26 to
        // 29 run left along row 191, and 30 and 31 climb the left edge.
        b[20] = new Button(this);
        RelativeLayout.LayoutParams b20par = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        b20par.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        b20par.width = scheight*30/800;
        b20par.height = scheight*31/800;
        b20par.bottomMargin = scheight*45/800 - (scheight*45/800 - 20)*raz/(scwidth*500/300);
        b20par.leftMargin = scwidth*225/480 - (scwidth*225/470 - scwidth/2)*2*raz/scwidth;
        b[20].setBackgroundResource(R.drawable.figy);
        layout.addView(b[20], b20par); 
        
        b[21] = new Button(this);
        RelativeLayout.LayoutParams b21par = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        b21par.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        b21par.width = scheight*30/800;
        b21par.height = scheight*31/800;
        b21par.bottomMargin = scheight*45/800 - (scheight*45/800 - 20)*raz/(scwidth*500/300);
        b21par.leftMargin = scwidth*172/480 - (scwidth*172/470 - scwidth/2)*2*raz/scwidth;
        b[21].setBackgroundResource(R.drawable.figy);
        layout.addView(b[21], b21par); 
        
        b[22] = new Button(this);
        RelativeLayout.LayoutParams b22par = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        b22par.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        b22par.width = scheight*30/800;
        b22par.height = scheight*31/800;
        b22par.bottomMargin = scheight*82/800 - (scheight*82/800 - 20)*raz/(scwidth*500/300);
        b22par.leftMargin = scwidth*172/480 - (scwidth*172/470 - scwidth/2)*2*raz/scwidth;
        b[22].setBackgroundResource(R.drawable.figy);
        layout.addView(b[22], b22par); 

        b[23] = new Button(this);
        RelativeLayout.LayoutParams b23par = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        b23par.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        b23par.width = scheight*30/800;
        b23par.height = scheight*31/800;
        b23par.bottomMargin = scheight*120/800 - (scheight*120/800 - 20)*raz/(scwidth*500/300);
        b23par.leftMargin = scwidth*172/480 - (scwidth*172/470 - scwidth/2)*2*raz/scwidth;
        b[23].setBackgroundResource(R.drawable.figy);
        layout.addView(b[23], b23par); 
        
        b[24] = new Button(this);
        RelativeLayout.LayoutParams b24par = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        b24par.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        b24par.width = scheight*30/800;
        b24par.height = scheight*31/800;
        b24par.bottomMargin = scheight*155/800 - (scheight*155/800 - 20)*raz/(scwidth*500/300);
        b24par.leftMargin = scwidth*172/480 - (scwidth*172/470 - scwidth/2)*2*raz/scwidth;
        b[24].setBackgroundResource(R.drawable.figy);
        layout.addView(b[24], b24par); 

        b[25] = new Button(this);
        RelativeLayout.LayoutParams b25par = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        b25par.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        b25par.width = scheight*30/800;
        b25par.height = scheight*31/800;
        b25par.bottomMargin = scheight*193/800 - (scheight*193/800 - 20)*raz/(scwidth*500/300);
        b25par.leftMargin = scwidth*172/480 - (scwidth*172/470 - scwidth/2)*2*raz/scwidth;
        b[25].setBackgroundResource(R.drawable.figy);
        layout.addView(b[25], b25par);
        
        b[26] = new Button(this);
        RelativeLayout.LayoutParams b26par = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        b26par.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        b26par.width = scheight*30/800;
        b26par.height = scheight*31/800;
        b26par.bottomMargin = scheight*191/800 - (scheight*191/800 - 20)*raz/(scwidth*500/300);
        b26par.leftMargin = scwidth*135/480 - (scwidth*135/470 - scwidth/2)*2*raz/scwidth;
        b[26].setBackgroundResource(R.drawable.figy);
        layout.addView(b[26], b26par);
        
        b[27] = new Button(this);
        RelativeLayout.LayoutParams b27par = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        b27par.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        b27par.width = scheight*30/800;
        b27par.height = scheight*31/800;
        b27par.bottomMargin = scheight*191/800 - (scheight*191/800 - 20)*raz/(scwidth*500/300);
        b27par.leftMargin = scwidth*98/480 - (scwidth*98/470 - scwidth/2)*2*raz/scwidth;
        b[27].setBackgroundResource(R.drawable.figy);
        layout.addView(b[27], b27par);
        
        b[28] = new Button(this);
        RelativeLayout.LayoutParams b28par = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        b28par.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        b28par.width = scheight*30/800;
        b28par.height = scheight*31/800;
        b28par.bottomMargin = scheight*191/800 - (scheight*191/800 - 20)*raz/(scwidth*500/300);
        b28par.leftMargin = scwidth*60/480 - (scwidth*60/470 - scwidth/2)*2*raz/scwidth;
        b[28].setBackgroundResource(R.drawable.figy);
        layout.addView(b[28], b28par);
        
        b[29] = new Button(this);
        RelativeLayout.LayoutParams b29par = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        b29par.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        b29par.width = scheight*30/800;
        b29par.height = scheight*31/800;
        b29par.bottomMargin = scheight*191/800 - (scheight*191/800 - 20)*raz/(scwidth*500/300);
        b29par.leftMargin = scwidth*20/480 - (scwidth*20/470 - scwidth/2)*2*raz/scwidth;
        b[29].setBackgroundResource(R.drawable.figy);
        layout.addView(b[29], b29par);
        
        b[30] = new Button(this);
        RelativeLayout.LayoutParams b30par = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        b30par.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        b30par.width = scheight*30/800;
        b30par.height = scheight*31/800;
        b30par.bottomMargin = scheight*244/800 - (scheight*244/800 - 20)*raz/(scwidth*500/300);
        b30par.leftMargin = scwidth*20/480 - (scwidth*20/470 - scwidth/2)*2*raz/scwidth;
        b[30].setBackgroundResource(R.drawable.figy);
        layout.addView(b[30], b30par);
        
        b[31] = new Button(this);
        RelativeLayout.LayoutParams b31par = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        b31par.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        b31par.width = scheight*30/800;
        b31par.height = scheight*31/800;
        b31par.bottomMargin = scheight*294/800 - (scheight*294/800 - 20)*raz/(scwidth*500/300);
        b31par.leftMargin = scwidth*20/480 - (scwidth*20/470 - scwidth/2)*2*raz/scwidth;
        b[31].setBackgroundResource(R.drawable.figy);
        layout.addView(b[31], b31par);
        
        // Slots 32 to 35 run right along row 294, 36 to 39 climb the column at 172, and slot 40 at
        // the top sits beside slot 1, closing a 40-square clockwise loop whose indexes the pawn
        // positions step through.
        b[32] = new Button(this);
        RelativeLayout.LayoutParams b32par = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        b32par.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        b32par.width = scheight*30/800;
        b32par.height = scheight*31/800;
        b32par.bottomMargin = scheight*294/800 - (scheight*294/800 - 20)*raz/(scwidth*500/300);
        b32par.leftMargin = scwidth*59/480 - (scwidth*59/470 - scwidth/2)*2*raz/scwidth;
        b[32].setBackgroundResource(R.drawable.figy);
        layout.addView(b[32], b32par);
        
        b[33] = new Button(this);
        RelativeLayout.LayoutParams b33par = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        b33par.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        b33par.width = scheight*30/800;
        b33par.height = scheight*31/800;
        b33par.bottomMargin = scheight*294/800 - (scheight*294/800 - 20)*raz/(scwidth*500/300);
        b33par.leftMargin = scwidth*96/480 - (scwidth*96/470 - scwidth/2)*2*raz/scwidth;
        b[33].setBackgroundResource(R.drawable.figy);
        layout.addView(b[33], b33par);
        
        b[34] = new Button(this);
        RelativeLayout.LayoutParams b34par = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        b34par.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        b34par.width = scheight*30/800;
        b34par.height = scheight*31/800;
        b34par.bottomMargin = scheight*294/800 - (scheight*294/800 - 20)*raz/(scwidth*500/300);
        b34par.leftMargin = scwidth*134/480 - (scwidth*134/470 - scwidth/2)*2*raz/scwidth;
        b[34].setBackgroundResource(R.drawable.figy);
        layout.addView(b[34], b34par);
        
        b[35] = new Button(this);
        RelativeLayout.LayoutParams b35par = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        b35par.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        b35par.width = scheight*30/800;
        b35par.height = scheight*31/800;
        b35par.bottomMargin = scheight*295/800 - (scheight*295/800 - 20)*raz/(scwidth*500/300);
        b35par.leftMargin = scwidth*172/480 - (scwidth*172/470 - scwidth/2)*2*raz/scwidth;
        b[35].setBackgroundResource(R.drawable.figy);
        layout.addView(b[35], b35par);
        
        b[36] = new Button(this);
        RelativeLayout.LayoutParams b36par = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        b36par.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        b36par.width = scheight*30/800;
        b36par.height = scheight*31/800;
        b36par.bottomMargin = scheight*329/800 - (scheight*329/800 - 20)*raz/(scwidth*500/300);
        b36par.leftMargin = scwidth*172/480 - (scwidth*172/470 - scwidth/2)*2*raz/scwidth;
        b[36].setBackgroundResource(R.drawable.figy);
        layout.addView(b[36], b36par);
        
        b[37] = new Button(this);
        RelativeLayout.LayoutParams b37par = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        b37par.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        b37par.width = scheight*30/800;
        b37par.height = scheight*31/800;
        b37par.bottomMargin = scheight*364/800 - (scheight*364/800 - 20)*raz/(scwidth*500/300);
        b37par.leftMargin = scwidth*172/480 - (scwidth*172/470 - scwidth/2)*2*raz/scwidth;
        b[37].setBackgroundResource(R.drawable.figy);
        layout.addView(b[37], b37par);
        
        b[38] = new Button(this);
        RelativeLayout.LayoutParams b38par = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        b38par.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        b38par.width = scheight*30/800;
        b38par.height = scheight*31/800;
        b38par.bottomMargin = scheight*398/800 - (scheight*398/800 - 20)*raz/(scwidth*500/300);
        b38par.leftMargin = scwidth*172/480 - (scwidth*172/470 - scwidth/2)*2*raz/scwidth;
        b[38].setBackgroundResource(R.drawable.figy);
        layout.addView(b[38], b38par);
        
        b[39] = new Button(this);
        RelativeLayout.LayoutParams b39par = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        b39par.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        b39par.width = scheight*30/800;
        b39par.height = scheight*31/800;
        b39par.bottomMargin = scheight*430/800 - (scheight*430/800 - 20)*raz/(scwidth*500/300);
        b39par.leftMargin = scwidth*172/480 - (scwidth*172/470 - scwidth/2)*2*raz/scwidth;
        b[39].setBackgroundResource(R.drawable.figy);
        layout.addView(b[39], b39par);
        
        b[40] = new Button(this);
        RelativeLayout.LayoutParams b40par = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        b40par.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        b40par.width = scheight*30/800;
        b40par.height = scheight*31/800;
        b40par.bottomMargin = scheight*430/800 - (scheight*430/800 - 20)*raz/(scwidth*500/300);
        b40par.leftMargin = scwidth*225/480 - (scwidth*225/470 - scwidth/2)*2*raz/scwidth;
        b[40].setBackgroundResource(R.drawable.figy);
        layout.addView(b[40], b40par);
        
        // Slots 41 to 44 are yellow's home row, running down the column at 225 from just below
        // slot 40, the square yellow leaves the track from.
        b[41] = new Button(this);
        RelativeLayout.LayoutParams b41par = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        b41par.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        b41par.width = scheight*30/800;
        b41par.height = scheight*31/800;
        b41par.bottomMargin = scheight*398/800 - (scheight*398/800 - 20)*raz/(scwidth*500/300);
        b41par.leftMargin = scwidth*225/480 - (scwidth*225/470 - scwidth/2)*2*raz/scwidth;
        b[41].setBackgroundResource(R.drawable.figy);
        layout.addView(b[41], b41par);
        
        b[42] = new Button(this);
        RelativeLayout.LayoutParams b42par = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        b42par.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        b42par.width = scheight*30/800;
        b42par.height = scheight*31/800;
        b42par.bottomMargin = scheight*364/800 - (scheight*364/800 - 20)*raz/(scwidth*500/300);
        b42par.leftMargin = scwidth*225/480 - (scwidth*225/470 - scwidth/2)*2*raz/scwidth;
        b[42].setBackgroundResource(R.drawable.figy);
        layout.addView(b[42], b42par);
        
        b[43] = new Button(this);
        RelativeLayout.LayoutParams b43par = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        b43par.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        b43par.width = scheight*30/800;
        b43par.height = scheight*31/800;
        b43par.bottomMargin = scheight*328/800 - (scheight*328/800 - 20)*raz/(scwidth*500/300);
        b43par.leftMargin = scwidth*225/480 - (scwidth*225/470 - scwidth/2)*2*raz/scwidth;
        b[43].setBackgroundResource(R.drawable.figy);
        layout.addView(b[43], b43par);
        
        b[44] = new Button(this);
        RelativeLayout.LayoutParams b44par = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        b44par.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        b44par.width = scheight*30/800;
        b44par.height = scheight*31/800;
        b44par.bottomMargin = scheight*294/800 - (scheight*294/800 - 20)*raz/(scwidth*500/300);
        b44par.leftMargin = scwidth*225/480 - (scwidth*225/470 - scwidth/2)*2*raz/scwidth;
        b[44].setBackgroundResource(R.drawable.figy);
        layout.addView(b[44], b44par);
        
        // Slots 45 to 48 are blue's home row along row 244, running in from 392 toward the centre
        // at 278; blue enters it from slot 10 at the right edge.
        b[45] = new Button(this);
        RelativeLayout.LayoutParams b45par = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        b45par.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        b45par.width = scheight*30/800;
        b45par.height = scheight*31/800;
        b45par.bottomMargin = scheight*244/800 - (scheight*244/800 - 20)*raz/(scwidth*500/300);
        b45par.leftMargin = scwidth*392/480 - (scwidth*392/470 - scwidth/2)*2*raz/scwidth;
        b[45].setBackgroundResource(R.drawable.figb);
        layout.addView(b[45], b45par);
        
        b[46] = new Button(this);
        RelativeLayout.LayoutParams b46par = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        b46par.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        b46par.width = scheight*30/800;
        b46par.height = scheight*31/800;
        b46par.bottomMargin = scheight*244/800 - (scheight*244/800 - 20)*raz/(scwidth*500/300);
        b46par.leftMargin = scwidth*352/480 - (scwidth*352/470 - scwidth/2)*2*raz/scwidth;
        b[46].setBackgroundResource(R.drawable.figb);
        layout.addView(b[46], b46par);
        
        b[47] = new Button(this);
        RelativeLayout.LayoutParams b47par = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        b47par.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        b47par.width = scheight*30/800;
        b47par.height = scheight*31/800;
        b47par.bottomMargin = scheight*244/800 - (scheight*244/800 - 20)*raz/(scwidth*500/300);
        b47par.leftMargin = scwidth*315/480 - (scwidth*315/470 - scwidth/2)*2*raz/scwidth;
        b[47].setBackgroundResource(R.drawable.figb);
        layout.addView(b[47], b47par);
        
        b[48] = new Button(this);
        RelativeLayout.LayoutParams b48par = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        b48par.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        b48par.width = scheight*30/800;
        b48par.height = scheight*31/800;
        b48par.bottomMargin = scheight*244/800 - (scheight*244/800 - 20)*raz/(scwidth*500/300);
        b48par.leftMargin = scwidth*278/480 - (scwidth*278/470 - scwidth/2)*2*raz/scwidth;
        b[48].setBackgroundResource(R.drawable.figb);
        layout.addView(b[48], b48par);

        b[51] = new Button(this);
        RelativeLayout.LayoutParams b51par = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        b51par.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        b51par.width = scheight*30/800;
        b51par.height = scheight*31/800;
        b51par.bottomMargin = scheight*82/800 - (scheight*82/800 - 20)*raz/(scwidth*500/300);
        b51par.leftMargin = scwidth*225/480 - (scwidth*225/470 - scwidth/2)*2*raz/scwidth;
        b[51].setBackgroundResource(R.drawable.figg);
        layout.addView(b[51], b51par);

        // Slots 51 to 54 are green's home row, climbing the column at 225 from the bottom, entered
        // from slot 20 below it.
        b[52] = new Button(this);
        RelativeLayout.LayoutParams b52par = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        b52par.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        b52par.width = scheight*30/800;
        b52par.height = scheight*31/800;
        b52par.bottomMargin = scheight*115/800 - (scheight*115/800 - 20)*raz/(scwidth*500/300);
        b52par.leftMargin = scwidth*225/480 - (scwidth*225/470 - scwidth/2)*2*raz/scwidth;
        b[52].setBackgroundResource(R.drawable.figg);
        layout.addView(b[52], b52par);

        b[53] = new Button(this);
        RelativeLayout.LayoutParams b53par = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        b53par.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        b53par.width = scheight*30/800;
        b53par.height = scheight*31/800;
        b53par.bottomMargin = scheight*153/800 - (scheight*153/800 - 20)*raz/(scwidth*500/300);
        b53par.leftMargin = scwidth*225/480 - (scwidth*225/470 - scwidth/2)*2*raz/scwidth;
        b[53].setBackgroundResource(R.drawable.figg);
        layout.addView(b[53], b53par);

        b[54] = new Button(this);
        RelativeLayout.LayoutParams b54par = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        b54par.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        b54par.width = scheight*30/800;
        b54par.height = scheight*31/800;
        b54par.bottomMargin = scheight*190/800 - (scheight*190/800 - 20)*raz/(scwidth*500/300);
        b54par.leftMargin = scwidth*226/480 - (scwidth*226/470 - scwidth/2)*2*raz/scwidth;
        b[54].setBackgroundResource(R.drawable.figg);
        layout.addView(b[54], b54par);

        // Slots 55 to 58 form a fourth home row left of centre on row 244 with the purple picture;
        // they are hidden below and get no listener.
        b[55] = new Button(this);
        RelativeLayout.LayoutParams b55par = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        b55par.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        b55par.width = scheight*30/800;
        b55par.height = scheight*31/800;
        b55par.bottomMargin = scheight*244/800 - (scheight*244/800 - 20)*raz/(scwidth*500/300);
        b55par.leftMargin = scwidth*57/480 - (scwidth*57/470 - scwidth/2)*2*raz/scwidth;
        b[55].setBackgroundResource(R.drawable.figp);
        layout.addView(b[55], b55par);

        b[56] = new Button(this);
        RelativeLayout.LayoutParams b56par = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        b56par.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        b56par.width = scheight*30/800;
        b56par.height = scheight*31/800;
        b56par.bottomMargin = scheight*244/800 - (scheight*244/800 - 20)*raz/(scwidth*500/300);
        b56par.leftMargin = scwidth*93/480 - (scwidth*93/470 - scwidth/2)*2*raz/scwidth;
        b[56].setBackgroundResource(R.drawable.figp);
        layout.addView(b[56], b56par);

        b[57] = new Button(this);
        RelativeLayout.LayoutParams b57par = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        b57par.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        b57par.width = scheight*30/800;
        b57par.height = scheight*31/800;
        b57par.bottomMargin = scheight*244/800 - (scheight*244/800 - 20)*raz/(scwidth*500/300);
        b57par.leftMargin = scwidth*132/480 - (scwidth*132/470 - scwidth/2)*2*raz/scwidth;
        b[57].setBackgroundResource(R.drawable.figp);
        layout.addView(b[57], b57par);

        b[58] = new Button(this);
        RelativeLayout.LayoutParams b58par = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        b58par.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        b58par.width = scheight*30/800;
        b58par.height = scheight*31/800;
        b58par.bottomMargin = scheight*244/800 - (scheight*244/800 - 20)*raz/(scwidth*500/300);
        b58par.leftMargin = scwidth*171/480 - (scwidth*171/470 - scwidth/2)*2*raz/scwidth;
        b[58].setBackgroundResource(R.drawable.figp);
        layout.addView(b[58], b58par);        
        
        
        // Slots 81-84 sit on the rows of slots 95-98, 427 and 461 of 800, pulled toward the board
        // by raz like every other slot.
        b[81] = new Button(this);
        RelativeLayout.LayoutParams b81par = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        b81par.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        b81par.width = scheight*30/800;
        b81par.height = scheight*31/800;
        b81par.bottomMargin = scheight*427/800 - (scheight*427/800 - 20)*raz/(scwidth*500/300);
        b81par.leftMargin = scwidth*396/480 - (scwidth*396/470 - scwidth/2)*2*raz/scwidth;
        b[81].setBackgroundResource(R.drawable.figy);
        layout.addView(b[81], b81par);

        // Row 461, one row above slot 81; slots 83 and 84 fill the second column at 436.
        b[82] = new Button(this);
        RelativeLayout.LayoutParams b82par = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        b82par.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        b82par.width = scheight*30/800;
        b82par.height = scheight*31/800;
        // Row 461, one row above slot 81.
        b82par.bottomMargin = scheight*461/800 - (scheight*461/800 - 20)*raz/(scwidth*500/300);
        b82par.leftMargin = scwidth*396/480 - (scwidth*396/470 - scwidth/2)*2*raz/scwidth;
        b[82].setBackgroundResource(R.drawable.figy);
        layout.addView(b[82], b82par);

        b[83] = new Button(this);
        RelativeLayout.LayoutParams b83par = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        b83par.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        b83par.width = scheight*30/800;
        b83par.height = scheight*31/800;
        b83par.bottomMargin = scheight*461/800 - (scheight*461/800 - 20)*raz/(scwidth*500/300);
        b83par.leftMargin = scwidth*436/480 - (scwidth*436/470 - scwidth/2)*2*raz/scwidth;
        b[83].setBackgroundResource(R.drawable.figy);
        layout.addView(b[83], b83par);

        b[84] = new Button(this);
        RelativeLayout.LayoutParams b84par = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        b84par.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        b84par.width = scheight*30/800;
        b84par.height = scheight*31/800;
        b84par.bottomMargin = scheight*427/800 - (scheight*427/800 - 20)*raz/(scwidth*500/300);
        b84par.leftMargin = scwidth*436/480 - (scwidth*436/470 - scwidth/2)*2*raz/scwidth;
        b[84].setBackgroundResource(R.drawable.figy);
        layout.addView(b[84], b84par);

        // Slots 85 to 88 are blue's start slots in the bottom-right corner, two by two on rows 62
        // and 27.
        b[85] = new Button(this);
        RelativeLayout.LayoutParams b85par = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        b85par.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        b85par.width = scheight*30/800;
        b85par.height = scheight*31/800;
        b85par.bottomMargin = scheight*62/800 - (scheight*62/800 - 20)*raz/(scwidth*500/300);
        b85par.leftMargin = scwidth*399/480 - (scwidth*399/470 - scwidth/2)*2*raz/scwidth;
        b[85].setBackgroundResource(R.drawable.figb);
        layout.addView(b[85], b85par);

        b[86] = new Button(this);
        RelativeLayout.LayoutParams b86par = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        b86par.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        b86par.width = scheight*30/800;
        b86par.height = scheight*31/800;
        b86par.bottomMargin = scheight*27/800 - (scheight*27/800 - 20)*raz/(scwidth*500/300);
        b86par.leftMargin = scwidth*399/480 - (scwidth*399/470 - scwidth/2)*2*raz/scwidth;
        b[86].setBackgroundResource(R.drawable.figb);
        layout.addView(b[86], b86par);

        b[87] = new Button(this);
        RelativeLayout.LayoutParams b87par = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        b87par.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        b87par.width = scheight*30/800;
        b87par.height = scheight*31/800;
        b87par.bottomMargin = scheight*62/800 - (scheight*62/800 - 20)*raz/(scwidth*500/300);
        b87par.leftMargin = scwidth*437/480 - (scwidth*437/470 - scwidth/2)*2*raz/scwidth;
        b[87].setBackgroundResource(R.drawable.figb);
        layout.addView(b[87], b87par);        

        b[88] = new Button(this);
        RelativeLayout.LayoutParams b88par = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        b88par.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        b88par.width = scheight*30/800;
        b88par.height = scheight*31/800;
        b88par.bottomMargin = scheight*27/800 - (scheight*27/800 - 20)*raz/(scwidth*500/300);
        b88par.leftMargin = scwidth*437/480 - (scwidth*437/470 - scwidth/2)*2*raz/scwidth;
        b[88].setBackgroundResource(R.drawable.figb);
        layout.addView(b[88], b88par);        
        
        
        // Slots 91 to 94 are green's start slots in the bottom-left corner, on the same two rows.
        b[91] = new Button(this);
        RelativeLayout.LayoutParams b91par = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        b91par.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        b91par.width = scheight*30/800;
        b91par.height = scheight*31/800;
        b91par.bottomMargin = scheight*62/800 - (scheight*62/800 - 20)*raz/(scwidth*500/300);
        b91par.leftMargin = scwidth*53/480 - (scwidth*53/470 - scwidth/2)*2*raz/scwidth;
        b[91].setBackgroundResource(R.drawable.figg);
        layout.addView(b[91], b91par);
        
        b[92] = new Button(this);
        RelativeLayout.LayoutParams b92par = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        b92par.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        b92par.width = scheight*30/800;
        b92par.height = scheight*31/800;
        b92par.bottomMargin = scheight*27/800 - (scheight*27/800 - 20)*raz/(scwidth*500/300);
        b92par.leftMargin = scwidth*53/480 - (scwidth*53/470 - scwidth/2)*2*raz/scwidth;
        b[92].setBackgroundResource(R.drawable.figg);
        layout.addView(b[92], b92par);

        b[93] = new Button(this);
        RelativeLayout.LayoutParams b93par = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        b93par.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        b93par.width = scheight*30/800;
        b93par.height = scheight*31/800;
        b93par.bottomMargin = scheight*62/800 - (scheight*62/800 - 20)*raz/(scwidth*500/300);
        b93par.leftMargin = scwidth*10/480 - (scwidth*10/470 - scwidth/2)*2*raz/scwidth;
        b[93].setBackgroundResource(R.drawable.figg);
        layout.addView(b[93], b93par);

        b[94] = new Button(this);
        RelativeLayout.LayoutParams b94par = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        b94par.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        b94par.width = scheight*30/800;
        b94par.height = scheight*31/800;
        b94par.bottomMargin = scheight*27/800 - (scheight*27/800 - 20)*raz/(scwidth*500/300);
        b94par.leftMargin = scwidth*10/480 - (scwidth*10/470 - scwidth/2)*2*raz/scwidth;
        b[94].setBackgroundResource(R.drawable.figg);
        layout.addView(b[94], b94par);
          
        
        // Slots 95 to 98 form a fourth start group in the top-left corner, hidden below and given
        // no listener.
        b[95] = new Button(this);
        RelativeLayout.LayoutParams b95par = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        b95par.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        b95par.width = scheight*30/800;
        b95par.height = scheight*31/800;
        b95par.bottomMargin = scheight*462/800 - (scheight*462/800 - 20)*raz/(scwidth*500/300);
        b95par.leftMargin = (scwidth*53/480) - (scwidth*55/470 - scwidth/2)*2*raz/scwidth;
        b[95].setBackgroundResource(R.drawable.figp);
        layout.addView(b[95], b95par);
        
        b[96] = new Button(this);
        RelativeLayout.LayoutParams b96par = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        b96par.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        b96par.width = scheight*30/800;
        b96par.height = scheight*31/800;
        b96par.bottomMargin = scheight*427/800 - (scheight*427/800 - 20)*raz/(scwidth*500/300);
        b96par.leftMargin = scwidth*53/480 - (scwidth*55/470 - scwidth/2)*2*raz/scwidth;
        b[96].setBackgroundResource(R.drawable.figp);
        layout.addView(b[96], b96par);
        
        b[97] = new Button(this);
        RelativeLayout.LayoutParams b97par = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        b97par.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        b97par.width = scheight*30/800;
        b97par.height = scheight*31/800;
        b97par.bottomMargin = scheight*427/800 - (scheight*427/800 - 20)*raz/(scwidth*500/300);
        b97par.leftMargin = scwidth*10/480 - (scwidth*10/470 - scwidth/2)*2*raz/scwidth;
        b[97].setBackgroundResource(R.drawable.figp);
        layout.addView(b[97], b97par);
        
        b[98] = new Button(this);
        RelativeLayout.LayoutParams b98par = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        b98par.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        b98par.width = scheight*30/800;
        b98par.height = scheight*31/800;
        b98par.bottomMargin = scheight*462/800 - (scheight*462/800 - 20)*raz/(scwidth*500/300);
        b98par.leftMargin = (scwidth*10/480) - (scwidth*10/470 - scwidth/2)*2*raz/scwidth;
        b[98].setBackgroundResource(R.drawable.figp);
        layout.addView(b[98], b98par);
        
        // Track squares start hidden. setOnClickListener also makes each one clickable, so a
        // landed pawn keeps being clickable until makniselected turns that off.
        for(int g=1;g<41;g++)
        {
	        b[g].setVisibility(View.INVISIBLE);
	        b[g].setOnClickListener(this);
        }
               
        // The fourth start group stays hidden for the whole game; nothing in this class shows it
        // again.
        for(int g=95;g<99;g++)
        {
        	b[g].setVisibility(View.INVISIBLE);
        }
        // Start slots stay visible to show waiting pawns. setClickable(false) has to follow
        // setOnClickListener, which would otherwise leave them clickable, so a tap does nothing
        // until a roll of six makes them clickable.
        for(int g=81;g<89;g++)
        {
        	b[g].setOnClickListener(this);
        	b[g].setClickable(false);
        }
        for(int g=91;g<95;g++)
        {
        	b[g].setOnClickListener(this);
        	b[g].setClickable(false);
        }
       
        // Yellow and blue home rows start hidden and clickable; a pawn is drawn there when a move
        // reaches them.
        for(int g=41;g<49;g++)
        {
        	b[g].setVisibility(View.INVISIBLE);
        	b[g].setOnClickListener(this);
        }       
        // Green's home row is set up the same way.
        for(int g=51;g<55;g++)
        {
        	b[g].setVisibility(View.INVISIBLE);
        	b[g].setOnClickListener(this);
        }

        // The fourth home row is hidden and never wired.
        for(int g=55;g<59;g++)
        {
        	b[g].setVisibility(View.INVISIBLE);
        }
        
        // Pozicija pijuna
        g4=0;
        g3=0;
        g2=0;
        g1=0;
        b4=0;
        b3=0;
        b2=0;
        b1=0;
        y4=0;
        y3=0;
        y2=0;
        y1=0;
        // The rules dialog opens over the board; its Play button only dismisses it, and the
        // computer first-player throw below is scheduled regardless of it.
        AlertDialog alert1 = new AlertDialog.Builder(this).create();
         alert1.setTitle("RULES:");
         alert1.setMessage("Each player have four pawns. The goal is to be first who reach the safe spots with his pawns. Pawns are moving clockwise, and after you circle the whole board, you move into your save house. Pawns can eat other players pawns. If your pawn is eaten, it moves to the start. If you have no pawns in play, you can throw dice three times in a row. Touch the dice (?) to roll and highlighted pawns to move them! Good luck!"); 
         alert1.setButton(AlertDialog.BUTTON_POSITIVE, "Play", new DialogInterface.OnClickListener() {
         public void onClick(DialogInterface dialog, int which) {}});
         alert1.show();
        
        // The layout is attached only after every child has been added.
        setContentView(layout); 
        // A computer-controlled first player rolls the dice by itself
        handler.postDelayed(new Runnable() {			
			public void run() {
				if(cp1 == 1)
					brkocka.performClick();
			}
		}, 500);
    }
    /**
     * Single handler for the die and every pawn slot. A die click rolls and, 1500 ms later,
     * highlights the legal moves for curpl or hands the turn on; a start-slot click enters a pawn
     * on its colour's entry square, capturing any rival there; a track or home click starts
     * pomakni for the rolled number.
     */
    @Override
    public void onClick(View v) {
        // After a winner, every click, human or automatic, is ignored.
        if(!gotovo){
            // Cleared for each click so the auto-click guard starts open for the offers this click
            // may post.
            cpc = false;
            // Only the die carries an id; pawn slots have none and fall through to the identity
            // checks after the switch.
            switch (v.getId()){
                case R.id.a:
                    click = true;
                    // The die stays disabled until this roll resolves into a move, a rethrow or a
                    // hand-off.
                    brkocka.setClickable(false);
                    brkocka.setText("?");
                    brkocka.startAnimation(kockicaanim);
                    Random random = new Random();
                    // nextInt(6) gives 0 to 5, so the roll is 1 to 6.
                    nextRandom = random.nextInt(6)+1;
                    // Forced six: when the current player's failed-turn counter has reached 3, the
                    // roll is replaced by 6 and the counter resets.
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

                    // Recount filled home rows now, so the reach tests below use current brgy,
                    // brgb and brgg.
                    provjerikuce();

                    // The result shows and moves are offered only after 1500 ms; the die is
                    // unclickable during that wait.
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {

                            brkocka.setText(""+nextRandom);
                            if(curpl == 1){
                                // On a six each waiting yellow pawn is offered, unless a yellow
                                // pawn already stands on entry slot 1, which would make the entry
                                // land on its own colour.
                                if(nextRandom == 6){
                                    if(y1 == 0 && buts[1] != 1){
                                        // Highlight the start slot and make it clickable; for a
                                        // computer player a delayed click picks it.
                                        b[81].setClickable(true);
                                        b[81].setBackgroundResource(R.drawable.figys);
                                        curAction.setText("Pick a pawn to move");
                                        click = false;
                                        handler.postDelayed(new Runnable() {
                                            @Override
                                            public void run() {
                                                // Runnables posted with equal delays run in posting
                                                // order, so a computer player takes the first offer:
                                                // on a six the lowest-numbered waiting pawn is
                                                // entered before any pawn on the board is
                                                // considered.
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
                                // A pawn on the board may move if the roll keeps it short of the
                                // filled home tail and does not land on another yellow pawn. With
                                // brgy 1 (slot 44 filled), a pawn on 40 may move 3 to 43, since
                                // 3+40+1 = 44 < 45, but not 4.
                                if(y1 > 0
                                        && nextRandom+y1+brgy < 45
                                        && (nextRandom+y1 != y2
                                            && nextRandom+y1 != y3
                                            && nextRandom+y1 != y4)){
                                    // Highlight on the square itself, since yellow positions are
                                    // slot indexes.
                                    b[y1].setBackgroundResource(R.drawable.figys);
                                    b[y1].setClickable(true);
                                    buts[y1] = 1;
                                    curAction.setText("Pick a pawn to move");
                                    click = false;
                                    // The auto-pick reads y1 when it runs, which is still this
                                    // pawn's square because nothing moves until a pick is made.
                                    handler.postDelayed(new Runnable() {
                                        @Override
                                        public void run() {
                                            if(cp1 == 1 && !cpc) {
                                                b[y1].performClick();
                                                cpc = true;
                                            }
                                        }
                                    },500);
                                }
                                // The same reach and own-pawn test for each of the other three
                                // yellow pawns, offered in pawn order after pawn 1.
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
                                // No move was offered for this roll.
                                if(click){
                                    // All pawns waiting: the player gets up to three throws in a
                                    // row to roll a six.
                                    if(y1 == 0
                                            && y2 == 0
                                            && y3 == 0
                                            && y4 == 0){
                                        // Third throw failed: pass to blue, reset the throw
                                        // counter, and count one more failed turn toward the
                                        // forced six.
                                        if(bpy == 3){
                                            brkocka.setClickable(true);
                                            curpl = 2;
                                            curPlayer.setText(p2name);
                                            curPlayer.setTextColor(Color.BLUE);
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
                                            // First or second failed throw: the same player rolls
                                            // again, automatically if it is a computer.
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
                                        // Some pawn is out but none can move: the turn passes to
                                        // blue without a rethrow.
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
                                // Blue enters on slot 11, so a waiting pawn is offered only while
                                // no blue pawn occupies slot 11.
                                if(nextRandom == 6){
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
                                // The same reach test in blue's own route count: a pawn at 38
                                // rolling 4 reaches 42, which is home slot 46, and with brgb 0 the
                                // sum 42 is below 45.
                                if(b1 > 0
                                        && nextRandom+b1+brgb < 45
                                        && (nextRandom+b1 != b2
                                            && nextRandom+b1 != b3
                                            && nextRandom+b1 != b4)){
                                    // Convert the route count to a slot before highlighting: below
                                    // 31 add 10, so position 5 is slot 15.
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
                                        // Counts 41 to 44 are home slots 45 to 48; position 42 is
                                        // slot 46.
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
                                    // Set after highlighting whichever slot matched, so any one
                                    // eligible blue pawn clears click.
                                    curAction.setText("Pick a pawn to move");
                                    click = false;
                                }
                                // Blue pawns 2 to 4 repeat the same test and slot conversion with
                                // their own counts.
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
                                // No blue move: the same three-throw rule and hand-off, this time
                                // passing to green.
                                if(click){
                                    if(b1 == 0
                                            && b2 == 0
                                            && b3 == 0
                                            && b4 == 0){
                                        // Third failed throw for blue: green's turn, and blue's
                                        // failed-turn count grows by one.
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
                                                    if(cp2 == 1){
                                                        brkocka.performClick();
                                                    }
                                                }
                                            },500);
                                        }
                                    }else{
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
                                // Green enters on slot 21, so a waiting pawn is offered only while
                                // no green pawn stands there.
                                if(nextRandom == 6){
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
                                // Green reach test in green's route count; home counts 41 to 44
                                // share the same limit of 45 minus the filled tail.
                                if(g1 > 0
                                        && nextRandom+g1+brgg < 45
                                        && (nextRandom+g1 != g2
                                            && nextRandom+g1 != g3
                                            && nextRandom+g1 != g4)){
                                    // Below 21 add 20: green position 3 is slot 23.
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
                                        // Counts 41 to 44 are home slots 51 to 54.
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
                                // No green move: the three-throw rule again, handing back to
                                // yellow.
                                if(click){
                                    if(g1 == 0
                                            && g2 == 0
                                            && g3 == 0
                                            && g4 == 0){
                                        // Third failed throw for green: yellow's turn, and green's
                                        // failed-turn count grows by one.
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
                                                    if(cp3 == 1){
                                                        brkocka.performClick();
                                                    }
                                                }
                                            },500);
                                        }
                                    }else{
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
            // Everything from here handles a pawn slot.
            if(v.getId() != brkocka.getId()){
                // Drop every highlight first, including the other pawns offered for this roll, so
                // only the chosen move proceeds.
                makniselected();
                // Yellow start slots 81 to 84 belong to pawns 1 to 4; entering puts the pawn on
                // position 1.
                for(int j = 1;j<5;j++){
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
                        // are shown.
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
                            // The toast signals the capture; it uses the same placement as the
                            // other capture toasts.
                            Toast t = Toast.makeText(this,":(",Toast.LENGTH_SHORT);
                            t.setGravity(Gravity.BOTTOM,0,209);
                            t.show();
                        }else if (buts[1] == 3){
                            // Green position 21 is slot 1 (21 - 20), so a green pawn there goes
                            // back to start and its start slot is shown again.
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
                        // Draw the entered pawn on slot 1; it stays unclickable until a later roll
                        // highlights it.
                        b[1].setBackgroundResource(R.drawable.figy);
                        b[1].setVisibility(View.VISIBLE);
                        b[1].setClickable(false);
                        // Mark slot 1 as yellow so later entries, reach tests and captures see it.
                        buts[1] = 1;
                        // Hide the used start slot; it reappears when this pawn is captured.
                        b[j+80].setVisibility(View.INVISIBLE);
                        b[j+80].setClickable(false);
                        // Entering ends the move but not the turn: the same player throws again,
                        // automatically for a computer.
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
                // Blue start slots 85 to 88; a blue pawn enters at position 1, which is slot 11.
                for(int j = 1;j<5;j++){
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
                        // A yellow pawn on slot 11 has position 11 and goes back to start.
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
                            // Green position 31 is slot 11 (31 - 20).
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
                        // Slot 11 now shows and records a blue pawn.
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
                // Green start slots 91 to 94; a green pawn enters at position 1, which is slot 21.
                for(int j = 1;j<5;j++){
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
                        // A yellow pawn on slot 21 has position 21.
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
                            // Blue position 11 is slot 21 (11 + 10).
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
                        // Slot 21 now shows and records a green pawn.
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
                // A pawn sent home by an entering pawn stays at start, not offered.
                makniselected();
                // Track squares and the yellow and blue home rows. The clicked slot index is the
                // pawn's board slot, which pomakni uses to find the mover.
                for(int j = 1; j<49; j++){
                    if(v == b[j]){
                        pomakni(nextRandom,j);
                        makniselected();
                    }
                }
                // Green home slots 51 to 54 take the same path; slots 49 and 50 hold no buttons.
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
     * Puts every highlighted pawn back to its plain colour picture and makes it unclickable. Track
     * and home slots are restored according to their buts colour; start slots by whether they are
     * currently clickable, since buts holds no entries for them. onClick calls it around every
     * pick, and pomakni after every step.
     */
    public void makniselected(){
        int j;
        // Track squares are checked once per colour, each pass restoring that colour's picture.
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
        // Each home row is checked only for its own colour.
        for(j = 41; j<45;j++){
            if(buts[j]==1){
                b[j].setBackgroundResource(R.drawable.figy);
                b[j].setClickable(false);
            }
        }
        for(j = 45; j<49;j++){
            if(buts[j]==2){
                b[j].setBackgroundResource(R.drawable.figb);
                b[j].setClickable(false);
            }
        }
        for(j = 51; j<55;j++){
            if(buts[j]==3){
                b[j].setBackgroundResource(R.drawable.figg);
                b[j].setClickable(false);
            }
        }

        // A start slot left clickable after an offer or a capture is disarmed here.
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

	/**
	 * Animates a move of x squares for the pawn on slot odp. It posts one step callback per square
	 * at 500, 1000, up to x*500 ms; each step finds the pawn on the expected square, moves it one
	 * square, restores any pawn it was passing over and, on the last step, captures a rival it
	 * lands on. A separate callback at x*500 ms re-enables the die and either keeps the turn on a
	 * six or passes it on.
	 */
	public void pomakni(int x, final int odp) {

		// Turn hand-off, posted before the steps at the same delay as the last step; the computer
		// throw it schedules comes 500 ms after that.
		handler.postDelayed(new Runnable() {

			@Override
			public void run() {
				// A six keeps the turn; nextRandom is read when this runs.
				if (nextRandom == 6) {
					brkocka.setClickable(true);
					curAction.setText("Throw the dice!");

					// let a CPU player throw again

					handler.postDelayed(new Runnable() {

						@Override
						public void run() {
							// Only the current player's computer flag decides the automatic
							// rethrow.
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
					// Any other roll passes the turn: yellow to blue, blue to green, green back to
					// yellow.
					brkocka.setClickable(true);
					curAction.setText("Throw the dice!");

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

		// Step delays start at 500 ms and grow by 500 per square.
		int brojac = 500;
		for (int i = 1; i <= x; i++) {

			// Copies for the callback: j is this step's number and k the total, so j == k marks
			// the last step.
			final int j = i;
			final int k = x;

			// nest is the blue route count of the pawn's square before this step, slot n = odp + i
			// - 1: above 10 gives n - 10, otherwise n + 30. Slot 15 is blue 5 and slot 3 is blue
			// 33.
			int nest = odp + i - 1 > 10 ? odp + i - 11 : odp + i - 1 + 30;

			// A blue pawn starting on slots 1 to 10 counts on past 40 into its home: from odp 9
			// (blue 39), step 3 gives 9 + 40 + 3 - 11 = 41 instead of 1.
			if (odp < 11) {
				if (odp + i > 11) {
					nest = odp + 40 + i - 11;
				}
			}
			// A pawn already in a home row: slot 45 is blue 41, so the count is odp + i - 5.
			if (odp > 40) {
				nest = odp + i - 11 + 6;
			}

			final int nes = nest;

			// Offset from blue count to slot for this iteration; see the field note on when the
			// steps read it.
			razlika2 = nes > 30 ? -30 : 10;

			// Green route count, same pattern with 20: slot 25 is green 5 and slot 3 is green 23.
			int nest3 = odp + i - 1 > 20 ? odp + i - 21 : odp + i - 1 + 20;

			// From slots 1 to 20 green counts on past 40 into its home.
			if (odp < 21) {
				if (odp + i > 21) {
					nest3 = odp + 40 + i - 21;
				}
			}
			// In a home row, slot 51 is green 41, so the count is odp + i - 11.
			if (odp > 40) {
				nest3 = odp + i - 11;
			}

			final int nes3 = nest3;
			// Offset from green count to slot, -20 for counts above 20 and 20 otherwise.
			razlika3 = nes3 > 20 ? -20 : 20;

			// One step. The branches are tried yellow pawns 1 to 4, then blue, then green, and the
			// first match moves.
			handler.postDelayed(new Runnable() {

				@Override
				public void run() {
					// Yellow's position is its slot, so the mover is the yellow pawn on odp + j -
					// 1; this branch is blocked while a blue or green move is marked in trenutni.
					if ((y1 == odp + j - 1) && (trenutni != 2)
							&& (trenutni != 3)) {

						trenutni = 0;

						// Redraw the pawn the mover was standing over, or hide the left square if
						// it was empty.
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
							b[y1].setVisibility(View.INVISIBLE);
							buts[y1] = 0;
						}
						// Advance one square; past 40 this goes straight into yellow's home slots
						// 41 to 44.
						y1++;

						// Remember who occupies the new square so the next step can restore it;
						// trenutni marks yellow as moving.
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

						// Draw the mover on its new square.
						b[y1].setVisibility(View.VISIBLE);
						b[y1]
								.setBackgroundResource(R.drawable.figy);
						// Recount home rows after each step; a fourth home pawn ends the game.
						provjerikuce();

						// Last step: a rival still standing under the mover is captured.
						if (j == k) {

							if (prethodni == 2) {
								prethodni = 0;
								trenutni = 0;
								// The square must still hold blue before any blue pawn is sent
								// home.
								if (buts[y1] == 2) {

									// Map each blue pawn to its board index with the inverse
									// offset: 31 to 40 subtract 30, otherwise add 10. Blue 35 maps
									// to board 5, and blue 12 to board 22.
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

									// Each blue pawn whose slot equals the landing square goes
									// back to start and its start slot is shown; makniselected at
									// the end of the step takes back the clickable flag set here.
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

									Toast t = Toast.makeText(Play3.this, ":(",
											Toast.LENGTH_SHORT);
									// The toast sits 209 px above the bottom edge.
									t.setGravity(Gravity.BOTTOM, 0, 209);
									t.show();
								}
							} else if (prethodni == 3) {

								// Landing on green: the same check through the green slot
								// conversion.
								prethodni = 0;
								trenutni = 0;

								if (buts[y1] == 3) {

									// Map each green pawn to its board index: 21 to 40 subtract
									// 20, otherwise add 20. Green 25 maps to board 5, and green 3
									// to board 23.
									if (g1 > 20 && g1 < 41) {
										pom1 = g1 - 20;
									} else {
										pom1 = g1 + 20;
									}
									if (g2 > 20 && g2 < 41) {
										pom2 = g2 - 20;
									} else {
										pom2 = g2 + 20;
									}
									if (g3 > 20 && g3 < 41) {
										pom3 = g3 - 20;
									} else {
										pom3 = g3 + 20;
									}
									if (g4 > 20 && g4 < 41) {
										pom4 = g4 - 20;
									} else {
										pom4 = g4 + 20;
									}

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

									Toast t = Toast.makeText(Play3.this, ":(",
											Toast.LENGTH_SHORT);
									t.setGravity(Gravity.BOTTOM, 0, 209);
									t.show();

								}

							}

							// Clear the move markers so the next pomakni call starts without a
							// colour marked.
							trenutni = 0;
							prethodni = 0;

						}

						// The landing square is now yellow; on middle steps this overwrites the
						// passed pawn's mark, which prethodni keeps for the next step.
						buts[y1] = 1;

					} else if ((y2 == odp + j - 1)
							&& (trenutni != 2) && (trenutni != 3)) {

						// The second yellow pawn goes through the same steps as the first; the
						// third and fourth follow below.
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
							b[y2].setVisibility(View.INVISIBLE);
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

						b[y2].setVisibility(View.VISIBLE);
						b[y2]
								.setBackgroundResource(R.drawable.figy);
						provjerikuce();

						if (j == k) {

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

									Toast t = Toast.makeText(Play3.this, ":(",
											Toast.LENGTH_SHORT);
									t.setGravity(Gravity.BOTTOM, 0, 209);
									t.show();

								}

							} else if (prethodni == 3) {

								prethodni = 0;
								trenutni = 0;

								if (buts[y2] == 3) {

									if (g1 > 20 && g1 < 41) {
										pom1 = g1 - 20;
									} else {
										pom1 = g1 + 20;
									}
									if (g2 > 20 && g2 < 41) {
										pom2 = g2 - 20;
									} else {
										pom2 = g2 + 20;
									}
									if (g3 > 20 && g3 < 41) {
										pom3 = g3 - 20;
									} else {
										pom3 = g3 + 20;
									}
									if (g4 > 20 && g4 < 41) {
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

									Toast t = Toast.makeText(Play3.this, ":(",
											Toast.LENGTH_SHORT);
									t.setGravity(Gravity.BOTTOM, 0, 209);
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
							b[y3].setVisibility(View.INVISIBLE);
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

						b[y3].setVisibility(View.VISIBLE);
						b[y3]
								.setBackgroundResource(R.drawable.figy);
						provjerikuce();

						if (j == k) {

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

									Toast t = Toast.makeText(Play3.this, ":(",
											Toast.LENGTH_SHORT);
									t.setGravity(Gravity.BOTTOM, 0, 209);
									t.show();

								}

							} else if (prethodni == 3) {

								prethodni = 0;
								trenutni = 0;

								if (buts[y3] == 3) {

									if (g1 > 20 && g1 < 41) {
										pom1 = g1 - 20;
									} else {
										pom1 = g1 + 20;
									}
									if (g2 > 20 && g2 < 41) {
										pom2 = g2 - 20;
									} else {
										pom2 = g2 + 20;
									}
									if (g3 > 20 && g3 < 41) {
										pom3 = g3 - 20;
									} else {
										pom3 = g3 + 20;
									}
									if (g4 > 20 && g4 < 41) {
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

									Toast t = Toast.makeText(Play3.this, ":(",
											Toast.LENGTH_SHORT);
									t.setGravity(Gravity.BOTTOM, 0, 209);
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
							b[y4].setVisibility(View.INVISIBLE);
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

						b[y4].setVisibility(View.VISIBLE);
						b[y4]
								.setBackgroundResource(R.drawable.figy);
						provjerikuce();

						if (j == k) {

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

									Toast t = Toast.makeText(Play3.this, ":(",
											Toast.LENGTH_SHORT);
									t.setGravity(Gravity.BOTTOM, 0, 209);
									t.show();

								}

							} else if (prethodni == 3) {

								prethodni = 0;
								trenutni = 0;

								if (buts[y4] == 3) {

									if (g1 > 20 && g1 < 41) {
										pom1 = g1 - 20;
									} else {
										pom1 = g1 + 20;
									}
									if (g2 > 20 && g2 < 41) {
										pom2 = g2 - 20;
									} else {
										pom2 = g2 + 20;
									}
									if (g3 > 20 && g3 < 41) {
										pom3 = g3 - 20;
									} else {
										pom3 = g3 + 20;
									}
									if (g4 > 20 && g4 < 41) {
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

									Toast t = Toast.makeText(Play3.this, ":(",
											Toast.LENGTH_SHORT);
									t.setGravity(Gravity.BOTTOM, 0, 209);
									t.show();

								}

							}

							trenutni = 0;
							prethodni = 0;

						}

						buts[y4] = 1;

					} else if ((b1 == nes) && (trenutni != 1)
							&& (trenutni != 3)) {

						// Blue step: the mover is the blue pawn whose route count equals nes,
						// blocked while yellow or green is marked as moving.
						trenutni = 0;

						// From blue 40 (slot 10) the next square is blue home slot 45: brbk is set
						// to 44 so the increment below gives 45.
						if (b1 == 40) {
							brbp = b1 - 30;
							brbk = b1 + 4;
						} else if (b1 > 40) {
							// In the home row the slot is the route count plus 4.
							brbp = b1 + 4;
							brbk = b1 + 4;
						} else {
							// On the track, add razlika2 to get the slot, then fold sums outside 1
							// to 40 back in range.
							brbp = b1 + razlika2;
							brbk = b1 + razlika2;

							// A negative sum wraps up by 40: blue 5 with -30 gives -25, then 15.
							if (brbp < 1) {
								brbp += 40;
							}
							if (brbk < 1) {
								brbk += 40;
							}
							// A sum of 41 to 44 wraps down by 40 to slots 1 to 4.
							if (brbp > 40 && brbp < 45) {
								brbp -= 40;
							}
							// brbk folds from 40 because it is incremented next: blue 30 plus 10
							// is 40, folded to 0, then 1, which is slot 1 for blue 31.
							if (brbk > 39 && brbk < 44) {
								brbk -= 40;
							}
						}

						// Restore the pawn the mover was passing over on the square it leaves.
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
							b[brbp].setVisibility(View.INVISIBLE);
							buts[brbp] = 0;
						}
						// Advance both the route count and the slot.
						b1++;
						brbk++;

						// trenutni 2 marks blue as moving for the following steps.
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
						// Draw the blue mover on its new slot.
						b[brbk].setVisibility(View.VISIBLE);
						b[brbk]
								.setBackgroundResource(R.drawable.figb);
						provjerikuce();

						if (j == k) {

							// Yellow positions are slot indexes, so they are compared with brbk
							// directly.
							if (prethodni == 1) {
								prethodni = 0;
								trenutni = 0;
								if (buts[brbk] == 1) {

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

									Toast t = Toast.makeText(Play3.this, ":(",
											Toast.LENGTH_SHORT);
									t.setGravity(Gravity.BOTTOM, 0, 209);
									t.show();

								}
							} else if (prethodni == 3) {

								// Landing on green: green pawns are converted to slots and
								// compared with brbk.
								prethodni = 0;
								trenutni = 0;

								if (buts[brbk] == 3) {

									if (g1 > 20 && g1 < 41) {
										pom1 = g1 - 20;
									} else {
										pom1 = g1 + 20;
									}
									if (g2 > 20 && g2 < 41) {
										pom2 = g2 - 20;
									} else {
										pom2 = g2 + 20;
									}
									if (g3 > 20 && g3 < 41) {
										pom3 = g3 - 20;
									} else {
										pom3 = g3 + 20;
									}
									if (g4 > 20 && g4 < 41) {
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

									Toast t = Toast.makeText(Play3.this, ":(",
											Toast.LENGTH_SHORT);
									t.setGravity(Gravity.BOTTOM, 0, 209);
									t.show();

								}

							}

							trenutni = 0;
							prethodni = 0;

						}

						// The landing slot is now blue.
						buts[brbk] = 2;

					} else if ((b2 == nes) && (trenutni != 1)
							&& (trenutni != 3)) {

						// Blue pawn 2 repeats the blue step; pawns 3 and 4 follow below.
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
							b[brbp].setVisibility(View.INVISIBLE);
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

						b[brbk].setVisibility(View.VISIBLE);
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

									Toast t = Toast.makeText(Play3.this, ":(",
											Toast.LENGTH_SHORT);
									t.setGravity(Gravity.BOTTOM, 0, 209);
									t.show();

								}
							} else if (prethodni == 3) {

								prethodni = 0;
								trenutni = 0;

								if (buts[brbk] == 3) {

									if (g1 > 20 && g1 < 41) {
										pom1 = g1 - 20;
									} else {
										pom1 = g1 + 20;
									}
									if (g2 > 20 && g2 < 41) {
										pom2 = g2 - 20;
									} else {
										pom2 = g2 + 20;
									}
									if (g3 > 20 && g3 < 41) {
										pom3 = g3 - 20;
									} else {
										pom3 = g3 + 20;
									}
									if (g4 > 20 && g4 < 41) {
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

									Toast t = Toast.makeText(Play3.this, ":(",
											Toast.LENGTH_SHORT);
									t.setGravity(Gravity.BOTTOM, 0, 209);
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
							b[brbp].setVisibility(View.INVISIBLE);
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

						b[brbk].setVisibility(View.VISIBLE);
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

									Toast t = Toast.makeText(Play3.this, ":(",
											Toast.LENGTH_SHORT);
									t.setGravity(Gravity.BOTTOM, 0, 209);
									t.show();

								}
							} else if (prethodni == 3) {

								prethodni = 0;
								trenutni = 0;

								if (buts[brbk] == 3) {

									if (g1 > 20 && g1 < 41) {
										pom1 = g1 - 20;
									} else {
										pom1 = g1 + 20;
									}
									if (g2 > 20 && g2 < 41) {
										pom2 = g2 - 20;
									} else {
										pom2 = g2 + 20;
									}
									if (g3 > 20 && g3 < 41) {
										pom3 = g3 - 20;
									} else {
										pom3 = g3 + 20;
									}
									if (g4 > 20 && g4 < 41) {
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

									Toast t = Toast.makeText(Play3.this, ":(",
											Toast.LENGTH_SHORT);
									t.setGravity(Gravity.BOTTOM, 0, 209);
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
							b[brbp].setVisibility(View.INVISIBLE);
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

						b[brbk].setVisibility(View.VISIBLE);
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

									Toast t = Toast.makeText(Play3.this, ":(",
											Toast.LENGTH_SHORT);
									t.setGravity(Gravity.BOTTOM, 0, 209);
									t.show();

								}
							} else if (prethodni == 3) {

								prethodni = 0;
								trenutni = 0;

								if (buts[brbk] == 3) {

									if (g1 > 20 && g1 < 41) {
										pom1 = g1 - 20;
									} else {
										pom1 = g1 + 20;
									}
									if (g2 > 20 && g2 < 41) {
										pom2 = g2 - 20;
									} else {
										pom2 = g2 + 20;
									}
									if (g3 > 20 && g3 < 41) {
										pom3 = g3 - 20;
									} else {
										pom3 = g3 + 20;
									}
									if (g4 > 20 && g4 < 41) {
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

									Toast t = Toast.makeText(Play3.this, ":(",
											Toast.LENGTH_SHORT);
									t.setGravity(Gravity.BOTTOM, 0, 209);
									t.show();

								}

							}

							trenutni = 0;
							prethodni = 0;

						}

						buts[brbk] = 2;

					} else if ((g1 == nes3) && (trenutni != 1)
							&& (trenutni != 2)) {

						// Green step: the mover is the green pawn whose route count equals nes3,
						// blocked while yellow or blue is marked as moving.
						trenutni = 0;

						// From green 40 (slot 20) the next square is green home slot 51: brbk 50
						// becomes 51 after the increment.
						if (g1 == 40) {
							brbp = g1 - 20;
							brbk = g1 + 10;
						} else if (g1 > 40) {
							// In the home row the slot is the route count plus 10.
							brbp = g1 + 10;
							brbk = g1 + 10;
						} else {
							// On the track, add razlika3 and fold the sums into 1 to 40 as in the
							// blue step.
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
							b[brbp].setVisibility(View.INVISIBLE);
							buts[brbp] = 0;
						}
						// Advance the route count and the slot together.
						g1++;
						brbk++;

						// trenutni 3 marks green as moving for the following steps.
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

						b[brbk].setVisibility(View.VISIBLE);
						b[brbk]
								.setBackgroundResource(R.drawable.figg);
						provjerikuce();

						// Last green step: capture a yellow or blue pawn still under the mover.
						if (j == k) {

							if (prethodni == 1) {
								prethodni = 0;
								trenutni = 0;
								if (buts[brbk] == 1) {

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

									Toast t = Toast.makeText(Play3.this, ":(",
											Toast.LENGTH_SHORT);
									t.setGravity(Gravity.BOTTOM, 0, 209);
									t.show();

								}
							} else if (prethodni == 2) {

								// Landing on blue: blue pawns are converted to slots and compared
								// with brbk.
								prethodni = 0;
								trenutni = 0;

								if (buts[brbk] == 2) {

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

									Toast t = Toast.makeText(Play3.this, ":(",
											Toast.LENGTH_SHORT);
									t.setGravity(Gravity.BOTTOM, 0, 209);
									t.show();

								}

							}

							trenutni = 0;
							prethodni = 0;

						}

						// The landing slot is now green.
						buts[brbk] = 3;

					} else if ((g2 == nes3) && (trenutni != 1)
							&& (trenutni != 2)) {

						// Green pawn 2 repeats the green step; pawns 3 and 4 follow below.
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
							b[brbp].setVisibility(View.INVISIBLE);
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

						b[brbk].setVisibility(View.VISIBLE);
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

									Toast t = Toast.makeText(Play3.this, ":(",
											Toast.LENGTH_SHORT);
									t.setGravity(Gravity.BOTTOM, 0, 209);
									t.show();

								}
							} else if (prethodni == 2) {

								prethodni = 0;
								trenutni = 0;

								if (buts[brbk] == 2) {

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

									Toast t = Toast.makeText(Play3.this, ":(",
											Toast.LENGTH_SHORT);
									t.setGravity(Gravity.BOTTOM, 0, 209);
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
							b[brbp].setVisibility(View.INVISIBLE);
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

						b[brbk].setVisibility(View.VISIBLE);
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

									Toast t = Toast.makeText(Play3.this, ":(",
											Toast.LENGTH_SHORT);
									t.setGravity(Gravity.BOTTOM, 0, 209);
									t.show();

								}
							} else if (prethodni == 2) {

								prethodni = 0;
								trenutni = 0;

								if (buts[brbk] == 2) {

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

									Toast t = Toast.makeText(Play3.this, ":(",
											Toast.LENGTH_SHORT);
									t.setGravity(Gravity.BOTTOM, 0, 209);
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
							b[brbp].setVisibility(View.INVISIBLE);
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

						b[brbk].setVisibility(View.VISIBLE);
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

									Toast t = Toast.makeText(Play3.this, ":(",
											Toast.LENGTH_SHORT);
									t.setGravity(Gravity.BOTTOM, 0, 209);
									t.show();

								}
							} else if (prethodni == 2) {

								prethodni = 0;
								trenutni = 0;

								if (buts[brbk] == 2) {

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

									Toast t = Toast.makeText(Play3.this, ":(",
											Toast.LENGTH_SHORT);
									t.setGravity(Gravity.BOTTOM, 0, 209);
									t.show();

								}

							}

							trenutni = 0;
							prethodni = 0;

						}

						buts[brbk] = 3;

					}

					// After every step, clear highlights, which also disarms start slots just
					// reopened by a capture, and recount the home rows.
					makniselected();
					provjerikuce();
				}
			}, brojac);

			// The next step runs 500 ms after this one.
			brojac += 500;
		}

	}

	/**
	 * Recounts, for each colour, how many pawns fill its home row without a gap from the far end,
	 * storing the counts in brgy, brgb and brgg, and ends the game with a winner dialog when a
	 * count reaches 4. Called before offers on every roll and during every move step.
	 */
	public void provjerikuce() {

		// Each flag stops its count at the first square not holding that colour.
		boolean ys = true;
		boolean bs = true;
		boolean gs = true;

		// Counts are rebuilt from zero on each call.
		brgg = 0;
		brgy = 0;
		brgb = 0;

		int z;

		// count the pawns that fill each home row from its far end
		for (z = 44; z > 40; z--) {
			// Yellow runs from slot 44 down to 41: with 44 and 43 filled and 42 empty the count is
			// 2, even if 41 is filled.
			if (ys) {
				if (buts[z] == 1) {
					brgy++;
				} else {
					ys = false;
				}
			}
		}
		// Blue counts from slot 48 down to 45.
		for (z = 48; z > 44; z--) {
			if (bs) {
				if (buts[z] == 2) {
					brgb++;
				} else {
					bs = false;
				}
			}
		}
		// Green counts from slot 54 down to 51.
		for (z = 54; z > 50; z--) {
			if (gs) {
				if (buts[z] == 3) {
					brgg++;
				} else {
					gs = false;
				}
			}
		}

		// Yellow is checked first, then blue, then green; gotovo blocks every later click.
		if (brgy == 4) {
			gotovo = true;
			AlertDialog alert = new AlertDialog.Builder(Play3.this).create();
			alert.setTitle("Winner is: " + p1name + "!");
			alert.setMessage("Good job " + p1name + "!" + "\n" + "Go back to play again");
			alert.setButton(Dialog.BUTTON_POSITIVE, "Back",
					new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog, int which) {
							// Back closes this screen.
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
	 * Initialises the PollFish library each time the screen comes to the front, placed at the
	 * middle right of the screen.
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
