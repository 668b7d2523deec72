/*
 * A coroutine body that chooses the auth page background URL from FFPImageAssetCDNConfigSettings
 * by dark or light theme and by text direction. It then launches
 * SuggestAuthBackgroundLoadCoroutine on IoDispatcher, in the scope saved by create, to load that
 * URL. create must run first, because invokeSuspend reads the scope it stores. If the chosen URL
 * is null, nothing is launched.
 */
package app.ui;

import android.content.Context;

import com.ss.android.ugc.aweme.experiment.FFPImageAssetCDNConfigSettings;
import com.ss.android.ugc.aweme.relation.auth.SuggestAuthPage;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

@CoroutineMetadata(c = "com.ss.android.ugc.aweme.relation.auth.SuggestAuthPage$setupBackgroundImage$1", f = "SuggestAuthPage.kt", l = {}, m = "invokeSuspend")
public final class SuggestAuthBackgroundSetupCoroutine extends SuspendLambda implements Function2 {
    public Object coroutineScope;
    public final SuggestAuthPage page;

    public SuggestAuthBackgroundSetupCoroutine(SuggestAuthPage suggestAuthPage, Continuation<? super SuggestAuthBackgroundSetupCoroutine> continuation) {
        super(2, (Continuation) continuation);
        this.page = suggestAuthPage;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        SuggestAuthBackgroundSetupCoroutine suggestAuthBackgroundSetupCoroutine = new SuggestAuthBackgroundSetupCoroutine(this.page, (Continuation) continuation);
        // Keeps the scope passed to create; invokeSuspend casts it to LaunchScope, so it must be
        // one.
        suggestAuthBackgroundSetupCoroutine.coroutineScope = obj;
        return (Continuation<Unit>) (Continuation) suggestAuthBackgroundSetupCoroutine;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((SuggestAuthBackgroundSetupCoroutine) (Object) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("SuggestAuthPage@a836.setupBackgroundImage$1");
        CoroutineSingletons.getCoroutineSuspended();
        ResultUtils.throwOnFailure(obj);
        LaunchScope scope = (LaunchScope) this.coroutineScope;
        // The context is read again before each check, and a null context counts as light theme
        // and left-to-right.
        Context context = this.page.getContext();
        // Holds whichever of the four URLs the branches choose. Example: dark theme with RTL picks
        // the RTL dark asset, and light theme with LTR picks the LTR light asset.
        String suggestAuthPageLTRBGDark;
        // Pick the background by theme (dark/light) and layout direction (RTL/LTR).
        if (context != null && ThemeUtils.isDarkMode(context)) {
            context = this.page.getContext();
            if (context != null && RtlUtils4.isRtl(context)) {
                suggestAuthPageLTRBGDark = FFPImageAssetCDNConfigSettings.getConfig().getFfpAssetConfig().getSuggestAuthPageRTLBGDark();
            } else {
                suggestAuthPageLTRBGDark = FFPImageAssetCDNConfigSettings.getConfig().getFfpAssetConfig().getSuggestAuthPageLTRBGDark();
            }
        } else {
            context = this.page.getContext();
            if (context != null && RtlUtils4.isRtl(context)) {
                suggestAuthPageLTRBGDark = FFPImageAssetCDNConfigSettings.getConfig().getFfpAssetConfig().getSuggestAuthPageRTLBGLight();
            } else {
                suggestAuthPageLTRBGDark = FFPImageAssetCDNConfigSettings.getConfig().getFfpAssetConfig().getSuggestAuthPageLTRBGLight();
            }
        }
        // A missing URL ends the body early, and the trace end marker is still recorded on this
        // path.
        if (suggestAuthPageLTRBGDark == null) {
            Unit unit = Unit.INSTANCE;
            TraceLogger.end("SuggestAuthPage@a836.setupBackgroundImage$1");
            return unit;
        }
        DispatcherSet dispatchers = CoroutineDispatchers.current;
        // The load runs on IoDispatcher inside the scope saved by create, not on the thread
        // running this body.
        CoroutineLauncher6.launch(scope, IoDispatcher.INSTANCE, null, new SuggestAuthBackgroundLoadCoroutine(suggestAuthPageLTRBGDark, this.page, null), 2);
        Unit unit2 = Unit.INSTANCE;
        TraceLogger.end("SuggestAuthPage@a836.setupBackgroundImage$1");
        return unit2;
    }
}
