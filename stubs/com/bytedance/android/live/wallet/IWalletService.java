// Stands for the live SDK's wallet service (a stub: the maker's live SDK is not served): the
// viewer's coin wallet and its recharge flow. Bound in the app's service registry where a wallet
// runs.
package com.bytedance.android.live.wallet;

public interface IWalletService {
    /** Whether recharging goes through the third version of the recharge flow. */
    boolean isValidForRechargeV3();
}
