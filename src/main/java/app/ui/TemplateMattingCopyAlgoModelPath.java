/*
 * Coroutine body that copies a template matting algorithm model into the app's CUTOUT model area
 * and switches the resource to that copy. It resolves cutout_alg_model/<modelDirName>/ through the
 * path service and fills it from the resource's current path only if it has no files yet. It then
 * writes the directory path back into the resource. Because the resource is mutated, any code
 * holding it sees the new location afterward.
 */
package app.ui;

import com.ss.ugc.android.editor.base.resource.ResourceItem;

import java.io.File;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

@DebugMetadata(c = "com.ss.android.ugc.aweme.shortvideo.editcut.TemplateMattingTask$copyAndModifyAlgoModelPath$2", f = "TemplateMattingTask.kt", l = {}, m = "invokeSuspend")
public final class TemplateMattingCopyAlgoModelPath extends SuspendLambda implements Function2 {
    public final ResourceItem $resource;
    public final String $modelDirName;

    public TemplateMattingCopyAlgoModelPath(ResourceItem resource, String modelDirName, Continuation<? super TemplateMattingCopyAlgoModelPath> continuation) {
        super(2, (Continuation) continuation);
        this.$resource = resource;
        this.$modelDirName = modelDirName;
    }

    @Override
    public final Continuation<Unit> create(
            Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new TemplateMattingCopyAlgoModelPath(this.$resource, this.$modelDirName, (Continuation)
                        continuation);
    }

    @Override
    public final Object invoke(
            Object coroutineScope,
            Object continuation) {
        return ((TemplateMattingCopyAlgoModelPath)
                        this.create(coroutineScope, (Continuation)
                                continuation))
                .invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("TemplateMattingTask@e9a9.copyAndModifyAlgoModelPath$2");
        CoroutineIntrinsics.getCoroutineSuspended();
        ResultUtils.throwOnFailure(obj);
        String resPath = this.$resource.getPath();
        // A null resource path is turned into an empty string, so the copy source is never null.
        if (resPath == null) {
            resPath = "";
        }
        File newFileDir = ServiceManager.get()
                .getServices()
                .getPathService()
                .getModelDir(
                        PathType3.CUTOUT,
                        "cutout_alg_model" + File.separator + this.$modelDirName + File.separator,
                        true);
        File[] fileArr = newFileDir.listFiles();
        // Copies only into an empty or unlistable directory; once files exist, later runs skip the
        // copy and keep what is there.
        if (fileArr == null || fileArr.length == 0) {
            FileUtils5.copyDirectory(
                    resPath, newFileDir.getPath() + File.separator);
        }
        // Applied even when the copy was skipped, so the resource always ends up at the model
        // directory.
        this.$resource.setPath(newFileDir.getPath());
        Unit unit = Unit.INSTANCE;
        TraceLogger.end("TemplateMattingTask@e9a9.copyAndModifyAlgoModelPath$2");
        return unit;
    }
}
