/*
 * Represents one ranked member as a Parcelable, so ranking entries can be passed in an Intent or
 * Bundle; userName, avatar and step go through the Parcel in that order.
 */
package com.soltebex.sports_medicine.sports.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One member in a step ranking.
 */
public class Ranking implements Parcelable {
    private String userName;
    private String avatar;
    private int step;

    public Ranking() {
    }

    /**
     * Reads userName, avatar, then step, mirroring writeToParcel; a change to either side must be
     * made in both.
     */
    protected Ranking(Parcel in) {
        userName = in.readString();
        avatar = in.readString();
        step = in.readInt();
    }

    /**
     * CREATOR is the static factory Android uses to rebuild instances from a Parcel.
     */
    public static final Creator<Ranking> CREATOR = new Creator<Ranking>() {
        @Override
        public Ranking createFromParcel(Parcel in) {
            return new Ranking(in);
        }

        @Override
        public Ranking[] newArray(int size) {
            return new Ranking[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(userName);
        dest.writeString(avatar);
        dest.writeInt(step);
    }

    public String getUserName() {
        return userName;
    }

    public String getAvatar() {
        return avatar;
    }

    public int getStep() {
        return step;
    }
}
