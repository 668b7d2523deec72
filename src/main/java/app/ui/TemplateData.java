/*
 * Holds one template entry (data, type, time_format, link, style and name), filled by
 * TemplateDataAdapter while decoding; each field stays null until its tag is read.
 */
package app.ui;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;

import okio.ByteString;

public final class TemplateData extends Message<TemplateData, TemplateDataBuilder> {
    public static final ProtoAdapter<TemplateData> ADAPTER = new TemplateDataAdapter();
    public String data;
    public String link;
    public String name;
    public TextStyle style;
    public String time_format;
    /**
     * Boxed, so a missing tag 2 leaves null, which stays distinct from a decoded 0.
     */
    public Integer type;

    public TemplateData() {
        super(ADAPTER, ByteString.EMPTY);
    }

    public final TemplateDataBuilder newBuilder() {
        return null;
    }
}
