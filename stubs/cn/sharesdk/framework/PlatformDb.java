// Stands in for ShareSDK's cn.sharesdk.framework.PlatformDb (not served): what a sign-in stored
// for a platform; here no sign-in succeeds, so the user id stays null.
package cn.sharesdk.framework;

public class PlatformDb {
    String userId;

    public String getUserId() {
        return userId;
    }
}
