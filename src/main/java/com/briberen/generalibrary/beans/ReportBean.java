package com.briberen.generalibrary.beans;

import java.io.Serializable;

/**
 * One report reason (report-manage-class/find).
 */
public class ReportBean implements Serializable {
    private String title;
    /** chosen in the report dialog (client only) */
    private boolean check;

    public String getTitle() {
        return title;
    }

    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }
}
