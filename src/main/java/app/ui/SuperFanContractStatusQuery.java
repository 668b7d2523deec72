/*
 * Queries super-fan contract status through the revenue API for the poller that owns it.
 */
package app.ui;

import com.bytedance.android.livesdk.revenue.level.impl.superfan.payment.api.IRevenueApi;

import alrelin.api.fans.PolingSuperFanContractStatusResult;

public final class SuperFanContractStatusQuery extends SubscribeMonitorBase<PolingSuperFanContractStatusResult> {
    public final ContractStatusPoller repo;

    public SuperFanContractStatusQuery(ContractStatusPoller fanQueryOrderRepo) {
        super();
        this.repo = fanQueryOrderRepo;
    }

    public final ApiObservable<ExtraBaseResponse<PolingSuperFanContractStatusResult>> fetchContractStatus(String str, String str2) {
        // Returns null rather than an observable while the poller has no request, so callers must
        // handle null.
        if (this.repo.request == null) {
            return null;
        }
        NetworkServiceProvider.getInstance().getClass();
        Object service = NetworkServiceProvider.getService(IRevenueApi.class);
        // The third argument is 1 when the request's intent is 5, and 0 otherwise.
        return ((IRevenueApi) service).queryContractStatus(str, str2, this.repo.request.createContractIntent == 5 ? 1 : 0).compose(new IoMainSchedulerTransformer());
    }
}
