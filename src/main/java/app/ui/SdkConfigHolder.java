/*
 * Holds a shared default SDK config, built with every flag false and every other argument null.
 */
package app.ui;

import com.bytedance.pumbaa.aspect.apicalling.sdk.SDKConfig;

public final class SdkConfigHolder {

    public static final SDKConfig defaultConfig = new SDKConfig(false, null, null, null, false, false, false, null);
}
