/*
 * Holds a TextFontStyleLayout that ScrollChangeAdapter tells to report visible fonts on scrolling.
 */
package app.ui;

public final class ScrollCallbackImpl implements ScrollChangeCallback {

    public ScrollCallbackImpl(TextFontStyleLayout delegate) {
        this.delegate = delegate;
    }

    public final TextFontStyleLayout delegate;
}
