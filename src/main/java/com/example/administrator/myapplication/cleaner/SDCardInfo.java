package com.example.administrator.myapplication.cleaner;

/**
 * SD卡信息实体
 */

public class SDCardInfo {
    //当前SD卡总空间
    public long total;

    //当前SD卡可用空间
    public long free;
}
