/*
 * Drag-to-reorder callback for the sticker set list. StickerSetContentListAssem supplies an
 * inclusive position range through getDragRange. Only rows inside that range may be dragged or
 * take a drop, and accepted moves are passed to moveItem. Dragging never starts on long press, and
 * a row's R.id.vkn child is shown while the row is selected and hidden again when it is cleared.
 */
package app.ui;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.ss.android.ugc.aweme.im.sticker.impl.stickerstore.panel.content.stickerset.assem.StickerSetContentListAssem;
import com.ss.android.ugc.tiktok.lite.R;

public final class StickerSetDragCallback extends DragCallbackBase {
    public final StickerSetPositionHandler positionHandler;

    public StickerSetDragCallback(StickerSetContentListAssem positionHandler2) {
        this.positionHandler = positionHandler2;
    }

    @Override
    public final int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        // The range is read on every call, so it follows changes in the list, and range[0] and
        // range[1] are both inclusive. Example with range {2, 5}: positions 1 and 6 get no flags
        // and cannot move, while position 3 gets drag flags 3 and swipe flags 0.
        int[] range = this.positionHandler.getDragRange();
        if (viewHolder.getAdapterPosition() < range[0] || viewHolder.getAdapterPosition() > range[1]) {
            return DragCallbackBase.makeMovementFlags(0, 0);
        }
        return DragCallbackBase.makeMovementFlags(3, 0);
    }

    @Override
    public final boolean isLongPressDragEnabled() {
        // Long press is off, so a drag has to be started explicitly by other code.
        return false;
    }

    @Override
    public final boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder source, RecyclerView.ViewHolder target) {
        int fromPosition = source.getAdapterPosition();
        int toPosition = target.getAdapterPosition();
        int[] range = this.positionHandler.getDragRange();
        // Both source and target must lie in the range. With range {2, 5}, a move from 3 to 4
        // calls moveItem(3, 4) and returns true, while 3 to 6 returns false and leaves the list
        // unchanged.
        if (fromPosition >= range[0] && fromPosition <= range[1] && toPosition >= range[0] && toPosition <= range[1]) {
            this.positionHandler.moveItem(fromPosition, toPosition);
            return true;
        }
        return false;
    }

    @Override
    public final void onDragEnd() {
    }

    @Override
    public final void onSelectedChanged(RecyclerView.ViewHolder viewHolder, int actionState) {
        // A nonzero actionState means a row has been selected. The idle state 0 and a null holder
        // are skipped.
        if (actionState != 0 && viewHolder != null) {
            View itemView = viewHolder.itemView;
            if (itemView != null) {
                View dragView = itemView.findViewById(R.id.vkn);
                if (dragView != null) {
                    // The prior visibility is captured before switching to View.VISIBLE (0), so
                    // the animator receives both the start and end states.
                    int originalVisibility = dragView.getVisibility();
                    dragView.setVisibility(0);
                    VisibilityAnimator.animate(originalVisibility, 0, dragView);
                }
            }
        }
    }

    @Override
    public final void clearView(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        // Base cleanup runs first. The handle is then set to View.GONE (8), and the old visibility
        // is again passed to the animator.
        super.clearView(recyclerView, viewHolder);
        View dragView = viewHolder.itemView.findViewById(R.id.vkn);
        if (dragView != null) {
            int originalVisibility = dragView.getVisibility();
            dragView.setVisibility(8);
            VisibilityAnimator.animate(originalVisibility, 8, dragView);
        }
    }
}
