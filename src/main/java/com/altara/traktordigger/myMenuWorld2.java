/*
 * Shows the 18 level buttons of world 2 and picks each button's background from the level table:
 * column 2 marks a level beaten, column 1 marks it unlocked. onCreate finds the buttons and
 * attaches their listeners once; onCreate and onRestart then read the level cursor row by row to
 * set the images. Both also run a check that unlocks index 207 once index 206 is unlocked.
 * onResume reads the stored navigation state and closes the screen when it is "end". Every
 * database access goes through the shared db field, which each helper method points at a new
 * TraktorDatabaseHelper.
 */
package com.altara.traktordigger;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.Button;

public class myMenuWorld2 extends Activity {
	
	/**
	 * Shared by every helper method below; each one reassigns it to a new TraktorDatabaseHelper,
	 * so it only refers to the helper created most recently.
	 */
	private TraktorDatabaseHelper db;
	private Boolean soundMuted = true;
	/**
	 * One button per world-2 level, numbered 01 to 18, plus the header; onCreate looks them up
	 * once and onRestart reuses the same references without looking them up again.
	 */
	private Button headerButton, level01Button, level02Button, level03Button, level04Button, level05Button, level06Button, level07Button, level08Button, level09Button;
	private Button level10Button, level11Button, level12Button, level13Button, level14Button, level15Button, level16Button, level17Button, level18Button;

	/**
	 * Opens a fresh TraktorDatabaseHelper for a single read and closes it before returning, so no handle is
	 * held between lifecycle calls.
	 */
	private String getState() {
		String s;
		
		db = new TraktorDatabaseHelper( this );
		s = db.getNavTo();
		db.close();
		
		return s;
	}
	
	/**
	 * Reads the unlock flag for index i in world2 through its own short-lived helper; i goes to
	 * getLevelUnlocked unchanged, so callers here pass values such as 206 and 207 rather than
	 * cursor positions.
	 */
	final String getLevelStatus(int i) {
		String s;
		
		db = new TraktorDatabaseHelper( this );
		s = db.getLevelUnlocked("world2", i);
		db.close();
		
		return s;
	}
	
	/**
	 * Stores s as the navigation state that getState reads back; onResume writes the string "null"
	 * through it to clear an "end" value.
	 */
	final void setState( String s ) {
		db = new TraktorDatabaseHelper( this );
		db.setNavTo(s);
		db.close();
	}
	
	/**
	 * Package-visible aliases that only delegate to getLevelStatus and setState.
	 */
	final String readLevelStatus(int i) { return getLevelStatus(i); }
	final void writeOpenedFile(String s) { setState(s); }
	
	/**
	 * Unlike the other helpers this one does not close its TraktorDatabaseHelper, because the
	 * returned cursor reads through it; the caller owns the cursor and must close it once all rows
	 * have been read.
	 */
	private Cursor queryLevels() {
		db = new TraktorDatabaseHelper( this );
		return db.queryLevelTable("world2");
	}
	
	/**
	 * Writes the string "true" as the unlock flag for index i in world2, opening and closing its
	 * own helper around the single update.
	 */
	private void setLevelFlag(int i) {
		db = new TraktorDatabaseHelper( this );
		db.updateLevelUnlocked("world2", i, "true");
		db.close();
	}
	
