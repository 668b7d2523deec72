/*
 * Scored state for scrolling, keyed SCROLL_STATE. While scrolling it scores 100 and counts as
 * critical; otherwise it scores 0, the same as the ScoredState base.
 */
package app.ui;

public final class ScrollState5 extends ScoredState {
    public final boolean scrolling;
    public final StateKey stateKey;

    @Override
    public final int getScore() {
        return scrolling ? 100 : 0;
    }

    @Override
    public final StateKey getKey() {
        return stateKey;
    }

    @Override
    public final boolean isCritical() {
        return scrolling;
    }

    public ScrollState5(boolean scrolling) {
        this.scrolling = scrolling;
        stateKey = StateKey.SCROLL_STATE;
    }
}
