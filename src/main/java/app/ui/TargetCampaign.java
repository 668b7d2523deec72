/*
 * Wire protobuf message with a region string and two Long values, end_time and target_vv, which
 * are boxed so each stays null until set.
 */
package app.ui;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;

import okio.ByteString;

public final class TargetCampaign extends Message<TargetCampaign, TargetCampaignBuilder> {
  public static final ProtoAdapter<TargetCampaign> ADAPTER = new TargetCampaignAdapter();

  public String region;

  public Long end_time;

  public Long target_vv;

  public TargetCampaign() {
    super(ADAPTER, ByteString.EMPTY);
  }

  @Override
  public TargetCampaignBuilder newBuilder() {
    return null;
  }
}
