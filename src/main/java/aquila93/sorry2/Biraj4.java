/*
 * Builds the four-player setup screen in code: a name field and CPU checkbox for each colour, a
 * board spinner with a preview image, and a PLAY button. Every position and size is a per-mille
 * fraction of the screen's pixel height or width. Choosing a board sets bp and swaps the preview.
 * PLAY does one of two things: while the stored flag is still true and board 0 is chosen, it shows
 * the survey-unlock dialog once; otherwise it packs bp, the four names and four CPU flags into an
 * Intent for Play4 and closes this screen. onResume prepares the PollFish panel hidden, so it
 * appears only from the dialog.
 */
package aquila93.sorry2;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup.LayoutParams;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemSelectedListener;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import com.pollfish.constants.Position;
import com.pollfish.main.PollFish;

/**
 * Registered as both the PLAY button's click listener and the board spinner's selection listener,
 * so the two callbacks below share the bp field.
 */
public class Biraj4 extends Activity implements OnClickListener, OnItemSelectedListener {
	Spinner sp1;
	ImageView im1;
	CheckBox p1cp,p2cp,p3cp,p4cp;
	EditText p1name,p2name,p3name,p4name;
	/**
	 * Spinner labels. An item's index becomes the bp value and picks the preview drawable in
	 * onItemSelected, so reordering this array changes which board each label starts.
	 */
	String[] paths = {"4-color Board", "Blue Board", "Green Board", "Purple Board", "Yellow Board", "Grey board"};
	/**
	 * Board index 0 to 5 sent to Play4; 0 is the 4-colour board that the survey gate applies to.
	 */
	int bp;
	String p1nam,p2nam,p3nam,p4nam;
	Button play;
	/**
	 * Whether the unlock dialog is still pending; loaded from the "reklame" preferences and
	 * defaulting to true on first run.
	 */
	boolean jelreklama;
	SharedPreferences sp;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Starts at 0 to match the spinner's first item before any selection callback arrives.
		bp = 0;
		RelativeLayout layout = new RelativeLayout(this);
		layout.setBackgroundColor(0xFFFFFF99);
		DisplayMetrics metrics = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(metrics);
		// All layout below scales from these raw pixel sizes as value*N/1000, multiplying first to
		// keep integer precision; e.g. a 1920 px height with N=110 gives 211 px.
		int scheight = metrics.heightPixels;
		int scwidth = metrics.widthPixels;
		
		sp = getSharedPreferences("reklame",MODE_PRIVATE);
		jelreklama = sp.getBoolean("jelreklama", true);
		
		TextView tv1 = new TextView(this);
		tv1.setText("Pick names:");
		// setTextSize(float) takes scaled pixels, so the heading grows with screen width: a 1080
		// px wide screen gives 1080*50/1000 = 54 sp.
		tv1.setTextSize((scwidth*50/1000));
		tv1.setTypeface(null, Typeface.BOLD);
		RelativeLayout.LayoutParams tv1param = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		tv1param.addRule(RelativeLayout.CENTER_HORIZONTAL);
		tv1param.topMargin = (scheight*10/1000);
		
		TextView tv2 = new TextView(this);
		tv2.setText("Yellow player:");
		tv2.setTextSize((scwidth*30/1000));
		RelativeLayout.LayoutParams tv2param = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		tv2param.addRule(RelativeLayout.CENTER_HORIZONTAL);
		// Each player block repeats with a 130 per-mille step: labels at 70, 200, 330 and 460,
		// name fields at 110, 240, 370 and 500.
		tv2param.topMargin = (scheight*70/1000);
		
		p1name = new EditText(this);
		p1name.setText("Player1");
		p1name.setEms(10);
		// Each name field's text colour matches its player's colour.
		p1name.setTextColor(0xFFBBBB00);
		RelativeLayout.LayoutParams p1nameparam = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		p1nameparam.addRule(RelativeLayout.CENTER_HORIZONTAL);
		p1nameparam.topMargin = (scheight*110/1000);
		
		p1cp = new CheckBox(this);
		RelativeLayout.LayoutParams p1cpparam = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		// With no horizontal rule the checkbox sits at the left edge, 10 per-mille above its name
		// field; its CPU? caption goes below it at 185 with a fixed 10 px left margin.
		p1cpparam.topMargin = (scheight*100/1000);
		
		TextView tv1cp = new TextView(this);
		tv1cp.setText("CPU?");
		tv1cp.setTextColor(Color.BLACK);
		tv1cp.setTextSize((scwidth*25/1000));
		RelativeLayout.LayoutParams tv1cpparam = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		tv1cpparam.topMargin = (scheight*185/1000);
		tv1cpparam.leftMargin = (10);
		
		TextView tv3 = new TextView(this);
		tv3.setText("Blue player:");
		tv3.setTextSize((scwidth*30/1000));
		RelativeLayout.LayoutParams tv3param = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		tv3param.addRule(RelativeLayout.CENTER_HORIZONTAL);
		tv3param.topMargin = (scheight*200/1000);
		
