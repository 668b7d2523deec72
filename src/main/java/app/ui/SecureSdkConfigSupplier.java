/*
 * Supplier that reads commerce_sercurity_center_config from the settings store as a
 * SecureSDkConfig.
 */
package app.ui;

import com.bytedance.ies.abmock.SettingsManager;
import com.ss.android.ugc.aweme.commercialize.setting.SecureSDKConfigSetting;

import kotlin.jvm.functions.Function0;

public final  class SecureSdkConfigSupplier extends BaseLambda implements Function0<Object> {


    @Override
    public final Object invoke() {
        Object config = SettingsManager.getInstance().getValue("commerce_sercurity_center_config", SecureSDKConfigSetting.SecureSDkConfig.class, SecureSDKConfigSetting.DEFAULT);
        // Returns SecureSDKConfigSetting.DEFAULT whenever the store returns null, so a missing
        // value becomes the default.
        return config == null ? SecureSDKConfigSetting.DEFAULT : config;
    }

    public SecureSdkConfigSupplier() {
        super(0);
    }
}
