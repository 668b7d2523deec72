/*
 * FrameLayout that hosts a secondary MixSparkView over a background built from a MixCardBgModel.
 * The background is drawn through an overlay View inserted at child index 0. If the model has
 * usable images, they load into this layout with a crop focus and the overlay is tinted with
 * imageOverlay. If no usable image remains, the overlay is filled with the plain color instead.
 */
package app.ui;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.bytedance.android.livesdk.comp.impl.game.partnership.mixlayout.framework.model.MixCardBgModel;

import java.util.ArrayList;
import java.util.List;

public final class SparkContainerView2 extends FrameLayout {
    public View overlayView;
    public MixSparkView sparkView;

    public SparkContainerView2(Context context) {
        super(context, null, 0, 0);
    }

    public final View getOverlayView() {
        return this.overlayView;
    }

    public final MixSparkView getSparkView() {
        return this.sparkView;
    }

    public final void setBackground$livegame_impl_release(MixCardBgModel mixCardBgModel) {
        // The overlay is created once, at index 0 beneath later children, and reused on repeated
        // calls.
        if (this.overlayView == null) {
            View view = new View(getContext());
            this.overlayView = view;
            addView(view, 0);
        }
        List<String> list = mixCardBgModel.images;
        List imageList;
        // For example, images [a.png, "", b.png] leave [a.png, b.png]. A list of only empty
        // strings behaves like no images and takes the color branch.
        if (list != null) {
            // Keep only non-empty image URLs
            ArrayList<String> nonEmptyImages = new ArrayList<>();
            for (String image : list) {
                if (image.length() > 0) {
                    nonEmptyImages.add(image);
                }
            }
            imageList = nonEmptyImages;
        } else {
            imageList = EmptyItemList.INSTANCE;
        }
        if (!imageList.isEmpty()) {
            ImageRequestBuilder newBuilder = ImageLoader.getInstance().newBuilder(imageList);
            Integer num2 = mixCardBgModel.imageLayout;
            CropFocus cropFocus = CropFocus.CENTER;
            // imageLayout values 1 to 4 select bottom, top, left and right; null or any other
            // value keeps center.
            if (num2 != null) {
                if (num2.intValue() == 1) {
                    cropFocus = CropFocus.BOTTOM;
                } else if (num2.intValue() == 2) {
                    cropFocus = CropFocus.TOP;
                } else if (num2.intValue() == 3) {
                    cropFocus = CropFocus.LEFT;
                } else if (num2.intValue() == 4) {
                    cropFocus = CropFocus.RIGHT;
                }
            }
            newBuilder.scaleType = ImageView.ScaleType.MATRIX;
            newBuilder.cropFocus = cropFocus;
            // The images load into this container itself, not into the overlay.
            newBuilder.into(this);
            String str = mixCardBgModel.imageOverlay;
            if (str != null) {
                Object value;
                try {
                    // Color.parseColor throws on strings it cannot parse. The failure is caught,
                    // and the overlay is left untouched instead of crashing.
                    value = Integer.valueOf(Color.parseColor(str));
                    ResultCompat.constructor_impl(value);
                } catch (Throwable th) {
                    value = new ResultFailure(th);
                    ResultCompat.constructor_impl(value);
                }
                Integer num = (Integer) (!ResultCompat.isFailure_impl(value) ? value : null);
                if (num != null) {
                    View view2 = this.overlayView;
                    if (view2 != null) {
                        view2.setBackgroundColor(num.intValue());
                    }
                }
            }
        } else {
            String str2 = mixCardBgModel.color;
            if (str2 != null) {
                Object numValueOf;
                try {
                    numValueOf = Integer.valueOf(Color.parseColor(str2));
                    ResultCompat.constructor_impl(numValueOf);
                } catch (Throwable th2) {
                    numValueOf = new ResultFailure(th2);
                    ResultCompat.constructor_impl(numValueOf);
                }
                Integer num3 = (Integer) (!ResultCompat.isFailure_impl(numValueOf) ? numValueOf : null);
                if (num3 != null) {
                    View view3 = this.overlayView;
                    if (view3 != null) {
                        view3.setBackgroundColor(num3.intValue());
                    }
                }
            }
        }
    }

    public final void setOverlayView(View view) {
        this.overlayView = view;
    }

    public final void setSparkView(MixSparkView mixSparkView) {
        this.sparkView = mixSparkView;
    }

    public final void setSparkView$livegame_impl_release(MixSparkView mixSparkView) {
        // Only the first spark view is attached, and later calls are ignored. Unlike setSparkView,
        // this method also adds the view as a child.
        if (this.sparkView != null) {
            return;
        }
        this.sparkView = mixSparkView;
        addView(mixSparkView.getView());
    }
}
