/*
 * Decodes the reporter's request body on demand. invoke reads bodyLength bytes from the event's
 * ByteBuffer and returns them as UTF-8 text. It returns null when there is no body or when the
 * read fails.
 */
package app.ui;

import java.nio.ByteBuffer;

import kotlin.jvm.functions.Function0;
import kotlin.text.Charsets;

public final class SandboxBodyReader extends LambdaBase implements Function0<String> {

    public final SandboxReporter owner;

    public SandboxBodyReader(SandboxReporter reporter) {
        super(0);
        owner = reporter;
    }

    @Override
    public final String invoke() {
        Object obj;
        SandboxNetworkEvent event = owner.event;
        ByteBuffer body = event.body;
        if (body == null) {
            return null;
        }
        try {
            // get advances the buffer's position, so a second call reads on from where the first
            // one stopped. Too few remaining bytes or a negative length throws, and that is caught
            // below.
            byte[] bytes = new byte[event.bodyLength];
            body.get(bytes);
            obj = new String(bytes, Charsets.UTF_8);
            Result2.constructor_impl(obj);
        } catch (Throwable e) {
            obj = new ResultFailure(e);
            Result2.constructor_impl(obj);
        }
        // A caught failure is wrapped in ResultFailure, which this check turns into a null result.
        if (Result2.isFailure_impl(obj)) {
            return null;
        }
        return (String) obj;
    }
}
