/*
 * Share-panel item for the stitch action on an aweme. enable() decides whether stitching is
 * allowed. It combines the aweme filter, the author's stitch setting and follow status, the
 * aweme's stitch permission, private-account access, commerce music, HDR video and one special
 * aweme type. onShareStart uses that decision to launch stitch with the stored enter-from and
 * enter-method, or to show a toast explaining why it cannot. For ads it logs click and show events
 * only while stitch is enabled. getLabelRes and onReset also call enable(), so every check runs
 * again on each call.
 */
package app.ui;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.ss.android.ugc.aweme.commercialize.media.api.service.ICommerceMediaService;
import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.feed.model.InteractPermission;
import com.ss.android.ugc.aweme.feed.model.Video;
import com.ss.android.ugc.aweme.feed.model.VideoUrlModel;
import com.ss.android.ugc.aweme.framework.services.ServiceManager;
import com.ss.android.ugc.aweme.homepage.api.msadapt.IMSAdaptionService;
import com.ss.android.ugc.aweme.services.IExternalService;
import com.ss.android.ugc.aweme.services.IShortVideoConfig;
import com.ss.android.ugc.aweme.share.ShareDependService;
import com.ss.android.ugc.aweme.share.ShareDependServiceImpl;
import com.ss.android.ugc.aweme.share.base.model.BaseSharePackage;
import com.ss.android.ugc.tiktok.lite.R;

import java.util.List;

public final class ShareStitchAction implements SharePanelItem {
    public static final int DEFAULT = 0;

    public final Aweme aweme;

    public final String enterFrom;

    public final String enterMethod;


    @Override
    public final ItemStyle2 getPlatform() {
        return ItemStyle2.NORMAL;
    }

    @Override
    public final ShareChannelType2 getShareTarget() {
        return ShareChannelType2.ShareButton;
    }

    @Override
    public final int compareWith(Orientation4 wn) {
        // Sorting is delegated to the shared share-action helper using the given orientation.
        return ShareActions.computeSortWeight(wn);
    }

    @Override
    public final void bindLabel(TextView textView) {
        ShareActions.bindLabel(this, textView);
    }

    @Override
    public final boolean isVisible() {
        return true;
    }

    @Override
    public final void onShareCancel(Context context, BaseSharePackage baseSharePackage) {
        ShareActions.handleShareCancel(context, baseSharePackage, this);
    }

    @Override
    public final String label() {
        return "";
    }

    @Override
    public final void onShareDispatch(Context context, BaseSharePackage baseSharePackage) {
    }

    @Override
    public final int getSortWeight() {
        return R.string.sb1;
    }

    @Override
    public final boolean isRecommended() {
        return false;
    }

    @Override
    public final String key() {
        return "stitch";
    }

    @Override
    public final float getAlpha() {
        return -1.0f;
    }

    @Override
    public final boolean enable() {
        boolean isSpecialEnable;
        // The base filter result is combined with every later check, so a filtered aweme is never
        // enabled.
        boolean allowAweme = AwemeFilter7.isAllowed(this.aweme);
        Aweme aweme = this.aweme;
        // Author stitch setting: 0 allows stitch, 1 allows it only when the follow status is 2,
        // and any other value refuses. With no author, stitch is refused by this rule.
        if (aweme.getAuthor() != null) {
            int stitchSetting = aweme.getAuthor().getStitchSetting();
            if (stitchSetting != 0) {
                isSpecialEnable = stitchSetting == 1 && aweme.getAuthor() != null && aweme.getAuthor().getFollowStatus() == 2;
            } else {
                isSpecialEnable = true;
            }
        } else {
            isSpecialEnable = false;
        }
        int i = 0;
        // A missing interact permission counts as 0, the same as no restriction value.
        InteractPermission perm = this.aweme.getInteractPermission();
        if (perm != null) {
            i = perm.getStitch();
        }
        boolean isSpecialType = this.aweme.getAwemeType() == 150;
        // Permission 3 always blocks. Otherwise access through canAccess enables stitch, or the
        // author rule allows it and the permission is not 1. For example: allowed, permission 0,
        // setting 1, follow status 2 gives true; the same case with permission 1 gives false
        // unless canAccess passes.
        boolean isEnabled = !allowAweme ? false : i != 3 ? AwemeFilter5.canAccess(this.aweme) || (isSpecialEnable && i != 1) : false;
        Video video = this.aweme.getVideo();
        VideoUrlModel playAddr;
        // The HDR check needs both a video and a play address; either one missing counts as no
        // HDR.
        boolean isSupportHdr = video != null && (playAddr = video.getPlayAddr()) != null && playAddr.isHaveHdr();
        // The result is true only when every check passes: the earlier checks enable stitch, the
        // author is absent, not secret or accessible, the music is not commerce music, the video
        // has no HDR and the type is not 150. For example, an otherwise enabled HDR video returns
        // false.
        return (!(isEnabled && (this.aweme.getAuthor() == null || !this.aweme.getAuthor().isSecret() || AwemeFilter5.canAccess(this.aweme)) && !((ICommerceMediaService) ServiceManager.get().getService(ICommerceMediaService.class)).isCommerceMusic(this.aweme.getMusic()))) || isSupportHdr || isSpecialType ? false : true;
    }

