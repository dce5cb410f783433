package aquila93.sorry2;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.Color;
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
 * This is the four-player game screen. It builds the whole board in code, with one Button per
 * square, and uses itself as the click listener for the dice and every square.
 */
public class Play4 extends Activity implements View.OnClickListener {
	
	//UI
	final String kocka="Throw the dice!";
	final String igraj="Pick a pawn to move!";
	
	//FIGURES
	Button brkocka;
	int kockica, b1, b2, b3, b4;
	int g1, g2, g3, g4;
	int y1, y2, y3, y4;
	int p1, p2, p3, p4;
	
	//SCREEN
	Animation kockicaanim;
	int scwidth, scheight, raz;
	int razlika2, razlika3, razlika4;
	/**
	 * Only indices 1-48, 51-58, 81-88 and 91-98 get a Button below. Slot 0, 49-50, 59-80, 89-90
	 * and 99 stay null, so any loop over b must skip them.
	 */
	Button b[]= new Button[100];
	  
	//BOARD IMAGE
	ImageView im1;
	
	//CHANGE PLAYER
	int bp, trenutni, prethodni;
	boolean cpc, click, gotovo;
	int curpl;
	TextView curPlayer, curAction;
	
	//NAMES
	String p1name, p2name, p3name, p4name; 
	TextView p1tv, p2tv, p3tv, p4tv;
	
	//Timer
	Handler handler=new Handler();
	int nextRandom=0;
	
	//Rollinginfo
	int[] y = new int[5];
	int bpp, bpg, bpb, bpy;
	int bppp, bppg, bppb, bppy;
	int brgy, brgg, brgb, brgp, brbk, brbp;
	int bry=1;
	
	//COMPUTER
	int cp1, cp2, cp3, cp4, pom1, pom2, pom3, pom4;
	
	//BUTTONS
	int[] buts=new int[100];
	
	
	///////////////////////////////////////////////////////////
	
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final RelativeLayout layout = new RelativeLayout(this);
        layout.setBackgroundColor(0xffffff99);
        
        //SCREEN SIZE
        DisplayMetrics metrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(metrics);
        scheight = metrics.heightPixels;
        scwidth = metrics.widthPixels;
        // Every position below is written as height*n/800 against an 800-pixel reference height.
        // Treating an 854-pixel screen as 800 makes those margins come out as exactly n, for
        // example 430*800/800 = 430.
        if(scheight==854)scheight=800;
        
        //PLAYERS
        curpl=1;
        bpp=1;
        bpg=1;
        bpb=1;
        bpy=1;
       
        //INFO
        Bundle extras = getIntent().getExtras();
        // The launching intent must carry bp, the four names and the four p*cp flags. The names
        // are read with toString(), so each must be present. A missing int key reads as 0, which
        // counts as a human player here.
        bp=extras.getInt("bp");
        p1name=extras.get("p1name").toString();
        p2name=extras.get("p2name").toString();
        p3name=extras.get("p3name").toString();
        p4name=extras.get("p4name").toString();
        cp1=extras.getInt("p1cp");
        cp2=extras.getInt("p2cp");
        cp3=extras.getInt("p3cp");
        cp4=extras.getInt("p4cp");
        
