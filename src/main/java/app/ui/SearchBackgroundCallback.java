/*
 * Forwards image transform changes from the crop listener to the background fragment's crop view,
 * so the view's drawing offset follows the image.
 */
package app.ui;

import com.ss.android.ugc.aweme.ecommerce.search.vision.background.PhotoSearchBackgroundFragment;

public final class SearchBackgroundCallback implements ImageCropListener {
    public final PhotoSearchBackgroundFragment fragment;

    public SearchBackgroundCallback(PhotoSearchBackgroundFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onTransformChanged(float matrixScale, float offsetY) {
        PhotoSearchCropView cropView = fragment.cropView;
        if (cropView != null) {
            // offsetY fills updateOffset's scale parameter, which that method does not use; it
            // reads the offset again from the zoom helper's matrix.
            cropView.updateOffset(offsetY);
        }
    }
}
