package com.bravalia.hindicalender.database.entities

import com.bravalia.hindicalender.network.workmanager.NotificationType
import java.util.Calendar

/** One chip of the week view (not a table). */
class WeekEntity {
    var id: String? = null
    var title: String? = null
    var startTime: Calendar? = null
    var endTime: Calendar? = null
    var allDay: Boolean = false
    var color: Int = 0
    var type: NotificationType? = null

    fun makeId(): String = "${type ?: "GOOGLE"}_$id"
}
