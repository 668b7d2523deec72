/*
 * Wire builder for ShopInfo2 messages; its body declares no fields or methods.
 */
package app.ui;

import com.squareup.wire.Message;

public final class ShopInfo2Builder extends Message.Builder<ShopInfo2, ShopInfo2Builder> {
}
