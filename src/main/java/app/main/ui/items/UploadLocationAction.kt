/*
 * Starts the location upload on the page's view model without waiting for it to finish.
 */
package app.main.ui.items

import com.brarimex.glance.app.ui.MainUiPage

class UploadLocationAction(
    private val mainUiPage: MainUiPage
) : () -> Unit {
    override fun invoke() {
        val viewModel = mainUiPage.viewModel
        viewModel.launch { UploadLocationCoroutine(viewModel)() }
    }
}
