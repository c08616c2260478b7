/*
 * Keeps the user's profile in one SQLite table of text columns, opened through SQLiteOpenHelper.
 * UserInfoDetails writes a row by insert or by an update keyed on UserID, retrieveUserInfo reads
 * the first row back into a UserInfo, and the delete methods remove one row by _id or all rows.
 * UserInfoDetails, retrieveUserInfo and both deletes open the database, run one statement and
 * close it again. The table is created on first open and is dropped and rebuilt whenever the
 * version rises.
 */
package myproject.islamicknowledge.Database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.io.File;

import myproject.islamicknowledge.Model.UserInfo;

public class UserDBHelper extends SQLiteOpenHelper {

    /**
     * Raising this number makes SQLiteOpenHelper call onUpgrade on existing installs, which drops
     * the table and the stored rows.
     */
    public static final int DATABASE_VERSION = 1;
    public static final String DATABASE_NAME = "user.db";

    public static final String DATABASE_TABLE_NAME = "islamic_knowledge";

    public static final String KEY_ROWID = "_id";
    public static final String KEY_USER_ID = "UserID";
    public static final String KEY_NAME = "Name";
    public static final String KEY_EMAIL = "Email";
    public static final String KEY_PHONENO = "PhoneNo";
    public static final String KEY_FCM_ID = "FcmID";
    public static final String KEY_GENDER = "Gender";
    public static final String KEY_DOB = "DOB";
    public static final String KEY_ADDRESS = "Address";
    public static final String KEY_NOTI_FLAG = "NotiFlag";
    public static final String KEY_ACC_STATUS = "AccStatus";
    public static final String KEY_COUNTRY = "Country";
    public static final String KEY_APP_VERSION = "AppVersion";
    public static final String KEY_WAR_VERSION = "WarVersion";

    /**
     * Every column but _id is nullable TEXT, so flags, dates and versions are stored and read as
     * strings; AUTOINCREMENT keeps _id values from being reused after deletes.
     */
    public static final String DATABASE_TABLE_CREATE =
            "CREATE TABLE " + DATABASE_TABLE_NAME + "(" +
                    KEY_ROWID +     " INTEGER PRIMARY KEY AUTOINCREMENT,"   +
                    KEY_USER_ID +      " TEXT NULL," +
                    KEY_NAME +      " TEXT NULL," +
                    KEY_EMAIL +      " TEXT NULL," +
                    KEY_PHONENO +      " TEXT NULL," +
                    KEY_FCM_ID +      " TEXT NULL," +
                    KEY_GENDER +      " TEXT NULL," +
                    KEY_DOB +      " TEXT NULL," +
                    KEY_ADDRESS +      " TEXT NULL," +
                    KEY_NOTI_FLAG +      " TEXT NULL," +
                    KEY_ACC_STATUS +      " TEXT NULL,"+
                    KEY_COUNTRY +      " TEXT NULL,"+
                    KEY_APP_VERSION +      " TEXT NULL," +
                    KEY_WAR_VERSION +      " TEXT NULL" +
                    ");";

    private SQLiteDatabase db;
    Context ctx = null;

    public UserDBHelper(Context context) {
        // Only records the name and version; the database file is not opened until the first
        // getWritableDatabase or getReadableDatabase call.
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
        this.ctx = context;
        System.out.println("In constructor="+ctx);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        try
        {
            // When a file already sits at the database path the old table is dropped first; IF
            // EXISTS keeps that drop from failing when no table is there.
            if (doesDatabaseExist(ctx, DATABASE_NAME))
            {
                db.execSQL("DROP TABLE IF EXISTS " + DATABASE_TABLE_NAME);
            }
            db.execSQL(DATABASE_TABLE_CREATE);
            System.out.println("Create db.");
        }
        catch (Exception e)
        {
            // Errors are printed and swallowed, so a failed create leaves no table and nothing
            // reaches the caller.
            e.printStackTrace();
        }
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion)
    {
        // Upgrade does not migrate: the table is dropped with its data and rebuilt by onCreate.
        db.execSQL("DROP TABLE IF EXISTS " + DATABASE_TABLE_NAME);
        onCreate(db);
    }

    public void open() {
        // Opens or creates the file now, running onCreate or onUpgrade before the first query; the
        // returned handle is not kept.
        getWritableDatabase();
    }

    public boolean doesDatabaseExist(Context context, String dbName) {
        File dbFile = context.getDatabasePath(dbName);
        return dbFile.exists();
    }

