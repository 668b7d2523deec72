/*
 * Video builder whose only state of its own is a mutable video URI.
 */
package app.ui;

import android.net.Uri;

import com.facebook.share.model.ShareVideo;

public final class ShareVideoBuilder extends ShareMediaBuilder<ShareVideo, ShareVideoBuilder> {
    public Uri videoUri;
}
