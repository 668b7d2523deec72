/*
 * Registers the sendLogInteraction bridge method with private access and binds it to
 * SendLogInteractionParamModel and SendLogInteractionResultModel. provideParamModel and
 * provideResultModel return those classes as the method's parameter and result types.
 */
package app.ui;

import java.util.Map;

import kotlin.Pair;

public abstract class SendLogInteractionMethodBase extends BaseBridgeMethod6<SendLogInteractionParamModel, SendLogInteractionResultModel> {
    public static final Map<String, Object> TICKET_MAP = MapUtils.mapOf(new Pair("TicketID", "39122"));
    /**
     * The declared keys match the key paths of the two model interfaces: eventName and params come
     * in, and code and msg go out.
     */
    @BridgeMethodInfo(name = "sendLogInteraction", params = {"eventName", "params"}, results = {"code", "msg"})
    public final String name = "sendLogInteraction";
    public final AccessLevel access = AccessLevel.PRIVATE;

    @Override
    public final AccessLevel getAccess() {
        return access;
    }

    @Override
    public final String getName() {
        return name;
    }

    @Override
    public final Class<? extends SendLogInteractionParamModel> provideParamModel() {
        return SendLogInteractionParamModel.class;
    }

    @Override
    public final Class<? extends SendLogInteractionResultModel> provideResultModel() {
        return SendLogInteractionResultModel.class;
    }
}
