/*
 * Fits holidays into EntryAdapter: title, description, holiday date and reminder come straight
 * from the entity, and a tap opens CreateHolidayActivity with it.
 */
package com.bravalia.hindicalender.ui.holiday

import android.content.Context
import com.bravalia.hindicalender.database.entities.EntityHoliday
import com.bravalia.hindicalender.ui.EntryAdapter

class HolidayAdapter @JvmOverloads constructor(context: Context, items: List<EntityHoliday>?, itemWidth: Int = 0) :
    EntryAdapter<EntityHoliday>(context, items, itemWidth) {
    override fun editor() = CreateHolidayActivity::class.java
    override fun title(item: EntityHoliday) = item.title
    override fun description(item: EntityHoliday) = item.description
    override fun date(item: EntityHoliday) = item.holidayDate
    override fun reminder(item: EntityHoliday) = item.reminderDate
}
