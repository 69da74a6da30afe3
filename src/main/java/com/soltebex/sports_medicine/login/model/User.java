/*
 * Logged-in user model extending TxUser, filled by Gson from server replies. getUid and setUid map
 * TxUser's id onto the id field, isExpert tests role, and getGenderName turns the gender code into
 * a display word. Most profile fields have setters, so an edited profile can be updated in place.
 * role, userName, name, content, type, blackListMark and the three counts have no setters and stay
 * as they were received.
 */
package com.soltebex.sports_medicine.login.model;

import com.soltebex.txutils.network.model.TxUser;

/**
 * The logged-in user as the server sends it and as it is kept in the session. id is the user id;
 * getUid() answers the same value, so the session and the screens read one field. role is 100 for
 * a normal user and 200 for an expert.
 */
public class User extends TxUser {
    private int id;
    private String userName;
    private String nickName;
    private String name;
    private String avatar;
    private String phone;
    private String realPhone;
    private String realName;
    private String idCard;
    private String insureType;
    /**
     * Age is kept as text, not a number, so any arithmetic on it needs parsing first.
     */
    private String age;
    private String gender;
    private String autograph;
    private String introduce;
    private String content;
    private String major;
    private String my_title;
    private String json;
    /**
     * Stays 0 when the reply has no role, and 0 matches neither 100 nor 200.
     */
    private int role;
    /**
     * Unlike the int fields, which default to 0, this is null when the key is absent. Unboxing it
     * without a null check would throw a NullPointerException.
     */
    private Integer type;
    private int binding;
    private int blackListMark;
    private int coterieNum;
    private int messageNum;
    private int activityNum;
    /**
     * Defaults to false when the reply does not carry this flag.
     */
    private boolean firstMark;

    @Override
    public int getUid() {
        return id;
    }

    @Override
    public void setUid(int uid) {
        this.id = uid;
    }

    /**
     * Only 200 gives true: 100, a missing role read as 0, or any other value gives false.
     */
    public boolean isExpert() {
        return role == 200;
    }

    /**
     * gender "1" is 男 and "0" is 女; any other value gives an empty string.
     */
    public String getGenderName() {
        // The constant is compared first, so a null gender simply falls through to the empty
        // string instead of throwing.
        if ("1".equals(gender)) {
            return "男";
        } else if ("0".equals(gender)) {
            return "女";
        }
        return "";
    }

    public int getId() {
        return id;
    }

    public String getUserName() {
        return userName;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getName() {
        return name;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getRealPhone() {
        return realPhone;
    }

    public void setRealPhone(String realPhone) {
        this.realPhone = realPhone;
    }

    public String getRealName() {
        return realName;
    }

    public void setRealName(String realName) {
        this.realName = realName;
    }

    public String getIdCard() {
        return idCard;
    }

    public void setIdCard(String idCard) {
        this.idCard = idCard;
    }

    public String getInsureType() {
        return insureType;
    }

    public void setInsureType(String insureType) {
        this.insureType = insureType;
    }

    public String getAge() {
        return age;
    }

    public void setAge(String age) {
        this.age = age;
    }

    public String getGender() {
        return gender;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public String getAutograph() {
        return autograph;
    }

    public void setAutograph(String autograph) {
        this.autograph = autograph;
    }

    public String getIntroduce() {
        return introduce;
    }

    public void setIntroduce(String introduce) {
        this.introduce = introduce;
    }

    public String getContent() {
        return content;
    }

    public String getMajor() {
        return major;
    }

    public void setMajor(String major) {
        this.major = major;
    }

    public String getMy_title() {
        return my_title;
    }

    public void setMy_title(String my_title) {
        this.my_title = my_title;
    }

    public String getJson() {
        return json;
    }

    public void setJson(String json) {
        this.json = json;
    }

    public int getRole() {
        return role;
    }

    public Integer getType() {
        return type;
    }

    public int getBinding() {
        return binding;
    }

    public void setBinding(int binding) {
        this.binding = binding;
    }

    public int getBlackListMark() {
        return blackListMark;
    }

    public int getCoterieNum() {
        return coterieNum;
    }

    public int getMessageNum() {
        return messageNum;
    }

    public int getActivityNum() {
        return activityNum;
    }

    public boolean isFirstMark() {
        return firstMark;
    }
}
