/*
 * Serializable so it can travel as an Intent extra; every field stays null until set.
 */
package com.bravalia.hindicalender.numerology.data

import java.io.Serializable

class PersonalData : Serializable {
    var name: String? = null
    var gender: String? = null
    var age: String? = null
    var birthTime: String? = null
    var birthLocation: String? = null
    var locationTime: String? = null
    var phychicNumer: Int? = null
    var destinyNumber: Int? = null
}
