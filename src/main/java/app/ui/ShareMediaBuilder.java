/*
 * Generic base for share-media builders, bound to a media type and its own builder type, with a
 * per-instance extras Bundle.
 */
package app.ui;

import android.os.Bundle;

import com.facebook.share.model.ShareMedia;

public abstract class ShareMediaBuilder<M extends ShareMedia<M, B>, B extends ShareMediaBuilder<M, B>> {
    public static final int TYPE_MEDIA = 0;
    public final Bundle extras = new Bundle();
}
