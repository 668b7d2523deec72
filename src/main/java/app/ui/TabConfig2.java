/*
 * Wire message with a Long max_tab_count and a list of TabInfoConfig entries, handled as fields 1
 * and 2 by TabConfigAdapter.
 */
package app.ui;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;

import java.util.List;

import okio.ByteString;

public final class TabConfig2 extends Message<TabConfig2, TabConfigBuilder> {
    public static final ProtoAdapter<TabConfig2> ADAPTER = new TabConfigAdapter();
    public Long max_tab_count;
    /**
     * Starts empty and only grows as decode appends entries.
     */
    public List<TabInfoConfig> comment_tab_info_config = ProtoLists.newMutableList();

    public TabConfig2() {
        super(ADAPTER, ByteString.EMPTY);
    }

    // No builder is available for this message.
    @Override
    public Message.Builder newBuilder() {
        newTypedBuilder();
        return null;
    }

    public TabConfigBuilder newTypedBuilder() {
        return null;
    }
}
