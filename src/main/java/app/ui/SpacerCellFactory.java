/*
 * Factory for blank spacer cells: each holder wraps a new empty View, and binding leaves that view
 * untouched whatever state or action arrives.
 */
package app.ui;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

public final class SpacerCellFactory extends PublishOptionViewFactory {
    @Override // app.ui.PublishOptionViewFactory
    public final DelegateViewHolder2 createViewHolder(Context context, ViewGroup viewGroup) {
        return new SpacerViewHolder(new View(context));
    }

    @Override // app.ui.PublishOptionViewFactory
    public final void bindViewHolder(DelegateViewHolder2 viewHolder, PublishOptionItemData itemData, StateHolder17 stateHolder, Object obj2) {}
}
