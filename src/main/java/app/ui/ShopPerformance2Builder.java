/*
 * Wire builder for ShopPerformance2 messages; its body declares no members at all.
 */
package app.ui;

import com.squareup.wire.Message;

public final class ShopPerformance2Builder extends Message.Builder<ShopPerformance2, ShopPerformance2Builder> {
}
