/*
 * Registers view type 31, pairing LiveMatcherWithFlag with the search live inflater and the holder
 * factory.
 */
package app.ui;

public final class SearchLiveCardType extends FeedItemSpec {
    public static final SearchLiveCardType INSTANCE = new SearchLiveCardType();

    public SearchLiveCardType() {
        super(31, new LiveMatcherWithFlag(), new SearchLiveInflater(), new SearchLiveCardFactory());
    }
}
