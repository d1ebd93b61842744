/*
 * Fits events into EntryAdapter: a tap opens CreateEventActivity, and the row date is fromTimeDB.
 */
package com.bravalia.hindicalender.ui.events

import android.content.Context
import com.bravalia.hindicalender.database.entities.EntityEvent
import com.bravalia.hindicalender.ui.EntryAdapter

class EventAdapter @JvmOverloads constructor(context: Context, items: List<EntityEvent>?, itemWidth: Int = 0) :
    EntryAdapter<EntityEvent>(context, items, itemWidth) {
    override fun editor() = CreateEventActivity::class.java
    override fun title(item: EntityEvent) = item.title
    /**
     * The location is shown when set, otherwise the description.
     */
    override fun description(item: EntityEvent) = item.location ?: item.description
    override fun date(item: EntityEvent) = item.fromTimeDB
    override fun reminder(item: EntityEvent) = item.reminderDate

    /**
     * Replaces the whole list and redraws every row.
     */
    fun updateEvents(list: List<EntityEvent>?, position: Int) = setData(list)
}
