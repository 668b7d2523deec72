/*
 * Listens to load events of a hybrid KitView and merges three behaviours picked by kind, passing
 * any callback a kind does not handle on to AbstractErrorListener. Kind 0 serves a rematch button:
 * it logs start and end, records a failure in a shared flag and reports it to the match inviter
 * view model, and on render, unless a failure was recorded, sends a render-success event and
 * possibly playbook entrance tracking. Kind 1 logs load failures and on render posts a stored
 * Function0 onto a HeightFrameLayout. Kind 2 tracks an invite-list section: page start emits a
 * load event and replaces the tracker, render emits success, and errors report failures with the
 * page url and section type.
 */
package app.ui;

import app.runnables.SingleTargetRunnable;

import com.bytedance.bpea.transmit.hook.HandlerHook;
import com.bytedance.hybrid.spark.SparkContext;
import com.bytedance.ies.sdk.datachannel.DataChannel;

import java.util.HashMap;
import java.util.List;

import kotlin.jvm.functions.Function0;

import webcast.data.multi_guest_play.Playbook;

public class SparkInitTask extends AbstractErrorListener {
    // selects which of the merged listener behaviours this instance carries
    public final int kind;
    /**
     * CombinedMatchInviterLynxPlugin for kind 0, Function0 for kind 1 and
     * CoHostInviteListLynxViewHolder for kind 2.
     */
    public Object state;
    /**
     * BooleanHolder failure flag shared by kind 0's error and render callbacks, HeightFrameLayout
     * for kind 1, EventBuilderImpl for kind 2.
     */
    public Object tracker;

    public static final void onRematchDestroy(SparkInitTask this$0, KitView kitView) {
        Logger.info("CombinedMatchInviterLynxPlugin", "lynx rematch button destroy");
    }

    public static final void reportRematchRender(SparkInitTask this$0, KitView kitView, String sceneId) {
        EventBuilderImpl loadTracker = (EventBuilderImpl) this$0.tracker;
        // With the single-argument constructor the tracker stays null until onPageStart, so an
        // error arriving before that reports nothing.
        if (loadTracker != null) {
            SparkContext sparkContext = ((CoHostInviteListLynxViewHolder) this$0.state).sparkContext;
            String sectionType = "";
            String str;
            // A missing spark context or a null url both become "", and a missing invite info or
            // section type also stays "", so the report never gets null strings.
            if (sparkContext == null || (str = sparkContext.getUrl()) == null) {
                str = "";
            }
            InviteInfo inviteInfo = ((CoHostInviteListLynxViewHolder) this$0.state).inviteInfo;
            if (inviteInfo != null) {
                String type = inviteInfo.sectionType;
                if (type != null) {
                    sectionType = type;
                }
            }
            // Reports the fixed code "-2024", the same value reportRematchRenderEnd uses when
            // errorCode is null.
            loadTracker.reportLoadFailure(str, sectionType, "-2024");
        }
    }

    public static final void reportRematchRenderEnd(SparkInitTask this$0, KitView kitView, String sceneId, String errorCode) {
        // onLoadError is the overridden dispatcher, which for kind 2 runs reportRematchRender, so
        // one call here reports twice: for errorCode "500", first "-2024" and then "500".
        this$0.onLoadError(kitView, sceneId);
        EventBuilderImpl loadTracker = (EventBuilderImpl) this$0.tracker;
        if (loadTracker != null) {
            SparkContext sparkContext = ((CoHostInviteListLynxViewHolder) this$0.state).sparkContext;
            String sectionType = "";
            String str;
            if (sparkContext == null || (str = sparkContext.getUrl()) == null) {
                str = "";
            }
            InviteInfo inviteInfo = ((CoHostInviteListLynxViewHolder) this$0.state).inviteInfo;
            if (inviteInfo != null) {
                String type = inviteInfo.sectionType;
                if (type != null) {
                    sectionType = type;
                }
            }
            loadTracker.reportLoadFailure(str, sectionType, errorCode == null ? "-2024" : errorCode);
        }
    }

    /**
     * Sets the shared flag first, so a later onRender on the same BooleanHolder skips the success
     * event; a null error code is reported to the view model as 0 with the tag "render_error".
     */
    public static final void onRematchLoadFailed(SparkInitTask this$0, KitView kitView, String sceneId, ErrorInfo5 error) {
        ((BooleanHolder) this$0.tracker).element = true;
        Logger.warn("CombinedMatchInviterLynxPlugin", "lynx rematch button load failed, error = " + error.describe());
        MatchInviterViewModel matchInviterViewModel = ((CombinedMatchInviterLynxPlugin) this$0.state).viewModel;
        if (matchInviterViewModel != null) {
            Integer num = error.code;
            matchInviterViewModel.onInviteError(num != null ? num.intValue() : 0, error.message, "render_error");
        }
    }

