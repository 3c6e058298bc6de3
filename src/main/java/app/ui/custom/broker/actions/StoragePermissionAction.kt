/*
 * Dialog click handler for the customs-broker quotation screen. It dismisses the dialog and
 * requests write-external-storage permission. Once permission is granted, it hands the screen's
 * scroll view, capture configs, snapshot id and the chosen ExportAction name to
 * CustomBrokerCaptureContinuation.capture. That work runs in the view model's coroutine on the IO
 * dispatcher, and the outcome is reported through toasts and analytics.
 */
package app.ui.custom.broker.actions

import android.content.DialogInterface
import app.analytics.AnalyticsFacade
import app.cargo.base.AppContext
import app.data.ExportAction
import app.repos.CustomBrokerCaptureContinuation
import com.brarimex.glance.app.R
import com.brarimex.glance.app.helper.CaptureHelper
import com.brarimex.glance.app.ui.custom.broker.CustomBrokerQuotationAct
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import permissions.dispatcher.ktx.constructPermissionsRequest
import ui.widget.MessageDialog
import unnamed.CustomBrokerPermissionDenied

/**
 * 文件写入权限
 */
class StoragePermissionAction(
        private val holder: CustomBrokerQuotationAct
) : (DialogInterface, Int) -> Unit {

    /**
     * type is the clicked item index and serves as an ordinal into ExportAction.values(), so a
     * value outside that enum's range throws ArrayIndexOutOfBoundsException.
     */
    override fun invoke(p1: DialogInterface, type: Int) {
        p1.dismiss()

        val act = holder
        act.constructPermissionsRequest("android.permission.WRITE_EXTERNAL_STORAGE",
                onShowRationale = { request ->
                    val msgView = act.getString(R.string.app_name)
                    val msgContent = act.getString(R.string.permission_message_write_storage)

                    MessageDialog.newInstance(msgView, msgContent).apply {
                        // The rationale dialog lets the user either cancel or continue the pending
                        // permission request.
                        setCancelAction { request.cancel() }
                        setOkAction { request.proceed() }
                    }.show(act.supportFragmentManager, "icr_permission_request")
                },
                onPermissionDenied = CustomBrokerPermissionDenied(0, act),
                onNeverAskAgain = CustomBrokerPermissionDenied(1, act)) ok@{

            //初始化参数
            val e = ExportAction.values()[type].name
            val title = act.getString(R.string.title_custom_broker_quotation)
            // Without a snapshotId the granted block returns early and nothing is uploaded, while
            // uniqueId is instead forced non-null below.
            val snapshotId = act.request?.bookingData?.snapshotId ?: return@ok
            val uniqueId = act.request?.bookingData?.uniqueId

            val glance = act.viewModel
            val captureConfigs = CaptureHelper.CaptureConfigs(act, title, uniqueId!!)
            val scrollView = act.vb.scrollView

            //截屏上传
            glance.launch {
                glance.showLoading(glance.getString(R.string.loading))

                // The finally block hides the loading indicator whether the upload succeeds,
                // fails, or throws.
                try {
                    val resp = withContext(Dispatchers.IO) {
                        CustomBrokerCaptureContinuation(glance.repository,
                                captureConfigs, scrollView, snapshotId, e).capture()
                    }

                    if (resp.isSuccess()) {
                        //上传成功
                        glance.postToast(glance.getString(
                                R.string.msg_upload_file_ok))

                        AnalyticsFacade.onEvent(AppContext.appContext!!,
                                "CHBQuotationSave",
                                "CHB")
                    } else glance.postToast(resp.msg)
                } catch (e: Exception) {
                    e.printStackTrace()

                    AnalyticsFacade.recordException("",
                            e,
                            "CHB_CAPTURE")

                    glance.postToast("Error!")
                } finally {
                    glance.hideLoading()
                }
            }
        }.launch()
    }
}
