/*
 * Binds activity_photo_cropper to a LinearLayout root that holds the crop view and the title bar.
 * Both inflate overloads funnel into bind, and the one-argument form passes no parent. bind casts
 * the root and looks up each child once. The constructor is private, so inflate and bind are the
 * only ways to get an instance.
 */
package com.brarimex.cargo.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.brarimex.cargo.core.R;
import com.brarimex.cargo.core.helpx.photo.CropImageView;
import com.brarimex.cargo.core.uix.UISimpleTitleBar;

/**
 * View binding for activity_photo_cropper: the title bar (its next button crops) and the crop view.
 */
public final class ActivityPhotoCropperBinding implements ViewBinding {

    public final LinearLayout root;

    public final CropImageView cropView;

    public final UISimpleTitleBar titleBarView;

    private ActivityPhotoCropperBinding(@NonNull LinearLayout root, @NonNull CropImageView cropView, @NonNull UISimpleTitleBar titleBarView) {
        this.root = root;
        this.cropView = cropView;
        this.titleBarView = titleBarView;
    }

    @NonNull
    @Override
    public View getRoot() {
        return root;
    }

    @NonNull
    public static ActivityPhotoCropperBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root comes back unattached, and the caller attaches getRoot(), for
        // example as an activity's content view.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityPhotoCropperBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        return bind(inflater.inflate(R.layout.activity_photo_cropper, parent, attachToParent));
    }

    @NonNull
    public static ActivityPhotoCropperBinding bind(@NonNull View view) {
        // Neither lookup is checked, so a tree without cropView or titleBarView yields a null
        // field.
        return new ActivityPhotoCropperBinding((LinearLayout) view, view.findViewById(R.id.cropView), view.findViewById(R.id.titleBarView));
    }
}
