/*
 * Builds a themed context by wrapping the host tab view's context with style wo. A new wrapper is
 * created on each invoke, and the host must be attached to a context.
 */
package app.ui;

import android.view.ContextThemeWrapper;

import com.ss.android.ugc.tiktok.lite.R;

import kotlin.jvm.functions.Function0;

public final class SecondaryTabThemeProvider extends KotlinLambda implements Function0 {
    public final TabItemView host;

    public SecondaryTabThemeProvider(TabItemView host) {
        super(0);
        this.host = host;
    }

    @Override
    public Object invoke() {
        return new ContextThemeWrapper(host.getContext(), R.style.wo);
    }
}