    /**
     * type must be "Insert" or "Update"; any other value writes nothing and returns 0, and null
     * throws. Insert returns the new _id or -1 on error, while update returns the count of rows
     * whose UserID matches, e.g. 0 when no such user exists.
     */
    public long UserInfoDetails(String type, String userID, String name, String email, String phoneNo,
                                String fcmId, String gender, String dob, String address,
                                String notiFlag, String accStatus, String country,
                                String appVersion,String warVersion)
    {
        long id = 0;
        SQLiteDatabase db = getWritableDatabase();
        ContentValues values = new ContentValues();

        // All thirteen fields are written in both modes, so an update overwrites every column,
        // including with any nulls passed in.
        values.put(KEY_USER_ID, userID);
        values.put(KEY_NAME, name);
        values.put(KEY_EMAIL, email);
        values.put(KEY_PHONENO, phoneNo);
        values.put(KEY_FCM_ID, fcmId);
        values.put(KEY_GENDER, gender);
        values.put(KEY_DOB, dob);
        values.put(KEY_ADDRESS, address);
        values.put(KEY_NOTI_FLAG, notiFlag);
        values.put(KEY_ACC_STATUS, accStatus);
        values.put(KEY_COUNTRY, country);
        values.put(KEY_APP_VERSION, appVersion);
        values.put(KEY_WAR_VERSION, warVersion);

        if (type.equals("Insert"))
        {
            // Inserting Row
            id = db.insert(DATABASE_TABLE_NAME, null, values);
        }
        else if (type.equals("Update"))
        {
            id = db.update(DATABASE_TABLE_NAME, values, KEY_USER_ID + "=?", new String[]{userID});
        }
        db.close(); // Closing database connection

        return id;
    }

    /**
     * Shared by retrieveUserInfo and getRowCount; each reassigns it to a new query and closes it
     * before returning.
     */
    Cursor cursor = null;
    /**
     * Builds a UserInfo from the first row only. Returns an empty UserInfo when the table is empty.
     */
    public UserInfo retrieveUserInfo()
    {
        System.out.println("Inside retrieveUserInfo."+ ctx.getPackageName());

        UserInfo userInfo = new UserInfo(ctx);

        cursor = null;

        SQLiteDatabase db = getWritableDatabase();

        String query = "SELECT  * FROM " + DATABASE_TABLE_NAME;

        cursor = db.rawQuery(query, null);
        if (cursor.getCount() <= 0)
        {
            System.out.println("No records.");
            System.out.println("Inside retrieveUserInfo no record.");
        }
        else if (cursor != null && cursor.getCount() > 0)
        {
            System.out.println("Inside retrieveUserInfo has record.");

            cursor.moveToFirst();

            userInfo = new UserInfo(ctx);
            // Columns are found by name, so their order in the table does not matter here.
            userInfo.setUserID(cursor.getString(cursor.getColumnIndex(KEY_USER_ID)));
            userInfo.setName(cursor.getString(cursor.getColumnIndex(KEY_NAME)));
            userInfo.setEmail(cursor.getString(cursor.getColumnIndex(KEY_EMAIL)));
            userInfo.setPhoneno(cursor.getString(cursor.getColumnIndex(KEY_PHONENO)));
            userInfo.setFcmID(cursor.getString(cursor.getColumnIndex(KEY_FCM_ID)));
            userInfo.setGender(cursor.getString(cursor.getColumnIndex(KEY_GENDER)));
            userInfo.setDob(cursor.getString(cursor.getColumnIndex(KEY_DOB)));
            userInfo.setAddress(cursor.getString(cursor.getColumnIndex(KEY_ADDRESS)));
            userInfo.setNotiFlag(cursor.getString(cursor.getColumnIndex(KEY_NOTI_FLAG)));
            userInfo.setAccStatus(cursor.getString(cursor.getColumnIndex(KEY_ACC_STATUS)));
            userInfo.setCountry(cursor.getString(cursor.getColumnIndex(KEY_COUNTRY)));
            userInfo.setAppVersion(cursor.getString(cursor.getColumnIndex(KEY_APP_VERSION)));
            userInfo.setWarVersion(cursor.getString(cursor.getColumnIndex(KEY_WAR_VERSION)));
        }

        // The database is closed before the cursor, but every field has already been copied out,
        // so nothing reads from the cursor afterwards.
        db.close();
        cursor.close();

        return userInfo;
    }

    public int getRowCount()
    {
        int count = 0;
        cursor = null;

        // Counts by fetching every row and reading the cursor size; this database handle is left
        // open.
        SQLiteDatabase db = getReadableDatabase();

        String query = "SELECT  * FROM " + DATABASE_TABLE_NAME;

        cursor = db.rawQuery(query, null);
        count = cursor.getCount();

        cursor.close();

        return count;
    }
    // Deleting single Row
    public void deleteUserDetails(String ID)
    {
        SQLiteDatabase db = getWritableDatabase();
        // Matches the autoincrement _id, not UserID; an ID with no row deletes nothing.
        db.delete(DATABASE_TABLE_NAME, KEY_ROWID + "=?", new String[]{ID});
        db.close(); // Closing database connection
    }

    // Deleting all rows
    public void deleteUserDetails()
    {
        SQLiteDatabase db = getWritableDatabase();
        // A null where clause removes every row; later inserts still get _id values above the
        // deleted ones.
        db.delete(DATABASE_TABLE_NAME, null, null);
        db.close(); // Closing database connection
    }

}
