/*
 * Exposes the Room LiveData of all checklists with their items, plus loading and empty flags that
 * start as true and false. The query is made once, when the ViewModel is created, and every
 * observer shares it.
 */
package com.bravalia.hindicalender.viewmodel.checklist

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.bravalia.hindicalender.database.db.CalendarDB
import com.bravalia.hindicalender.database.entities.CheckListWithItems

/** All checklists, newest date first. */
class CheckListViewModel(application: Application) : AndroidViewModel(application) {
    private val checkLists: LiveData<List<CheckListWithItems>> = CalendarDB.getInstance(application).checkListDao().getAll()
    private val loading = MutableLiveData(true)
    private val empty = MutableLiveData(false)

    fun getCheckLists() = checkLists
    fun getLoading() = loading
    fun getEmpty() = empty
}
