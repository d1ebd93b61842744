/*
 * Fits checklists into EntryAdapter. Title, description, checklist date and reminder come from the
 * checklist part, and a tap opens CreateCheckListActivity. Each row also fills its nested list
 * with the checklist's items through ViewBindings.
 */
package com.bravalia.hindicalender.ui.checklist

import android.content.Context
import com.bravalia.hindicalender.ViewBindings
import com.bravalia.hindicalender.database.entities.CheckListWithItems
import com.bravalia.hindicalender.ui.EntryAdapter

class CheckListAdapter @JvmOverloads constructor(context: Context, items: List<CheckListWithItems>?, itemWidth: Int = 0) :
    EntryAdapter<CheckListWithItems>(context, items, itemWidth) {
    override fun editor() = CreateCheckListActivity::class.java
    override fun title(item: CheckListWithItems) = item.checkList.title
    override fun description(item: CheckListWithItems) = item.checkList.description
    override fun date(item: CheckListWithItems) = item.checkList.checklistDate
    override fun reminder(item: CheckListWithItems) = item.checkList.reminderDate
    /**
     * Fills the row's nested list with this checklist's own items.
     */
    override fun bindExtra(holder: Holder, item: CheckListWithItems) =
        ViewBindings.setCheckListAdapter(holder.items, item.items)

    /**
     * Another name for setData: replaces the list and redraws.
     */
    fun updateData(list: List<CheckListWithItems>?) = setData(list)
}
