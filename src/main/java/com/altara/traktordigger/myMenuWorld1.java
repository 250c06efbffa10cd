/*
 * Shows the world 1 level-select screen. Each of nineteen level buttons and a bonus button gets a
 * background chosen from the saved level table, with beaten taking priority over unlocked, plus a
 * click listener that receives this activity. onCreate reads one cursor from
 * queryLevelTable("world1"), where row i holds level i+1 and row 19 holds the bonus; column 2 is
 * the beaten flag and column 1 the unlocked flag, both compared against the string "true". It then
 * unlocks levels 12 to 16 and 19 when the level before each is beaten. onRestart repaints from a
 * fresh cursor, and onResume closes the screen when the stored navigation value is "end".
 */
package com.altara.traktordigger;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.widget.Button;

public class myMenuWorld1 extends Activity
{
	/**
	 * Level buttons 1 to 19 are found once in onCreate and kept here so onRestart can repaint the
	 * same views without another lookup; each maps to cursor row (level number minus one).
	 */
	private Button level01Button ;
	private Button level02Button ;
	private Button level03Button ;
	private Button level04Button ;
	private Button level05Button ;
	private Button level06Button ;
	private Button level07Button ;
	private Button level08Button ;
	private Button level09Button ;
	private Button level10Button ;
	private Button level11Button ;
	private Button level12Button ;
	private Button level13Button ;
	private Button level14Button ;
	private Button level15Button ;
	private Button level16Button ;
	private Button level17Button ;
	private Button level18Button ;
	private Button level19Button ;
	/**
	 * Bonus entry, painted from cursor row bonusRow rather than from a level row.
	 */
	private Button bonusButton ;
	/**
	 * Only gets a MenuClickListener; its background is never changed in this class.
	 */
	private Button headerButton ;
	
	/**
	 * Shared slot that every helper method reassigns with a new TraktorDatabaseHelper, so after
	 * any call it refers to the most recently opened helper.
	 */
	private TraktorDatabaseHelper saveDatabase ;
	/**
	 * Cursor row of the bonus entry: rows 0 to 18 are levels 1 to 19, so the bonus is the
	 * twentieth row, index 19.
	 */
	private int bonusRow = 19 ;
	
	/**
	 * Returns the stored navigation value, which onResume compares with "end"; opens and closes
	 * its own helper around the single read.
	 */
	private String readState()
	{
		saveDatabase = new TraktorDatabaseHelper(this) ;
		
		String currentState = saveDatabase.getNavTo() ;
		
		saveDatabase.close() ;
		
		return currentState ;
	}
	
	/**
	 * Returns the beaten flag of a world 1 level as a string; onCreate compares it with "true"
	 * before unlocking the following level.
	 */
	private String readLevelState(int levCode)
	{
		saveDatabase = new TraktorDatabaseHelper(this) ;
		
		// levCode looks like 101 for world 1 level 1
		String levelBeat = saveDatabase.getLevelBeat("world1", levCode) ;
		
		saveDatabase.close() ;
		
		return levelBeat ;
	}
	
	/**
	 * Stores a new navigation value through its own helper; onResume writes "null" here after
	 * acting on "end", so the screen is not closed again on a later resume.
	 */
	private void writeState(String newState)
	{
		saveDatabase = new TraktorDatabaseHelper(this) ;
		
		saveDatabase.setNavTo(newState) ;
		
		saveDatabase.close() ;
	}
	
	/**
	 * Package-visible, non-overridable route to writeState, which is private, so other code in the
	 * same package that holds this activity can set the navigation value.
	 */
	final void writeOpenedFile(String newState) { writeState(newState) ; }
	
	/**
	 * Leaves the helper open because the returned cursor reads through it; the caller closes the
	 * cursor first and then saveDatabase, as onRestart does.
	 */
	private Cursor loadLevels()
	{
    	saveDatabase = new TraktorDatabaseHelper(this) ;
    	
    	Cursor levelCursor = saveDatabase.queryLevelTable("world1") ;
    	
    	return levelCursor ;
	}
	
	/**
	 * Returns the unlocked flag for a level code; the unlock checks in onCreate only act when it
	 * is exactly "false", so any other value skips them.
	 */
	final String readLevelStatus(int levCode)
	{
    	saveDatabase = new TraktorDatabaseHelper(this) ;
    	
    	// levCode looks like 101 for world 1 level 1
    	String statusOfLevel = saveDatabase.getLevelUnlocked("world1", levCode) ;
    	
    	saveDatabase.close() ;
    	
    	return statusOfLevel ;
	}
	
