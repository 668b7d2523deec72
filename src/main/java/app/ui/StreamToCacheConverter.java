/*
 * Converter that stores a stream in the cache. It takes a ForestBuffer2 from the stream when the
 * stream holds one, and otherwise wraps the stream in a new buffer. It then asks HttpCacheUtils to
 * create a cache entry from that buffer and the response headers of the incoming result's info.
 * The callback gets the entry's prepared result, whose info reads live from the entry, or null
 * when no entry or ref was made.
 */
package app.ui;

import java.io.InputStream;
import java.util.Map;

import kotlin.jvm.functions.Function1;

@ConverterTypes(inputClass = InputStream.class, outputClass = CacheEntry25.class)
public final class StreamToCacheConverter extends ResourceProcessor<InputStream, CacheEntry25> {
    public static final StreamToCacheConverter INSTANCE = new StreamToCacheConverter();

    @Override
    public final boolean isCacheable() {
        return false;
    }

    @Override // X.ResourceProcessor
    public final void processResource(GeckoRequest geckoRequest, ResourceErrorLog resourceErrorLog, ChainState2 chainState2, ResourceRef2 resourceRef2, ResourceResult resourceResult, Function1 function1) {
        InputStream inputStream = (InputStream) resourceRef2.value;
        ResourceInfo4 resourceInfo42 = resourceResult.info;
        ResourceResult cachedResult = null;
        Map map;
        if (resourceInfo42 != null) {
            map = resourceInfo42.getHttpResponseHeaders();
        } else {
            map = null;
        }
        ForestBuffer2 forestBuffer2;
        if (inputStream instanceof BufferHolder) {
            forestBuffer2 = ((BufferHolder) inputStream).getForestBuffer();
            // A holder that cannot give a buffer ends this step early: it writes a log line and
            // passes on an empty ref that keeps the original info.
            if (forestBuffer2 == null) {
                ResourceLogger.logDefault(CacheLog.LOGGER, "Stream2Cache", "process",
                        StringBuilderHelper.build(StringBuilderHelper.obtain().append("failed to provide ForestBuffer from stream, ").append(inputStream)),
                        null, null, 48);
                function1.invoke(new ResourceResult(null, resourceResult.info));
                return;
            }
        } else {
            cachedResult = null;
            forestBuffer2 = new ForestBuffer2(inputStream, null, true, null, 24);
        }
        CacheEntry25.Companion.getClass();
        CacheEntry25 cacheEntry25 = HttpCacheUtils.createEntry(geckoRequest, forestBuffer2, map, null);
        if (cacheEntry25 != null) {
            CacheEntryRef cacheEntryRef = cacheEntry25.ref;
            if (cacheEntryRef != null) {
                cachedResult = cacheEntryRef.result;
            }
        }
        // Unlike the other converters, this one can pass null itself to the callback rather than a
        // result holding a null ref.
        function1.invoke(cachedResult);
    }

    public StreamToCacheConverter() {
        super(InputStream.class, CacheEntry25.class);
    }

    @Override
    public final String getName() {
        return "Stream2Cache";
    }
}
