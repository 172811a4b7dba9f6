package net.sourceforge.simcpux;

/** The WeChat app id, taken from the gateway's answer. */
public class Constants {
    private static String APPID;

    public static String getAPPID() {
        return APPID;
    }

    public static void setAPPID(String appId) {
        APPID = appId;
    }
}
