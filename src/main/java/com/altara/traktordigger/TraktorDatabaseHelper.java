/*
 * Keeps the game's saved settings and level progress in a SQLite database opened through
 * SQLiteOpenHelper. onCreate builds single-row tables for the navigation target, the
 * version-displayed flag, the free flag, sound, control coordinates and table W. It also builds
 * world1 and world2, with one row per level holding unlock and beat flags as "true" or "false"
 * text and an integer time. onUpgrade brings an older stored database forward by running the same
 * create and insert helpers, chosen by the old version number. The public getters and setters each
 * open the database themselves; they address single-row tables by key 1 and level tables by
 * levelNum.
 */
package com.altara.traktordigger;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class TraktorDatabaseHelper extends SQLiteOpenHelper {

    public TraktorDatabaseHelper(Context context) {
        // The version 299 is compared with the one stored on the device: a fresh install triggers
        // onCreate, and a lower stored number triggers onUpgrade with that number as oldVersion.
        super(context, "traktorDB", null, 299);
    }

    //Load play state and sound on/off parameters into database.
    @Override
    public void onCreate(SQLiteDatabase db) {
        // Each of these settings tables holds one row with id 1, and the getters and setters below
        // address only that row, so it must exist before any of them is called.
        db.execSQL("CREATE TABLE IF NOT EXISTS Navigation (navID INTEGER PRIMARY KEY , navTo TEXT )");
        db.execSQL("CREATE TABLE IF NOT EXISTS Versioning (verID INTEGER PRIMARY KEY , verDisplayed TEXT )");
        db.execSQL("CREATE TABLE IF NOT EXISTS Free (freeID INTEGER PRIMARY KEY , isFree TEXT )");
        db.execSQL("CREATE TABLE IF NOT EXISTS Sound (soundID INTEGER PRIMARY KEY , soundOn TEXT )");
        ContentValues cv = new ContentValues();
        cv.put("navID", 1);
        cv.put("navTo", "level1");
        db.insert("Navigation", null, cv);
        cv = new ContentValues();
        cv.put("verID", 1);
        // Booleans are stored as the text "true" or "false" throughout, so readers compare strings
        // rather than numbers.
        cv.put("verDisplayed", "false");
        db.insert("Versioning", null, cv);
        cv = new ContentValues();
        cv.put("freeID", 1);
        cv.put("isFree", "true");
        db.insert("Free", null, cv);
        cv = new ContentValues();
        cv.put("soundID", 1);
        cv.put("soundOn", "true");
        db.insert("Sound", null, cv);
        //Create Table for Map Controls.
        createControlsTable(db);
        //Create the World1 level table and its levels.
        createWorld1Table(db);
        // The table helpers must run before these inserts, because insertLevel112 to
        // insertLevel119 add rows to world1 and the world2 helpers add rows to world2; an insert
        // into a table that does not exist yet returns -1 and adds nothing.
        insertLevel112(db);
        insertLevel113(db);
        insertLevel114(db);
        insertLevel115(db);
        insertLevels116To118(db);
        insertLevel119(db);
        createWorld2Table(db);
        insertWorld2Level217(db);
        insertWorld2Level218(db);
        unlockWorld2Level201(db);
        createWorldFlagTable(db);

    }

    /**
     * Adds level 112 locked and unbeaten with time 600; onCreate and onUpgrade share it, so fresh
     * and upgraded installs get the same row. If 112 already exists, the primary-key conflict
     * makes insert return -1, and the existing row keeps its progress.
     */
    private void insertLevel112(SQLiteDatabase db) {
        ContentValues cv = new ContentValues();
        cv.put("levelNum", 112);
        cv.put("levelUnlocked", "false");
        cv.put("levelBeat", "false");
        cv.put("levelTime", 600);
        db.insert("world1", null, cv);
    }

    /**
     * Same row shape as insertLevel112, for level 113; onUpgrade calls it when the old version is
     * 6 or lower.
     */
    private void insertLevel113(SQLiteDatabase db) {
        ContentValues cv = new ContentValues();
        cv.put("levelNum", 113);
        cv.put("levelUnlocked", "false");
        cv.put("levelBeat", "false");
        cv.put("levelTime", 600);
        db.insert("world1", null, cv);
    }

    /**
     * Level 114 row; onUpgrade adds it for old versions up to 9.
     */
    private void insertLevel114(SQLiteDatabase db) {
        ContentValues cv = new ContentValues();
        cv.put("levelNum", 114);
        cv.put("levelUnlocked", "false");
        cv.put("levelBeat", "false");
        cv.put("levelTime", 600);
        db.insert("world1", null, cv);
    }

    /**
     * Level 115 row; onUpgrade adds it for old versions up to 10.
     */
    private void insertLevel115(SQLiteDatabase db) {
        ContentValues cv = new ContentValues();
        cv.put("levelNum", 115);
        cv.put("levelUnlocked", "false");
        cv.put("levelBeat", "false");
        cv.put("levelTime", 600);
        db.insert("world1", null, cv);
    }

    /**
     * One ContentValues is reused here, and each put replaces the previous value for its key, so
     * all four keys are set again before every insert. A key left out would carry the previous
     * level's value into the next row.
     */
    private void insertLevels116To118(SQLiteDatabase db) {
        ContentValues cv = new ContentValues();
        cv.put("levelNum", 116);
        cv.put("levelUnlocked", "false");
        cv.put("levelBeat", "false");
        cv.put("levelTime", 600);
        db.insert("world1", null, cv);
        // cv now holds 117 in place of 116, and the other three values are rewritten unchanged.
        cv.put("levelNum", 117);
        cv.put("levelUnlocked", "false");
        cv.put("levelBeat", "false");
        cv.put("levelTime", 600);
        db.insert("world1", null, cv);
        cv.put("levelNum", 118);
        cv.put("levelUnlocked", "false");
        cv.put("levelBeat", "false");
        cv.put("levelTime", 600);
        db.insert("world1", null, cv);
    }

    /**
     * Level 119 row; onUpgrade adds it for old versions up to 12.
     */
    private void insertLevel119(SQLiteDatabase db) {
        ContentValues cv = new ContentValues();
        cv.put("levelNum", 119);
        cv.put("levelUnlocked", "false");
        cv.put("levelBeat", "false");
        cv.put("levelTime", 600);
        db.insert("world1", null, cv);
    }

    /**
     * Level 217 goes into world2, not world1; onUpgrade adds it for old versions up to 6.
     */
    private void insertWorld2Level217(SQLiteDatabase db) {
        ContentValues cv = new ContentValues();
        cv.put("levelNum", 217);
        cv.put("levelUnlocked", "false");
        cv.put("levelBeat", "false");
        cv.put("levelTime", 600);
        db.insert("world2", null, cv);
    }

    /**
     * Level 218 goes into world2; onUpgrade adds it for old versions up to 10.
     */
    private void insertWorld2Level218(SQLiteDatabase db) {
        ContentValues cv = new ContentValues();
        cv.put("levelNum", 218);
        cv.put("levelUnlocked", "false");
        cv.put("levelBeat", "false");
        cv.put("levelTime", 600);
        db.insert("world2", null, cv);
    }

    /**
     * Sets level 201 to unlocked with update rather than insert, so an existing row keeps its beat
     * flag and time; if there is no row 201, nothing changes.
     */
    private void unlockWorld2Level201(SQLiteDatabase db) {
        ContentValues cv = new ContentValues();
        cv.put("levelUnlocked", "true");
        db.update("world2", cv, "levelNum=?", new String[]{String.valueOf(201)});
    }

    /**
     * levelTime is NOT NULL, so an insert that omits it is rejected, and levelNum as INTEGER
     * PRIMARY KEY keeps each level number unique within the table.
     */
    private void createWorld1Table(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE IF NOT EXISTS world1 (levelNum INTEGER PRIMARY KEY , levelUnlocked TEXT, levelBeat TEXT, levelTime INTEGER NOT NULL)");
        ContentValues cv = new ContentValues();
        // Levels 101 and 199 start unlocked and 102 to 111 start locked; the same cv is reused, so
        // each block rewrites all four keys.
        cv.put("levelNum", 101);
        cv.put("levelUnlocked", "true");
        cv.put("levelBeat", "false");
        cv.put("levelTime", 600);
        db.insert("world1", null, cv);
        cv.put("levelNum", 102);
        cv.put("levelUnlocked", "false");
        cv.put("levelBeat", "false");
        cv.put("levelTime", 600);
        db.insert("world1", null, cv);
        cv.put("levelNum", 103);
        cv.put("levelUnlocked", "false");
        cv.put("levelBeat", "false");
        cv.put("levelTime", 600);
        db.insert("world1", null, cv);
        cv.put("levelNum", 104);
        cv.put("levelUnlocked", "false");
        cv.put("levelBeat", "false");
        cv.put("levelTime", 600);
        db.insert("world1", null, cv);
        cv.put("levelNum", 105);
        cv.put("levelUnlocked", "false");
        cv.put("levelBeat", "false");
        cv.put("levelTime", 600);
        db.insert("world1", null, cv);
        cv.put("levelNum", 106);
        cv.put("levelUnlocked", "false");
        cv.put("levelBeat", "false");
        cv.put("levelTime", 600);
        db.insert("world1", null, cv);
        cv.put("levelNum", 107);
        cv.put("levelUnlocked", "false");
        cv.put("levelBeat", "false");
        cv.put("levelTime", 600);
        db.insert("world1", null, cv);
        cv.put("levelNum", 108);
        cv.put("levelUnlocked", "false");
        cv.put("levelBeat", "false");
        cv.put("levelTime", 600);
        db.insert("world1", null, cv);
        cv.put("levelNum", 109);
        cv.put("levelUnlocked", "false");
        cv.put("levelBeat", "false");
        cv.put("levelTime", 600);
        db.insert("world1", null, cv);
        cv.put("levelNum", 110);
        cv.put("levelUnlocked", "false");
        cv.put("levelBeat", "false");
        cv.put("levelTime", 600);
        db.insert("world1", null, cv);
        cv.put("levelNum", 111);
        cv.put("levelUnlocked", "false");
        cv.put("levelBeat", "false");
        cv.put("levelTime", 600);
        db.insert("world1", null, cv);
        // Row 199 sets levelUnlocked back to "true" explicitly; without that put it would copy
        // "false" from row 111.
        cv.put("levelNum", 199);
        cv.put("levelUnlocked", "true");
        cv.put("levelBeat", "false");
        cv.put("levelTime", 600);
        db.insert("world1", null, cv);
    }

    /**
     * Builds world2 with levels 201 to 216, of which only 201 starts unlocked; 217 and 218 come
     * from their own helpers, which onUpgrade also uses.
     */
    private void createWorld2Table(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE IF NOT EXISTS world2 (levelNum INTEGER PRIMARY KEY , levelUnlocked TEXT, levelBeat TEXT, levelTime INTEGER NOT NULL)");
        ContentValues cv = new ContentValues();
        cv.put("levelNum", 201);
        cv.put("levelUnlocked", "true");
        cv.put("levelBeat", "false");
        cv.put("levelTime", 600);
        db.insert("world2", null, cv);
        // This put must stay: without it, 202 would inherit "true" left in cv from row 201.
        cv.put("levelNum", 202);
        cv.put("levelUnlocked", "false");
        cv.put("levelBeat", "false");
        cv.put("levelTime", 600);
        db.insert("world2", null, cv);
        cv.put("levelNum", 203);
        cv.put("levelUnlocked", "false");
        cv.put("levelBeat", "false");
        cv.put("levelTime", 600);
        db.insert("world2", null, cv);
        cv.put("levelNum", 204);
        cv.put("levelUnlocked", "false");
        cv.put("levelBeat", "false");
        cv.put("levelTime", 600);
        db.insert("world2", null, cv);
        cv.put("levelNum", 205);
        cv.put("levelUnlocked", "false");
        cv.put("levelBeat", "false");
        cv.put("levelTime", 600);
        db.insert("world2", null, cv);
        cv.put("levelNum", 206);
        cv.put("levelUnlocked", "false");
        cv.put("levelBeat", "false");
        cv.put("levelTime", 600);
        db.insert("world2", null, cv);
        cv.put("levelNum", 207);
        cv.put("levelUnlocked", "false");
        cv.put("levelBeat", "false");
        cv.put("levelTime", 600);
        db.insert("world2", null, cv);
        cv.put("levelNum", 208);
        cv.put("levelUnlocked", "false");
        cv.put("levelBeat", "false");
        cv.put("levelTime", 600);
        db.insert("world2", null, cv);
        cv.put("levelNum", 209);
        cv.put("levelUnlocked", "false");
        cv.put("levelBeat", "false");
        cv.put("levelTime", 600);
        db.insert("world2", null, cv);
        cv.put("levelNum", 210);
        cv.put("levelUnlocked", "false");
        cv.put("levelBeat", "false");
        cv.put("levelTime", 600);
        db.insert("world2", null, cv);
        cv.put("levelNum", 211);
        cv.put("levelUnlocked", "false");
        cv.put("levelBeat", "false");
        cv.put("levelTime", 600);
        db.insert("world2", null, cv);
        cv.put("levelNum", 212);
        cv.put("levelUnlocked", "false");
        cv.put("levelBeat", "false");
        cv.put("levelTime", 600);
        db.insert("world2", null, cv);
        cv.put("levelNum", 213);
        cv.put("levelUnlocked", "false");
        cv.put("levelBeat", "false");
        cv.put("levelTime", 600);
        db.insert("world2", null, cv);
        cv.put("levelNum", 214);
        cv.put("levelUnlocked", "false");
        cv.put("levelBeat", "false");
        cv.put("levelTime", 600);
        db.insert("world2", null, cv);
        cv.put("levelNum", 215);
        cv.put("levelUnlocked", "false");
        cv.put("levelBeat", "false");
        cv.put("levelTime", 600);
        db.insert("world2", null, cv);
        cv.put("levelNum", 216);
        cv.put("levelUnlocked", "false");
        cv.put("levelBeat", "false");
        cv.put("levelTime", 600);
        db.insert("world2", null, cv);
    }

    /**
     * Seeds the single row ControlsID 1 with all four coordinates at 0; updateControls overwrites
     * this row and queryControls returns it. IF NOT EXISTS lets onUpgrade call this even when the
     * table is already there.
     */
    private void createControlsTable(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE IF NOT EXISTS Controls (ControlsID INTEGER PRIMARY KEY , ControlsX1 REAL, ControlsY1 REAL, ControlsX2 REAL, ControlsY2 REAL )");
        ContentValues cv = new ContentValues();
        cv.put("ControlsID", 1);
        cv.put("ControlsX1", 0);
        cv.put("ControlsY1", 0);
        cv.put("ControlsX2", 0);
        cv.put("ControlsY2", 0);
        db.insert("Controls", null, cv);
    }

    /**
     * Creates table W with one row, wID 1 and isW "false". For old version 12 or lower, onUpgrade
     * calls this three times. After the first call, IF NOT EXISTS skips the CREATE, and the insert
     * hits the existing key, returns -1 and leaves isW unchanged.
     */
    private void createWorldFlagTable(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE IF NOT EXISTS W (wID INTEGER PRIMARY KEY , isW TEXT )");
        ContentValues cv = new ContentValues();
        cv.put("wID", 1);
        cv.put("isW", "false");
        db.insert("W", null, cv);
    }

    /**
     * Called only from onUpgrade; it sets verDisplayed back to "false" in Versioning row 1.
     */
    private void resetVersionDisplayed(SQLiteDatabase db) {
        ContentValues cv = new ContentValues();
        cv.put("verDisplayed", "false");
        db.update("Versioning", cv, "verID=?", new String[]{String.valueOf(1)});
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // This reset runs on every upgrade, before the version checks and regardless of their
        // outcome.
        resetVersionDisplayed(db);
        // The checks are cumulative, not else-if: each block runs when the old version is at or
        // below its bound. For oldVersion 10, the blocks for 10, 11, 12, 15 and 16 run. They add
        // 115 and 218, 116 to 118 and the controls table, then 119, unlock 201, and create W. For
        // 17 or more, only the reset runs.
        if (oldVersion <= 5) {
            insertLevel112(db);
        }
        if (oldVersion <= 6) {
            insertLevel113(db);
            insertWorld2Level217(db);
        }
        if (oldVersion <= 9) {
            insertLevel114(db);
        }
        if (oldVersion <= 10) {
            insertLevel115(db);
            insertWorld2Level218(db);
        }
        if (oldVersion <= 11) {
            insertLevels116To118(db);
            createControlsTable(db);
        }
        if (oldVersion <= 12) {
            insertLevel119(db);
            createWorldFlagTable(db);
        }
        if (oldVersion <= 15) {
            unlockWorld2Level201(db);
            createWorldFlagTable(db);
        }
        if (oldVersion <= 16) {
            createWorldFlagTable(db);
        }
    }

    /**
     * Overwrites the four coordinates of controls row 1 as REAL values and returns the number of
     * rows changed, which is 1 while that row exists and 0 otherwise.
     */
    public int updateControls(float controlsX1, float controlsY1, float controlsX2, float controlsY2) {
        SQLiteDatabase db = getWritableDatabase();
        ContentValues cv = new ContentValues();
        cv.put("ControlsX1", controlsX1);
        cv.put("ControlsY1", controlsY1);
        cv.put("ControlsX2", controlsX2);
        cv.put("ControlsY2", controlsY2);
        return db.update("Controls", cv, "ControlsID=?", new String[]{String.valueOf(1)});
    }

    /**
     * Replaces the navigation target text in row 1, which getNavTo reads back, and returns the
     * changed-row count.
     */
    public int setNavTo(String navStr) {
        SQLiteDatabase db = getWritableDatabase();

        ContentValues cv = new ContentValues();
        cv.put("navTo", navStr);

        return db.update("Navigation", cv, "navID=?", new String[]{String.valueOf(1)});
    }

    /**
     * levelTable is the table name itself, world1 or world2 in the shown code, and levelNum
     * selects the row; the return value is 0 when no row has that number.
     */
    public int updateLevelTime(String levelTable, int levelNum, int levelTime) {
        SQLiteDatabase db = getWritableDatabase();
        ContentValues cv = new ContentValues();
        cv.put("levelTime", levelTime);
        return db.update(levelTable, cv, "levelNum=?", new String[]{String.valueOf(levelNum)});

    }

    /**
     * Stores lvlUnlockStatus as given, with no check, so callers must pass "true" or "false" to
     * match the seeded rows.
     */
    public int updateLevelUnlocked(String levelTable, int levelNum, String lvlUnlockStatus) {
        SQLiteDatabase db = getWritableDatabase();

        ContentValues cv = new ContentValues();
        cv.put("levelUnlocked", lvlUnlockStatus);

        return db.update(levelTable, cv, "levelNum=?", new String[]{String.valueOf(levelNum)});
    }

    /**
     * Reads the isFree text from row 1. The result of moveToFirst is not checked, so the row
     * seeded by onCreate must exist or getString throws. The database is closed before returning,
     * and the next get...Database call reopens it.
     */
    public String getIsFree() {
        SQLiteDatabase db = getReadableDatabase();
        String[] freeWhereArgs = new String[1];
        freeWhereArgs[0] = String.valueOf(1);
        Cursor cursor = db.rawQuery("SELECT isFree FROM Free WHERE freeID=?", freeWhereArgs);
        cursor.moveToFirst();
        String isFree = cursor.getString(cursor.getColumnIndex("isFree"));
        cursor.close();
        db.close();
        return isFree;
    }

    /**
     * levelTable is joined into the SQL text, while levelNum is bound as an argument; the level
     * row must exist, because the cursor is read without checking.
     */
    public String getLevelUnlocked(String levelTable, int levelNum) {
        String levelUnlocked;
        SQLiteDatabase db = getReadableDatabase();

        String[] sqlWhereArgs = new String[1];
        sqlWhereArgs[0] = String.valueOf(levelNum);

        Cursor cursor = db.rawQuery("SELECT levelUnlocked FROM " + levelTable + " WHERE levelNum=?", sqlWhereArgs);
        cursor.moveToFirst();
        levelUnlocked = cursor.getString(cursor.getColumnIndex("levelUnlocked"));
        cursor.close();
        db.close();

        return levelUnlocked;
    }

    /**
     * Same pattern as updateLevelUnlocked, writing the levelBeat text instead.
     */
    public int updateLevelBeat(String levelTable, int levelNum, String lvlBeat) {
        SQLiteDatabase db = getWritableDatabase();

        ContentValues cv = new ContentValues();
        cv.put("levelBeat", lvlBeat);

        return db.update(levelTable, cv, "levelNum=?", new String[]{String.valueOf(levelNum)});
    }

    /**
     * Returns an open cursor over every row and column of levelTable and leaves the database open;
     * the caller owns the cursor and must close it.
     */
    public Cursor queryLevelTable(String levelTable) {

        SQLiteDatabase db = getReadableDatabase();
        return db.rawQuery("SELECT * FROM " + levelTable, null);
    }

    /**
     * Reads isW from row 1 of W, which createWorldFlagTable seeds with "false".
     */
    public String getIsW() {
        SQLiteDatabase db = getReadableDatabase();
        String[] W2WhereArgs = new String[1];
        W2WhereArgs[0] = String.valueOf(1);
        Cursor cursor = db.rawQuery("SELECT isW FROM W WHERE wID=?",
                new String[]{String.valueOf(1)});
        cursor.moveToFirst();
        String isW = cursor.getString(cursor.getColumnIndex("isW"));
        cursor.close();
        db.close();
        return isW;
    }

    /**
     * Mirrors getLevelUnlocked but returns the levelBeat text.
     */
    public String getLevelBeat(String levelTable, int levelNum) {
        String levelBeat;
        SQLiteDatabase db = getReadableDatabase();

        String[] sqlWhereArgs = new String[1];
        sqlWhereArgs[0] = String.valueOf(levelNum);

        Cursor cursor = db.rawQuery("SELECT levelBeat FROM " + levelTable + " WHERE levelNum=?", sqlWhereArgs);
        cursor.moveToFirst();
        levelBeat = cursor.getString(cursor.getColumnIndex("levelBeat"));
        cursor.close();
        db.close();

        return levelBeat;
    }

    /**
     * Stores the sound setting text in row 1, which onCreate seeds as "true" and getSoundOn reads
     * back.
     */
    public int setSoundOn(String soundStr) {
        SQLiteDatabase db = getWritableDatabase();

        ContentValues cv = new ContentValues();
        cv.put("soundOn", soundStr);

        return db.update("Sound", cv, "soundID=?", new String[]{String.valueOf(1)});
    }

    /**
     * Reads levelTime as an int; rows are seeded with 600 until updateLevelTime replaces the
     * value.
     */
    public int getLevelTime(String levelTable, int levelNum) {
        int levelTimeVal;
        SQLiteDatabase db = getReadableDatabase();

        String[] sqlWhereArgs = new String[1];
        sqlWhereArgs[0] = String.valueOf(levelNum);

        Cursor cursor = db.rawQuery("SELECT levelTime FROM " + levelTable + " WHERE levelNum=?", sqlWhereArgs);
        cursor.moveToFirst();
        levelTimeVal = cursor.getInt(cursor.getColumnIndex("levelTime"));
        cursor.close();
        db.close();

        return levelTimeVal;
    }

    /**
     * Returns "level1" until setNavTo stores another target.
     */
    public String getNavTo() {
        SQLiteDatabase db = getReadableDatabase();
        Cursor cursor = db.rawQuery("SELECT navTo FROM Navigation WHERE navID=?", new String[]{String.valueOf(1)});
        cursor.moveToFirst();
        String navTo = cursor.getString(cursor
                .getColumnIndex("navTo"));
        cursor.close();
        db.close();
        return navTo;
    }

    public String getSoundOn() {
        SQLiteDatabase db = getReadableDatabase();
        String[] soundWhereArgs = new String[1];
        soundWhereArgs[0] = String.valueOf(1);
        Cursor cursor = db.rawQuery("SELECT soundOn FROM Sound WHERE soundID=?",
                new String[]{String.valueOf(1)});
        cursor.moveToFirst();
        String soundOn = cursor.getString(cursor.getColumnIndex("soundOn"));
        cursor.close();
        db.close();
        return soundOn;
    }

    /**
     * Returns an open cursor over the Controls table, which holds one row after onCreate; the
     * caller must close it.
     */
    public Cursor queryControls() {

        SQLiteDatabase db = getReadableDatabase();
        return db.rawQuery("SELECT * FROM Controls", null);
    }
}