        //IMAGE
        im1=new ImageView(this);
        // bp picks one of six board images, 0 to 5. Any other value leaves the ImageView without a
        // picture, though it is still sized and added.
        switch (bp){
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
        RelativeLayout.LayoutParams im1param = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        im1param.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        im1param.addRule(RelativeLayout.CENTER_HORIZONTAL);
    	// The board is shrunk only when the screen is wide relative to its height, that is when
    	// width is at least two thirds of height. Then it takes 6/8 of the width and raz holds the
    	// 1/8 trimmed from each side. For 480x800, 800*2/3 = 533 and 480 < 533, so the board is
    	// 480x480 with raz = 0. For 600x800 the board is 450x450 with raz = 75.
    	if(scwidth>=scheight*2/3){
        im1param.width = (scwidth*6)/8;
        im1param.height = (scwidth*6)/8;
        raz=(scwidth)/8;
        gotovo=false;
    	}else {
    		im1param.width = (scwidth);
            im1param.height = (scwidth);
            raz=0;
    	}
    	// This runs after the board size is chosen, so the check above still used the real 480
    	// height. For 320x480, 480*2/3 = 320 and 320 >= 320, so that screen gets the 240x240 board
    	// with raz = 40. Only the margins and sizes computed from here on see 430.
    	if(scheight==480&&scwidth==320){
    		scheight=430;
    	}
        // The board sits 20/800 of the height above the bottom, which is 20 px on 800. On the
        // adjusted 320x480 screen it is 430*20/800 = 10.
        im1param.bottomMargin =(scheight*20)/800;
        layout.addView(im1, im1param);
        
        
        //DICE
        brkocka=new Button(this);
        brkocka.setId(R.id.a);
        RelativeLayout.LayoutParams kockaparam = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        kockaparam.addRule(RelativeLayout.CENTER_HORIZONTAL);
        // The dice is a square 150/800 of the height, 150 px on 800, starting 80/800 down from the
        // top.
        kockaparam.width = (scheight*150)/800;
        kockaparam.height = (scheight*150)/800;
        kockaparam.topMargin=(scheight*80)/800;
        brkocka.setText("?");
        brkocka.setTextSize(40);
        brkocka.setOnClickListener(this);
        layout.addView(brkocka, kockaparam);
        
        //NAMES
        
        //P1
        p1tv=new TextView(this);
        RelativeLayout.LayoutParams p1tvpar = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        p1tvpar.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        // The label moves toward the centre of the shrunk board as raz grows. On 600x800 with raz
        // 75 the bottom margin is 390 - (370*75/600)*600/800 = 390 - 34 = 356. The left margin is
        // 500 - (500-300)*2*75/600 = 450. With raz = 0 the values are just 390 and 400.
        p1tvpar.bottomMargin=(scheight*390)/800-(((scheight*390)/800-20)*raz/(scwidth))*600/800;
        // The left margin moves toward scwidth/2 by twice raz's share of the width. It divides by
        // scwidth, which the display metrics supply.
        p1tvpar.leftMargin=(scwidth*400)/480-(((scwidth*400)/480-(scwidth/2))*2*raz/(scwidth));
        p1tv.setText(p1name);
        p1tv.setTextColor(Color.WHITE);
        p1tv.setTextSize(12);
        layout.addView(p1tv, p1tvpar);
        
        //P2
        p2tv=new TextView(this);
        RelativeLayout.LayoutParams p2tvpar = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        p2tvpar.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        p2tvpar.bottomMargin=(scheight*90)/800-(((scheight*90)/800-20)*raz/(scwidth))*600/800;
        p2tvpar.leftMargin=(scwidth*400)/480-(((scwidth*400)/480-(scwidth/2))*2*raz/(scwidth));
        p2tv.setText(p2name);
        p2tv.setTextColor(Color.WHITE);
        p2tv.setTextSize(12);
        layout.addView(p2tv, p2tvpar);
        
        //P3
        p3tv=new TextView(this);
        RelativeLayout.LayoutParams p3tvpar = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        p3tvpar.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        p3tvpar.bottomMargin=(scheight*90)/800-(((scheight*90)/800-20)*raz/(scwidth))*600/800;
        p3tvpar.leftMargin=(scwidth*20)/480-(((scwidth*20)/480-(scwidth/2))*2*raz/(scwidth));
        p3tv.setText(p3name);
        p3tv.setTextColor(Color.WHITE);
        p3tv.setTextSize(12);
        layout.addView(p3tv, p3tvpar);
        
        //P4
        p4tv=new TextView(this);
        RelativeLayout.LayoutParams p4tvpar = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        p4tvpar.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        p4tvpar.bottomMargin=(scheight*390)/800-(((scheight*390)/800-20)*raz/(scwidth))*600/800;
        p4tvpar.leftMargin=(scwidth*20)/480-(((scwidth*20)/480-(scwidth/2))*2*raz/(scwidth));
        p4tv.setText(p4name);
        p4tv.setTextColor(Color.WHITE);
        p4tv.setTextSize(12);
        layout.addView(p4tv, p4tvpar);
        
        //CURRENT PLAYER INFO
        TextView tvp1=new TextView(this);
        RelativeLayout.LayoutParams tvp1par = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        // The "Player:" and "Action:" captions sit at 120/800 of the height. Their values sit
        // 40/800 lower at 160/800, slightly indented.
        tvp1par.topMargin=(scheight*120)/800;
        tvp1par.leftMargin=(scwidth*25)/480;
        tvp1.setText("Player: ");
        tvp1.setTextSize(20);
        layout.addView(tvp1, tvp1par);
        
        TextView tvp2=new TextView(this);
        RelativeLayout.LayoutParams tvp2par = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        tvp2par.topMargin=(scheight*120)/800;
        tvp2par.leftMargin=(scwidth*350)/480;
        tvp2.setText("Action: ");
        tvp2.setTextSize(20);
        layout.addView(tvp2, tvp2par);
        
        curPlayer=new TextView(this);
        RelativeLayout.LayoutParams curPlayerpar = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        curPlayerpar.topMargin=(scheight*160)/800;
        curPlayerpar.leftMargin=(scwidth*30)/480;
        // Play opens with player 1, matching curpl = 1, and with the "Throw the dice!" prompt.
        curPlayer.setText(p1name);
        curPlayer.setTextColor(Color.YELLOW);
        curPlayer.setTextSize(15);
        layout.addView(curPlayer, curPlayerpar);
        
        curAction=new TextView(this);
        RelativeLayout.LayoutParams curActionpar = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        curActionpar.topMargin=(scheight*160)/800;
        curActionpar.leftMargin=(scwidth*350)/480;
        curAction.setText(kocka);
        curAction.setTextColor(Color.BLACK);
        curAction.setTextSize(15);
        layout.addView(curAction, curActionpar);
        
       //DICE ANIMATION
       kockicaanim = AnimationUtils.loadAnimation(this, R.anim.kockicarotation);
     
       //SQUARES
       b[1]=new Button(this);
       RelativeLayout.LayoutParams b1par = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
       b1par.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
       // Every square is 30/800 of the height wide and 31/800 tall, 30x31 px on an 800-pixel
       // screen. This size does not shrink with raz.
       b1par.width=(scheight*30)/800;
       b1par.height=(scheight*31)/800;
       // When raz = 0 the subtracted term is zero, so the square sits at its reference
       // coordinates. On 480x800 square 1 gets bottom 430 and left 278. When raz > 0 the term
       // pulls the square toward the bottom and centre to fit the smaller board. On 600x800 with
       // raz 75 the bottom is 430 - 410*75/1000 = 400 and the left is 347 - 13 = 334.
       b1par.bottomMargin=(scheight*430)/800-(((scheight*430)/800-20)*raz/((scwidth*500)/300));
       b1par.leftMargin=(scwidth*278)/480-(((scwidth*278)/470-(scwidth/2))*2*raz/(scwidth));
       b[1].setBackgroundResource(R.drawable.figy); 
	   layout.addView(b[1], b1par);
	   
	   b[2]=new Button(this);
	   RelativeLayout.LayoutParams b2par = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
	   b2par.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
	   b2par.width=(scheight*30)/800;
       b2par.height=(scheight*31)/800;
       b2par.bottomMargin=(scheight*398)/800-(((scheight*398)/800-20)*raz/((scwidth*500)/300));
	   b2par.leftMargin=(scwidth*278)/480-(((scwidth*278)/470-(scwidth/2))*2*raz/(scwidth));
	   b[2].setBackgroundResource(R.drawable.figy);
	   layout.addView(b[2], b2par);
	   
	   b[3]=new Button(this);
	   RelativeLayout.LayoutParams b3par = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
	   b3par.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
	   b3par.width=(scheight*30)/800;
       b3par.height=(scheight*31)/800;
       b3par.bottomMargin=(scheight*366)/800-(((scheight*366)/800-20)*raz/((scwidth*500)/300));
	   b3par.leftMargin=(scwidth*278)/480-(((scwidth*278)/470-(scwidth/2))*2*raz/(scwidth));
	   b[3].setBackgroundResource(R.drawable.figy);
	   layout.addView(b[3], b3par);
	   
       b[4]=new Button(this);
	   RelativeLayout.LayoutParams b4par = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
	   b4par.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
	   b4par.width=(scheight*30)/800;
       b4par.height=(scheight*31)/800;
       b4par.bottomMargin=(scheight*329)/800-(((scheight*329)/800-20)*raz/((scwidth*500)/300));
	   b4par.leftMargin=(scwidth*278)/480-(((scwidth*278)/470-(scwidth/2))*2*raz/(scwidth));
	   b[4].setBackgroundResource(R.drawable.figy);
	   layout.addView(b[4], b4par);
	   
	   b[5]=new Button(this);
	   RelativeLayout.LayoutParams b5par = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
	   b5par.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
	   b5par.width=(scheight*30)/800;
       b5par.height=(scheight*31)/800;
       b5par.bottomMargin=(scheight*295)/800-(((scheight*295)/800-20)*raz/((scwidth*500)/300));
	   b5par.leftMargin=(scwidth*278)/480-(((scwidth*278)/470-(scwidth/2))*2*raz/(scwidth));
	   b[5].setBackgroundResource(R.drawable.figy);
	   layout.addView(b[5], b5par);
	   
	   b[6]=new Button(this);
	   RelativeLayout.LayoutParams b6par = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
	   b6par.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
	   b6par.width=(scheight*30)/800;
       b6par.height=(scheight*31)/800;
       b6par.bottomMargin=(scheight*295)/800-(((scheight*295)/800-20)*raz/((scwidth*500)/300));
	   b6par.leftMargin=(scwidth*315)/480-(((scwidth*315)/470-(scwidth/2))*2*raz/(scwidth));
	   b[6].setBackgroundResource(R.drawable.figy);
	   layout.addView(b[6], b6par);
	   
	   b[7]=new Button(this);
	   RelativeLayout.LayoutParams b7par = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
	   b7par.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
	   b7par.width=(scheight*30)/800;
       b7par.height=(scheight*31)/800;
       b7par.bottomMargin=(scheight*295)/800-(((scheight*295)/800-20)*raz/((scwidth*500)/300));
	   b7par.leftMargin=(scwidth*352)/480-(((scwidth*352)/470-(scwidth/2))*2*raz/(scwidth));
	   b[7].setBackgroundResource(R.drawable.figy);
	   layout.addView(b[7], b7par);
	   
	   b[8]=new Button(this);
	   RelativeLayout.LayoutParams b8par = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
	   b8par.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
	   b8par.width=(scheight*30)/800;
       b8par.height=(scheight*31)/800;
       b8par.bottomMargin=(scheight*295)/800-(((scheight*295)/800-20)*raz/((scwidth*500)/300));
	   b8par.leftMargin=(scwidth*394)/480-(((scwidth*394)/470-(scwidth/2))*2*raz/(scwidth));
	   b[8].setBackgroundResource(R.drawable.figy);
	   layout.addView(b[8], b8par);
	   
	   b[9]=new Button(this);
	   RelativeLayout.LayoutParams b9par = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
	   b9par.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
	   b9par.width=(scheight*30)/800;
       b9par.height=(scheight*31)/800;
       b9par.bottomMargin=(scheight*295)/800-(((scheight*295)/800-20)*raz/((scwidth*500)/300));
	   b9par.leftMargin=(scwidth*430)/480-(((scwidth*430)/470-(scwidth/2))*2*raz/(scwidth));
	   b[9].setBackgroundResource(R.drawable.figy);
	   layout.addView(b[9], b9par);
	   
	   b[10]=new Button(this);
	   RelativeLayout.LayoutParams b10par = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
	   b10par.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
	   b10par.width=(scheight*30)/800;
       b10par.height=(scheight*31)/800;
       b10par.bottomMargin=(scheight*244)/800-(((scheight*244)/800-20)*raz/((scwidth*500)/300));
	   b10par.leftMargin=(scwidth*430)/480-(((scwidth*430)/470-(scwidth/2))*2*raz/(scwidth));
	   b[10].setBackgroundResource(R.drawable.figy);
	   layout.addView(b[10], b10par);
	   
	   b[11]=new Button(this);
	   RelativeLayout.LayoutParams b11par = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
	   b11par.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
	   b11par.width=(scheight*30)/800;
       b11par.height=(scheight*31)/800;
       b11par.bottomMargin=(scheight*193)/800-(((scheight*193)/800-20)*raz/((scwidth*500)/300));
	   b11par.leftMargin=(scwidth*428)/480-(((scwidth*428)/470-(scwidth/2))*2*raz/(scwidth));
	   b[11].setBackgroundResource(R.drawable.figy);
	   layout.addView(b[11], b11par);
	   
	   b[12]=new Button(this);
	   RelativeLayout.LayoutParams b12par = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
	   b12par.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
	   b12par.width=(scheight*30)/800;
       b12par.height=(scheight*31)/800;
       b12par.bottomMargin=(scheight*193)/800-(((scheight*193)/800-20)*raz/((scwidth*500)/300));
	   b12par.leftMargin=(scwidth*392)/480-(((scwidth*392)/470-(scwidth/2))*2*raz/(scwidth));
	   b[12].setBackgroundResource(R.drawable.figy);
	   layout.addView(b[12], b12par);
	   
	   b[13]=new Button(this);
	   RelativeLayout.LayoutParams b13par = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
	   b13par.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
	   b13par.width=(scheight*30)/800;
       b13par.height=(scheight*31)/800;
       b13par.bottomMargin=(scheight*193)/800-(((scheight*193)/800-20)*raz/((scwidth*500)/300));
	   b13par.leftMargin=(scwidth*352)/480-(((scwidth*352)/470-(scwidth/2))*2*raz/(scwidth));
	   b[13].setBackgroundResource(R.drawable.figy);
	   layout.addView(b[13], b13par);
	   
	   b[14]=new Button(this);
	   RelativeLayout.LayoutParams b14par = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
	   b14par.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
	   b14par.width=(scheight*30)/800;
       b14par.height=(scheight*31)/800;
       b14par.bottomMargin=(scheight*193)/800-(((scheight*193)/800-20)*raz/((scwidth*500)/300));
	   b14par.leftMargin=(scwidth*315)/480-(((scwidth*315)/470-(scwidth/2))*2*raz/(scwidth));
	   b[14].setBackgroundResource(R.drawable.figy);
	   layout.addView(b[14], b14par);
	   
	   b[15]=new Button(this);
	   RelativeLayout.LayoutParams b15par = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
	   b15par.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
	   b15par.width=(scheight*30)/800;
       b15par.height=(scheight*31)/800;
       b15par.bottomMargin=(scheight*193)/800-(((scheight*193)/800-20)*raz/((scwidth*500)/300));
	   b15par.leftMargin=(scwidth*278)/480-(((scwidth*278)/470-(scwidth/2))*2*raz/(scwidth));
	   b[15].setBackgroundResource(R.drawable.figy);
	   layout.addView(b[15], b15par);
	   
	   b[16]=new Button(this);
	   RelativeLayout.LayoutParams b16par = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
	   b16par.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
	   b16par.width=(scheight*30)/800;
       b16par.height=(scheight*31)/800;
       b16par.bottomMargin=(scheight*155)/800-(((scheight*155)/800-20)*raz/((scwidth*500)/300));
	   b16par.leftMargin=(scwidth*278)/480-(((scwidth*278)/470-(scwidth/2))*2*raz/(scwidth));
	   b[16].setBackgroundResource(R.drawable.figy);
	   layout.addView(b[16], b16par);
	   
	   b[17]=new Button(this);
	   RelativeLayout.LayoutParams b17par = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
	   b17par.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
	   b17par.width=(scheight*30)/800;
       b17par.height=(scheight*31)/800;
       b17par.bottomMargin=(scheight*120)/800-(((scheight*120)/800-20)*raz/((scwidth*500)/300));
	   b17par.leftMargin=(scwidth*278)/480-(((scwidth*278)/470-(scwidth/2))*2*raz/(scwidth));
	   b[17].setBackgroundResource(R.drawable.figy);
	   layout.addView(b[17], b17par);
	   
	   b[18]=new Button(this);
	   RelativeLayout.LayoutParams b18par = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
	   b18par.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
	   b18par.width=(scheight*30)/800;
       b18par.height=(scheight*31)/800;
       b18par.bottomMargin=(scheight*82)/800-(((scheight*82)/800-20)*raz/((scwidth*500)/300));
	   b18par.leftMargin=(scwidth*278)/480-(((scwidth*278)/470-(scwidth/2))*2*raz/(scwidth));
	   b[18].setBackgroundResource(R.drawable.figy);
	   layout.addView(b[18], b18par);
	   
	   b[19]=new Button(this);
	   RelativeLayout.LayoutParams b19par = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
	   b19par.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
	   b19par.width=(scheight*30)/800;
       b19par.height=(scheight*31)/800;
       b19par.bottomMargin=(scheight*45)/800-(((scheight*45)/800-20)*raz/((scwidth*500)/300));
	   b19par.leftMargin=(scwidth*278)/480-(((scwidth*278)/470-(scwidth/2))*2*raz/(scwidth));
	   b[19].setBackgroundResource(R.drawable.figy);
	   layout.addView(b[19], b19par);
	   
	   b[20]=new Button(this);
	   RelativeLayout.LayoutParams b20par = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
	   b20par.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
	   b20par.width=(scheight*30)/800;
       b20par.height=(scheight*31)/800;
       b20par.bottomMargin=(scheight*45)/800-(((scheight*45)/800-20)*raz/((scwidth*500)/300));
	   b20par.leftMargin=(scwidth*225)/480-(((scwidth*225)/470-(scwidth/2))*2*raz/(scwidth));
	   b[20].setBackgroundResource(R.drawable.figy);
	   layout.addView(b[20], b20par);
	   
	   b[21]=new Button(this);
	   RelativeLayout.LayoutParams b21par = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
	   b21par.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
	   b21par.width=(scheight*30)/800;
       b21par.height=(scheight*31)/800;
       b21par.bottomMargin=(scheight*45)/800-(((scheight*45)/800-20)*raz/((scwidth*500)/300));
	   b21par.leftMargin=(scwidth*172)/480-(((scwidth*172)/470-(scwidth/2))*2*raz/(scwidth));
	   b[21].setBackgroundResource(R.drawable.figy);
	   layout.addView(b[21], b21par);
	   
	   b[22]=new Button(this);
	   RelativeLayout.LayoutParams b22par = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
	   b22par.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
	   b22par.width=(scheight*30)/800;
       b22par.height=(scheight*31)/800;
       b22par.bottomMargin=(scheight*82)/800-(((scheight*82)/800-20)*raz/((scwidth*500)/300));
	   b22par.leftMargin=(scwidth*172)/480-(((scwidth*172)/470-(scwidth/2))*2*raz/(scwidth));
	   b[22].setBackgroundResource(R.drawable.figy);
	   layout.addView(b[22], b22par);
	   
	   b[23]=new Button(this);
	   RelativeLayout.LayoutParams b23par = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
	   b23par.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
	   b23par.width=(scheight*30)/800;
       b23par.height=(scheight*31)/800;
       b23par.bottomMargin=(scheight*120)/800-(((scheight*120)/800-20)*raz/((scwidth*500)/300));
	   b23par.leftMargin=(scwidth*172)/480-(((scwidth*172)/470-(scwidth/2))*2*raz/(scwidth));
	   b[23].setBackgroundResource(R.drawable.figy);
	   layout.addView(b[23], b23par);
	   
	   b[24]=new Button(this);
	   RelativeLayout.LayoutParams b24par = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
	   b24par.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
	   b24par.width=(scheight*30)/800;
       b24par.height=(scheight*31)/800;
       b24par.bottomMargin=(scheight*155)/800-(((scheight*155)/800-20)*raz/((scwidth*500)/300));
	   b24par.leftMargin=(scwidth*172)/480-(((scwidth*172)/470-(scwidth/2))*2*raz/(scwidth));
	   b[24].setBackgroundResource(R.drawable.figy);
	   layout.addView(b[24], b24par);
	   
	   b[25]=new Button(this);
	   RelativeLayout.LayoutParams b25par = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
	   b25par.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
	   b25par.width=(scheight*30)/800;
       b25par.height=(scheight*31)/800;
       b25par.bottomMargin=(scheight*193)/800-(((scheight*193)/800-20)*raz/((scwidth*500)/300));
	   b25par.leftMargin=(scwidth*172)/480-(((scwidth*172)/470-(scwidth/2))*2*raz/(scwidth));
	   b[25].setBackgroundResource(R.drawable.figy);
	   layout.addView(b[25], b25par);
	   
	   b[26]=new Button(this);
	   RelativeLayout.LayoutParams b26par = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
	   b26par.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
	   b26par.width=(scheight*30)/800;
       b26par.height=(scheight*31)/800;
       b26par.bottomMargin=(scheight*191)/800-(((scheight*191)/800-20)*raz/((scwidth*500)/300));
	   b26par.leftMargin=(scwidth*135)/480-(((scwidth*135)/470-(scwidth/2))*2*raz/(scwidth));
	   b[26].setBackgroundResource(R.drawable.figy);
	   layout.addView(b[26], b26par);
	   
	   b[27]=new Button(this);
	   RelativeLayout.LayoutParams b27par = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
	   b27par.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
	   b27par.width=(scheight*30)/800;
       b27par.height=(scheight*31)/800;
       b27par.bottomMargin=(scheight*191)/800-(((scheight*191)/800-20)*raz/((scwidth*500)/300));
	   b27par.leftMargin=(scwidth*98)/480-(((scwidth*98)/470-(scwidth/2))*2*raz/(scwidth));
	   b[27].setBackgroundResource(R.drawable.figy);
	   layout.addView(b[27], b27par);
	   
	   b[28]=new Button(this);
	   RelativeLayout.LayoutParams b28par = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
	   b28par.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
	   b28par.width=(scheight*30)/800;
       b28par.height=(scheight*31)/800;
       b28par.bottomMargin=(scheight*191)/800-(((scheight*191)/800-20)*raz/((scwidth*500)/300));
	   b28par.leftMargin=(scwidth*60)/480-(((scwidth*60)/470-(scwidth/2))*2*raz/(scwidth));
	   b[28].setBackgroundResource(R.drawable.figy);
	   layout.addView(b[28], b28par);
	   
	   b[29]=new Button(this);
	   RelativeLayout.LayoutParams b29par = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
	   b29par.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
	   b29par.width=(scheight*30)/800;
       b29par.height=(scheight*31)/800;
       b29par.bottomMargin=(scheight*191)/800-(((scheight*191)/800-20)*raz/((scwidth*500)/300));
	   b29par.leftMargin=(scwidth*20)/480-(((scwidth*20)/470-(scwidth/2))*2*raz/(scwidth));
	   b[29].setBackgroundResource(R.drawable.figy);
	   layout.addView(b[29], b29par);
	   
	   b[30]=new Button(this);
	   RelativeLayout.LayoutParams b30par = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
	   b30par.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
	   b30par.width=(scheight*30)/800;
       b30par.height=(scheight*31)/800;
       b30par.bottomMargin=(scheight*244)/800-(((scheight*244)/800-20)*raz/((scwidth*500)/300));
	   b30par.leftMargin=(scwidth*20)/480-(((scwidth*20)/470-(scwidth/2))*2*raz/(scwidth));
	   b[30].setBackgroundResource(R.drawable.figy);
	   layout.addView(b[30], b30par);
	   
	   b[31]=new Button(this);
	   RelativeLayout.LayoutParams b31par = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
	   b31par.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
	   b31par.width=(scheight*30)/800;
       b31par.height=(scheight*31)/800;
       b31par.bottomMargin=(scheight*294)/800-(((scheight*294)/800-20)*raz/((scwidth*500)/300));
	   b31par.leftMargin=(scwidth*20)/480-(((scwidth*20)/470-(scwidth/2))*2*raz/(scwidth));
	   b[31].setBackgroundResource(R.drawable.figy);
	   layout.addView(b[31], b31par);
	   
	   b[32]=new Button(this);
	   RelativeLayout.LayoutParams b32par = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
	   b32par.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
	   b32par.width=(scheight*30)/800;
       b32par.height=(scheight*31)/800;
       b32par.bottomMargin=(scheight*294)/800-(((scheight*294)/800-20)*raz/((scwidth*500)/300));
	   b32par.leftMargin=(scwidth*59)/480-(((scwidth*59)/470-(scwidth/2))*2*raz/(scwidth));
	   b[32].setBackgroundResource(R.drawable.figy);
	   layout.addView(b[32], b32par);
	   
	   b[33]=new Button(this);
	   RelativeLayout.LayoutParams b33par = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
	   b33par.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
	   b33par.width=(scheight*30)/800;
       b33par.height=(scheight*31)/800;
       b33par.bottomMargin=(scheight*294)/800-(((scheight*294)/800-20)*raz/((scwidth*500)/300));
	   b33par.leftMargin=(scwidth*96)/480-(((scwidth*96)/470-(scwidth/2))*2*raz/(scwidth));
	   b[33].setBackgroundResource(R.drawable.figy);
	   layout.addView(b[33], b33par);
	   
	   b[34]=new Button(this);
	   RelativeLayout.LayoutParams b34par = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
	   b34par.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
	   b34par.width=(scheight*30)/800;
       b34par.height=(scheight*31)/800;
       b34par.bottomMargin=(scheight*294)/800-(((scheight*294)/800-20)*raz/((scwidth*500)/300));
	   b34par.leftMargin=(scwidth*134)/480-(((scwidth*134)/470-(scwidth/2))*2*raz/(scwidth));
	   b[34].setBackgroundResource(R.drawable.figy);
	   layout.addView(b[34], b34par);
	   
	   b[35]=new Button(this);
	   RelativeLayout.LayoutParams b35par = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
	   b35par.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
	   b35par.width=(scheight*30)/800;
       b35par.height=(scheight*31)/800;
       b35par.bottomMargin=(scheight*295)/800-(((scheight*295)/800-20)*raz/((scwidth*500)/300));
	   b35par.leftMargin=(scwidth*172)/480-(((scwidth*172)/470-(scwidth/2))*2*raz/(scwidth));
	   b[35].setBackgroundResource(R.drawable.figy);
	   layout.addView(b[35], b35par);
	   
	   b[36]=new Button(this);
	   RelativeLayout.LayoutParams b36par = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
	   b36par.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
	   b36par.width=(scheight*30)/800;
       b36par.height=(scheight*31)/800;
       b36par.bottomMargin=(scheight*329)/800-(((scheight*329)/800-20)*raz/((scwidth*500)/300));
	   b36par.leftMargin=(scwidth*172)/480-(((scwidth*172)/470-(scwidth/2))*2*raz/(scwidth));
	   b[36].setBackgroundResource(R.drawable.figy); 
	   layout.addView(b[36], b36par);
	   
	   b[37]=new Button(this);
	   RelativeLayout.LayoutParams b37par = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
	   b37par.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
	   b37par.width=(scheight*30)/800;
       b37par.height=(scheight*31)/800;
       b37par.bottomMargin=(scheight*364)/800-(((scheight*364)/800-20)*raz/((scwidth*500)/300));
	   b37par.leftMargin=(scwidth*172)/480-(((scwidth*172)/470-(scwidth/2))*2*raz/(scwidth));
	   b[37].setBackgroundResource(R.drawable.figy);
	   layout.addView(b[37], b37par);
	   
	   b[38]=new Button(this);
	   RelativeLayout.LayoutParams b38par = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
	   b38par.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
	   b38par.width=(scheight*30)/800;
       b38par.height=(scheight*31)/800;
       b38par.bottomMargin=(scheight*398)/800-(((scheight*398)/800-20)*raz/((scwidth*500)/300));
	   b38par.leftMargin=(scwidth*172)/480-(((scwidth*172)/470-(scwidth/2))*2*raz/(scwidth));
	   b[38].setBackgroundResource(R.drawable.figy);
	   layout.addView(b[38], b38par);
	   
       b[39]=new Button(this);
	   RelativeLayout.LayoutParams b39par = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
	   b39par.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
	   b39par.width=(scheight*30)/800;
       b39par.height=(scheight*31)/800;
       b39par.bottomMargin=(scheight*430)/800-(((scheight*430)/800-20)*raz/((scwidth*500)/300));
	   b39par.leftMargin=(scwidth*172)/480-(((scwidth*172)/470-(scwidth/2))*2*raz/(scwidth));
	   b[39].setBackgroundResource(R.drawable.figy);
	   layout.addView(b[39], b39par);
	   
	   b[40]=new Button(this);
	   RelativeLayout.LayoutParams b40par = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
	   b40par.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
	   b40par.width=(scheight*30)/800;
       b40par.height=(scheight*31)/800;
       b40par.bottomMargin=(scheight*430)/800-(((scheight*430)/800-20)*raz/((scwidth*500)/300));
	   b40par.leftMargin=(scwidth*225)/480-(((scwidth*225)/470-(scwidth/2))*2*raz/(scwidth));
	   b[40].setBackgroundResource(R.drawable.figy);
	   layout.addView(b[40], b40par);
	   
	   //SAFE HOUSES
	   b[41]=new Button(this);
	   RelativeLayout.LayoutParams b41par = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
	   b41par.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
	   b41par.width=(scheight*30)/800;
       b41par.height=(scheight*31)/800;
       b41par.bottomMargin=(scheight*398)/800-(((scheight*398)/800-20)*raz/((scwidth*500)/300));
	   b41par.leftMargin=(scwidth*225)/480-(((scwidth*225)/470-(scwidth/2))*2*raz/(scwidth));
	   b[41].setBackgroundResource(R.drawable.figy);
	   layout.addView(b[41], b41par);
	   
	   b[42]=new Button(this);
	   RelativeLayout.LayoutParams b42par = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
	   b42par.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
	   b42par.width=(scheight*30)/800;
       b42par.height=(scheight*31)/800;
       b42par.bottomMargin=(scheight*364)/800-(((scheight*364)/800-20)*raz/((scwidth*500)/300));
	   b42par.leftMargin=(scwidth*225)/480-(((scwidth*225)/470-(scwidth/2))*2*raz/(scwidth));
	   b[42].setBackgroundResource(R.drawable.figy);
	   layout.addView(b[42], b42par);
	   
	   b[43]=new Button(this);
	   RelativeLayout.LayoutParams b43par = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
	   b43par.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
	   b43par.width=(scheight*30)/800;
       b43par.height=(scheight*31)/800;
       b43par.bottomMargin=(scheight*328)/800-(((scheight*328)/800-20)*raz/((scwidth*500)/300));
	   b43par.leftMargin=(scwidth*225)/480-(((scwidth*225)/470-(scwidth/2))*2*raz/(scwidth));
	   b[43].setBackgroundResource(R.drawable.figy);
	   layout.addView(b[43], b43par);
	   
	   b[44]=new Button(this);
	   RelativeLayout.LayoutParams b44par = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
	   b44par.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
	   b44par.width=(scheight*30)/800;
       b44par.height=(scheight*31)/800;
       b44par.bottomMargin=(scheight*294)/800-(((scheight*294)/800-20)*raz/((scwidth*500)/300));
	   b44par.leftMargin=(scwidth*225)/480-(((scwidth*225)/470-(scwidth/2))*2*raz/(scwidth));
	   b[44].setBackgroundResource(R.drawable.figy);
	   layout.addView(b[44], b44par);
	   
	   b[45]=new Button(this);
	   RelativeLayout.LayoutParams b45par = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
	   b45par.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
	   b45par.width=(scheight*30)/800;
       b45par.height=(scheight*31)/800;
       b45par.bottomMargin=(scheight*244)/800-(((scheight*244)/800-20)*raz/((scwidth*500)/300));
	   b45par.leftMargin=(scwidth*392)/480-(((scwidth*392)/470-(scwidth/2))*2*raz/(scwidth));
	   b[45].setBackgroundResource(R.drawable.figb); 
	   layout.addView(b[45], b45par);
	   
	   b[46]=new Button(this);
	   RelativeLayout.LayoutParams b46par = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
	   b46par.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
	   b46par.width=(scheight*30)/800;
       b46par.height=(scheight*31)/800;
       b46par.bottomMargin=(scheight*244)/800-(((scheight*244)/800-20)*raz/((scwidth*500)/300));
	   b46par.leftMargin=(scwidth*352)/480-(((scwidth*352)/470-(scwidth/2))*2*raz/(scwidth));
	   b[46].setBackgroundResource(R.drawable.figb);
	   layout.addView(b[46], b46par);
	   
	   b[47]=new Button(this);
	   RelativeLayout.LayoutParams b47par = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
	   b47par.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
	   b47par.width=(scheight*30)/800;
       b47par.height=(scheight*31)/800;
       b47par.bottomMargin=(scheight*244)/800-(((scheight*244)/800-20)*raz/((scwidth*500)/300));
	   b47par.leftMargin=(scwidth*315)/480-(((scwidth*315)/470-(scwidth/2))*2*raz/(scwidth));
	   b[47].setBackgroundResource(R.drawable.figb);
	   layout.addView(b[47], b47par);
	   
	   b[48]=new Button(this);
	   RelativeLayout.LayoutParams b48par = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
	   b48par.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
	   b48par.width=(scheight*30)/800;
       b48par.height=(scheight*31)/800;
       b48par.bottomMargin=(scheight*244)/800-(((scheight*244)/800-20)*raz/((scwidth*500)/300));
	   b48par.leftMargin=(scwidth*278)/480-(((scwidth*278)/470-(scwidth/2))*2*raz/(scwidth));
	   b[48].setBackgroundResource(R.drawable.figb);
	   layout.addView(b[48], b48par);
	   
	   b[51]=new Button(this);
	   RelativeLayout.LayoutParams b51par = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
	   b51par.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
	   b51par.width=(scheight*30)/800;
       b51par.height=(scheight*31)/800;
       b51par.bottomMargin=(scheight*82)/800-(((scheight*82)/800-20)*raz/((scwidth*500)/300));
	   b51par.leftMargin=(scwidth*225)/480-(((scwidth*225)/470-(scwidth/2))*2*raz/(scwidth));
	   b[51].setBackgroundResource(R.drawable.figg); 
	   layout.addView(b[51], b51par);
	   
	   b[52]=new Button(this);
	   RelativeLayout.LayoutParams b52par = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
	   b52par.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
	   b52par.width=(scheight*30)/800;
       b52par.height=(scheight*31)/800;
       b52par.bottomMargin=(scheight*115)/800-(((scheight*115)/800-20)*raz/((scwidth*500)/300));
	   b52par.leftMargin=(scwidth*225)/480-(((scwidth*225)/470-(scwidth/2))*2*raz/(scwidth));
	   b[52].setBackgroundResource(R.drawable.figg);
	   layout.addView(b[52], b52par);
	   
	   b[53]=new Button(this);
	   RelativeLayout.LayoutParams b53par = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
	   b53par.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
	   b53par.width=(scheight*30)/800;
       b53par.height=(scheight*31)/800;
       b53par.bottomMargin=(scheight*153)/800-(((scheight*153)/800-20)*raz/((scwidth*500)/300));
	   b53par.leftMargin=(scwidth*225)/480-(((scwidth*225)/470-(scwidth/2))*2*raz/(scwidth));
	   b[53].setBackgroundResource(R.drawable.figg);
	   layout.addView(b[53], b53par);
	   
       b[54]=new Button(this);
	   RelativeLayout.LayoutParams b54par = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
	   b54par.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
	   b54par.width=(scheight*30)/800;
       b54par.height=(scheight*31)/800;
       b54par.bottomMargin=(scheight*190)/800-(((scheight*190)/800-20)*raz/((scwidth*500)/300));
	   b54par.leftMargin=(scwidth*226)/480-(((scwidth*226)/470-(scwidth/2))*2*raz/(scwidth));
	   b[54].setBackgroundResource(R.drawable.figg);
	   layout.addView(b[54], b54par);
	   
	   b[55]=new Button(this);
	   RelativeLayout.LayoutParams b55par = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
	   b55par.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
	   b55par.width=(scheight*30)/800;
       b55par.height=(scheight*31)/800;
       b55par.bottomMargin=(scheight*244)/800-(((scheight*244)/800-20)*raz/((scwidth*500)/300));
	   b55par.leftMargin=(scwidth*57)/480-(((scwidth*57)/470-(scwidth/2))*2*raz/(scwidth));
	   b[55].setBackgroundResource(R.drawable.figp); 
	   layout.addView(b[55], b55par);
	   
	   b[56]=new Button(this);
	   RelativeLayout.LayoutParams b56par = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
	   b56par.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
	   b56par.width=(scheight*30)/800;
       b56par.height=(scheight*31)/800;
       b56par.bottomMargin=(scheight*244)/800-(((scheight*244)/800-20)*raz/((scwidth*500)/300));
	   b56par.leftMargin=(scwidth*93)/480-(((scwidth*93)/470-(scwidth/2))*2*raz/(scwidth));
	   b[56].setBackgroundResource(R.drawable.figp);
	   layout.addView(b[56], b56par);
	   
	   b[57]=new Button(this);
	   RelativeLayout.LayoutParams b57par = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
	   b57par.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
	   b57par.width=(scheight*30)/800;
       b57par.height=(scheight*31)/800;
       b57par.bottomMargin=(scheight*244)/800-(((scheight*244)/800-20)*raz/((scwidth*500)/300));
	   b57par.leftMargin=(scwidth*132)/480-(((scwidth*132)/470-(scwidth/2))*2*raz/(scwidth));
	   b[57].setBackgroundResource(R.drawable.figp);
	   layout.addView(b[57], b57par);
	   
       b[58]=new Button(this);
	   RelativeLayout.LayoutParams b58par = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
	   b58par.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
	   b58par.width=(scheight*30)/800;
       b58par.height=(scheight*31)/800;
       b58par.bottomMargin=(scheight*244)/800-(((scheight*244)/800-20)*raz/((scwidth*500)/300));
	   b58par.leftMargin=(scwidth*171)/480-(((scwidth*171)/470-(scwidth/2))*2*raz/(scwidth));
	   b[58].setBackgroundResource(R.drawable.figp);
	   layout.addView(b[58], b58par);
	   
	 //HomeYellow
	   b[81]=new Button(this);
	   RelativeLayout.LayoutParams b81par = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
	   b81par.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
	   b81par.width=(scheight*30)/800;
       b81par.height=(scheight*31)/800;
       // The home squares sit on rows 427 and 461 of 800, pulled toward the board by raz like
       // every other square.
       b81par.bottomMargin=(scheight*427)/800-(((scheight*427)/800-20)*raz/((scwidth*500)/300));
	   b81par.leftMargin=(scwidth*396)/480-(((scwidth*396)/470-(scwidth/2))*2*raz/(scwidth));
	   b[81].setBackgroundResource(R.drawable.figy); 
	   layout.addView(b[81], b81par);
	   
	   b[82]=new Button(this);
	   RelativeLayout.LayoutParams b82par = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
	   b82par.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
	   b82par.width=(scheight*30)/800;
       b82par.height=(scheight*31)/800;
       b82par.bottomMargin=(scheight*461)/800-(((scheight*461)/800-20)*raz/((scwidth*500)/300));
	   b82par.leftMargin=(scwidth*396)/480-(((scwidth*396)/470-(scwidth/2))*2*raz/(scwidth));
	   b[82].setBackgroundResource(R.drawable.figy);
	   layout.addView(b[82], b82par);
	   
	   b[83]=new Button(this);
	   RelativeLayout.LayoutParams b83par = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
	   b83par.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
	   b83par.width=(scheight*30)/800;
       b83par.height=(scheight*31)/800;
       b83par.bottomMargin=(scheight*461)/800-(((scheight*461)/800-20)*raz/((scwidth*500)/300));
	   b83par.leftMargin=(scwidth*436)/480-(((scwidth*436)/470-(scwidth/2))*2*raz/(scwidth));
	   b[83].setBackgroundResource(R.drawable.figy);
	   layout.addView(b[83], b83par);
	   
	   b[84]=new Button(this);
	   RelativeLayout.LayoutParams b84par = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
	   b84par.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
	   b84par.width=(scheight*30)/800;
       b84par.height=(scheight*31)/800;
       b84par.bottomMargin=(scheight*427)/800-(((scheight*427)/800-20)*raz/((scwidth*500)/300));
	   b84par.leftMargin=(scwidth*436)/480-(((scwidth*436)/470-(scwidth/2))*2*raz/(scwidth));
	   b[84].setBackgroundResource(R.drawable.figy);
	   layout.addView(b[84], b84par);
	   
	   //HomeBlue
	   b[85]=new Button(this);
	   RelativeLayout.LayoutParams b85par = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
	   b85par.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
	   b85par.width=(scheight*30)/800;
       b85par.height=(scheight*31)/800;
       b85par.bottomMargin=(scheight*62)/800-(((scheight*62)/800-20)*raz/((scwidth*500)/300));
	   b85par.leftMargin=(scwidth*399)/480-(((scwidth*399)/470-(scwidth/2))*2*raz/(scwidth));
	   b[85].setBackgroundResource(R.drawable.figb); 
	   layout.addView(b[85], b85par);
	   
	   b[86]=new Button(this);
	   RelativeLayout.LayoutParams b86par = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
	   b86par.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
	   b86par.width=(scheight*30)/800;
       b86par.height=(scheight*31)/800;
       b86par.bottomMargin=(scheight*27)/800-(((scheight*27)/800-20)*raz/((scwidth*500)/300));
	   b86par.leftMargin=(scwidth*399)/480-(((scwidth*399)/470-(scwidth/2))*2*raz/(scwidth));
	   b[86].setBackgroundResource(R.drawable.figb);
	   layout.addView(b[86], b86par);
	   
	   b[87]=new Button(this);
	   RelativeLayout.LayoutParams b87par = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
	   b87par.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
	   b87par.width=(scheight*30)/800;
       b87par.height=(scheight*31)/800;
       b87par.bottomMargin=(scheight*62)/800-(((scheight*62)/800-20)*raz/((scwidth*500)/300));
	   b87par.leftMargin=(scwidth*437)/480-(((scwidth*437)/470-(scwidth/2))*2*raz/(scwidth));
	   b[87].setBackgroundResource(R.drawable.figb);
	   layout.addView(b[87], b87par);
	   
	   b[88]=new Button(this);
	   RelativeLayout.LayoutParams b88par = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
	   b88par.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
	   b88par.width=(scheight*30)/800;
       b88par.height=(scheight*31)/800;
       b88par.bottomMargin=(scheight*27)/800-(((scheight*27)/800-20)*raz/((scwidth*500)/300));
	   b88par.leftMargin=(scwidth*437)/480-(((scwidth*437)/470-(scwidth/2))*2*raz/(scwidth));
	   b[88].setBackgroundResource(R.drawable.figb);
	   layout.addView(b[88], b88par);
	   
	   //HomeGreen
	   b[91]=new Button(this);
	   RelativeLayout.LayoutParams b91par = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
	   b91par.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
	   b91par.width=(scheight*30)/800;
       b91par.height=(scheight*31)/800;
       b91par.bottomMargin=(scheight*62)/800-(((scheight*62)/800-20)*raz/((scwidth*500)/300));
	   b91par.leftMargin=(scwidth*53)/480-(((scwidth*53)/470-(scwidth/2))*2*raz/(scwidth));
	   b[91].setBackgroundResource(R.drawable.figg); 
	   layout.addView(b[91], b91par);
	   
	   b[92]=new Button(this);
	   RelativeLayout.LayoutParams b92par = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
	   b92par.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
	   b92par.width=(scheight*30)/800;
       b92par.height=(scheight*31)/800;
       b92par.bottomMargin=(scheight*27)/800-(((scheight*27)/800-20)*raz/((scwidth*500)/300));
	   b92par.leftMargin=(scwidth*53)/480-(((scwidth*53)/470-(scwidth/2))*2*raz/(scwidth));
	   b[92].setBackgroundResource(R.drawable.figg);
	   layout.addView(b[92], b92par);
	   
	   b[93]=new Button(this);
	   RelativeLayout.LayoutParams b93par = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
	   b93par.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
	   b93par.width=(scheight*30)/800;
       b93par.height=(scheight*31)/800;
       b93par.bottomMargin=(scheight*62)/800-(((scheight*62)/800-20)*raz/((scwidth*500)/300));
	   b93par.leftMargin=(scwidth*10)/480-(((scwidth*10)/470-(scwidth/2))*2*raz/(scwidth));
	   b[93].setBackgroundResource(R.drawable.figg);
	   layout.addView(b[93], b93par);
	   
	   b[94]=new Button(this);
	   RelativeLayout.LayoutParams b94par = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
	   b94par.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
	   b94par.width=(scheight*30)/800;
       b94par.height=(scheight*31)/800;
       b94par.bottomMargin=(scheight*27)/800-(((scheight*27)/800-20)*raz/((scwidth*500)/300));
	   b94par.leftMargin=(scwidth*10)/480-(((scwidth*10)/470-(scwidth/2))*2*raz/(scwidth));
	   b[94].setBackgroundResource(R.drawable.figg);
	   layout.addView(b[94], b94par);
	 //HomePink
	   b[95]=new Button(this);
	   RelativeLayout.LayoutParams b95par = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
	   b95par.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
	   b95par.width=(scheight*30)/800;
       b95par.height=(scheight*31)/800;
       b95par.bottomMargin=(scheight*427)/800-(((scheight*427)/800-20)*raz/((scwidth*500)/300));
	   b95par.leftMargin=(scwidth*53)/480-(((scwidth*55)/470-(scwidth/2))*2*raz/(scwidth));
	   b[95].setBackgroundResource(R.drawable.figp); 
	   layout.addView(b[95], b95par);
	   
	   b[96]=new Button(this);
	   RelativeLayout.LayoutParams b96par = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
	   b96par.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
	   b96par.width=(scheight*30)/800;
       b96par.height=(scheight*31)/800;
       b96par.bottomMargin=(scheight*461)/800-(((scheight*461)/800-20)*raz/((scwidth*500)/300));
	   b96par.leftMargin=(scwidth*53)/480-(((scwidth*55)/470-(scwidth/2))*2*raz/(scwidth));
	   b[96].setBackgroundResource(R.drawable.figp);
	   layout.addView(b[96], b96par);
	   
	   b[97]=new Button(this);
	   RelativeLayout.LayoutParams b97par = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
	   b97par.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
	   b97par.width=(scheight*30)/800;
       b97par.height=(scheight*31)/800;
       b97par.bottomMargin=(scheight*461)/800-(((scheight*461)/800-20)*raz/((scwidth*500)/300));
	   b97par.leftMargin=(scwidth*10)/480-(((scwidth*10)/470-(scwidth/2))*2*raz/(scwidth));
	   b[97].setBackgroundResource(R.drawable.figp);
	   layout.addView(b[97], b97par);
	   
	   b[98]=new Button(this);
	   RelativeLayout.LayoutParams b98par = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
	   b98par.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
	   b98par.width=(scheight*30)/800;
       b98par.height=(scheight*31)/800;
       b98par.bottomMargin=(scheight*427)/800-(((scheight*427)/800-20)*raz/((scwidth*500)/300));
	   b98par.leftMargin=(scwidth*10)/480-(((scwidth*10)/470-(scwidth/2))*2*raz/(scwidth));
	   b[98].setBackgroundResource(R.drawable.figp);
	   layout.addView(b[98], b98par);
	   
	   //BUTTON INVISIBLE AND LISTENER
	   for(int g=1;g<41;g++){
		   b[g].setVisibility(View.INVISIBLE);
		   b[g].setOnClickListener(this);
	   }
	   //HOME
	   for(int g=81;g<89;g++){
	    b[g].setOnClickListener(this);
	    // This must come after setOnClickListener, because setting a listener makes the view
	    // clickable again. Home squares stay visible and keep the listener, but ignore taps until
	    // something makes them clickable.
	    b[g].setClickable(false);
	    }
	   for(int g=91;g<99;g++){
		    b[g].setOnClickListener(this);
		    b[g].setClickable(false);
		   }
	   
	  //SAFE HOUSES
	   for(int g=41;g<49;g++){
		   b[g].setVisibility(View.INVISIBLE);
		   b[g].setOnClickListener(this);
	   }
	   
	   for(int g=51;g<59;g++){
		   b[g].setVisibility(View.INVISIBLE);
		   b[g].setOnClickListener(this);
	   }

	   //GLOBAL VARIABLES
	   p1=0;
	   p2=0;
	   p3=0;
	   p4=0;
	   g1=0;
	   g2=0;
	   g3=0;
	   g4=0;
	   b1=0;
	   b2=0;
	   b3=0;
	   b4=0;
	   y1=0;
	   y2=0;
	   y3=0;
	   y4=0;

	   //Message 
      AlertDialog alert1 = new AlertDialog.Builder(this).create(); 
      alert1.setTitle("RULES:"); 
      alert1.setMessage("Each player have four pawns. The goal is to be first who reach the safe spots with his pawns. Pawns are moving clockwise, and after you circle the whole board, you move into your save house. Pawns can eat other players pawns. If your pawn is eaten, it moves to the start. If you have no pawns in play, you can throw dice three times in a row. Touch the dice (?) to roll and highlighted pawns to move them! Good luck!"); 
      alert1.setButton(AlertDialog.BUTTON_POSITIVE, "Play", new DialogInterface.OnClickListener() { 
      public void onClick(DialogInterface dialog, int which) { 
      return; 
      } 
     }); 
      alert1.show(); 
	    // All views were added to the layout before it is attached, so nothing is laid out until
	    // the whole board exists.
	    setContentView(layout);
	    
	    //Start: a computer-controlled first player throws the dice by itself
	    handler.postDelayed(new Runnable() {
    	    public void run() {
    	    	if(cp1==1)brkocka.performClick();
    		}
          }, 500);
	
}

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
                        // pawns at those values go back to 0 and get their home buttons shown.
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


