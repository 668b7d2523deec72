/*
 * Wire message for one tab: a Long tab_id, a tab_name and a Long priority, serialized by
 * TabInfoConfigAdapter.
 */
package app.ui;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;

import okio.ByteString;

public final class TabInfoConfig extends Message<TabInfoConfig, TabInfoConfigBuilder> {
    public static final ProtoAdapter<TabInfoConfig> ADAPTER = new TabInfoConfigAdapter();
    /**
     * Boxed, so null (unset) is distinct from a priority of 0.
     */
    public Long priority;
    public Long tab_id;
    public String tab_name;

    public TabInfoConfig() {
        super(ADAPTER, ByteString.EMPTY);
    }

    // No builder is available for this message.
    @Override
    public Message.Builder newBuilder() {
        newTypedBuilder();
        return null;
    }

    public TabInfoConfigBuilder newTypedBuilder() {
        return null;
    }
}
