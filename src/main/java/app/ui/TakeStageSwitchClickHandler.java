/*
 * Handles the choice of the next take-stage performer from the playing-management fragment. Each
 * selection builds a tracking map, reports a switch-click event and a monitor event, then shows a
 * non-cancelable confirmation dialog whose message and listeners depend on the atmosphere setting.
 * The dialog is stored in the fragment's firstDialog, and the guard at the start skips all of this
 * while that dialog is showing, so repeated taps cannot stack dialogs.
 */
package app.ui;

import Y.DialogClickListener;

import android.app.Dialog;

import com.bytedance.android.live.design.app.LiveDialog;
import com.bytedance.android.live.liveinteract.competition.takestage.connection.playing.TakeStagePlayingManageFragment;
import com.bytedance.android.livesdk.livesetting.linkmic.cohost.LiveCoHostTakeTheStageAtmosphereSetting;
import com.ss.android.ugc.tiktok.lite.R;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;

public final class TakeStageSwitchClickHandler implements InviterSelectCallback {
    public final TakeStagePlayingManageFragment fragment;

    public TakeStageSwitchClickHandler(TakeStagePlayingManageFragment takeStagePlayingManageFragment) {
        this.fragment = takeStagePlayingManageFragment;
    }

    @Override
    public final void onInviterSelected(PlayingPerformerItem playingPerformerItem, final TakeStageInviterItem takeStageInviterItem) {
        List<Long> list;
        TakeStageModel takeStageModel;
        Long firstPerformerId;
        Dialog dialog = this.fragment.firstDialog;
        // Runs only when firstDialog is absent or BooleanHelper.isTrue does not judge its
        // isShowing() result true.
        if (!BooleanHelper.isTrue(dialog != null ? Boolean.valueOf(dialog.isShowing()) : null)) {
            final long nextPerformerId = takeStageInviterItem.userId;
            // A LinkedHashMap keeps the tracking parameters in the order they are put.
            HashMap linkedHashMap = new LinkedHashMap<>();
            CompetitionModel competitionModel = LiveInteractServices.getInstance().getCompetitionModel(false);
            // pk_id falls back to an empty string when no competition model exists.
            String str = "";
            if (competitionModel != null) {
                str = Long.valueOf(competitionModel.currentCompetitionId).toString();
            }
            linkedHashMap.put("pk_id", str);
            CompetitionModel competitionModel2 = LiveInteractServices.getInstance().getCompetitionModel(false);
            // Takes the first entry of performSequence as the current performer, or 0 when the
            // model, stage model, sequence or first entry is missing.
            long performerId = 0;
            if (!(competitionModel2 == null || (takeStageModel = competitionModel2.takeStageModel) == null || (list = takeStageModel.performSequence) == null || (firstPerformerId = (Long) ListUtils17.getOrNull(0, list)) == null)) {
                performerId = firstPerformerId;
            }
            linkedHashMap.put("performer_anchor_id", String.valueOf(performerId));
            // Example: owner id 42, sequence [42, 7] and next performer 7 give is_performer 1 and
            // is_switch_self 0.
            linkedHashMap.put("is_performer", performerId == CohostUtils2.getOwnerUserId() ? "1" : "0");
            linkedHashMap.put("is_switch_self", nextPerformerId != CohostUtils2.getOwnerUserId() ? "0" : "1");
            linkedHashMap.put("next_performer_id", String.valueOf(nextPerformerId));
            TakeStageTracking.fillParams(linkedHashMap, false);
            LinkMicEventLogger.trackWithDefaults(12, LinkMicEventLogger.INSTANCE, "livesdk_connection_switch_click", linkedHashMap, false);
            EventBuilder11 takeStageEventBuilder = new AnchorTakeStageMonitor();
            // Attaches the selected user id as select_uid before reporting switch_turn_click.
            EventBuilder11.putParam(takeStageEventBuilder.params, "select_uid", Long.valueOf(takeStageInviterItem.userId), true);
            takeStageEventBuilder.report("switch_turn_click");
            // With the atmosphere setting off, the dialog uses message uv2, passes 10 to
            // DialogClickListener, uses DialogDismissListener5 for the negative button and passes
            // 7 for dismiss; with it on, it uses message xra, 9, DialogCancelListener4 and 6.
            if (!LiveCoHostTakeTheStageAtmosphereSetting.INSTANCE.isEnable()) {
                AlertDialogBuilder alertDialogBuilder = new AlertDialogBuilder(this.fragment.getContext());
                alertDialogBuilder.title = DisplayUtils3.getStringResource(R.string.uv5);
                String stringFormatted = DisplayUtils3.getStringFormatted(R.string.uv2, takeStageInviterItem.name);
                alertDialogBuilder.setMessage(stringFormatted);
                alertDialogBuilder.cancelable = false;
                alertDialogBuilder.setPositiveButton(DisplayUtils3.getStringResource(R.string.uv4), new DialogClickListener(this.fragment, takeStageInviterItem, 10));
                alertDialogBuilder.setNegativeButton(DisplayUtils3.getStringResource(R.string.uv3), DialogDismissListener5.instance);
                alertDialogBuilder.dismissListener = new CoHostDialogDismissListener(this.fragment, 7);
                LiveDialog dialog2 = alertDialogBuilder.create();
                ViewUtils5.showDialog(dialog2);
                // Storing the dialog here is what lets the guard above block a second dialog while
                // this one shows.
                this.fragment.firstDialog = dialog2;
                return;
            }
            AlertDialogBuilder alertDialogBuilder2 = new AlertDialogBuilder(this.fragment.getContext());
            alertDialogBuilder2.title = DisplayUtils3.getStringResource(R.string.uv5);
            String stringFormatted2 = DisplayUtils3.getStringFormatted(R.string.xra, takeStageInviterItem.name);
            alertDialogBuilder2.setMessage(stringFormatted2);
            alertDialogBuilder2.cancelable = false;
            alertDialogBuilder2.setPositiveButton(DisplayUtils3.getStringResource(R.string.uv4), new DialogClickListener(this.fragment, takeStageInviterItem, 9));
            alertDialogBuilder2.setNegativeButton(DisplayUtils3.getStringResource(R.string.uv3), DialogCancelListener4.instance);
            alertDialogBuilder2.dismissListener = new CoHostDialogDismissListener(this.fragment, 6);
            LiveDialog dialog3 = alertDialogBuilder2.create();
            ViewUtils5.showDialog(dialog3);
            this.fragment.firstDialog = dialog3;
        }
    }
}
