/*
 * Navigation actions the Kundali dashboard screen asks its host to perform.
 */
package com.bravalia.hindicalender.kundali.ui.dashboard

interface DashboardNavigator {
    fun chooseProfile()
    fun openProfileListing()
    fun openHoroscopeDosha()
    fun openAboutProfile()
    fun openSuggestion()
    fun openMatchProfile()
}
