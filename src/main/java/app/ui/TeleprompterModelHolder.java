/*
 * One shared teleprompter model, built once when the class loads, with its flag set true and a
 * fixed route string.
 */
package app.ui;

import com.ss.android.ugc.aweme.ecommerce.recorder.EcSvAiTeleprompterModel;

public final class TeleprompterModelHolder {
    public static final EcSvAiTeleprompterModel TELEPROMPTER_MODEL = new EcSvAiTeleprompterModel(true, "aweme://roma_redirect/?spark_page=ec_sv_copilot_teleprompter");
}
