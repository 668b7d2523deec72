/*
 * Three-argument suspend function that maps a boolean to a ToggleState2. invoke discards the first
 * argument and unboxes the second into Z$0 of a new instance bound to the third as its
 * continuation. That instance is evaluated at once without suspending.
 */
package app.ui;

import kotlin.Unit;

@DebugMetadata(c = "com.ss.android.ugc.aweme.internalshare.impl.ui.viewholder.SharePanelBulletinBoardViewHolder$iconStateFlow$1", f = "SharePanelBulletinBoardViewHolder.kt", l = {}, m = "invokeSuspend")
public final class SharePanelIconStateMapper extends SuspendLambda implements SuspendFunction3 {
    public boolean Z$0;

    public SharePanelIconStateMapper(Continuation<? super SharePanelIconStateMapper> continuation) {
        super(3, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        boolean booleanValue = ((Boolean) obj2).booleanValue();
        SharePanelIconStateMapper mapper = new SharePanelIconStateMapper((Continuation) obj3);
        mapper.Z$0 = booleanValue;
        return mapper.invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceSection.begin("SharePanelBulletinBoardViewHolder@6bb.iconStateFlow$1");
        CoroutineSingletons.getCoroutineSuspended();
        ResultUtils.checkResult(obj);
        // true maps to SELECTED and false to NONE; no other ToggleState2 value can come out.
        final ToggleState2 state = Z$0 ? ToggleState2.SELECTED : ToggleState2.NONE;
        TraceSection.end("SharePanelBulletinBoardViewHolder@6bb.iconStateFlow$1");
        return state;
    }
}
