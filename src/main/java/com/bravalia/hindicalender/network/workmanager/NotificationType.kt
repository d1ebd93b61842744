/*
 * Kinds of entry a reminder belongs to, kept in NotificationData.type.
 */
package com.bravalia.hindicalender.network.workmanager

enum class NotificationType { EVENT, NOTES, HOLIDAY, CHECKLIST }
