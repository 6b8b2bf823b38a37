/*
 * Maps VirusEntity objects to rows of the VIRUS_ENTITY SQLite table for greenDAO. createTable and
 * dropTable manage the schema. The two bindValues overloads copy an entity's fields into a
 * statement, and the readEntity methods rebuild an entity from a cursor row. One column order
 * holds throughout: Properties ordinals 0 to 6 match the columns in createTable and the cursor
 * offsets, and each is one less than its statement parameter index. SQLite assigns _id on insert,
 * and updateKeyAfterInsert writes it back to the entity.
 */
package com.demo.junkcleaner.entity;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

public class VirusEntityDao extends AbstractDao<VirusEntity, Long> {

    public static final String TABLENAME = "VIRUS_ENTITY";

    /**
     * Properties of entity VirusEntity.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinal is the column's index within a row, and true marks Id as the primary key; its
         * column name is _id, not the field name.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property ApkSource = new Property(1, String.class, "apkSource", false, "APK_SOURCE");
        public final static Property ApkShaHash = new Property(2, String.class, "apkShaHash", false, "APK_SHA_HASH");
        /**
         * This is a primitive boolean, so it is never null; it maps to the NOT NULL integer column
         * IS_VIRUS.
         */
        public final static Property IsVirus = new Property(3, boolean.class, "isVirus", false, "IS_VIRUS");
        public final static Property Result = new Property(4, String.class, "result", false, "RESULT");
        public final static Property PkgName = new Property(5, String.class, "pkgName", false, "PKG_NAME");
        public final static Property AppName = new Property(6, String.class, "appName", false, "APP_NAME");
    }


    public VirusEntityDao(DaoConfig config) {
        super(config);
    }

    public VirusEntityDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * Creates the underlying database table.
     */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true this becomes CREATE TABLE IF NOT EXISTS, so running it on a
        // database that already has the table does nothing instead of failing.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // Declaring _id as INTEGER PRIMARY KEY makes it an alias of SQLite's rowid, so an insert
        // with no bound id gets a new key chosen by SQLite.
        db.execSQL("CREATE TABLE " + constraint + "\"VIRUS_ENTITY\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"APK_SOURCE\" TEXT," + // 1: apkSource
                "\"APK_SHA_HASH\" TEXT," + // 2: apkShaHash
                "\"IS_VIRUS\" INTEGER NOT NULL ," + // 3: isVirus
                "\"RESULT\" TEXT," + // 4: result
                "\"PKG_NAME\" TEXT," + // 5: pkgName
                "\"APP_NAME\" TEXT);"); // 6: appName
    }

    /**
     * Drops the underlying database table.
     */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"VIRUS_ENTITY\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, VirusEntity entity) {
        // A statement is reused across entities, so clearing first keeps a value bound for the
        // previous entity out of a column whose field is null now; unbound parameters are written
        // as NULL.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            // Parameter indexes are 1-based, one more than the property ordinal; leaving id
            // unbound lets SQLite assign it on insert.
            stmt.bindLong(1, id);
        }

        String apkSource = entity.getApkSource();
        if (apkSource != null) {
            stmt.bindString(2, apkSource);
        }

        String apkShaHash = entity.getApkShaHash();
        if (apkShaHash != null) {
            stmt.bindString(3, apkShaHash);
        }
        // SQLite has no boolean type, so isVirus is stored as 1 or 0; readEntity turns any nonzero
        // value back into true.
        stmt.bindLong(4, entity.getIsVirus() ? 1L : 0L);

        String result = entity.getResult();
        if (result != null) {
            stmt.bindString(5, result);
        }

        String pkgName = entity.getPkgName();
        if (pkgName != null) {
            stmt.bindString(6, pkgName);
        }

        String appName = entity.getAppName();
        if (appName != null) {
            stmt.bindString(7, appName);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, VirusEntity entity) {
        // Binds the same columns as the DatabaseStatement overload, but on the raw Android
        // statement; the two overloads must change together when a column changes.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String apkSource = entity.getApkSource();
        if (apkSource != null) {
            stmt.bindString(2, apkSource);
        }

        String apkShaHash = entity.getApkShaHash();
        if (apkShaHash != null) {
            stmt.bindString(3, apkShaHash);
        }
        stmt.bindLong(4, entity.getIsVirus() ? 1L : 0L);

        String result = entity.getResult();
        if (result != null) {
            stmt.bindString(5, result);
        }

        String pkgName = entity.getPkgName();
        if (pkgName != null) {
            stmt.bindString(6, pkgName);
        }

        String appName = entity.getAppName();
        if (appName != null) {
            stmt.bindString(7, appName);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is where this entity's columns start in the cursor row; it is nonzero when other
        // columns come before them.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    /**
     * @inheritdoc
     */
    @Override
    public VirusEntity readEntity(Cursor cursor, int offset) {
        // Reads columns offset+0 to offset+6 in Properties order. A SQL NULL becomes Java null in
        // every column except IS_VIRUS, which is read as a short and compared with zero.
        VirusEntity entity = new VirusEntity( //
                cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
                cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // apkSource
                cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // apkShaHash
                cursor.getShort(offset + 3) != 0, // isVirus
                cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // result
                cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // pkgName
                cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6) // appName
        );
        return entity;
    }

    /**
     * @inheritdoc
     */
    @Override
    public void readEntity(Cursor cursor, VirusEntity entity, int offset) {
        // Fills an existing entity instead of creating one, using the same offsets and null
        // handling as the other readEntity.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setApkSource(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setApkShaHash(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setIsVirus(cursor.getShort(offset + 3) != 0);
        entity.setResult(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setPkgName(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setAppName(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
    }

    /**
     * @inheritdoc
     */
    @Override
    protected final Long updateKeyAfterInsert(VirusEntity entity, long rowId) {
        // Receives the rowid SQLite assigned on insert, which is the same value as _id here, so
        // the entity now carries its new key.
        entity.setId(rowId);
        return rowId;
    }

    /**
     * @inheritdoc
     */
    @Override
    public Long getKey(VirusEntity entity) {
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /**
     * @inheritdoc
     */
    @Override
    public boolean hasKey(VirusEntity entity) {
        return entity.getId() != null;
    }

    /**
     * @inheritdoc
     */
    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true tells greenDAO that entities of this type can be updated in place.
        return true;
    }

}
