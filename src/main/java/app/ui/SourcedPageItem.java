package app.ui;

import webcast.api.feed.ToplivePageItem;

/**
 * SectionItem2 subtype with an explicit source name.
 */
public final class SourcedPageItem extends SectionItem2 {

	/**
	 * The caller picks the source name; it is passed through unchanged.
	 */
	public SourcedPageItem(final ToplivePageItem item, final String sourceName) {
		super(item, sourceName);
	}
}
