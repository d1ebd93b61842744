package com.bravalia.hindicalender.network.workmanager

/** What a reminder needs: the row id and type, the title shown, and the reminder time (epoch ms). */
class NotificationData(
    var _id: String? = null,
    var type: NotificationType = NotificationType.NOTES,
    var title: String? = null,
    var reminderTime: Long? = null
)
