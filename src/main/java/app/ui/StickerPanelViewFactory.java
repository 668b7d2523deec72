/*
 * Inflates the sticker panel view, choosing one of two layouts by a store config flag.
 */
package app.ui;

import android.view.View;
import android.view.ViewGroup;

import com.ss.android.ugc.tiktok.lite.R;

public final class StickerPanelViewFactory extends BaseStickerViewFactory {
    public static final View createView(ViewGroup viewGroup) {
        // With the flag on, the inflated layout's LoadingDotsView starts animating at once.
        // Inflation never attaches to the parent, so the caller adds the view.
        if (DmStickerStoreConfigHolder.getConfig().enable) {
            View view = ViewUtils.inflate(ViewUtils.getInflater(viewGroup.getContext()), R.layout.c5m, viewGroup, false);
            ((LoadingDotsView) view.findViewById(R.id.n19)).startAnimation();
            return view;
        }
        return ViewUtils.inflate(ViewUtils.getInflater(viewGroup.getContext()), R.layout.c5l, viewGroup, false);
    }
}
