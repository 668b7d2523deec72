/*
 * Declares a Wire builder type bound to ProductSkuInfo that adds no fields or methods of its own.
 */
package app.ui;

import com.squareup.wire.Message;

public final class SubtitleInfoBuilder extends Message.Builder<ProductSkuInfo, SubtitleInfoBuilder> {
}