                // A pawn sent home by an entering pawn stays at start, not offered.
                makniselected();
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
                                    // which blue piece stands on y1: 31 to 40 subtract 30,
                                    // otherwise add 10. Example: b1 = 35 gives 5, and b1 = 3 gives
                                    // 13.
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
                                    // Each green own count is turned into its board index: 21
                                    // to 40 subtract 20, otherwise add 20. Example: g1 = 25 gives 5,
                                    // and g1 = 4 gives 24.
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
                                    // Each purple own count is turned into its board index: 11
                                    // to 40 subtract 10, otherwise add 30. Example: p1 = 15 gives 5,
                                    // and p1 = 4 gives 34.
                                    if (p1 > 10 && p1 < 41) {
                                        pom1 = p1 - 10;
                                    } else {
                                        pom1 = p1 + 30;
                                    }
                                    if (p2 > 10 && p2 < 41) {
                                        pom2 = p2 - 10;
                                    } else {
                                        pom2 = p2 + 30;
                                    }
                                    if (p3 > 10 && p3 < 41) {
                                        pom3 = p3 - 10;
                                    } else {
                                        pom3 = p3 + 30;
                                    }
                                    if (p4 > 10 && p4 < 41) {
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
                                    Toast t = Toast.makeText(Play4.this, ":(", Toast.LENGTH_SHORT);
                                    t.setGravity(Gravity.BOTTOM, 0, 209);
                                    t.show();
                                }
                            }else if(prethodni==4){
                                trenutni=0;
                                prethodni=0;
                                if(buts[y2]==4) {
                                    if (p1 > 10 && p1 < 41) {
                                        pom1 = p1 - 10;
                                    } else {
                                        pom1 = p1 + 30;
                                    }
                                    if (p2 > 10 && p2 < 41) {
                                        pom2 = p2 - 10;
                                    } else {
                                        pom2 = p2 + 30;
                                    }
                                    if (p3 > 10 && p3 < 41) {
                                        pom3 = p3 - 10;
                                    } else {
                                        pom3 = p3 + 30;
                                    }
                                    if (p4 > 10 && p4 < 41) {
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
                                    Toast t = Toast.makeText(Play4.this, ":(", Toast.LENGTH_SHORT);
                                    t.setGravity(Gravity.BOTTOM, 0, 209);
                                    t.show();
                                }
                            }else if(prethodni==3){
                                trenutni=0;
                                prethodni=0;
                                if(buts[y3]==3) {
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
                                    Toast t = Toast.makeText(Play4.this, ":(", Toast.LENGTH_SHORT);
                                    t.setGravity(Gravity.BOTTOM, 0, 209);
                                    t.show();
                                }
                            }else if(prethodni==4){
                                trenutni=0;
                                prethodni=0;
                                if(buts[y3]==4) {
                                    if (p1 > 10 && p1 < 41) {
                                        pom1 = p1 - 10;
                                    } else {
                                        pom1 = p1 + 30;
                                    }
                                    if (p2 > 10 && p2 < 41) {
                                        pom2 = p2 - 10;
                                    } else {
                                        pom2 = p2 + 30;
                                    }
                                    if (p3 > 10 && p3 < 41) {
                                        pom3 = p3 - 10;
                                    } else {
                                        pom3 = p3 + 30;
                                    }
                                    if (p4 > 10 && p4 < 41) {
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
                                    Toast t = Toast.makeText(Play4.this, ":(", Toast.LENGTH_SHORT);
                                    t.setGravity(Gravity.BOTTOM, 0, 209);
                                    t.show();
                                }
                            }else if(prethodni==3){
                                trenutni=0;
                                prethodni=0;
                                if(buts[y4]==3) {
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
                                    Toast t = Toast.makeText(Play4.this, ":(", Toast.LENGTH_SHORT);
                                    t.setGravity(Gravity.BOTTOM, 0, 209);
                                    t.show();
                                }
                            }else if(prethodni==4){
                                trenutni=0;
                                prethodni=0;
                                if(buts[y4]==4) {
                                    if (p1 > 10 && p1 < 41) {
                                        pom1 = p1 - 10;
                                    } else {
                                        pom1 = p1 + 30;
                                    }
                                    if (p2 > 10 && p2 < 41) {
                                        pom2 = p2 - 10;
                                    } else {
                                        pom2 = p2 + 30;
                                    }
                                    if (p3 > 10 && p3 < 41) {
                                        pom3 = p3 - 10;
                                    } else {
                                        pom3 = p3 + 30;
                                    }
                                    if (p4 > 10 && p4 < 41) {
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
                                    if (p1 > 10 && p1 < 41) {
                                        pom1 = p1 - 10;
                                    } else {
                                        pom1 = p1 + 30;
                                    }
                                    if (p2 > 10 && p2 < 41) {
                                        pom2 = p2 - 10;
                                    } else {
                                        pom2 = p2 + 30;
                                    }
                                    if (p3 > 10 && p3 < 41) {
                                        pom3 = p3 - 10;
                                    } else {
                                        pom3 = p3 + 30;
                                    }
                                    if (p4 > 10 && p4 < 41) {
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
                                    Toast t = Toast.makeText(Play4.this, ":(", Toast.LENGTH_SHORT);
                                    t.setGravity(Gravity.BOTTOM, 0, 209);
                                    t.show();
                                }
                            }else if(prethodni==4){
                                trenutni=0;
                                prethodni=0;
                                if(buts[brbk]==4) {
                                    if (p1 > 10 && p1 < 41) {
                                        pom1 = p1 - 10;
                                    } else {
                                        pom1 = p1 + 30;
                                    }
                                    if (p2 > 10 && p2 < 41) {
                                        pom2 = p2 - 10;
                                    } else {
                                        pom2 = p2 + 30;
                                    }
                                    if (p3 > 10 && p3 < 41) {
                                        pom3 = p3 - 10;
                                    } else {
                                        pom3 = p3 + 30;
                                    }
                                    if (p4 > 10 && p4 < 41) {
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
                                    Toast t = Toast.makeText(Play4.this, ":(", Toast.LENGTH_SHORT);
                                    t.setGravity(Gravity.BOTTOM, 0, 209);
                                    t.show();
                                }
                            }else if(prethodni==4){
                                trenutni=0;
                                prethodni=0;
                                if(buts[brbk]==4) {
                                    if (p1 > 10 && p1 < 41) {
                                        pom1 = p1 - 10;
                                    } else {
                                        pom1 = p1 + 30;
                                    }
                                    if (p2 > 10 && p2 < 41) {
                                        pom2 = p2 - 10;
                                    } else {
                                        pom2 = p2 + 30;
                                    }
                                    if (p3 > 10 && p3 < 41) {
                                        pom3 = p3 - 10;
                                    } else {
                                        pom3 = p3 + 30;
                                    }
                                    if (p4 > 10 && p4 < 41) {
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
                                    Toast t = Toast.makeText(Play4.this, ":(", Toast.LENGTH_SHORT);
                                    t.setGravity(Gravity.BOTTOM, 0, 209);
                                    t.show();
                                }
                            }else if(prethodni==4){
                                trenutni=0;
                                prethodni=0;
                                if(buts[brbk]==4) {
                                    if (p1 > 10 && p1 < 41) {
                                        pom1 = p1 - 10;
                                    } else {
                                        pom1 = p1 + 30;
                                    }
                                    if (p2 > 10 && p2 < 41) {
                                        pom2 = p2 - 10;
                                    } else {
                                        pom2 = p2 + 30;
                                    }
                                    if (p3 > 10 && p3 < 41) {
                                        pom3 = p3 - 10;
                                    } else {
                                        pom3 = p3 + 30;
                                    }
                                    if (p4 > 10 && p4 < 41) {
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
                                // A covered blue piece is found by converting b1-b4: 31 to 40
                                // subtract 30, otherwise add 10.
                                trenutni=0;
                                prethodni=0;
                                if(buts[brbk]==2) {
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
                                    Toast t = Toast.makeText(Play4.this, ":(", Toast.LENGTH_SHORT);
                                    t.setGravity(Gravity.BOTTOM, 0, 209);
                                    t.show();
                                }
                            }else if(prethodni==4){
                                // A covered purple piece is found by converting p1-p4: 11 to 40
                                // subtract 10, otherwise add 30.
                                trenutni=0;
                                prethodni=0;
                                if(buts[brbk]==4) {
                                    if (p1 > 10 && p1 < 41) {
                                        pom1 = p1 - 10;
                                    } else {
                                        pom1 = p1 + 30;
                                    }
                                    if (p2 > 10 && p2 < 41) {
                                        pom2 = p2 - 10;
                                    } else {
                                        pom2 = p2 + 30;
                                    }
                                    if (p3 > 10 && p3 < 41) {
                                        pom3 = p3 - 10;
                                    } else {
                                        pom3 = p3 + 30;
                                    }
                                    if (p4 > 10 && p4 < 41) {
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
                                    Toast t = Toast.makeText(Play4.this, ":(", Toast.LENGTH_SHORT);
                                    t.setGravity(Gravity.BOTTOM, 0, 209);
                                    t.show();
                                }
                            }else if(prethodni==4){
                                trenutni=0;
                                prethodni=0;
                                if(buts[brbk]==4) {
                                    if (p1 > 10 && p1 < 41) {
                                        pom1 = p1 - 10;
                                    } else {
                                        pom1 = p1 + 30;
                                    }
                                    if (p2 > 10 && p2 < 41) {
                                        pom2 = p2 - 10;
                                    } else {
                                        pom2 = p2 + 30;
                                    }
                                    if (p3 > 10 && p3 < 41) {
                                        pom3 = p3 - 10;
                                    } else {
                                        pom3 = p3 + 30;
                                    }
                                    if (p4 > 10 && p4 < 41) {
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
                                    Toast t = Toast.makeText(Play4.this, ":(", Toast.LENGTH_SHORT);
                                    t.setGravity(Gravity.BOTTOM, 0, 209);
                                    t.show();
                                }
                            }else if(prethodni==4){
                                trenutni=0;
                                prethodni=0;
                                if(buts[brbk]==4) {
                                    if (p1 > 10 && p1 < 41) {
                                        pom1 = p1 - 10;
                                    } else {
                                        pom1 = p1 + 30;
                                    }
                                    if (p2 > 10 && p2 < 41) {
                                        pom2 = p2 - 10;
                                    } else {
                                        pom2 = p2 + 30;
                                    }
                                    if (p3 > 10 && p3 < 41) {
                                        pom3 = p3 - 10;
                                    } else {
                                        pom3 = p3 + 30;
                                    }
                                    if (p4 > 10 && p4 < 41) {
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
                                    Toast t = Toast.makeText(Play4.this, ":(", Toast.LENGTH_SHORT);
                                    t.setGravity(Gravity.BOTTOM, 0, 209);
                                    t.show();
                                }
                            }else if(prethodni==4){
                                trenutni=0;
                                prethodni=0;
                                if(buts[brbk]==4) {
                                    if (p1 > 10 && p1 < 41) {
                                        pom1 = p1 - 10;
                                    } else {
                                        pom1 = p1 + 30;
                                    }
                                    if (p2 > 10 && p2 < 41) {
                                        pom2 = p2 - 10;
                                    } else {
                                        pom2 = p2 + 30;
                                    }
                                    if (p3 > 10 && p3 < 41) {
                                        pom3 = p3 - 10;
                                    } else {
                                        pom3 = p3 + 30;
                                    }
                                    if (p4 > 10 && p4 < 41) {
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
                                    Toast t = Toast.makeText(Play4.this, ":(", Toast.LENGTH_SHORT);
                                    t.setGravity(Gravity.BOTTOM, 0, 209);
                                    t.show();
                                }
                            }else if(prethodni==3){
                                trenutni=0;
                                prethodni=0;
                                // A covered green piece is found by converting g1-g4: 21 to 40
                                // subtract 20, otherwise add 20.
                                if(buts[brbk]==3) {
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
                                    Toast t = Toast.makeText(Play4.this, ":(", Toast.LENGTH_SHORT);
                                    t.setGravity(Gravity.BOTTOM, 0, 209);
                                    t.show();
                                }
                            }else if(prethodni==3){
                                trenutni=0;
                                prethodni=0;
                                if(buts[brbk]==3) {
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
                                    Toast t = Toast.makeText(Play4.this, ":(", Toast.LENGTH_SHORT);
                                    t.setGravity(Gravity.BOTTOM, 0, 209);
                                    t.show();
                                }
                            }else if(prethodni==3){
                                trenutni=0;
                                prethodni=0;
                                if(buts[brbk]==3) {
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
                                    Toast t = Toast.makeText(Play4.this, ":(", Toast.LENGTH_SHORT);
                                    t.setGravity(Gravity.BOTTOM, 0, 209);
                                    t.show();
                                }
                            }else if(prethodni==3){
                                trenutni=0;
                                prethodni=0;
                                if(buts[brbk]==3) {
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
        

	
	
	// counts each colour's pieces in its home slots and announces the winner once all four are home
	public void provjerikuce(){
		boolean ys=true, bs=true, gs=true, ps=true;
		// Reset on every call so the counts reflect only the current board, not earlier checks.
		brgp=0;brgg=0;brgy=0;brgb=0;
		
		// Counts from the top slot down and stops at the first slot not holding 1, so only an
		// unbroken run counts; 1,1,0,1 from slot 44 down gives 2.
		for(int z=44;z>40;z--){
			
			if(ys==true){
			if(buts[z]==1)
				brgy++;
			else 
				ys=false;	
				}
		}
		for(int z=48;z>44;z--){
			
			if(bs==true){
			if(buts[z]==2)
				brgb++;
			else 
				bs=false;	
				}
		}
		// This home is slots 51-54; slots 49 and 50 are never checked.
		for(int z=54;z>50;z--){
			
			if(gs==true){
			if(buts[z]==3)
				brgg++;
			else 
				gs=false;	
				}
		}
		for(int z=58;z>54;z--){
			
			if(ps==true){
			if(buts[z]==4)
				brgp++;
			else 
				ps=false;	
				}
		}
		
		// Checked in order one to four, so only the first complete home gets a dialog.
		if(brgy==4){
			// Set before the dialog shows, so the flag is already true while it is open.
			gotovo=true;
			AlertDialog alert = new AlertDialog.Builder(Play4.this).create();
			alert.setTitle("Winner is: "+p1name+"!");
			alert.setMessage("Good job "+p1name+"!\nGo back to play again");
			alert.setButton(DialogInterface.BUTTON_POSITIVE, "Back", 
					new DialogInterface.OnClickListener() {         
					public void onClick(DialogInterface dialog, int which) {            
					// Back ends this activity.
					finish();    
					} });
			alert.show();
		}
		else if(brgb==4){
			gotovo=true;
			AlertDialog alert = new AlertDialog.Builder(Play4.this).create();
			alert.setTitle("Winner is: "+p2name+"!");
			alert.setMessage("Good job "+p2name+"!\nGo back to play again");
			alert.setButton(DialogInterface.BUTTON_POSITIVE, "Back", 
					new DialogInterface.OnClickListener() {         
					public void onClick(DialogInterface dialog, int which) {            
					finish();    
					} });
			alert.show();
		}
		else if(brgg==4){
			gotovo=true;
			AlertDialog alert = new AlertDialog.Builder(Play4.this).create();
			alert.setTitle("Winner is: "+p3name+"!");
			alert.setMessage("Good job "+p3name+"!\nGo back to play again");
			alert.setButton(DialogInterface.BUTTON_POSITIVE, "Back", 
					new DialogInterface.OnClickListener() {         
					public void onClick(DialogInterface dialog, int which) {            
					finish();    
					} });
			alert.show();
		}
		else if(brgp==4){
			gotovo=true;
			AlertDialog alert = new AlertDialog.Builder(Play4.this).create();
			alert.setTitle("Winner is: "+p4name+"!");
			alert.setMessage("Good job "+p4name+"!\nGo back to play again");
			alert.setButton(DialogInterface.BUTTON_POSITIVE, "Back", 
					new DialogInterface.OnClickListener() {         
					public void onClick(DialogInterface dialog, int which) {           
					finish();    
					} });
			alert.show();
		}
		
	}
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
