package unnamed;

import app.cargo.base.BaseBottomSheet;
import app.cargo.base.LoadingState;
import app.text.ConsumedEvent;

import com.brarimex.cargo.core.CargoBaseActivity;

import support.observe.Consumer;

import app.util.ToastUtils;

/**
 * $id picks the event kind. 0 toasts a String on the sheet, 1 shows or hides the activity's
 * loading indicator. Any other id throws NullPointerException.
 */
public final class LoadStateConsumer<T> implements Consumer<T> {
    public final int $id;
    public final Object $receiver;

    public LoadStateConsumer(int i, Object obj) {
        this.$id = i;
        this.$receiver = obj;
    }

    @Override // support.observe.Consumer
    public final void accept(T t) {
        int i = this.$id;
        if (i != 0) {
            if (i != 1) {
                throw null;
            }
            ConsumedEvent consumedEvent = (ConsumedEvent) t;
            LoadingState loadingState = (LoadingState) consumedEvent.take();
            // A null result from take() is ignored.
            if (loadingState != null) {
                if (loadingState.show) {
                    BaseBottomSheet sheet = (BaseBottomSheet) this.$receiver;
                    String message = loadingState.message;
                    // A missing message falls back to a fixed default text.
                    if (message == null) {
                        message = "\u52a0\u8f7d\u4e2d...";
                    }
                    boolean cancel = loadingState.cancel;
                    CargoBaseActivity activity = sheet.activity;
                    // With no activity attached, the indicator is left as it is.
                    if (activity != null) {
                        activity.showLoading(message, cancel);
                    }
                } else {
                    CargoBaseActivity activity = ((BaseBottomSheet) this.$receiver).activity;
                    if (activity != null) {
                        activity.hideLoading();
                    }
                }
            }
        } else {
            ConsumedEvent consumedEvent2 = (ConsumedEvent) t;
            String str = (String) consumedEvent2.take();
            if (str != null) {
                ToastUtils.showToast$default((BaseBottomSheet) this.$receiver, str, 0, 2, null);
            }
        }
    }
}
