/*
 * Sets up each pager tab for the songs fragment from the adapter entry at the same position.
 * Layout mode picks the default or a custom tab layout, and the view model's current song decides
 * between an icon and the song name.
 */
package app.ui;

import android.view.View;

import com.bytedance.android.live.effect.karaoke.view.library.KaraokePageSongsFragment;
import com.bytedance.android.live.effect.karaoke.viewmodels.KaraokeViewModel;
import com.bytedance.mt.protector.impl.collections.ListProtector;
import com.ss.android.ugc.tiktok.lite.R;

public final class SongTabConfigurator implements IndexedSelectionListener {
    public final KaraokePageSongsFragment fragment;

    public SongTabConfigurator(KaraokePageSongsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onItemSelected(LiveTab2 tab, int position) {
        KaraokePageSongsFragment karaokePageSongsFragment = this.fragment;
        SongPagerAdapter songPagerAdapter = karaokePageSongsFragment.pagerAdapter;
        // Position must be within the adapter's songs list.
        SongItem2 item = (SongItem2) ListProtector.get(songPagerAdapter.songs, position);
        if (karaokePageSongsFragment.layoutMode == 0) {
            tab.setCustomView((View) null);
            tab.textAppearanceRes = 0;
            tab.updateView();
        } else {
            tab.setCustomLayout(R.layout.dip);
            tab.textAppearanceRes = (int) DisplayUtils3.dpToPx(65.0f);
            tab.updateView();
        }
        // Width limits are reset on every call, whatever the layout mode.
        tab.maxWidth = Integer.MAX_VALUE;
        tab.minWidth = 1;
        KaraokeViewModel viewModel = karaokePageSongsFragment.viewModel;
        // With no view model, a null is passed to isTrue; the icon is used when the current song
        // id equals this entry's song id.
        if (LiveUtilsKt.isTrue(viewModel != null ? Boolean.valueOf(viewModel.karaokeRepo.currentSongId == item.songId) : null)) {
            View parentLayout = tab.parentLayout;
            if (parentLayout == null) {
                // The icon drawable needs the tab's parent layout for a context, so a detached tab
                // fails here.
                throw new IllegalArgumentException("Tab not attached to a TabLayout");
            }
            tab.icon = DrawableLoader2.loadDrawable(parentLayout.getContext(), R.drawable.efu);
            tab.updateView();
        } else {
            tab.setText(item.name);
        }
        // The song id is stored as the tab tag in both branches.
        tab.tag = Long.valueOf(item.songId);
    }
}
