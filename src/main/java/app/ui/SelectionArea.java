/*
 * Message type holding selection bars, a flag for showing them, a logistic card, an appendix
 * description list and a string map. Its wire form is bound to the static ADAPTER. The constructor
 * hands that adapter and an empty unknown-fields buffer to Message, then sets up the list and the
 * map.
 */
package app.ui;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import okio.ByteString;

public final class SelectionArea extends Message<SelectionArea, SelectionAreaBuilder> {
    /**
     * ADAPTER is assigned during class initialisation, before the constructor can pass it to
     * super.
     */
    public static final ProtoAdapter<SelectionArea> ADAPTER = new SelectionPanelAdapter();
    public Map<String, String> da_info;
    public LogisticsDescriptionList appendix_area;
    public CardInfo3 logistic_area;
    public List<SelectionBar2> selection_bars;
    public Boolean show_selection_bar;

    @Override // com.squareup.wire.Message
    public Message.Builder newBuilder() {
        createBuilder();
        return null;
    }

    public SelectionArea() {
        super(ADAPTER, ByteString.EMPTY);
        this.selection_bars = ListUtils15.newList();
        // LinkedHashMap keeps da_info entries in insertion order, so iterating the map yields keys
        // in the order they were put.
        this.da_info = new LinkedHashMap();
    }

    public SelectionAreaBuilder createBuilder() {
        return null;
    }
}
