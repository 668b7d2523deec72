/*
 * Pairs the ROOM decoration config with a new RoomPreviewView for each createHolder call.
 */
package app.ui;

import android.content.Context;

public final class RoomPreviewFactory extends DecorItem {
    @Override
    public final DecorHolder createHolder(Context context) {
        return new RoomPreviewView(context);
    }

    @Override
    public final DecorConfig getConfig() {
        return DecorConfig.ROOM;
    }
}
