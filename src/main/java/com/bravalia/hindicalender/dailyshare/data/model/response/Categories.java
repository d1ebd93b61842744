package com.bravalia.hindicalender.dailyshare.data.model.response;

import java.util.List;

/** The daily-status categories of a language. */
public class Categories {
    private List<Data> data;

    public List<Data> getData() {
        return data;
    }
}
