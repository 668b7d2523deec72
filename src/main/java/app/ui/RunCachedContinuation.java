/*
 * Suspension frame for FontLoadResolver.runCached that keeps the cache, the typeface key and the
 * shouldCache flag across a suspension. Resuming stores the result and re-enters runCached with
 * this frame.
 */
package app.ui;

@CoroutineDebugInfo(
        c = "androidx.compose.ui.text.font.AsyncTypefaceCache",
        f = "FontListFontFamilyTypefaceAdapter.kt",
        l = 412,
        m = "runCached"
)
public final class RunCachedContinuation extends SuspendContinuationImpl {
    public Object result;
    public int label;
    public boolean shouldCache;
    public FontLoadResolver cache;
    public TypefaceKey key;
    public final FontLoadResolver resolver;

    public RunCachedContinuation(FontLoadResolver resolver, SuspendContinuation<? super RunCachedContinuation> continuation) {
        super((SuspendContinuation) continuation);
        this.resolver = resolver;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Setting the sign bit of label marks the call as a resumption rather than a first entry.
        this.label |= Integer.MIN_VALUE;
        return this.resolver.runCached(null, null, null, this);
    }
}
