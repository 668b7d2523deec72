/*
 * Zero-argument function bound to one subscribe mask layer view model. It returns the
 * FeedItemHolder entry from that model's data channel, or null when the model has no data channel.
 */
package app.ui;

import com.bytedance.ies.sdk.datachannel.DataChannel;
import com.ss.android.ugc.aweme.feed.adapter.widget.masklayer.subscribe.SubscribeMaskLayerVM;

import kotlin.jvm.functions.Function0;

public final class SubscribeDataChannelGetter extends LambdaBase implements Function0 {
  public final SubscribeMaskLayerVM vm;

  public SubscribeDataChannelGetter(SubscribeMaskLayerVM vm) {
    super(0);
    this.vm = vm;
  }

  @Override
  public Object invoke() {
    DataChannel dataChannel = this.vm.getDataChannel();
    return dataChannel != null ? dataChannel.get(FeedItemHolder.class) : null;
  }
}
