package app.ui;

import com.bytedance.ies.sdk.datachannel.DataChannel;

/**
 * Abstract base class for the gift send response chain handlers.
 * Holds the host, its data channel and its page callback.
 */
public abstract class SendHandlerBase implements SendChainHandler<GiftSendState3> {

    public final ChainHost host;
    public final DataChannel dataChannel;
    public final GiftPageCallback pageCallback;

    /**
     * The data channel and page callback are fetched once here. retryCount reads the host on every
     * call.
     */
    public SendHandlerBase(GiftTransactionContext context) {
        this.host = context.giftQueueSender;
        this.dataChannel = this.host.getDataChannel();
        this.pageCallback = this.host.getPageCallback();
    }

    public final int retryCount() {
        return this.host.getRetryCount();
    }
}
