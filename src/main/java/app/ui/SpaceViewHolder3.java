package app.ui;

import android.widget.Space;

/**
 * 空白 Space ViewHolder
 */
public final class SpaceViewHolder3 extends BaseFavoriteViewHolder {
    /**
     * A fixed spacer that ignores whatever item it is bound to.
     */
    public SpaceViewHolder3(Space space) {
        super(space);
    }

    @Override
    public final void bindItem(FavoriteGiftItem item) {
        // A space has nothing to bind
    }
}
