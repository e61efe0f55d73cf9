package com.gallador.progresiopandeglang.common.customperiod.models;

import java.util.Date;

/** A period: start and end, either still null until picked. */
public class Periode {

    private Date startTime;
    private Date endTime;

    public Date getStartTime() {
        return startTime;
    }

    public void setStartTime(Date startTime) {
        this.startTime = startTime;
    }

    public Date getEndTime() {
        return endTime;
    }

    public void setEndTime(Date endTime) {
        this.endTime = endTime;
    }
}
