package aquila93.sorry2;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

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
       // The home squares are placed from the board's own size, 88% or 95% of the screen width,
       // instead of from a fixed row height. In the raz = 0 branch the board height equals the
       // width. On 480x800 this gives 5 + 422 = 427 and 5 + 456 = 461 from the bottom.
       b81par.bottomMargin=(scheight*5)/800+(scwidth*88)/100-(((scheight*427)/800-20)*raz/((scwidth*500)/300));
	   b81par.leftMargin=(scwidth*396)/480-(((scwidth*396)/470-(scwidth/2))*2*raz/(scwidth));
	   b[81].setBackgroundResource(R.drawable.figy); 
	   layout.addView(b[81], b81par);
	   
	   b[82]=new Button(this);
	   RelativeLayout.LayoutParams b82par = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
	   b82par.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
	   b82par.width=(scheight*30)/800;
       b82par.height=(scheight*31)/800;
       b82par.bottomMargin=(scheight*5)/800+(scwidth*95)/100-(((scheight*427)/800-20)*raz/((scwidth*500)/300));
	   b82par.leftMargin=(scwidth*396)/480-(((scwidth*396)/470-(scwidth/2))*2*raz/(scwidth));
	   b[82].setBackgroundResource(R.drawable.figy);
	   layout.addView(b[82], b82par);
	   
	   b[83]=new Button(this);
	   RelativeLayout.LayoutParams b83par = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
	   b83par.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
	   b83par.width=(scheight*30)/800;
       b83par.height=(scheight*31)/800;
       b83par.bottomMargin=(scheight*5)/800+(scwidth*95)/100-(((scheight*427)/800-20)*raz/((scwidth*500)/300));
	   b83par.leftMargin=(scwidth*436)/480-(((scwidth*436)/470-(scwidth/2))*2*raz/(scwidth));
	   b[83].setBackgroundResource(R.drawable.figy);
	   layout.addView(b[83], b83par);
	   
	   b[84]=new Button(this);
	   RelativeLayout.LayoutParams b84par = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
	   b84par.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
	   b84par.width=(scheight*30)/800;
       b84par.height=(scheight*31)/800;
       b84par.bottomMargin=(scheight*5)/800+(scwidth*88)/100-(((scheight*427)/800-20)*raz/((scwidth*500)/300));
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
       b95par.bottomMargin=(scheight*5)/800+(scwidth*88)/100-(((scheight*427)/800-20)*raz/((scwidth*500)/300));
	   b95par.leftMargin=(scwidth*53)/480-(((scwidth*55)/470-(scwidth/2))*2*raz/(scwidth));
	   b[95].setBackgroundResource(R.drawable.figp); 
	   layout.addView(b[95], b95par);
	   
	   b[96]=new Button(this);
	   RelativeLayout.LayoutParams b96par = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
	   b96par.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
	   b96par.width=(scheight*30)/800;
       b96par.height=(scheight*31)/800;
       b96par.bottomMargin=(scheight*5)/800+(scwidth*95)/100-(((scheight*427)/800-20)*raz/((scwidth*500)/300));
	   b96par.leftMargin=(scwidth*53)/480-(((scwidth*55)/470-(scwidth/2))*2*raz/(scwidth));
	   b[96].setBackgroundResource(R.drawable.figp);
	   layout.addView(b[96], b96par);
	   
	   b[97]=new Button(this);
	   RelativeLayout.LayoutParams b97par = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
	   b97par.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
	   b97par.width=(scheight*30)/800;
       b97par.height=(scheight*31)/800;
       b97par.bottomMargin=(scheight*5)/800+(scwidth*95)/100-(((scheight*427)/800-20)*raz/((scwidth*500)/300));
	   b97par.leftMargin=(scwidth*10)/480-(((scwidth*10)/470-(scwidth/2))*2*raz/(scwidth));
	   b[97].setBackgroundResource(R.drawable.figp);
	   layout.addView(b[97], b97par);
	   
	   b[98]=new Button(this);
	   RelativeLayout.LayoutParams b98par = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
	   b98par.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
	   b98par.width=(scheight*30)/800;
       b98par.height=(scheight*31)/800;
       b98par.bottomMargin=(scheight*5)/800+(scwidth*88)/100-(((scheight*427)/800-20)*raz/((scwidth*500)/300));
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

}
