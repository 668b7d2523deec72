package app.ui;

import com.squareup.wire.Message;

/**
 * Wire builder type bound to TagList; it declares no members itself.
 */
public final class TagListBuilder extends Message.Builder<TagList, TagListBuilder> {
}
