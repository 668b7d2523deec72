/*
 * Holds a current Style, lets listeners subscribe, takes a StyleLoader, and offers both plain and
 * suspending clears.
 */
package app.ui;

import kotlin.Unit;

public interface StyleController {
    void addListener(StyleListener styleListener);

    void clear();

    Style getStyle();

    void removeListener(StyleListener styleListener);

    void setLoader(StyleLoader styleLoader);

    Object suspendClear(Continuation<? super Unit> continuation);
}
