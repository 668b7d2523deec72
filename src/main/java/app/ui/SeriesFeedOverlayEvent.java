/*
 * An immutable event that carries two flags about the series feed overlay and is posted through
 * EventPoster, either normally or as sticky. equals and hashCode both use only the two flags, so
 * events with equal values match as map keys. toString prints the flags under the label
 * UpdateSeriesFeedOverlay.
 */
package app.ui;

import com.ss.android.ugc.governance.eventbus.IEvent;

public final class SeriesFeedOverlayEvent
implements IEvent {
    public final boolean shouldNotResumePlay;
    public final boolean hasRefund;

    public SeriesFeedOverlayEvent(boolean bl, boolean bl2) {
        this.shouldNotResumePlay = bl;
        this.hasRefund = bl2;
    }

    // Default-argument constructor: bit 0 of the mask resets the first flag.
    public SeriesFeedOverlayEvent(boolean bl, int n) {
        // hasRefund is always false here; for example, (true, 1) gives (false, false) and (true,
        // 0) gives (true, false).
        this((n & 1) != 0 ? false : bl, false);
    }

    /**
     * Mask 3 has bit 0 set, so the no-argument form yields both flags false.
     */
    public SeriesFeedOverlayEvent() {
        this(false, 3);
    }

    /**
     * post and postSticky return this, so a call can be chained right after construction.
     */
    @Override
    public final IEvent post() {
        EventPoster.post(this);
        return this;
    }

    @Override
    public final IEvent postSticky() {
        EventPoster.postSticky(this);
        return this;
    }

    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof SeriesFeedOverlayEvent)) {
            return false;
        }
        object = (SeriesFeedOverlayEvent)object;
        if (this.shouldNotResumePlay != ((SeriesFeedOverlayEvent)object).shouldNotResumePlay) {
            return false;
        }
        return this.hasRefund == ((SeriesFeedOverlayEvent)object).hasRefund;
    }

    public final int hashCode() {
        // hashBoolean turns each flag into an int and the usual multiplier 31 combines them, so
        // events that are equal under equals get the same hash.
        return ViewUtils5.hashBoolean(this.shouldNotResumePlay) * 31 + ViewUtils5.hashBoolean(this.hasRefund);
    }

    public final String toString() {
        StringBuilder stringBuilder = StringBuilderUtils.newBuilder();
        stringBuilder.append("UpdateSeriesFeedOverlay(shouldNotResumePlay=");
        stringBuilder.append(this.shouldNotResumePlay);
        stringBuilder.append(", hasRefund=");
        stringBuilder.append(this.hasRefund);
        stringBuilder.append(')');
        return StringBuilderUtils.toText(stringBuilder);
    }
}
