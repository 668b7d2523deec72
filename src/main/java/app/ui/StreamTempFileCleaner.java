/*
 * Coroutine body that, given a file path, removes marked temporary files from that path's parent
 * directory and logs each removal. It first collects every qualifying regular file in the
 * directory listing, then deletes them in a second pass with one log entry per file.
 */
package app.ui;

import java.io.File;
import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.text.a0;

/* compiled from: StreamVoiceChanger.kt */
@CoroutineDebugInfo(c = "com.ss.android.ugc.gamora.editor.audioservice.service.voicechange.svc.StreamVoiceChanger$onSuccessProcess$2$1", f = "StreamVoiceChanger.kt", l = {}, m = "invokeSuspend")
public final class StreamTempFileCleaner extends SuspendLambda implements Function2 {
    public final String path;

    public StreamTempFileCleaner(String $path, Continuation<? super StreamTempFileCleaner> $completion) {
        super(2, (Continuation) $completion);
        this.path = $path;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> $completion) {
        return (Continuation) new StreamTempFileCleaner(this.path, (Continuation) $completion);
    }

    @Override
    public final Object invoke(Object value, Object continuation) {
        // invoke creates a fresh instance with the same path and runs it at once, ignoring the
        // receiver argument.
        return ((StreamTempFileCleaner) (Object) create(value, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        TraceSection.begin("StreamVoiceChanger@6d6a.onSuccessProcess$2$1");
        CoroutineSingletons.getCoroutineSuspended();
        ResultUtils.throwOnFailure($result);
        // Delete the temporary stream files lying next to the given path
        File parentFile = new FileWrapper(this.path).getParentFile();
        // A missing parent, or one that is not a directory, ends the method with nothing deleted.
        if (parentFile.exists() && parentFile.isDirectory()) {
            File[] files = parentFile.listFiles();
            // listFiles returns null on an I/O error, in which case nothing is deleted.
            if (files != null) {
                ArrayList<File> tempFiles = new ArrayList<>();
                for (File file : files) {
                    // A file qualifies only if it is a regular file, the a0.LJJIIJZLJL check on
                    // its name with "_stream_1024_temp" and false passes, and it still exists.
                    if (file.isFile() && a0.LJJIIJZLJL(file.getName(), "_stream_1024_temp", false) && file.exists()) {
                        tempFiles.add(file);
                    }
                }
                // Deletion starts only after the whole listing has been scanned; each collected
                // file gets a log line tagged VoiceConversionStream.
                for (File file : tempFiles) {
                    file.delete();
                    ToolsLog.info("VoiceConversionStream", "deleteTempFiles " + file.getName() + " deleted");
                }
            }
        }
        Unit unit = Unit.INSTANCE;
        TraceSection.end("StreamVoiceChanger@6d6a.onSuccessProcess$2$1");
        return unit;
    }
}
