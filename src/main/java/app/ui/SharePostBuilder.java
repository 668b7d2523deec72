package app.ui;

import com.squareup.wire.Message;

/**
 * Builder type named in SharePost's generic signature; declares no members.
 */
public final class SharePostBuilder extends Message.Builder<SharePost, SharePostBuilder> {
}
