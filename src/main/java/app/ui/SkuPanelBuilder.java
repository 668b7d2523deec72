/*
 * Wire builder for SkuPanel messages; its body declares no fields or methods.
 */
package app.ui;

import com.squareup.wire.Message;

public final class SkuPanelBuilder extends Message.Builder<SkuPanel, SkuPanelBuilder> {
}
