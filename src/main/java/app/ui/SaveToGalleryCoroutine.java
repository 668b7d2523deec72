/*
 * Runs as a two-argument coroutine body after a gallery save produces a state. It stores the state
 * in the holder and then, if the context leads to an activity, reports the outcome. A success
 * shows a downloaded toast with a tick icon, sends vp_download_success with session, node, entry
 * point and elapsed time, and ends the save-duration timer and success metric. An error shows a
 * failure toast and records a failed result. create copies the captured values into a fresh
 * instance and puts its first argument in result, which invokeSuspend then reads.
 */
package app.ui;

import android.app.Activity;
import android.content.Context;

import com.bytedance.mt.protector.impl.UriProtector;
import com.ss.android.ugc.aweme.creative.model.aichat.AIChatGenNode;
import com.ss.android.ugc.tiktok.lite.R;

import X._03KS;
import X._07td;
import X._0Ept;
import X._0GeD;
import X._0mlP;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SaveToGalleryCoroutine extends _0mlP implements Function2 {
    /**
     * Set by create from the first argument; this is the state that invokeSuspend stores and
     * reports.
     */
    public Object result;
    public final _0Ept<GenericTag<String>> stateHolder;
    public final AIChatGenNode node;
    public final Context context;
    public final String url;
    public final String enterFrom;
    /**
     * Start time in milliseconds, subtracted from System.currentTimeMillis to give
     * download_duration.
     */
    public final long startTime;
    public final AiChatSaveComponent component;

    public SaveToGalleryCoroutine(_0Ept<GenericTag<String>> stateHolder,
                                  Context context,
                                  AiChatSaveComponent component,
                                  String enterFrom,
                                  long startTime,
                                  AIChatGenNode node,
                                  String url,
                                  _03KS<? super SaveToGalleryCoroutine> continuation) {
        super(2, (_03KS) continuation);
        this.stateHolder = stateHolder;
        this.context = context;
        this.component = component;
        this.enterFrom = enterFrom;
        this.startTime = startTime;
        this.node = node;
        this.url = url;
    }

    @Override
    public final _03KS<Unit> create(Object resultObj, _03KS<?> continuation) {
        // Each call builds a new instance, so every run keeps its own result and one object can be
        // invoked repeatedly without sharing state.
        SaveToGalleryCoroutine coroutine = new SaveToGalleryCoroutine(
                this.stateHolder,
                this.context,
                this.component,
                this.enterFrom,
                this.startTime,
                this.node,
                this.url,
                (_03KS) continuation
        );
        coroutine.result = resultObj;
        return (_03KS<Unit>) (_03KS) coroutine;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Builds a fresh coroutine for the given state and runs its body once with Unit as the
        // resumed value.
        return ((SaveToGalleryCoroutine)create(obj, (_03KS)obj2))
                .invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("AiChatSaveComponent@8e0a.saveToGallery$2");
        _07td.LJFF();
        _0GeD.LIZIZ(obj);
        Object result = this.result;
        ((_0Ept) this.stateHolder).setValue(result);
        Activity activity = ActivityUtils2.findActivity(this.context);
        // Without an activity the method returns early, so this state produces no toast, event,
        // metric or log line.
        if (activity == null) {
            Unit unit = Unit.INSTANCE;
            TraceLogger.end("AiChatSaveComponent@8e0a.saveToGallery$2");
            return unit;
        }
        // A state that is neither success nor error skips both branches and is only stored and
        // logged.
        if (result instanceof SuccessWithSource) {
            ToastBuilder7 builder7 = new ToastBuilder7(activity);
            String downloadedNotice = AiChatStrings.format(ChatPreviewText.DOWNLOADED_TOAST);
            builder7.setMessage(downloadedNotice);
            builder7.setIcon(R.raw.icon_tick_circle_fill);
            builder7.setIconTint(R.attr.a0r);
            builder7.setDuration(2000L);
            builder7.show();
            VisualPoetEventReporter instance = VisualPoetEventReporter.instance;
            AiChatSaveComponent saveComponent = component;
            ChatSession5 chatSession5 = saveComponent.getChatSession5();
            String enterFrom = this.enterFrom;
            // A start time of 1000 and a current time of 3500 give a download_duration of 2500.
            long duration = System.currentTimeMillis() - this.startTime;
            AIChatGenNode node = this.node;
            instance.getClass();
            EventParams7 eventParams = new EventParams7();
            VisualPoetEventReporter.addCommonParams(eventParams, chatSession5);
            VisualPoetEventReporter.addNodeParams(eventParams, node);
            eventParams.putString("vp_enter_from", enterFrom);
            eventParams.putString("download_duration",
                    String.valueOf(duration));
            // The event carries the common session parameters, the node parameters, vp_enter_from
            // and the duration as a string.
            EventLogger13.trackEventAll("vp_download_success",
                    eventParams.params);
            AnalyticsTracker2 tracker2 = AnalyticsTracker2.instance;
            String trackingLabel = this.url;
            tracker2.getClass();
            // The URL is passed as the timer's label.
            AnalyticsTracker2.endTimer("ai_chat_image_save_local_duration", trackingLabel);
            AnalyticsTracker2.logResult("ai_chat_image_save_local_success", true);
        }
        else if (result instanceof ErrorCodeResult) {
            // A local URI gets string kv9, and any other URI gets the formatted
            // DOWNLOAD_FAILED_TOAST text; unlike success, no icon is set.
            String message = UriUtils.isLocalUri(UriProtector.parse(this.url))
                    ? this.context.getString(R.string.kv9)
                    : AiChatStrings.format(ChatPreviewText.DOWNLOAD_FAILED_TOAST);
            ToastBuilder7 builder72 = new ToastBuilder7(activity);
            builder72.setMessage(message);
            builder72.setIconTint(R.attr.a0r);
            builder72.setDuration(2000L);
            builder72.show();
            AnalyticsTracker2.instance.getClass();
            // Records false for the success metric; endTimer is called only in the success branch.
            AnalyticsTracker2.logResult("ai_chat_image_save_local_success", false);
        }
        // Every state that reaches this point is logged, whether it was a success, an error or
        // neither.
        StringBuilder lbuilder = StringBuilderUtils.newBuilder();
        lbuilder.append("saveToGallery: url=");
        lbuilder.append(this.url);
        lbuilder.append(", state=");
        lbuilder.append(result);
        String msg = StringBuilderUtils.build(lbuilder);
        AiChatLogger2.info(
                "AiChatSaveComponent",
                msg
        );
        Unit unit = Unit.INSTANCE;
        // The trace section is ended on both return paths, so begin and end stay paired.
        TraceLogger.end("AiChatSaveComponent@8e0a.saveToGallery$2");
        return unit;
    }
}
