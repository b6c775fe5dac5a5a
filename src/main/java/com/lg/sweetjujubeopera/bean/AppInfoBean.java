/*
 * Plain holder for details about the running app: its name, package, language, version, channel,
 * and a few device and build flags. Each method reads or writes one field, with no checks or
 * logic.
 */
package com.lg.sweetjujubeopera.bean;

public class AppInfoBean {
    private String appName;
    private String packageName;
    private String language;
    /**
     * versionCode and versionName are both strings here, so comparing versionCode numerically
     * needs parsing by the caller.
     */
    private String versionCode;
    private String versionName;
    /**
     * An int, unlike the boolean flags beside it; this class gives its values no meaning.
     */
    private int channelDebug;
    /**
     * These field names start with is, but the setters are setDebug, setRoot and setDoubleRunning,
     * so setter names don't match field names one to one.
     */
    private boolean isDebug;
    private boolean isRoot;
    private boolean isDoubleRunning;
    /**
     * Stored as given; the class does not check or default it.
     */
    private String channel;

    public String getAppName() {
        return appName;
    }

    public String getChannel() {
        return channel;
    }

    public int getChannelDebug() {
        return channelDebug;
    }

    public String getLanguage() {
        return language;
    }

    public String getPackageName() {
        return packageName;
    }

    public String getVersionCode() {
        return versionCode;
    }

    public String getVersionName() {
        return versionName;
    }

    public boolean isDebug() {
        return isDebug;
    }

    public boolean isDoubleRunning() {
        return isDoubleRunning;
    }

    public boolean isRoot() {
        return isRoot;
    }

    public void setAppName(String appName) {
        this.appName = appName;
    }

    public void setChannel(String channel) {
        this.channel = channel;
    }

    public void setChannelDebug(int channelDebug) {
        this.channelDebug = channelDebug;
    }

    public void setDebug(boolean debug) {
        isDebug = debug;
    }

    public void setDoubleRunning(boolean doubleRunning) {
        isDoubleRunning = doubleRunning;
    }

    public void setLanguage(String language) {
        this.language = language;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public void setRoot(boolean root) {
        isRoot = root;
    }

    public void setVersionCode(String versionCode) {
        this.versionCode = versionCode;
    }

    public void setVersionName(String versionName) {
        this.versionName = versionName;
    }
}
