package com.smart.dev.tech.fata.wa.ibn.assimain.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.database.sqlite.SQLiteOpenHelper;

import com.smart.dev.tech.fata.wa.ibn.assimain.util.Utility;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * Opens a prebuilt SQLite file copied from assets into the app's databases folder. DB_NAME must
 * match both the asset name and the name given to OpenHelper.
 */
public class DatabaseHelperClass {

	public static final String ID = "_id";
	private static final String QUESTION = "question";
	private static final String FATWA_TABLE = "fatwa";
	private static final String BOOKMARKED = "bookmarked";

	private static String DB_PATH = "/data/data/com.smart.dev.tech.fata.wa.ibn.assimain/databases/";

	private static String DB_NAME = "binothaymeen.db";

	private SQLiteDatabase db;
	private final Context myContext;
	OpenHelper helper;

	/**
	 * Constructor Takes and keeps a reference of the passed context in order to
	 * access to the application assets and resources.
	 * 
	 * @param context
	 */
	public DatabaseHelperClass(Context context) {

		this.helper = new OpenHelper(context);
		this.myContext = context;
		// The folder where the OpenHelper keeps its file.
		DB_PATH = context.getDatabasePath(DB_NAME).getParent() + "/";
	}

	/**
	 * Creates a empty database on the system and rewrites it with your own
	 * database.
	 * 
	 * @return true if the database already existed
	 * */
	public boolean createDatabase() throws IOException {
		// Calling getReadableDatabase first creates the databases folder and an empty file, which
		// is closed again so that the helper does not keep its stale pages after the copy
		// overwrites that file with the asset.
		boolean dbExist = checkDataBase();
		if (!dbExist) {
			helper.getReadableDatabase();
			helper.close();
			try {
				copyDataBase();
			} catch (IOException e) {
				// An IOException is rethrown as an Error, so callers catching IOException will not
				// catch a failed copy.
				throw new Error("Error copying database");
			}
		}
		return dbExist;
	}

	/**
	 * Check if the database already exist to avoid re-copying the file each
	 * time you open the application.
	 * 
	 * @return true if it exists, false if it doesn't
	 */
	private boolean checkDataBase() {

		SQLiteDatabase checkDB = null;

		try {
			String myPath = DB_PATH + DB_NAME;
			checkDB = SQLiteDatabase.openDatabase(myPath, null, SQLiteDatabase.OPEN_READWRITE);

		} catch (SQLiteException e) {

			// database does't exist yet.

		}

		if (checkDB != null) {
			checkDB.close();
		}

		// The file counts as present only if it opens read-write. Any SQLiteException, not just a
		// missing file, leads to a fresh copy over it.
		return checkDB != null;
	}

	/**
	 * Copies your database from your local assets-folder to the just created
	 * empty database in the system folder, from where it can be accessed and
	 * handled. This is done by transfering bytestream.
	 * */
	private void copyDataBase() throws IOException {
		InputStream myInput = myContext.getAssets().open(DB_NAME);
		String outFileName = DB_PATH + DB_NAME;
		OutputStream myOutput = new FileOutputStream(outFileName);
		try {
			byte[] buffer = new byte[1024];
			while (true) {
				// read bytes
				int length = myInput.read(buffer);
				// read returns -1 at end of stream, and a return of 0 also ends the loop.
				if (length <= 0)
					break;
				myOutput.write(buffer, 0, length);
			}
			myOutput.flush();
		} finally {
			myOutput.close();
			myInput.close();
		}
	}

	public void openDataBase() throws SQLException {
		String myPath = DB_PATH + DB_NAME;
		db = SQLiteDatabase.openDatabase(myPath, null, SQLiteDatabase.OPEN_READWRITE);

	}

	public void close() {
		db.close();
	}

	public class OpenHelper extends SQLiteOpenHelper {

		public OpenHelper(Context context) {
			// Version 47 with an empty onUpgrade means raising it changes nothing in the file. A
			// new asset is copied only when the file cannot be opened.
			super(context, DB_NAME, null, 47);

		}

		@Override
		public void onCreate(SQLiteDatabase db) {
		}

		@Override
		public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		}

	}

	public List<Utility> getCategoryData() {
		List<Utility> list = new ArrayList<Utility>();
		// Select All Query
		String selectQuery = "SELECT  * FROM  category";

		db = helper.getReadableDatabase();
		Cursor cursor = db.rawQuery(selectQuery, null);

		// looping through all rows and adding to list
		if (cursor.moveToFirst()) {
			do {
				Utility object = new Utility();
				// Column 1 of category is taken as its name, so this depends on the table's column
				// order.
				object.setCategory(cursor.getString(1));

				// adding to list
				list.add(object);
			} while (cursor.moveToNext());
		}
		cursor.close();
		return list;
	}

	// This Function for Pagerbody
	public List<Utility> getPagerBodyClass(int id) {
		List<Utility> list = new ArrayList<Utility>();
		// Select All Query
		String selectQuery = "SELECT  * FROM  " + FATWA_TABLE + " WHERE category_id=" + id;

		db = helper.getReadableDatabase();
		Cursor cursor = db.rawQuery(selectQuery, null);

		// looping through all rows and adding to list
		if (cursor.moveToFirst()) {
			do {
				Utility object = new Utility();
				object.setId(cursor.getLong(0));
				object.setQuestion(cursor.getString(1));
				object.setAnswer(cursor.getString(2));
				// adding to list
				list.add(object);
			} while (cursor.moveToNext());
		}
		cursor.close();
		return list;
	}
	
	Cursor c;

	public int checkBookMark(long id) {
		int bookValue = 0;
		db = helper.getWritableDatabase();

		String selectQuery = "SELECT * FROM " + FATWA_TABLE + " where _id=" + id;
		c = db.rawQuery(selectQuery, null);
		try {
			if (c.moveToFirst()) {
				do {
					// If several rows match, the last one wins. If no row matches, the result is
					// 0.
					bookValue = c.getInt(c.getColumnIndex(BOOKMARKED));

				} while (c.moveToNext());
			}
		} catch (Exception e) {

		} finally {
			c.close();
		}

		return bookValue;
	}

	public int updateBookMark(long id, int value) {
		db = helper.getWritableDatabase();
		ContentValues con = new ContentValues();
		con.put(BOOKMARKED, value);

		// Returns the number of rows updated, which is 0 when the id does not exist.
		return db.update(FATWA_TABLE, con, ID + " ='" + id + "'", null);

	}

	public List<Utility> getBookList() {
		List<Utility> listBook = new ArrayList<Utility>();
		// Select All Query
		String selectQuery = "SELECT  * FROM  " + FATWA_TABLE + " WHERE bookmarked=1";

		// Uses whatever db was last assigned and closes it afterwards. One of the other query
		// methods must run before this one, or db is null.
		c = db.rawQuery(selectQuery, null);
		// looping through all rows and adding to list
		if (c.moveToFirst()) {
			do {
				Utility object = new Utility();
				object.setId(c.getLong(0));
				object.setQuestion(c.getString(1));
				object.setAnswer(c.getString(2));
				// Column 3 is read as the category id, so this depends on the fatwa table's column
				// order.
				object.setCategoryId(c.getInt(3));

				// adding to list
				listBook.add(object);
			} while (c.moveToNext());
		}
		c.close();
		db.close();
		return listBook;

	}

}
