/*
 * Holds one group record with its counters, creator identity fields, images and status codes, and
 * moves it between Android components through Parcelable. The Parcel constructor and writeToParcel
 * handle the same twenty-two fields in one fixed order, and CREATOR calls that constructor when a
 * parcel is read back. Two getters turn integer codes into display text: getLogo maps info to a
 * one-character label and getMarkStr maps mark to a join-state label; every other member is a
 * plain getter or setter.
 */
package com.soltebex.sports_medicine.group.model;

import android.os.Parcel;
import android.os.Parcelable;

public class Group implements Parcelable {
    /**
     * getLogo renders info as a decimal string and compares it with COMPANY, then GOVERNMENT, then
     * OTHER, so the first of those constants whose value matches decides the label.
     */
    public static final String COMPANY = "1";
    public static final String ORGANIZE = "2";
    public static final String GOVERNMENT = "2";
    public static final String PERSONAL = "1";
    public static final String OTHER = "4";
    /**
     * Integer join states with the same values that getMarkStr recognises: 0, 1 and 2.
     */
    public final static int UNJOIN = 0;
    public final static int JOINED = 1;
    public final static int APPLIED = 2;
    private int heat;
    private int questCount;
    private String personCardBack;
    private String imgs;
    private String avatar;
    private int type;
    private int userId;
    private String personCard;
    private String personPhone;
    private String personName;
    private long createTime;
    private int approve;
    private String personCardFront;
    private String name;
    private int id;
    private int hospital;
    private String slogan;
    private int memberCount;
    private int categoryId;
    // 是否标记：0=未加入1=已加入2=已申请
    private int mark;
    /**
     * getLogo derives its label from this code; values other than 1, 2 and 4 give an empty label.
     */
    private int info;
    private int status;

    public Group() {
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them, including avatar before imgs;
     * Parcel values carry no names, so changing one order without the other shifts every later
     * field into the wrong member.
     */
    protected Group(Parcel in) {
        heat = in.readInt();
        questCount = in.readInt();
        personCardBack = in.readString();
        avatar = in.readString();
        imgs = in.readString();
        type = in.readInt();
        userId = in.readInt();
        personCard = in.readString();
        personPhone = in.readString();
        personName = in.readString();
        createTime = in.readLong();
        approve = in.readInt();
        personCardFront = in.readString();
        name = in.readString();
        id = in.readInt();
        hospital = in.readInt();
        slogan = in.readString();
        memberCount = in.readInt();
        categoryId = in.readInt();
        mark = in.readInt();
        info = in.readInt();
        status = in.readInt();
    }

    /**
     * Android uses this factory to rebuild a Group from a parcel and to size arrays of them;
     * createFromParcel delegates to the Parcel constructor.
     */
    public static final Creator<Group> CREATOR = new Creator<Group>() {
        @Override
        public Group createFromParcel(Parcel in) {
            return new Group(in);
        }

        @Override
        public Group[] newArray(int size) {
            return new Group[size];
        }
    };

    /**
     * Builds the text from info: for example info 4 becomes "4", fails the COMPANY and GOVERNMENT
     * checks, equals OTHER and returns its label, while info 3 matches nothing and returns the
     * empty string.
     */
    public String getLogo() {
        String type = "" + getInfo();
        String logo = "";
        if (type.equals(COMPANY)) {
            logo = "企";
        } else if (type.equals(GOVERNMENT)) {
            logo = "政";
        } else if (type.equals(OTHER)) {
            logo = "团";
        }
        return logo;
    }

    public int getHeat() {
        return heat;
    }

    public void setHeat(int heat) {
        this.heat = heat;
    }

    public int getQuestCount() {
        return questCount;
    }

    public void setQuestCount(int questCount) {
        this.questCount = questCount;
    }

    public String getPersonCardBack() {
        return personCardBack;
    }

    public void setPersonCardBack(String personCardBack) {
        this.personCardBack = personCardBack;
    }

    public String getImgs() {
        return imgs;
    }

    public void setImgs(String imgs) {
        this.imgs = imgs;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public String getPersonCard() {
        return personCard;
    }

    public void setPersonCard(String personCard) {
        this.personCard = personCard;
    }

    public String getPersonPhone() {
        return personPhone;
    }

    public void setPersonPhone(String personPhone) {
        this.personPhone = personPhone;
    }

    public String getPersonName() {
        return personName;
    }

    public void setPersonName(String personName) {
        this.personName = personName;
    }

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public int getApprove() {
        return approve;
    }

    public void setApprove(int approve) {
        this.approve = approve;
    }

    public String getPersonCardFront() {
        return personCardFront;
    }

    public void setPersonCardFront(String personCardFront) {
        this.personCardFront = personCardFront;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getHospital() {
        return hospital;
    }

    public void setHospital(int hospital) {
        this.hospital = hospital;
    }

    public String getSlogan() {
        return slogan;
    }

    public void setSlogan(String slogan) {
        this.slogan = slogan;
    }

    public int getMemberCount() {
        return memberCount;
    }

    public void setMemberCount(int memberCount) {
        this.memberCount = memberCount;
    }

    public int getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(int categoryId) {
        this.categoryId = categoryId;
    }

    public int getMark() {
        return mark;
    }

    /**
     * Uses mark directly as an int, unlike getLogo: 0 gives the join prompt, 1 and 2 give the
     * joined and applied labels, and any other value returns an empty string.
     */
    public String getMarkStr() {
        String msg = "";
        if (mark == 1) {
            msg = "已加入";
        } else if (mark == 0) {
            msg = "+加入";
        } else if (mark == 2) {
            msg = "已申请";
        }
        return msg;
    }

    public void setMark(int mark) {
        this.mark = mark;
    }

    public int getInfo() {
        return info;
    }

    public void setInfo(int info) {
        this.info = info;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    /**
     * Zero tells Android the parcel holds no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The flags argument is ignored; each write must stay paired with the matching read in the
     * Parcel constructor, in the same position and with the same type, such as writeLong for
     * createTime.
     */
    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeInt(heat);
        parcel.writeInt(questCount);
        parcel.writeString(personCardBack);
        parcel.writeString(avatar);
        parcel.writeString(imgs);
        parcel.writeInt(type);
        parcel.writeInt(userId);
        parcel.writeString(personCard);
        parcel.writeString(personPhone);
        parcel.writeString(personName);
        parcel.writeLong(createTime);
        parcel.writeInt(approve);
        parcel.writeString(personCardFront);
        parcel.writeString(name);
        parcel.writeInt(id);
        parcel.writeInt(hospital);
        parcel.writeString(slogan);
        parcel.writeInt(memberCount);
        parcel.writeInt(categoryId);
        parcel.writeInt(mark);
        parcel.writeInt(info);
        parcel.writeInt(status);
    }
}
