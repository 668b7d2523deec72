/*
 * Defines a skippable variant of the bind-email step. It keeps the parent's title bar but
 * overrides the description and source text, and it reports its own step id.
 */
package app.ui;

import android.content.Context;

import com.ss.android.ugc.aweme.account.login.v2.ui.experiment.BindAccountTextRectifySettings;
import com.ss.android.ugc.tiktok.lite.R;

public final class SkippablePiiBindEmailStep extends PiiBindEmailStep {
    public final ArgumentsHolder pageArgs;

    public SkippablePiiBindEmailStep(ArgumentsHolder argumentsHolder) {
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

        // With loginAndLogoutRectify on, tve is filled with the platform label; otherwise g79 is
        // used. The source is then fixed to g7a, whatever the parent set.
        if (BindAccountTextRectifySettings.getSettings().loginAndLogoutRectify) {
            config.description = appContext.getString(R.string.tve, getPlatformLabel(appContext));
        } else {
            config.description = appContext.getString(R.string.g79);
        }

        config.source = appContext.getString(R.string.g7a);

        return config;
    }

    @Override
    public final String getId() {
        return "skippable_pii_bind_email";
    }
}
