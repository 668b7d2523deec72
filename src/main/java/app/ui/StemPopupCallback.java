/*
 * Supplies the lifecycle callbacks of the stem feed popup sheet, acting on the StemFeedPopupAssem
 * and Aweme it was built with. onStart and onDismiss both run dismissSheet first; onDismiss then
 * calls AwemePermissionChecker, and onFinish stores the flag, shows a toast and notifies any
 * StemFeedPopupObserver. Steps that need an activity are skipped when the assem has no host
 * activity.
 */
package app.ui;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.bytedance.keva.Keva;
import com.bytedance.tux.sheet.sheet.TuxSheet;
import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.stemfeed.ui.StemFeedPopupAssem;
import com.ss.android.ugc.aweme.stemfeed.ui.StemFeedPopupObserver;
import com.ss.android.ugc.tiktok.lite.R;

import org.greenrobot.eventbus.EventBus;

public final class StemPopupCallback implements PopupSheetDataSource {
    public final StemFeedPopupAssem assem;
    public final Aweme aweme;

    public StemPopupCallback(StemFeedPopupAssem stemFeedPopupAssem, Aweme aweme) {
        this.assem = stemFeedPopupAssem;
        this.aweme = aweme;
    }

    @Override
    public final void onDismiss() {
        dismissSheet();
        HostActivity activity = FragmentUtils2.findActivity(this.assem);
        if (activity != null) {
            StemFeedPopupAssem stemFeedPopupAssem = this.assem;
            Aweme aweme = this.aweme;
            stemFeedPopupAssem.getClass();
            // The EventBus.LIZLLL().LJII check on CaptionPanelEvent2 picks the call: false passes
            // the whole Aweme, while true passes only its aid, which is null if aweme is null.
            if (!EventBus.LIZLLL().LJII(CaptionPanelEvent2.class)) {
                AwemePermissionChecker.getInstance().requestPermission(activity, aweme, "homepage_topic_stem", EnterMethod7.STEM_POPUP);
            } else {
                String str = null;
                if (aweme != null) {
                    str = aweme.getAid();
                }
                AwemePermissionChecker.getInstance().requestPermissionByAid(str, EnterMethod7.STEM_POPUP, activity);
            }
        }
    }

    @Override
    public final void onStart() {
        dismissSheet();
    }

    @Override
    public final void onFinish(boolean z) {
        // The flag is written under the STEM_POPUP value key and also through setPopupShown; ex3
        // is shown when it is true, ex2 otherwise.
        CaptionKevaServiceHolder.getCaptionKevaService().putBoolean(EnterMethod7.STEM_POPUP.getValue(), z);
        CaptionKevaServiceHolder.getCaptionKevaService().setPopupShown(z);
        HostActivity activity = FragmentUtils2.findActivity(this.assem);
        if (activity != null) {
            int i = R.string.ex2;
            if (z) {
                i = R.string.ex3;
            }
            ToastBuilder3 toastBuilder = new ToastBuilder3(activity);
            toastBuilder.setText(i);
            toastBuilder.show();
        }
        // The observer is looked up in the assem's scope and may be absent, in which case nothing
        // is notified.
        StemFeedPopupObserver abilityOrNull = AbilityRegistry.getAbilityOrNull(AbilityRegistry.getScope(this.assem), StemFeedPopupObserver.class, null);
        if (abilityOrNull != null) {
            abilityOrNull.b31();
        }
    }

    /**
     * Walks from the activity to its support FragmentManager, LJJJJZI("StemPopupSheet"), that
     * fragment's child manager and LJJJJZI("sheet_content_fragment"). A null at any step returns
     * silently; otherwise EmptySheetState.INSTANCE is set as the content fragment's dismiss
     * callback.
     */
    public final void dismissSheet() {
        FragmentManager supportFragmentManager;
        Fragment sheetFragment;
        FragmentManager childFragmentManager;
        Fragment contentFragment;
        HostActivity activity = FragmentUtils2.findActivity(this.assem);
        if (activity == null || (supportFragmentManager = activity.getSupportFragmentManager()) == null || (sheetFragment = supportFragmentManager.LJJJJZI("StemPopupSheet")) == null || (childFragmentManager = sheetFragment.getChildFragmentManager()) == null || (contentFragment = childFragmentManager.LJJJJZI("sheet_content_fragment")) == null) {
            return;
        }
        String pageId = TuxSheet._pnsPageId;
        SheetHelper.setFragmentDismissCallback(contentFragment, EmptySheetState.INSTANCE);
    }

    /**
     * Records true under "popup_with_caption" in the assem's kevaRepo, read through getValue on
     * each call.
     */
    public final void markCaptionShown() {
        ((Keva) this.assem.kevaRepo.getValue()).storeBoolean("popup_with_caption", true);
    }
}
