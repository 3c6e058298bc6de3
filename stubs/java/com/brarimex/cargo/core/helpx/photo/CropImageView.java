// Stand-in for the crop view of an unidentified image-cropping library (ActivityPhotoCropperBinding.cropView, PhotoCropper).
package com.brarimex.cargo.core.helpx.photo;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.ImageView;

/** Shows the image fitted in the view with a centred square frame; crop() cuts out what the frame holds. */
public class CropImageView extends ImageView {
    private final Paint framePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint shadePaint = new Paint();

    public CropImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setScaleType(ScaleType.FIT_CENTER);
        framePaint.setStyle(Paint.Style.STROKE);
        framePaint.setColor(Color.WHITE);
        framePaint.setStrokeWidth(2 * getResources().getDisplayMetrics().density);
        shadePaint.setColor(0x88000000);
    }

    /** The largest centred square inside the shown image, in view coordinates; null with no image. */
    private RectF frame() {
        Drawable d = getDrawable();
        if (d == null || d.getIntrinsicWidth() <= 0 || d.getIntrinsicHeight() <= 0) return null;
        RectF shown = new RectF(0, 0, d.getIntrinsicWidth(), d.getIntrinsicHeight());
        if (getWidth() > 0 && getHeight() > 0) {
            getImageMatrix().mapRect(shown);
            shown.offset(getPaddingLeft(), getPaddingTop());
        }
        float side = Math.min(shown.width(), shown.height());
        return new RectF(shown.centerX() - side / 2, shown.centerY() - side / 2,
                shown.centerX() + side / 2, shown.centerY() + side / 2);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        RectF f = frame();
        if (f == null) return;
        canvas.drawRect(0, 0, getWidth(), f.top, shadePaint);
        canvas.drawRect(0, f.bottom, getWidth(), getHeight(), shadePaint);
        canvas.drawRect(0, f.top, f.left, f.bottom, shadePaint);
        canvas.drawRect(f.right, f.top, getWidth(), f.bottom, shadePaint);
        canvas.drawRect(f, framePaint);
    }

    /** The part of the image inside the frame, at the image's own resolution; null with no image. */
    public Bitmap crop() {
        Drawable d = getDrawable();
        RectF f = frame();
        if (f == null) return null;
        if (getWidth() > 0 && getHeight() > 0) {
            Matrix toImage = new Matrix();
            getImageMatrix().invert(toImage);
            f.offset(-getPaddingLeft(), -getPaddingTop());
            toImage.mapRect(f);
        }
        Rect crop = new Rect();
        f.round(crop);
        if (!crop.intersect(0, 0, d.getIntrinsicWidth(), d.getIntrinsicHeight())) return null;

        Bitmap out = Bitmap.createBitmap(crop.width(), crop.height(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(out);
        canvas.translate(-crop.left, -crop.top);
        Rect old = d.copyBounds();
        d.setBounds(0, 0, d.getIntrinsicWidth(), d.getIntrinsicHeight());
        d.draw(canvas);
        d.setBounds(old);
        return out;
    }
}
