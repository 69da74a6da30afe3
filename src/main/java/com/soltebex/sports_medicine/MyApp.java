/*
 * Sets up the app process: at start it configures TxSdk once with the debug flag, base address,
 * app id, colors, placeholder image, login screen and user type. A lifecycle callback then keeps
 * one flag that is true only while the sports screen is resumed. Three static getters give the
 * service addresses; each reads a JVM system property when called and falls back to a built-in
 * default when that property is unset.
 */
package com.soltebex.sports_medicine;

import android.app.Activity;
import android.app.Application;
import android.content.pm.ApplicationInfo;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;

import com.soltebex.sports_medicine.login.activity.LoginActivity;
import com.soltebex.sports_medicine.login.model.User;
import com.soltebex.txutils.TxConfiguration;
import com.soltebex.txutils.TxSdk;

/**
 * 应用入口：初始化TxSdk，记录运动页是否在前台(MyReceiver读取)
 */
public class MyApp extends Application {

    /** 接口地址，系统属性sm.baseUrl可替换(以"/"结尾) */
    public static final String BASE_URL_PROPERTY = "sm.baseUrl";
    /** ExtraServiceApi的服务地址，系统属性sm.extraUrl可替换(以"/"结尾) */
    public static final String EXTRA_URL_PROPERTY = "sm.extraUrl";
    /** 新闻详情二维码图片所在的文件服务地址，系统属性sm.fileUrl可替换(以"/"结尾) */
    public static final String FILE_URL_PROPERTY = "sm.fileUrl";

    /**
     * Matched against the exact runtime class name, so a subclass of that activity would not set
     * the flag.
     */
    private static final String SPORTS_ACTIVITY = "com.soltebex.sports_medicine.sports.activity.SportsActivity";

    /**
     * Written from the lifecycle callbacks, which run on the main thread; it stays false until the
     * sports screen first resumes.
     */
    private boolean sportsActivityShowing;

    @Override
    public void onCreate() {
        super.onCreate();
        // The debug flag comes from FLAG_DEBUGGABLE of the installed build, and getBaseUrl() is
        // read only here, so setting the property later does not change the SDK's base address.
        TxSdk.getInstance().init(new TxConfiguration.Builder(this)
                .setDebug((getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0)
                .setBaseUrl(getBaseUrl())
                .setAppId("android")
                .setAppSecret("1068")
                .setColorPrimary(ContextCompat.getColor(this, R.color.colorPrimary))
                .setToolbarColorRes(R.color.colorPrimary)
                .setTitleColorRes(R.color.white)
                .setPlaceholderRes(R.mipmap.news_default)
                .setLoginUrl(LoginActivity.class.getName())
                .setUserClass(User.class)
                .build());
        // Only resume and pause matter: between the two the activity is in the foreground, and the
        // other callbacks are left empty.
        registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacks() {
            @Override
            public void onActivityResumed(Activity activity) {
                // Resumed and paused are paired for the same activity, so the flag cannot stay
                // true after the screen leaves the foreground.
                if (SPORTS_ACTIVITY.equals(activity.getClass().getName())) {
                    sportsActivityShowing = true;
                }
            }

            @Override
            public void onActivityPaused(Activity activity) {
                if (SPORTS_ACTIVITY.equals(activity.getClass().getName())) {
                    sportsActivityShowing = false;
                }
            }

            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            }

            @Override
            public void onActivityStarted(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
            }
        });
    }

    public boolean isSportsActivityShowing() {
        return sportsActivityShowing;
    }

    /**
     * Each call reads the property again, so a value set before a later call takes effect for that
     * call.
     */
    public static String getBaseUrl() {
        return System.getProperty(BASE_URL_PROPERTY, "http://api.service.example:18088/v2/");
    }

    public static String getExtraUrl() {
        return System.getProperty(EXTRA_URL_PROPERTY, "http://www.health-service.example/");
    }

    public static String getFileUrl() {
        return System.getProperty(FILE_URL_PROPERTY, "http://cdn.example/");
    }
}
