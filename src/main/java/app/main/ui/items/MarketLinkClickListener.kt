package app.main.ui.items

import android.content.Intent
import android.net.Uri
import android.view.View
import com.google.android.material.snackbar.Snackbar
import com.brarimex.glance.app.ui.MainUiPage
import kotlin.jvm.internal.Ref

/**
 * Dismisses the snackbar and opens the app's page in the market app, if one can handle it.
 */
internal class MarketLinkClickListener(
    private val page: MainUiPage,
    private val snackbarHolder: Ref.ObjectRef<Snackbar>
) : View.OnClickListener {
    override fun onClick(v: View?) {
        // Dismissed first so the snackbar goes away even when no market app is installed.
        snackbarHolder.element.dismiss()
        try {
            val uri = Uri.parse("market://details?id=${page.packageName}")
            val goToMarket = Intent(Intent.ACTION_VIEW, uri)
            // Without this check, startActivity would throw ActivityNotFoundException on devices
            // where nothing handles market URIs.
            if (goToMarket.resolveActivity(page.packageManager) != null) {
                page.startActivity(goToMarket)
            }
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
    }

}
