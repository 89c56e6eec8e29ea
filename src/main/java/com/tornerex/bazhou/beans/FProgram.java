package com.tornerex.bazhou.beans;

import com.briberen.generalibrary.utils.IShares;

import java.util.List;

/**
 * A catch-up (回看) programme. A day group carries programmeUrl pointing at its programme list,
 * which is loaded into programmeList; a programme carries its video in programmeUrl. select marks
 * the one being played.
 */
public class FProgram implements IShares {
    private String programmeId;
    private String programmeName;
    private String programmeTitle;
    private String programmeUrl;
    private String programmeImage;
    private String sharedUrl;
    private List<FProgram> programmeList;
    private boolean select;

    public String getProgrammeId() {
        return programmeId;
    }

    public String getProgrammeName() {
        return programmeName;
    }

    public String getProgrammeTitle() {
        return programmeTitle;
    }

    public String getProgrammeUrl() {
        return programmeUrl;
    }

    public String getProgrammeImage() {
        return programmeImage;
    }

    public String getSharedUrl() {
        return sharedUrl;
    }

    public List<FProgram> getProgrammeList() {
        return programmeList;
    }

    public void setProgrammeList(List<FProgram> programmeList) {
        this.programmeList = programmeList;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }

    public String getDataTitle() {
        return programmeTitle;
    }

    @Override
    public String getShareTitle() {
        return programmeTitle;
    }

    @Override
    public String getShareUrl() {
        return sharedUrl;
    }
}
