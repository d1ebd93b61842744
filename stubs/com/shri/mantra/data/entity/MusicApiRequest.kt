// Stand-in for the maker's mantra library (com.shri.mantra, not served): what a track list is asked for.
package com.shri.mantra.data.entity

class MusicApiRequest {
    var category: String = ""
    var god: String = ""
    var language: String = ""
}
