/*
 * Forwards a named bridge method call for one rendered item. The action's dto name is the method,
 * and the parsed parameters are its arguments. The result returns through ResultCallbackAdapter5,
 * which succeeds or fails the invocation. parse drops entries whose value is null. execute
 * attaches a view context and the item wrapper as extras.
 */
package app.ui;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

public final class TemplateEventHandler extends ActionHandler13<Map<String, ? extends Object>> {
    public final EventCenterApi bridgeService;
    public final RenderConfig2 renderConfig;

    @Override
    public final void execute(ActionInvocation actionInvocation, Object obj) {
        Map<String, ? extends Object> map = (Map) obj;
        // If the dto name, item wrapper or render container is missing, no method is called and
        // the invocation stays open.
        if (actionInvocation.dto.name != null) {
            Object obj2 = actionInvocation.context.extras.get("item");
            if (obj2 instanceof MixMallItemWrapper) {
                MixMallItemWrapper mixMallItemWrapper = (MixMallItemWrapper) obj2;
                Object obj4 = actionInvocation.context.extras.get("template");
                if (obj4 instanceof RenderContainer) {
                    RenderContainer renderContainer = (RenderContainer) obj4;
                    LinkedHashMap linkedHashMap = new LinkedHashMap();
                    // The view context is built from this handler and the item's container.
                    linkedHashMap.put("bridge_center_extra_bridge_center_context", new TemplateViewContext(this, renderContainer));
                    linkedHashMap.put("bridge_center_extra_lynx_item_vo", mixMallItemWrapper);
                    this.bridgeService.callMethod(actionInvocation.dto.name, map, new ResultCallbackAdapter5(actionInvocation), null, linkedHashMap);
                }
            }
        }
    }

    @Override
    public final CheckResult9<Map<String, ? extends Object>> parse(Map<String, ? extends Object> map) {
        HashMap map2;
        // A null input stays null and is still accepted. Otherwise null values are removed; for
        // example, {a:1, b:null} yields {a:1}.
        if (map != null) {
            LinkedHashMap nonNullValues = new LinkedHashMap();
            for (Map.Entry<String, ? extends Object> entry : map.entrySet()) {
                if (entry.getValue() != null) {
                    nonNullValues.put(entry.getKey(), entry.getValue());
                }
            }
            // The copy is presized from the filtered count through mapCapacity and keeps the
            // original key order.
            map2 = new LinkedHashMap(MapUtils4.mapCapacity(nonNullValues.size()));
            for (Map.Entry entry : (Set<Map.Entry>) nonNullValues.entrySet()) {
                map2.put(entry.getKey(), entry.getValue());
            }
        } else {
            map2 = null;
        }
        return new CheckResult9<>(true, map2);
    }

    public TemplateEventHandler(EventCenterApi eventCenterApi, RenderConfig2 renderConfig2) {
        this.bridgeService = eventCenterApi;
        this.renderConfig = renderConfig2;
    }
}
