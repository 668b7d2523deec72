/*
 * Carries search entrance settings as public mutable fields, such as enable flags with their type
 * codes, fallback vtag data and a list of VtagInfo entries. Wire conversion is left to the
 * VtagConfigAdapter held in the static ADAPTER.
 */
package app.ui;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;

import java.util.List;

import okio.ByteString;

public final class SearchEntranceConfig extends Message<SearchEntranceConfig, SearchEntranceConfigBuilder> {
    public static final ProtoAdapter<SearchEntranceConfig> ADAPTER = new VtagConfigAdapter();

    // Builders are not supported for this message; always returns null.
    @Override
    public Message.Builder newBuilder() {
        createBuilder();

        return null;
    }

    public SearchEntranceConfigBuilder createBuilder() {
        return null;
    }

    public String api_control_info;
    public Integer visual_search_intent_level;
    public Integer vtag_enable_type;
    public Boolean vtag_enable;
    public Integer fallback_vtag_enable_type;
    public Boolean fallback_vtag_enable;
    public Integer ecom_nocart_entrance_enable_type;
    public Boolean long_press_entrance_enable;
    public Integer long_press_entrance_enable_type;
    public Integer screenshot_entrance_enable;
    public Integer disable_ecom_content_type;
    public FallbackVtag fallback_vtag_info;
    /**
     * Initialised to a mutable list so a decoder can add one VtagInfo for each occurrence of the
     * repeated field.
     */
    public List<VtagInfo> vtag_info = ListUtils15.newMutableList();

    public SearchEntranceConfig() {
        // Registers the shared ADAPTER with the Message base and starts with no unknown-field
        // bytes.
        super(ADAPTER, ByteString.EMPTY);
    }

}