		p2name = new EditText(this);
		p2name.setText("Player2");
		p2name.setEms(10);
		p2name.setTextColor(0xFF0000FF);
		RelativeLayout.LayoutParams p2nameparam = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		p2nameparam.addRule(RelativeLayout.CENTER_HORIZONTAL);
		p2nameparam.topMargin = (scheight*240/1000);
		
		p2cp = new CheckBox(this);
		RelativeLayout.LayoutParams p2cpparam = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		p2cpparam.topMargin = (scheight*230/1000);
		
		TextView tv2cp = new TextView(this);
		tv2cp.setText("CPU?");
		tv2cp.setTextColor(Color.BLACK);
		tv2cp.setTextSize((scwidth*25/1000));
		RelativeLayout.LayoutParams tv2cpparam = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		tv2cpparam.topMargin = (scheight*315/1000);
		tv2cpparam.leftMargin = (10);
		
		TextView tv4 = new TextView(this);
		tv4.setText("Green player:");
		tv4.setTextSize((scwidth*30/1000));
		RelativeLayout.LayoutParams tv4param = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		tv4param.addRule(RelativeLayout.CENTER_HORIZONTAL);
		tv4param.topMargin = (scheight*330/1000);
		
		p3name = new EditText(this);
		p3name.setText("Player3");
		p3name.setEms(10);
		p3name.setTextColor(0xFF00BB00);
		RelativeLayout.LayoutParams p3nameparam = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		p3nameparam.addRule(RelativeLayout.CENTER_HORIZONTAL);
		p3nameparam.topMargin = (scheight*370/1000);
		
		p3cp = new CheckBox(this);
		RelativeLayout.LayoutParams p3cpparam = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		p3cpparam.topMargin = (scheight*360/1000);
		
		TextView tv3cp = new TextView(this);
		tv3cp.setText("CPU?");
		tv3cp.setTextColor(Color.BLACK);
		tv3cp.setTextSize((scwidth*25/1000));
		RelativeLayout.LayoutParams tv3cpparam = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		tv3cpparam.topMargin = (scheight*445/1000);
		tv3cpparam.leftMargin = (10);
		
		TextView tv5 = new TextView(this);
		tv5.setText("Purple player:");
		tv5.setTextSize((scwidth*30/1000));
		RelativeLayout.LayoutParams tv5param = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		tv5param.addRule(RelativeLayout.CENTER_HORIZONTAL);
		tv5param.topMargin = (scheight*460/1000);
		
		p4name = new EditText(this);
		p4name.setText("Player4");
		p4name.setEms(10);
		p4name.setTextColor(0xFFBB00BB);
		RelativeLayout.LayoutParams p4nameparam = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		p4nameparam.addRule(RelativeLayout.CENTER_HORIZONTAL);
		p4nameparam.topMargin = (scheight*500/1000);
		
		p4cp = new CheckBox(this);
		RelativeLayout.LayoutParams p4cpparam = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		p4cpparam.topMargin = (scheight*490/1000);
		
		TextView tv4cp = new TextView(this);
		tv4cp.setText("CPU?");
		tv4cp.setTextColor(Color.BLACK);
		tv4cp.setTextSize((scwidth*25/1000));
		RelativeLayout.LayoutParams tv4cpparam = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		tv4cpparam.topMargin = (scheight*575/1000);
		tv4cpparam.leftMargin = (10);
		
		sp1 = new Spinner(this);
		ArrayAdapter adapter = new ArrayAdapter(this, android.R.layout.simple_spinner_item, paths);
        sp1.setAdapter(adapter);
        sp1.setOnItemSelectedListener(this);
        RelativeLayout.LayoutParams sp1param = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
    	sp1param.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
    	// The spinner and the preview share the 620 per-mille row: spinner on the right at 60% of
    	// the width, preview on the left.
    	sp1param.width= (scwidth*600/1000);
    	sp1param.topMargin = (scheight*620/1000);
    	sp1param.rightMargin = (scwidth*100/1000);
    	
    	im1 = new ImageView(this);
    	im1.setImageResource(R.drawable.covjece0);
    	RelativeLayout.LayoutParams im1param = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
    	im1param.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
    	// The preview is square and sized from the height, e.g. a 1920 px height gives 192x192 px.
    	im1param.width= (scheight*100/1000);
    	im1param.height=(scheight*100/1000);
    	im1param.topMargin = (scheight*620/1000);
    	im1param.leftMargin =(scwidth*100/1000);
    	
    	play = new Button(this);
    	play.setText("PLAY!");
    	RelativeLayout.LayoutParams playparam = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
    	playparam.addRule(RelativeLayout.CENTER_HORIZONTAL);
    	// Like the preview, the button's width is taken from the screen height, not the width.
    	playparam.width= (scheight*300/1000);
    	playparam.topMargin = (scheight*750/1000);
    	play.setOnClickListener(this);
    	
