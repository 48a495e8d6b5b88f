// Stand-in for the maker's wordbook SDK (com.tataera.*, not to be had): words with a scene in
// SQLite.
package com.tataera.rwordbook;

import android.content.Context;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;
import java.util.List;

public class WordBookSQLDataMan extends SQLiteOpenHelper {
	private static WordBookSQLDataMan dbDataManager;

	private WordBookSQLDataMan(Context context) {
		super(context, "wordbook.db", null, 1);
	}

	public static void init(Context context) {
		dbDataManager = new WordBookSQLDataMan(context);
	}

	public static WordBookSQLDataMan getDbDataManager() {
		return dbDataManager;
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		db.execSQL("create table word (word text, scene integer)");
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
	}

	public int listWordSize() {
		return (int) DatabaseUtils.queryNumEntries(getReadableDatabase(), "word");
	}

	public int listSceneWordSize(int scene) {
		return (int) DatabaseUtils.queryNumEntries(getReadableDatabase(), "word", "scene = ?", new String[] {String.valueOf(scene)});
	}

	public List<String> listWords() {
		List<String> words = new ArrayList<String>();
		try (Cursor cursor = getReadableDatabase().query("word", new String[] {"word"}, null, null, null, null, null)) {
			while (cursor.moveToNext()) {
				words.add(cursor.getString(0));
			}
		}
		return words;
	}
}
