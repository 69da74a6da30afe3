// Stands in for ShareSDK's cn.sharesdk.framework.ShareSDK (not served): hands out the four
// platforms the app names; any other name gives null.
package cn.sharesdk.framework;

import java.util.HashMap;

import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.tencent.qzone.QZone;
import cn.sharesdk.wechat.friends.Wechat;

public class ShareSDK {
    private static final HashMap<String, Platform> platforms = new HashMap<>();

    public static synchronized Platform getPlatform(String name) {
        if (platforms.isEmpty()) {
            for (Platform platform : new Platform[]{new QQ(), new QZone(), new Wechat(), new SinaWeibo()}) {
                platforms.put(platform.getName(), platform);
            }
        }
        return platforms.get(name);
    }
}
