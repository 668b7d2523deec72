/*
 * Wire enum adapter that turns an integer into a MessageSendType through
 * MessageSendType.fromValue.
 */
package app.ui;

import com.squareup.wire.EnumAdapter;

public final class SendTypeAdapter extends EnumAdapter<MessageSendType> {
  public SendTypeAdapter() {
    super(MessageSendType.class);
  }

  @Override
  public final MessageSendType fromValue(int value) {
    return MessageSendType.fromValue(value);
  }
}
