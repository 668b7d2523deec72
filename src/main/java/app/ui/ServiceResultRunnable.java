/*
 * Handles a timeout for its owning BillingServiceConnection. It resets the client state to 0, logs
 * a status event under the owner's request id, then notifies the owner with SERVICE_TIMEOUT.
 * Throwables propagate only when ExceptionFilter.isHandled rejects them.
 */
package app.ui;

public final class ServiceResultRunnable implements Runnable {
    public final BillingServiceConnection owner;

    public ServiceResultRunnable(BillingServiceConnection owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        TraceLogger.begin("");
        try {
            BillingClientCore client = this.owner.client;
            client.setClientState(0);
            client.sendStatusEvent(this.owner.requestId, BillingResults.SERVICE_TIMEOUT, LocationRequirement.EXECUTE_ASYNC_TIMEOUT);
            this.owner.notifyResult(BillingResults.SERVICE_TIMEOUT);
        } catch (Throwable n) {
            if (!ExceptionFilter.isHandled(n)) {
                throw n;
            }
        }
        TraceLogger.end("");
    }
}
