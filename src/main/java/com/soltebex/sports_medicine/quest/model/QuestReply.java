/*
 * Represents one reply row of the question detail list. getItemType returns a fixed 1, which lets
 * a multi-type adapter tell it apart from QuestLove rows, which return 2. Its values come from
 * outside the class, and only is_loved and love can be changed afterwards.
 */
package com.soltebex.sports_medicine.quest.model;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * A reply to a question, row type 1 of the detail list. type 200 marks an expert, shown by name.
 * imgs is a JSON array of picture addresses.
 */
public class QuestReply implements MultiItemEntity {
    private int id;
    private String avatar;
    private int type;
    private String name;
    private String userName;
    private String time;
    private String content;
    private String imgs;
    /**
     * is_loved and love are separate fields with separate setters, and updating one does not touch
     * the other, so a caller keeps them in step by setting each.
     */
    private int is_loved;
    private int is_treaded;
    private int love;
    private int tread;

    @Override
    public int getItemType() {
        return 1;
    }

    public int getId() {
        return id;
    }

    public String getAvatar() {
        return avatar;
    }

    public int getType() {
        return type;
    }

    public String getName() {
        return name;
    }

    public String getUserName() {
        return userName;
    }

    public String getTime() {
        return time;
    }

    public String getContent() {
        return content;
    }

    public String getImgs() {
        return imgs;
    }

    public int getIs_loved() {
        return is_loved;
    }

    public void setIs_loved(int is_loved) {
        this.is_loved = is_loved;
    }

    public int getIs_treaded() {
        return is_treaded;
    }

    public int getLove() {
        return love;
    }

    public void setLove(int love) {
        this.love = love;
    }

    public int getTread() {
        return tread;
    }
}
