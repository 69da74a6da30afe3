/*
 * A settings object for the SDK. A Builder collects the values, build() fills in defaults and
 * checks that a primary color was given, and the constructor copies every builder field across.
 * TxSdk.init reads it to build the HTTP client, set up the database environment and pick an image
 * loader. ServiceFactory falls back to its base URL when a request gives none.
 */
package com.soltebex.txutils;

import android.content.Context;
import android.text.TextUtils;

import com.soltebex.txutils.imageloader.ImageLoaderStrategy;

import okhttp3.OkHttpClient;

/**
 * SDK配置类
 */
public class TxConfiguration {

    /**
     * Passed to DbEnvironment.setDebug and to the LogInterceptor that TxSdk.createClientBuilder
     * creates.
     */
    public final boolean debug;                 // 调试模式
    /**
     * Must be an Application instance, because TxSdk.init casts it to Application; it is also used
     * to read string resources.
     */
    public final Context context;               // 上下文
    public final String baseUrl;                // 接口地址
    public final String appId;
    public final String appSecret;
    private final String userAgent;
    public final String loginUrl;               // 登录地址
    public final String refreshUrl;             // 刷新token地址
    public final int colorPrimary;              // 主色调
    public final int toolbarColorRes;           // 标题栏背景颜色资源
    public final int titleColorRes;             // 标题文字颜色资源
    public final int placeholderRes;            // 占位图片
    /**
     * Package-private so TxSdk can read it; when it is null, TxSdk.init sets up the default image
     * loader instead.
     */
    final ImageLoaderStrategy imageLoader;      // 图片加载器
    /**
     * Not final: when set, TxSdk.init builds the shared client from this builder and adds the
     * cache settings to it if caching is on.
     */
    public OkHttpClient.Builder okHttpBuilder;  // retrofit2 client builder
    /**
     * When true, TxSdk.init gives the client a disk cache and a CacheInterceptor.
     */
    public final boolean cacheEnabled;          // cache是否打开
    public final Class userClass;               // 用户类型

    public final boolean logEnabled;
    private final boolean strictMode;
    public final int retryCount;

    /**
     * Public, but build() is where defaults are applied and the color is checked; calling this
     * constructor directly skips both.
     */
    public TxConfiguration(Builder builder) {
        this.debug = builder.debug;
        this.context = builder.context;
        this.baseUrl = builder.baseUrl;
        this.appId = builder.appId;
        this.appSecret = builder.appSecret;
        this.loginUrl = builder.loginUrl;
        this.userAgent = builder.userAgent;
        this.colorPrimary = builder.colorPrimary;
        this.toolbarColorRes = builder.toolbarColorRes;
        this.titleColorRes = builder.titleColorRes;
        this.placeholderRes = builder.placeholderRes;
        this.okHttpBuilder = builder.okHttpBuilder;
        this.refreshUrl = builder.refreshUrl;
        this.imageLoader = builder.imageLoader;
        this.cacheEnabled = builder.cacheEnabled;
        this.retryCount = builder.retryCount;
        this.logEnabled = builder.logEnabled;
        this.strictMode = builder.strictMode;
        this.userClass = builder.userClass;
    }

    /**
     * The getters mirror the fields; of these, only okHttpBuilder is public and non-final, so it
     * alone can change after construction.
     */
    public boolean getDebug() {
        return debug;
    }

    public Context getContext() {
        return context;
    }

    public String getBaseUrl() {
        return baseUrl;
    }

    public String getAppId() {
        return appId;
    }

    public String getAppSecret() {
        return appSecret;
    }

    public String getRefreshUrl() {
        return refreshUrl;
    }

    public int getColorPrimary() {
        return colorPrimary;
    }

    public int getToolbarColorRes() {
        return toolbarColorRes;
    }

    public int getTitleColorRes() {
        return titleColorRes;
    }

    public int getPlaceholderRes() {
        return placeholderRes;
    }

    public ImageLoaderStrategy getImageLoader() {
        return imageLoader;
    }

    public OkHttpClient.Builder getOkHttpBuilder() {
        return okHttpBuilder;
    }

