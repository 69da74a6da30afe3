/*
 * Represents a question category as a Parcelable pair of id and name, so it can travel in an
 * Intent or Bundle.
 */
package com.soltebex.sports_medicine.quest.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A question category.
 */
public class QuestCate implements Parcelable {
    private int id;
    private String name;

    public QuestCate() {
    }

    /**
     * Reads id then name, the order writeToParcel writes them in; both sides must change together.
     */
    protected QuestCate(Parcel in) {
        id = in.readInt();
        name = in.readString();
    }

    /**
     * Android looks up this static CREATOR to rebuild instances and arrays from a Parcel.
     */
    public static final Creator<QuestCate> CREATOR = new Creator<QuestCate>() {
        @Override
        public QuestCate createFromParcel(Parcel in) {
            return new QuestCate(in);
        }

        @Override
        public QuestCate[] newArray(int size) {
            return new QuestCate[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeString(name);
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
