/*
 * Wire builder for SkuProperty messages; it declares no members of its own.
 */
package app.ui;

import com.squareup.wire.Message;

public final class SkuPropertyBuilder extends Message.Builder<SkuProperty, SkuPropertyBuilder> {
}
