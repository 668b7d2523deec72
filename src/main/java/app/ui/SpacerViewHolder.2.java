/*
 * Holder for a spacer view; it adds nothing to the base holder.
 */
package app.ui;

import android.view.View;

public final class SpacerViewHolder extends DelegateViewHolder2 {
    public SpacerViewHolder(View view) {
        super(view);
    }
}