	/**
	 * Writes "true" to the unlocked flag of one world 1 level; it does not touch any button, so
	 * the caller repaints the matching button itself.
	 */
	private void unlockLevel(int levCode)
	{
    	saveDatabase = new TraktorDatabaseHelper(this) ;
    	
    	// The flag is stored as the string "true", the same form the cursor checks compare
    	// against.
    	saveDatabase.updateLevelUnlocked("world1", levCode, "true") ;
    	
    	saveDatabase.close() ;    		
	}

    /**
     * Order matters here: the layout must be set before findViewById, the cursor paints every
     * button before the unlock checks run, and the unlock checks then repaint only the buttons
     * they unlock, because the cursor was read before those writes.
     */
    @Override
    public void onCreate(Bundle savedInstanceState)
    {
    	super.onCreate(savedInstanceState) ;
    	
        setContentView(R.layout.world1) ;
        
    	// The header needs no saved state, so it only gets its listener.
    	headerButton = (Button)findViewById(R.id.myBheader1) ;
    	headerButton.setOnClickListener(new MenuClickListener(this)) ;
        
        // initialize the variable cursor and load the levels
        Cursor levelCursor = loadLevels() ;
        
        // initialize level 01
        // find level 01 by ID
    	level01Button = (Button)findViewById(R.id.myBlevel01) ;
    	
    	// check the level row for:
    	// unlocked
    	// beat
		levelCursor.moveToPosition(0) ;
		// Rows are addressed by fixed index, so the table must return at least twenty rows in
		// level order; position 0 is level 1. Beaten in column 2 wins over unlocked in column 1,
		// and when neither is "true" the background from the layout stays. compareTo on a null
		// column value would throw, so both flags must be stored as strings.
		if (levelCursor.getString(2).compareTo("true") == 0)
		{
            level01Button.setBackgroundDrawable(getResources().getDrawable(R.drawable.button_level_01_beat)) ;
		}
		else if (levelCursor.getString(1).compareTo("true") == 0)
		{
			level01Button.setBackgroundDrawable(getResources().getDrawable(R.drawable.button_level_01_unlocked)) ;
		}
    	
        // The listener is attached whatever the saved state of the level, and it receives this
        // activity.
        level01Button.setOnClickListener(new World1Level01Listener(this)) ;
        
        // initialize level 02
    	level02Button = (Button)findViewById(R.id.myBlevel02) ;
		// Same pattern as level 1: position 1 is level 2, and each later block adds one to both
		// the row and the level.
		levelCursor.moveToPosition(1) ;
		if (levelCursor.getString(2).compareTo("true") == 0)
		{
            level02Button.setBackgroundDrawable(getResources().getDrawable(R.drawable.button_level_02_beat)) ;
		}
		else if (levelCursor.getString(1).compareTo("true") == 0)
		{
			level02Button.setBackgroundDrawable(getResources().getDrawable(R.drawable.button_level_02_unlocked)) ;
		}
        
        // initialize level click listener
        level02Button.setOnClickListener(new World1Level02Listener(this)) ;

        // initialize level 03
    	level03Button = (Button)findViewById(R.id.myBlevel03) ;
		levelCursor.moveToPosition(2) ;
		if (levelCursor.getString(2).compareTo("true") == 0)
		{
            level03Button.setBackgroundDrawable(getResources().getDrawable(R.drawable.button_level_03_beat)) ;
		}
		else if (levelCursor.getString(1).compareTo("true") == 0)
		{
			level03Button.setBackgroundDrawable(getResources().getDrawable(R.drawable.button_level_03_unlocked)) ;
		}
        
        // initialize level click listener
        level03Button.setOnClickListener(new World1Level03Listener(this)) ;

        // initialize level 04
    	level04Button = (Button)findViewById(R.id.myBlevel04) ;
		levelCursor.moveToPosition(3) ;
		if (levelCursor.getString(2).compareTo("true") == 0)
		{
            level04Button.setBackgroundDrawable(getResources().getDrawable(R.drawable.button_level_04_beat)) ;
		}
		else if (levelCursor.getString(1).compareTo("true") == 0)
		{
			level04Button.setBackgroundDrawable(getResources().getDrawable(R.drawable.button_level_04_unlocked)) ;
		}
        
        // initialize level click listener
        level04Button.setOnClickListener(new World1Level04Listener(this)) ;

        // initialize level 05
    	level05Button = (Button)findViewById(R.id.myBlevel05) ;
		levelCursor.moveToPosition(4) ;
		if (levelCursor.getString(2).compareTo("true") == 0)
		{
            level05Button.setBackgroundDrawable(getResources().getDrawable(R.drawable.button_level_05_beat)) ;
		}
		else if (levelCursor.getString(1).compareTo("true") == 0)
		{
			level05Button.setBackgroundDrawable(getResources().getDrawable(R.drawable.button_level_05_unlocked)) ;
		}
        
        // initialize level click listener
        level05Button.setOnClickListener(new World1Level05Listener(this)) ;

        // initialize level 06
    	level06Button = (Button)findViewById(R.id.myBlevel06) ;
		levelCursor.moveToPosition(5) ;
		if (levelCursor.getString(2).compareTo("true") == 0)
		{
            level06Button.setBackgroundDrawable(getResources().getDrawable(R.drawable.button_level_06_beat)) ;
		}
		else if (levelCursor.getString(1).compareTo("true") == 0)
		{
			level06Button.setBackgroundDrawable(getResources().getDrawable(R.drawable.button_level_06_unlocked)) ;
		}
        
        // initialize level click listener
        level06Button.setOnClickListener(new World1Level06Listener(this)) ;

        // initialize level 07
    	level07Button = (Button)findViewById(R.id.myBlevel07) ;
		levelCursor.moveToPosition(6) ;
		if (levelCursor.getString(2).compareTo("true") == 0)
		{
            level07Button.setBackgroundDrawable(getResources().getDrawable(R.drawable.button_level_07_beat)) ;
		}
		else if (levelCursor.getString(1).compareTo("true") == 0)
		{
			level07Button.setBackgroundDrawable(getResources().getDrawable(R.drawable.button_level_07_unlocked)) ;
		}
        
        // initialize level click listener
        level07Button.setOnClickListener(new World1Level07Listener(this)) ;

        // initialize level 08
    	level08Button = (Button)findViewById(R.id.myBlevel08) ;
		levelCursor.moveToPosition(7) ;
		if (levelCursor.getString(2).compareTo("true") == 0)
		{
            level08Button.setBackgroundDrawable(getResources().getDrawable(R.drawable.button_level_08_beat)) ;
		}
		else if (levelCursor.getString(1).compareTo("true") == 0)
		{
			level08Button.setBackgroundDrawable(getResources().getDrawable(R.drawable.button_level_08_unlocked)) ;
		}
        
        // initialize level click listener
        level08Button.setOnClickListener(new World1Level08Listener(this)) ;

        // initialize level 09
    	level09Button = (Button)findViewById(R.id.myBlevel09) ;
		levelCursor.moveToPosition(8) ;
		if (levelCursor.getString(2).compareTo("true") == 0)
		{
            level09Button.setBackgroundDrawable(getResources().getDrawable(R.drawable.button_level_09_beat)) ;
		}
		else if (levelCursor.getString(1).compareTo("true") == 0)
		{
			level09Button.setBackgroundDrawable(getResources().getDrawable(R.drawable.button_level_09_unlocked)) ;
		}
        
        // initialize level click listener
        level09Button.setOnClickListener(new World1Level09Listener(this)) ;

        // initialize level 10
    	level10Button = (Button)findViewById(R.id.myBlevel10) ;
		// Level 10 reads row 9; through level 19 the row is the level number minus one.
		levelCursor.moveToPosition(9) ;
		if (levelCursor.getString(2).compareTo("true") == 0)
		{
            level10Button.setBackgroundDrawable(getResources().getDrawable(R.drawable.button_level_10_beat)) ;
		}
		else if (levelCursor.getString(1).compareTo("true") == 0)
		{
			level10Button.setBackgroundDrawable(getResources().getDrawable(R.drawable.button_level_10_unlocked)) ;
		}
        
        // initialize level click listener
        level10Button.setOnClickListener(new World1Level10Listener(this)) ;
        
        // initialize level 11
    	level11Button = (Button)findViewById(R.id.myBlevel11) ;
		levelCursor.moveToPosition(10) ;
		if (levelCursor.getString(2).compareTo("true") == 0)
		{
            level11Button.setBackgroundDrawable(getResources().getDrawable(R.drawable.button_level_11_beat)) ;
		}
		else if (levelCursor.getString(1).compareTo("true") == 0)
		{
			level11Button.setBackgroundDrawable(getResources().getDrawable(R.drawable.button_level_11_unlocked)) ;
		}
        
        // initialize level click listener
        level11Button.setOnClickListener(new World1Level11Listener(this)) ;
        
        // initialize level 12
    	level12Button = (Button)findViewById(R.id.myBlevel12) ;
		levelCursor.moveToPosition(11) ;
		if (levelCursor.getString(2).compareTo("true") == 0)
		{
            level12Button.setBackgroundDrawable(getResources().getDrawable(R.drawable.button_level_12_beat)) ;
		}
		else if (levelCursor.getString(1).compareTo("true") == 0)
		{
			level12Button.setBackgroundDrawable(getResources().getDrawable(R.drawable.button_level_12_unlocked)) ;
		}
    	
        // initialize level click listener
        level12Button.setOnClickListener(new World1Level12Listener(this)) ;
        
        // initialize level 13
    	level13Button = (Button)findViewById(R.id.myBlevel13) ;
		levelCursor.moveToPosition(12) ;
		if (levelCursor.getString(2).compareTo("true") == 0)
		{
            level13Button.setBackgroundDrawable(getResources().getDrawable(R.drawable.button_level_13_beat)) ;
		}
		else if (levelCursor.getString(1).compareTo("true") == 0)
		{
			level13Button.setBackgroundDrawable(getResources().getDrawable(R.drawable.button_level_13_unlocked)) ;
		}
    	
        // initialize level click listener
        level13Button.setOnClickListener(new World1Level13Listener(this)) ;
        
        // initialize level 14
    	level14Button = (Button)findViewById(R.id.myBlevel14) ;
		levelCursor.moveToPosition(13) ;
		if (levelCursor.getString(2).compareTo("true") == 0)
		{
            level14Button.setBackgroundDrawable(getResources().getDrawable(R.drawable.button_level_14_beat)) ;
		}
		else if (levelCursor.getString(1).compareTo("true") == 0)
		{
			level14Button.setBackgroundDrawable(getResources().getDrawable(R.drawable.button_level_14_unlocked)) ;
		}
    	
        // initialize level click listener
        level14Button.setOnClickListener(new World1Level14Listener(this)) ;
        
        // initialize level 15
    	level15Button = (Button)findViewById(R.id.myBlevel15) ;
		levelCursor.moveToPosition(14) ;
		if (levelCursor.getString(2).compareTo("true") == 0)
		{
            level15Button.setBackgroundDrawable(getResources().getDrawable(R.drawable.button_level_15_beat)) ;
		}
		else if (levelCursor.getString(1).compareTo("true") == 0)
		{
			level15Button.setBackgroundDrawable(getResources().getDrawable(R.drawable.button_level_15_unlocked)) ;
		}
    	
        // initialize level click listener
        level15Button.setOnClickListener(new World1Level15Listener(this)) ;
        
        // initialize level 16
    	level16Button = (Button)findViewById(R.id.myBlevel16) ;
		levelCursor.moveToPosition(15) ;
		if (levelCursor.getString(2).compareTo("true") == 0)
		{
            level16Button.setBackgroundDrawable(getResources().getDrawable(R.drawable.button_level_16_beat)) ;
		}
		else if (levelCursor.getString(1).compareTo("true") == 0)
		{
			level16Button.setBackgroundDrawable(getResources().getDrawable(R.drawable.button_level_16_unlocked)) ;
		}
    	
        // initialize level click listener
        level16Button.setOnClickListener(new World1Level16Listener(this)) ;
        
        // initialize level 17
    	level17Button = (Button)findViewById(R.id.myBlevel17) ;
		levelCursor.moveToPosition(16) ;
		if (levelCursor.getString(2).compareTo("true") == 0)
		{
            level17Button.setBackgroundDrawable(getResources().getDrawable(R.drawable.button_level_17_beat)) ;
		}
		else if (levelCursor.getString(1).compareTo("true") == 0)
		{
			level17Button.setBackgroundDrawable(getResources().getDrawable(R.drawable.button_level_17_unlocked)) ;
		}
    	
        // initialize level click listener
        level17Button.setOnClickListener(new World1Level17Listener(this)) ;
        
        // initialize level 18
    	level18Button = (Button)findViewById(R.id.myBlevel18) ;
		levelCursor.moveToPosition(17) ;
		if (levelCursor.getString(2).compareTo("true") == 0)
		{
            level18Button.setBackgroundDrawable(getResources().getDrawable(R.drawable.button_level_18_beat)) ;
		}
		else if (levelCursor.getString(1).compareTo("true") == 0)
		{
			level18Button.setBackgroundDrawable(getResources().getDrawable(R.drawable.button_level_18_unlocked)) ;
		}
    	
        // initialize level click listener
        level18Button.setOnClickListener(new World1Level18Listener(this)) ;
        
        // initialize level 19
    	level19Button = (Button)findViewById(R.id.myBlevel19) ;
		// Row 18 is the last level row; the next row read is bonusRow.
		levelCursor.moveToPosition(18) ;
		if (levelCursor.getString(2).compareTo("true") == 0)
		{
            level19Button.setBackgroundDrawable(getResources().getDrawable(R.drawable.button_level_19_beat)) ;
		}
		else if (levelCursor.getString(1).compareTo("true") == 0)
		{
			level19Button.setBackgroundDrawable(getResources().getDrawable(R.drawable.button_level_19_unlocked)) ;
		}
    	
        // initialize level click listener
        level19Button.setOnClickListener(new World1Level19Listener(this)) ;

        // unlock a level once the level before it is beaten
        if (readLevelStatus(112).compareTo("false") == 0)
        {
        	// Worked case: once level 11 is beaten, the next onCreate finds level 12 still "false"
        	// for unlocked, unlocks it here and swaps its button to the unlocked image, although
        	// the cursor pass just left it at the layout default.
        	if (readLevelState(111).compareTo("true") == 0)
        	{
        		// Each check opens and closes up to three helpers in turn: one for the status, one
        		// for the earlier level and one for this write.
        		unlockLevel(112) ;
        		// Needed because the cursor pass above ran before this write and could not reflect
        		// it.
        		level12Button.setBackgroundDrawable(getResources().getDrawable(R.drawable.button_level_12_unlocked)) ;
        	}
        }

        // initialize level check
        if (readLevelStatus(113).compareTo("false") == 0)
        {
        	// Level 13 follows level 12 in the same way.
        	if (readLevelState(112).compareTo("true") == 0)
        	{
        		unlockLevel(113) ;
        		level13Button.setBackgroundDrawable(getResources().getDrawable(R.drawable.button_level_13_unlocked)) ;
        	}
        }
        
        // initialize level check
        if (readLevelStatus(114).compareTo("false") == 0)
        {
        	// Level 14 follows level 13 in the same way.
        	if (readLevelState(113).compareTo("true") == 0)
        	{
        		unlockLevel(114) ;
        		level14Button.setBackgroundDrawable(getResources().getDrawable(R.drawable.button_level_14_unlocked)) ;
        	}
        }
        
        // initialize level check
        if (readLevelStatus(115).compareTo("false") == 0)
        {
        	// Level 15 follows level 14 in the same way.
        	if (readLevelState(114).compareTo("true") == 0)
        	{
        		unlockLevel(115) ;
        		level15Button.setBackgroundDrawable(getResources().getDrawable(R.drawable.button_level_15_unlocked)) ;
        	}
        }
        
        // initialize level check
        if (readLevelStatus(116).compareTo("false") == 0)
        {
        	// Level 16 follows level 15 in the same way.
        	if (readLevelState(115).compareTo("true") == 0)
        	{
        		unlockLevel(116) ;
        		level16Button.setBackgroundDrawable(getResources().getDrawable(R.drawable.button_level_16_unlocked)) ;
        	}
        }
                
        // initialize level check
        if (readLevelStatus(119).compareTo("false") == 0)
        {
        	// Level 19 depends on level 18; this block and the five above it are the only unlock
        	// checks in this method, covering levels 12 to 16 and 19.
        	if (readLevelState(118).compareTo("true") == 0)
        	{
        		unlockLevel(119) ;
        		level19Button.setBackgroundDrawable(getResources().getDrawable(R.drawable.button_level_19_unlocked)) ;
        	}
        }
        
        // initialize bonus
    	bonusButton = (Button)findViewById(R.id.myBonus) ;
		// bonusRow places the bonus after the nineteen level rows; no unlock check runs for it
		// here, so it changes image only once its own row is flagged.
		levelCursor.moveToPosition(bonusRow) ;
		if (levelCursor.getString(2).compareTo("true") == 0)
		{
            bonusButton.setBackgroundDrawable(getResources().getDrawable(R.drawable.button_bonus_beat)) ;
		}
		else if (levelCursor.getString(1).compareTo("true") == 0)
		{
			bonusButton.setBackgroundDrawable(getResources().getDrawable(R.drawable.button_bonus)) ;
		}
        
        // The bonus has its own listener class, also given this activity.
        bonusButton.setOnClickListener(new World1Level99Listener(this)) ;
        
        // clean up!
		levelCursor.close() ;
    	saveDatabase.close() ;
    }
    
