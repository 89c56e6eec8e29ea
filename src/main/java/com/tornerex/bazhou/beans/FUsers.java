package com.tornerex.bazhou.beans;

/**
 * The logged-in user as accountLogin returns it. userId is usually the phone number; token goes
 * with every authorised request. imagePath is a local copy of the avatar; bindType is the
 * third-party platform the account was signed in with (1, 2, 3).
 */
public class FUsers {
    private String userId;
    private String phoneNumber;
    private String token;
    private String nickName;
    private String avatar;
    private String imagePath;
    private int userType;
    private int bindType;

    public String getUserId() {
        return userId;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public String getToken() {
        return token;
    }

    public String getNickName() {
        return nickName;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getImagePath() {
        return imagePath;
    }

    public int getUserType() {
        return userType;
    }

    public void setBindType(int bindType) {
        this.bindType = bindType;
    }
}
