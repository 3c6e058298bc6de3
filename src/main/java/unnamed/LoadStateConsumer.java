/*
 * LiveData observer bound to the BaseBottomSheet in $receiver that turns one-shot events into
 * feedback on screen. Id 0 takes a String from a ConsumedEvent and toasts it. Id 1 takes a
 * LoadingState and shows or hides the loading indicator of the host activity. Other ids reach
 * throw null.
 */
package unnamed;

import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;

import app.cargo.base.BaseBottomSheet;
import app.cargo.base.LoadingState;
import app.text.ConsumedEvent;

import com.brarimex.cargo.core.CargoBaseActivity;

import app.util.ToastUtils;

public final class LoadStateConsumer<T> implements Observer<T> {
    public final int $id;
    public final Object $receiver;

    public LoadStateConsumer(int i, Object obj) {
        this.$id = i;
        this.$receiver = obj;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(T t) {
        int i = this.$id;
        if (i != 0) {
            if (i != 1) {
                throw null;
            }
            ConsumedEvent consumedEvent = (ConsumedEvent) t;
            // A null from take() skips the update entirely, so the indicator keeps its current
            // state.
            LoadingState loadingState = (LoadingState) consumedEvent.take();
            if (loadingState != null) {
                if (loadingState.getShow()) {
                    BaseBottomSheet sheet = (BaseBottomSheet) this.$receiver;
                    String message = loadingState.getMessage();
                    if (message == null) {
                        // A null message falls back to this fixed text.
                        message = "\u52a0\u8f7d\u4e2d...";
                    }
                    // The cancel flag is handed to showLoading as it is.
                    boolean cancel = loadingState.getCancel();
                    FragmentActivity activity = sheet.getActivity();
                    // With no CargoBaseActivity attached, the indicator is left as it is.
                    if (activity instanceof CargoBaseActivity) {
                        ((CargoBaseActivity<?>) activity).showLoading(message, cancel);
                    }
                } else {
                    // getActivity() returns null for a detached sheet, so instanceof fails and no
                    // dismissal happens.
                    FragmentActivity activity = ((BaseBottomSheet) this.$receiver).getActivity();
                    if (activity instanceof CargoBaseActivity) {
                        ((CargoBaseActivity<?>) activity).dismissLoading();
                    }
                }
            }
        } else {
            ConsumedEvent consumedEvent2 = (ConsumedEvent) t;
            String str = (String) consumedEvent2.take();
            if (str != null) {
                // The sheet serves as the toast's context; a null string shows no toast.
                ToastUtils.showToast((BaseBottomSheet) this.$receiver, str, Toast.LENGTH_SHORT);
            }
        }
    }
}
