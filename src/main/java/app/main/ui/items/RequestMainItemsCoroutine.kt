/*
 * Builds the home screen's entry list from remote config flags and publishes it once. Six flags
 * each add one clickable entry: four open a screen class directly, and two open the web view
 * activity with a prepared bundle. A seventh flag adds a text header and two disabled entries
 * together. Nothing in this class catches exceptions.
 */
package app.main.ui.items

import android.graphics.Color
import android.os.Bundle
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.brarimex.cargo.core.CargoWebViewActivity
import com.brarimex.glance.app.R
import com.brarimex.glance.app.ui.MainViewModel
import com.brarimex.glance.app.ui.custom.broker.CustomBrokerMain
import com.brarimex.glance.app.ui.intercontinental.rail.ICRMain
import com.brarimex.glance.app.ui.ocean.shippping.OCRMain
import com.brarimex.glance.app.ui.trucking.TruckingMain
import app.config.RemoteConfigReader
import app.text.ConsumedEvent

internal class RequestMainItemsCoroutine(private val viewModel: MainViewModel) {
    @Suppress("BlockingMethodInNonBlockingContext")
    suspend operator fun invoke() {
        // Entries are appended in the order checked below, and that is the order in which they are
        // published. For example, with show_chb and show_icr off and show_coming_soon on, the
        // result holds trucking, OCR, bundle service, value protection, the coming-soon text and
        // the two disabled entries: seven items in all.
        val items = viewModel.withContext {
            val result = arrayListOf<MultiItemEntity>()
            // Every flag except show_coming_soon is read with true as its second argument;
            // show_coming_soon is read with false.
            if (RemoteConfigReader.getBooleanConfig("show_trucking", true)) {//trucking
                result.add(
                    MainUiNormalItem(
                        viewModel.getString(R.string.txt_trucking),
                        R.mipmap.ic_trucking,
                        TruckingMain::class.java
                    )
                )
            }

            if (RemoteConfigReader.getBooleanConfig("show_chb", true)) {//chb
                result.add(
                    MainUiNormalItem(
                        viewModel.getString(R.string.txt_chb), R.mipmap.ic_chb,
                        CustomBrokerMain::class.java
                    )
                )
            }

            if (RemoteConfigReader.getBooleanConfig("show_ocr", true)) {//ocr
                result.add(
                    MainUiNormalItem(
                        viewModel.getString(R.string.txt_ocr), R.mipmap.ic_ocr,
                        OCRMain::class.java
                    )
                )
            }

            // The two web entries reuse the web view activity and differ only in their bundle.
            // Each bundle holds a url, a title taken from the same string resource as the entry
            // name, and titleBarEnable set to true.
            if (RemoteConfigReader.getBooleanConfig("show_bundle_service", true)) {//bundle service
                result.add(
                    MainUiNormalItem(
                        viewModel.getString(R.string.txt_bundle_service), R.mipmap.ic_bundle_service,
                        CargoWebViewActivity::class.java,
                        bundle = Bundle().also {
                            it.putString(
                                "url",
                                "https://mp.weixin.qq.com/s/IwHt2HnxTs4VgVKW_FnyNA"
                            )
                            it.putString(
                                "title",
                                viewModel.getString(R.string.txt_bundle_service)
                            )
                            it.putBoolean("titleBarEnable", true)
                        }
                    )
                )
            }

            if (RemoteConfigReader.getBooleanConfig("show_icr", true)) {//icr
                result.add(
                    MainUiNormalItem(
                        viewModel.getString(R.string.txt_icr), R.mipmap.ic_intercontinental_rail,
                        ICRMain::class.java
                    )
                )
            }

            // This entry uses the same bundle layout as the bundle service entry, with its own url
            // and title.
            if (RemoteConfigReader.getBooleanConfig("show_value_project", true)) {
                result.add(
                    MainUiNormalItem(
                        viewModel.getString(R.string.txt_value_protection),
                        R.mipmap.ic_value_protection,
                        CargoWebViewActivity::class.java,
                        bundle = Bundle().also {
                            it.putString(
                                "url",
                                "https://www.carrier.example/solutions/shipping/cargo-and-financial-services/value-protect"
                            )
                            it.putString(
                                "title",
                                viewModel.getString(R.string.txt_value_protection)
                            )
                            it.putBoolean("titleBarEnable", true)
                        }
                    )
                )
            }

            // The header text uses a fixed hex color. The ear offer and booking service entries
            // follow as disabled items, which carry no target screen.
            if (RemoteConfigReader.getBooleanConfig("show_coming_soon", false)) {//coming soon
                result.add(
                    MainUiTextItem(
                        viewModel.getString(R.string.txt_coming_soon),
                        Color.parseColor("#9B9B9B")
                    )
                )
                //ear offer
                result.add(
                    MainUiDisableItem(
                        viewModel.getString(R.string.txt_ear_offer),
                        R.mipmap.ic_ear_offer
                    )
                )
                //booking service
                result.add(
                    MainUiDisableItem(
                        viewModel.getString(R.string.txt_booking_service),
                        R.mipmap.ic_booking_service
                    )
                )
            }
            // The returned list becomes items outside this block.
            return@withContext result
        }
        // The finished list is assigned to mutableItems in a single step, wrapped in one
        // ConsumedEvent.
        viewModel.mutableItems.value = ConsumedEvent(items)
    }
}
