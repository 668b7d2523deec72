/*
 * Wire protobuf message describing a share through three Integers (media_size, scenario,
 * share_format) and two Strings (title, url). Each field is public, starts null and is read and
 * written by the static ADAPTER.
 */
package app.ui;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;

import okio.ByteString;

public final class ShareInfo2 extends Message<ShareInfo2, ShareInfoBuilder> {
    public static final ProtoAdapter<ShareInfo2> ADAPTER = new ShareInfoAdapter2();
    public Integer media_size;
    public Integer scenario;
    public Integer share_format;
    public String title;
    public String url;

    public ShareInfo2() {
        super(ADAPTER, ByteString.EMPTY);
    }

    @Override // com.squareup.wire.Message
    public final Message.Builder newBuilder() {
        return newTypedBuilder();
    }

    public final ShareInfoBuilder newTypedBuilder() {
        return null;
    }
}
