/*
 * Coroutine body run after a short video publish succeeds. It sends the audio service a success
 * notification built from the response, edit model and publish type. It deletes the extracted
 * frames directory when two settings allow it, then calls await on the callback's publishType. Any
 * throwable raised inside is passed on unchanged through rethrow.
 */
package app.ui;

import com.ss.android.ugc.aweme.draft.model.AwemeDraft;
import com.ss.android.ugc.aweme.shortvideo.CreateBaseAwemeResponse;
import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel;
import com.ss.android.ugc.aweme.shortvideo.model.ExtractFramesModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

@DebugMetadata(c = "com.ss.android.ugc.aweme.shortvideo.ShortVideoPublishCallback$handleTnsWhenPublishSuccess$2", f = "ShortVideoPublishCallback.kt", l = {}, m = "invokeSuspend")
public final class ShortVideoPublishSuccessTask extends SuspendLambda implements Function2 {
    public final AwemeDraft draft;
    public final CreateBaseAwemeResponse response;
    public final VideoPublishEditModel model;
    public final ShortVideoPublishCallback callback;

    // The constructor takes the callback before the model, and create passes its arguments in that
    // same order, so each new copy gets identical fields.
    public ShortVideoPublishSuccessTask(AwemeDraft awemeDraft, CreateBaseAwemeResponse createBaseAwemeResponse, ShortVideoPublishCallback shortVideoPublishCallback, VideoPublishEditModel videoPublishEditModel, Continuation continuation) {
        super(2, continuation);
        this.response = createBaseAwemeResponse;
        this.model = videoPublishEditModel;
        this.callback = shortVideoPublishCallback;
        this.draft = awemeDraft;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        Continuation continuation2 = continuation;
        return (Continuation<Unit>) (Continuation) new ShortVideoPublishSuccessTask(this.draft, this.response, this.callback, this.model, continuation2);
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        return ((ShortVideoPublishSuccessTask) create(obj, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        try {
            TraceLogger.begin("ShortVideoPublishCallback@c2a7.handleTnsWhenPublishSuccess$2");
            CoroutineIntrinsics.getCoroutineSuspended();
            ResultUtils.throwOnFailure(obj);
            MusicServiceHolder.INSTANCE.getService();
            AudioService.notifySuccess(this.response, this.model, this.callback.publishType);
            // The TTS setting is read through a single lazy holder, which is reused for the frame
            // cleanup check below.
            BoolLazy companion = EnableTtsTaskSetting.LAZY;
            if (!((Boolean) companion.getValue()).booleanValue()) {
                MusicServiceHolder.INSTANCE.getService();
                AudioService.notifyFailure(this.response, this.model, this.callback.publishType);
            }
            // Frames are deleted only when both the extract frames delete setting and the TTS
            // setting are on. A missing frames model or directory skips the deletion, and the path
            // is logged as a warning before the file is removed.
            if (((Boolean) EnableExtractFramesDeleteSetting.LAZY.getValue()).booleanValue() && ((Boolean) companion.getValue()).booleanValue()) {
                ExtractFramesModel extractFramesModel = this.model.getExtractFramesModel();
                if (extractFramesModel != null) {
                    String extractFramesDir = extractFramesModel.getExtractFramesDir();
                    if (extractFramesDir != null) {
                        StringBuilder newBuilder = StringBuilderUtils.newBuilder();
                        newBuilder.append("clean extractFrames: Path：");
                        newBuilder.append(extractFramesDir);
                        ToolsLog.warn(StorageComponent.TAG, StringBuilderUtils.build(newBuilder));
                        Boolean.valueOf(FileUtils.deleteFile(new LocalFile(extractFramesDir)));
                    }
                }
            }
            // The await call on the publish type runs last, after the notifications and any frame
            // cleanup.
            this.callback.publishType.await();
            Unit unit = Unit.INSTANCE;
            TraceLogger.end("ShortVideoPublishCallback@c2a7.handleTnsWhenPublishSuccess$2");
            return unit;
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    // Rethrows checked exceptions that the Kotlin-compiled calls do not declare.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The unchecked cast to T lets the original exception object be thrown as is without a
        // throws clause, so the RuntimeException return type is never actually produced.
        throw (T) thrown;
    }
}
