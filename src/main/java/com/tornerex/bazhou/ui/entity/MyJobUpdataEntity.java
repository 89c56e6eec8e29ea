/*
 * Pairs a job change kind with its JobBean, using its own nested TYPE, separate from
 * JobUpdataEntity.TYPE. Neither field is checked for null.
 */
package com.tornerex.bazhou.ui.entity;

import com.tornerex.bazhou.beans.featuredad.JobBean;

public class MyJobUpdataEntity {

    private TYPE type;
    private JobBean jobBean;

    public MyJobUpdataEntity(TYPE type, JobBean jobBean) {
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
     * Only three kinds, with ordinals 0 to 2.
     */
    public enum TYPE{
        ADD, //添加
        UPDATE, //更新
        DELETE //删除
    }
}