	/**
	 * Builds the level grid in a fixed order: header listener, sound flag, one pass over the
	 * cursor that styles and wires all 18 buttons, then the index-207 unlock check.
	 */
	@Override
    public void onCreate( Bundle savedInstanceState ) {
		super.onCreate( savedInstanceState );
    	setContentView( R.layout.world2 );
    	
    	//manage header
    	headerButton = (Button) findViewById( R.id.myBheader2 );
    	headerButton.setOnClickListener(new World2OptionsListener (this) );
    	
    	//get if music is supposed to be muted or not
    	db = new TraktorDatabaseHelper( this );
    	// soundMuted ends up false only when getIsW returns exactly "true"; any other string, such
    	// as "false", leaves it true.
    	if( db.getIsW().compareTo( "true" ) == 0 ) {
    		soundMuted = false;
    	} else {
    		soundMuted = true;
    	}
    	// Closed here because queryLevels replaces the field with a new helper on the next line.
    	db.close();
    	
    	//get the level data
    	Cursor levelDataCursor = queryLevels();
    	
    	//set background images for each button
    	level01Button = (Button) findViewById( R.id.myBlevel01 );
    	// Cursor position is the level number minus one, so the cursor must hold at least 18 rows
    	// in level order. Column 2 is tested before column 1, so a level flagged both beaten and
    	// unlocked shows the beat image, and a level flagged neither keeps its layout background.
    	// Example: position 5 with column 1 "true" and column 2 "false" gives level 6 the unlocked
    	// image.
    	levelDataCursor.moveToPosition(0);
    	if( levelDataCursor.getString(2).compareTo( "true" ) == 0) {
			level01Button.setBackgroundDrawable(getResources().getDrawable(R.drawable.button_level_01_beat));
		} else if( levelDataCursor.getString(1).compareTo( "true" ) == 0 ) {
			level01Button.setBackgroundDrawable(getResources().getDrawable(R.drawable.button_level_01_unlocked));
		}
    	// Each button gets its own listener class constructed with this activity; listeners are
    	// attached only here, and onRestart changes backgrounds without rebinding them.
    	level01Button.setOnClickListener( new World2Level01Listener( this ) );
    	level02Button = (Button) findViewById( R.id.myBlevel02 );
    	levelDataCursor.moveToPosition(1);
    	if( levelDataCursor.getString(2).compareTo( "true" ) == 0) {
			level02Button.setBackgroundDrawable(getResources().getDrawable(R.drawable.button_level_02_beat));
		} else if( levelDataCursor.getString(1).compareTo( "true" ) == 0 ) {
			level02Button.setBackgroundDrawable(getResources().getDrawable(R.drawable.button_level_02_unlocked));
		}
    	level02Button.setOnClickListener( new World2Level02Listener( this ) );
    	level03Button = (Button) findViewById( R.id.myBlevel03 );
    	levelDataCursor.moveToPosition(2);
    	if( levelDataCursor.getString(2).compareTo( "true" ) == 0) {
			level03Button.setBackgroundDrawable(getResources().getDrawable(R.drawable.button_level_03_beat));
		} else if( levelDataCursor.getString(1).compareTo( "true" ) == 0 ) {
			level03Button.setBackgroundDrawable(getResources().getDrawable(R.drawable.button_level_03_unlocked));
		}
    	level03Button.setOnClickListener( new World2Level03Listener( this ) );
    	level04Button = (Button) findViewById( R.id.myBlevel04 );
    	levelDataCursor.moveToPosition(3);
    	if( levelDataCursor.getString(2).compareTo( "true" ) == 0) {
			level04Button.setBackgroundDrawable(getResources().getDrawable(R.drawable.button_level_04_beat));
		} else if( levelDataCursor.getString(1).compareTo( "true" ) == 0 ) {
			level04Button.setBackgroundDrawable(getResources().getDrawable(R.drawable.button_level_04_unlocked));
		}
    	level04Button.setOnClickListener( new World2Level4Listener( this ) );
    	level05Button = (Button) findViewById( R.id.myBlevel05 );
    	levelDataCursor.moveToPosition(4);
    	if( levelDataCursor.getString(2).compareTo( "true" ) == 0) {
			level05Button.setBackgroundDrawable(getResources().getDrawable(R.drawable.button_level_05_beat));
		} else if( levelDataCursor.getString(1).compareTo( "true" ) == 0 ) {
			level05Button.setBackgroundDrawable(getResources().getDrawable(R.drawable.button_level_05_unlocked));
		}
    	level05Button.setOnClickListener( new World2Level5Listener( this ) );
    	level06Button = (Button) findViewById( R.id.myBlevel06 );
    	levelDataCursor.moveToPosition(5);
    	if( levelDataCursor.getString(2).compareTo( "true" ) == 0) {
			level06Button.setBackgroundDrawable(getResources().getDrawable(R.drawable.button_level_06_beat));
		} else if( levelDataCursor.getString(1).compareTo( "true" ) == 0 ) {
			level06Button.setBackgroundDrawable(getResources().getDrawable(R.drawable.button_level_06_unlocked));
		}
    	level06Button.setOnClickListener( new World2Level6Listener( this ) );
    	level07Button = (Button) findViewById( R.id.myBlevel07 );
    	levelDataCursor.moveToPosition(6);
    	if( levelDataCursor.getString(2).compareTo( "true" ) == 0) {
			level07Button.setBackgroundDrawable(getResources().getDrawable(R.drawable.button_level_07_beat));
		} else if( levelDataCursor.getString(1).compareTo( "true" ) == 0 ) {
			level07Button.setBackgroundDrawable(getResources().getDrawable(R.drawable.button_level_07_unlocked));
		}
    	level07Button.setOnClickListener( new World2Level7Listener( this ) );
    	level08Button = (Button) findViewById( R.id.myBlevel08 );
    	levelDataCursor.moveToPosition(7);
    	if( levelDataCursor.getString(2).compareTo( "true" ) == 0) {
			level08Button.setBackgroundDrawable(getResources().getDrawable(R.drawable.button_level_08_beat));
		} else if( levelDataCursor.getString(1).compareTo( "true" ) == 0 ) {
			level08Button.setBackgroundDrawable(getResources().getDrawable(R.drawable.button_level_08_unlocked));
		}
    	level08Button.setOnClickListener( new World2Level8Listener( this ) );
    	level09Button = (Button) findViewById( R.id.myBlevel09 );
    	levelDataCursor.moveToPosition(8);
    	if( levelDataCursor.getString(2).compareTo( "true" ) == 0) {
			level09Button.setBackgroundDrawable(getResources().getDrawable(R.drawable.button_level_09_beat));
		} else if( levelDataCursor.getString(1).compareTo( "true" ) == 0 ) {
			level09Button.setBackgroundDrawable(getResources().getDrawable(R.drawable.button_level_09_unlocked));
		}
    	level09Button.setOnClickListener( new World2Level09Listener( this ) );
    	level10Button = (Button) findViewById( R.id.myBlevel10 );
    	levelDataCursor.moveToPosition(9);
    	if( levelDataCursor.getString(2).compareTo( "true" ) == 0) {
			level10Button.setBackgroundDrawable(getResources().getDrawable(R.drawable.button_level_10_beat));
		} else if( levelDataCursor.getString(1).compareTo( "true" ) == 0 ) {
			level10Button.setBackgroundDrawable(getResources().getDrawable(R.drawable.button_level_10_unlocked));
		}
    	level10Button.setOnClickListener( new World2Level10Listener( this ) );
    	level11Button = (Button) findViewById( R.id.myBlevel11 );
    	levelDataCursor.moveToPosition(10);
    	if( levelDataCursor.getString(2).compareTo( "true" ) == 0 ) {
			level11Button.setBackgroundDrawable(getResources().getDrawable(R.drawable.button_level_11_beat));
		} else if( levelDataCursor.getString(1).compareTo( "true" ) == 0 ) {
			level11Button.setBackgroundDrawable(getResources().getDrawable(R.drawable.button_level_11_unlocked));
		}
    	level11Button.setOnClickListener( new World2Level11Listener( this ) );
    	level12Button = (Button) findViewById( R.id.myBlevel12 );
    	levelDataCursor.moveToPosition(11);
    	if( levelDataCursor.getString(2).compareTo( "true" ) == 0 ) {
			level12Button.setBackgroundDrawable(getResources().getDrawable(R.drawable.button_level_12_beat));
		} else if( levelDataCursor.getString(1).compareTo( "true" ) == 0 ) {
			level12Button.setBackgroundDrawable(getResources().getDrawable(R.drawable.button_level_12_unlocked));
		}
    	level12Button.setOnClickListener( new World2Level12Listener( this ) );
    	level13Button = (Button) findViewById( R.id.myBlevel13 );
    	levelDataCursor.moveToPosition(12);
    	if( levelDataCursor.getString(2).compareTo( "true" ) == 0 ) {
			level13Button.setBackgroundDrawable(getResources().getDrawable(R.drawable.button_level_13_beat));
		} else if( levelDataCursor.getString(1).compareTo( "true" ) == 0 ) {
			level13Button.setBackgroundDrawable(getResources().getDrawable(R.drawable.button_level_13_unlocked));
		}
    	level13Button.setOnClickListener( new World2Level13Listener( this ) );
    	level14Button = (Button) findViewById( R.id.myBlevel14 );
    	levelDataCursor.moveToPosition(13);
    	if( levelDataCursor.getString(2).compareTo( "true" ) == 0 ) {
			level14Button.setBackgroundDrawable(getResources().getDrawable(R.drawable.button_level_14_beat));
		} else if( levelDataCursor.getString(1).compareTo( "true" ) == 0 ) {
			level14Button.setBackgroundDrawable(getResources().getDrawable(R.drawable.button_level_14_unlocked));
		}
    	level14Button.setOnClickListener( new World2Level14Listener( this ) );
    	level15Button = (Button) findViewById( R.id.myBlevel15 );
    	levelDataCursor.moveToPosition(14);
    	if( levelDataCursor.getString(2).compareTo( "true" ) == 0 ) {
			level15Button.setBackgroundDrawable(getResources().getDrawable(R.drawable.button_level_15_beat));
		} else if( levelDataCursor.getString(1).compareTo( "true" ) == 0 ) {
			level15Button.setBackgroundDrawable(getResources().getDrawable(R.drawable.button_level_15_unlocked));
		}
    	level15Button.setOnClickListener( new World2Level15Listener( this ) );
    	level16Button = (Button) findViewById( R.id.myBlevel16 );
    	levelDataCursor.moveToPosition(15);
    	if( levelDataCursor.getString(2).compareTo( "true" ) == 0 ) {
			level16Button.setBackgroundDrawable(getResources().getDrawable(R.drawable.button_level_16_beat));
		} else if( levelDataCursor.getString(1).compareTo( "true" ) == 0 ) {
			level16Button.setBackgroundDrawable(getResources().getDrawable(R.drawable.button_level_16_unlocked));
		}
    	level16Button.setOnClickListener( new World2Level16Listener( this ) );
    	level17Button = (Button) findViewById( R.id.myBlevel17 );
    	levelDataCursor.moveToPosition(16);
    	if( levelDataCursor.getString(2).compareTo( "true" ) == 0 ) {
			level17Button.setBackgroundDrawable(getResources().getDrawable(R.drawable.button_level_17_beat));
		} else if( levelDataCursor.getString(1).compareTo( "true" ) == 0 ) {
			level17Button.setBackgroundDrawable(getResources().getDrawable(R.drawable.button_level_17_unlocked));
		}
    	level17Button.setOnClickListener( new World2Level17Listener( this ) );
    	level18Button = (Button) findViewById( R.id.myBlevel18 );
    	levelDataCursor.moveToPosition(17);
    	if( levelDataCursor.getString(2).compareTo( "true" ) == 0 ) {
			level18Button.setBackgroundDrawable(getResources().getDrawable(R.drawable.button_level_18_beat));
		} else if( levelDataCursor.getString(1).compareTo( "true" ) == 0 ) {
			level18Button.setBackgroundDrawable(getResources().getDrawable(R.drawable.button_level_18_unlocked));
		}
    	level18Button.setOnClickListener( new World2Level18Listener( this ) );
    	
    	//unlock level 7 once level 6 is unlocked, if it is still locked
    	if( (getLevelStatus(207)).compareTo("false") == 0 && (getLevelStatus(206)).compareTo("true") == 0 ) {
    		setLevelFlag(207);
    		//then update button flag
    		level07Button.setBackgroundDrawable(getResources().getDrawable(R.drawable.button_level_07_unlocked));
    	}
    	
    	// The cursor is closed only after the last row has been read.
    	levelDataCursor.close();
    	db.close();
		
    }
	
