/*
 * Consumes a sync response for the live-gifts exchange. It stores the response data as that
 * exchange's info on the shared WalletCenter, and when data is present it emits TRUE on
 * exchangeSyncedSubject. The UG consumer emits FALSE, so the value tells subscribers which
 * exchange synced.
 */
package app.ui;

import com.bytedance.android.live.network.response.BaseResponse;
import com.bytedance.android.live.wallet.WalletCenter;
import com.bytedance.android.live.wallet.model.BalanceStructExtra;

public final class SyncBasePackageForLiveGiftsConsumer<T> implements Consumer2 {
    public static final SyncBasePackageForLiveGiftsConsumer INSTANCE = new SyncBasePackageForLiveGiftsConsumer();

    @Override
    public final void accept(Object t) {
        TraceLogger.begin("WalletExchange@fd13.syncBasePackageForLiveGifts$1");
        BaseResponse baseResponse = (BaseResponse) t;
        WalletCenter walletCenter = WalletCenterHolder.WALLET_CENTER;
        // The assignment happens before the null test, so a response without data clears the
        // stored info and sends no notification.
        if ((walletCenter.liveGiftsExchange.exchangeInfo = (BalanceStructExtra) baseResponse.data) != null) {
            walletCenter.exchangeSyncedSubject.onNext(Boolean.TRUE);
        }
        TraceLogger.end("WalletExchange@fd13.syncBasePackageForLiveGifts$1");
    }
}
