/*
 * SQLiteOpenHelper subclass that creates the images and advertisement tables when a new database
 * file is made.
 */
package com.qz.qzsql;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class MySqlHelper extends SQLiteOpenHelper {

    /**
     * All three data columns are NOT NULL, so SQLite rejects an insert with a null path, title or
     * type.
     */
    public static final String CREATE_BANNER_TABLE = "create table if not exists images(" +
            "id integer primary key autoincrement," +
            "file_path varchar(255) not null," +
            "file_title varchar(255) not null,"+
            "file_type varchar(255) not null)";

    public static final String CREATE_ADVERTISEMENT = "create table if not exists advertisement(" +
            "id integer primary key autoincrement," +
            "path varchar," +
            "type varchar)";

    public MySqlHelper(Context context, String name, SQLiteDatabase.CursorFactory factory, int version) {
        super(context, name, factory, version);
    }

    @Override
    public void onCreate(SQLiteDatabase sqLiteDatabase) {
        sqLiteDatabase.execSQL(CREATE_BANNER_TABLE);
        sqLiteDatabase.execSQL(CREATE_ADVERTISEMENT);
    }

    /**
     * This method is empty, so raising the version number leaves existing tables and rows as they
     * were.
     */
    @Override
    public void onUpgrade(SQLiteDatabase sqLiteDatabase, int i, int i1) {

    }
}
