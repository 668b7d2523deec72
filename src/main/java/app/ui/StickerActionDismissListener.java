/*
 * Turns the dismissal of a sticker action sheet into one analytics report and, for a few states, a
 * follow-up action. The dialog's sheet state is matched against the singleton action classes to
 * pick an action name. That name is reported with the captured ids, the timestamp as text and the
 * current user id. After that, share runs onShare, save launches an IO coroutine, report runs
 * onReport plus a report event, and create-yours opens the AI self page; every other state stops
 * after the report.
 */
package app.ui;

import android.content.DialogInterface;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.bytedance.tux.sheet.sheet.TuxSheet;
import com.ss.android.ugc.aweme.im.message.template.card.StickerTemplate;
import com.ss.android.ugc.aweme.im.sticker.api.IMStickerApi;

import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class StickerActionDismissListener implements DialogInterface.OnDismissListener {
    public final String stickerId;
    public final String sourceId;
    public final long timestamp;
    public final String enterFrom;
    public final Map<String, String> extraParams;
    public final Function0<Unit> onShare;
    public final StickerTemplate template;
    public final View view;
    public final Function0<Unit> onReport;

    /**
     * Arguments map in order: s to stickerId, s1 to sourceId, l to timestamp, s2 to enterFrom,
     * function to onShare, and function1 to onReport.
     */
    public StickerActionDismissListener(String s, String s1, long l, String s2, Map<String, String> map, Function0<Unit> function, StickerTemplate template, View view, Function0<Unit> function1) {
        this.stickerId = s;
        this.sourceId = s1;
        this.timestamp = l;
        this.enterFrom = s2;
        this.extraParams = map;
        this.onShare = function;
        this.template = template;
        this.view = view;
        this.onReport = function1;
    }

    @Override
    public final void onDismiss(DialogInterface di) {
        StickerSheetHelper helper = StickerSheetHelper.INSTANCE;
        String pageId = TuxSheet._pnsPageId;

        SheetState8 sheetState = SheetHelper.getDismissCallback(di);

        // Extract local copies of all outer variables and the timestamp (long → String)
        String localStickerId = stickerId;
        String localSourceId = sourceId;
        // String.valueOf gives the decimal text of the long, so 42L is reported as 42.
        String timestampStr = String.valueOf(timestamp);
        String localEnterFrom = enterFrom;
        Map<String, String> localExtraParams = extraParams;
        Function0<Unit> localOnShare = onShare;
        StickerTemplate localTemplate = template;
        View localView = view;
        Function0<Unit> localOnReport = onReport;

        helper.getClass();

        // isShare is kept because it decides both the action name and the early return after
        // reporting.
        boolean isShare = sheetState instanceof ShareStickerAction;
        String actionName;
        if (isShare) {
            actionName = "share";
        } else if (sheetState instanceof WatchVideoAction) {
            actionName = "watch_video";
        } else if (sheetState instanceof SaveStickerAction2) {
            actionName = "save";
        } else if (sheetState instanceof EnterProfileAction) {
            actionName = "enter_profile";
        } else if (sheetState instanceof ReportStickerAction) {
            actionName = "report";
        } else if (sheetState instanceof SendSimilarStickerAction) {
            actionName = "send_similar_sticker";
        } else if (sheetState instanceof CreateAimojiAction2) {
            actionName = "create_aimoji";
        } else if (sheetState instanceof ViewAimojiAction) {
            actionName = "view_aimoji";
        } else if (sheetState instanceof CreateYoursAction) {
            actionName = "create_yours";
        } else {
            // Any unmatched state ends up here, including null, because instanceof is false for
            // null; StickerActionPlaceholder, for example, is reported as close.
            actionName = "close";
        }

        IMStickerApiProvider api = IMStickerApi.instance;
        // The report is sent before any follow-up, so the action is logged even when the matching
        // callback is null or no fragment is found.
        api.getImService().getImStickerAnalytics().reportAction(
                localStickerId,
                localSourceId,
                timestampStr,
                localEnterFrom,
                actionName,
                localExtraParams,
                ServiceLocator15.instance.getCurrentUserId()
        );

        if (isShare) {
            if (localOnShare != null) {
                localOnShare.invoke();
            }
            // Returning here keeps the share state from reaching the branches below.
            return;
        }

        if (sheetState instanceof SaveStickerAction2) {
            // The save work runs in a new scope on the IO dispatcher, with the template, sticker
            // id and view handed to CommonReasonsContinuation. onDismiss returns without waiting
            // for it.
            CoroutineLauncher6.launch(ScopeFactory.createScope(CoroutineDispatchers.ioDispatcher), null, null,
                    new CommonReasonsContinuation(localTemplate, localStickerId, localView, null), 3);
            return;
        }

        if (sheetState instanceof ReportStickerAction) {
            if (localOnReport != null) {
                localOnReport.invoke();
            }
            // This extra report event is sent even when onReport is null.
            api.getImService().getImStickerAnalytics().reportStickerReport(
                    ServiceLocator15.instance.getCurrentUserId()
            );
        } else if (sheetState instanceof CreateYoursAction) {
            // The fragment is looked up from the captured view; if none is found, the page does
            // not open and the flow does not start.
            Fragment fragment = ViewTagHelper.findFragment(localView);
            if (fragment != null) {
                api.getImService().getImAiSelfStickerService().openAiSelfPage(fragment);
                api.getImService().getImAiSelfStickerService().startAiSelfFlow();
            }
        }
    }
}
