/*
 * Keeps one process-wide SQLiteDatabase opened by init and reads every row of its CACHE table into
 * Cache objects. init must run before getCacheAll, since the query goes through that shared static
 * handle.
 */
package com.demo.junkcleaner.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.demo.junkcleaner.entity.Cache;

import java.util.ArrayList;
import java.util.List;

/**
 * 查询数据库
 */

public class TrashDB {

    private static SQLiteDatabase sqLiteDatabase;

    ///////////////////////////////////////////////////////////////////////////
    // 打开数据库
    ///////////////////////////////////////////////////////////////////////////
    public static void init(String dbPath, SQLiteDatabase.CursorFactory factory) {
        // Only the first call opens a database; later calls, even with another path or factory,
        // keep using the first one.
        if (sqLiteDatabase == null) {
            sqLiteDatabase = SQLiteDatabase.openOrCreateDatabase(dbPath, factory);
        }
    }

    public static List<Cache> getCacheAll() {
        Cursor cursor = null;
        List<Cache> data = new ArrayList<Cache>();
        try {
            // An empty table yields an empty list; getColumnIndexOrThrow throws if a named column
            // is absent, and finally still closes the cursor.
            cursor = sqLiteDatabase.rawQuery("select * from CACHE", null);
            while (cursor.moveToNext()) {
                Long _id = cursor.getLong(cursor.getColumnIndexOrThrow("_id"));
                String pkgname = cursor.getString(cursor.getColumnIndexOrThrow("pkgname"));
                String apkname = cursor.getString(cursor.getColumnIndexOrThrow("apkname"));
                String type = cursor.getString(cursor.getColumnIndexOrThrow("type"));
                String path = cursor.getString(cursor.getColumnIndexOrThrow("path"));
                Integer advice = cursor.getInt(cursor.getColumnIndexOrThrow("advice"));
                Integer reg = cursor.getInt(cursor.getColumnIndexOrThrow("reg"));
                Cache c = new Cache();
                c.setId(_id);
                c.setPkgname(pkgname);
                c.setApkname(apkname);
                c.setType(type);
                c.setPath(path);
                c.setAdvice(advice);
                c.setReg(reg);
                data.add(c);
            }
        } finally {
            if (cursor != null)
                cursor.close();
        }
        return data;
    }


}
