/*
 * Callback run for a RegistryActivity. Ids 0 and 1 toast string resource 2131689554, and id 2
 * opens an image picker. For id 2, the remote config key pic_choose_mode gives the mode, with
 * album as the default. The mode is stored on the activity's PhotoCropperHelper, which is then
 * marked as picking. An intent that some app can handle is then launched through a chooser for a
 * result. Other ids reach throw null.
 */
package unnamed;

import android.content.Intent;
import android.provider.MediaStore;
import android.widget.Toast;

import app.media.photo.PhotoCropperHelper;

import com.brarimex.glance.app.ui.user.RegistryActivity;
import com.umeng.cconfig.UMRemoteConfig;

import java.util.Objects;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.internal.Lambda;

import app.util.ToastUtils;

public final class RegistryImagePicker extends Lambda<Unit> implements Function0<Unit> {
    public final int $id;
    public final Object $receiver;

    public RegistryImagePicker(int i, Object obj) {
        super(0);
        this.$id = i;
        this.$receiver = obj;
    }

	@Override // kotlin.jvm.functions.Function0
    public final Unit invoke() {
        Unit unit = Unit.INSTANCE;
        int i = this.$id;
        if (i != 0) {
            if (i == 1) {
                RegistryActivity registryActivity = (RegistryActivity) this.$receiver;
                String string = registryActivity.getString(2131689554);
                Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.denie…ernal_storage_permission)");
                ToastUtils.showToast(registryActivity, string, Toast.LENGTH_SHORT);
            } else if (i == 2) {
                // These checks are on constant strings and so always pass.
                Intrinsics.checkNotNullParameter("pic_choose_mode", "key");
                Intrinsics.checkNotNullParameter("album", "defaultValue");
                Intrinsics.checkNotNullParameter("pic_choose_mode", "key");
                String configValue = UMRemoteConfig.getInstance().getConfigValue("pic_choose_mode");
                // With no remote value, the album mode is used and the PICK intent is tried first.
                if (configValue == null) {
                    configValue = "album";
                }
                RegistryActivity registryActivity2 = (RegistryActivity) this.$receiver;
                RegistryActivity.Companion companion = RegistryActivity.Companion;
                PhotoCropperHelper photoPicker = registryActivity2.getPhotoPicker();
                // Throws NullPointerException if the activity returns no PhotoCropperHelper.
                Objects.requireNonNull(photoPicker);
                Intrinsics.checkNotNullParameter(configValue, "mode");
                // chooseMode and picking are set before any intent is tried, so they stay set even
                // when no picker app is found.
                photoPicker.chooseMode = configValue;
                photoPicker.picking = true;
                RegistryActivity activity = (RegistryActivity) this.$receiver;
                Intrinsics.checkNotNullParameter(activity, "activity");
                boolean resolved = false;
                Intent intent;
                // The configured mode decides which picker is tried first; the other one is the fallback.
                if (Intrinsics.areEqual(photoPicker.chooseMode, "album")) {
                    // PICK on external images is tried first. If no app handles it, GET_CONTENT
                    // with the OPENABLE category is the fallback. Each intent is resolved with its
                    // data and type set, as a gallery's filter asks for them.
                    intent = new Intent("android.intent.action.PICK");
                    intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
                    // resolveActivity returns null when no installed app matches the intent.
                    if (intent.resolveActivity(activity.getPackageManager()) != null) {
                        resolved = true;
                    } else {
                        intent = new Intent("android.intent.action.GET_CONTENT");
                        intent.setData(MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                        intent.addCategory("android.intent.category.OPENABLE");
                        intent.setType("image/*");
                        if (intent.resolveActivity(activity.getPackageManager()) != null) {
                            resolved = true;
                        }
                    }
                } else {
                    // Any mode other than album starts with GET_CONTENT and falls back to PICK.
                    intent = new Intent("android.intent.action.GET_CONTENT");
                    intent.setData(MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                    intent.addCategory("android.intent.category.OPENABLE");
                    intent.setType("image/*");
                    if (intent.resolveActivity(activity.getPackageManager()) != null) {
                        resolved = true;
                    } else {
                        intent = new Intent("android.intent.action.PICK");
                        intent.putExtra("android.intent.extra.album", "Hello world");
                        intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
                        if (intent.resolveActivity(activity.getPackageManager()) != null) {
                            resolved = true;
                        }
                    }
                }
                // resolved is true only if the last intent built has an app to handle it, so the
                // chooser is never opened for an intent that nothing can serve.
                if (resolved) {
                    // The chooser lets the user pick the app each time. The result comes back to
                    // the activity under request code 1926.
                    activity.startActivityForResult(Intent.createChooser(intent, "\u9009\u62e9\u56fe\u7247"), 1926);
                } else {
                    // Duration 1 is Toast.LENGTH_LONG.
                    Toast.makeText(activity, "Can not open album", 1).show();
                }
            } else {
                throw null;
            }
            return unit;
        }
        // Id 0 falls through to here and does the same as id 1.
        RegistryActivity registryActivity3 = (RegistryActivity) this.$receiver;
        String string2 = registryActivity3.getString(2131689554);
        Intrinsics.checkNotNullExpressionValue(string2, "getString(R.string.denie…ernal_storage_permission)");
        ToastUtils.showToast(registryActivity3, string2, Toast.LENGTH_SHORT);
        return unit;
    }
}
