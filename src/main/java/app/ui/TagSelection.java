/*
 * Mutable tag plus selected flag, which default to null and false.
 */
package app.ui;

import com.ss.android.ugc.aweme.feed.model.search.VTagStruct;

public final class TagSelection {
    public VTagStruct tag = null;
    public boolean selected = false;

    public TagSelection() {}
}
