// Stand-in for the maker's horoscope library (com.hindicalender.horoscope_lib, not served): the day's
// horoscope, twelve entries in sign order, in the asked language and in English.
package com.hindicalender.horoscope_lib.model;

import java.util.List;

public class HoroscopeResponse {
    public List<HoroscopeData> list;
    public List<HoroscopeData> en_list;
}
