/*
 * Event carrying app-scan progress: currentPos out of maxPos, a finish flag, the app being
 * handled, and the user and system app lists set through the setters.
 */
package com.demo.junkcleaner.event;

import com.demo.junkcleaner.bean.AppInfo;
import com.cyvirel.base_module.base_class.BaseEvent;

import java.util.List;

public class AppInfoEvent extends BaseEvent{

    public int currentPos;
    public int maxPos;
    public boolean isFinish;

    public AppInfo currentInfo;
    /**
     * These lists are package-private, so code outside this package reaches them only through the
     * getters and setters; both are null until set.
     */
    List<AppInfo> userList;
    List<AppInfo> systemList;

    public AppInfoEvent(int currentPos, int maxPos, boolean isFinish) {
        this.currentPos = currentPos;
        this.maxPos = maxPos;
        this.isFinish = isFinish;
    }

    public List<AppInfo> getUserList() {
        return userList;
    }

    public void setUserList(List<AppInfo> userList) {
        this.userList = userList;
    }

    public List<AppInfo> getSystemList() {
        return systemList;
    }

    public void setSystemList(List<AppInfo> systemList) {
        this.systemList = systemList;
    }
}
