/*
 * Keeps a local SQLite cache of news items in two tables with the same columns, tblnews and
 * tblnews_upcoming, plus member and job tables that this class only creates, drops or empties.
 * Each insert method maps a NewsItem field by field onto columns, and the matching get method
 * reads those same columns back through setters, so an insert mapping and its get mapping must
 * change together for items to round-trip. Reads return only rows whose status is 1, highest
 * news_id first, and the clear methods delete whole tables. Any schema change needs
 * DATABASE_VERSION raised, because an upgrade drops every table and rebuilds it.
 */
package account;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import com.app.model.NewsItem;
import common.AppConstants;

import java.util.ArrayList;
import java.util.List;

public class DatabaseHelper extends SQLiteOpenHelper {

// Database Version
	private static final int DATABASE_VERSION = 3;

	// Database Name
	private static final String DATABASE_NAME = "Siwanchi";

	/**
	 * SQLiteOpenHelper does not create or open the file here; that happens on the first
	 * getReadableDatabase or getWritableDatabase call, and that call is when onCreate or onUpgrade
	 * runs.
	 */
	public DatabaseHelper(Context context) {
		super(context, DATABASE_NAME, null, DATABASE_VERSION);
	}

	/**
	 * Returns the row id from SQLiteDatabase.insert, or -1 when the insert fails, for example when
	 * the news_id is already stored, since news_id is the primary key and insert does not replace
	 * rows.
	 */
	public long insertNews(NewsItem news) {
		// get writable database
		SQLiteDatabase db = this.getWritableDatabase();

		ContentValues values = new ContentValues();
		// Columns do not follow the getter names: description goes to news_datetime, author to
		// news_description, source to city, link to category, date to news_pic, category to photo1
		// and thumbnail to photo2, and getNews reverses exactly this mapping.
		values.put("news_id", news.getNewsId());
		values.put("news_title", news.getTitle());
		values.put("news_datetime", news.getDescription());
		values.put("news_description", news.getAuthor());
		values.put("city", news.getSource());
		values.put("category", news.getLink());
		values.put("cnt_cmt", news.getComments());
		values.put("cnt_likes", news.getLikes());
		values.put("news_pic", news.getDate());
		values.put("photo1", news.getCategory());
		values.put("photo2", news.getThumbnail());
		// getNews treats any non-zero is_liked as liked.
		values.put("is_liked", news.getLiked());
		// The views value lands in status, and the get methods keep only rows with status=1, so
		// only items whose getViews value is 1 are read back.
		values.put("status", news.getViews());

		// insert row
		return db.insert("tblnews", null, values);
	}
	/**
	 * getReadableDatabase hands back the helper's shared instance, so closing it affects every
	 * method here; later calls reopen it through getReadableDatabase or getWritableDatabase.
	 */
	public void closeDatabase(){
		SQLiteDatabase db = this.getReadableDatabase();

		if (db != null && db.isOpen())
			db.close();
	}
	/**
	 * Uses the same column mapping as insertNews but writes to tblnews_upcoming, so it must stay
	 * in step with getUpcomingNews.
	 */
	public long insertUpcoming(NewsItem news) {
		SQLiteDatabase db = this.getWritableDatabase();

		ContentValues values = new ContentValues();
		values.put("news_id", news.getNewsId());
		values.put("news_title", news.getTitle());
		values.put("news_datetime", news.getDescription());
		values.put("news_description", news.getAuthor());
		values.put("city", news.getSource());
		values.put("category", news.getLink());
		values.put("cnt_cmt", news.getComments());
		values.put("cnt_likes", news.getLikes());
		values.put("news_pic", news.getDate());
		values.put("photo1", news.getCategory());
		values.put("photo2", news.getThumbnail());
		values.put("is_liked", news.getLiked());
		values.put("status", news.getViews());

		// insert row
		return db.insert("tblnews_upcoming", null, values);
	}
	/**
	 * Builds a new list on each call; an empty table or no rows with status 1 gives an empty list,
	 * not null.
	 */
	public List getNews(){
		List<NewsItem> newslist  = new ArrayList<NewsItem>();
		String selectQuery = "SELECT  * FROM tblnews where status=1 order by news_id desc";
		if(AppConstants.DEBUG)
			Log.e("DatabaseHelper",selectQuery);
		SQLiteDatabase db = this.getReadableDatabase();
		Cursor c = db.rawQuery(selectQuery, null);

		// looping through all rows and adding to list
		if (c.moveToFirst()) {
			// moveToFirst returns false on an empty result, which skips the do-while so it never
			// reads from a missing row.
			do {

				NewsItem news = new NewsItem();
				// getColumnIndex returns -1 for an unknown name, so renaming a column in onCreate
				// without updating these names breaks the reads.
				news.setNewsId(c.getInt(c.getColumnIndex("news_id")));
				news.setTitle(c.getString(c.getColumnIndex("news_title")));
				news.setAuthor(c.getString(c.getColumnIndex("news_description")));

				news.setDescription(c.getString(c.getColumnIndex("news_datetime")));
				news.setDate(c.getString(c.getColumnIndex("news_pic")));
				news.setCategory(c.getString(c.getColumnIndex("photo1")));
				news.setThumbnail(c.getString(c.getColumnIndex("photo2")));
				news.setLink(c.getString(c.getColumnIndex("category")));
				news.setSource(c.getString(c.getColumnIndex("city")));
				news.setLiked(c.getInt(c.getColumnIndex("is_liked")) != 0);
				news.setLikes(c.getInt(c.getColumnIndex("cnt_likes")));
				// The views and status values are not read back, so those fields are not set on
				// the returned items.
				news.setComments(c.getInt(c.getColumnIndex("cnt_cmt")));
				// adding to list
				newslist.add(news);
			} while (c.moveToNext());
		}


		// Only the cursor is closed; the database stays open for later calls.
		c.close();
		return newslist;
	}
	public void clearNews(){
		// get writable database
		SQLiteDatabase db = this.getWritableDatabase();
		// The query string is used only for the debug log; db.delete with a null where clause
		// removes every row.
		String deleteQuery = "DELETE FROM tblnews";
		if(AppConstants.DEBUG)
			Log.e("DatabaseHelper", deleteQuery);
		db.delete("tblnews",null, null);

	}
	/**
	 * Same as getNews, but reads tblnews_upcoming with the same filter, order and column mapping.
	 */
	public List getUpcomingNews(){
		List<NewsItem> newslist  = new ArrayList<NewsItem>();
		String selectQuery = "SELECT  * FROM tblnews_upcoming where status=1 order by news_id desc";
		if(AppConstants.DEBUG)
			Log.e("DatabaseHelper",selectQuery);
		SQLiteDatabase db = this.getReadableDatabase();
		Cursor c = db.rawQuery(selectQuery, null);

		// looping through all rows and adding to list
		if (c.moveToFirst()) {
			do {
				NewsItem news = new NewsItem();
				news.setNewsId(c.getInt(c.getColumnIndex("news_id")));
				news.setTitle(c.getString(c.getColumnIndex("news_title")));
				news.setAuthor(c.getString(c.getColumnIndex("news_description")));
				news.setDescription(c.getString(c.getColumnIndex("news_datetime")));
				news.setDate(c.getString(c.getColumnIndex("news_pic")));
				news.setCategory(c.getString(c.getColumnIndex("photo1")));
				news.setThumbnail(c.getString(c.getColumnIndex("photo2")));
				news.setLink(c.getString(c.getColumnIndex("category")));
				news.setSource(c.getString(c.getColumnIndex("city")));
				news.setLiked(c.getInt(c.getColumnIndex("is_liked")) != 0);
				news.setLikes(c.getInt(c.getColumnIndex("cnt_likes")));
				news.setComments(c.getInt(c.getColumnIndex("cnt_cmt")));
				// adding to list
				newslist.add(news);
			} while (c.moveToNext());
		}

		c.close();
		return newslist;
	}
	public void clearUpcoming(){
		// get writable database
		SQLiteDatabase db = this.getWritableDatabase();
		String deleteQuery = "DELETE FROM tblnews_upcoming";
		if(AppConstants.DEBUG)
			Log.e("DatabaseHelper", deleteQuery);
		db.delete("tblnews_upcoming",null, null);

	}
	public void clearMembers(){
		SQLiteDatabase db = this.getWritableDatabase();
		String deleteQuery = "DELETE FROM tblmembers";
		if(AppConstants.DEBUG)
			Log.e("DatabaseHelper",deleteQuery);
		db.delete("tblmembers",null, null);

	}

