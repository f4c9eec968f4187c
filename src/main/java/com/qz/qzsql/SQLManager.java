/*
 * Static front for one shared ImageDao. init must run first, and the static methods then forward
 * to it. The list and advertisement writers replace a type's rows by clearing before inserting.
 */
package com.qz.qzsql;

import android.content.Context;

import com.lm.sgb.app.entity.BannerEntity;
import com.lm.sgb.app.entity.FirsttypeEntity;

import java.util.ArrayList;

public class SQLManager {

    //数据库版本号
    public static int versionCode = 2;

    private static ImageDao imageDao;

    /**
     * Until this runs, imageDao is null and every other method throws NullPointerException.
     * Calling it again swaps in a new ImageDao.
     */
    public static void init(Context context) {
        imageDao = new ImageDao(context);
    }

    public static void insertImagePath(String file_path, String file_title,String file_type) {
        imageDao.insertImagePath(file_path,file_title,file_type);
    }

    /**
     * Old rows of the type are deleted before the type is parsed. A non-numeric type therefore
     * throws NumberFormatException after the delete. Types other than 201 and 202 end up with no
     * rows. Each element must match the type's entity class, or the cast throws
     * ClassCastException.
     */
    public static void insertImagePath(ArrayList<? extends Object> filePaths,String file_type){
        imageDao.clearImages(file_type);
        String title = null;
        String path = null;
        int type = Integer.valueOf(file_type);
        for(int i = 0; i<filePaths.size();i++){
            //201为轮播图，202为一级分类
            if(type == 201){
                path = ((BannerEntity)filePaths.get(i)).getCOVER_IMG();
                title = ((BannerEntity)filePaths.get(i)).getTITLE();
                insertImagePath(path,title,file_type);
            }else if(type == 202){
                path = ((FirsttypeEntity)filePaths.get(i)).getCOVER_IMG();
                title = ((FirsttypeEntity)filePaths.get(i)).getTITLE();
                insertImagePath(path,title,file_type);
            }
        }
    }

    /**
     * Deleting before inserting keeps one advertisement row per type, as long as only this method
     * writes them.
     */
    public static void insertAdvertisementOrEntity(String filePath,String type){
        imageDao.clearADvertOrEntity(type);
        imageDao.insertAdvertisementOrEntity(filePath,type);
    }

    public static ArrayList<? extends Object> selectImagePaths(String file_type){
        return imageDao.selectImagePaths(file_type);
    }

    public static String selectAdvertisementOrEntity(String type){
        return imageDao.selectAdvertisementOrEntity(type);
    }
}
