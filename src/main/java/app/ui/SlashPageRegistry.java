/*
 * Holds handlers by key in insertion order and, when the fragment has a dispatcher, adds an
 * observer for this registry to the dispatcher's listeners.
 */
package app.ui;

import com.ss.android.ugc.aweme.slash.page.SlashFragment;

import java.util.LinkedHashMap;
import java.util.Map;

public final class SlashPageRegistry {
    public final Map<String, BindableSlashItem> handlers = new LinkedHashMap<>();

    public SlashPageRegistry(SlashFragment slashFragment) {
        SlashEventDispatcher dispatcher = slashFragment.getListener();
        if (dispatcher != null) {
            dispatcher.listeners.add(new SlashPageObserver(this));
        }
    }
}
