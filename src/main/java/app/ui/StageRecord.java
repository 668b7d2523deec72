/*
 * Wire protobuf message recording an Integer stage, a reason string and an Integer operator code,
 * all null until assigned, encoded via StageRecordAdapter.
 */
package app.ui;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;

import okio.ByteString;

public final class StageRecord extends Message<StageRecord, StageRecordBuilder> {
  public static final ProtoAdapter<StageRecord> ADAPTER = new StageRecordAdapter();

  public Integer stage;

  public String reason;

  public Integer operator;

  public StageRecord() {
    super(ADAPTER, ByteString.EMPTY);
  }

  @Override
  public StageRecordBuilder newBuilder() {
    return null;
  }
}
