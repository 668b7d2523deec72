/*
 * Reads a byte-array response body as a String, using the charset given in its MIME type.
 */
package app.ui;

import com.bytedance.retrofit2.mime.MimeUtil;
import com.bytedance.retrofit2.mime.TypedByteArray;
import com.bytedance.retrofit2.mime.TypedInput;

import java.io.UnsupportedEncodingException;

public final class StringResponseConverter implements BodyConverter {
    @Override
    public final Object convert(Object object) throws UnsupportedEncodingException {
        TypedInput input = (TypedInput) object;
        if (input instanceof TypedByteArray) {
            // UTF-8 is used when there is no MIME type or when the type names no charset;
            // "text/plain; charset=ISO-8859-1" decodes as ISO-8859-1.
            String charset = input.mimeType() != null ? MimeUtil.parseCharset(input.mimeType(), "UTF-8") : "UTF-8";
            return new String(((TypedByteArray) input).getBytes(), charset);
        }
        // Any other TypedInput kind yields null instead of being read.
        return null;
    }
}
