/*
 * Checks the game's SQLite helper in three situations: a fresh install, reads after writes, and an
 * upgrade from a version 5 database built by hand. Each test creates its own helper on the
 * application context. The two static helpers query tables with raw SQL, so the checks do not go
 * through the helper's own getters. Level flags are stored as the text 'true' or 'false', which is
 * why the queries compare against quoted strings.
 */
package com.altara.traktordigger;

import static org.junit.Assert.assertEquals;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class TraktorDatabaseHelperTest {

	private final Context context = RuntimeEnvironment.getApplication();

	/**
	 * Returns the levelNum of every row whose levelUnlocked is the text 'true', in ascending order
	 * and separated by spaces. For example, rows 101 and 199 give "101 199". When no row matches,
	 * the result is an empty string.
	 */
	private static String unlocked(SQLiteDatabase db, String table) {
		StringBuilder out = new StringBuilder();
		Cursor c = db.rawQuery("SELECT levelNum FROM " + table + " WHERE levelUnlocked='true' ORDER BY levelNum", null);
		while (c.moveToNext()) {
			out.append(c.getInt(0)).append(' ');
		}
		c.close();
		return out.toString().trim();
	}

	private static long count(SQLiteDatabase db, String table) {
		return DatabaseUtils.queryNumEntries(db, table);
	}

	@Test
	public void firstInstallSeedsEveryTable() {
		TraktorDatabaseHelper helper = new TraktorDatabaseHelper(context);
		SQLiteDatabase db = helper.getReadableDatabase();
		// Twenty rows, a minimum of 101 and a highest level of 119 below 199 are consistent with
		// levels 101 to 119 plus a row at 199. Only 101 and 199 start unlocked.
		assertEquals(20, count(db, "world1"));
		assertEquals(101, DatabaseUtils.longForQuery(db, "SELECT MIN(levelNum) FROM world1", null));
		assertEquals(119, DatabaseUtils.longForQuery(db, "SELECT MAX(levelNum) FROM world1 WHERE levelNum < 199", null));
		assertEquals("101 199", unlocked(db, "world1"));
		assertEquals(18, count(db, "world2"));
		assertEquals(218, DatabaseUtils.longForQuery(db, "SELECT MAX(levelNum) FROM world2", null));
		assertEquals("201", unlocked(db, "world2"));
		// Every seeded world1 row must start not beaten and with a levelTime of 600.
		assertEquals(0, DatabaseUtils.longForQuery(db, "SELECT COUNT(*) FROM world1 WHERE levelBeat<>'false' OR levelTime<>600", null));
		// Controls must hold exactly one row, and its columns 1 to 4 must all start at 0.
		Cursor controls = helper.queryControls();
		controls.moveToFirst();
		assertEquals(1, controls.getCount());
		for (int i = 1; i <= 4; i++) {
			assertEquals(0f, controls.getFloat(i), 0f);
		}
		controls.close();
		assertEquals("level1", helper.getNavTo());
		assertEquals("true", helper.getSoundOn());
		assertEquals("false", helper.getIsW());
	}

	@Test
	public void settersAreReadBack() {
		TraktorDatabaseHelper helper = new TraktorDatabaseHelper(context);
		// setNavTo returns 1 here. Further down, updateLevelTime returns 0 for world1 level 150,
		// which has no row.
		assertEquals(1, helper.setNavTo("world2Level05"));
		assertEquals("world2Level05", helper.getNavTo());
		helper.setSoundOn("false");
		assertEquals("false", helper.getSoundOn());
		helper.updateLevelUnlocked("world1", 102, "true");
		helper.updateLevelBeat("world1", 101, "true");
		helper.updateLevelTime("world1", 101, 42);
		assertEquals("true", helper.getLevelUnlocked("world1", 102));
		assertEquals("true", helper.getLevelBeat("world1", 101));
		// Writes to world1 must leave world2 alone, so level 201 stays unbeaten.
		assertEquals("false", helper.getLevelBeat("world2", 201));
		assertEquals(42, helper.getLevelTime("world1", 101));
		assertEquals(0, helper.updateLevelTime("world1", 150, 42));
		helper.updateControls(10f, 20f, 30f, 40f);
		Cursor controls = helper.queryControls();
		controls.moveToFirst();
		// ControlsY2 holds the fourth value passed to updateControls, which is 40.
		assertEquals(40f, controls.getFloat(controls.getColumnIndex("ControlsY2")), 0f);
		controls.close();
		Cursor levels = helper.queryLevelTable("world2");
		assertEquals(18, levels.getCount());
		levels.close();
	}

	@Test
	public void upgradeFromVersion5AddsLaterRowsAndTablesOnce() {
		// Creates traktorDB under the file name the helper opens. Because the file already records
		// schema version 5, opening the helper runs its upgrade path rather than a fresh create.
		SQLiteDatabase old = SQLiteDatabase.openOrCreateDatabase(context.getDatabasePath("traktorDB"), null);
		old.execSQL("CREATE TABLE Navigation (navID INTEGER PRIMARY KEY , navTo TEXT )");
		old.execSQL("CREATE TABLE Versioning (verID INTEGER PRIMARY KEY , verDisplayed TEXT )");
		old.execSQL("CREATE TABLE Sound (soundID INTEGER PRIMARY KEY , soundOn TEXT )");
		// verDisplayed starts as 'true' so that the final assertion can show the upgrade set it to
		// 'false'.
		old.execSQL("INSERT INTO Versioning VALUES (1, 'true')");
		old.execSQL("CREATE TABLE world1 (levelNum INTEGER PRIMARY KEY , levelUnlocked TEXT, levelBeat TEXT, levelTime INTEGER NOT NULL)");
		old.execSQL("CREATE TABLE world2 (levelNum INTEGER PRIMARY KEY , levelUnlocked TEXT, levelBeat TEXT, levelTime INTEGER NOT NULL)");
		ContentValues cv = new ContentValues();
		// world1 gets levels 101 to 111: 101 to 103 are unlocked, 101 and 102 are beaten, and 101
		// has a time of 35. world2 gets levels 201 to 216, all locked and unbeaten.
		for (int level = 101; level <= 111; level++) {
			cv.put("levelNum", level);
			cv.put("levelUnlocked", level <= 103 ? "true" : "false");
			cv.put("levelBeat", level <= 102 ? "true" : "false");
			cv.put("levelTime", level == 101 ? 35 : 600);
			old.insert("world1", null, cv);
		}
		for (int level = 201; level <= 216; level++) {
			cv.put("levelNum", level);
			cv.put("levelUnlocked", "false");
			cv.put("levelBeat", "false");
			cv.put("levelTime", 600);
			old.insert("world2", null, cv);
		}
		// The version is stored and the connection closed before the helper opens the same file.
		old.setVersion(5);
		old.close();

		SQLiteDatabase db = new TraktorDatabaseHelper(context).getReadableDatabase();
		// After the upgrade, world1 grows from 11 to 19 rows and world2 from 16 to 18. The
		// unlocked set and level 101's time of 35 survive, so progress is kept. Controls and W
		// hold exactly one row each.
		assertEquals(299, db.getVersion());
		assertEquals(19, count(db, "world1"));
		assertEquals(18, count(db, "world2"));
		assertEquals("101 102 103", unlocked(db, "world1"));
		assertEquals("201", unlocked(db, "world2"));
		assertEquals(35, DatabaseUtils.longForQuery(db, "SELECT levelTime FROM world1 WHERE levelNum=101", null));
		assertEquals(1, count(db, "Controls"));
		assertEquals(1, count(db, "W"));
		assertEquals("false", DatabaseUtils.stringForQuery(db, "SELECT verDisplayed FROM Versioning", null));
	}
}
