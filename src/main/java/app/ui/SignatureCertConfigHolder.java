/*
 * Builds one fixed signature certificate configuration when the class loads, combining a retry
 * setting with two named sign modes.
 */
package app.ui;

import com.bytedance.pipo.security.ab.SignatureCertConfig;
import com.bytedance.pipo.security.ab.SignatureCertRetryConfig;
import com.bytedance.pipo.security.ab.SignatureCertSignModeConfig;

import java.util.List;

public final class SignatureCertConfigHolder {
    public static final SignatureCertConfig CONFIG;

    static {
        SignatureCertRetryConfig retryConfig = new SignatureCertRetryConfig(1, 100);
        // The sign modes are listed in this order: "TTS" with its flag off, then "TTLS" with its
        // flag on.
        List<SignatureCertSignModeConfig> signModes = ListUtils16.listOf(new SignatureCertSignModeConfig[]{
                new SignatureCertSignModeConfig("TTS", false),
                new SignatureCertSignModeConfig("TTLS", true)
        });
        CONFIG = new SignatureCertConfig(false, false, retryConfig, 0, signModes);
    }
}
