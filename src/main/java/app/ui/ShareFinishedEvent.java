/*
 * Bus event carrying an int type. Events with the same type are equal and hash to it, and post or
 * postSticky hand the event to EventPoster and return it.
 */
package app.ui;

import com.ss.android.ugc.governance.eventbus.IEvent;

public final class ShareFinishedEvent implements IEvent {
    public final int type;

    public ShareFinishedEvent(int type) {
        this.type = type;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ShareFinishedEvent)) {
            return false;
        }
        // Equality depends only on type.
        return this.type == ((ShareFinishedEvent)obj).type;
    }

    @Override
    public int hashCode() {
        // The type itself is the hash, matching equals.
        return this.type;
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
        // Pooled builder; e.g. type 2 gives ShareFinishedEvent(type=2).
        return StringBuilderPool.release(StringBuilderPool.obtain().append("ShareFinishedEvent(type=").append(this.type).append(')'));
    }
}
