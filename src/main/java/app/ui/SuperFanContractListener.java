package app.ui;

import alrelin.api.fans.CreateSuperFanContractResult;
import alrelin.api.fans.PolingSuperFanContractStatusResult;

import webcast.data.RechargeCustomError;

/**
 * Callback interface for SuperFan contract operations.
 *
 * <p>Provides callbacks for contract creation, payment and order polling.
 */
public interface SuperFanContractListener {
    /**
     * Called when the purchase succeeds.
     *
     * @param result purchase result
     */
    void onSubscribeSuccess(PurchaseResult result);

    /**
     * Called with the status returned by a successful order poll.
     *
     * @param result polling status result
     */
    void onPollingStatus(PolingSuperFanContractStatusResult result);

    /**
     * Called when subscription fails.
     *
     * @param throwable error that occurred
     * @param result recharge error details
     */
    void onFailure(Throwable throwable, RechargeCustomError result);

    /**
     * Called when polling the order status fails.
     *
     * @param throwable error that occurred
     */
    void onError(Throwable throwable);

    /**
     * Called when contract is successfully created.
     *
     * @param result contract creation result
     */
    void onContractCreated(CreateSuperFanContractResult result);

    /**
     * Called when the purchase does not succeed.
     *
     * @param result purchase result with error details
     */
    void onPaymentFailed(PurchaseResult result);
}
