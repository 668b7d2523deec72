/*
 * One shared config instance, built at class initialization with both boolean constructor
 * arguments false.
 */
package app.ui;

import com.bytedance.pumbaa.utility.settings.SystemApiPerfOptConfigV1;

/**
 * Holds the default SystemApiPerfOptConfigV1 instance.
 */
public final class SystemApiPerfOptConfigHolder {
    public static final SystemApiPerfOptConfigV1 config = new SystemApiPerfOptConfigV1(false, false);
}
