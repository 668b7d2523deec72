/*
 * Holds a template response, request and payload, where bits of defaultMask replace chosen
 * constructor arguments with null before they are stored.
 */
package app.ui;

import com.zenlafen.tasm.TemplateBundle;

import java.nio.ByteBuffer;

public final class TemplateRequest2 {
    public TemplateRequest2(ResourceResponse2 config, ResourceResponse3 request, byte[] data, ByteBuffer buffer, TemplateBundle bundle, int defaultMask) {
        // Bit 2 clears config, 4 request, 8 data, 16 buffer and 128 bundle; for example a mask of
        // 6 nulls config and request and keeps the rest.
        ResourceResponse2 configValue = (defaultMask & 2) != 0 ? null : config;
        ResourceResponse3 requestValue = (defaultMask & 4) != 0 ? null : request;
        byte[] dataValue = (defaultMask & 8) != 0 ? null : data;
        ByteBuffer bufferValue = (defaultMask & 16) != 0 ? null : buffer;
        int maskBit5 = defaultMask & 32;
        TemplateBundle bundleValue = (defaultMask & 128) != 0 ? null : bundle;
        int maskBit8 = defaultMask & 256;
        int maskBit10 = defaultMask & 1024;
        this.config = configValue;
        this.request = requestValue;
        this.data = dataValue;
        this.buffer = bufferValue;
        this.bundle = bundleValue;
    }

    public final ResourceResponse2 config;
    public final ResourceResponse3 request;
    public final byte[] data;
    public final ByteBuffer buffer;
    /**
     * Only bundle is non-final and can be replaced after construction.
     */
    public TemplateBundle bundle;
}
