// Stand-in for the maker's mantra library (com.shri.mantra, not served): a god of the music pages.
package com.shri.mantra.data.entity;

import java.io.Serializable;

public class GodModel implements Serializable {
    public String god_id;
    public String godName;
    public String featureImage_url;
}
