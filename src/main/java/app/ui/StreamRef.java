/*
 * Reference to an InputStream that can be reloaded for another consumer. load first asks the
 * stream to open a new one if it is also a StreamProvider, then falls back to the stored provider.
 * The new StreamRef keeps the same provider, and null is returned when neither gives a stream.
 * close closes the held stream, and toString adds the buffer text when the stream holds a
 * ForestBuffer2.
 */
package app.ui;

import java.io.IOException;
import java.io.InputStream;

public final class StreamRef extends ResourceRef2<InputStream> {
    public final StreamProvider provider;

    @Override
    public final void close() throws IOException {
        this.value.close();
    }

    @Override
    public final String toString() {
        StringBuilder sb = StringBuilderHelper.obtain().append("StreamRef: ").append(super.toString()).append(" Buffer: ");
        Object obj = this.value;
        BufferHolder bufferHolder;
        ForestBuffer2 forestBuffer2;
        String str;
        // Only a stream that is a BufferHolder with a buffer to peek adds text; every other case
        // appends an empty string.
        if (!(obj instanceof BufferHolder) || (bufferHolder = (BufferHolder) obj) == null
                || (forestBuffer2 = bufferHolder.peekForestBuffer()) == null || (str = forestBuffer2.toString()) == null) {
            str = "";
        }
        return StringBuilderHelper.build(sb.append(str));
    }

    @Override
    public final ResourceRef2<InputStream> load(GeckoRequest request) {
        InputStream inputStream = this.value;
        StreamRef streamRef = null;
        Object constructor_impl;
        try {
            StreamProvider streamProvider;
            if (inputStream instanceof StreamProvider && (streamProvider = (StreamProvider) inputStream) != null) {
                constructor_impl = streamProvider.openStream(request);
            } else {
                constructor_impl = null;
            }
            _01ih.constructor_impl(constructor_impl);
        } catch (Throwable th) {
            constructor_impl = new _00x9(th);
            _01ih.constructor_impl(constructor_impl);
        }
        InputStream inputStream2 = (InputStream) (_01ih.isFailure_impl(constructor_impl) ? null : constructor_impl);
        // Second attempt through the provider, for example a FileStreamProvider reopening its file
        // or a ForestBuffer2 opening over the same bytes.
        if (inputStream2 == null) {
            Object constructor_impl2;
            try {
                StreamProvider streamProvider2 = this.provider;
                if (streamProvider2 != null) {
                    constructor_impl2 = streamProvider2.openStream(request);
                } else {
                    constructor_impl2 = null;
                }
                _01ih.constructor_impl(constructor_impl2);
            } catch (Throwable th) {
                constructor_impl2 = new _00x9(th);
                _01ih.constructor_impl(constructor_impl2);
            }
            inputStream2 = (InputStream) (_01ih.isFailure_impl(constructor_impl2) ? null : constructor_impl2);
            if (inputStream2 == null) {
                return streamRef;
            }
        }
        // The fresh stream keeps this provider, so the copy can itself be reloaded later.
        streamRef = new StreamRef(inputStream2, this.provider);
        return streamRef;
    }

    public StreamRef(InputStream inputStream, StreamProvider streamProvider) {
        super(inputStream, InputStream.class);
        this.provider = streamProvider;
    }
}
