/*
 * On a confirmed single tap whose action is ACTION_DOWN (0), collapses the host scene's toolbar
 * list if it is expanded and consumes the tap. Otherwise it returns whether this instance is a
 * SingleTapMarker.
 */
package app.ui;

import android.view.MotionEvent;

import toolbar.ToolbarListView;

public final class SingleTapHandler extends TextStickerGestureAdapter {
    public final EditToolbarScene2 host;

    public SingleTapHandler(EditToolbarScene2 editToolbarScene2) {
        this.host = editToolbarScene2;
    }

    @Override
    public final boolean onSingleTapConfirmed(MotionEvent e) {
        if (e != null && e.getAction() == 0) {
            EditToolbarScene2 editToolbarScene2 = this.host;
            ToolbarListView listView = editToolbarScene2.toolbarListView;
            // The host's toolbarListView must be set before a down tap arrives, because it is
            // dereferenced without a null fallback.
            if ((listView == null ? null : listView).isExpanded()) {
                ToolbarListView listView2 = editToolbarScene2.toolbarListView;
                (listView2 != null ? listView2 : null).collapse();
                // Returning true consumes the tap, so the marker check below is skipped.
                return true;
            }
        }
        return (Object) this instanceof SingleTapMarker;
    }
}
