/*
 * One-shot coroutine that sends a "streak_idempotent_analytics" event with three fields: an
 * idempotent id, the scene value and the block flag. The id joins the device id, the current user
 * id, the conversation id and a notification key built from the scene context, separated by
 * underscores. Fields are captured at construction, and invoke copies them into a new instance
 * through create, then runs it without suspending.
 */
package app.ui;

import com.ss.android.common.applog.AppLog;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

@CoroutineMetadata(c = "com.ss.android.ugc.aweme.im.streak.impl.analytics.StreakIdempotentAnalytics$reportStreakAction$1", f = "StreakIdempotentAnalytics.kt", l = {}, m = "invokeSuspend")
public final class StreakIdempotentReportCoroutine extends SuspendLambda
    implements Function2 {

    public final EventSender $eventSender;

    public final StreakConsumeSceneContext $sceneContext;

    public final String $isBlock;

    @Override
    public final Object invokeSuspend(final Object obj) {
        TraceUtils.beginSection("StreakIdempotentAnalytics@7f40.reportStreakAction$1");
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed prior result is rethrown before any event data is built.
        ResultUtils.throwOnFailure(obj);
        EventSender eventSender = this.$eventSender;
        Pair[] array = new Pair[3];
        StreakConsumeSceneContext streakConsumeSceneContext = this.$sceneContext;
        // idempotent id: deviceId_userId_convId_key
        StringBuilder append = StringBuilderUtils.obtain();
        // The local named ownerUserId first holds the server device id; a null id becomes
        // "default_device_id", so the first part is never empty.
        String ownerUserId = (AppLog.com_ss_android_common_applog_AppLog_com_ss_android_ugc_aweme_feed_lancet_AppLogLancet_getServerDeviceId());
        if (ownerUserId == null) {
            ownerUserId = "default_device_id";
        }
        StringBuilder append2 = append.append(ownerUserId).append('_');
        // Reused for the current user id, where null becomes an empty string. For example, device
        // "d1", no user, conversation "c9" and key "k" give "d1__c9_k".
        ownerUserId = StreakServiceLocator.INSTANCE.getAccountService().getCurUserId();
        if (ownerUserId == null) {
            ownerUserId = "";
        }
        final String build = StringBuilderUtils.build(append2.append(ownerUserId).append('_').append(streakConsumeSceneContext.convId)
                .append('_').append(StreakWidgetUtils.buildNotificationKey(streakConsumeSceneContext)));
        array[0] = new Pair<>((Object)"idempotent_id", (Object)build);
        array[1] = new Pair<>((Object)"scene", (Object)this.$sceneContext.scene.getValue());
        array[2] = new Pair<>((Object)"is_block", (Object)this.$isBlock);
        // The three pairs become a mutable map keyed idempotent_id, scene and is_block before
        // sending.
        eventSender.sendEvent("streak_idempotent_analytics", MapUtils.mutableMapOf(array));
        Unit unit = Unit.INSTANCE;
        TraceUtils.endSection("StreakIdempotentAnalytics@7f40.reportStreakAction$1");
        return unit;
    }

    @Override
    public final Object invoke(final Object obj, final Object obj2) {
        return ((StreakIdempotentReportCoroutine)(Object)create(obj, (Continuation<?>)obj2)).invokeSuspend(Unit.INSTANCE);
    }

    public StreakIdempotentReportCoroutine(final EventSender eventSender, final StreakConsumeSceneContext streakConsumeSceneContext, final String isBlock, final Continuation<? super StreakIdempotentReportCoroutine> continuation) {
        super(2, (Continuation)continuation);
        this.$eventSender = eventSender;
        this.$sceneContext = streakConsumeSceneContext;
        this.$isBlock = isBlock;
    }

    @Override
    public final Continuation<Unit> create(final Object o, final Continuation<?> continuation) {
        return (Continuation<Unit>)(Continuation)new StreakIdempotentReportCoroutine(this.$eventSender, this.$sceneContext, this.$isBlock, (Continuation<? super StreakIdempotentReportCoroutine>)continuation);
    }
}
