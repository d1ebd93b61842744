/*
 * Exposes the event DAO's stored events as LiveData, plus loading and empty flags that start as
 * true and false; this class never sets them again, but its getters hand out the mutable objects.
 */
package com.bravalia.hindicalender.viewmodel.events

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.bravalia.hindicalender.database.db.CalendarDB
import com.bravalia.hindicalender.database.entities.EntityEvent

/** All events, latest start first. */
class EventViewModel(application: Application) : AndroidViewModel(application) {
    private val events: LiveData<List<EntityEvent>> = CalendarDB.getInstance(application).eventDao().getAll()
    private val loading = MutableLiveData(true)
    private val empty = MutableLiveData(false)

    fun events() = events
    fun isLoading() = loading
    fun isEmpty() = empty
}
