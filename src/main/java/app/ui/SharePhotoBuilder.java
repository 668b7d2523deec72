/*
 * Photo builder with mutable fields for a bitmap or image URI, a caption and a user-generated
 * flag, on top of the inherited extras.
 */
package app.ui;

import android.graphics.Bitmap;
import android.net.Uri;

import com.facebook.share.model.SharePhoto;

public final class SharePhotoBuilder extends ShareMediaBuilder<SharePhoto, SharePhotoBuilder> {
    public static final int INIT_MARKER = 0;
    public boolean userGenerated;
    public Bitmap bitmap;
    public String caption;
    public Uri imageUri;
}