    public static final void reportRematchLoadFailed(SparkInitTask this$0, KitView kitView, String sceneId, ErrorInfo5 error) {
        // The chain nests: onLoadErrorDetail runs reportRematchRenderEnd, which calls onLoadError,
        // so one call here gives three reports, "-2024", the message (or "-2024" when it is null),
        // then the code; a null Integer code becomes the string "null" through String.valueOf.
        this$0.onLoadErrorDetail(kitView, sceneId, error.message);
        EventBuilderImpl loadTracker = (EventBuilderImpl) this$0.tracker;
        if (loadTracker != null) {
            SparkContext sparkContext = ((CoHostInviteListLynxViewHolder) this$0.state).sparkContext;
            String sectionType = "";
            String str;
            if (sparkContext == null || (str = sparkContext.getUrl()) == null) {
                str = "";
            }
            InviteInfo inviteInfo = ((CoHostInviteListLynxViewHolder) this$0.state).inviteInfo;
            if (inviteInfo != null) {
                String type = inviteInfo.sectionType;
                if (type != null) {
                    sectionType = type;
                }
            }
            loadTracker.reportLoadFailure(str, sectionType, String.valueOf(error.code));
        }
    }

    public static final void showRematchSuccess(SparkInitTask this$0, KitView kitView) {
        Logger.info("CombinedMatchInviterLynxPlugin", "lynx rematch button load finish");
        // The start log above still prints; only the tracking below is skipped after a recorded
        // failure.
        if (((BooleanHolder) this$0.tracker).element) {
            return;
        }
        MatchInviterViewModel matchInviterViewModel = ((CombinedMatchInviterLynxPlugin) this$0.state).viewModel;
        if (matchInviterViewModel != null) {
            MatchType value = matchInviterViewModel.matchTypeLiveData.getValue();
            // An unset match type is reported as MatchType.UNKNOWN instead of failing on getType.
            if (value == null) {
                value = MatchType.UNKNOWN;
            }
            String subMatchType = matchInviterViewModel.subMatchType;
            HashMap data = new HashMap();
            data.put("match_type", String.valueOf(value.getType()));
            data.put("sub_match_type", subMatchType);
            MatchEventSender.sendEvent("livesdk_match_inviter_lynx_render_success", data);
            CompetitionUi liveMatchInfo = LiveMatchServices.getLiveMatchHelper().getCompetitionUi();
            // Becomes true only with a non-empty playbook list, a disable state that is null or
            // not disabled, and an invite button status other than INVITED.
            boolean filterFlag = false;
            if (liveMatchInfo != null) {
                List<Playbook> playbooks = liveMatchInfo.getPlaybooks();
                if (playbooks != null && ViewUtils.isNotEmpty(playbooks)) {
                    DisableState disableState = (DisableState) matchInviterViewModel.disableStateView.getValue();
                    filterFlag = (disableState == null || !disableState.disabled)
                            && matchInviterViewModel.inviteButtonStatusView.getValue() != InviteButtonStatus.INVITED;
                }
            }
            DataChannel dataChannel = matchInviterViewModel.dataChannel;
            InteractCallbackInfo linkState = dataChannel != null ? (InteractCallbackInfo) dataChannel.get(TwoMatchInteractChannel.class) : null;
            if (filterFlag) {
                // Milliseconds elapsed since the view model's battleStartTime, taken when the
                // render arrives.
                long showDuration = System.currentTimeMillis() - matchInviterViewModel.battleStartTime;
                DataChannel dataChannel2 = matchInviterViewModel.dataChannel;
                PlaybookListTracker.trackEntranceStart(showDuration, dataChannel2, "entrance", linkState != null && linkState.active);
                boolean linkState2 = linkState != null && linkState.active;
                // Read again from the competition UI; stays 0 when the UI or its playbooks are
                // missing, and three playbooks give 3.
                int playbookSize = 0;
                CompetitionUi liveMatchInfo2 = LiveMatchServices.getLiveMatchHelper().getCompetitionUi();
                if (liveMatchInfo2 != null) {
                    List<Playbook> playbooks2 = liveMatchInfo2.getPlaybooks();
                    if (playbooks2 != null) {
                        playbookSize = playbooks2.size();
                    }
                }
                PlaybookListTracker.trackEntranceShow(linkState2, "", false, playbookSize, "show", 1000, matchInviterViewModel.dataChannel, "entrance", 64);
            }
        }
    }

    public static final void postSparkLoadFinish(SparkInitTask this$0, KitView kitView) {
        Logger.debug("AnchorActivityCell", "sparkView onLoadFinish");
        // Posting defers the stored Function0 to the frame layout's message queue, so it runs
        // after onRender returns rather than inside it.
        HandlerHook.viewPost((HeightFrameLayout) this$0.tracker, new SingleTargetRunnable((Function0) this$0.state, 259));
    }

