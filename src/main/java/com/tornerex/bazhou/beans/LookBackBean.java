package com.tornerex.bazhou.beans;

import java.io.Serializable;

/**
 * One column of the news replay list.
 */
public class LookBackBean implements Serializable {
    private String programmeId;
    private String programmeName;
    private String programmeDate;
    /** the replay to play; rows without one are not shown */
    private FProgram program;

    public String getProgrammeId() {
        return programmeId;
    }

    public String getProgrammeName() {
        return programmeName;
    }

    public String getProgrammeDate() {
        return programmeDate;
    }

    public FProgram getProgram() {
        return program;
    }
}
