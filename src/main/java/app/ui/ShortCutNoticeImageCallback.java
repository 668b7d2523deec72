/*
 * Stores an image load's outcome in the assem's imageLoaded flag: true once the image loads, false
 * if it fails; load start isn't overridden here.
 */
package app.ui;

import android.graphics.drawable.Animatable;
import android.net.Uri;
import android.view.View;

import com.ss.android.ugc.aweme.minis.page.main.functions.guide.MinisAddShortCutFloatingNoticeAssem;

public final class ShortCutNoticeImageCallback extends ImageLoadListener {
    /**
     * The assem whose imageLoaded flag both callbacks write; it must be non-null.
     */
    public final MinisAddShortCutFloatingNoticeAssem assem;

    public ShortCutNoticeImageCallback(MinisAddShortCutFloatingNoticeAssem minisAddShortCutFloatingNoticeAssem) {
        this.assem = minisAddShortCutFloatingNoticeAssem;
    }

    @Override
    public final void onImageLoadFailed(Uri uri, View view, Throwable th) {
        this.assem.imageLoaded = false;
    }

    @Override
    public final void onImageLoaded(Uri uri, View view, ImageSize imageSize, Animatable animatable) {
        this.assem.imageLoaded = true;
    }
}
