// Stands for the live SDK's host subscription service (a stub: the SDK is not served): what the
// live module asks the host app for, such as a photo picked from the album, with the size limits
// of the request and the photo that the host gives back.
package com.bytedance.android.livesdkapi.host;

import android.graphics.Bitmap;

public interface IHostSubscription {
    class Params {
        public int max_width;
        public int max_height;
        public int max_size;
    }

    class Result {
        public static class PhotoFile {
            public Bitmap bitmap;
        }
    }
}
