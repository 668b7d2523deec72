/*
 * Reports the result of a gallery save. It shows a result toast, logs a download-picture event
 * when tracking params exist, and passes the result to an optional callback. On failure the
 * callback gets false and a null Uri; on success it gets true and the saved Uri.
 */
package app.ui;

import android.app.Activity;
import android.net.Uri;
import android.view.View;

import com.ss.android.ugc.tiktok.lite.R;

import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SaveStatusCallback implements SaveCallback {
    public final Activity context;
    public final View view;
    public final Map<String, String> params;
    public final Function2<Boolean, Uri, Unit> callback;

    public SaveStatusCallback(Activity context, View view, Map<String, String> params, Function2<? super Boolean, ? super Uri, Unit> callback) {
        this.context = context;
        this.view = view;
        this.params = params;
        // The cast narrows the wildcard types so the stored callback can be called directly with a
        // Boolean and a Uri.
        this.callback = (Function2<Boolean, Uri, Unit>) callback;
    }

    @Override
    public void onFailure() {
        // Both the icon and the message depend on ImagePostingOptimize, so the two switch
        // together.
        GalleryDownloadHelper.showResultToast(
                ImagePostingOptimize.isEnabled() ? R.raw.icon_exclamation_mark_circle_fill : R.raw.icon_x_mark_circle_fill,
                ImagePostingOptimize.isEnabled() ? R.string.akq : R.string.tg1,
                context, view);
        // An empty map skips the event; params must not be null, since it is read without a check.
        if (!params.isEmpty()) {
            TikbotMobReporter.reportDownloadPicture(TikbotMobReporter.INSTANCE, params, false);
        }
        Function2<Boolean, Uri, Unit> function2 = callback;
        // callback may be null, and then only the toast and the event happen.
        if (function2 != null) {
            function2.invoke(false, null);
        }
    }

    @Override
    public void onSuccess(Uri uri) {
        // The same tick icon is shown in both modes; only the message text changes.
        GalleryDownloadHelper.showResultToast(R.raw.icon_tick_circle_fill,
                ImagePostingOptimize.isEnabled() ? R.string.akr : R.string.tg0,
                context, view);
        if (!params.isEmpty()) {
            TikbotMobReporter.reportDownloadPicture(TikbotMobReporter.INSTANCE, params, true);
        }
        Function2<Boolean, Uri, Unit> function2 = callback;
        if (function2 != null) {
            function2.invoke(true, uri);
        }
    }
}