    @Override
    public final void onShareStart(final Context context, BaseSharePackage baseSharePackage) {
        // With no video there is nothing to stitch, so no toast or event is produced.
        if (this.aweme.getVideo() == null) {
            return;
        }
        // A blocked feature shows its own toast and stops. With a null context nothing is shown.
        if (((IMSAdaptionService) ServiceManager.get().getService(IMSAdaptionService.class)).isFeatureBlocked(context)) {
            if (context != null) {
                ViewUtils5.show(Toast.makeText(ViewUtils5.getToastContext(context), R.string.hh7, 0));
                return;
            }
            return;
        }
        // Type 150 never reaches the stitch flow and only gets a hint. When the flag is on, the
        // hint goes through the first fragment of the host activity. If there is no host activity,
        // fragment manager or fragment, the hint is not shown at all.
        if (this.aweme.getAwemeType() == 150) {
            if (!FeatureFlags46.isEnabled()) {
                ToastBuilder2 toastBuilder2 = new ToastBuilder2(context);
                toastBuilder2.setText(context.getString(R.string.q9e));
                toastBuilder2.show();
                return;
            }
            Activity activity = TuxDialogHelper.findActivity(context);
            if (!(activity instanceof HostActivity)) {
                activity = null;
            }
            HostActivity hostActivity = (HostActivity) activity;
            if (hostActivity != null) {
                FragmentManager supportFragmentManager = hostActivity.getSupportFragmentManager();
                List<Fragment> fragments = supportFragmentManager != null ? supportFragmentManager.getFragments() : null;
                if (fragments != null) {
                    Fragment firstOrNull = ListUtils17.firstOrNull(fragments);
                    if (firstOrNull != null) {
                        ToastBuilder7 l = new ToastBuilder7(firstOrNull);
                        l.setText(context.getString(R.string.q9e));
                        l.show();
                        return;
                    }
                    return;
                }
                return;
            }
            return;
        }
        // enable() is evaluated once here so that the ad event and the branch below use the same
        // answer.
        boolean isEnable = enable();
        // The ad click event is sent only when stitch is actually enabled.
        if (this.aweme.isAd() && isEnable) {
            AdEventBuilder2 clickEvent = AdEventFactory2.createEvent("draw_ad", "otherclick", this.aweme.getAwemeRawAd());
            clickEvent.putParam("stitch", "refer");
            clickEvent.send();
        }
        if (!isEnable) {
            // A subscriber-only video the user cannot access fails silently, with no error hint.
            if (this.aweme.isSubOnlyVideo() && !AwemeFilter5.canAccess(this.aweme)) {
                return;
            }
            // The filter reason picks the message: a length restriction uses the config hint for
            // code 2, a commerce user without commerce music uses a dedicated string, and anything
            // else uses a generic string.
            ErrorCode22 filterReason = AwemeFilter7.INSTANCE.getFilterReason(this.aweme);
            IShortVideoConfig config = ServiceManager.get().getService(IExternalService.class).configService().shortVideoConfig();
            String errorHintWhenDisableDuetOrStitch;
            if (filterReason == ErrorCode22.VIDEO_LENGTH_RESTRICT) {
                errorHintWhenDisableDuetOrStitch = config.getErrorHintWhenDisableDuetOrStitch(2);
            } else if (filterReason == ErrorCode22.COMMERCE_USER_NOT_COMMERCE_MUSIC) {
                errorHintWhenDisableDuetOrStitch = context.getString(R.string.sa9);
            } else {
                errorHintWhenDisableDuetOrStitch = context.getString(R.string.szs);
            }
            // An empty hint shows nothing. A non-empty hint is routed like the type 150 hint:
            // through the context when the flag is off, or through the host activity's first
            // fragment when it is on.
            if (errorHintWhenDisableDuetOrStitch.length() > 0) {
                if (!FeatureFlags46.isEnabled()) {
                    ToastBuilder2 toastBuilder22 = new ToastBuilder2(context);
                    toastBuilder22.setText(errorHintWhenDisableDuetOrStitch);
                    toastBuilder22.show();
                    return;
                }
                Activity activity2 = TuxDialogHelper.findActivity(context);
                if (!(activity2 instanceof HostActivity)) {
                    activity2 = null;
                }
                HostActivity hostActivity2 = (HostActivity) activity2;
                if (hostActivity2 != null) {
                    FragmentManager supportFragmentManager2 = hostActivity2.getSupportFragmentManager();
                    List<Fragment> fragments2 = supportFragmentManager2 != null ? supportFragmentManager2.getFragments() : null;
                    if (fragments2 != null) {
                        Fragment firstOrNull2 = ListUtils17.firstOrNull(fragments2);
                        if (firstOrNull2 != null) {
                            ToastBuilder7 l2 = new ToastBuilder7(firstOrNull2);
                            l2.setText(errorHintWhenDisableDuetOrStitch);
                            l2.show();
                            return;
                        }
                        return;
                    }
                    return;
                }
                return;
            }
            return;
        }
        // Stitch starts only if an activity can be resolved from the context; otherwise the click
        // does nothing.
        Activity activity3 = ActivityUtils3.getActivity(context);
        if (activity3 != null) {
            ShareDependService.Companion.getClass();
            ShareDependServiceImpl.getInstance().startStitch(this.aweme, activity3, this.enterFrom, this.enterMethod);
        }
    }