    /**
     * Inflates the shared sound menu resource; returning true lets the menu be shown.
     */
    @Override
    public boolean onCreateOptionsMenu( Menu menu ) {
    	android.view.MenuInflater inflater = getMenuInflater();
	    inflater.inflate(R.layout.sound_menu, menu);
	    return true;
	}
	
	/**
	 * Each sound choice writes its flag through a new helper that is closed straight away, and the
	 * controls entry starts mySetControls. Handled ids return true, and any other id is passed to
	 * the base class, whose result is returned.
	 */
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
    
	/**
	 * Adds nothing to the base lifecycle; onStart and onStop below likewise only call through to
	 * super.
	 */
	@Override
	public void onPause() {
		super.onPause();
	}
	
	/**
	 * Runs when the activity returns after being stopped and redraws every background from a
	 * freshly queried cursor, because the flags may have changed in the meantime. A button whose
	 * row now has neither flag keeps whatever image it already had.
	 */
	@SuppressWarnings("deprecation")
	@Override
	public void onRestart() {
		super.onRestart();
		Cursor levelDataCursor = queryLevels();
		
    	//set background images for each button
    	levelDataCursor.moveToPosition(0);
    	if( levelDataCursor.getString(2).compareTo( "true" ) == 0) {
			level01Button.setBackgroundDrawable(getResources().getDrawable(R.drawable.button_level_01_beat));
		} else if( levelDataCursor.getString(1).compareTo( "true" ) == 0 ) {
			level01Button.setBackgroundDrawable(getResources().getDrawable(R.drawable.button_level_01_unlocked));
		}
    	
    	levelDataCursor.moveToPosition(1);
    	if( levelDataCursor.getString(2).compareTo( "true" ) == 0) {
			level02Button.setBackgroundDrawable(getResources().getDrawable(R.drawable.button_level_02_beat));
		} else if( levelDataCursor.getString(1).compareTo( "true" ) == 0 ) {
			level02Button.setBackgroundDrawable(getResources().getDrawable(R.drawable.button_level_02_unlocked));
		}
    	
    	levelDataCursor.moveToPosition(2);
    	if( levelDataCursor.getString(2).compareTo( "true" ) == 0) {
			level03Button.setBackgroundDrawable(getResources().getDrawable(R.drawable.button_level_03_beat));
		} else if( levelDataCursor.getString(1).compareTo( "true" ) == 0 ) {
			level03Button.setBackgroundDrawable(getResources().getDrawable(R.drawable.button_level_03_unlocked));
		}
    	
    	levelDataCursor.moveToPosition(3);
    	if( levelDataCursor.getString(2).compareTo( "true" ) == 0) {
			level04Button.setBackgroundDrawable(getResources().getDrawable(R.drawable.button_level_04_beat));
		} else if( levelDataCursor.getString(1).compareTo( "true" ) == 0 ) {
			level04Button.setBackgroundDrawable(getResources().getDrawable(R.drawable.button_level_04_unlocked));
		}
    	
    	levelDataCursor.moveToPosition(4);
    	if( levelDataCursor.getString(2).compareTo( "true" ) == 0) {
			level05Button.setBackgroundDrawable(getResources().getDrawable(R.drawable.button_level_05_beat));
		} else if( levelDataCursor.getString(1).compareTo( "true" ) == 0 ) {
			level05Button.setBackgroundDrawable(getResources().getDrawable(R.drawable.button_level_05_unlocked));
		}
    	
    	levelDataCursor.moveToPosition(5);
    	if( levelDataCursor.getString(2).compareTo( "true" ) == 0) {
			level06Button.setBackgroundDrawable(getResources().getDrawable(R.drawable.button_level_06_beat));
		} else if( levelDataCursor.getString(1).compareTo( "true" ) == 0 ) {
			level06Button.setBackgroundDrawable(getResources().getDrawable(R.drawable.button_level_06_unlocked));
		}
    	
    	levelDataCursor.moveToPosition(6);
    	if( levelDataCursor.getString(2).compareTo( "true" ) == 0) {
			level07Button.setBackgroundDrawable(getResources().getDrawable(R.drawable.button_level_07_beat));
		} else if( levelDataCursor.getString(1).compareTo( "true" ) == 0 ) {
			level07Button.setBackgroundDrawable(getResources().getDrawable(R.drawable.button_level_07_unlocked));
		}
    	
    	levelDataCursor.moveToPosition(7);
    	if( levelDataCursor.getString(2).compareTo( "true" ) == 0) {
			level08Button.setBackgroundDrawable(getResources().getDrawable(R.drawable.button_level_08_beat));
		} else if( levelDataCursor.getString(1).compareTo( "true" ) == 0 ) {
			level08Button.setBackgroundDrawable(getResources().getDrawable(R.drawable.button_level_08_unlocked));
		}
    	
    	levelDataCursor.moveToPosition(8);
    	if( levelDataCursor.getString(2).compareTo( "true" ) == 0) {
			level09Button.setBackgroundDrawable(getResources().getDrawable(R.drawable.button_level_09_beat));
		} else if( levelDataCursor.getString(1).compareTo( "true" ) == 0 ) {
			level09Button.setBackgroundDrawable(getResources().getDrawable(R.drawable.button_level_09_unlocked));
		}
    	
    	levelDataCursor.moveToPosition(9);
    	if( levelDataCursor.getString(2).compareTo( "true" ) == 0) {
			level10Button.setBackgroundDrawable(getResources().getDrawable(R.drawable.button_level_10_beat));
		} else if( levelDataCursor.getString(1).compareTo( "true" ) == 0 ) {
			level10Button.setBackgroundDrawable(getResources().getDrawable(R.drawable.button_level_10_unlocked));
		}
    	
    	levelDataCursor.moveToPosition(10);
    	if( levelDataCursor.getString(2).compareTo( "true" ) == 0) {
			level11Button.setBackgroundDrawable(getResources().getDrawable(R.drawable.button_level_11_beat));
		} else if( levelDataCursor.getString(1).compareTo( "true" ) == 0 ) {
			level11Button.setBackgroundDrawable(getResources().getDrawable(R.drawable.button_level_11_unlocked));
		}
    	
    	levelDataCursor.moveToPosition(11);
    	if( levelDataCursor.getString(2).compareTo( "true" ) == 0) {
			level12Button.setBackgroundDrawable(getResources().getDrawable(R.drawable.button_level_12_beat));
		} else if( levelDataCursor.getString(1).compareTo( "true" ) == 0 ) {
			level12Button.setBackgroundDrawable(getResources().getDrawable(R.drawable.button_level_12_unlocked));
		}
    	
    	levelDataCursor.moveToPosition(12);
    	if( levelDataCursor.getString(2).compareTo( "true" ) == 0 ) {
			level13Button.setBackgroundDrawable(getResources().getDrawable(R.drawable.button_level_13_beat));
		} else if( levelDataCursor.getString(1).compareTo( "true" ) == 0 ) {
			level13Button.setBackgroundDrawable(getResources().getDrawable(R.drawable.button_level_13_unlocked));
		}
    	
    	levelDataCursor.moveToPosition(13);
    	if( levelDataCursor.getString(2).compareTo( "true" ) == 0 ) {
			level14Button.setBackgroundDrawable(getResources().getDrawable(R.drawable.button_level_14_beat));
		} else if( levelDataCursor.getString(1).compareTo( "true" ) == 0 ) {
			level14Button.setBackgroundDrawable(getResources().getDrawable(R.drawable.button_level_14_unlocked));
		}
    	
    	levelDataCursor.moveToPosition(14);
    	if( levelDataCursor.getString(2).compareTo( "true" ) == 0 ) {
			level15Button.setBackgroundDrawable(getResources().getDrawable(R.drawable.button_level_15_beat));
		} else if( levelDataCursor.getString(1).compareTo( "true" ) == 0 ) {
			level15Button.setBackgroundDrawable(getResources().getDrawable(R.drawable.button_level_15_unlocked));
		}
    	
    	levelDataCursor.moveToPosition(15);
    	if( levelDataCursor.getString(2).compareTo( "true" ) == 0 ) {
			level16Button.setBackgroundDrawable(getResources().getDrawable(R.drawable.button_level_16_beat));
		} else if( levelDataCursor.getString(1).compareTo( "true" ) == 0 ) {
			level16Button.setBackgroundDrawable(getResources().getDrawable(R.drawable.button_level_16_unlocked));
		}
    	
    	levelDataCursor.moveToPosition(16);
    	if( levelDataCursor.getString(2).compareTo( "true" ) == 0 ) {
			level17Button.setBackgroundDrawable(getResources().getDrawable(R.drawable.button_level_17_beat));
		} else if( levelDataCursor.getString(1).compareTo( "true" ) == 0 ) {
			level17Button.setBackgroundDrawable(getResources().getDrawable(R.drawable.button_level_17_unlocked));
		}
    	
    	levelDataCursor.moveToPosition(17);
    	if( levelDataCursor.getString(2).compareTo( "true" ) == 0 ) {
			level18Button.setBackgroundDrawable(getResources().getDrawable(R.drawable.button_level_18_beat));
		} else if( levelDataCursor.getString(1).compareTo( "true" ) == 0 ) {
			level18Button.setBackgroundDrawable(getResources().getDrawable(R.drawable.button_level_18_unlocked));
		}
    	
    	//unlock level 7 once level 6 is unlocked, if it is still locked
    	if( (getLevelStatus(207)).compareTo("false") == 0 && (getLevelStatus(206)).compareTo("true") == 0 ) {
    		setLevelFlag(207);
    		//then update button flag
    		level07Button.setBackgroundDrawable(getResources().getDrawable(R.drawable.button_level_07_unlocked));
    	}
    			
		levelDataCursor.close();
		db.close();
	}
	/**
	 * If the stored navigation state is "end", it is reset to the string "null" before finish, so
	 * the value is consumed once and a later resume reads "null" and stays open; any other value
	 * leaves the activity running.
	 */
	@Override
    public void onResume() {
		super.onResume();
		if( (getState()).compareTo("end") == 0 ) {
			setState("null");
			finish();
		}
    }
	
	@Override
    public void onStart() {
		super.onStart();
    }
	
	@Override
    public void onStop() {
		super.onStop();		
    }

}
