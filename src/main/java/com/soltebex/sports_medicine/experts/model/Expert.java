/*
 * Expert model, filled from server JSON by Gson and passed between screens as a Parcelable.
 * writeToParcel and the Parcel constructor handle the same ten fields in the same order.
 * getJsonBean turns the json text into an ExpertJson. Both the love and loveCount accessors read
 * and write the one love field.
 */
package com.soltebex.sports_medicine.experts.model;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;
import com.soltebex.sports_medicine.quest.model.Quest;

import java.util.List;

/**
 * An expert. json is JSON text holding an ExpertJson. love is the like count (the list reads it
 * as loveCount) and mark 1 means the user likes the expert. register 1 shows the appointment
 * entry.
 */
public class Expert implements Parcelable {
    private int id;
    private String name;
    private String avatar;
    private String gender;
    private String json;
    private int register;
    private int myAnswerNum;
    /**
     * Gson fills this field from either a "love" key or a "loveCount" key, so replies using either
     * spelling end up in the same count.
     */
    @SerializedName(value = "love", alternate = {"loveCount"})
    private int love;
    private int mark;
    private String content;
    private List<Quest> myAnswer;
    private List<Article> myArticle;

    public Expert() {
    }

    /**
     * Only the plain fields are parcelled; the answer and article lists come with the detail reply.
     */
    protected Expert(Parcel in) {
        // The read order must match writeToParcel field for field. For example, swapping register
        // and myAnswerNum here would silently exchange their values, because both are ints.
        id = in.readInt();
        name = in.readString();
        avatar = in.readString();
        gender = in.readString();
        json = in.readString();
        register = in.readInt();
        myAnswerNum = in.readInt();
        love = in.readInt();
        mark = in.readInt();
        content = in.readString();
    }

    /**
     * Android uses this to rebuild an Expert from a Parcel, for example one taken from Intent
     * extras, through the protected Parcel constructor.
     */
    public static final Creator<Expert> CREATOR = new Creator<Expert>() {
        @Override
        public Expert createFromParcel(Parcel in) {
            return new Expert(in);
        }

        @Override
        public Expert[] newArray(int size) {
            return new Expert[size];
        }
    };

    @Override
    public int describeContents() {
        // Returns 0 because only ints and strings are written and there are no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes the same ten fields in the same order that the Parcel constructor reads them;
        // myAnswer and myArticle are left out.
        dest.writeInt(id);
        dest.writeString(name);
        dest.writeString(avatar);
        dest.writeString(gender);
        dest.writeString(json);
        dest.writeInt(register);
        dest.writeInt(myAnswerNum);
        dest.writeInt(love);
        dest.writeInt(mark);
        dest.writeString(content);
    }

    /**
     * This is the same field that getLove returns, so the two getters always agree.
     */
    public int getLoveCount() {
        return love;
    }

    public void setLoveCount(int loveCount) {
        this.love = loveCount;
    }

    /**
     * Parses the json text of an expert; null for empty or unreadable text.
     */
    public static ExpertJson getJsonBean(String json) {
        if (TextUtils.isEmpty(json)) {
            return null;
        }
        // Catching Exception covers malformed text, which Gson reports with a runtime exception.
        // Callers then see null, the same result as for empty text.
        try {
            return new Gson().fromJson(json, ExpertJson.class);
        } catch (Exception e) {
            return null;
        }
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getGender() {
        return gender;
    }

    public String getJson() {
        return json;
    }

    public int getRegister() {
        return register;
    }

    public int getMyAnswerNum() {
        return myAnswerNum;
    }

    public int getLove() {
        return love;
    }

    public int getMark() {
        return mark;
    }

    public void setMark(int mark) {
        this.mark = mark;
    }

    public String getContent() {
        return content;
    }

    public List<Quest> getMyAnswer() {
        return myAnswer;
    }

    public List<Article> getMyArticle() {
        return myArticle;
    }
}
