/*
 * Shows a caller-supplied list and returns the tapped item to the caller. Launcher.start parcels a
 * ListRequest into the "request" extra and starts the screen for a result. isRedirecting closes
 * the screen when that extra is absent. initListeners reads the request, sets the title and fills
 * the adapter. A tap sets RESULT_OK with the item under "data" and finishes. ListRequest writes
 * its title, an item count and each item, and reads them back in that same order.
 */
package com.brarimex.glance.app.ui.common

import android.app.Activity
import android.content.Intent
import android.os.Parcel
import android.os.Parcelable
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import app.cargo.base.CargoViewModel
import app.cargo.base.DefaultViewModel
import app.cargo.base.ViewModelFactory
import app.search.binding.FragmentCargoNormalListBinding
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.brarimex.cargo.core.CargoViewBindingActivity
import com.brarimex.glance.app.R

class CargoListAct : CargoViewBindingActivity<CargoViewModel, FragmentCargoNormalListBinding>() {

    /**
     * Created through ViewModelFactory as a DefaultViewModel; nothing in this screen reads it.
     */
    override val viewModel: CargoViewModel by viewModels<DefaultViewModel> { ViewModelFactory() }

    private val adapter = ItemAdapter()

    override fun createBinding(): FragmentCargoNormalListBinding = FragmentCargoNormalListBinding.inflate(layoutInflater)

    override fun initViews() {
        vb.recyclerView.layoutManager = LinearLayoutManager(this)
        vb.recyclerView.adapter = adapter
    }

    // Without a request there is nothing to show, so the screen closes itself
    override fun isRedirecting(): Boolean {
        val hasRequest = intent.hasExtra("request")
        // takeIf yields this activity only when the extra is missing and it is not already
        // finishing, so finish is not called twice.
        takeIf { !hasRequest && !isFinishing }?.finish()
        return !hasRequest
    }

    /**
     * Set in initListeners; reading it before then throws UninitializedPropertyAccessException.
     */
    lateinit var request: ListRequest
    override fun initListeners() {
        // The non-null assertion throws if the extra is missing or unparcels to null, the case
        // isRedirecting reports.
        request = intent.getParcelableExtra("request")!!

        vb.titleBar.setTitle(request.title)
        // toMutableList copies the list, so changes the adapter makes do not touch request.list.
        adapter.setNewInstance(request.list.toMutableList())
    }

    override fun initState() {

        adapter.setOnItemClickListener { _, _, position ->
            val item = adapter.getItem(position)
            // The item is a Parcelable NormalListItem, so the caller reads it back under the
            // "data" key.
            setResult(RESULT_OK,Intent().putExtra("data",item))
            finish()
        }

    }

    interface NormalListItem: Parcelable {
        val label: String
    }

    class ItemAdapter : BaseQuickAdapter<NormalListItem, BaseViewHolder>(R.layout.ui_text_item) {
        override fun convert(holder: BaseViewHolder, item: NormalListItem) {
            holder.setText(R.id.text, item.label)
        }
    }

    companion object Launcher {
        /**
         * Callers that pass no code get 1922 back in onActivityResult.
         */
        fun start(activity: Activity, request: ListRequest,requestCode: Int = 1922) {
            activity.startActivityForResult(Intent(activity, CargoListAct::class.java).putExtra("request", request),requestCode)
        }
    }

    data class ListRequest(
            val title: String,
            val list: List<NormalListItem>
    ) : Parcelable {
        override fun describeContents() = 0

        /**
         * Each item is written with its class name, so createFromParcel rebuilds the right type.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(title)
            // The count comes first so that createFromParcel knows how many items to read, for
            // example 3 followed by three items.
            dest.writeInt(list.size)
            list.forEach { dest.writeParcelable(it, flags) }
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<ListRequest> = object : Parcelable.Creator<ListRequest> {
                override fun createFromParcel(src: Parcel) = ListRequest(src.readString()!!, List(src.readInt()) {
                    // Item classes are resolved with ListRequest's class loader, and a null item
                    // fails the non-null assertion.
                    src.readParcelable<NormalListItem>(ListRequest::class.java.classLoader)!!
                })

                override fun newArray(size: Int): Array<ListRequest?> = arrayOfNulls(size)
            }
        }
    }
}
