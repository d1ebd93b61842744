// Stand-in for the maker's banner library (com.hindicalendar.banner_lib, not served): a banner's images.
package com.hindicalendar.banner_lib.model;

public class BannerImages {
    private String image1;
    private String image2;
    private String image3;

    public String getImage1() {
        return image1;
    }

    public String getImage2() {
        return image2;
    }

    public String getImage3() {
        return image3;
    }
}
