/*
 * Represents one question as a Parcelable, so it can be put into an Intent or Bundle and rebuilt
 * on the other side. The Parcel constructor and writeToParcel handle all eleven fields in the same
 * fixed order. getImgList turns the imgs JSON text into an address list, and getImageInfo turns
 * that list into grid picture entries, so the two are called one after the other. The like and
 * tread values sit in one field each, reachable under two pairs of accessor names.
 */
package com.soltebex.sports_medicine.quest.model;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;
import com.google.gson.reflect.TypeToken;
import com.lzy.ninegrid.ImageInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * A question to the experts. imgs is a JSON array of picture addresses. is_loved and is_treaded
 * (0/1) are the user's like and tread; the lists read them as isLove and isHate.
 */
public class Quest implements Parcelable {
    private int id;
    private String title;
    private String content;
    private String avatar;
    private String userName;
    private String time;
    private long createTime;
    private String imgs;
    private int browse;
    /**
     * Gson writes this field as is_loved and accepts either is_loved or isLove when reading, so
     * both response shapes fill the same field; is_treaded works the same way with isHate.
     */
    @SerializedName(value = "is_loved", alternate = {"isLove"})
    private int is_loved;
    @SerializedName(value = "is_treaded", alternate = {"isHate"})
    private int is_treaded;

    public Quest() {
    }

    /**
     * Reads must follow writeToParcel exactly in order and type: an int, five strings, a long,
     * then three ints. A field added to one side only would shift every later value.
     */
    protected Quest(Parcel in) {
        id = in.readInt();
        title = in.readString();
        content = in.readString();
        avatar = in.readString();
        userName = in.readString();
        time = in.readString();
        createTime = in.readLong();
        imgs = in.readString();
        browse = in.readInt();
        is_loved = in.readInt();
        is_treaded = in.readInt();
    }

    public static final Creator<Quest> CREATOR = new Creator<Quest>() {
        @Override
        public Quest createFromParcel(Parcel in) {
            return new Quest(in);
        }

        @Override
        public Quest[] newArray(int size) {
            return new Quest[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeString(title);
        dest.writeString(content);
        dest.writeString(avatar);
        dest.writeString(userName);
        dest.writeString(time);
        dest.writeLong(createTime);
        dest.writeString(imgs);
        dest.writeInt(browse);
        dest.writeInt(is_loved);
        dest.writeInt(is_treaded);
    }

    /**
     * getIsLove and setIsLove use the same field as getIs_loved and setIs_loved, so a change made
     * through one pair is seen by the other.
     */
    public int getIsLove() {
        return is_loved;
    }

    public void setIsLove(int isLove) {
        this.is_loved = isLove;
    }

    public int getIsHate() {
        return is_treaded;
    }

    public void setIsHate(int isHate) {
        this.is_treaded = isHate;
    }

    /**
     * Parses a JSON array of picture addresses; null when there are none.
     */
    public static List<String> getImgList(String imgs) {
        if (TextUtils.isEmpty(imgs)) {
            return null;
        }
        // Text that is not a JSON array of strings makes Gson throw, and the exception reaches the
        // caller; the literal text null gives a null list.
        List<String> list = new Gson().fromJson(imgs, new TypeToken<List<String>>() {
        }.getType());
        // An empty array maps to null as well: "[]" gives null, while ["a.jpg"] gives a
        // one-element list.
        return list == null || list.isEmpty() ? null : list;
    }

    /**
     * One grid picture per address, the address serving as thumbnail and large picture. A
     * null list gives an empty one.
     */
    public static List<ImageInfo> getImageInfo(List<String> imgList) {
        List<ImageInfo> infos = new ArrayList<>();
        if (imgList != null) {
            for (String s : imgList) {
                ImageInfo info = new ImageInfo();
                info.setThumbnailUrl(s);
                info.setBigImageUrl(s);
                infos.add(info);
            }
        }
        return infos;
    }

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getUserName() {
        return userName;
    }

    public String getTime() {
        return time;
    }

    public long getCreateTime() {
        return createTime;
    }

    public String getImgs() {
        return imgs;
    }

    public int getBrowse() {
        return browse;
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

    public void setIs_treaded(int is_treaded) {
        this.is_treaded = is_treaded;
    }
}
