/*
 * Holds one template row's view. loadingButton is the root view itself when that view is a
 * PlaceholderView3 and null otherwise, so callers must null-check it.
 */
package app.ui;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public final class TemplateItemViewHolder extends RecyclerView.ViewHolder {

    public final View rootView;
    public final PlaceholderView3 loadingButton;

    public TemplateItemViewHolder(@NonNull View itemView) {
        super(itemView);

        rootView = itemView;
        loadingButton = itemView instanceof PlaceholderView3 ? (PlaceholderView3) itemView : null;
    }

}
