/*
 * Image entry for the nine-grid views that can be passed between screens either as a Parcelable
 * or, as the browse screen does, as a Serializable. It holds a local path for upload mode, a URL
 * for display mode, and an add-tag flag that marks the placeholder slot used to pick a new image.
 */
package com.soltebex.sports_medicine.common.ninegridimageview;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

public class NineGrid implements Parcelable, Serializable {
    private boolean addTag;
    private String path;
    private String url;
    private  boolean compress;

    public boolean isCompress() {
        return compress;
    }

    public void setCompress(boolean compress) {
        this.compress = compress;
    }

    public NineGrid(boolean addTag) {
        this.addTag = addTag;
    }

    public NineGrid(String url) {
        this.url = url;
    }

    public NineGrid(String path, boolean addTag) {
        this.path = path;
        this.addTag = addTag;
    }

    public boolean isAddTag() {
        return addTag;
    }

    public void setAddTag(boolean addTag) {
        this.addTag = addTag;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Fields are written as addTag, path, url and must be read back in this same order by the
        // Parcel constructor.
        dest.writeByte(this.addTag ? (byte) 1 : (byte) 0);
        dest.writeString(this.path);
        dest.writeString(this.url);
    }

    public static final Creator<NineGrid> CREATOR = new Creator<NineGrid>() {
        @Override
        public NineGrid createFromParcel(Parcel source) {
            return new NineGrid(source);
        }

        @Override
        public NineGrid[] newArray(int size) {
            return new NineGrid[size];
        }
    };

    protected NineGrid(Parcel in) {
        // A nonzero byte maps back to true, matching the 1 or 0 written for addTag.
        this.addTag = in.readByte() != 0;
        this.path = in.readString();
        this.url=in.readString();
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
