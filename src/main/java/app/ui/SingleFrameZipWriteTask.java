/*
 * Adds one frame file to an already open zip stream, as a one-shot suspend task, and returns that
 * same stream. invoke uses create to make a fresh copy bound to the given continuation and runs it
 * straight away with Unit. Every call therefore gets its own task object sharing the one stream
 * and path. An IOException while adding the entry is caught, so the caller always gets the stream
 * back and cannot tell from the result whether the file was written.
 */
package app.ui;

import java.io.IOException;
import java.util.Collections;
import java.util.zip.ZipOutputStream;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/* Writes one frame file into the zip stream; returns the stream even if writing fails. */
@CoroutineDebugInfo(
        c = "com.ss.android.ugc.aweme.tools.music.aichoosemusic.task.LocalVideoUploadFrameTask$createFramePackageNew$3$1",
        f = "LocalVideoUploadFrameTask.kt", l = {}, m = "invokeSuspend")
public final class SingleFrameZipWriteTask extends SuspendTask implements Function2 {

    public final ZipOutputStream zipStream;
    public final String          path;

    @Override
    public Object invokeSuspend(Object $result) {
        TraceLogger.begin("LocalVideoUploadFrameTask@4ac4.createFramePackageNew$3$1");
        SuspendIntrinsics.getCoroutineSuspended();
        // A failed result handed in is rethrown here, before the zip is touched.
        ResultUtils.throwOnFailure($result);
        ZipOutputStream zipOutputStream = this.zipStream;
        try {
            zipOutputStream = this.zipStream;
            // The single path is wrapped in a one-element list so that it can go through the same
            // list-based entry helper.
            ZipUtils.addEntries(zipOutputStream, Collections.singletonList(this.path));
        } catch (IOException iOException) {
            zipOutputStream = this.zipStream;
        }

        TraceLogger.end("LocalVideoUploadFrameTask@4ac4.createFramePackageNew$3$1");
        return zipOutputStream;
    }

    @Override
    public Object invoke(Object object, Object object2) {
        return ((SingleFrameZipWriteTask) this.create(object, (TaskContinuation) object2))
                .invokeSuspend(Unit.INSTANCE);
    }

    public SingleFrameZipWriteTask(ZipOutputStream zipStream, String path,
                                    TaskContinuation<? super SingleFrameZipWriteTask> continuation) {
        // The arity is 2 because invoke takes the scope argument and the continuation.
        super(2, (TaskContinuation) continuation);
        this.zipStream = zipStream;
        this.path      = path;
    }

    @Override
    public final TaskContinuation<Unit> create(Object object, TaskContinuation<?> continuation) {
        return (TaskContinuation<Unit>) (TaskContinuation) new SingleFrameZipWriteTask(
                this.zipStream, this.path, (TaskContinuation) continuation);
    }
}
