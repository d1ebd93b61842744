/*
 * Receives the DayData of a tapped calendar day.
 */
package com.bravalia.hindicalender.calendar;

import com.bravalia.hindicalender.database.entities.DayData;

public interface DayClickListener {
    void onDayClick(DayData day);
}
