/*
 * Maps BannerFilePath entities to the BANNER_FILE_PATH table for greenDAO: a long id stored as the
 * _id primary key and a nullable FILE_PATH text column. The static methods create and drop the
 * table, and bindValues writes an entity into an insert or update statement. readEntity and
 * readKey read a cursor row starting at a column offset. updateKeyAfterInsert copies the new row
 * id back into the entity.
 */
package com.qz.qzentity;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * 广告 DAO.
 */
@SuppressWarnings("unused")
public class BannerFilePathDao extends AbstractDao<BannerFilePath, Long> {
    public static final String TABLENAME = "BANNER_FILE_PATH";

    public static class Properties {
        /**
         * Ordinals 0 and 1 match the column order that readEntity reads as offset and offset + 1.
         */
        public static final Property Id = new Property(0, long.class, "id", true, "_id");
        public static final Property FilePath = new Property(1, String.class, "filePath", false, "FILE_PATH");
    }
    public BannerFilePathDao(DaoConfig config) { super(config); }
    public BannerFilePathDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"BANNER_FILE_PATH\" (" + //
                "\"_id\" INTEGER PRIMARY KEY NOT NULL ," + // 0: id
                "\"FILE_PATH\" TEXT);"); // 1: filePath
    }

    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"BANNER_FILE_PATH\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, BannerFilePath entity) {
        // Clearing first matters because filePath is bound only when non-null; an unbound slot
        // then stays NULL instead of keeping the previous entity's path.
        stmt.clearBindings();stmt.bindLong(1, entity.getId());
        String filePath = entity.getFilePath();
        if (filePath != null) {
            stmt.bindString(2, filePath);
        }
    }
    @Override
    protected final void bindValues(SQLiteStatement stmt, BannerFilePath entity) {
        stmt.clearBindings();
        stmt.bindLong(1, entity.getId());
        String filePath = entity.getFilePath();
        if (filePath != null) {
            stmt.bindString(2, filePath);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.getLong(offset);
    }

    @Override
    public BannerFilePath readEntity(Cursor cursor, int offset) {
        // A NULL FILE_PATH becomes a null field; e.g. with offset 0 the id comes from column 0 and
        // the path from column 1.
        BannerFilePath entity = new BannerFilePath(
                cursor.getLong(offset), // id
                cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1) // filePath
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, BannerFilePath entity, int offset) {
        entity.setId(cursor.getLong(offset));
        entity.setFilePath(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
    }

    @Override
    protected final Long updateKeyAfterInsert(BannerFilePath entity, long rowId) {
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(BannerFilePath entity) {
        if(entity != null) return entity.getId();
        return null;
    }

    @Override
    public boolean hasKey(BannerFilePath entity) {
        // Unsupported or missing PK type
        throw new UnsupportedOperationException("Unsupported for entities with a non-null key");
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

}
