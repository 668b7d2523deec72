/*
 * Holds a single SafeHandler, created with EditorOptions2 when the class loads and shared by all
 * callers.
 */
package app.ui;

import com.ss.android.ugc.aweme.shortvideo.SafeHandler;

public final class SafeHandlerHolder {
    public static final SafeHandler handler = new SafeHandler(new EditorOptions2());
}
