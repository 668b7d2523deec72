/*
 * Registry for the single type 39; each lookup of 39 creates a new StickerAvatarDuoHandler, and
 * any other type yields null.
 */
package app.ui;

import java.util.Collections;
import java.util.Set;

public final class StickerAvatarHandlerFactory implements FakeInlineMsgRegistry {
    public final Set<Integer> types = Collections.singleton(39);

    @Override
    public FakeInlineMsgRenderer getEventRenderer(int type) {
        return type == 39 ? new StickerAvatarDuoHandler() : null;
    }

    @Override
    public Set<Integer> getTypes() {
        return types;
    }
}
