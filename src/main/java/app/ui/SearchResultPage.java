/*
 * Search response subtype with no added members; SearchLoadConsumer builds its pages from it.
 */
package app.ui;

import com.bytedance.android.livesdk.feed.drawerfeed.search.model.LiveSearchResponse;

public final class SearchResultPage extends LiveSearchResponse {}
