package app.ui;

import com.squareup.wire.Message;

/**
 * Wire builder type bound to SkuList; it declares no members itself.
 */
public final class SkuListBuilder extends Message.Builder<SkuList, SkuListBuilder> {
}
