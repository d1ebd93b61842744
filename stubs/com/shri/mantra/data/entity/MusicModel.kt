// Stand-in for the maker's mantra library (com.shri.mantra, not served): one track of a god's list.
package com.shri.mantra.data.entity

import java.io.Serializable

data class MusicModel(
    var id: String = "",
    var music_id: String = "",
    var title: String = "",
    var author: String = "",
    var link: String = "",
    var category: String = "",
    var god: String = "",
    var download_status: Boolean = false,
    var image: String = "",
    var duration: Int = 0
) : Serializable
