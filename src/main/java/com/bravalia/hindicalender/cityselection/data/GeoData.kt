/*
 * Holds one city name and is Serializable, so it can travel in a Bundle.
 */
package com.bravalia.hindicalender.cityselection.data

import java.io.Serializable

class GeoData(var city: String?) : Serializable
