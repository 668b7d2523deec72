/*
 * A global listener list. Copy-on-write lets iteration proceed while listeners are added or
 * removed.
 */
package app.ui;

import java.util.concurrent.CopyOnWriteArrayList;

public final class SkylightListenerRegistry {
    public static final CopyOnWriteArrayList<SkylightItemListener> listeners = new CopyOnWriteArrayList<>();
}
