/*
 * Packs several image-load listeners into one class. In each override, the kind passed to the
 * constructor picks whether to do nothing, log, report an error or fall back to the base listener.
 * Kinds 2 and 5 log failures and the URI scheme of final images, kind 3 reports load failures, and
 * kind 4 also skips release handling. Any kind outside 0 to 8 defers to BaseImageListener for
 * every callback.
 */
package app.ui;

import android.graphics.drawable.Animatable;
import android.net.Uri;
import android.view.View;

public class SimpleImageLoadListener extends BaseImageListener {
    // Selects which of the merged listener bodies runs.
    public final int kind;
    public SimpleImageLoadListener(int kind) {
        this.kind = kind;
    }

    @Override
    public final void onRelease(Uri uri, View view) {
        // Only kind 4 suppresses release; every other kind, including 0 to 8 apart from 4, runs
        // the base onRelease.
        switch (this.kind) {
            case 4:
                return;
            default:
                super.onRelease(uri, view);
                return;
        }
    }

    @Override
    public final void onFailure(Uri uri, View view, Throwable th) {
        switch (this.kind) {
            case 0:
                return;
            case 1:
                return;
            case 2:
                // Kinds 2 and 5 log identical text; appending th uses its toString(), and a null
                // th appends "null".
                StringBuilder newBuilder = StringBuilderUtils.newBuilder();
                newBuilder.append("onCompleted, throwable = ");
                newBuilder.append(th);
                StringBuilderUtils.logInfo(newBuilder);
                return;
            case 3:
                // th and the URI are not used: a new Throwable with fixed text is reported, so the
                // reported stack trace is taken at this call, not from th.
                ExceptionReporter.report(new Throwable("vibe_feed_biz_exception"), "vibe_feed_summary_cover_loading_failed");
                return;
            case 4:
                return;
            case 5:
                StringBuilder newBuilder2 = StringBuilderUtils.newBuilder();
                newBuilder2.append("onCompleted, throwable = ");
                newBuilder2.append(th);
                StringBuilderUtils.logInfo(newBuilder2);
                return;
            case 6:
                return;
            case 7:
                return;
            case 8:
                return;
            default:
                super.onFailure(uri, view, th);
                return;
        }
    }

    @Override
    public final void onFinalImageSet(Uri uri, View view, ImageSize imageSize, Animatable animatable) {
        switch (this.kind) {
            case 0:
                return;
            case 1:
                return;
            case 2:
                StringBuilder newBuilder = StringBuilderUtils.newBuilder();
                newBuilder.append("onCompleted, uri = ");
                // Only the scheme is logged, e.g. "https" for an https URI; a null uri appends
                // "null".
                newBuilder.append(uri != null ? uri.getScheme() : null);
                StringBuilderUtils.logInfo(newBuilder);
                return;
            case 3:
                return;
            case 4:
                return;
            case 5:
                StringBuilder newBuilder2 = StringBuilderUtils.newBuilder();
                newBuilder2.append("onCompleted, uri = ");
                newBuilder2.append(uri != null ? uri.getScheme() : null);
                StringBuilderUtils.logInfo(newBuilder2);
                return;
            case 6:
                return;
            case 7:
                return;
            case 8:
                return;
            default:
                super.onFinalImageSet(uri, view, imageSize, animatable);
                return;
        }
    }
}