    public ShareStitchAction(Aweme aweme, String enterFrom, String enterMethod) {
        this.aweme = aweme;
        this.enterFrom = enterFrom;
        this.enterMethod = enterMethod;
    }

    @Override
    public final void onItemClick(final View view, final BaseSharePackage baseSharePackage) {
    }


    @Override
    public final void onItemLongClick(final View view, final BaseSharePackage baseSharePackage) {
        // A long press is routed to the shared click handler.
        ShareActions.handleShareClick(this, view, baseSharePackage);
    }

    @Override
    public final void onItemPreview(final View view, final BaseSharePackage baseSharePackage) {
        // Previews are handled by the shared helper with this item.
        ShareActions.handlePreview(this, view, baseSharePackage);
    }

    @Override
    public final void onItemSelected() {
    }


    @Override
    public final void onReset() {
        // A show event for an ad is logged only while stitch is enabled, matching the click event
        // in onShareStart.
        if (this.aweme.isAd() && enable()) {
            AdEventBuilder2 yhn = AdEventFactory2.createEvent("draw_ad", "othershow", this.aweme.getAwemeRawAd());
            yhn.putParam("stitch", "refer");
            yhn.send();
        }
    }

    @Override
    public final boolean isSelected() {
        return false;
    }

    @Override
    public final int getDefaultPosition() {
        return 0;
    }

    @Override
    public final int getPriority() {
        // Fixed priority of 100 for ordering among the share items.
        return 100;
    }

    @Override
    public final int getIconRes() {
        return R.raw.icon_stitch_fill;
    }

    @Override
    public final int getOutlineIconRes() {
        return R.raw.icon_2pt_stitch;
    }

    @Override
    public final void bindIcon(final ImageView imageView, final View view, final int i) {
    }

    @Override
    public final int getLabelRes() {
        // Returns 1 when stitch is disabled and 0 when enabled, so the label tracks the current
        // enable() result.
        return !enable() ? 1 : 0;
    }

    @Override
    public final boolean isEnabledForShare() {
        return true;
    }

    @Override
    public final boolean isHidden() {
        return false;
    }

    @Override
    public final String getKey() {
        return "";
    }
}
