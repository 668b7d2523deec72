/*
 * Maps a tab name to a scroll profile strategy and decides whether to intercept a scroll.
 */
package app.ui;

import com.ss.android.ugc.aweme.homepage.ui.slide.IXTabScrollProfileStrategy;

public interface TabScrollStrategyProvider {
    IXTabScrollProfileStrategy getTabStrategy(String tabName);

    boolean shouldIntercept(float scrollX, float scrollY);
}
