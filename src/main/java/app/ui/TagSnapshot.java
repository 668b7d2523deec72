/*
 * Same shape as TagSelection: a tag and its selection flag, initialized to null and false.
 */
package app.ui;

import com.ss.android.ugc.aweme.feed.model.search.VTagStruct;

public final class TagSnapshot {
    public VTagStruct tag;
    public boolean isSelected;

    public TagSnapshot() {
        tag = null;
        isSelected = false;
    }
}
