/*
 * Describes a template as a Wire message: template and usage strings at tags 1 and 2, plus a
 * params list of ParamItem2 at tag 3 that starts from ListUtils15.
 */
package app.ui;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;

import java.util.List;

import okio.ByteString;

public final class TemplateSpec extends Message<TemplateSpec, TemplateSpecBuilder> {
    public static final ProtoAdapter<TemplateSpec> ADAPTER = new TemplateSpecAdapter();
    public List<ParamItem2> params;
    public String template;
    public String usage;

    public TemplateSpec() {
        super(ADAPTER, ByteString.EMPTY);
        this.params = ListUtils15.newMutableList();
    }

    public final TemplateSpecBuilder newBuilder() {
        return null;
    }
}
