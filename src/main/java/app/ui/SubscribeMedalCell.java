/*
 * Badge cell of type SUBSCRIBE_MEDAL whose badge scene is the constant 4, assigned in the
 * constructor and returned by getBadgeScene.
 */
package app.ui;

public final class SubscribeMedalCell extends ProfileBadgeComponent {
    public final CardType cellType = CardType.SUBSCRIBE_MEDAL;
    public final int priority;

    public SubscribeMedalCell(CardContext cardContext) {
        super(cardContext);
        this.priority = 4;
    }

    @Override
    public final int getBadgeScene() {
        return this.priority;
    }

    @Override
    public final CardType getCellType() {
        return this.cellType;
    }
}
