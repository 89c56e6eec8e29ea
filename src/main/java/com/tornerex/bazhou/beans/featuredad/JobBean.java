/*
 * Holds either a recruitment post or a resume, which jobType tells apart; both share one shape, so
 * title is a company name for a post and a person's name for a resume. Trade and education are
 * 1-based codes: type 3 names the third trade, which is index 2 of the name list. Most fields are
 * read-only once parsed, and setters exist only for id, title, isDraft and releaseStatus.
 */
package com.tornerex.bazhou.beans.featuredad;

import java.io.Serializable;

/**
 * A recruitment post or a resume of the job service.
 */
public class JobBean implements Serializable {
    private int id;
    private long userId;
    /** company name of a post, person name of a resume */
    private String title;
    /** trade, 1-based index into the trade names */
    private int type;
    /** 1 recruitment, 2 resume */
    private int jobType;
    private String jobName;
    private int recruitPeople;
    private int minPeople;
    private int maxPeople;
    /**
     * The salary range is two whole numbers, so a fractional amount cannot be held.
     */
    private int minMoney;
    private int maxMoney;
    /**
     * workYear and age are plain ints with no range check here, so any value the server sends is
     * kept.
     */
    private int workYear;
    private int age;
    /** 1-based index into the education names */
    private int education;
    private String intention;
    private String phone;
    private String email;
    private String area;
    private String address;
    private String latitude;
    private String longitude;
    private String img;
    /** JSON array string of relative picture paths */
    private String imgList;
    private String remark;
    /**
     * isOpen, isDraft and isTop are int codes, not booleans, so compare them with the numbers the
     * server sends.
     */
    private int isOpen;
    private int isDraft;
    private int isTop;
    private int releaseStatus;
    /** 0 waiting, 1 passed, 2 refused */
    private int examineStatus;
    /** reason given by the examiner */
    private String examineValue;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public long getUserId() {
        return userId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getType() {
        return type;
    }

    public int getJobType() {
        return jobType;
    }

    public String getJobName() {
        return jobName;
    }

    public int getRecruitPeople() {
        return recruitPeople;
    }

    public int getMinPeople() {
        return minPeople;
    }

    public int getMaxPeople() {
        return maxPeople;
    }

    public int getMinMoney() {
        return minMoney;
    }

    public int getMaxMoney() {
        return maxMoney;
    }

    public int getWorkYear() {
        return workYear;
    }

    public int getAge() {
        return age;
    }

    public int getEducation() {
        return education;
    }

    public String getIntention() {
        return intention;
    }

    public String getPhone() {
        return phone;
    }

    public String getEmail() {
        return email;
    }

    public String getArea() {
        return area;
    }

    public String getAddress() {
        return address;
    }

    public String getLatitude() {
        return latitude;
    }

    public String getLongitude() {
        return longitude;
    }

    public String getImg() {
        return img;
    }

    public String getImgList() {
        return imgList;
    }

    public String getRemark() {
        return remark;
    }

    public int getIsOpen() {
        return isOpen;
    }

    public int getIsDraft() {
        return isDraft;
    }

    /**
     * Among the status flags, only the draft and release states have setters, so a caller can
     * change them on a parsed object while examineStatus stays as received.
     */
    public void setIsDraft(int isDraft) {
        this.isDraft = isDraft;
    }

    public int getIsTop() {
        return isTop;
    }

    public int getReleaseStatus() {
        return releaseStatus;
    }

    public void setReleaseStatus(int releaseStatus) {
        this.releaseStatus = releaseStatus;
    }

    public int getExamineStatus() {
        return examineStatus;
    }

    public String getExamineValue() {
        return examineValue;
    }
}
