/*
 * Callback with five arguments that takes a key and three strings and builds a text message that
 * includes the current thread name. When the key is non-null, it launches a coroutine on the
 * translation service's scope and dispatcher to run a MessageTranslationTask. The second argument
 * is never read.
 */
package app.ui;

import com.ss.android.ugc.aweme.IMTranslationServiceImpl;

import kotlin.Unit;

public final class SetCacheAction extends Lambda implements Function5 {
    public final IMTranslationServiceImpl translationService;

    public SetCacheAction(IMTranslationServiceImpl iMTranslationServiceImpl) {
        super(5);
        this.translationService = iMTranslationServiceImpl;
    }

    @Override
    public Object invoke(Object p1, Object p2, Object p3, Object p4, Object p5) {
        String key = (String) p1;
        String primary = (String) p3;
        String secondary = (String) p4;
        String extra = (String) p5;
        IMTranslationServiceImpl service = this.translationService;
        StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("setCache ").append(key).append(' ').append(primary)
                .append(' ').append(extra).append(' ').append(secondary).append(",  thread: ")
                .append(PlatformHooks.currentThread().getName()));
        // A null key skips the launch; the callback still returns Unit.
        if (key != null) {
            // The task receives the strings in the order primary, secondary, extra, which differs
            // from the order used in the text message above.
            MessageTranslationTask task = new MessageTranslationTask(service, key, primary, secondary, extra);
            CoroutineLaunchers.launch(service.scope, service.dispatcher, null, new RunTranslationTaskCoroutine(service, task, null), 2);
        }
        return Unit.INSTANCE;
    }
}
