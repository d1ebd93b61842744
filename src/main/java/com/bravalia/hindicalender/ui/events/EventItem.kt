package com.bravalia.hindicalender.ui.events

import android.net.Uri

/** A picked or saved attachment of an event. fileType: 0 file, 1 image, 2 audio. */
class EventItem {
    var name: String? = null
    var mimeType: String? = null
    var uri: Uri? = null
    var fileType: Int = 0

    override fun toString() = "EventItem($name, $mimeType, $uri, $fileType)"
}
