/*
 * Runs after waiting for a pre-resized file. If the file path is non-empty and exists on disk, it
 * passes that path to onReady. Otherwise it logs a retry and asks VideoTemplateSender to produce
 * the file again at 1080 by 1080, with the same output directory, name, size arrays, producer
 * callback and limits. It always returns Unit.
 */
package app.ui;

import android.content.Context;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class TemplateProducerRetryTask extends LambdaBase implements Function0 {
    public final String filePath;
    public final Function1<String, Unit> onReady;
    public final Context context;
    public final String outputDir;
    public final String fileName;
    public final int[] widthArray;
    public final int[] heightArray;
    public final TemplateProducerCallback callback;
    public final TemplateLimits limits;

    public TemplateProducerRetryTask(String filePath, ResizedPathHandler onReady, Context context, String outputDir, String fileName, int[] widthArray, int[] heightArray, TemplateProducerCallback callback, TemplateLimits limits) {
        // Arity 0, matching Function0's no-argument invoke.
        super(0);
        this.filePath = filePath;
        this.onReady = onReady;
        this.context = context;
        this.outputDir = outputDir;
        this.fileName = fileName;
        this.widthArray = widthArray;
        this.heightArray = heightArray;
        this.callback = callback;
        this.limits = limits;
    }

    @Override
    public final Object invoke() {
        // The length check comes first, so an empty path goes straight to the retry branch without
        // touching the file system.
        if (this.filePath.length() > 0 && FileUtils5.exists(this.filePath)) {
            ToolsLog.log("TemplateProducer pre-resize wait -> success");
            this.onReady.invoke(this.filePath);
        } else {
            ToolsLog.log("TemplateProducer pre-resize wait -> fail -> retry");
            // The retry reuses the same callback, so its success or failure flows into the same
            // TemplateProducerCallback chain.
            VideoTemplateSender.send(this.context, this.outputDir, this.filePath, 1080, 1080, this.fileName, null, this.widthArray, this.heightArray, this.callback, this.limits);
        }
        return Unit.INSTANCE;
    }
}
