/*
 * Bridge action that forwards a named event and its parsed params as a tracked request to the
 * ISeaPdpCommunicationService from the SeaPdpFragmentScope ability host. The sender passed along
 * is the dynamic container from the communication context while it is still reachable, otherwise
 * the stored SearchTreeEntry.
 */
package app.ui;

import com.ss.android.ugc.aweme.ecommerce.base.pdp.sea.communication.ISeaPdpCommunicationService;
import com.ss.android.ugc.aweme.ecommerce.base.pdp.sea.container.di.SeaPdpFragmentScope;

import java.lang.ref.Reference;
import java.util.Map;

public final class SendEventMethod implements ActionHandler7 {
    public final SearchTreeEntry context;

    public SendEventMethod(SearchTreeEntry searchTreeEntry) {
        this.context = searchTreeEntry;
    }

    @Override
    public final Object handle(Map<String, ? extends Object> map, Map<String, ? extends Object> map2, SeaPdpCommunicationContext seaPdpCommunicationContext, ResultContinuation<? super SeaPdpActionResult2> continuation) {
        Object obj;
        Object obj2;
        Object obj3;
        Object obj4;
        Map<String, Object> map3;
        if (map != null) {
            obj = map.get("event");
        } else {
            obj = null;
        }
        String str = obj instanceof String ? (String) obj : null;
        if (map != null && (obj2 = map.get("params")) != null) {
            // Params are optional: a missing key, or a parseMap result of null, is forwarded as
            // null rather than rejected.
            map3 = IntParser.parseMap(obj2);
        } else {
            map3 = null;
        }
        AbilityHost findAbilityHost = ScopeChecker.findAbilityHost(this.context, SeaPdpFragmentScope.class);
        if (findAbilityHost != null) {
            obj3 = findAbilityHost.getAbility(ISeaPdpCommunicationService.class);
        } else {
            obj3 = null;
        }
        ISeaPdpCommunicationService iSeaPdpCommunicationService = (ISeaPdpCommunicationService) (!(obj3 instanceof ISeaPdpCommunicationService) ? null : obj3);
        // Input is checked before the dependency, so a null or empty event reports
        // INVALID_INPUT_PARAMS even when the service is also missing.
        if (str == null || str.length() == 0) {
            return new SeaPdpActionResult2(BridgeStatus.INVALID_INPUT_PARAMS, "event is null", null, 4);
        } else if (iSeaPdpCommunicationService == null) {
            return new SeaPdpActionResult2(BridgeStatus.INVALID_DI_PARAMS, "cannot get CommunicationService", null, 4);
        } else {
            Reference reference = seaPdpCommunicationContext.containerRef;
            // A cleared reference and a missing one both fall back to the stored context.
            if (reference == null || (obj4 = reference.get()) == null) {
                obj4 = this.context;
            }
            iSeaPdpCommunicationService.sendTrackedRequest(obj4, str, map3, null, seaPdpCommunicationContext);
            return new SeaPdpActionResult2(null, null, null, 7);
        }
    }
}
