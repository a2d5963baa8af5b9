package com.welvodor.guidetobuddhism;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * The database is shipped in assets as DB_NAME. createDataBase copies it once to the app's
 * database path; openDataBase and getReadableDatabase then read that copy.
 */
public class DataBaseHelper extends SQLiteOpenHelper {
	private static final String DB_NAME = "guidetobuddhism.db";
	private final Context myContext;

	public DataBaseHelper(Context context) {
		super(context, DB_NAME, null, 1);
		myContext = context;
	}

	/**
	 * Copies the asset when no copy is there yet; an existing copy is kept as it is. A copy that
	 * fails is removed, so the next call copies again.
	 */
	public void createDataBase() throws IOException {
		File dbFile = myContext.getDatabasePath(DB_NAME);
		if (dbFile.exists()) {
			return;
		}
		dbFile.getParentFile().mkdirs();
		InputStream is = myContext.getAssets().open(DB_NAME);
		OutputStream os = new FileOutputStream(dbFile);
		try {
			Utils.CopyStream(is, os);
		} catch (IOException e) {
			dbFile.delete();
			throw e;
		}
		os.close();
		is.close();
	}

	public void openDataBase() throws java.sql.SQLException {
		getReadableDatabase();
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
	}
}
