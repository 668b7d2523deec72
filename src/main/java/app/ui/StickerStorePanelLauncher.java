/*
 * Shows the sticker set detail page in a bottom sheet over the given activity. It starts a perf
 * timer, sizes the sheet from the keyboard height and records a panel-open event. It then builds
 * the detail fragment through its factory and shows the sheet with a dismiss listener that wraps
 * the optional callback.
 */
package app.ui;

import com.bytedance.tux.sheet.sheet.TuxSheet;
import com.ss.android.ugc.aweme.im.common.perfmonitor.api.DurationPerfMon;
import com.ss.android.ugc.aweme.im.sticker.api.IMStickerApi;
import com.ss.android.ugc.aweme.im.sticker.impl.stickerstore.panel.container.fragment.StickerStorePanelFragment;
import com.ss.android.ugc.aweme.im.sticker.impl.stickerstore.panel.setdetail.fragment.StickerSetDetailFragment;
import com.ss.android.ugc.tiktok.lite.R;

import java.util.Map;

import kotlin.jvm.functions.Function0;

public final class StickerStorePanelLauncher {

    public static void show(HostActivity activity, long stickerSetId, int contentType, String enterFrom, String enterMethod, String vm, String uid, boolean isFromMessage, String conversationId, Map eventTrackingMap, Integer peekHeight, Function0 onDismiss) {
        Number height = peekHeight;
        DurationPerfMon.INSTANCE.start(new StickerSetDetailPerfTask(), true);
        int keyboardHeight = ViewHelper.getKeyboardHeight(activity);
        // With no explicit peek height, it defaults to 73% of the keyboard height, so 1000 gives
        // 730.
        if (peekHeight == null) {
            height = keyboardHeight * 0.73f;
        }
        float screenHeight = keyboardHeight;
        float maxHeight = 0.95f * screenHeight;
        // Stored statically for StickerStorePanelFragment. With 730 and 1000 this is |0.73 - 0.95|
        // = 0.22, and a peek height of 500 gives 0.45.
        StickerStorePanelFragment.peekRatio = Math.abs(height.floatValue() / screenHeight - maxHeight / screenHeight);
        IMStickerApi.instance.getStickerService().getImStickerAnalytics().trackPanelOpen(String.valueOf(activity.hashCode()));
        SheetConfig sheetConfig = new SheetConfig(false, 0);
        sheetConfig.setState(2);
        // The offsets are the peek height and the 95% cap, both truncated to int: 730 and 950 in
        // the example.
        sheetConfig.setOffsets(height.intValue(), (int) maxHeight);
        TuxSheet sheet = sheetConfig.sheet;
        sheet.useAltSheetLayout = false;
        sheet.fullScreen = true;
        Integer themeColor = ThemeAttrResolver.resolveAttr(R.attr.a0l, activity);
        sheetConfig.sheet.backgroundColor = themeColor;
        StickerSetDetailFragmentFactory detailFactory = StickerSetDetailFragment.factory;
        // A non-null onDismiss becomes has_custom_report_flow = true in the fragment arguments.
        boolean hasCallback = onDismiss != null;
        detailFactory.getClass();
        StickerSetDetailFragment fragment = StickerSetDetailFragmentFactory.create(stickerSetId, contentType, enterFrom, enterMethod, vm, uid, conversationId, isFromMessage, hasCallback, eventTrackingMap);
        TuxSheet panelSheet = sheetConfig.sheet;
        panelSheet.contentFragment = fragment;
        panelSheet.dismissListener = new ImDismissListener(activity, onDismiss, 1);
        // The sheet is added to the activity's support fragment manager under the tag
        // "sticker_store_panel".
        panelSheet.show(activity.getSupportFragmentManager(), "sticker_store_panel");
    }
}
