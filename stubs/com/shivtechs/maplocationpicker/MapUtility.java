// Stand-in for the LocationPicker library's (com.github.shivpujan12:LocationPicker) MapUtility: holds the Maps API key.
package com.shivtechs.maplocationpicker;

public class MapUtility {
    public static String apiKey;
}
