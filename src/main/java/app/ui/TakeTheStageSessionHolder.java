/*
 * Per-session container pairing a data channel with its own DisposableBag and a mutable gift view
 * reference.
 */
package app.ui;

import com.bytedance.ies.sdk.datachannel.DataChannel;

public final class TakeTheStageSessionHolder {
    public GiftViewBase giftView;
    public final DataChannel dataChannel;
    public final DisposableBag disposables;

    public TakeTheStageSessionHolder(DataChannel dataChannel) {
        this.dataChannel = dataChannel;
        this.disposables = new DisposableBag();
    }
}
