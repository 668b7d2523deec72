/*
 * Wire builder for ShopOrderNewProto messages; it adds no fields or methods.
 */
package app.ui;

import com.squareup.wire.Message;

public final class ShopOrderNewProtoBuilder extends Message.Builder<ShopOrderNewProto, ShopOrderNewProtoBuilder> {
}