    public static final void reportInviteeSectionSuccess(SparkInitTask this$0, KitView kitView) {
        // Emits with whatever tracker onPageStart left, so success uses the builder created there.
        EventBuilder loadTracker = (EventBuilderImpl) this$0.tracker;
        if (loadTracker != null) {
            SparkContext sparkContext = ((CoHostInviteListLynxViewHolder) this$0.state).sparkContext;
            String sectionType = "";
            String str;
            if (sparkContext == null || (str = sparkContext.getUrl()) == null) {
                str = "";
            }
            InviteInfo inviteInfo = ((CoHostInviteListLynxViewHolder) this$0.state).inviteInfo;
            if (inviteInfo != null) {
                String type = inviteInfo.sectionType;
                if (type != null) {
                    sectionType = type;
                }
            }
            loadTracker.begin();
            loadTracker.addParam(str, "url", true);
            loadTracker.addParam(sectionType, "section_type", true);
            loadTracker.emit("invitee_list_dynamic_section_load_success");
        }
    }

    public static final void logRematchLoadStart(SparkInitTask this$0, KitView kitView, String url) {
        Logger.info("CombinedMatchInviterLynxPlugin", "lynx rematch button load start");
    }

    public static final void logSparkLoadFailed(SparkInitTask this$0, KitView kitView, String sceneId, ErrorInfo5 error) {
        Logger.debug("AnchorActivityCell", "sparkView onLoadFailed:" + error.describe());
    }

    public static final void reportInviteeSectionLoad(SparkInitTask this$0, KitView kitView, String url) {
        // Emits the load event with a local builder, then stores a fresh EventBuilderImpl so the
        // later success or failure of this page starts from a separate builder.
        EventBuilder loadTracker = new EventBuilderImpl();
        SparkContext sparkContext = ((CoHostInviteListLynxViewHolder) this$0.state).sparkContext;
        String sectionType = "";
        String str;
        if (sparkContext == null || (str = sparkContext.getUrl()) == null) {
            str = "";
        }
        InviteInfo inviteInfo = ((CoHostInviteListLynxViewHolder) this$0.state).inviteInfo;
        if (inviteInfo != null) {
            String type = inviteInfo.sectionType;
            if (type != null) {
                sectionType = type;
            }
        }
        loadTracker.begin();
        loadTracker.addParam(str, "url", true);
        loadTracker.addParam(sectionType, "section_type", true);
        loadTracker.emit("invitee_list_dynamic_section_load");
        this$0.tracker = new EventBuilderImpl();
    }

    @Override
    public final void onLoadEnd(KitView view) {
        // Only kind 0 overrides onLoadEnd; the others keep the superclass behaviour.
        switch (this.kind) {
            case 0:
                onRematchDestroy(this, view);
                return;
            default:
                super.onLoadEnd(view);
                return;
        }
    }

    @Override
    public final void onLoadError(KitView view, String sceneId) {
        // Only kind 2 handles this; kinds 0 and 1 fall through to the superclass.
        switch (this.kind) {
            case 2:
                reportRematchRender(this, view, sceneId);
                return;
            default:
                super.onLoadError(view, sceneId);
                return;
        }
    }

    @Override
    public final void onLoadErrorDetail(KitView view, String sceneId, String errorCode) {
        switch (this.kind) {
            case 2:
                reportRematchRenderEnd(this, view, sceneId, errorCode);
                return;
            default:
                super.onLoadErrorDetail(view, sceneId, errorCode);
                return;
        }
    }

    @Override
    public final void onLoadErrorInfo(KitView view, String sceneId, ErrorInfo5 error) {
        // All three kinds handle error info, each differently; other values defer to the
        // superclass.
        switch (this.kind) {
            case 0:
                onRematchLoadFailed(this, view, sceneId, error);
                return;
            case 1:
                logSparkLoadFailed(this, view, sceneId, error);
                return;
            case 2:
                reportRematchLoadFailed(this, view, sceneId, error);
                return;
            default:
                super.onLoadErrorInfo(view, sceneId, error);
                return;
        }
    }

    @Override
    public final void onRender(KitView view) {
        // Kind 0 checks the failure flag, kind 1 posts the callback and kind 2 emits section
        // success.
        switch (this.kind) {
            case 0:
                showRematchSuccess(this, view);
                return;
            case 1:
                postSparkLoadFinish(this, view);
                return;
            case 2:
                reportInviteeSectionSuccess(this, view);
                return;
            default:
                super.onRender(view);
                return;
        }
    }

    @Override
    public final void onPageStart(KitView view, String url) {
        // Kind 1 has no page-start handler and uses the superclass.
        switch (this.kind) {
            case 0:
                logRematchLoadStart(this, view, url);
                return;
            case 2:
                reportInviteeSectionLoad(this, view, url);
                return;
            default:
                super.onPageStart(view, url);
                return;
        }
    }

    /**
     * Used for kind 2, whose handlers read state as CoHostInviteListLynxViewHolder; tracker starts
     * null until onPageStart assigns one.
     */
    public SparkInitTask(CoHostInviteListLynxViewHolder state, int kind) {
        this.kind = kind;
        this.state = state;
    }

    /**
     * Used for kinds 0 and 1, where both fields are needed from the start: the failure flag or the
     * frame layout as tracker.
     */
    public SparkInitTask(Object tracker, Object state, int kind) {
        this.kind = kind;
        this.tracker = tracker;
        this.state = state;
    }
}
