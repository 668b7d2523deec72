/*
 * Carries one boolean shown flag and hands itself to EventDispatcher as a normal or sticky post,
 * each post method returning this same instance. equals and hashCode use only shown, so the sticky
 * field never affects equality.
 */
package app.ui;

import com.ss.android.ugc.governance.eventbus.IEvent;

public final class SkyLightShownEvent implements IEvent {
    public boolean sticky;
    public final boolean shown;

    public SkyLightShownEvent(boolean shown) {
        this.shown = shown;
    }

    @Override
    public final IEvent post() {
        EventDispatcher.post(this);
        return this;
    }

    @Override
    public final IEvent postSticky() {
        EventDispatcher.postSticky(this);
        return this;
    }

    @Override
    public final String toString() {
        StringBuilder newStringBuilder = StringBuilderUtils.newStringBuilder();
        // Gives text such as SkyLightShownEvent(shown=true).
        newStringBuilder.append("SkyLightShownEvent(shown=").append(this.shown).append(')');
        return StringBuilderUtils.release(newStringBuilder);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SkyLightShownEvent) || this.shown != ((SkyLightShownEvent) obj).shown) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return ViewExtensions.hashBoolean(this.shown);
    }
}
