/*
 * Process-wide singleton that hands out button-state holders keyed first by a string and then by
 * contact, and supplies an IO-dispatcher coroutine context for its scope.
 */
package app.ui;

import com.ss.android.ugc.aweme.im.contacts.api.model.IMContact;

import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.coroutines.CoroutineContext;

public final class ShareStatusRegistry implements CoroutineScope2 {
    public static final ShareStatusRegistry INSTANCE = new ShareStatusRegistry();
    public static final CoroutineContext3 COROUTINE_CONTEXT = CoroutineDispatchers.IO;
    public static final Map<String, Map<IMContact, ValueHolder7<ButtonState6>>> statusFlows = new LinkedHashMap<>();
    public static final Map<String, Map<IMContact, ContactShareTask>> shareTasks = new LinkedHashMap<>();

    /**
     * Both map levels are filled lazily. The first call for a key and contact creates a holder in
     * ButtonState6.INIT, and every later call with an equal pair returns that same holder.
     */
    public static ValueHolder7<ButtonState6> getStatusFlow(IMContact iMContact, String str) {
        Map<IMContact, ValueHolder7<ButtonState6>> map = statusFlows.get(str);
        if (map == null) {
            map = new LinkedHashMap<>();
            statusFlows.put(str, map);
        }
        ValueHolder7<ButtonState6> flow = map.get(iMContact);
        if (flow == null) {
            flow = StateFlowSymbols.of(ButtonState6.INIT);
            map.put(iMContact, flow);
        }
        return flow;
    }

    @Override
    public final CoroutineContext getCoroutineContext() {
        return COROUTINE_CONTEXT;
    }
}
