/*
 * Shows the worlds menu layout and, 1500 ms after creation, runs MenuWorldsDelayTask on a
 * java.util.Timer that is handed the timer itself. The package-visible helpers post view work with
 * runOnUiThread, because Timer tasks run on a background thread. The options menu writes the sound
 * flag or opens mySetControls, the same way the world screens do.
 */
package com.altara.traktordigger;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.Button;
import android.widget.HorizontalScrollView;
import android.widget.ViewFlipper;

import java.util.Timer;

public class myMenuWorlds extends Activity {
	
	//members
	HorizontalScrollView scrollView;
	private int scrollStep;
	ViewFlipper viewFlipper;
	//database
	private TraktorDatabaseHelper db;
	
	//helper functions
	final void flipToNext(){
		runOnUiThread( new ShowNextSlideRunnable(this) );
	}
	
	final void initScrollStep(){
		scrollView = (HorizontalScrollView) findViewById(R.id.myScroll);
		// Computed from the view's width at the time of the call, so it is 0 if layout has not yet
		// happened; for example, a width of 480 gives 48.
		scrollStep = (int) (scrollView.getWidth() * 0.10f);
		runOnUiThread( new ScrollToBottomRunnable(this) );
	}
	
	
	final void bindWorldButtons() {
		Button myButton = (Button) findViewById(R.id.myBworld01);
    	myButton.setOnClickListener( new OpenWorld1Listener( this ) );
    	
    	myButton = (Button) findViewById(R.id.myBworld02);
    	myButton.setOnClickListener( new OpenWorld2Listener( this ) );

    	Button helpButton = (Button) findViewById(R.id.myBhelp);
    	helpButton.setOnClickListener( new WorldsMenuClickListener( this ) );
	}
	
	public void showWorldsPanel() {
        runOnUiThread(new SendSupportEmailRunnable(this));
    }
	
	@Override
    public void onCreate( Bundle savedInstanceState ) {
        super.onCreate( savedInstanceState );
        
		setContentView(R.layout.main);
		viewFlipper = (ViewFlipper) findViewById(R.id.myViewFlipper);
		        
        Timer timer = new Timer();
        // The timer is passed into the task together with this activity.
        timer.schedule( new MenuWorldsDelayTask( this, timer ), 1500L );
    }
	
	@Override
    public boolean onCreateOptionsMenu( Menu menu ) {
    	android.view.MenuInflater inflater = getMenuInflater();
	    inflater.inflate(R.layout.sound_menu, menu);
	    return true;
	}
	
	@Override
    public boolean onOptionsItemSelected( MenuItem item ) {
	    boolean result = true;
	    Intent setControlsIntent;
	    
	    switch ( item.getItemId() ){
	        case R.id.sound_on:
	        	db = new TraktorDatabaseHelper( this );
	        	db.setSoundOn("true");
	        	db.close();
	            break;
	        case R.id.sound_off:
	        	db = new TraktorDatabaseHelper( this );
	        	db.setSoundOn("false");
	        	db.close();
	            break;
	        case R.id.controls:
	        	//launch control window
	        	setControlsIntent = new Intent( this, mySetControls.class );
	        	startActivity( setControlsIntent );
	        	break;
	        default:
	            result = super.onOptionsItemSelected( item );
	    }
	    return result;
	}
	
	@Override
	protected void onResume() {
		super.onResume();
	}
}