    	// Children are drawn in the order they are added, so the checkboxes and CPU? captions
    	// added last sit on top of any overlapping label.
    	layout.addView(tv1,tv1param);
    	layout.addView(tv2,tv2param);
    	layout.addView(p1name, p1nameparam);
    	layout.addView(tv3,tv3param);
    	layout.addView(p2name, p2nameparam);
    	layout.addView(tv4,tv4param);
    	layout.addView(p3name, p3nameparam);
    	layout.addView(tv5,tv5param);
    	layout.addView(p4name, p4nameparam);
    	layout.addView(sp1,sp1param);
    	layout.addView(im1,im1param);
    	layout.addView(play,playparam);
    	
    	layout.addView(p1cp, p1cpparam);
    	layout.addView(p2cp, p2cpparam);
    	layout.addView(p3cp, p3cpparam);
    	layout.addView(p4cp, p4cpparam);
    	
    	layout.addView(tv1cp, tv1cpparam);
    	layout.addView(tv2cp, tv2cpparam);
    	layout.addView(tv3cp, tv3cpparam);
    	layout.addView(tv4cp, tv4cpparam);
    	
    	
		setContentView(layout);
	}

	@Override
	public void onClick(View view) { 
		
		// The gate opens only while the stored flag is true and board 0 is chosen. Any other
		// board, and any click after this one, goes straight to the game.
		if(jelreklama && bp==0) {
			jelreklama=false;
			// The false flag is committed synchronously before the dialog shows, so dismissing the
			// dialog without taking the survey still unlocks the board on the next click.
			Editor editor = sp.edit();
			editor.putBoolean("jelreklama", false);
			editor.commit();
			new AlertDialog.Builder(Biraj4.this)     // first play on the 4-color board asks for the survey
	    	.setTitle("4-color board locked!")
	    	.setMessage("Complete this short third party survey if you want to unlock it.")
	        .setPositiveButton("OK", new DialogInterface.OnClickListener() {
	            public void onClick(DialogInterface dialog, int which) {
	            	// Shows the PollFish panel that onResume set up and hid.
	            	PollFish.show();
	            }
	        })
	        .show();
		}
		else {
		Intent intent = new Intent(this,Play4.class);
		// Names are read at click time, so edits made just before PLAY are included; an empty
		// field sends an empty string.
		p1nam = p1name.getText().toString();
		p2nam = p2name.getText().toString();
		p3nam = p3name.getText().toString();
		p4nam = p4name.getText().toString();
		intent.putExtra("bp", bp);           
		intent.putExtra("p1name", p1nam); 
		intent.putExtra("p2name", p2nam); 
		intent.putExtra("p3name", p3nam); 
		intent.putExtra("p4name", p4nam); 
		
		// CPU choices go as int extras, 1 for checked and 0 otherwise, with one key per player.
		if(p1cp.isChecked()) {
			intent.putExtra("p1cp", 1);
		}
		else {
			intent.putExtra("p1cp", 0);
		}
		if(p2cp.isChecked()) {
			intent.putExtra("p2cp", 1);
		}
		else {
			intent.putExtra("p2cp", 0);
		}
		if(p3cp.isChecked()) {
			intent.putExtra("p3cp", 1);
		}
		else {
			intent.putExtra("p3cp", 0);
		}
		if(p4cp.isChecked()) {
			intent.putExtra("p4cp", 1);
		}
		else {
			intent.putExtra("p4cp", 0);
		}
		startActivity(intent);
		// Closing this screen keeps it off the back stack once the game starts.
		finish();
		}
	}

	@Override
	public void onItemSelected(AdapterView<?> arg0, View arg1, int arg2, long arg3) {
		// Reads the spinner's own position, which equals arg2 here. Each case sets bp to that
		// index and shows the matching preview; position 5 uses the unsuffixed drawable.
		int position = sp1.getSelectedItemPosition();
		switch(position) {
			case 0:     bp = 0; im1.setImageResource(R.drawable.covjece0);                break;
			case 1:     bp = 1; im1.setImageResource(R.drawable.covjece1);                break;
			case 2:     bp = 2;	im1.setImageResource(R.drawable.covjece2);                break;
			case 3:     bp = 3;	im1.setImageResource(R.drawable.covjece3);                break;
			case 4:     bp = 4; im1.setImageResource(R.drawable.covjece4);                break;
			case 5:     bp = 5;	im1.setImageResource(R.drawable.covjece);                break;
			}	
	}

	@Override
	public void onNothingSelected(AdapterView<?> arg0) { }
	
	@Override
    protected void onResume() {
		super.onResume();
    	// Runs on every resume, so the panel is set up again after returning. Hiding it right away
    	// leaves PollFish.show() in the dialog as the only way it appears.
    	PollFish.customInit(this, "YOUR_POLLFISH_API_KEY", Position.MIDDLE_RIGHT, 2);
		PollFish.hide();
	}
	
}
