/*
 * Shows a full-width sheet pinned to the bottom of the screen, with one tappable row per string,
 * an optional title and an OK button. newInstance packs the title and items into the fragment
 * arguments. onCreateDialog reads them back and builds the views. The setters store callbacks that
 * row and OK clicks invoke with the inner dialog. Callbacks are looked up at click time, so no
 * click closes the dialog unless its callback does.
 */
package ui.widget

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatDialog
import com.brarimex.cargo.core.R
import androidx.appcompat.app.AppCompatDialogFragment
import app.text.clicks

class BottomListDialog:AppCompatDialogFragment() {
    companion object {
        fun newInstance(title: String?, items: ArrayList<String>): BottomListDialog {
            val dialog = BottomListDialog()
            val bundle = Bundle()
            bundle.putStringArrayList("items",items)
            bundle.putString("title", title)
            dialog.arguments = bundle
            return dialog
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val title = arguments?.getString("title")
        val okText = arguments?.getString("ok_text")
        val items = arguments?.getStringArrayList("items")
        // ok_text and ok_show are only read here, never written; when absent, the button keeps its
        // layout text and stays visible.
        val okShow = arguments?.getBoolean("ok_show", true) ?: true

        val contentView = LayoutInflater.from(requireContext())
                .inflate(R.layout.dialog_normal_bottom, null, false)
        val titleView = contentView.findViewById<TextView>(R.id.titleView)
        val btnOk = contentView.findViewById<TextView>(R.id.btnOk)

        val ll = contentView.findViewById<LinearLayout>(R.id.ll)

        val dialog = AppCompatDialog(context, R.style.Theme_AppCompat_Bottom_Dialog)
        dialog.setContentView(contentView)
        dialog.window?.setBackgroundDrawableResource(com.brarimex.cargo.core.R.color.colorTransparent)

        // Each row is inserted at its own index, so rows keep list order, and that index is what
        // itemAction receives: tapping the third string passes 2.
        items?.forEachIndexed { index: Int, s: String ->
            val itemContentView = LayoutInflater.from(requireContext())
                    .inflate(R.layout.item_normal_bottom_dialog, null) as TextView
            itemContentView.text = s
            // click listener with the default interval
            itemContentView.clicks { _: View ->
                itemAction?.invoke(dialog, index)
            }
            ll.addView(itemContentView,index)
        }

        titleView.text = title

        titleView.visibility = if (title == null) View.GONE else View.VISIBLE
        btnOk.visibility = if (okShow) View.VISIBLE else View.GONE

        if (okText != null) {
            btnOk.text = okText
        }

        btnOk.setOnClickListener {
            okAction?.invoke(dialog)
        }

        // A back press does not close the dialog, but a touch outside it does.
        dialog.setCancelable(false)
        dialog.setCanceledOnTouchOutside(true)
        val window = dialog.window
        if (window != null) {
            // params is the window's live attribute object, so the width and gravity set on it
            // take effect once setAttributes hands it back. The width becomes the full display
            // width in pixels.
            val params = window.attributes
            val screenWidth = DisplayMetrics()
            val defaultDisplay = (window.context.getSystemService(Context.WINDOW_SERVICE) as WindowManager).defaultDisplay
            defaultDisplay?.getMetrics(screenWidth)
            params.width = screenWidth.widthPixels
            window.getAttributes().gravity = Gravity.BOTTOM
            window.setAttributes(window.attributes)
        }
        return dialog
    }

    private var okAction: ((dialog: DialogInterface) -> Unit)? = null

    fun setOkAction(action: (dialog: DialogInterface) -> Unit) = apply {
        this.okAction = action
    }

    private var itemAction: ((dialog: DialogInterface, index: Int) -> Unit)? = null

    fun setItemAction(action: (dialog: DialogInterface, index: Int) -> Unit) = apply {
        this.itemAction = action
    }
}
