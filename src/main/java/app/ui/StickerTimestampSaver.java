/*
 * Two-argument suspend lambda that hands ImSettingsHelper the held scope string, the fixed key
 * last_enter_chat_timestamp and the current time in whole seconds. create copies only the scope
 * into a new instance bound to the continuation, and invoke runs it at once. invokeSuspend never
 * suspends and returns Unit.
 */
package app.ui;

import app.coroutines.BaseSuspendImpl;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

@CoroutineDebugInfo(c = "com.ss.android.ugc.aweme.im.sdk.chat.ui.base.assems.mesagelist.MessageListFooterViewModel$fetchPreshownSticker$1$1", f = "MessageListFooterViewModel.kt", l = {}, m = "invokeSuspend")
public final class StickerTimestampSaver extends SuspendLambda implements Function2 {
    public final String settingScope;

    public StickerTimestampSaver(String str, Continuation<? super StickerTimestampSaver> continuation) {
        super(2, (Continuation) continuation);
        this.settingScope = str;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((BaseSuspendImpl) (Object) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        // The first argument is ignored; only the scope string carries over.
        return (Continuation<Unit>) (Continuation) new StickerTimestampSaver(this.settingScope, (Continuation) continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("MessageListFooterViewModel@60fe.fetchPreshownSticker$1$1");
        SuspendIntrinsics.coroutineSuspended();
        // A failed resume value is rethrown before the time is read.
        ResultUtils.throwOnFailure(obj);
        // Integer division drops the milliseconds, so 1234567890987 ms becomes the decimal string
        // "1234567890".
        ImSettingsHelper.isSettingMatch(this.settingScope, "last_enter_chat_timestamp", String.valueOf(System.currentTimeMillis() / 1000L));
        Unit unit = Unit.INSTANCE;
        TraceLogger.end("MessageListFooterViewModel@60fe.fetchPreshownSticker$1$1");
        return unit;
    }
}
