/*
 * Fills the shared list screen with holidays: the DAO's LiveData of all holidays drives the list,
 * and rows use HolidayAdapter at full width.
 */
package com.bravalia.hindicalender.ui.holiday

import com.bravalia.hindicalender.database.db.CalendarDB
import com.bravalia.hindicalender.database.entities.EntityHoliday
import com.bravalia.hindicalender.ui.EntryListFragment
import com.chennai.tamilcalender.R

/** All holidays, latest date first. */
class HolidayFragment : EntryListFragment<EntityHoliday>(R.layout.fragment_holiday, R.string.holiday) {
    override fun entries() = CalendarDB.getInstance(requireContext()).holidayDao().getAll()
    override fun adapter(list: List<EntityHoliday>) = HolidayAdapter(requireContext(), list)
}
