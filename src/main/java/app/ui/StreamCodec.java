/*
 * Contract for writing a VideoFrameData to a stream and reading one back from a stream.
 */
package app.ui;

import java.io.InputStream;
import java.io.OutputStream;

public interface StreamCodec<T> {

    void encode(OutputStream output, VideoFrameData<T> data);

    VideoFrameData<T> decode(InputStream input);
}
