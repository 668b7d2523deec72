package app.ui;

import com.squareup.wire.Message;

/**
 * Builder type named in SimilarTag's generics; declares no members of its own.
 */
public final class SimilarTagBuilder extends Message.Builder<SimilarTag, SimilarTagBuilder> {
}
