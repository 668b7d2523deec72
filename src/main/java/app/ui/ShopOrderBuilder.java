/*
 * Wire builder for ShopOrder messages; it declares no members of its own.
 */
package app.ui;

import com.squareup.wire.Message;

public final class ShopOrderBuilder extends Message.Builder<ShopOrder, ShopOrderBuilder> {
}
