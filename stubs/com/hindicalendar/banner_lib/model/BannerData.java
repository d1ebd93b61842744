// Stand-in for the maker's banner library (com.hindicalendar.banner_lib, not served): one home banner.
package com.hindicalendar.banner_lib.model;

public class BannerData {
    public BannerImages image;
    public String title;
    public String description;
    public String link;
    public boolean issharable;
}
