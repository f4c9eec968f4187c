/*
 * Reads and writes two SQLite tables in images.db. The images table holds path and title rows
 * grouped by a type string, and the advertisement table holds paths per type. Every method opens
 * the database through the MySqlHelper created in the constructor, runs one parameterised
 * statement or query, and returns plain values or entity objects. Clearing and inserting are
 * separate calls, so the caller decides their order.
 */
package com.qz.qzsql;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.lm.sgb.app.entity.BannerEntity;
import com.lm.sgb.app.entity.FirsttypeEntity;

import java.util.ArrayList;

public class ImageDao {
    private MySqlHelper sqlHelper;

    public ImageDao(Context context) {
        // The version comes from SQLManager.versionCode. MySqlHelper.onCreate creates the tables
        // the first time the file is opened.
        sqlHelper = new MySqlHelper(context, "images.db", null, SQLManager.versionCode);
    }

    public void insertImagePath(String file_path, String file_title,String file_type) {
        SQLiteDatabase db = sqlHelper.getWritableDatabase();
        // Passing null for id lets the autoincrement primary key assign the next value.
        db.execSQL("insert into images(id,file_path,file_title,file_type) values(?,?,?,?)", new Object[]{null, file_path, file_title,file_type});
    }

    public void clearImages(String file_type) {
        SQLiteDatabase db = sqlHelper.getWritableDatabase();
        db.execSQL("delete from images where file_type = ?", new Object[]{file_type});
    }

    public ArrayList<? extends Object> selectImagePaths(String file_type) {
        ArrayList<Object> bannerEntities = new ArrayList<Object>();
        SQLiteDatabase db = sqlHelper.getWritableDatabase();
        Cursor cursor = db.rawQuery("select * from images where file_type = ?", new String[]{String.valueOf(file_type)});
        while (cursor.moveToNext()) {
            //201为轮播图，其余为一级分类
            if(Integer.valueOf(file_type) == 201){
                BannerEntity bannerEntity = new BannerEntity();
                bannerEntity.setCOVER_IMG(cursor.getString(cursor.getColumnIndex("file_path")));
                bannerEntity.setTITLE(cursor.getString(cursor.getColumnIndex("file_title")));
                bannerEntities.add(bannerEntity);
            }else{
                FirsttypeEntity firsttypeEntity = new FirsttypeEntity();
                firsttypeEntity.setCOVER_IMG(cursor.getString(cursor.getColumnIndex("file_path")));
                firsttypeEntity.setTITLE(cursor.getString(cursor.getColumnIndex("file_title")));
                bannerEntities.add(firsttypeEntity);
            }
        }
        cursor.close();
        return bannerEntities;
    }


    public void insertAdvertisementOrEntity(String path,String type){
        SQLiteDatabase db = sqlHelper.getWritableDatabase();
        db.execSQL("insert into advertisement(id,path,type) values(?,?,?)",new Object[]{null,path,type});
    }

    public String selectAdvertisementOrEntity(String type){
        String path = null;
        SQLiteDatabase db = sqlHelper.getWritableDatabase();
        Cursor cursor = db.rawQuery("select * from advertisement where type = ?",new String[]{String.valueOf(type)});
        // Each row overwrites path, so the last row returned wins. With no rows, the result stays
        // null.
        while (cursor.moveToNext()){
            path =  cursor.getString(cursor.getColumnIndex("path"));
        }
        cursor.close();
        return path;
    }

    public void clearADvertOrEntity(String type){
        SQLiteDatabase db = sqlHelper.getWritableDatabase();
        db.execSQL("delete from advertisement where type = ?",new Object[]{type});
    }
}
