/*
 * Wire builder type for SocialBlob that adds no fields or methods.
 */
package app.ui;

import com.squareup.wire.Message;

public final class SocialBlobBuilder extends Message.Builder<SocialBlob, SocialBlobBuilder> {
}
