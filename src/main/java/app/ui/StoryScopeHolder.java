/*
 * Creates two story-wide statics once, at class load: a reveal consumer and a coroutine scope. The
 * scope's context combines two dispatchers with an exception handler.
 */
package app.ui;

import Y.StoryRevealConsumer;

import kotlin.coroutines.CoroutineContext;

import kotlinx.coroutines.CoroutineExceptionHandler;

public final class StoryScopeHolder {
    /**
     * Volatile, so a write on one thread is seen by reads on other threads.
     */
    public static volatile boolean initialized;
    public static boolean ready;
    public static final StoryRevealConsumer revealConsumer;
    public static final CoroutineScopeHandle scope;

    static {
        revealConsumer = new StoryRevealConsumer(0);
        CoroutineContext context = CoroutineContextFactory.newContext(DispatcherProvider.provide(), Dispatchers2.defaultDispatcher);
        CoroutineExceptionHandler.Key key = CoroutineExceptionHandler.Key;
        scope = CoroutineScopeFactory.createScope(context.plus(new ScopeExceptionHandler(key, 2)));
    }
}
