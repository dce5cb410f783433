/*
 * Shows the launcher screen: a title, a picture, a player-count spinner and two buttons, laid out
 * as per-mille fractions of the screen in pixels. The spinner stores 2, 3 or 4 in bi, and PLAY
 * opens the setup screen for that count, while Points opens PointsActivity. After the layout is
 * set, it initializes NetworkUtils with this activity and starts the GCM registration task, whose
 * token PointsActivity requires.
 */
package aquila93.sorry2;

import android.app.Activity;
import android.content.Intent;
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
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import aquila93.sorry2.utils.NetworkUtils;

public class Main extends Activity implements OnClickListener, OnItemSelectedListener {
	Spinner sp1;
	String[] paths = {"2 players", "3 players", "4 players"};
	/**
	 * Player count from 2 to 4. It starts at 0, which matches no case in onClick, so PLAY does
	 * nothing until a selection callback has set it.
	 */
	int bi;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		RelativeLayout layout = new RelativeLayout(this);
		layout.setBackgroundColor(0xFFFFFF99);
		DisplayMetrics metrics = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(metrics);
		int scheight = metrics.heightPixels;
		int scwidth = metrics.widthPixels;
		
		TextView tv1 = new TextView(this);
		tv1.setText("Sorry, don't be mad!");
		tv1.setTextSize((scwidth*65/1000));
		tv1.setTypeface(null, Typeface.BOLD);
		RelativeLayout.LayoutParams tv1param = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		tv1param.addRule(RelativeLayout.CENTER_HORIZONTAL);
		tv1param.topMargin = (scheight*20/1000);
		
		ImageView im1 = new ImageView(this);
    	im1.setImageResource(R.drawable.covjece0);
    	RelativeLayout.LayoutParams im1param = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
    	im1param.addRule(RelativeLayout.CENTER_HORIZONTAL);
    	// The image is square and sized from the width, e.g. a 1080 px wide screen gives 648x648
    	// px.
    	im1param.width= (scwidth*600/1000);
    	im1param.height=(scwidth*600/1000);
    	im1param.topMargin = (scheight*130/1000);
		
		sp1 = new Spinner(this);
		ArrayAdapter adapter = new ArrayAdapter(this, android.R.layout.simple_spinner_item, paths);
        sp1.setAdapter(adapter);
        sp1.setOnItemSelectedListener(this);
        RelativeLayout.LayoutParams sp1param = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
    	sp1param.addRule(RelativeLayout.CENTER_HORIZONTAL);
    	sp1param.width= (scwidth*650/1000);
    	sp1param.topMargin = (scheight*600/1000);
    	
    	Button b1 = new Button(this);
    	b1.setText("PLAY!");
    	b1.setOnClickListener(this);
    	RelativeLayout.LayoutParams b1param = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
    	b1param.addRule(RelativeLayout.CENTER_HORIZONTAL);
    	b1param.width= (scwidth*500/1000);
    	b1param.topMargin = (scheight*700/1000);
    	
    	Button b2 = new Button(this);
    	b2.setText("Points");
    	// Points has its own listener, so it works whatever the value of bi.
    	b2.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Main.this, PointsActivity.class);
                startActivity(intent);
            }
        });
    	RelativeLayout.LayoutParams b2param = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
    	b2param.addRule(RelativeLayout.CENTER_HORIZONTAL);
    	b2param.width= (scwidth*500/1000);
    	b2param.topMargin = (scheight*800/1000);

		// The image is added first, so the title added after it draws on top where the two
		// overlap.
		layout.addView(im1,im1param);
    	layout.addView(tv1,tv1param);
    	layout.addView(sp1,sp1param);
    	layout.addView(b1,b1param);
        layout.addView(b2,b2param);
    	setContentView(layout);

        // Runs on every onCreate, after setContentView. PointsActivity refuses to load points
        // while MyGcmListenerService.sGcmToken is still null.
        NetworkUtils.init(this);
        new MyGcmListenerService.GcmRegisterTask().execute(this);
	}

	@Override
	public void onItemSelected(AdapterView<?> arg0, View arg1, int arg2, long arg3) {
		// Maps the spinner index to a player count: 0 gives 2, 1 gives 3 and 2 gives 4.
		int position = sp1.getSelectedItemPosition();
		switch(position) {
			case 0:     bi = 2;                break;
			case 1:     bi = 3;                break;
			case 2:     bi = 4;                break;
			
			}
	}

	@Override
	public void onNothingSelected(AdapterView<?> arg0) { }

	@Override
	public void onClick(View v) {
		// This activity is not finished when a setup screen starts, so pressing back from that
		// screen returns here.
		switch(bi) {
		case 2: 
				Intent intent2 = new Intent(this,Biraj2.class);
				startActivity(intent2);
                break;
		case 3: 
				Intent intent3 = new Intent(this,Biraj3.class);
				startActivity(intent3);
                break;
		case 4: 
				Intent intent4 = new Intent(this,Biraj4.class);
				startActivity(intent4);
                break;
		}
	}
}
