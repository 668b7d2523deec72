/*
 * Bus event whose status is always 0, since the only constructor sets it. Any two instances are
 * therefore equal, hash to 0 and print SplashAdEvent(status=0).
 */
package app.ui;

import com.ss.android.ugc.governance.eventbus.IEvent;

public final class SplashAdEvent implements IEvent {
    public final int status;

    public SplashAdEvent() {
        this.status = 0;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SplashAdEvent)) {
            return false;
        }
        // With status fixed at 0, this is true for every pair of instances.
        return this.status == ((SplashAdEvent)obj).status;
    }

    @Override
    public int hashCode() {
        // Always 0 for the same reason.
        return this.status;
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
        return StringBuilderPool.release(StringBuilderPool.obtain().append("SplashAdEvent(status=").append(this.status).append(')'));
    }
}
