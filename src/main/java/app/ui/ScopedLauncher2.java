/*
 * Starts a coroutine for an inbox event only when the feature state is enabled. The request
 * builder, this launcher and the event type are handed to the launched coroutine. The scope is
 * created lazily on first use.
 */
package app.ui;

import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ScopedLauncher2 {
    public final InboxEventSink repository;
    public final LazyHolder7 holder;
    public final DeferredValue2 scope;

    public ScopedLauncher2(InboxEventSink repo, LazyHolder7 holder) {
        this.repository = repo;
        this.holder = holder;
        this.scope = LazyFactory2.lazyOf(new ScopeFactory2());
    }

    public final void launchIfEnabled(String eventType, Function1<? super Map<String, String>, Unit> createRequest) {
        // The state is read on every call, so turning the feature on or off takes effect from the
        // next event.
        if (!StateHolderAccessor.unwrap(this.holder).enabled) {
            return;
        }
        // The trailing 3 tells launch$default to use defaults for the two null arguments before
        // it.
        CoroutineLauncher6.launch$default((CoroutineContextHolder) this.scope.getValue(), null, null, new LaunchCoroutine(createRequest, this, eventType, null), 3);
    }
}
