/*
 * Bridge action that pushes the caller's parsed "params" into the dynamic container held by the
 * communication context, calling updateParams with a replace flag.
 */
package app.ui;

import java.lang.ref.Reference;
import java.util.Map;

public final class SetDynamicParamsMethod implements ActionHandler7 {
    public final SearchTreeEntry context;

    public SetDynamicParamsMethod(SearchTreeEntry searchTreeEntry) {
        this.context = searchTreeEntry;
    }

    @Override
    public final Object handle(Map<String, ? extends Object> map, Map<String, ? extends Object> map2, SeaPdpCommunicationContext seaPdpCommunicationContext, ResultContinuation<? super SeaPdpActionResult2> continuation) {
        Object obj;
        Map<String, Object> map3;
        boolean z;
        Object obj3;
        if (map != null && (obj = map.get("params")) != null) {
            map3 = IntParser.parseMap(obj);
            obj3 = map.get("replace");
        } else {
            map3 = null;
            if (map == null) {
                obj3 = null;
            } else {
                obj3 = map.get("replace");
            }
        }
        // replace becomes true only when IntParser.parseInt yields 1; a null result counts as 0,
        // so an absent key or a value of 2 both give false.
        Integer parseInt = IntParser.parseInt(obj3);
        int i = 0;
        if (parseInt != null) {
            i = parseInt.intValue();
        }
        if (i == 1) {
            z = true;
        } else {
            z = false;
        }
        // Params are checked before the container, so bad input reports INVALID_INPUT_PARAMS even
        // when no container exists.
        if (map3 == null) {
            return new SeaPdpActionResult2(BridgeStatus.INVALID_INPUT_PARAMS, "param is null", null, 4);
        }
        Reference reference = seaPdpCommunicationContext.containerRef;
        if (reference != null) {
            // A reference whose target was cleared is handled like a missing reference and falls
            // through to DYNAMIC_CONTAINER_NOT_FOUND.
            DynamicContainer dynamicContainer = (DynamicContainer) reference.get();
            if (dynamicContainer != null) {
                dynamicContainer.updateParams(map3, z);
                return new SeaPdpActionResult2(null, null, null, 7);
            }
        }
        return new SeaPdpActionResult2(BridgeStatus.DYNAMIC_CONTAINER_NOT_FOUND, "dynamic container is null in communication context", null, 4);
    }
}
