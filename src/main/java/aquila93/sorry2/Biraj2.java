/*
 * Builds a two-player setup screen entirely in code: a name field and CPU checkbox for each
 * player, a board spinner with a preview image, and a PLAY button. Choosing a spinner entry sets
 * bp and swaps the preview. PLAY packs bp, both names and both CPU flags into an Intent for Play2,
 * then closes this screen. The stored jelreklama flag, read in onCreate, blocks PLAY while bp is 0
 * until the first blocked tap clears it and offers a PollFish survey, which onResume sets up and
 * hides.
 */
package aquila93.sorry2;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.AdapterView;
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

public class Biraj2 extends Activity implements View.OnClickListener, AdapterView.OnItemSelectedListener
{
	Button play;
	EditText p1name,p2name;
	/**
	 * Filled only in onClick, from the name fields, just before they are sent as extras.
	 */
	String p1nam,p2nam;
	String col1,col2;
	CheckBox p1cp,p2cp;
	SharedPreferences sp;
	/**
	 * Spinner labels; the index of each entry is the bp code handled in onItemSelected.
	 */
	String [] paths = { "4-color Board", "Blue Board",
			"Green Board","Purple Board","Yellow Board", "Grey board" };
	ImageView im1;
	Spinner sp1 ;
	/**
	 * Selected board index 0–5, sent to Play2 as the "bp" extra; onCreate resets it to 0, matching
	 * the spinner's first entry.
	 */
	int bp;
	/**
	 * Stays true until the first PLAY tap with bp 0; mirrors the "jelreklama" preference, which
	 * reads as true when it has never been stored.
	 */
	boolean jelreklama;
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		bp=0;
		RelativeLayout r1 = new RelativeLayout(this);
		r1.setBackgroundColor(0xFFFFFF99);
		// Every size and margin below is a per-mille share of the screen's pixel size, truncated
		// by integer division; e.g. on a 1080x1920 screen this title gets size 60*1080/1000 = 64
		// and top margin 20*1920/1000 = 38 px.
		DisplayMetrics metrics = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(metrics);
		int scheight = metrics.heightPixels;
		int scwidth = metrics.widthPixels;
		//BP:		0: 4-color; 	1: blue; 2: green; 3: purple; 4: yellow; 5: grey
		sp = getSharedPreferences("reklame",MODE_PRIVATE); //za reklametinu widgetu
		jelreklama = sp.getBoolean("jelreklama", true);
		TextView tv = new TextView(this);
		tv.setText("Pick names:");
		// setTextSize(float) takes sp units, so the pixel-derived number is scaled again by the
		// device's font density.
		tv.setTextSize(((60*scwidth)/1000));
		tv.setTypeface(null, Typeface.BOLD);
		RelativeLayout.LayoutParams pa = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT,LayoutParams.WRAP_CONTENT);
		pa.addRule(RelativeLayout.CENTER_HORIZONTAL);
		pa.topMargin = (20*scheight)/1000;
		
		
		
		TextView tv2 = new TextView(this);
		tv2.setText("Yellow player:");
		tv2.setTextSize(((40*scwidth)/1000));
		RelativeLayout.LayoutParams tv2pa = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT,LayoutParams.WRAP_CONTENT);
		tv2pa.addRule(RelativeLayout.CENTER_HORIZONTAL);
		tv2pa.topMargin = (100*scheight)/1000;
		
		p1name = new EditText(this);
		p1name.setText("Player1");
		p1name.setEms(10);
		p1name.setTextColor(0xFFBBBB00);
		
		RelativeLayout.LayoutParams p1namepa = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT,LayoutParams.WRAP_CONTENT);
		p1namepa.addRule(RelativeLayout.CENTER_HORIZONTAL);
		p1namepa.topMargin = (140*scheight)/1000;
		
		p1cp = new CheckBox(this);
		RelativeLayout.LayoutParams p1cppa = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT,LayoutParams.WRAP_CONTENT);
	
		// No horizontal rule is added, so the checkbox sits at the left edge, slightly above the
		// name field at 140/1000.
		p1cppa.topMargin = (130*scheight)/1000;
		TextView tv2cp = new TextView(this);
		tv2cp.setText("CPU?");
		tv2cp.setTextColor(0xFF000000);
		tv2cp.setTextSize(((25*scwidth)/1000));
		RelativeLayout.LayoutParams v2c2p = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT,LayoutParams.WRAP_CONTENT);
		// Captions the checkbox from just below it, 10 px in from the left.
		v2c2p.topMargin = (215*scheight)/1000;
		v2c2p.leftMargin=10;
		
		
		
		TextView tv3 = new TextView(this);
		tv3.setText("Blue player:");
		tv3.setTextSize(((40*scwidth)/1000));
		RelativeLayout.LayoutParams tv3pa = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT,LayoutParams.WRAP_CONTENT);
		tv3pa.addRule(RelativeLayout.CENTER_HORIZONTAL);
		tv3pa.topMargin = (260*scheight)/1000;
		
		p2name = new EditText(this);
		p2name.setText("Player2");
		p2name.setEms(10);
		p2name.setTextColor(0xFF0000FF);
		
		RelativeLayout.LayoutParams p2namepa = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT,LayoutParams.WRAP_CONTENT);
		p2namepa.addRule(RelativeLayout.CENTER_HORIZONTAL);
		p2namepa.topMargin = (300*scheight)/1000;
		
		p2cp = new CheckBox(this);
		RelativeLayout.LayoutParams p2cppa = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT,LayoutParams.WRAP_CONTENT);

		p2cppa.topMargin = (290*scheight)/1000;
		TextView tv2cpu = new TextView(this);
		tv2cpu.setText("CPU?");
		tv2cpu.setTextColor(0xFF000000);
		tv2cpu.setTextSize(((25*scwidth)/1000));
		RelativeLayout.LayoutParams v3c3p = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT,LayoutParams.WRAP_CONTENT);
		v3c3p.topMargin = (375*scheight)/1000;
		v3c3p.leftMargin=10;
		sp1 = new Spinner(this);	
		ArrayAdapter<String> adapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, paths);
		sp1.setAdapter(adapter);
		// Routes spinner changes to onItemSelected, which keeps bp and the preview in step.
		sp1.setOnItemSelectedListener(Biraj2.this);
		RelativeLayout.LayoutParams sp1pa = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT,LayoutParams.WRAP_CONTENT);
		sp1pa.addRule(RelativeLayout.CENTER_HORIZONTAL);
		sp1pa.width = (600*scwidth)/1000;
		sp1pa.topMargin = (600*scheight)/1000;
		
		im1 = new ImageView(this);
		im1.setImageResource(R.drawable.covjece0);
		RelativeLayout.LayoutParams im1pa = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT,LayoutParams.WRAP_CONTENT);
		im1pa.addRule(RelativeLayout.CENTER_HORIZONTAL);
		// Both sides come from the screen height, so the preview stays square: 150*1920/1000 = 288
		// px each on a 1920-high screen.
		im1pa.width = (150*scheight)/1000;
		im1pa.height = (150*scheight)/1000;
		im1pa.topMargin = (430*scheight)/1000;
		
		play = new Button(this);
		play.setText("PLAY!");
		
		RelativeLayout.LayoutParams playpa = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT,LayoutParams.WRAP_CONTENT);
		playpa.addRule(RelativeLayout.CENTER_HORIZONTAL);
		playpa.width = (300*scheight)/1000;
		playpa.topMargin = (720*scheight)/1000;
		play.setOnClickListener(this);
		
		// Children are added in this order, and later ones draw over earlier ones where they
		// overlap.
		r1.addView(tv,pa);
		r1.addView(tv2,tv2pa);
		r1.addView(p1name,p1namepa);
		r1.addView(p1cp,p1cppa);
		r1.addView(tv2cp,v2c2p);
		r1.addView(tv3,tv3pa);
		r1.addView(p2name,p2namepa);
		r1.addView(p2cp,p2cppa);
		r1.addView(tv2cpu,v3c3p);
		r1.addView(sp1,sp1pa);
		r1.addView(im1,im1pa);
		r1.addView(play,playpa);
		setContentView(r1);
		
	}
	@Override
	public void onClick(View v)
	{
		// Proceeds when the lock is already spent or a single-colour board (bp 1–5) is chosen;
		// only bp 0 with jelreklama still true reaches the survey branch.
		if(!jelreklama || bp!=0)
		{
			Intent intent = new Intent(this,Play2.class);
			p1nam = p1name.getText().toString();
			p2nam = p2name.getText().toString();
			// Play2 receives bp as an int, the names as raw field text, which may be empty, and
			// the CPU flags as int 1 or 0 rather than boolean.
			intent.putExtra("bp", bp);
			intent.putExtra("p1name", p1nam);
			intent.putExtra("p2name", p2nam);
			if(p1cp.isChecked())
				intent.putExtra("p1cp", 1);
			else
				intent.putExtra("p1cp", 0);
			if(p2cp.isChecked())
				intent.putExtra("p2cp", 1);
			else
				intent.putExtra("p2cp", 0);
		
			startActivity(intent);
			// Ends this activity, so going back from the game does not return to this setup
			// screen.
			finish();
		}
		else
		{
			// The flag is cleared in memory and saved before the dialog appears, so the next PLAY
			// tap starts the game whatever happens with the survey; commit writes synchronously.
			jelreklama = false;
			SharedPreferences.Editor e = sp.edit();
		    e.putBoolean("jelreklama", false);
		    e.commit();
		    new AlertDialog.Builder(this)
		    .setTitle("4-color board locked!")
		    .setMessage("Complete this short third party survey if you want to unlock it.")
		    .setPositiveButton("OK", new DialogInterface.OnClickListener()
		    {
		        @Override
		        public void onClick(DialogInterface dialog, int which) 
		        { 
		        	// Reveals the survey panel that onResume set up and hid.
		        	PollFish.show();
		        }
		     })
		     .show();
		}
		
	}
	@Override
	public void onItemSelected(AdapterView<?> arg0, View arg1, int arg2,
			long arg3)
	{
		// Uses the spinner's own selected position rather than arg2; each case stores it as bp and
		// shows that board's preview drawable, and there is no default branch.
		int position= sp1.getSelectedItemPosition();
		switch(position)
		{
		case 0:
		{
			bp=0;
			im1.setImageResource(R.drawable.covjece0);
			break;
		}
		case 1:
		{
			bp=1;
			im1.setImageResource(R.drawable.covjece1);
			break;
		}
		case 2:
		{
			bp=2;
			im1.setImageResource(R.drawable.covjece2);
			break;
		}
		case 3:
		{
			bp=3;
			im1.setImageResource(R.drawable.covjece3);
			break;
		}
		case 4:
		{
			bp=4;
			im1.setImageResource(R.drawable.covjece4);
			break;
		}
		case 5:
		{
			bp=5;
			im1.setImageResource(R.drawable.covjece);
			break;
		}
		}
	}
	@Override
	public void onNothingSelected(AdapterView<?> arg0) {
		
	}
	@Override
	protected void onResume()
	{
		super.onResume();
		// Runs on every resume, so the survey is set up again each time the screen returns to the
		// foreground and is hidden at once until the dialog's OK calls show().
		PollFish.customInit(this, "YOUR_POLLFISH_API_KEY", Position.MIDDLE_RIGHT,2);
		PollFish.hide();
	}
}
