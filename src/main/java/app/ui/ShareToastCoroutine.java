/*
 * A coroutine body that shows a themed toast with the given message and icon, plus a click
 * listener carrying the share data. It finishes without suspending. create copies every captured
 * value into a new instance, and invoke creates one and runs it at once. When the message text is
 * null, no toast is shown and the body just returns Unit.
 */
package app.ui;

import android.content.Context;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import listeners.MergedClickListener;

@CoroutineMetadata(c = "com.ss.android.ugc.aweme.tako.TakoServiceImpl$showShareToast$1", f = "TakoServiceImpl.kt", l = {}, m = "invokeSuspend")
public final class ShareToastCoroutine extends SuspendLambda implements Function2 {
    public final Context context;
    public final HostActivity hostActivity;
    public final int iconRes;
    public final TakoConversationManager conversationManager;
    public final ShareMessageData shareData;
    public final String toastText;

    public ShareToastCoroutine(String str, HostActivity hostActivity, int iconRes, Context context, ShareMessageData shareMessageData, TakoConversationManager takoConversationManager, Continuation<? super ShareToastCoroutine> continuation) {
        super(2, (Continuation) continuation);
        this.toastText = str;
        this.hostActivity = hostActivity;
        this.iconRes = iconRes;
        this.context = context;
        this.shareData = shareMessageData;
        this.conversationManager = takoConversationManager;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new ShareToastCoroutine(this.toastText, this.hostActivity, this.iconRes, this.context, this.shareData, this.conversationManager, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Each invoke runs a newly created instance, so the receiver itself carries no per-run
        // state.
        return ((ShareToastCoroutine) (Object) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // The begin and end trace markers bracket the whole body, whether or not the toast is
        // shown.
        TraceLogger.begin("TakoServiceImpl@d56d.showShareToast$1");
        CoroutineSingletons.getCoroutineSuspended();
        // If the resumed value is a failure, it is rethrown here before any UI work.
        ResultUtils.throwOnFailure(obj);
        if (this.toastText != null) {
            HostActivity activity = this.hostActivity;
            int icon = this.iconRes;
            Context listenerContext = this.context;
            ShareMessageData shareMessageData = this.shareData;
            ToastBuilder5 toastBuilder = new ToastBuilder5(activity);
            toastBuilder.setMessage(this.toastText);
            toastBuilder.setThemeRes(com.ss.android.ugc.tiktok.lite.R.style.x2);
            toastBuilder.setDuration(3000L);
            toastBuilder.setIconRes(icon);
            // The listener gets the same context and share data that were captured when the
            // coroutine was created.
            MergedClickListener actionEvent = new MergedClickListener(listenerContext, shareMessageData, 68);
            // The listener and both offsets are written into the builder's params before show() is
            // called.
            ToastParams3 toastHelper = toastBuilder.params;
            toastHelper.listener = actionEvent;
            toastHelper.yOffset = 0;
            toastHelper.xOffset = 0;
            toastBuilder.show();
        }
        Unit unit = Unit.INSTANCE;
        TraceLogger.end("TakoServiceImpl@d56d.showShareToast$1");
        return unit;
    }
}
