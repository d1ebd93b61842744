/*
 * Lets ViewModelProvider build a view model from a lambda; the requested class is ignored and the
 * result is cast unchecked.
 */
package com.bravalia.hindicalender.kundali.common

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

class ViewModelFactory<T : ViewModel>(val creator: () -> T) : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <VM : ViewModel> create(modelClass: Class<VM>): VM = creator() as VM
}
