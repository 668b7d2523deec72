/*
 * Callback contract that receives an SSP result as a request id, a data map and a rules map.
 */
package app.ui;

import com.bytedance.lynx.hybrid.ssp.base.SSPResponse;

import java.util.List;
import java.util.Map;

public interface SspResultListener {
    void onResult(String requestId, Map<String, SSPResponse.Data> data,
                  Map<String, ? extends List<SSPResponse.Rule>> rules);
}
