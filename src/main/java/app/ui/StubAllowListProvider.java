/*
 * String-set provider whose dirty flag starts set, alongside an allow-list set built by
 * StringSets.newLinkedSet.
 */
package app.ui;

import java.util.Set;
import java.util.concurrent.atomic.AtomicBoolean;

public final class StubAllowListProvider implements StringSetProvider {
    public final AtomicBoolean dirty = new AtomicBoolean(true);
    
    public final Set<String> cachedAllowList = StringSets.newLinkedSet();

    @Override
    public final Set<String> getStringSet() {
        throw null;
    }
}
