package com.tornerex.bazhou.beans.featuredad;

import java.io.Serializable;

/**
 * One shop of the merchant roster (shop/find).
 */
public class ShopBean implements Serializable {
    private String title;
    private String phone;
    /** index letter of the title, "#" for others */
    private String pinyin;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getPinyin() {
        return pinyin;
    }

    public void setPinyin(String pinyin) {
        this.pinyin = pinyin;
    }
}
