/*
 * Values of the JSON's global block; missing keys read as empty string, zero or false.
 */
package adsmodel;

public final class GlobalSettings {
    public String initMode;
    public int initDelaySeconds;
    public String adOrderMode;
    public String appLiveOverride;
    public String oneSignalAppId;
    public boolean showLoadingProgress;
}
