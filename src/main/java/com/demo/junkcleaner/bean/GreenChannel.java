/*
 * Reads the green_channel.json asset and binds its text to this class, whose single list of
 * strings is what getGreenChannel returns.
 */
package com.demo.junkcleaner.bean;

import android.content.Context;
import android.text.TextUtils;

import com.demo.junkcleaner.BaseApplication;
import com.demo.junkcleaner.util.GsonUtil;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 绿色应用
 */

public class GreenChannel implements Serializable{

    public static final String AESSETS_FILE_NAME = "green_channel.json";

    /**
     * Starts as an empty list, so an instance built without setData holds no strings.
     */
    private List<String> data = new ArrayList<String>();

    public List<String> getData() {
        return data;
    }

    public void setData(List<String> data) {
        this.data = data;
    }

    ///////////////////////////////////////////////////////////////////////////
    // 从 assets 读取所有的绿色应用
    ///////////////////////////////////////////////////////////////////////////
    public static List<String> getGreenChannel(Context context){
        String json = BaseApplication.getFromAssets(context, AESSETS_FILE_NAME);
        // Missing or empty asset text, or a null parse result, falls through to a new empty list,
        // so those paths never return null.
        if (!TextUtils.isEmpty(json)) {
            GreenChannel channel = GsonUtil.getInstance().fromJson(json,GreenChannel.class);
            if (channel != null) {
                return channel.getData();
            }
        }
        return new ArrayList<>();
    }
}
