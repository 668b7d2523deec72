package app.ui;

import com.squareup.wire.Message;

/**
 * Builder type paired with TagInfo2; it declares no fields or methods.
 */
public final class TagInfoBuilder extends Message.Builder<TagInfo2, TagInfoBuilder> {
}
