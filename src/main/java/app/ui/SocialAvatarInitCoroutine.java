/*
 * Suspend lambda with no captured state that looks up IPushSettingService through ServiceManager,
 * reads its push settings and passes them to UpdateSettingServiceDelegate.updateSettings, then
 * completes with Unit without suspending. invoke ignores the scope argument, builds a fresh
 * instance on the given continuation and runs its body with Unit; create only builds the instance.
 * TraceLogger calls with one label bracket the work.
 */
package app.ui;

import com.google.gson.o;
import com.ss.android.ugc.aweme.framework.services.ServiceManager;
import com.ss.android.ugc.aweme.setting.serverpush.IPushSettingService;
import com.ss.android.ugc.aweme.setting.serverpush.model.PushSettings;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Social Avatar ViewModel initialization coroutine
 * Fetches push settings and hands them to the settings update delegate
 */
@DebugMetadata(c = "com.ss.android.ugc.aweme.socialavatar.viewmodel.v2.SocialAvatarCreationViewModelV2$1", f = "SocialAvatarCreationViewModelV2.kt", l = {}, m = "invokeSuspend")
public final class SocialAvatarInitCoroutine extends SuspendLambda implements Function2 {
    public SocialAvatarInitCoroutine(Continuation<? super SocialAvatarInitCoroutine> continuation) {
        super(2, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        Continuation ks = (Continuation) continuation;
        return new SocialAvatarInitCoroutine(ks).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new SocialAvatarInitCoroutine((Continuation) continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        PushSettings pushSettings;
        TraceLogger.begin("SocialAvatarCreationViewModelV2@c606.<init>$1");
        IntrinsicsJvm.getCOROUTINE_SUSPENDED();
        // A failed resume result is rethrown before any service lookup, skipping TraceLogger.end.
        ResultKt.throwOnFailure(obj);
        // ApiServerException and exceptions of type o are swallowed from either call; if
        // getPushSettings throws one, updateSettings is not called and the coroutine still ends
        // with Unit.
        try {
            // Exceptions of any other type propagate out of invokeSuspend and skip
            // TraceLogger.end.
            pushSettings = ((IPushSettingService) ServiceManager.get().getService(IPushSettingService.class)).getPushSettings();
            UpdateSettingServiceDelegate.INSTANCE.updateSettings(pushSettings);
        } catch (ApiServerException unused) {
        } catch (o unused2) {
        }
        Unit unit = Unit.INSTANCE;
        TraceLogger.end("SocialAvatarCreationViewModelV2@c606.<init>$1");
        return unit;
    }
}
