package com.bytedance.retrofit2.mime;

import java.io.IOException;
import java.io.InputStream;

/**
 * Stands for the maker's network library's request or response body (a stub: the library is not
 * served): bytes of a mime type, with their length, read as a stream.
 */
public interface TypedInput {
    String mimeType();

    long length();

    InputStream in() throws IOException;
}
