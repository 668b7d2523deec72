/*
 * Builds and configures a TextOutlineProvider for a TakoKeyboardCustomButtonAssem and returns it
 * as the coroutine result rather than Unit. create copies the assem into a new instance for the
 * given continuation, and invoke runs it at once. The width comes from the assem's text width, and
 * the layout direction comes from its context.
 */
package app.ui;

import android.content.Context;

import com.ss.android.ugc.aweme.search.pages.middlepage.takoentrance.ui.TakoKeyboardCustomButtonAssem;

import coroutines.SuspendStep;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

@CoroutineMetadata(c = "com.ss.android.ugc.aweme.search.pages.middlepage.takoentrance.ui.TakoKeyboardCustomButtonAssem$asyncInitView$1$outlineProvider$1", f = "TakoKeyboardCustomButtonAssem.kt", l = {}, m = "invokeSuspend")
public final class TakoKeyboardOutlineProviderContinuation extends CoroutineLambda implements Function2 {
    public final TakoKeyboardCustomButtonAssem assem;

    public TakoKeyboardOutlineProviderContinuation(TakoKeyboardCustomButtonAssem assem, CoroutineContinuation<? super TakoKeyboardOutlineProviderContinuation> continuation) {
        super(2, (CoroutineContinuation) continuation);
        this.assem = assem;
    }

    @Override
    public final CoroutineContinuation<Unit> create(Object obj, CoroutineContinuation<?> continuation) {
        return (CoroutineContinuation<Unit>) (CoroutineContinuation) new TakoKeyboardOutlineProviderContinuation(assem, (CoroutineContinuation) continuation);
    }

    @Override
    public final Object invoke(Object cs, Object continuation) {
        return ((SuspendStep) (Object) create(cs, (CoroutineContinuation<?>) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        TraceLogger.begin("TakoKeyboardCustomButtonAssem@7e7.asyncInitView$1$outlineProvider$1");
        SuspendIntrinsics.getCoroutineSuspended();
        ResultUtils.throwOnFailure(result);
        TextOutlineProvider provider = new TextOutlineProvider();
        // The width from calculateTextButtonWidth is reduced by 44 after DpConverter.convertDp and
        // DimensionUtils.convertPx. For example, a button width of 300 with 44 converting to 132
        // passes 168 to the provider.
        int calculatedWidth = TakoKeyboardCustomButtonAssem.calculateTextButtonWidth(assem.textWidth) - DimensionUtils.convertPx(DpConverter.convertDp(NumberBoxing.boxInt(44)));
        Context context = assem.getAssemContext();
        boolean isRtl = false;
        // Without a context the provider is configured as left-to-right.
        if (context != null) { isRtl = RtlUtils.isRtl(context); }
        provider.configure(calculatedWidth, isRtl);
        TraceLogger.end("TakoKeyboardCustomButtonAssem@7e7.asyncInitView$1$outlineProvider$1");
        return provider;
    }
}
