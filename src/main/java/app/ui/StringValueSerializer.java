/*
 * Serializes plain strings. The descriptor is named kotlin.String, deserialize reads one string
 * from the decoder, and serialize writes the value back as a string. A value that is not a String
 * fails the cast with ClassCastException.
 */
package app.ui;

import X._10ma;
import X._15yq;
import X._160I;
import X._160T;
import X._160y;

public final class StringValueSerializer implements _160T {
    public static final StringValueSerializer INSTANCE = new StringValueSerializer();
    public static final _10ma descriptor = new _10ma("kotlin.String", StringDescriptorHolder.INSTANCE);

    @Override
    public final _15yq getDescriptor() {
        return descriptor;
    }

    @Override
    public final Object deserialize(_160y decoder) {
        return decoder.decodeString();
    }

    @Override
    public final void serialize(_160I encoder, Object value) {
        encoder.encodeString((String) value);
    }
}
