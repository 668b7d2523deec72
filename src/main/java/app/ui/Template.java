/*
 * Holds a template string, a list of TemplateData entries, an optional TextStyle, and scene, name
 * and link strings, all filled by TemplateAdapter while decoding.
 */
package app.ui;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;

import java.util.List;

import okio.ByteString;

public final class Template extends Message<Template, TemplateBuilder> {
    public static final ProtoAdapter<Template> ADAPTER = new TemplateAdapter();
    /**
     * Created up front because decoding appends to it for every tag 2.
     */
    public List<TemplateData> data_list = MessageUtils.newMutableList();
    public String link;
    public String name;
    public String scene;
    public String template;
    public TextStyle text_style;

    public Template() {
        super(ADAPTER, ByteString.EMPTY);
    }

    public final TemplateBuilder newBuilder() {
        return null;
    }
}
