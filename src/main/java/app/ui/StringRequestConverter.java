/*
 * Wraps each String request value in a TypedString so that it can be sent as the body.
 */
package app.ui;

import com.bytedance.retrofit2.mime.TypedString;

public final class StringRequestConverter implements BodyConverter {
    @Override
    public final Object convert(Object object) {
        String value = (String) object;
        return new TypedString(value);
    }
}
