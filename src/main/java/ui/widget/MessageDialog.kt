/*
 * Shows a centered, non-cancelable message box with an optional title and up to two buttons, OK
 * and cancel. newInstance stores the title and message in the fragment arguments, and
 * setCancelShown can edit those arguments before the dialog is built. onCreateDialog reads them to
 * fill or hide views. Clicks go through one listener class that picks the stored callback by a
 * type code and passes it the inner dialog.
 */
package ui.widget

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatDialog
import app.cargo.base.log.AppLog
import com.brarimex.cargo.core.R
import androidx.appcompat.app.AppCompatDialogFragment

class MessageDialog : AppCompatDialogFragment() {

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val title = arguments?.getString("title")
        val message = arguments?.getString("message")
        val okText = arguments?.getString("ok_text")
        val cancelText = arguments?.getString("cancel_text")
        // Missing flags default to shown; only cancel_show has a setter in this class.
        val okShow = arguments?.getBoolean("ok_show", true) ?: true
        val cancelShow = arguments?.getBoolean("cancel_show", true) ?: true

        val contentView = LayoutInflater.from(requireContext())
                .inflate(R.layout.dialog_normal_message, null, false)

        val titleView = contentView.findViewById<TextView>(R.id.titleView)
        val messageView = contentView.findViewById<TextView>(R.id.text)
        val btnCancel = contentView.findViewById<TextView>(R.id.btnCancel)
        val btnOk = contentView.findViewById<TextView>(R.id.btnOk)

        val dialog = AppCompatDialog(context, R.style.Theme_AppCompat_Dialog)
        dialog.setContentView(contentView)
        dialog.window?.setBackgroundDrawableResource(com.brarimex.cargo.core.R.color.colorTransparent)

        titleView.text = title
        messageView.text = message

        titleView.visibility = if (title == null) View.GONE else View.VISIBLE
        btnCancel.visibility = if (cancelShow) View.VISIBLE else View.GONE;
        messageView.visibility = if (message == null) View.GONE else View.VISIBLE
        btnOk.visibility = if (okShow) View.VISIBLE else View.GONE

        if (okText != null) {
            btnOk.text = okText
        }
        if (cancelText != null) {
            btnCancel.text = cancelText
        }

        // Type 0 routes to okAction and type 1 to cancelAction; neither click dismisses the dialog
        // by itself.
        btnOk.setOnClickListener(ButtonClickListener(0, this, dialog))
        btnCancel.setOnClickListener(ButtonClickListener(1, this, dialog))
        // With both flags false, back presses and outside touches leave the dialog open, so only
        // the callbacks can close it.
        dialog.setCancelable(false)
        dialog.setCanceledOnTouchOutside(false)
        return dialog
    }

    /**
     * Takes effect only if arguments already exist, as after newInstance, and only before
     * onCreateDialog reads them.
     */
    fun setCancelShown(show: Boolean) = apply {
        arguments?.putBoolean("cancel_show", show)
    }

    private var okAction: ((dialog: DialogInterface) -> Unit)? = null

    fun setOkAction(action: (dialog: DialogInterface) -> Unit) = apply {
        this.okAction = action
    }

    private var cancelAction: ((dialog: DialogInterface) -> Unit)? = null

    fun setCancelAction(action: (dialog: DialogInterface) -> Unit) = apply {
        this.cancelAction = action
    }

    private class ButtonClickListener(val type: Int, val dialog: MessageDialog, val innerDialog: AppCompatDialog) : View.OnClickListener {

        override fun onClick(v: View) {
            when (type) {
                // also runs on the result of the safe call, so the log line is written on every
                // click even when no callback is set.
                0 -> dialog.okAction?.invoke(innerDialog).also { AppLog.log("TAG", "对话框确认") }
                1 -> dialog.cancelAction?.invoke(innerDialog).also { AppLog.log("TAG", "对话框取消") }
            }
        }
    }

    companion object {
        @JvmStatic
        fun newInstance(title: String?, message: String?): MessageDialog {
            val dialog = MessageDialog()
            val bundle = Bundle()
            bundle.putString("message", message)
            bundle.putString("title", title)
            dialog.arguments = bundle
            dialog.isCancelable = false
            return dialog
        }
    }

}
