/*
 * Contract for a small more view covering animation, visibility, expansion and the hidden
 * callback.
 */
package app.ui;

public interface SmallMoreView {
    boolean isAnimating();

    boolean isShowing();

    void onHidden(FloatingGiftView floatingGiftView, boolean z);

    void setExpanded(boolean z);
}
