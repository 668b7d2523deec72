/*
 * Gathers four service and analytics singletons into static final fields that are assigned once
 * when the class initializes.
 */
package app.ui;

import com.ss.android.ugc.aweme.im.sdk.chat.analytics.IMSayhiAnalyticsImpl;

public final class SayHiDependencies {
    public static final QuickReplyEventReporter primaryService;
    public static final IMSayhiAnalyticsImpl analytics;
    public static final SecondaryService secondaryService;
    public static final TertiaryService tertiaryService;

    static {
        // Each field copies an existing INSTANCE, so these references point to the same singleton
        // objects.
        primaryService = QuickReplyEventReporter.INSTANCE;
        analytics = IMSayhiAnalyticsImpl.INSTANCE;
        secondaryService = SecondaryService.INSTANCE;
        tertiaryService = TertiaryService.INSTANCE;
    }
}
