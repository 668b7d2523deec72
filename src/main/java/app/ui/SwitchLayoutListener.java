/*
 * Handles global layout passes for three cases picked by kind, with target, extra and extra2
 * supplying each case's objects. Kind 0 waits until a TextureView has a size, unregisters itself,
 * and sizes the video surface by the screen's aspect ratio. Kind 1 matches the sizes of two weakly
 * held views. Kind 2 may post a task for a description binder and tracks the furthest fully
 * visible text offset in a view model.
 */
package app.ui;

import Y.ARunnableS96S0100000_11;

import android.graphics.Rect;
import android.graphics.drawable.GradientDrawable;
import android.text.Layout;
import android.view.TextureView;
import android.view.View;
import android.view.ViewTreeObserver;

import com.ss.android.ugc.aweme.feed.adapter.VideoViewCell;
import com.ss.android.ugc.aweme.feed.model.Video;
import com.ss.android.ugc.aweme.shoutouts.player.ShoutoutsPlayActivity;
import com.ss.android.ugc.aweme.viewmodel.PostModePageViewModel;
import com.ss.android.ugc.tiktok.lite.R;

import java.lang.ref.WeakReference;

public class SwitchLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final int kind;
    public Object target;
    public Object extra;
    public Object extra2;

    public SwitchLayoutListener(Object target, Object extra, Object extra2, int kind) {
        this.kind = kind;
        this.target = target;
        this.extra = extra;
        this.extra2 = extra2;
    }

    public static final void layoutAction0(SwitchLayoutListener self) {
        // While the texture view has no width or height, it returns without unregistering, so it
        // tries again on the next pass; once sized, it removes itself before fitting.
        if (((TextureView) self.target).getWidth() <= 0 || ((TextureView) self.target).getHeight() <= 0) {
            return;
        }
        ViewUtils2.removeLayoutListener(((TextureView) self.target).getViewTreeObserver(), self);
        // A video without positive dimensions is left unfitted, even though the listener has
        // already been removed.
        if (((Video) self.extra).getWidth() > 0 && ((Video) self.extra).getHeight() > 0) {
            AdClickHandler handler = new AdClickHandler();
            ShoutoutsPlayActivity shoutoutsPlayActivity = (ShoutoutsPlayActivity) self.extra2;
            TextureView textureView = (TextureView) self.target;
            int width = ((Video) self.extra).getWidth();
            int height = ((Video) self.extra).getHeight();
            AdClickHandler.initScreenSize(shoutoutsPlayActivity);
            // the fitting strategy depends on the screen's aspect ratio
            double aspectRatio = ((double) AdClickHandler.screenWidth) / ((double) AdClickHandler.screenHeight);
            // Splits screens into three bands by width over height. A ratio of at most 0.5 uses
            // the default fit (1080x2340 gives about 0.46), a ratio of at least 2/3 uses the wide
            // fit (1080x1620 gives 0.667), and anything between uses the narrow fit.
            if (aspectRatio <= 0.5d) {
                boolean fullscreen = FeatureFlags56.fullscreen;
                FeatureFlags56 featureFlags = ConfigHolder4.flags;
                // Sets the width for the default fit. In mode 0 it is the available width minus
                // the nav bar height when there is a nav bar, otherwise minus padding. In other
                // modes a non-zero override wins; otherwise it is the available width minus
                // padding, minus mode as well unless modeApplied is set.
                int availableWidth = featureFlags.mode == 0 ? featureFlags.hasNavBar ? (AdClickHandler.getAvailableWidth() - FeatureFlags56.getNavBarHeight()) - 0 : AdClickHandler.getAvailableWidth() - featureFlags.padding : featureFlags.override != 0 ? featureFlags.override : (AdClickHandler.getAvailableWidth() - featureFlags.padding) - (featureFlags.modeApplied ? 0 : featureFlags.mode);
                int screenWidth = AdClickHandler.screenWidth;
                handler.fitToRatioDefault(textureView, width, height, availableWidth, screenWidth, null, null);
            } else if (aspectRatio >= 0.6666666666666666d) {
                handler.fitToRatioWide(width, height, AdClickHandler.screenWidth, AdClickHandler.screenHeight, textureView, null, null);
            } else {
                boolean fullscreen = FeatureFlags56.fullscreen;
                FeatureFlags56 featureFlags2 = ConfigHolder4.flags;
                // The narrow fit gets the content height less the nav bar height, when present,
                // and less padding; for example, content 2000, nav bar 100 and padding 50 give
                // 1850.
                handler.fitToRatioNarrow(textureView, width, height, (AdClickHandler.contentHeight - (featureFlags2.hasNavBar ? FeatureFlags56.getNavBarHeight() : 0)) - featureFlags2.padding, AdClickHandler.screenWidth, null, null);
            }
        }
    }

    public static final void layoutAction1(SwitchLayoutListener self) {
        GradientDrawable gradientDrawable = VideoViewCell.bottomGradientDrawable;
        // Both views come from weak references and may already be null when layout runs; matchSize
        // receives them as they are.
        VideoViewCell.matchSize((View) ((WeakReference) self.extra).get(), (View) ((WeakReference) self.extra2).get());
    }

    public static final void layoutAction2(SwitchLayoutListener self) {
        Rect rect = new Rect();
        ((LineHeightTextView) self.target).getLocalVisibleRect(rect);
        // Posts a runnable for the binder to the main thread only when the binder is still alive,
        // its root view contains the looked-up view, and that view is not VISIBLE.
        DescTextBinder2 descTextDirectBinder = (DescTextBinder2) ((WeakReference) self.extra).get();
        if (descTextDirectBinder != null) {
            View rootView = descTextDirectBinder.rootView;
            if (rootView != null) {
                View findViewById = rootView.findViewById(R.id.qw6);
                // A getVisibility() other than 0 (View.VISIBLE) means INVISIBLE or GONE; a
                // cachedOffset of -1 skips the post.
                if (findViewById != null && findViewById.getVisibility() != 0 && descTextDirectBinder.cachedOffset != -1) {
                    MainThreadExecutor2.post(new ARunnableS96S0100000_11(descTextDirectBinder, 207));
                }
            }
        }
        int top = rect.top;
        // Follows the same running-maximum rule as kind 3 of SwitchGlobalLayoutListener: only a
        // fully visible view updates maxLineEnd, and the value never decreases.
        if (top >= 0 && rect.bottom <= ((LineHeightTextView) self.target).getHeight()) {
            int bottom = rect.bottom;
            Layout layout = ((LineHeightTextView) self.target).getLayout();
            if (layout != null) {
                PostModePageViewModel postModePageViewModel = (PostModePageViewModel) self.extra2;
                int lineEnd = layout.getLineEnd(layout.getLineForVertical(bottom));
                int previous = postModePageViewModel.maxLineEnd;
                postModePageViewModel.maxLineEnd = lineEnd < previous ? previous : lineEnd;
            }
        }
    }

    @Override
    public final void onGlobalLayout() {
        // An unknown kind does nothing.
        switch (this.kind) {
            case 0:
                layoutAction0(this);
                return;
            case 1:
                layoutAction1(this);
                return;
            case 2:
                layoutAction2(this);
                return;
            default:
        }
    }
}
