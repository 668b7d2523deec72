/*
 * Holds a shared default system-API config, built with every flag false and every other argument
 * null.
 */
package app.ui;

import com.bytedance.pumbaa.aspect.apicalling.systemapi.SystemApiConfig;

public final class SystemApiConfigHolder {

    public static final SystemApiConfig defaultConfig = new SystemApiConfig(false, null, null, null, false, false, false, null);
}
