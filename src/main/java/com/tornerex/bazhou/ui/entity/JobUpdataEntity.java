/*
 * Pairs a job change kind from the nested TYPE enum with the JobBean it concerns. Both fields are
 * mutable and unchecked, so either may be null.
 */
package com.tornerex.bazhou.ui.entity;

import com.tornerex.bazhou.beans.featuredad.JobBean;

public class JobUpdataEntity {

    private TYPE type;
    private JobBean jobBean;

    public JobUpdataEntity(TYPE type, JobBean jobBean) {
        this.type = type;
        this.jobBean = jobBean;
    }

    public TYPE getType() {
        return type;
    }

    public void setType(TYPE type) {
        this.type = type;
    }

    public JobBean getJobBean() {
        return jobBean;
    }

    public void setJobBean(JobBean jobBean) {
        this.jobBean = jobBean;
    }

    /**
     * Five constants with ordinals 0 to 4, EXAMINE last, distinct from other classes' TYPE enums.
     */
    public enum TYPE{
        ADD, //添加
        UPDATE, //更新
        UPDATE_STATUS,//更新状态
        DELETE, //删除
        EXAMINE//审核状态
    }



}
