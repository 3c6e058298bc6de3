/*
 * Decides whether device location is switched on and acts on the answer. When it is on, it opens
 * the POI search screen for the activity's current direction; when it is off, it asks the given
 * LocationServiceDialog to prompt the user. Below API 28 it reads the secure LOCATION_MODE
 * setting, and from API 28 it asks LocationManager. A missing manager or any exception counts as
 * off.
 */
package app.trucking.dialog

import android.content.Context
import android.content.Intent
import android.location.LocationManager
import android.os.Build
import android.provider.Settings
import com.brarimex.glance.app.ui.poi.PoiSearchAct
import com.brarimex.glance.app.ui.trucking.TruckingMain

class LocationEnabledCheck(
    private val activity: TruckingMain,
    private val serviceDialog: LocationServiceDialog
) :
    () -> Unit {
    override fun invoke() {
        var isOn: Boolean
        val context = activity
        try {
            isOn = if (Build.VERSION.SDK_INT < 28) {
                Settings.Secure.getInt(
                    context.contentResolver,
                    Settings.Secure.LOCATION_MODE,
                    0
                ) != Settings.Secure.LOCATION_MODE_OFF
            } else {
                val lm = context.getSystemService(Context.LOCATION_SERVICE) as? LocationManager
                if (lm != null) {
                    // This branch runs only on API 28 and above, so the left side is true and
                    // isProviderEnabled is never reached.
                    val network =
                        Build.VERSION.SDK_INT >= 28 || lm.isProviderEnabled(LocationManager.NETWORK_PROVIDER)
                    val gps =
                        Build.VERSION.SDK_INT >= 28 || lm.isProviderEnabled(LocationManager.GPS_PROVIDER)
                    if (Build.VERSION.SDK_INT >= 28) {
                        lm.isLocationEnabled
                    } else {
                        network || gps
                    }
                } else false
            }
        } catch (e: Exception) {
            e.printStackTrace()
            isOn = false
        }

        if (isOn) {
            val direction = activity.direction
            val intent = Intent(activity, PoiSearchAct::class.java)
            intent.putExtra("direct", direction)
            // The search result returns to the activity under request code 1222.
            activity.startActivityForResult(intent, 1222)
        } else {
            serviceDialog.showLocationServiceDialog()
        }
    }
}
