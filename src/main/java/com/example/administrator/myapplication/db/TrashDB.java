/*
 * Holds one process-wide SQLite connection, opened by the first init call, and reads every row of
 * its CACHE table into Cache objects. init must run before getCacheAll, and later init calls with
 * another path keep the first database.
 */
package com.example.administrator.myapplication.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.demo.junkcleaner.entity.Cache;

import java.util.ArrayList;
import java.util.List;

public class TrashDB {

    /**
     * Shared by all callers and null until init has run.
     */
    private static SQLiteDatabase sqLiteDatabase;


    public static void init(String path, SQLiteDatabase.CursorFactory factory) {
        if(sqLiteDatabase == null){
            sqLiteDatabase = SQLiteDatabase.openOrCreateDatabase(path,factory);
        }
    }

    public static List<Cache> getCacheAll(){
        List<Cache> caches = new ArrayList<>();
        Cursor cursor = null;
        try {
            cursor = sqLiteDatabase.rawQuery("select * from CACHE",null);
            // getColumnIndexOrThrow throws IllegalArgumentException when a column is absent, so
            // every column read below must exist in CACHE.
            while (cursor.moveToNext()){
                //获取字段的索引
                //通过索引获取索引对应的值
                Long id = cursor.getLong(cursor.getColumnIndexOrThrow("_id"));
                String pkgname = cursor.getString(cursor.getColumnIndexOrThrow("pkgname"));
                String apkname = cursor.getString(cursor.getColumnIndexOrThrow("apkname"));
                String type = cursor.getString(cursor.getColumnIndexOrThrow("type"));
                String path = cursor.getString(cursor.getColumnIndexOrThrow("path"));
                Integer advice = cursor.getInt(cursor.getColumnIndexOrThrow("advice"));
                Integer reg = cursor.getInt(cursor.getColumnIndexOrThrow("reg"));

                Cache cache = new Cache();
                cache.setId(id);
                cache.setPkgname(pkgname);
                cache.setApkname(apkname);
                cache.setType(type);
                cache.setPath(path);
                cache.setAdvice(advice);
                cache.setReg(reg);
                caches.add(cache);

            }
        }finally {
            // Closed in finally so a failing read does not leave the cursor open; an empty table
            // yields an empty list.
            if (cursor != null) {
                cursor.close();
            }
        }



        return caches;
    }
}
