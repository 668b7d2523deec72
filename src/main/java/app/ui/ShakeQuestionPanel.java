/*
 * Shows the shake question panel and manages its capture surface across each show and dismiss.
 * Before the base show runs, it attaches the current feed video's SurfaceView, or null, to
 * ShakeCaptureUtils for the host activity. hasOpened is cleared on each show and set by onReset. A
 * dismiss that arrives while it is still false launches ClearShakeCaptureCoroutine.
 */
package app.ui;

import android.view.SurfaceView;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.ss.android.ugc.feed.platform.panel.viewpager.IViewPagerComponentAbility;
import com.ss.android.ugc.tiktok.lite.R;

public final class ShakeQuestionPanel extends AlveVexShakeTask {

    /**
     * True once onReset has run during the current showing; read by dismiss.
     */
    public boolean hasOpened;

    @Override
    public final void show(PopupContext context, ShakeSceneContext shakeContext) {
        hasOpened = false;
        final HostActivity host = shakeContext.getActivity();
        if (host != null) {
            boolean surfacePage = SurfaceViewPageGate.isSurfaceViewPage(shakeContext.pageKey);
            SurfaceView videoView = null;
            if (surfacePage) {
                // Look up the video view of the feed item that is currently shown
                Fragment fragment = shakeContext.fragment;
                AbilityOwner owner;
                IViewPagerComponentAbility ability;
                FeedPageHolder pageHolder;
                VideoViewHolder videoHolder;
                View view;
                // Any missing link in this chain, or a view that is not a SurfaceView, leaves
                // videoView null.
                if (fragment != null && (owner = FragmentAbilityHelper.getAbilityOwner(fragment)) != null
                        && (ability = AbilityLookup.find(owner, IViewPagerComponentAbility.class, null)) != null
                        && (pageHolder = ability.getCurrentPageHolder()) != null
                        && (videoHolder = pageHolder.getVideoViewHolder()) != null) {
                    view = videoHolder.getVideoView();
                } else {
                    view = null;
                }
                if (view instanceof SurfaceView) {
                    videoView = (SurfaceView) view;
                }
            }
            // Called even when videoView is null, as on pages that are not surface-view pages;
            // only a null host skips it.
            ShakeCaptureUtils.attachSurface(host, videoView);
        }
        super.show(context, shakeContext);
    }

    @Override
    public final int getDescriptionRes() {
        return R.string.s9n;
    }

    @Override
    public final int getTitleRes() {
        return R.string.s9o;
    }

    @Override
    public final int getButtonTextRes() {
        return R.string.s9m;
    }

    @Override
    public final int getBackgroundRes() {
        return R.drawable.bci;
    }

    @Override
    public final int getIconAttr() {
        return R.raw.icon_question_mark_circle_fill_ltr;
    }

    @Override
    public final String getPanelType() {
        // The same schema string that ShakeReportPanel opens as a route.
        return ShakeCaptureUtils.getReportSchema();
    }

    @Override
    public final void onReset() {
        hasOpened = true;
    }

    @Override
    public final void dismiss() {
        super.dismiss();
        // Example: onPushAction calls onReset and then dismiss, so no clear is launched.
        // onPushFailed only dismisses, so a clear is launched.
        if (!hasOpened) {
            CoroutineLauncher4.launch(ShakeCaptureUtils.coroutineScope, null, null, new ClearShakeCaptureCoroutine(null), 3);
        }
    }
}
