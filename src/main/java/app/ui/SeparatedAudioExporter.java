/*
 * Picks a time-stamped WAV path in the directory ViewUtils5 returns for DIRECTORY_MUSIC. It passes
 * that path, with editor.LJIIIIZZ(), to PublishDelegate.instance.validateTimeline. The returned
 * NLEError decides the result: the file on SUCCESS, null otherwise. A missing context, or a
 * directory that is null or cannot be created, raises AudioExportException instead.
 */
package app.ui;

import android.content.Context;
import android.os.Environment;

import com.bytedance.ies.nle.editor_jni.NLEEditor;
import com.bytedance.ies.nle.editor_jni.NLEError;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public final class SeparatedAudioExporter {
    public final NLEEditor editor;
    public final CollageEditorState state;

    public SeparatedAudioExporter(NLEEditor editor, CollageEditorState state) {
        this.editor = editor;
        this.state = state;
    }

    public final LocalFile separateAudioToFile() throws AudioExportException {
        Context context = this.state.context;
        if (context != null) {
            File externalDir = ViewUtils5.getExternalDir(context, Environment.DIRECTORY_MUSIC);
            // exists() is checked before mkdirs(), so an existing directory is accepted. A null
            // directory or a failed mkdirs both throw.
            if (externalDir == null || !(externalDir.exists() || externalDir.mkdirs())) {
                throw new AudioExportException("Cannot create directory");
            }

            // The timestamp has one-second resolution, so two calls within the same second produce
            // the same file name. Digits follow the default locale.
            String format = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault())
                    .format(new Date());

            LocalFile outputFile = new LocalFile(externalDir,
                    StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("SeparatedAudio_")
                            .append(format).append(".wav")));

            String absolutePath = outputFile.getAbsolutePath();
            // A null absolute path is replaced by an empty string, so validateTimeline always
            // receives a non-null path.
            NLEError error = PublishDelegate.instance.validateTimeline(
                    absolutePath != null
                            ? absolutePath
                            : "",
                    editor.LJIIIIZZ());

            // A non-SUCCESS error yields null rather than an exception, so callers must check the
            // result for null.
            if (error == NLEError.SUCCESS) return outputFile; else return null;
        } else {
            // A null context reports the same message as a directory failure.
            throw new AudioExportException("Cannot create directory");
        }
    }
}
