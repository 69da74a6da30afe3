/*
 * Carries one news item between screens as a Parcelable; the img and json fields are stored as raw
 * JSON text and only turned into objects by their getters, with a new Gson on each call. The five
 * like fields inherited from BaseLove travel in the parcel with the article's own fields, so like
 * state survives the trip to another screen.
 */
package com.soltebex.sports_medicine.news.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.List;

/**
 * One news article or video. time is the display time "yyyy-MM-dd HH:mm:ss" and createTime the
 * same moment in milliseconds. img and json come as JSON text and are parsed when read. For a
 * video the content holds the video address.
 */
public class News extends BaseLove implements Parcelable {
    private int newsId;
    private String title;
    private String author;
    private String content;
    private String time;
    private long createTime;
    private int readCount;
    private String img;
    private String json;
    private String news_thumbnail;
    private String extraId;
    private int category;
    private int hospital;
    private List<NewsComment> commentList;

    public News() {
    }

    /**
     * The comment list is not parcelled; the detail screens load it again.
     */
    protected News(Parcel in) {
        // The reads must follow writeToParcel field for field and type for type: the five BaseLove
        // fields first, then the thirteen article fields, 18 in all; a swapped pair would put
        // values in the wrong fields or misread the rest of the parcel.
        id = in.readInt();
        love = in.readInt();
        likes = in.readInt();
        mylikes = in.readInt();
        is_loved = in.readInt();
        newsId = in.readInt();
        title = in.readString();
        author = in.readString();
        content = in.readString();
        time = in.readString();
        createTime = in.readLong();
        readCount = in.readInt();
        img = in.readString();
        json = in.readString();
        news_thumbnail = in.readString();
        extraId = in.readString();
        category = in.readInt();
        hospital = in.readInt();
    }

    /**
     * Android looks up this static field by the name CREATOR to rebuild a News from a parcel;
     * newArray serves typed arrays.
     */
    public static final Creator<News> CREATOR = new Creator<News>() {
        @Override
        public News createFromParcel(Parcel in) {
            return new News(in);
        }

        @Override
        public News[] newArray(int size) {
            return new News[size];
        }
    };

    @Override
    public int describeContents() {
        // No file descriptors are written, so no special content flags.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        // love is written as is, so the -1 for "not sent" still reads back as -1.
        dest.writeInt(love);
        dest.writeInt(likes);
        dest.writeInt(mylikes);
        dest.writeInt(is_loved);
        dest.writeInt(newsId);
        dest.writeString(title);
        dest.writeString(author);
        dest.writeString(content);
        dest.writeString(time);
        // createTime is the one long; writeLong here pairs with readLong in the constructor.
        dest.writeLong(createTime);
        dest.writeInt(readCount);
        dest.writeString(img);
        dest.writeString(json);
        dest.writeString(news_thumbnail);
        dest.writeString(extraId);
        dest.writeInt(category);
        dest.writeInt(hospital);
    }

    /**
     * The pictures of the article, parsed from the img text; null when there is none.
     */
    public List<NewsImage> getImg() {
        // Null and empty text both give null rather than an empty list, so callers must check for
        // null.
        if (img == null || img.isEmpty()) {
            return null;
        }
        // The anonymous TypeToken subclass keeps the List<NewsImage> element type that erasure
        // would drop; text that is not valid JSON makes Gson throw. Each call builds a new list,
        // so edits to it never reach img.
        return new Gson().fromJson(img, new TypeToken<List<NewsImage>>() {
        }.getType());
    }

    public void setImg(String img) {
        this.img = img;
    }

    /**
     * The thumbnails and video id, parsed from the json text; null when there is none.
     */
    public NewsJson getJson() {
        if (json == null || json.isEmpty()) {
            return null;
        }
        // Same rule as getImg: a fresh NewsJson each call, so setThumb on the result does not
        // change the stored text.
        return new Gson().fromJson(json, NewsJson.class);
    }

    public void setJson(String json) {
        this.json = json;
    }

    public int getNewsId() {
        return newsId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getAuthor() {
        return author;
    }

    public void setAuthor(String author) {
        this.author = author;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getTime() {
        return time;
    }

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public int getReadCount() {
        return readCount;
    }

    public void setReadCount(int readCount) {
        this.readCount = readCount;
    }

    public String getNews_thumbnail() {
        return news_thumbnail;
    }

    public String getExtraId() {
        return extraId;
    }

    public void setExtraId(String extraId) {
        this.extraId = extraId;
    }

    public void setCategory(int category) {
        this.category = category;
    }

    public void setHospital(int hospital) {
        this.hospital = hospital;
    }

    public List<NewsComment> getCommentList() {
        return commentList;
    }

    public void setCommentList(List<NewsComment> commentList) {
        this.commentList = commentList;
    }
}
