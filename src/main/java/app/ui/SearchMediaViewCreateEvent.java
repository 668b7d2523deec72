/*
 * Bus event carrying an int sessionId. Events with the same id are equal and hash to it, and post
 * or postSticky hand the event to EventPoster and return it.
 */
package app.ui;

import com.ss.android.ugc.governance.eventbus.IEvent;

public final class SearchMediaViewCreateEvent implements IEvent {
    public final int sessionId;

    public SearchMediaViewCreateEvent(int i) {
        this.sessionId = i;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SearchMediaViewCreateEvent)) {
            return false;
        }
        // Equality depends only on sessionId, e.g. two events with id 7 are equal.
        return this.sessionId == ((SearchMediaViewCreateEvent)obj).sessionId;
    }

    @Override
    public int hashCode() {
        // The id itself is the hash, matching equals.
        return this.sessionId;
    }

    @Override
    public IEvent post() {
        EventPoster.post(this);
        return this;
    }

    @Override
    public IEvent postSticky() {
        EventPoster.postSticky(this);
        return this;
    }

    @Override
    public String toString() {
        // Pooled builder; e.g. id 7 gives SearchMediaViewCreateEvent(sessionId=7).
        return StringBuilderPool.release(StringBuilderPool.obtain().append("SearchMediaViewCreateEvent(sessionId=").append(this.sessionId).append(')'));
    }
}
