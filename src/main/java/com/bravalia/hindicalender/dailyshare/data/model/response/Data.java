/*
 * One category record from a server response; it is Serializable so it can be passed to
 * CategoryDetailsFragment in its arguments.
 */
package com.bravalia.hindicalender.dailyshare.data.model.response;

import java.io.Serializable;

/** One daily-status category. */
public class Data implements Serializable {
    private int id;
    private String name;
    private String image;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getImage() {
        return image;
    }
}
