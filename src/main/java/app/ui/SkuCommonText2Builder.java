/*
 * Wire builder for SkuCommonText2 messages; it adds no members of its own.
 */
package app.ui;

import com.squareup.wire.Message;

public final class SkuCommonText2Builder extends Message.Builder<SkuCommonText2, SkuCommonText2Builder> {
}
