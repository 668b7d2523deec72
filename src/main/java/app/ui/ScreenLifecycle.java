/*
 * Screen lifecycle callbacks: enter, exit and back-press handling, where the boolean reports
 * whether the press was handled.
 */
package app.ui;

public interface ScreenLifecycle extends AutoPickView {
    boolean onBackPressed();

    void onEnter();

    void onExit();
}
