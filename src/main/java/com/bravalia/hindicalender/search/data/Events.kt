/*
 * Holds one event from search results as nullable fields, each null until set.
 */
package com.bravalia.hindicalender.search.data

class Events {
    var _id: String? = null
    var title: String? = null
    var place: String? = null
    var startDate: String? = null
}
