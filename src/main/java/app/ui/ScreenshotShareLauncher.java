/*
 * Shows the screenshot share sheet from an activity and reports success as a boolean. It refuses
 * when the share manager already shows a sheet, or when an earlier screenshot fragment exists but
 * there are no actions to notify. Any skeleton share dialog is dismissed first. A
 * ScreenshotShareFragment is then built with the path and entry source, wrapped in a TuxSheet with
 * a dismiss listener, tracked, and reported via onSheetCreated. The sheet is shown under the tag
 * the duplicate check looks for, and an event is posted.
 */
package app.ui;

import android.os.Bundle;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.bytedance.tux.sheet.sheet.TuxSheet;
import com.ss.android.ugc.aweme.im.sharepanel.impl.share.ui.screenshot.ScreenshotShareFragment;

import java.util.ArrayList;

import org.json.JSONObject;

public final class ScreenshotShareLauncher {
    public static boolean show(HostActivity activity, String screenshotPath, String enterFrom, ShareScreenshotContext shareScreenshotContext) {
        ValueBox valueBox = new ValueBox<>();
        // actions may be null; every later use of it is null-checked.
        ShareSheetActions actions = shareScreenshotContext.getActions();
        ScreenshotShareManager.INSTANCE.getClass();
        if (ScreenshotShareManager.INSTANCE.isShowing()) {
            return false;
        }
        FragmentManager supportFragmentManager = activity.getSupportFragmentManager();
        // When an earlier fragment is still present and actions exist, onReopen is called and a
        // new sheet is still built and shown below.
        if (supportFragmentManager.findFragmentByTag("screenshot_share_fragment") != null) {
            if (actions == null) {
                return false;
            }
            actions.onReopen();
        }
        Fragment skeletonFragment = supportFragmentManager.findFragmentByTag("SKELETON_SHARE_FRAGMENT");
        // dismissAllowingStateLoss works even after the activity has saved its state, where a
        // plain dismiss would throw.
        if (skeletonFragment instanceof DialogFragment) {
            ((DialogFragment) skeletonFragment).dismissAllowingStateLoss();
        }
        ScreenshotShareFragment screenshotShareFragment = new ScreenshotShareFragment();
        Bundle bundle = new Bundle();
        ViewUtils5.putString("screenshot_path", screenshotPath, bundle);
        ViewUtils5.putString("enter_from", enterFrom, bundle);
        screenshotShareFragment.setArguments(bundle);
        // The fragment gets both the context and its actions directly, not through the Bundle.
        screenshotShareFragment.screenshotShareProvider = shareScreenshotContext;
        screenshotShareFragment.sharePanelListener = shareScreenshotContext.getActions();
        SheetConfig7 sheetConfig = new SheetConfig7(false, 0);
        TuxSheet sheet = sheetConfig.sheet;
        sheet.contentFragment = screenshotShareFragment;
        sheet.useAltSheetLayout = false;
        sheetConfig.setState(1);
        TuxSheet sheet2 = sheetConfig.sheet;
        // The listener receives valueBox while it is still empty; the next line fills it with the
        // sheet, so the listener can later reach its own sheet.
        sheet2.dismissListener = new ShareSheetDismissListener2(enterFrom, shareScreenshotContext, activity, valueBox);
        valueBox.element = sheet2;
        ArrayList<JSONObject> arrayList = AnalyticsLogger3.events;
        AnalyticsLogger3.trackSheet((TuxSheet) valueBox.element);
        TuxSheet sheet3 = (TuxSheet) valueBox.element;
        if (actions != null) {
            actions.onSheetCreated(sheet3);
        }
        // Uses the same tag as the check above, so a later call finds this fragment and takes the
        // reopen path.
        sheet3.show(supportFragmentManager, "screenshot_share_fragment");
        EventBus2.post(new EventParams11(true, false, 6));
        return true;
    }
}
