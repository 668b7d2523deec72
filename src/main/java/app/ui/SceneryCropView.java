/*
 * Crop view that inflates a layout with a touch container, an image window and a rounded rectangle
 * provider, then shows a picture in the window. Bitmap and Base64 sources, and file paths, end in
 * rotateAndShow, which rotates the bitmap, stores it in rotatedBitmap and displays it. Bitmaps and
 * Base64 data are shown at 0 degrees and paths at the degree read from the file. A URI is decoded
 * here and then handed, with the view and the URI, to a task run through ExecutorProvider5. The
 * constructor also configures the rectangle provider and schedules a delayed action on it.
 */
package app.ui;

import app.lambda.PostDelayRunnable;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Rect;
import android.net.Uri;
import android.util.AttributeSet;
import android.util.Base64;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;

import com.bytedance.bpea.transmit.hook.HandlerHook;
import com.bytedance.common.utility.BitmapUtils;
import com.ss.android.ugc.tiktok.lite.R;

/**
 * Crop view used for scenery pictures.
 */
public final class SceneryCropView extends FrameLayout {
    public Bitmap rotatedBitmap;
    /**
     * Source bitmap before rotation; only setOriginBitmap and setOriginData assign it.
     */
    public Bitmap originBitmap;
    /**
     * Filled by SceneryTouchListener on the first touch release while it is still null.
     */
    public Rect visibleRect;
    public TouchInterceptLayout8 touchLayout;
    public DisplayWindowController cropWindow;
    public ConsentStateHolder rectProvider;

    public final int cropWidth;
    public final int cropHeight;

    /**
     * Callers pass 0 for in-memory sources and the file's stored degree for paths.
     */
    public final void rotateAndShow(int orientationInDegree, Bitmap originBitmap) {
        rotatedBitmap = BitmapUtils.rotateBitmap(originBitmap, orientationInDegree);
        AppCompatImageView appCompatImageView = cropWindow;
        appCompatImageView.setImageBitmap(rotatedBitmap);
    }

    public final void setOriginBitmap(Bitmap bmp) {
        if (bmp != null) {
            originBitmap = bmp;
            rotateAndShow(0, bmp);
        }
    }

    public final void setOriginData(String data) {
        // Decodes with Base64.DEFAULT flags before building the bitmap with BitmapFactory.
        byte[] raw = Base64.decode(data, Base64.DEFAULT);
        originBitmap = BitmapFactory.decodeByteArray(raw, 0, raw.length);
        rotateAndShow(0, originBitmap);
    }

    /**
     * On a successful decode this neither sets originBitmap nor shows the image itself, and passes
     * the bitmap on to OriginUriCallback.
     */
    public final void setOriginUri(Uri uri) {
        if (uri == null) return;
        Bitmap bitmap;
        try {
            bitmap = BitmapUtils.decodeBitmap(getContext().getContentResolver(), uri, 1080, 1080);
            if (bitmap == null) {
                ToastUtils.show(R.string.uxz);
                return;
            }
        } catch (Exception e) {
            ToastUtils.show(R.string.uxz);
            return;
        }

        ExecutorProvider5.execute(new OriginUriCallback(this, uri, bitmap), new Uri[]{uri});
    }

    /**
     * A decode failure returns quietly without a toast; the local originBitmap shadows the field,
     * so the field is never changed here.
     */
    public final void setOriginPath(String path) {
        if (path == null) {
            return;
        }
        int degree = BitmapUtils.readPictureDegree(path);
        Bitmap originBitmap = BitmapUtils.getBitmapFromSD(path, 1080, 1080);

        if (originBitmap == null) {
            return;
        }

        rotateAndShow(degree, originBitmap);
    }

    public SceneryCropView(Context context, AttributeSet attrs) {
        super(context, attrs);
        View inflate = View.inflate(getContext(), R.layout.gep, this);
        touchLayout = inflate.findViewById(R.id.eyb);
        cropWindow = inflate.findViewById(R.id.kxu);
        rectProvider = inflate.findViewById(R.id.kyi);

        touchLayout.setBackgroundColor(DisplayUtils3.getColorResource(R.color.a5d));
        touchLayout.setIntercepter(new SceneryTouchListener(this));

        rectProvider.cornerMode = 0;
        rectProvider.scale = 1.0f;
        // The corner radius is 16 dp converted to whole pixels through DisplayUtils3.
        rectProvider.cornerRadius = (int) DisplayUtils3.dpToPx(16f);

        rectProvider.addOnLayoutChangeListener(new LayoutChangeHandler8(this, 21));

        // Runs the runnable on the rectangle provider after 1000 ms through
        // HandlerHook.viewPostDelay.
        HandlerHook.viewPostDelay(rectProvider, new PostDelayRunnable(this, 169), 1000L);

        // Both crop dimensions are fixed at 256 for every instance.
        cropWidth = 256;
        cropHeight = 256;
    }
}
