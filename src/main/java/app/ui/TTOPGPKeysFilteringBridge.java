/*
 * Props bridge that passes update and remove calls straight through to its parent but filters
 * setProps. Only keys listed in the ttopGPKeys allow list from TTOPSparkRuntimeConfigSettings are
 * forwarded; the rest are dropped without notice.
 */
package app.ui;

import com.ss.android.ugc.aweme.hybridkit.ttopruntime.experiment.TTOPSparkRuntimeConfigSettings;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;

public final class TTOPGPKeysFilteringBridge extends AbstractPropsBridgeHandler {

    @Override
    public void updateProps(KitView kitView, Map<String, Object> propKeyMap) {
        super.updateProps(kitView, propKeyMap);
    }

    @Override
    public void removeProps(KitView kitView, List<String> propKeys) throws JSONException {
        super.removeProps(kitView, propKeys);
    }

    @Override
    public void setProps(KitView kitView, Map<String, Object> propValues) {
        // LinkedHashMap keeps the caller's order for the kept entries; null or empty input still
        // reaches super as an empty map.
        Map<String, Object> filteredProps = new LinkedHashMap<>();
        if (propValues != null) {
            for (Map.Entry<String, Object> entry : propValues.entrySet()) {
                //在准入名单中的Key，才保留下来
                List<String> whiteList = TTOPSparkRuntimeConfigSettings.getConfig().ttopGPKeys;
                if (whiteList.contains(entry.getKey())) {
                    filteredProps.put(entry.getKey(), entry.getValue());
                }
            }
        }
        super.setProps(kitView, filteredProps);
    }
}
