package com.soltebex.sports_medicine.quest.model;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * A user who liked a question, row type 2 of the detail list.
 */
public class QuestLove implements MultiItemEntity {
    private String avatar;
    private String userName;

    @Override
    public int getItemType() {
        return 2;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getUserName() {
        return userName;
    }
}
