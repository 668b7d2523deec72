/*
 * Factory with a Unit payload that returns a new SubscribeMedalCell for each card context.
 */
package app.ui;

import kotlin.Unit;

public final class SubscribeMedalCellFactory implements CellFactory<Unit> {
    @Override
    public final ProfileCardSection createComponent(CardContext cardContext) {
        return new SubscribeMedalCell(cardContext);
    }
}
