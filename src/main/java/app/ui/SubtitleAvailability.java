/*
 * Holds an aweme and an image view and checks whether the aweme's video has big thumbnails with
 * image data. curAweme and bitmap can be reassigned, but the view cannot.
 */
package app.ui;

import android.graphics.Bitmap;
import android.widget.ImageView;

import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.feed.model.BigThumb;

public abstract class SubtitleAvailability {
    public Bitmap bitmap;
    public Aweme curAweme;
    public final ImageView view;

    public SubtitleAvailability(Aweme aweme, ImageView imageView) {
        this.curAweme = aweme;
        this.view = imageView;
    }

    public final boolean hasValidBigThumbs() {
        Aweme aweme = this.curAweme;
        // The result is true only when the video has at least one BigThumb and every thumb has
        // non-empty image URLs and URIs; a single thumb with an empty list makes it false.
        if (aweme != null && aweme.getVideo() != null && aweme.getVideo().getBigThumbs() != null && aweme.getVideo().getBigThumbs().size() > 0) {
            for (BigThumb thumb : aweme.getVideo().getBigThumbs()) {
                if (thumb.getImgUrls().isEmpty()) {
                    return false;
                }
                if (thumb.getImgUris().isEmpty()) {
                    return false;
                }
            }
            return true;
        }
        return false;
    }
}
