/*
 * Lazy singleton that opens the app database once and keeps one DaoSession over it for the whole
 * process. The first getInstance call opens the writable database through OpenHelper, which
 * creates both entity tables when the file is new. Every later call returns the same session.
 */
package com.demo.junkcleaner.util;

import android.content.Context;

import com.demo.junkcleaner.AppConstants;
import com.demo.junkcleaner.BaseApplication;
import com.demo.junkcleaner.entity.AppInfoEntityDao;
import com.demo.junkcleaner.entity.DaoSession;
import com.demo.junkcleaner.entity.VirusEntityDao;

import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseOpenHelper;
import org.greenrobot.greendao.identityscope.IdentityScopeType;

/**
 * Opens the app's greenDAO database (AppConstants.DATA_TABLE_NAME) once, on the application context.
 */
public class GreenDaoUtil {

    /**
     * Passed to the open helper as the database version.
     */
    private static final int SCHEMA_VERSION = 1;

    /**
     * Volatile so the double-checked locking in getInstance never hands out a half-built instance.
     */
    private static volatile GreenDaoUtil instance;

    private DaoSession daoSession;

    private GreenDaoUtil(Context context) {
        // getWritableDb creates the file on first use, which runs OpenHelper.onCreate.
        Database db = new OpenHelper(context, AppConstants.DATA_TABLE_NAME).getWritableDb();
        // Session scope caches loaded entities by key within this session.
        daoSession = new DaoSession(db, IdentityScopeType.Session);
    }

    public static GreenDaoUtil getInstance() {
        if (instance == null) {
            synchronized (GreenDaoUtil.class) {
                if (instance == null) {
                    // Uses the application context, so no activity is held by the singleton.
                    instance = new GreenDaoUtil(BaseApplication.getContext());
                }
            }
        }
        return instance;
    }

    public DaoSession getDaoSession() {
        return daoSession;
    }

    /**
     * Creates every entity table on first open.
     */
    private static class OpenHelper extends DatabaseOpenHelper {

        OpenHelper(Context context, String name) {
            super(context, name, SCHEMA_VERSION);
        }

        @Override
        public void onCreate(Database db) {
            // false means the statement has no IF NOT EXISTS; onCreate runs only on a new
            // database.
            AppInfoEntityDao.createTable(db, false);
            VirusEntityDao.createTable(db, false);
        }
    }
}
