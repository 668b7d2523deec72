/*
 * StickerTracker that reports selected suggestions, passing only the string argument, to the
 * suggested-stickers analytics. It ignores cleared suggestions. Nothing is reported when the
 * provider returns null analytics.
 */
package app.ui;

import com.ss.android.ugc.aweme.im.service.analytics.IIMSuggestedStickersAnalytics;

public final class StickerSuggestionListener implements StickerTracker {
    @Override 
    public final void onSuggestionCleared(int i, String str) {
    }

    @Override 
    public final void onSuggestionSelected(int i, String str, boolean z) {
        IIMSuggestedStickersAnalytics analytics = SuggestedStickersAnalyticsProvider.getAnalytics();
        if (analytics != null) {
            analytics.reportSuggestionSelected(str);
        }
    }
}
