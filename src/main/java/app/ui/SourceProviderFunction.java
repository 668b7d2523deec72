/*
 * A zero-argument function that saves a context, an Aweme item and a tag, and builds the
 * translation dialog only when invoke is called.
 */
package app.ui;

import android.content.Context;

import com.ss.android.ugc.aweme.feed.model.Aweme;

import java.lang.ref.WeakReference;

import kotlin.jvm.functions.Function0;

public final class SourceProviderFunction extends LambdaBase implements Function0 {
    /**
     * Held weakly, so this function does not keep the context alive and the reference may be
     * cleared before invoke.
     */
    public final WeakReference<Context> contextRef;
    public final Aweme aweme;
    public final String tag;

    public SourceProviderFunction(WeakReference<Context> contextRef, Aweme aweme, String tag) {
        super(0);
        this.contextRef = contextRef;
        this.aweme = aweme;
        this.tag = tag;
    }

    @Override
    public final Object invoke() {
        // Passes the weak reference itself, leaving AwemeHelper to resolve the context.
        return AwemeHelper.INSTANCE.createTranslationDialog(contextRef, aweme, tag);
    }
}
