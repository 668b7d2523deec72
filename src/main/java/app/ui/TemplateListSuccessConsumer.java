package app.ui;

import com.ss.android.ugc.aweme.shortvideo.model.Success;

/**
 * Emits a success event when the template list has been fetched.
 */
public final class TemplateListSuccessConsumer<T> implements Consumer2 {

    /**
     * Stateless, so one shared instance serves every request.
     */
    public static final TemplateListSuccessConsumer<Object> INSTANCE = new TemplateListSuccessConsumer<>();

    @Override
    public void accept(Object t) {
        TraceLogger.begin("TemplateFetcher@4ce9.requestTemplateList$2");
        // The fetched value is emitted unchanged, wrapped in Success.
        TemplateFetcher.templateListSubject.onNext(new Success<>(t));
        TraceLogger.end("TemplateFetcher@4ce9.requestTemplateList$2");
    }
}
