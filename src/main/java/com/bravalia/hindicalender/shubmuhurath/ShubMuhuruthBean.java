package com.bravalia.hindicalender.shubmuhurath;

import java.util.Date;

/** One auspicious time: its kind (marriage, house warming, ...), day and time window. */
public class ShubMuhuruthBean {
    private final String type;
    private final Date date;
    private final String time;

    public ShubMuhuruthBean(String type, Date date, String time) {
        this.type = type;
        this.date = date;
        this.time = time;
    }

    public String getType() {
        return type;
    }

    public Date getDate() {
        return date;
    }

    public String getTime() {
        return time;
    }
}
