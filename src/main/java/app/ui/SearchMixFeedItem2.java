/*
 * Combines the mix-feed provider, Aweme holder and mob event data contracts, with no members of
 * its own.
 */
package app.ui;

public interface SearchMixFeedItem2 extends SearchMixFeedProvider, AwemeHolder, MobEventData {
}
