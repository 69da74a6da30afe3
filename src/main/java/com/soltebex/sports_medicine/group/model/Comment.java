/*
 * Comment model holding the author name, avatar, text, time and the replied-to name; the like data
 * comes from BaseLove. None of the fields has a setter.
 */
package com.soltebex.sports_medicine.group.model;

import com.soltebex.sports_medicine.news.model.BaseLove;

/**
 * A comment on a topic, or a reply when parentUserName is set.
 */
public class Comment extends BaseLove {
    private String userName;
    private String avatar;
    private String content;
    /**
     * createTime is kept as text, not a number, so it is shown in whatever form it arrives.
     */
    private String createTime;
    private String parentUserName;

    public String getUserName() {
        return userName;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getContent() {
        return content;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getParentUserName() {
        return parentUserName;
    }
}
