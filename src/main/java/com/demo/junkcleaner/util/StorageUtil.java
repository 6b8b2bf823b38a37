/*
 * Turns byte counts into readable sizes and reads total and available space, through StatFs, for
 * removable external storage, the data partition and the system root. Each space reading
 * multiplies block size by block counts into an SDCardInfo, taking free from the blocks available
 * to apps rather than all free blocks.
 */
package com.demo.junkcleaner.util;

import android.content.Context;
import android.os.Environment;
import android.os.StatFs;

import com.demo.junkcleaner.bean.SDCardInfo;
import com.demo.junkcleaner.bean.StorageSize;

import java.io.File;

public class StorageUtil {

    /**
     * 转换文件大小
     * @param size
     * @return
     */
    public static String convertStorage(long size) {
        // Units step by 1024, and values over 100 drop the decimal: 157286400 bytes is 150 MB and
        // prints "150 MB", while 1572864 bytes prints "1.5 MB". Formatting follows the default
        // locale, so the decimal separator may be a comma.
        long kb = 1024;
        long mb = kb * 1024;
        long gb = mb * 1024;

        if (size >= gb) {
            return String.format("%.1f GB", (float) size / gb);
        } else if (size >= mb) {
            float f = (float) size / mb;
            return String.format(f > 100 ? "%.0f MB" : "%.1f MB", f);
        } else if (size >= kb) {
            float f = (float) size / kb;
            return String.format(f > 100 ? "%.0f KB" : "%.1f KB", f);
        } else {
            return String.format("%d B", size);

        }
    }

    /**
     * 转换文件大小
     *
     * @param size
     * @return
     */
    public static StorageSize convertStorageSize(long size) {

        // Same thresholds as convertStorage, but the value keeps full float precision with no
        // rounding; 1536 bytes gives value 1.5 with suffix "KB".
        StorageSize storageSize = new StorageSize();

        long kb = 1024;
        long mb = kb * 1024;
        long gb = mb * 1024;

        if (size >= gb) {
            storageSize.suffix = "GB";
            storageSize.value = (float) size / gb;
        } else if (size >= mb) {
            storageSize.suffix = "MB";
            storageSize.value = (float) size / mb;
        } else if (size >= kb) {
            storageSize.suffix = "KB";
            storageSize.value = (float) size / kb;
        } else {
            storageSize.suffix = "B";
            storageSize.value = size;
        }

        return storageSize;
    }

    /**
     * 获取sd卡存储信息
     *
     * @return
     */
    public static SDCardInfo getSDCardInfo() {
        // Built-in, non-removable external storage counts as absent here, so such devices get null
        // just as when nothing is mounted.
        boolean sdCardExist = Environment.isExternalStorageRemovable()   //判断sd卡是否存在
                && Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED);
        if (sdCardExist) {
            //获取sd卡根目录对象
            File sdCardDir = Environment.getExternalStorageDirectory();

            //获取sd卡根目录的状态信息，从中可以获取相关的大小
            try {
                StatFs sf = new StatFs(sdCardDir.getPath());

                long bSize = sf.getBlockSize();               //每一数据块的大小

                long bCount = sf.getBlockCount();             //获取所有的数据块的数量

                long availBlocks = sf.getAvailableBlocks();   //获取可供程序使用的数据块的数量

                long freeBlocks = sf.getFreeBlocks();         //包括保留的（预留的）空闲数据块

                SDCardInfo sdCardInfo = new SDCardInfo();
                // Both factors are long, so the product does not overflow int range on large
                // cards.
                sdCardInfo.total = bSize * bCount;
                sdCardInfo.free = availBlocks * bSize;

                return sdCardInfo;
            } catch (IllegalArgumentException e) {
                // StatFs reports a path it cannot query with IllegalArgumentException; callers
                // then get null, the same as for no card.
                return null;
            }
        }
        return null;
    }

    /**
     * 系统空间
     *
     * @param context
     * @return
     */
    public static SDCardInfo getSystemSpaceInfo(Context context) {
        //获取data目录对象
        File rootDir = Environment.getDataDirectory();

        //获取data目录的状态信息，从中可以获取相关的大小
        StatFs rootFS = new StatFs(rootDir.getPath());

        // Unlike getSDCardInfo, a StatFs failure here is not caught and reaches the caller.
        long bSize = rootFS.getBlockSize();               //每一数据块的大小

        long bCount = rootFS.getBlockCount();             //获取所有的数据块的数量

        long availBlocks = rootFS.getAvailableBlocks();   //获取可供程序使用的数据块的数量

        SDCardInfo systemSpaceInfo = new SDCardInfo();
        systemSpaceInfo.total = bSize * bCount;
        systemSpaceInfo.free = availBlocks * bSize;

        return systemSpaceInfo;
    }

    /**
     * Same calculation as getSystemSpaceInfo, applied to the system root directory instead of the
     * data directory.
     */
    public static SDCardInfo getRootSpaceInfo() {
        //获取系统根目录对象
        File rootDir = Environment.getRootDirectory();

        //获取系统根目录的状态信息，从中可以获取相关的大小
        StatFs rootFS = new StatFs(rootDir.getPath());

        long bSize = rootFS.getBlockSize();               //每一数据块的大小

        long bCount = rootFS.getBlockCount();             //获取所有的数据块的数量

        long availBlocks = rootFS.getAvailableBlocks();   //获取可供程序使用的数据块的数量

        SDCardInfo systemSpaceInfo = new SDCardInfo();
        systemSpaceInfo.total = bSize * bCount;
        systemSpaceInfo.free = availBlocks * bSize;

        return systemSpaceInfo;
    }
}
