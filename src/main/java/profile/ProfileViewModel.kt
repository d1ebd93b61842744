/*
 * An empty ViewModel with no fields or methods of its own.
 */
package profile

import androidx.lifecycle.ViewModel

class ProfileViewModel : ViewModel()
