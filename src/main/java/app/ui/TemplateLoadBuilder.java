/*
 * Mutable holder for template load inputs; build passes every field, in declaration order, to a
 * new TemplateLoadRequest, so unset fields arrive as null and flags as 0.
 */
package app.ui;

import com.zenlafen.tasm.TemplateBundle;
import com.zenlafen.tasm.TemplateData;

import java.nio.ByteBuffer;
import java.util.Map;

public final class TemplateLoadBuilder {
    public String url;
    public byte[] data;
    public ByteBuffer buffer;
    public TemplateBundle bundle;
    public TemplateData templateData;
    public TemplateData initialData;
    public int flags;
    public Map<String, String> extras;

    /**
     * Each call makes a fresh request from the field values current at that moment.
     */
    public final TemplateLoadRequest build() {
        return new TemplateLoadRequest(
                url,
                data,
                buffer,
                bundle,
                templateData,
                initialData,
                flags,
                extras
        );
    }
}
