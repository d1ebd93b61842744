/*
 * An empty ViewModel for the horoscope dosha screen, holding no state.
 */
package com.bravalia.hindicalender.kundali.ui.horosocopedosha

import androidx.lifecycle.ViewModel

class HoroscopeDoshaViewModel : ViewModel()
