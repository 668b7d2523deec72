/*
 * Card model holding its index, its type and a list of rank items.
 */
package app.ui;

import java.util.List;

public final class SkylightCardWithBubbles implements CardItem5 {
    public final int cardIndex;
    public final CardType15 cardType;
    /**
     * The list is stored as given, so changes made by the caller through that list show up here.
     */
    public final List<RankItem> items;

    public SkylightCardWithBubbles(int cardIndex, CardType15 cardType, List<RankItem> items) {
        this.cardIndex = cardIndex;
        this.cardType = cardType;
        this.items = items;
    }

    /**
     * Both getters return the constructor arguments unchanged.
     */
    @Override // X.CardItem5
    public final int getCardIndex() {
        return this.cardIndex;
    }

    @Override // X.CardItem5
    public final CardType15 getCardType() {
        return this.cardType;
    }
}
