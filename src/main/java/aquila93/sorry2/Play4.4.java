package aquila93.sorry2;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.View;

import com.pollfish.constants.Position;
import com.pollfish.main.PollFish;

public class Play4 extends Activity implements View.OnClickListener {
	
	int brgb, brgg, brgp, brgy;
   String p1name, p2name, p3name, p4name;
	boolean gotovo;
	int[] buts;
        

	
	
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
}
