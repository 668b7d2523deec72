/*
 * Consumes a sync response for the UG exchange. It hands the response data to the shared
 * WalletCenter's UG exchange, and when data is present it emits FALSE on exchangeSyncedSubject,
 * which separates it from the live-gifts consumer's TRUE.
 */
package app.ui;

import com.bytedance.android.live.network.response.BaseResponse;
import com.bytedance.android.live.wallet.WalletCenter;
import com.bytedance.android.live.wallet.model.BalanceStructExtra;

public final class SyncBasePackageForUGConsumer<T> implements Consumer2 {
    public static final SyncBasePackageForUGConsumer INSTANCE = new SyncBasePackageForUGConsumer();

    @Override
    public final void accept(Object t) {
        TraceLogger.begin("WalletExchange@fd13.syncBasePackageForUG$1");
        BaseResponse baseResponse = (BaseResponse) t;
        WalletCenter walletCenter = WalletCenterHolder.WALLET_CENTER;
        // setExchangeInfo receives the data even when it is null; only non-null data triggers the
        // notification.
        walletCenter.ugExchange.setExchangeInfo((BalanceStructExtra) baseResponse.data);
        if (baseResponse.data != null) {
            walletCenter.exchangeSyncedSubject.onNext(Boolean.FALSE);
        }
        TraceLogger.end("WalletExchange@fd13.syncBasePackageForUG$1");
    }
}
