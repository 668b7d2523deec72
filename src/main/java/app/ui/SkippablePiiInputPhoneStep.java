/*
 * Defines a skippable variant of the phone-input step. It reuses the parent's title bar but fixes
 * the message, description and source, so text chosen by the experiment or popup config is
 * replaced.
 */
package app.ui;

import android.content.Context;

import com.ss.android.ugc.aweme.account.login.v2.ui.experiment.BindAccountTextRectifySettings;
import com.ss.android.ugc.tiktok.lite.R;

public final class SkippablePiiInputPhoneStep extends PiiInputPhoneStep {
    public final ArgumentsHolder pageArgs;

    public SkippablePiiInputPhoneStep(ArgumentsHolder argumentsHolder) {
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

        // The message is always g7c, whatever the experiment or popup title chose.
        config.message = appContext.getString(R.string.g7c);

        // Rectify on: tve with the platform label; off: g76. The source then becomes g7a.
        if (BindAccountTextRectifySettings.getSettings().loginAndLogoutRectify) {
            config.description = appContext.getString(R.string.tve, getPlatformLabel(appContext));
        } else {
            config.description = appContext.getString(R.string.g76);
        }

        config.source = appContext.getString(R.string.g7a);

        return config;
    }

    @Override
    public final String getId() {
        return "skippable_pii_input_phone";
    }
}
