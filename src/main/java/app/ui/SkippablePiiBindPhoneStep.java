/*
 * Defines a skippable variant of the verify-phone step. It builds the parent's title bar, then
 * replaces the description and source, so any popup description or learn-more text the parent set
 * is discarded.
 */
package app.ui;

import android.content.Context;

import com.ss.android.ugc.aweme.account.login.v2.ui.experiment.BindAccountTextRectifySettings;
import com.ss.android.ugc.tiktok.lite.R;

public final class SkippablePiiBindPhoneStep extends PiiBindPhoneStep {
    public final ArgumentsHolder pageArgs;

    public SkippablePiiBindPhoneStep(ArgumentsHolder argumentsHolder) {
        super(argumentsHolder);
        this.pageArgs = argumentsHolder;
    }

    @Override
    public final ArgumentsHolder getPageArgs() {
        return this.pageArgs;
    }

    @Override
    public final TitleBarConfig getPageConfig() {
        AppContextHolder20.INSTANCE.getClass();
        Context appContext = AppContextHolder20.getContext();
        TitleBarConfig config = super.getPageConfig();

        // Rectify setting on: tve with the platform label; off: g7b. The source is always g7a.
        if (BindAccountTextRectifySettings.getSettings().loginAndLogoutRectify) {
            config.description = appContext.getString(R.string.tve, getPlatformLabel(appContext));
        } else {
            config.description = appContext.getString(R.string.g7b);
        }

        config.source = appContext.getString(R.string.g7a);

        return config;
    }

    @Override
    public final String getId() {
        return "skippable_pii_bind_phone";
    }
}
