/*
 * Drives the anchor side of the take-the-stage punish stage. It ignores incoming messages and
 * roster updates. When the competition ends, it posts a punish countdown and a stream update
 * tagged enter_punish_state. requestAction shows a punish-manage dialog, and requestSeat asks the
 * server to finish the competition. The dialog is kept in linkDialog: requestAction replaces it
 * and onEnd dismisses it.
 */
package app.ui;

import Y.LinkmicConsumer;

import androidx.fragment.app.FragmentManager;

import com.bytedance.android.live.liveinteract.competition.api.CompetitionApi;
import com.bytedance.android.live.liveinteract.competition.model.CompetitionCommon;
import com.bytedance.android.live.liveinteract.competition.model.CompetitionFinishParams;
import com.bytedance.android.live.liveinteract.competition.states.event.CompetitionStateTransitCountdownEvent;
import com.bytedance.android.live.liveinteract.multihost.biz.dialog.LinkDialog;
import com.bytedance.android.live.liveinteract.multimatch.widget.MatchBaseWidget;
import com.bytedance.android.livesdkapi.depend.model.live.Room;
import com.bytedance.ies.sdk.datachannel.DataChannel;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class TakeStagePunishCoordinatorAnchor extends TakeStagePlayCoordinator implements MatchActionListener {
    /**
     * Holds the last dialog shown by requestAction. It is null until then, and onEnd does not
     * clear it after dismissing it.
     */
    public LinkDialog linkDialog;

    public TakeStagePunishCoordinatorAnchor(MatchBaseWidget widget, MatchStatusSource routerFactory) {
        super(widget, routerFactory);
    }

    /**
     * All messages are dropped in this stage.
     */
    @Override
    public final void onMessage(CompetitionMessage2 fromMessage) {
    }

    @Override
    public final void onStart() {
        super.onStart();
    }

    @Override
    public final void onEnd() {
        // Parent teardown runs first; then the tracked dialog, if there is one, is dismissed.
        super.onEnd();
        StringBuilder sb = StringBuilderUtils.obtain();
        sb.append("dismiss and coordinator = ");
        sb.append(this);
        Logger26.info("TakeStagePunishCoordinatorAnchor", StringBuilderUtils.build(sb));
        LinkDialog currentDialog = this.linkDialog;
        if (currentDialog != null) {
            currentDialog.dismiss();
        }
    }

    @Override
    public final void onRosterUpdate(List list, List list2) {

    }

    @Override
    public final void requestAction(String action, Function2<? super CompetitionResult2, ? super Long, Unit> callback) {
        // Without a widget there is nothing to host a dialog, so the request is ignored and the
        // callback never runs.
        if (this.widget == null) {
            return;
        }
        LinkDialog linkDialog = this.linkDialog;
        boolean isTrue;
        if (linkDialog==null) {
            isTrue = false;
        } else {
            // A tracked dialog that is not visible is treated like no dialog: it is neither
            // checked nor dismissed before the field is replaced below.
            isTrue = LiveUtilsKt.isTrue(linkDialog.isVisible());
        }
        DialogType3 d3=null;

        if (isTrue) {
            LinkDialog linkDialog2 = this.linkDialog;
            if (linkDialog2 != null) d3=linkDialog2.dialogType;

            // The punish manage dialog is already on screen.
            if (d3 == DialogType3.TAKE_THE_STAGE_PUNISH_MANAGE_ANCHOR) {
                Logger26.debug("TakeStagePunishCoordinatorAnchor", "punishManageDialog is showing, no need create again");
                return;
            }
            // Any other visible dialog type is closed so the punish dialog can take its place.
            if (linkDialog2 != null) {
                linkDialog2.dismiss();
            }
        }
        // A new dialog is made only when isFalse does not report boundFlag as false. Otherwise a
        // dialog closed just above stays in the field and nothing new is shown.
        if (!LiveUtilsKt.isFalse(getCompetitionInfo().boundFlag)) {
            LinkDialog newLinkDialog = new LinkDialog(this.widget);
            DialogType3 tag=DialogType3.TAKE_THE_STAGE_PUNISH_MANAGE_ANCHOR;
            SwitchIconConfigFirst cfg=new SwitchIconConfigFirst();
            // The config carries the caller's callback and the label; a null action becomes an
            // empty label.
            cfg.onAction=callback;

            if (action == null) {
                action = "";
            }

            cfg.label=action;

            newLinkDialog.dialogType=tag;
            newLinkDialog.config=cfg;
            DataChannel dataChannel = this.dataChannel;
            FragmentManager fragmentManager=null;
            // The fragment manager comes from the data channel; without a data channel, show
            // receives null.
            if(dataChannel!=null) fragmentManager=(FragmentManager)dataChannel.cd0(FragmentManagerState2.class);

            newLinkDialog.show(fragmentManager,"LinkDialog");
            // The field is set only after show, so the next request checks this dialog.
            this.linkDialog = newLinkDialog;
        }
    }

    @Override
    public final void onReset() {
    }

    @Override
    public final void onReady() {
    }

    @Override
    public final void onCompetitionEnd(CompetitionInfoResult context, CompetitionMessage2 message, InviteSource fromSource) {
        DataChannel dataChannel = this.dataChannel;
        if (dataChannel != null) {
            Class l = CompetitionStateTransitCountdownEvent.class;

            // Gives the seconds left until the planned punish end; e.g. end 2000 and now 1900 give
            // 100.
            CompetitionStartMessageEvent message2=new CompetitionStartMessageEvent("TakeStagePunishCoordinatorAnchor_doIfNeedOnStateDidEnter",getCompetitionInfo().bizState.punishPlannedEndTime- TimeUtils5.currentTimeSeconds());
            dataChannel.nU(l,message2);
        }
        // This runs even without a data channel, unlike the countdown above.
        getCompetitionInfo().takeStageModel.updateSeiForNormalStream("enter_punish_state", getCompetitionInfo());
    }

    @Override
    public final void requestSeat(int exitType, long competitionId, Function1 onAnchorSuccess, Function1 onAnchorFail) {
        Room room = null;
        DataChannel dataChannel = this.dataChannel;
        if (dataChannel != null) {
            room = LiveUtilsKt.getRoom(dataChannel);
        }
        // This is read before the room check, so the lookup runs even when no request is sent.
        long channelId = ServiceLocator7.getMultiHostService().getChannelId();
        if (room != null) {
            // Exit type 1 is reported as "201" and any other value as disconnect_pk, with the
            // elapsed punish time.
            new AnchorTakeStageMonitor().reportPunishFinishRequest(getCompetitionInfo().trackingModel.getPunishElapsedTime(),exitType == 1 ? "201" : "disconnect_pk",false);
            AnchorTakeStageMonitor anchorMonitor = new AnchorTakeStageMonitor();

            Class l=CompetitionApi.class;

            CompetitionApi competitionApi = (CompetitionApi)ServiceLocator12.getInstance().getService(l);
           CompetitionFinishParams finishParams=new CompetitionFinishParams();
           CompetitionCommon fCommon=new CompetitionCommon();
           // The business type is fixed to TAKE_THE_STAGE.
           fCommon.type= BizType3.TAKE_THE_STAGE.getType();
           fCommon.channelId=channelId;
           fCommon.competitionId=competitionId;
           finishParams.bizCommon=fCommon;
            // Success and failure each go to a LinkmicConsumer that shares anchorMonitor, with
            // integer arguments 41 and 42.
            competitionApi.competitionFinish(finishParams).compose(new IoMainSchedulerTransformer<>())
                    .subscribe(new LinkmicConsumer(anchorMonitor,onAnchorSuccess,41),new LinkmicConsumer(anchorMonitor,onAnchorFail,42));

        }
    }
}
