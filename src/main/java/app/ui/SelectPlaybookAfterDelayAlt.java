/*
 * Click callback used when the row is the current playbook. It sends the bound playbook and its
 * extra to the holder's action listener with true. It does nothing when no listener is set.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class SelectPlaybookAfterDelayAlt extends LambdaBase implements Function1 {
    public final PlaybookViewHolder4 holder;
    public final PlaybookFavoriteItem item;

    public SelectPlaybookAfterDelayAlt(PlaybookViewHolder4 holder, PlaybookFavoriteItem item) {
        super(1);
        this.holder = holder;
        this.item = item;
    }

    @Override
    public final Object invoke(Object it) {
        PlaybookActionListener actionListener = this.holder.actionListener;
        if (actionListener != null) {
            // The call and its arguments are the same as in SelectPlaybookAfterDelay.
            actionListener.onPlaybookAction(this.item.playbook, true, this.item.extra);
        }
        return Unit.INSTANCE;
    }
}