    public boolean getCacheEnabled() {
        return cacheEnabled;
    }

    public Class getUserClass() {
        return userClass;
    }

    public boolean getStrictMode() {
        return strictMode;
    }

    public boolean getLogEnabled() {
        return logEnabled;
    }

    public int getRetryCount() {
        return retryCount;
    }

    public static class Builder {
        private boolean debug = false;                  // 默认不调试
        private Context context;                        // 上下文
        private String baseUrl;                         // 接口地址
        private String appId;
        private String appSecret;
        private String loginUrl;                        // 登录地址
        private String refreshUrl;                      // 刷新token地址
        /**
         * -1 marks the color as unset, and build() rejects the configuration while it is still -1.
         */
        private int colorPrimary = -1;                  // 主色调
        private int toolbarColorRes = android.R.color.white;    // 标题栏背景颜色资源
        private int titleColorRes = android.R.color.black;      // 标题文字颜色资源
        /**
         * Also -1 by default, but unlike colorPrimary it is not checked in build().
         */
        private int placeholderRes = -1;                // 占位图片
        private ImageLoaderStrategy imageLoader;        // 图片加载策略,可自定义
        private String userAgent;                       // UA
        private OkHttpClient.Builder okHttpBuilder;     // 自定义client
        private boolean cacheEnabled = false;           // 是否打开Cache
        private Class userClass;                        // 用户类型
        private boolean logEnabled = true;
        private boolean strictMode = false;             // 严格模式
        private int retryCount = 0;

        /**
         * Only the context is required up front; every other field keeps its default unless a
         * setter changes it.
         */
        public Builder(Context context) {
            this.context = context;
        }

        public Builder setDebug(boolean debug) {
            this.debug = debug;
            return this;
        }

        public Builder setBaseUrl(String baseUrl) {
            this.baseUrl = baseUrl;
            return this;
        }

        public Builder setAppId(String appId) {
            this.appId = appId;
            return this;
        }

        public Builder setAppSecret(String appSecret) {
            this.appSecret = appSecret;
            return this;
        }

        public Builder setColorPrimary(int colorPrimary) {
            this.colorPrimary = colorPrimary;
            return this;
        }

        public Builder setLoginUrl(String loginUrl) {
            this.loginUrl = loginUrl;
            return this;
        }

        public Builder setToolbarColorRes(int toolbarColorRes) {
            this.toolbarColorRes = toolbarColorRes;
            return this;
        }

        public Builder setTitleColorRes(int titleColorRes) {
            this.titleColorRes = titleColorRes;
            return this;
        }

        public Builder setPlaceholderRes(int placeholderRes) {
            this.placeholderRes = placeholderRes;
            return this;
        }

        public Builder setImageLoader(ImageLoaderStrategy imageLoader) {
            this.imageLoader = imageLoader;
            return this;
        }

        public Builder setOkHttpBuilder(OkHttpClient.Builder okHttpBuilder) {
            this.okHttpBuilder = okHttpBuilder;
            return this;
        }

        public Builder setUserClass(Class userClass) {
            this.userClass = userClass;
            return this;
        }

        /**
         * Defaults are written into the builder itself before copying, so building the same
         * builder again gives the filled-in values.
         */
        public TxConfiguration build() {
            applyDefaults();
            return new TxConfiguration(this);
        }

        private void applyDefaults() {
            if (TextUtils.isEmpty(this.baseUrl)) {
                // Fallback API root when no base URL was set; ServiceFactory calls with an empty
                // baseUrl end up here.
                this.baseUrl = "http://api.service.example:18088/v2/";
            }
            if (TextUtils.isEmpty(this.refreshUrl)) {
                // Default relative path for refreshing the token.
                this.refreshUrl = "user/refreshToken";
            }
            if (this.colorPrimary == -1) {
                // Thrown as a NullPointerException even though the value is an int; any caller
                // that never calls setColorPrimary fails here.
                throw new NullPointerException("colorPrimary cannot be null. Did you forget to set colorPrimary in TxConfiguration?");
            }
        }
    }
}
