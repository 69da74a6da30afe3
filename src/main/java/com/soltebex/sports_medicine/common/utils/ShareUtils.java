/*
 * Opens the share panel with the app icon as its image, filling title, text, link, site and
 * comment from the arguments. The invite method puts the inviter's name in the title and the user
 * id in a share link, and passes each of those values into more than one field.
 */
package com.soltebex.sports_medicine.common.utils;

import android.content.Context;
import android.graphics.BitmapFactory;

import cn.sharesdk.onekeyshare.OnekeyShare;

import com.soltebex.sports_medicine.R;

public class ShareUtils {

    public static void shareInviteLink(Context context, String uname, int uid) {
        String title = "推荐人：" + uname;
        String path = "http://share.example/module/app/share.jsp?uid=" + uid;
        String text = "旨于倡导科学健身、关注运动防护、专业康复医疗";
        // The link fills titleUrl, url and siteUrl, the text fills shareText and comment, and the
        // title fills the site field.
        ShareUtils.showShare(context, title, path, text, path, text, title, path);
    }

    public static void showShare(Context context, String title, String titleUrl, String shareText, String url, String comment, String site, String siteUrl) {
        final OnekeyShare oks = new OnekeyShare();
        oks.disableSSOWhenAuthorize();
        oks.setImageData(BitmapFactory.decodeResource(context.getResources(), R.mipmap.ic_launcher));
        oks.setTitle(title);
        oks.setTitleUrl(titleUrl);
        oks.setText(shareText);
        oks.setUrl(url);
        oks.setSite(site);
        oks.setSiteUrl(siteUrl);
        oks.setComment(comment);
        oks.show(context);
    }
}
