/*
 * Scroll listener for the story user list that hides the soft keyboard during vertical scrolling.
 */
package app.ui;

import android.view.View;

import com.ss.android.ugc.aweme.base.utils.KeyboardUtils;
import com.ss.android.ugc.aweme.story.userpanel.ui.IStoryUserListContentAssem;

public final class StoryUserScrollListener implements View.OnScrollChangeListener {
    public final IStoryUserListContentAssem assem;

    /**
     * i2 and i4 are the new and old vertical positions, so a move from 100 to 120 gives 20 and
     * hides the keyboard. Horizontal-only scrolls leave the keyboard open.
     */
    @Override
    public final void onScrollChange(View view, int i, int i2, int i3, int i4) {
        // Hide the keyboard once the list scrolls vertically
        if (Math.abs(i2 - i4) > 0) {
            KeyboardUtils.hideKeyboard(this.assem.getListView());
        }
    }

    public StoryUserScrollListener(IStoryUserListContentAssem iStoryUserListContentAssem) {
        this.assem = iStoryUserListContentAssem;
    }
}
