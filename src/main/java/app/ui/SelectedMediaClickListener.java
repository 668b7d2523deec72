/*
 * Debounced click handler that reports the media on the preview pager's current page to the
 * scene's callbacks. It stops quietly when the view is null, the pager's adapter is not a
 * ChooseMediaPagerAdapter, that adapter has no items, no item is found at the current index, or no
 * callbacks are set.
 */
package app.ui;

import android.view.View;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.ss.android.ugc.aweme.ecommerce.base.selector.model.TikTokMediaModel;

import java.util.List;

public final class SelectedMediaClickListener extends DebouncedClickListener9 {
    public final MediaPreviewScene scene;

    public SelectedMediaClickListener(MediaPreviewScene scene) { super(300L);
        this.scene = scene;
    }

    @Override
    public void onDebouncedClick(View v) {
        if (v == null)
            return;

        ViewPager pager = scene.viewPager;
        PagerAdapter adapter = pager != null ? pager.getAdapter() : null;
        ChooseMediaPagerAdapter pagerAdapter = adapter instanceof ChooseMediaPagerAdapter ? (ChooseMediaPagerAdapter) adapter : null;
        List<TikTokMediaModel> items = pagerAdapter != null ? pagerAdapter.items : null;
        if (items == null)
            return;

        // The pager is read again here, and a missing pager becomes index -1.
        TikTokMediaModel item = (TikTokMediaModel) ListUtils17.getOrNull(scene.viewPager != null ? scene.viewPager.getCurrentItem() : -1, items);
        if (item != null && scene.callbacks != null)
            scene.callbacks.onPreviewSelected(item);
    }
}
