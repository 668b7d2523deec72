/*
 * Plain SocialStickerHandler subclass whose only code is a constructor passing 15000L through.
 */
package app.ui;

import android.content.Context;

/**
 * Story social event preview handler.
 */

public final class StorySocialEventPreviewHandler extends SocialStickerHandler {

    public StorySocialEventPreviewHandler(Context context, int i) {
        super(i, 15000L, context);
    }
}
