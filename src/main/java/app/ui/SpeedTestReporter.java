/*
 * Builds an insertion-ordered map of the init page, the result and a fixed cdn_probe type. It then
 * posts the map to the global data channel and sends it as an event.
 */
package app.ui;

import com.bytedance.ies.sdk.datachannel.DataChannelGlobal;

import java.util.HashMap;
import java.util.LinkedHashMap;

public final class SpeedTestReporter {
  public static final void reportSpeedTestResult(long result, String initPage) {
    HashMap<String, String> ret = new LinkedHashMap<>();
    ret.put("speedtest_init_page", initPage);
    ret.put("r10_speedtest_result", String.valueOf(result));
    ret.put("speedtest_type", "cdn_probe");
    DataChannelGlobal.LLILLJJLI.fG2(StringMapSetting.class, ret);
    SettingsHolder.dislikeAbility.sendEvent(ret);
  }
}
