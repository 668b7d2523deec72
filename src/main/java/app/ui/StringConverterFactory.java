/*
 * Retrofit converter factory that handles only String bodies. A String response type gets a
 * StringResponseConverter and a String request type gets a StringRequestConverter. For any other
 * type it returns null, which lets Retrofit try the next factory.
 */
package app.ui;

import com.bytedance.retrofit2.Retrofit;
import com.bytedance.retrofit2.mime.TypedInput;
import com.bytedance.retrofit2.mime.TypedOutput;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

public final class StringConverterFactory extends BaseConverterFactory {
    static {
        MediaTypeFactory.parse("text/plain");
    }

    @Override
    public final BodyConverter<TypedInput, ?> responseBodyConverter(Type type, Annotation[] annotations, Retrofit retrofit) {
        // The match is exact, so CharSequence or a parameterized type does not count.
        if (String.class.equals(type)) {
            return new StringResponseConverter();
        }
        return null;
    }

    @Override
    public final BodyConverter<?, TypedOutput> requestBodyConverter(Type type, Annotation[] parameterAnnotations, Annotation[] methodAnnotations, Retrofit retrofit) {
        // The same exact String match applies to request bodies.
        if (String.class.equals(type)) {
            return new StringRequestConverter();
        }
        return null;
    }
}
