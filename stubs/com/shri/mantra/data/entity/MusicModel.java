// Stand-in for the maker's music library (com.shri.mantra, not served): a track, with the member
// that DataManager reads.
package com.shri.mantra.data.entity;

import java.io.Serializable;

public class MusicModel implements Serializable {
    private String link;

    public String getLink() {
        return link;
    }
}
