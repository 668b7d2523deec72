/*
 * Overrides SubscribeMonitorBase.resolveStatus so success reports carry a status even when the log
 * lacks one. It uses the log's iapStatus when equals2 accepts it, otherwise the resubscribe state
 * from BillingOrderTracker, otherwise "unknown".
 */
package app.ui;

public abstract class SubscribeFailReasonMonitor<RESPONSE_TYPE> extends SubscribeMonitorBase<RESPONSE_TYPE> {
    /**
     * Created on the first fallback lookup; getClass() below then throws if it is null.
     */
    public final DeferredValue2 orderTracker = LazyFactory2.create(new NullResultProviderAlt());

    @Override
    public final String resolveStatus(RequestArgs requestArgs, QueryStatusLogWithId queryStatusLogWithId) {
        String status = queryStatusLogWithId.iapStatus;
        boolean hasStatus = CharSequenceUtils.equals2(status);
        Integer contractIntent = null;
        if (!hasStatus || status == null) {
            Object value = this.orderTracker.getValue();
            String str = queryStatusLogWithId.orderId;
            // Only a PlanChangeResponse supplies contractIntent; any other RequestArgs is looked
            // up with null.
            if (requestArgs instanceof PlanChangeResponse) {
                PlanChangeResponse planChangeResponse = (PlanChangeResponse) requestArgs;
                if (planChangeResponse != null) {
                    contractIntent = planChangeResponse.contractIntent;
                }
            }
            value.getClass();
            ResubscribeState resubscribeState = BillingOrderTracker.findResubscribeState(contractIntent, str);
            if (resubscribeState != null) {
                status = resubscribeState.getStringMetaData();
                if (status != null) {
                    return status;
                }
            }
            // Reached both when no state is found and when the state's string metadata is null.
            status = "unknown";
        }
        return status;
    }
}
