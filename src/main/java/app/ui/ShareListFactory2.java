/*
 * Zero-argument function that creates a new ContactWrapperUtil; ShareTouchGuard uses it to build
 * that object lazily.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class ShareListFactory2 extends Lambda implements Function0 {
    public ShareListFactory2() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return new ContactWrapperUtil();
    }
}