	/**
	 * Runs only when the database file does not exist yet; later schema changes reach existing
	 * installs only through onUpgrade.
	 */
	@Override
	public void onCreate(SQLiteDatabase db) {
		String CREATE_TABLE_NEWS = "CREATE TABLE tblnews" + "( "
				+ "news_id INTEGER PRIMARY KEY, " + "news_title TEXT,"
				+ "news_datetime DATETIME,"+"news_description TEXT,"+"news_pic TEXT,"+"photo1 TEXT,"+"photo2 TEXT,"+"city TEXT,"+"category TEXT,"+"is_liked BOOLEAN, "
				+"status INTEGER,"+"cnt_likes INTEGER,"+"cnt_cmt INTEGER )";
		db.execSQL(CREATE_TABLE_NEWS);
		// Uses the same column list as tblnews, so insertUpcoming and getUpcomingNews can share
		// the news mapping.
		String CREATE_TABLE_UPCOMING = "CREATE TABLE tblnews_upcoming" + "( "
				+ "news_id INTEGER PRIMARY KEY, " + "news_title TEXT,"
				+ "news_datetime DATETIME,"+"news_description TEXT,"+"news_pic TEXT,"+"photo1 TEXT,"+"photo2 TEXT,"+"city TEXT,"+"category TEXT,"+"is_liked BOOLEAN, "
				+"status INTEGER,"+"cnt_likes INTEGER,"+"cnt_cmt INTEGER )";
		db.execSQL(CREATE_TABLE_UPCOMING);
		String CREATE_TABLE_MEMBERS = "CREATE TABLE tblmembers"+ "( "
				+ "uid INTEGER PRIMARY KEY, " + "profile_pic TEXT,"
				+ "fname TEXT,"+"mname TEXT,"+"lname TEXT,"+"gender INTEGER,"+"dob DATETIME,"+"blood_group TEXT,"
				+"maternal_place TEXT,"+"qualification TEXT,"+"mobile1 TEXT,"+"mobile2 TEXT,"+"email TEXT,"+"website TEXT,"+"marital_status INTEGER,"+
				"social_connection TEXT,"+"workplace_type TEXT,"+ "office_contact TEXT,"+"office_landmark TEXT,"+"parent_uid INTEGER,"+"relationship TEXT,"+
				"sub_uid TEXT )";
		db.execSQL(CREATE_TABLE_MEMBERS);
		String CREATE_TABLE_JOBS = "CREATE TABLE tbljobs"+ " ( "
				+ "job_id INTEGER PRIMARY KEY, " + "job_title TEXT,"
				+ "job_datetime DATETIME,"+"job_description TEXT,"+"job_city TEXT,"+"job_category TEXT,"+"job_qualification TEXT,"+"job_uid INTEGER, job_status INTEGER )";
		db.execSQL(CREATE_TABLE_JOBS);

	}

	/**
	 * Runs when the stored version is older than DATABASE_VERSION; rows in all four tables are
	 * discarded rather than migrated, then onCreate rebuilds the empty schema.
	 */
	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		// on upgrade drop older tables
		db.execSQL("DROP TABLE IF EXISTS " + "tblnews");
		db.execSQL("DROP TABLE IF EXISTS " + "tblnews_upcoming");
		db.execSQL("DROP TABLE IF EXISTS " + "tblmembers");
		db.execSQL("DROP TABLE IF EXISTS " + "tbljobs");

		// create new tables
		onCreate(db);
	}
}
