/*
 * Decision step of the lyric sticker panel guide: it reads the edit model, decides whether the
 * guide is needed, then launches the display step on the main dispatcher in the same scope. The
 * guide is needed only when the project is not a draft, has no lyric stickers, and the per-user
 * shown flag in the key-value store is still false. Without an edit model provider or a model,
 * nothing is launched, so the tag is neither shown nor hidden.
 */
package app.ui;

import com.ss.android.ugc.aweme.creative.model.CreativeModel;
import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel;
import com.ss.android.ugc.gamora.editor.sticker.lyric.LyricStickerPanelTagController;

import coroutines.BaseContinuation;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

@CoroutineDebugInfo(f = "LyricStickerPanelTagController.kt", l = {}, m = "invokeSuspend", c = "com.ss.android.ugc.gamora.editor.sticker.lyric.LyricStickerPanelTagController$showNewTagIfNeed$1")
public final class ShowNewTagCoroutine extends SuspendLambdaBase implements Function2 {

    // Launch scope stored by create; invokeSuspend reuses it to start the follow-up coroutine.
    public Object scope;

    public final LyricStickerPanelTagController controller;


    public ShowNewTagCoroutine(LyricStickerPanelTagController controller, CoroutineContinuation<? super ShowNewTagCoroutine> completion) {
        super(2, (CoroutineContinuation) completion);
        this.controller = controller;
    }

    @Override
    public final CoroutineContinuation<Unit> create(Object value, CoroutineContinuation<?> completion) {
        ShowNewTagCoroutine item = new ShowNewTagCoroutine(controller, (CoroutineContinuation) completion);
        item.scope = value;
        return (CoroutineContinuation<Unit>) (CoroutineContinuation) item;
    }

    @Override
    public final Object invoke(Object value, Object completion) {
        // Creates a fresh instance holding the given scope and runs it immediately with Unit.
        return ((BaseContinuation) (Object) create(value, (CoroutineContinuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        TraceLogger.begin("LyricStickerPanelTagController@dcae.showNewTagIfNeed$1");
        IntrinsicsJvm.getCOROUTINE_SUSPENDED();
        // Rethrows if the coroutine was resumed with a failure.
        ResultUtils.throwOnFailure(result);
        CoroutineContextHolder scopeObj = (CoroutineContextHolder) scope;
        Function0<VideoPublishEditModel> editModelProvider = controller.editModelProvider;
        VideoPublishEditModel model = editModelProvider != null ? editModelProvider.invoke() : null;
    
        if (model != null) {
            CreativeModel creativeModel = model.creativeModel;
            // For user id u1 the key is has_show_lyric_guide_in_sticker_panel_u1. A stored true
            // makes needsGuide false, and so does a draft or any existing lyric sticker.
            boolean needsGuide = !creativeModel.draftInfoModel.isDraft && !StickerModelsKt.hasLyricStickers(creativeModel.stickerModel) && !LyricGuideStore.kevaRepo.getBoolean(StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("has_show_lyric_guide_in_sticker_panel_").append(LyricGuideStore.getCurrentUserId())), false);
            MainDispatcher mainDispatcher = DispatcherProvider.MAIN;
            // The display step is launched even when needsGuide is false, because that step then
            // hides the new tag.
            CoroutineLauncher.launch(scopeObj, MainDispatcherHolder.DISPATCHER, null, new ShowGuideCoroutine2(needsGuide, controller, null), 2);
            Unit unit = Unit.INSTANCE;
            TraceLogger.end("LyricStickerPanelTagController@dcae.showNewTagIfNeed$1");
            return unit;
        } else {
            Unit unit = Unit.INSTANCE;
            TraceLogger.end("LyricStickerPanelTagController@dcae.showNewTagIfNeed$1");
            return unit;
        }
    }
}
