/*
 * Extends CardModel with access to the card's data and to a search card protocol typed over that
 * data.
 */
package app.ui;

import com.ss.android.ugc.aweme.search.arch.v2.protocol.card.ISearchCardProtocol;

public interface SearchCardHost extends CardModel {
   IncrementalIdSource getCardData();

   ISearchCardProtocol<IncrementalIdSource> getProtocol();
}
