/*
 * Report panel that attaches the current feed video's SurfaceView to ShakeCaptureUtils when it is
 * built, then opens the report schema through SmartRouter in bindContent. contentBound is reset by
 * each showWithSource and set by bindContent. onDismiss launches ClearShakeCaptureCoroutine only
 * when the content was not bound during that showing.
 */
package app.ui;

import android.view.SurfaceView;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.bytedance.router.SmartRouter;
import com.ss.android.ugc.feed.platform.panel.viewpager.IViewPagerComponentAbility;
import com.ss.android.ugc.tiktok.lite.R;

/**
 * 举报panel
 */
@PanelTag("shake_connect_now_popup")
public final class ShakeReportPanel extends ShakeSheetPopup {

    /**
     * True after bindContent has opened the report route for the current showing.
     */
    public boolean contentBound;

    /**
     * The surface is attached once, when the panel is built, not each time it is shown; a null
     * host skips it.
     */
    public ShakeReportPanel(ShakeSceneContext shakeContext) {
        super(shakeContext);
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
                // Any missing link or a non-SurfaceView view leaves videoView null, which is still
                // passed to attachSurface.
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
            ShakeCaptureUtils.attachSurface(host, videoView);
        }
    }

    @Override
    public final void showWithSource(PopupSource context, PopupDismissCallback dismissCallback) {
        // Reset before the base show so that a bind from an earlier showing cannot suppress this
        // dismissal's cleanup.
        contentBound = false;
        super.showWithSource(context, dismissCallback);
    }

    @Override
    public final String getPanelType() {
        return "report";
    }

    @Override
    public final int getBackgroundRes() {
        return R.drawable.bcn;
    }

    @Override
    public final int getIconRes() {
        return R.raw.icon_qa_fill_ltr;
    }

    @Override
    public final int getTitleRes() {
        return R.string.s9t;
    }

    @Override
    public final int getDescriptionRes() {
        return R.string.s9u;
    }

    @Override
    public final int getButtonTextRes() {
        return R.string.s9s;
    }

    @Override
    public final void bindContent(HostActivity host) {
        // Set before the route opens, so the onDismiss that follows skips the clearing coroutine.
        contentBound = true;
        SmartRouter.buildRoute(host, ShakeCaptureUtils.getReportSchema()).open();
    }

    @Override
    public final void onDismiss() {
        super.onDismiss();
        // Base dismissal handling runs first; the clear is launched only if bindContent did not
        // run.
        if(contentBound) {
            return;
        }
        CoroutineLauncher4.launch(ShakeCaptureUtils.coroutineScope, null, null, new ClearShakeCaptureCoroutine(null), 3);
    }

    @Override
    public final int getPriority() {
        return 0;
    }
}
