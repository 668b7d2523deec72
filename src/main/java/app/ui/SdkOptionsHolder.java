/*
 * Loads IMSdkOptions once, at class initialisation, from the primary settings provider under
 * im_options_config. When the provider returns null, it keeps a freshly constructed default
 * instance instead.
 */
package app.ui;

import com.bytedance.ies.im.core.opt.IMSdkOptions;

public final class SdkOptionsHolder {
    public static final IMSdkOptions options;

    static {
        IMSdkOptions defaultOptions = new IMSdkOptions();
        IMSdkOptions iMSdkOptions = (IMSdkOptions) SettingsStore.getPrimaryProvider().getObject(IMSdkOptions.class, defaultOptions, "im_options_config", true);
        iMSdkOptions = iMSdkOptions == null ? defaultOptions : iMSdkOptions;
        options = iMSdkOptions;
    }
}
