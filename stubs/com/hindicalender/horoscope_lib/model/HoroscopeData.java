// Stand-in for the maker's horoscope library (com.hindicalender.horoscope_lib, not served): one sign's text.
package com.hindicalender.horoscope_lib.model;

public class HoroscopeData {
    public String rashiDescription;
}
