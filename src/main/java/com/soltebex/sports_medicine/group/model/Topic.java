package com.soltebex.sports_medicine.group.model;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.soltebex.sports_medicine.news.model.BaseLove;

import java.util.ArrayList;
import java.util.List;

/**
 * A topic posted in a circle, with its counts. createTime and questTime are date text; imgs is a
 * JSON array of picture addresses.
 */
public class Topic extends BaseLove {
    private String userName;
    private String avatarPath;
    private String createTime;
    private String questTime;
    private int coterieId;
    private String coterieName;
    private String content;
    private String imgs;
    private int browse;
    private int comment;

    /**
     * The picture addresses parsed from imgs; an empty list when there are none.
     */
    public List<String> getImgsList() {
        if (imgs == null || imgs.isEmpty()) {
            return new ArrayList<>();
        }
        List<String> list = new Gson().fromJson(imgs, new TypeToken<List<String>>() {
        }.getType());
        return list != null ? list : new ArrayList<>();
    }

    public String getUserName() {
        return userName;
    }

    public String getAvatarPath() {
        return avatarPath;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getQuestTime() {
        return questTime;
    }

    public int getCoterieId() {
        return coterieId;
    }

    public String getCoterieName() {
        return coterieName;
    }

    public String getContent() {
        return content;
    }

    public int getBrowse() {
        return browse;
    }

    public void setBrowse(int browse) {
        this.browse = browse;
    }

    public int getComment() {
        return comment;
    }

    public void setComment(int comment) {
        this.comment = comment;
    }
}
