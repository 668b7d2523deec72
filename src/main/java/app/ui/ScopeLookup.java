/*
 * Finds the nearest SearchTreeEntry for a view by walking up from the view itself through its
 * parents. At each level it reads the tag stored under R.id.e76 and returns the first tag that is
 * a SearchTreeEntry.
 */
package app.ui;

import android.view.View;
import android.view.ViewParent;

import com.ss.android.ugc.tiktok.lite.R;

public final class ScopeLookup {
    public static final SearchTreeEntry findVScope(View view) {
        View current = view;
        while (current != null) {
            Object tag = current.getTag(R.id.e76);
            if (!(tag instanceof SearchTreeEntry)) {
                tag = null;
            }
            SearchTreeEntry entry = (SearchTreeEntry) tag;
            if (entry != null) {
                return entry;
            }
            ViewParent parent = current.getParent();
            // The walk ends with null when a parent is not a View, as with the root's ViewParent,
            // or when the view passed in is null.
            if (!(parent instanceof View)) {
                parent = null;
            }
            current = (View) parent;
        }
        return null;
    }
}
