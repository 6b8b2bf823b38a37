/*
 * Walks a directory tree to a limited depth, reporting each file to a listener and flagging those
 * whose extension is in a given list or whose path contains "ownload". The shared cancel flag in
 * AppConstants is checked before every entry, so setting it stops the walk. A second helper reads
 * the class names stored in an installed package's dex file.
 */
package com.demo.junkcleaner.util;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.text.TextUtils;

import com.demo.junkcleaner.AppConstants;
import com.demo.junkcleaner.BaseApplication;
import com.cyvirel.base_module.base_utils.LogUtils;

import dalvik.system.DexFile;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.List;

public class FileUtil {

    /**
     * count is the number of directory levels to scan: it is decremented on entry and subfolders
     * are entered only while it stays above zero, so count 2 covers the folder plus one level of
     * subfolders, and count 1 the folder alone. A null count returns at once.
     */
    public static void searchFileBySuffix(File file, Integer count, OnFileMatchingListener listener, String... suffix) {
        if (null == count) {
            return;
        } else {
            count--;
        }
        File[] files = file.listFiles();
        // A folder that cannot be read lists null and is skipped.
        if (null == files) {
            return;
        }
        for (File child : files) {
            if (child.isDirectory()) {
                // Returning ends this level; each caller checks the same flag on its next entry
                // and returns too, so the whole walk unwinds.
                if (AppConstants.isFindFilesCancel) {
                    LogUtils.d("--->" + AppConstants.isFindFilesCancel);
                    return;
                }
                if (null == count) {
                    searchFileBySuffix(child, null, listener, suffix);
                } else if (count > 0) {
                    searchFileBySuffix(child, count, listener, suffix);
                }
            } else {
                if (AppConstants.isFindFilesCancel) {
                    LogUtils.d("--->" + AppConstants.isFindFilesCancel);
                    return;
                }
                if (null != listener) {
                    listener.onFileFinding(child);
                }
                if (child.getName().contains(".")) {//判断文件是否有文件类型
                    // The extension is the text after the last dot, so "a.tar.gz" yields "gz";
                    // comparison is exact and case-sensitive, and names without a dot are only
                    // reported as found.
                    String fix = child.getName().substring(child.getName().lastIndexOf(".") + 1, child.getName().length());//截取文件类型字符串
                    for (String s : suffix) {
                        if (TextUtils.equals(s, fix)) {//比较文件类型是否在扫描文件中
                            if (null != listener) {
                                listener.onFileMatching(child, s);
                            }
                        }
                    }
                    // 下载目录中的文件不论类型都算匹配
                    if (child.getPath().matches(".*ownload.*") && null != listener) {
                        listener.onFileMatching(child, fix);
                    }
                }
            }
        }
    }

    public interface OnFileMatchingListener {
        void onFileFinding(File file);

        void onFileMatching(File file, String suffix);

        void onFileComplete();
    }

    /**
     * An unknown package or unreadable dex is printed, and the names collected so far, possibly
     * none, are returned.
     */
    public static List<String> getClassNameByDexFile(String pkgName) {
        List<String> classNameList = new ArrayList<>();
        try {
            Context context = BaseApplication.getContext();
            // 获取到包管理器
            PackageManager pm = context.getPackageManager();
            // 获取到ApplicationInfo
            ApplicationInfo applicationInfo = pm.getApplicationInfo(pkgName, 0);
            // 获取到apk的路径
            String appSourcePath = applicationInfo.sourceDir;
            // 获取到对应的DexFile
            DexFile dexFile = new DexFile(appSourcePath);
            // 获取dex文件中的所有类的名称
            Enumeration<String> entries = dexFile.entries();
            while (entries.hasMoreElements()) {
                classNameList.add(entries.nextElement());
            }
            dexFile.close();
        } catch (IOException e) {
            e.printStackTrace();
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return classNameList;
    }
}
