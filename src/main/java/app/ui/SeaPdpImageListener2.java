/*
 * Image load listener tied to a header adapter and one image. A successful load always refreshes
 * the header info. When autoPlay is on and an image is present, a success also notifies the image
 * load monitor, and both success and failure pass the image to the adapter's video player, with
 * true on success and false on failure.
 */
package app.ui;

import android.graphics.drawable.Animatable;
import android.net.Uri;
import android.view.View;

import com.ss.android.ugc.aweme.ecommerce.base.pdp.sea.vm.SeaPdpViewModel;
import com.ss.android.ugc.aweme.ecommerce.service.vo.Image;

/**
 * Image loading listener.
 */
public final class SeaPdpImageListener2 extends BaseImageListener3 {
    public final HeaderPagerAdapter2 host;
    public final boolean autoPlay;
    public final Image image;

    public SeaPdpImageListener2(
        HeaderPagerAdapter2 host,
        boolean autoPlay,
        Image image
    )
    {
        super();
        this.host = host;
        this.autoPlay = autoPlay;
        this.image = image;
    }

    @Override
    public final void onFailure(Uri uri, View view, Throwable t) {
        // A failure with autoPlay off or no image does nothing at all, and the header info is not
        // refreshed.
        if (autoPlay && image != null) {
            VideoPlayer7 vp = host.getVideoPlayer();
            if (vp != null) {
                vp.updateMedia(image, false, false);
            }
        }
    }

    @Override
    public final void onFinalImageSet(Uri uri, View view, ImageInfo2 imageInfo, Animatable animatable) {
        // Header info is refreshed on every successful load, whatever the autoPlay setting.
        host.refreshHeaderInfo();
        if (autoPlay && image != null) {
            SeaPdpViewModel vm = host.viewModel;
            if (vm != null) {
                // The monitor hears of the load before the player is updated; a missing view
                // model, monitor or player is simply skipped.
                ImageLoadMonitor monitor = vm.getImageLoadMonitor();
                if (monitor != null) {
                    monitor.onImageLoaded();
                }
            }
            VideoPlayer7 vp = host.getVideoPlayer();
            if (vp != null) {
                vp.updateMedia(image, true, false);
            }
        }
    }
}
