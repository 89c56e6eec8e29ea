package com.tornerex.bazhou.beans;

import com.briberen.generalibrary.utils.IDataDate;

import org.xutils.db.annotation.Column;
import org.xutils.db.annotation.Table;

/**
 * A live programme the user can book a reminder for. Booked ones are kept in the local database
 * (DBUtils) under their liveId; liveTime is the programme's start.
 */
@Table(name = "subscribe")
public class FSubscribe implements IDataDate {
    @Column(name = "liveId", isId = true, autoGen = false)
    private String liveId;
    @Column(name = "liveTitle")
    private String liveTitle;
    @Column(name = "liveUrl")
    private String liveUrl;
    @Column(name = "liveTime")
    private String liveTime;
    @Column(name = "subscribe")
    private boolean subscribe;

    public String getLiveId() {
        return liveId;
    }

    public String getLiveTitle() {
        return liveTitle;
    }

    public String getLiveUrl() {
        return liveUrl;
    }

    public String getLiveTime() {
        return liveTime;
    }

    @Override
    public String getDataDate() {
        return liveTime;
    }

    public boolean isSubscribe() {
        return subscribe;
    }

    public void setSubscribe(boolean subscribe) {
        this.subscribe = subscribe;
    }
}