    /**
     * Inflates the sound and controls menu from R.layout.sound_menu; returning true lets the menu
     * show.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu)
    {
    	MenuInflater inflater = getMenuInflater() ;
    	inflater.inflate(R.layout.sound_menu, menu) ;
    	
    	return true ;
    }
    
    /**
     * Handled items return true so the event stops here; any other item falls through to the
     * Activity default.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item)
    {
    	boolean quickReturn ;
    	
    	switch (item.getItemId())
    	{
    		// The sound setting is written straight to the database as "true" or "false", each
    		// time through a short-lived helper that is closed at once.
    		case R.id.sound_on:
    	    	saveDatabase = new TraktorDatabaseHelper(this) ;
    			saveDatabase.setSoundOn("true") ;
    	    	saveDatabase.close() ;
    			quickReturn = true ;
    			break ;
    		case R.id.sound_off:
    	    	saveDatabase = new TraktorDatabaseHelper(this) ;
    			saveDatabase.setSoundOn("false") ;
    	    	saveDatabase.close() ;
    			quickReturn = true ;
    			break ;
    		// Opens mySetControls on top of this screen; when it finishes, this activity comes
    		// back through onRestart and onResume.
    		case R.id.controls:
    			Intent controlsIntent = new Intent(this, mySetControls.class) ;
    			startActivity(controlsIntent) ;
    			quickReturn = true ;
    			break ;
    		default:
    			quickReturn = super.onOptionsItemSelected(item) ;
    	}
    	
    	return quickReturn ;
    }
    
    /**
     * Adds nothing to the Activity default; every change this class makes is written to the
     * database when it happens.
     */
    @Override
    public void onPause()
    {
    	super.onPause() ;
    }
    
