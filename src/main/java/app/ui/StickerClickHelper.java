/*
 * Attaches a new StickerTouchListener to a view through ViewTouchHelper.
 */
package app.ui;

import android.view.View;

import app.view.ViewTouchHelper;

public final class StickerClickHelper {
    public static final int DEFAULT_STATE = 0;

    public static void applyClickListener(View view) {
        ViewTouchHelper.setTouchListener(view, new StickerTouchListener());
    }
}
