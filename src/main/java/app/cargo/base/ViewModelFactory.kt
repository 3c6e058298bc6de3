/*
 * Returns a new DefaultViewModel for every request, whatever modelClass asks for.
 */
package app.cargo.base

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

class ViewModelFactory : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return DefaultViewModel() as T
    }
}
