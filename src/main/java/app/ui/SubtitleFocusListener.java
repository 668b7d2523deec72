/*
 * Updates a subtitle row's look and the adapter's focus tracking as its text field gains or loses
 * focus. On gain, it tells the adapter's listener which row was tapped and records the field and
 * position that releaseFocus and stopWaveAnimation later use. On loss, it hides the tools and wave
 * and restores the row background.
 */
package app.ui;

import android.view.View;

import com.ss.android.ugc.tiktok.lite.R;

public final class SubtitleFocusListener implements android.view.View.OnFocusChangeListener {
    public final int position;
    public final SubtitleAdapter adapter;
    public final CaptionItemHolder holder;

    public SubtitleFocusListener(int position, CaptionItemHolder holder, SubtitleAdapter adapter) {
        this.adapter = adapter;
        this.position = position;
        this.holder = holder;
    }

    @Override
    public final void onFocusChange(View view, boolean hasFocus) {
        if (hasFocus) {
            // The listener is told first, so it runs before the adapter's focus fields point at
            // this row.
            adapter.listener.onItemTapped(position);
            adapter.focusedView = view;
            adapter.focusedPosition = position;
            ViewUtils.setExtraVisibility(0, holder.toolsView);
            holder.containerView.setBackgroundColor(AppContextHolder.getAppContext().getResources().getColor(R.color.b4));
        } else {
            ViewUtils.setExtraVisibility(8, holder.toolsView);
            ViewUtils.setAnimationVisibility(8, holder.waveView);
            holder.waveView.pauseAnimation();
            holder.containerView.setBackgroundColor(AppContextHolder.getAppContext().getResources().getColor(R.color.a10));
        }
    }
}
