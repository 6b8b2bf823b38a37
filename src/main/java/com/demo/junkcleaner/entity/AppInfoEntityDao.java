/*
 * A greenDAO data access object for AppInfoEntity. It creates and drops the table, turns an entity
 * into statement parameters for inserts and updates, and builds or refreshes entities from cursor
 * rows. AbstractDao drives these hooks: bindValues runs before an insert or update executes,
 * readKey and readEntity run when loading, and updateKeyAfterInsert copies the new row id back
 * into the entity. The key is the nullable Long id in column _id.
 */
package com.demo.junkcleaner.entity;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for APP_INFO_ENTITY. Column order in createTable, the Properties ordinals, the cursor offsets
 * and the 1-based bind indices (ordinal + 1) all agree.
 */
public class AppInfoEntityDao extends AbstractDao<AppInfoEntity, Long> {

    /**
     * The table name also appears as literal text in createTable and dropTable, so a rename must
     * change all three.
     */
    public static final String TABLENAME = "APP_INFO_ENTITY";

    /**
     * Properties of entity AppInfoEntity.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Each Property takes its ordinal, Java type, field name, primary-key flag and column
         * name. Id is the only primary key, and its column is named _id, which Android's
         * CursorAdapter requires of any cursor it shows.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property PackName = new Property(1, String.class, "packName", false, "PACK_NAME");
        public final static Property AppName = new Property(2, String.class, "appName", false, "APP_NAME");
        public final static Property Version = new Property(3, String.class, "version", false, "VERSION");
        public final static Property DataDir = new Property(4, String.class, "dataDir", false, "DATA_DIR");
        public final static Property FileName = new Property(5, String.class, "fileName", false, "FILE_NAME");
        /**
         * The long.class properties are the primitive fields behind NOT NULL columns, unlike the
         * nullable Long id.
         */
        public final static Property CacheSize = new Property(6, long.class, "cacheSize", false, "CACHE_SIZE");
        public final static Property CodeSize = new Property(7, long.class, "codeSize", false, "CODE_SIZE");
        public final static Property DataSize = new Property(8, long.class, "dataSize", false, "DATA_SIZE");
        /**
         * Booleans are INTEGER columns that hold 1 or 0, written by bindValues and read back by
         * readEntity as nonzero means true.
         */
        public final static Property UserApp = new Property(9, boolean.class, "userApp", false, "USER_APP");
        public final static Property IsInstall = new Property(10, boolean.class, "isInstall", false, "IS_INSTALL");
        public final static Property IsLocked = new Property(11, boolean.class, "isLocked", false, "IS_LOCKED");
        public final static Property IsSetLock = new Property(12, boolean.class, "isSetLock", false, "IS_SET_LOCK");
        public final static Property LockTime = new Property(13, long.class, "lockTime", false, "LOCK_TIME");
    }


    public AppInfoEntityDao(DaoConfig config) {
        super(config);
    }

    public AppInfoEntityDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * Creates the underlying database table.
     */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true, a second call on an existing table does nothing; with false, that
        // call fails because the table already exists.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // "_id" INTEGER PRIMARY KEY makes the column SQLite's rowid alias, so an insert that
        // leaves it NULL gets the next rowid, which updateKeyAfterInsert then stores in the
        // entity.
        db.execSQL("CREATE TABLE " + constraint + "\"APP_INFO_ENTITY\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"PACK_NAME\" TEXT," + // 1: packName
                "\"APP_NAME\" TEXT," + // 2: appName
                "\"VERSION\" TEXT," + // 3: version
                "\"DATA_DIR\" TEXT," + // 4: dataDir
                "\"FILE_NAME\" TEXT," + // 5: fileName
                "\"CACHE_SIZE\" INTEGER NOT NULL ," + // 6: cacheSize
                "\"CODE_SIZE\" INTEGER NOT NULL ," + // 7: codeSize
                "\"DATA_SIZE\" INTEGER NOT NULL ," + // 8: dataSize
                "\"USER_APP\" INTEGER NOT NULL ," + // 9: userApp
                "\"IS_INSTALL\" INTEGER NOT NULL ," + // 10: isInstall
                "\"IS_LOCKED\" INTEGER NOT NULL ," + // 11: isLocked
                "\"IS_SET_LOCK\" INTEGER NOT NULL ," + // 12: isSetLock
                "\"LOCK_TIME\" INTEGER NOT NULL );"); // 13: lockTime
    }

    /**
     * Drops the underlying database table.
     */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists true, dropping a missing table does nothing instead of failing.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"APP_INFO_ENTITY\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, AppInfoEntity entity) {
        // The statement is reused across entities, and null fields below skip their bind; clearing
        // first makes those parameters NULL instead of the previous entity's values.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            // A null id leaves parameter 1 NULL, so SQLite assigns the rowid on insert.
            stmt.bindLong(1, id);
        }

        String packName = entity.getPackName();
        if (packName != null) {
            // Each string is bound only when non-null; an unbound parameter stays NULL after
            // clearBindings, which matches a null field.
            stmt.bindString(2, packName);
        }

        String appName = entity.getAppName();
        if (appName != null) {
            stmt.bindString(3, appName);
        }

        String version = entity.getVersion();
        if (version != null) {
            stmt.bindString(4, version);
        }

        String dataDir = entity.getDataDir();
        if (dataDir != null) {
            stmt.bindString(5, dataDir);
        }

        String fileName = entity.getFileName();
        if (fileName != null) {
            stmt.bindString(6, fileName);
        }
        // Primitive fields are always bound at ordinal + 1: for example cacheSize, ordinal 6, goes
        // to index 7.
        stmt.bindLong(7, entity.getCacheSize());
        stmt.bindLong(8, entity.getCodeSize());
        stmt.bindLong(9, entity.getDataSize());
        // Booleans are written as 1L or 0L, and readEntity turns any nonzero value back into true.
        stmt.bindLong(10, entity.getUserApp() ? 1L : 0L);
        stmt.bindLong(11, entity.getIsInstall() ? 1L : 0L);
        stmt.bindLong(12, entity.getIsLocked() ? 1L : 0L);
        stmt.bindLong(13, entity.getIsSetLock() ? 1L : 0L);
        // lockTime, ordinal 13, takes the last index, 14, which matches the 14 columns in
        // createTable.
        stmt.bindLong(14, entity.getLockTime());
    }

    /**
     * Same binding as the DatabaseStatement overload; both must change together.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, AppInfoEntity entity) {
        // Reached when AbstractDao works on a raw SQLiteStatement, so any column change must be
        // made here as well as in the DatabaseStatement version.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String packName = entity.getPackName();
        if (packName != null) {
            stmt.bindString(2, packName);
        }

        String appName = entity.getAppName();
        if (appName != null) {
            stmt.bindString(3, appName);
        }

        String version = entity.getVersion();
        if (version != null) {
            stmt.bindString(4, version);
        }

        String dataDir = entity.getDataDir();
        if (dataDir != null) {
            stmt.bindString(5, dataDir);
        }

        String fileName = entity.getFileName();
        if (fileName != null) {
            stmt.bindString(6, fileName);
        }
        stmt.bindLong(7, entity.getCacheSize());
        stmt.bindLong(8, entity.getCodeSize());
        stmt.bindLong(9, entity.getDataSize());
        stmt.bindLong(10, entity.getUserApp() ? 1L : 0L);
        stmt.bindLong(11, entity.getIsInstall() ? 1L : 0L);
        stmt.bindLong(12, entity.getIsLocked() ? 1L : 0L);
        stmt.bindLong(13, entity.getIsSetLock() ? 1L : 0L);
        stmt.bindLong(14, entity.getLockTime());
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is the cursor column where this entity's columns start; it is nonzero when a
        // query puts other columns first. The key is column offset + 0.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public AppInfoEntity readEntity(Cursor cursor, int offset) {
        // Values go to the constructor in column order, and the isNull checks keep NULL id and
        // text columns as null rather than a value.
        AppInfoEntity entity = new AppInfoEntity( //
                cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
                cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // packName
                cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // appName
                cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // version
                cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // dataDir
                cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // fileName
                cursor.getLong(offset + 6), // cacheSize
                cursor.getLong(offset + 7), // codeSize
                cursor.getLong(offset + 8), // dataSize
                cursor.getShort(offset + 9) != 0, // userApp
                cursor.getShort(offset + 10) != 0, // isInstall
                cursor.getShort(offset + 11) != 0, // isLocked
                cursor.getShort(offset + 12) != 0, // isSetLock
                cursor.getLong(offset + 13) // lockTime
        );
        // A new instance each call, unlike the overload below, which fills an existing one.
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, AppInfoEntity entity, int offset) {
        // Overwrites every field of an existing entity in place, so references the caller already
        // holds see the reloaded values.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setPackName(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setAppName(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setVersion(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setDataDir(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setFileName(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setCacheSize(cursor.getLong(offset + 6));
        entity.setCodeSize(cursor.getLong(offset + 7));
        entity.setDataSize(cursor.getLong(offset + 8));
        entity.setUserApp(cursor.getShort(offset + 9) != 0);
        entity.setIsInstall(cursor.getShort(offset + 10) != 0);
        entity.setIsLocked(cursor.getShort(offset + 11) != 0);
        entity.setIsSetLock(cursor.getShort(offset + 12) != 0);
        entity.setLockTime(cursor.getLong(offset + 13));
    }

    @Override
    protected final Long updateKeyAfterInsert(AppInfoEntity entity, long rowId) {
        // Copies the new rowid into the entity, so hasKey turns true and later updates or deletes
        // reach this row. For example, inserting an entity whose id is null into an empty table
        // gives rowId 1, and the id becomes 1.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(AppInfoEntity entity) {
        // A null entity yields a null key instead of a NullPointerException.
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(AppInfoEntity entity) {
        // True once an id is set, either by the caller or by updateKeyAfterInsert.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Tells AbstractDao that the entity is mutable, which matches the setters used by
        // updateKeyAfterInsert and the in-place readEntity.
        return true;
    }

}
