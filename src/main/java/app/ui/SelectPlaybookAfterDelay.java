/*
 * Click callback for the action button's non-confirm label. It forwards the bound playbook and its
 * extra to the holder's action listener with true. It does nothing when there is no listener.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class SelectPlaybookAfterDelay extends LambdaBase implements Function1 {
    public final PlaybookViewHolder4 holder;
    public final PlaybookFavoriteItem item;

    public SelectPlaybookAfterDelay(PlaybookViewHolder4 holder, PlaybookFavoriteItem item) {
        super(1);
        this.holder = holder;
        this.item = item;
    }

    @Override
    public final Object invoke(Object it) {
        PlaybookActionListener actionListener = this.holder.actionListener;
        if (actionListener != null) {
            // The listener is read when the click happens, not when the callback is built.
            actionListener.onPlaybookAction(this.item.playbook, true, this.item.extra);
        }
        return Unit.INSTANCE;
    }
}
