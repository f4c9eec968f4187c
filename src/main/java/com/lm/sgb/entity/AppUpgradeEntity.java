/*
 * Carries one app version record; filePath and minVersion are typed Object, so callers must cast
 * or check them before use.
 */
package com.lm.sgb.entity;

public class AppUpgradeEntity {

    public Object filePath;
    public int versionNo;
    public String versionTitle;
    public String versionDescribe;
    public int appType;
    public int sourceType;
    public int isMustUpdate;
    public String apkUrl;
    public String versionId;
    public String createTime;
    public Object minVersion;
}
