/*
 * Wire message for a standard UI block with an icon string, content, an action and a background
 * colour string. Each field starts null, with empty unknown-field bytes.
 */
package app.ui;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;

import okio.ByteString;

public final class StandardUi extends Message<StandardUi, StandardUiBuilder> {
    public static final ProtoAdapter<StandardUi> ADAPTER = new StandardUiAdapter();
    public String head_icon;
    public StandardUiContent content;
    public StandardUiAction action;
    public String background_color;

    public StandardUi() {
        super(ADAPTER, ByteString.EMPTY);
    }

    @Override
    public StandardUiBuilder newBuilder() {
        return null;
    }
}
