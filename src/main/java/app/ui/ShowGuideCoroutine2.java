/*
 * Main-thread step of the lyric sticker panel guide. It either hides the controller's new tag or,
 * when the filter panel is showing, reveals the tag view, posts follow-up work to it and records
 * in the key-value store that this user has seen the guide. needsGuide is decided before launch,
 * and create copies that flag and the controller into a fresh instance. The stored key is a fixed
 * prefix plus the current user ID, the same key the deciding coroutine reads, so later checks for
 * that user compute needsGuide as false.
 */
package app.ui;

import lambdas.MergedRunnable;

import android.view.View;

import com.bytedance.bpea.transmit.hook.HandlerHook;
import com.ss.android.ugc.gamora.editor.sticker.lyric.LyricStickerPanelTagController;

import coroutines.BaseContinuation;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

@CoroutineDebugInfo(c = "com.ss.android.ugc.gamora.editor.sticker.lyric.LyricStickerPanelTagController$showNewTagIfNeed$1$1", f = "LyricStickerPanelTagController.kt", l = {}, m = "invokeSuspend")
public final class ShowGuideCoroutine2 extends SuspendLambdaBase implements Function2<CoroutineContextHolder, CoroutineContinuation<? super Unit>, Object> {

    public final boolean needsGuide;
    public final LyricStickerPanelTagController controller;

    public Object scope;

    public ShowGuideCoroutine2(boolean needsGuide, LyricStickerPanelTagController controller, CoroutineContinuation<? super ShowGuideCoroutine2> completion) {
        super(2, (CoroutineContinuation) completion);
        this.needsGuide = needsGuide;
        this.controller = controller;
    }


    // Copies the captured flag and controller and keeps the launch scope in scope.
    @Override
    public final CoroutineContinuation<Unit> create(Object value, CoroutineContinuation<?> completion) {
        ShowGuideCoroutine2 item = new ShowGuideCoroutine2(needsGuide, controller, (CoroutineContinuation) completion);
        item.scope = value;
        return (CoroutineContinuation<Unit>) (CoroutineContinuation) item;
    }

    @Override
    public final Object invoke(CoroutineContextHolder holder, CoroutineContinuation<? super Unit> completion) {

        // Builds a fresh instance and runs its body at once with Unit as the resumed value.
        return ((BaseContinuation) (Object) create(holder, completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {


        TraceLogger.begin("LyricStickerPanelTagController@dcae.showNewTagIfNeed$1$1");
        IntrinsicsJvm.getCOROUTINE_SUSPENDED();
        // Rethrows if the coroutine was resumed with a failure instead of a value.
        ResultUtils.throwOnFailure(obj);
        Unit unit;
        if (!needsGuide) {
            controller.hideNewTag();
            unit = Unit.INSTANCE;
            TraceLogger.end("LyricStickerPanelTagController@dcae.showNewTagIfNeed$1$1");
        } else {
            Function0<FilterPanel2> panelProvider = controller.panelProvider;
            // A missing provider, or a panel that is not showing, skips the guide without hiding
            // the tag.
            FilterPanel2 panel = panelProvider != null ? panelProvider.invoke() : null;
            if (panel != null && panel.isShowing()) {
                LyricStickerPanelTagController tagController = controller;
                try {
                    View tagView = tagController.getTagView();
                    // 0 is Android's VISIBLE value.
                    ViewUtils5.setVisibility(0, tagView);
                    HandlerHook.viewPost(tagView, new MergedRunnable(tagController, tagView, 18));
                    // Written only after the tag is shown, so a throw earlier in this block leaves
                    // the flag unset and the guide can be offered again.
                    LyricGuideStore.kevaRepo.putBoolean(StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("has_show_lyric_guide_in_sticker_panel_").append(LyricGuideStore.getCurrentUserId())), true);
                    Result2.constructor_impl(Unit.INSTANCE);
                } catch (Throwable e) {
                    // Any failure in the block is caught and wrapped, so the coroutine still
                    // completes normally with Unit.
                    Result2.constructor_impl(new ResultFailure(e));
                }

                unit = Unit.INSTANCE;
                TraceLogger.end("LyricStickerPanelTagController@dcae.showNewTagIfNeed$1$1");
            } else {
                unit = Unit.INSTANCE;
                TraceLogger.end("LyricStickerPanelTagController@dcae.showNewTagIfNeed$1$1");
            }
        }

        return unit;
    }
}