    /**
     * Runs when the screen returns after being stopped, such as on return from a level, so flags
     * changed elsewhere show on the buttons. It reuses the buttons from onCreate and repaints from
     * a new cursor, but it does not run the unlock checks from onCreate.
     */
    @Override
    public void onRestart()
    {
    	super.onRestart() ;
    	
        // initialize the variable cursor and load the levels
        Cursor levelCursor = loadLevels() ;
        
        // mark all beaten/unlocked levels, checking each row for:
    	// unlocked
    	// beat
		levelCursor.moveToPosition(0) ;
		// A flag that is not "true" leaves the current background unchanged, so a button is never
		// set back to the locked look here.
		if (levelCursor.getString(2).compareTo("true") == 0)
		{
            level01Button.setBackgroundDrawable(getResources().getDrawable(R.drawable.button_level_01_beat)) ;
		}
		else if (levelCursor.getString(1).compareTo("true") == 0)
		{
			level01Button.setBackgroundDrawable(getResources().getDrawable(R.drawable.button_level_01_unlocked)) ;
		}
		
		levelCursor.moveToPosition(1) ;
		if (levelCursor.getString(2).compareTo("true") == 0)
		{
            level02Button.setBackgroundDrawable(getResources().getDrawable(R.drawable.button_level_02_beat)) ;
		}
		else if (levelCursor.getString(1).compareTo("true") == 0)
		{
			level02Button.setBackgroundDrawable(getResources().getDrawable(R.drawable.button_level_02_unlocked)) ;
		}

		levelCursor.moveToPosition(2) ;
		if (levelCursor.getString(2).compareTo("true") == 0)
		{
            level03Button.setBackgroundDrawable(getResources().getDrawable(R.drawable.button_level_03_beat)) ;
		}
		else if (levelCursor.getString(1).compareTo("true") == 0)
		{
			level03Button.setBackgroundDrawable(getResources().getDrawable(R.drawable.button_level_03_unlocked)) ;
		}
		
		levelCursor.moveToPosition(3) ;
		if (levelCursor.getString(2).compareTo("true") == 0)
		{
            level04Button.setBackgroundDrawable(getResources().getDrawable(R.drawable.button_level_04_beat)) ;
		}
		else if (levelCursor.getString(1).compareTo("true") == 0)
		{
			level04Button.setBackgroundDrawable(getResources().getDrawable(R.drawable.button_level_04_unlocked)) ;
		}
		
		levelCursor.moveToPosition(4) ;
		if (levelCursor.getString(2).compareTo("true") == 0)
		{
            level05Button.setBackgroundDrawable(getResources().getDrawable(R.drawable.button_level_05_beat)) ;
		}
		else if (levelCursor.getString(1).compareTo("true") == 0)
		{
			level05Button.setBackgroundDrawable(getResources().getDrawable(R.drawable.button_level_05_unlocked)) ;
		}
		
		levelCursor.moveToPosition(5) ;
		if (levelCursor.getString(2).compareTo("true") == 0)
		{
            level06Button.setBackgroundDrawable(getResources().getDrawable(R.drawable.button_level_06_beat)) ;
		}
		else if (levelCursor.getString(1).compareTo("true") == 0)
		{
			level06Button.setBackgroundDrawable(getResources().getDrawable(R.drawable.button_level_06_unlocked)) ;
		}
		
		levelCursor.moveToPosition(6) ;
		if (levelCursor.getString(2).compareTo("true") == 0)
		{
            level07Button.setBackgroundDrawable(getResources().getDrawable(R.drawable.button_level_07_beat)) ;
		}
		else if (levelCursor.getString(1).compareTo("true") == 0)
		{
			level07Button.setBackgroundDrawable(getResources().getDrawable(R.drawable.button_level_07_unlocked)) ;
		}
		
		levelCursor.moveToPosition(7) ;
		if (levelCursor.getString(2).compareTo("true") == 0)
		{
            level08Button.setBackgroundDrawable(getResources().getDrawable(R.drawable.button_level_08_beat)) ;
		}
		else if (levelCursor.getString(1).compareTo("true") == 0)
		{
			level08Button.setBackgroundDrawable(getResources().getDrawable(R.drawable.button_level_08_unlocked)) ;
		}

		levelCursor.moveToPosition(8) ;
		if (levelCursor.getString(2).compareTo("true") == 0)
		{
            level09Button.setBackgroundDrawable(getResources().getDrawable(R.drawable.button_level_09_beat)) ;
		}
		else if (levelCursor.getString(1).compareTo("true") == 0)
		{
			level09Button.setBackgroundDrawable(getResources().getDrawable(R.drawable.button_level_09_unlocked)) ;
		}
		
		levelCursor.moveToPosition(9) ;
		if (levelCursor.getString(2).compareTo("true") == 0)
		{
            level10Button.setBackgroundDrawable(getResources().getDrawable(R.drawable.button_level_10_beat)) ;
		}
		else if (levelCursor.getString(1).compareTo("true") == 0)
		{
			level10Button.setBackgroundDrawable(getResources().getDrawable(R.drawable.button_level_10_unlocked)) ;
		}
		
		levelCursor.moveToPosition(10) ;
		if (levelCursor.getString(2).compareTo("true") == 0)
		{
            level11Button.setBackgroundDrawable(getResources().getDrawable(R.drawable.button_level_11_beat)) ;
		}
		else if (levelCursor.getString(1).compareTo("true") == 0)
		{
			level11Button.setBackgroundDrawable(getResources().getDrawable(R.drawable.button_level_11_unlocked)) ;
		}
		
		levelCursor.moveToPosition(11) ;
		if (levelCursor.getString(2).compareTo("true") == 0)
		{
            level12Button.setBackgroundDrawable(getResources().getDrawable(R.drawable.button_level_12_beat)) ;
		}
		else if (levelCursor.getString(1).compareTo("true") == 0)
		{
			level12Button.setBackgroundDrawable(getResources().getDrawable(R.drawable.button_level_12_unlocked)) ;
		}

		levelCursor.moveToPosition(12) ;
		if (levelCursor.getString(2).compareTo("true") == 0)
		{
            level13Button.setBackgroundDrawable(getResources().getDrawable(R.drawable.button_level_13_beat)) ;
		}
		else if (levelCursor.getString(1).compareTo("true") == 0)
		{
			level13Button.setBackgroundDrawable(getResources().getDrawable(R.drawable.button_level_13_unlocked)) ;
		}
		
		levelCursor.moveToPosition(13) ;
		if (levelCursor.getString(2).compareTo("true") == 0)
		{
            level14Button.setBackgroundDrawable(getResources().getDrawable(R.drawable.button_level_14_beat)) ;
		}
		else if (levelCursor.getString(1).compareTo("true") == 0)
		{
			level14Button.setBackgroundDrawable(getResources().getDrawable(R.drawable.button_level_14_unlocked)) ;
		}
		
		levelCursor.moveToPosition(14) ;
		if (levelCursor.getString(2).compareTo("true") == 0)
		{
            level15Button.setBackgroundDrawable(getResources().getDrawable(R.drawable.button_level_15_beat)) ;
		}
		else if (levelCursor.getString(1).compareTo("true") == 0)
		{
			level15Button.setBackgroundDrawable(getResources().getDrawable(R.drawable.button_level_15_unlocked)) ;
		}
		
		levelCursor.moveToPosition(15) ;
		if (levelCursor.getString(2).compareTo("true") == 0)
		{
            level16Button.setBackgroundDrawable(getResources().getDrawable(R.drawable.button_level_16_beat)) ;
		}
		else if (levelCursor.getString(1).compareTo("true") == 0)
		{
			level16Button.setBackgroundDrawable(getResources().getDrawable(R.drawable.button_level_16_unlocked)) ;
		}

		levelCursor.moveToPosition(16) ;
		if (levelCursor.getString(2).compareTo("true") == 0)
		{
            level17Button.setBackgroundDrawable(getResources().getDrawable(R.drawable.button_level_17_beat)) ;
		}
		else if (levelCursor.getString(1).compareTo("true") == 0)
		{
			level17Button.setBackgroundDrawable(getResources().getDrawable(R.drawable.button_level_17_unlocked)) ;
		}
		
		levelCursor.moveToPosition(17) ;
		if (levelCursor.getString(2).compareTo("true") == 0)
		{
            level18Button.setBackgroundDrawable(getResources().getDrawable(R.drawable.button_level_18_beat)) ;
		}
		else if (levelCursor.getString(1).compareTo("true") == 0)
		{
			level18Button.setBackgroundDrawable(getResources().getDrawable(R.drawable.button_level_18_unlocked)) ;
		}
		
		levelCursor.moveToPosition(18) ;
		if (levelCursor.getString(2).compareTo("true") == 0)
		{
            level19Button.setBackgroundDrawable(getResources().getDrawable(R.drawable.button_level_19_beat)) ;
		}
		else if (levelCursor.getString(1).compareTo("true") == 0)
		{
			level19Button.setBackgroundDrawable(getResources().getDrawable(R.drawable.button_level_19_unlocked)) ;
		}

		// The bonus is read through bonusRow, the same row as in onCreate.
		levelCursor.moveToPosition(bonusRow) ;
		if (levelCursor.getString(2).compareTo("true") == 0)
		{
            bonusButton.setBackgroundDrawable(getResources().getDrawable(R.drawable.button_bonus_beat)) ;
		}
		else if (levelCursor.getString(1).compareTo("true") == 0)
		{
			bonusButton.setBackgroundDrawable(getResources().getDrawable(R.drawable.button_bonus)) ;
		}
		
		// The cursor is closed before the helper it reads through.
		levelCursor.close() ;
    	// Here saveDatabase still holds the helper that loadLevels opened, since nothing reassigns
    	// it between that call and this close.
    	saveDatabase.close() ;
    }
    
    /**
     * Also runs right after onCreate and after onRestart, so a stored "end" closes this screen as
     * soon as it comes to the front.
     */
    @Override
    public void onResume()
    {
    	super.onResume() ;
    	
    	// compareTo is called on the result, so the stored navigation value must not be null.
    	if (readState().compareTo("end") == 0)
    	{
    		// Writes the string "null", not a null reference, so later readState comparisons still
    		// get a string and this "end" is acted on only once.
    		writeState("null") ;
    		// Ends this activity only after the state has been cleared.
    		this.finish() ;
    	}
    }
    
    /**
     * Adds nothing to the Activity default.
     */
    @Override
    public void onStart()
    {
    	super.onStart() ;
    }
    
    /**
     * Adds nothing to the Activity default.
     */
    @Override
    public void onStop()
    {
    	super.onStop() ;
    }
}
