/*
 * FrameLayout row that shows a shipping service's icon, name and contents, inflated from its own
 * layout in the constructor. The three child views are found by id on first use and cached in
 * fields, and the setters can overwrite that cache. The text setters ignore null so earlier text
 * stays in place. setIcon always submits a load request into the icon view, with a placeholder
 * drawable and FIT_XY scaling.
 */
package app.ui;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import com.bytedance.tux.icon.TuxIconView;
import com.bytedance.tux.input.TuxTextView;
import com.ss.android.ugc.aweme.ecommerce.base.common.model.Icon;
import com.ss.android.ugc.aweme.ecommerce.service.vo.Image;
import com.ss.android.ugc.tiktok.lite.R;

public final class ShippingServiceItemView extends FrameLayout {

    public TuxTextView contentsView;
    public TuxIconView iconView;
    public TuxTextView nameView;

    public ShippingServiceItemView(Context context) {
        super(context, null, 0);
        ViewHelper.inflate(ViewHelper.getLayoutInflater(context), R.layout.arr, this, true);
    }

    public final TuxTextView getShippingServiceItemContentsFromXml() {
        // Cached after the first successful lookup. A missing id makes findViewById return null,
        // so the lookup repeats on later calls.
        View view = this.contentsView;
        if (view == null) {
            view = findViewById(R.id.ui5);
            this.contentsView = (TuxTextView) view;
        }
        return (TuxTextView) view;
    }

    public final TuxIconView getShippingServiceItemIconFromXml() {
        View view = this.iconView;
        if (view == null) {
            view = findViewById(R.id.ui6);
            this.iconView = (TuxIconView) view;
        }
        return (TuxIconView) view;
    }

    public final TuxTextView getShippingServiceItemNameFromXml() {
        View view = this.nameView;
        if (view == null) {
            view = findViewById(R.id.ui7);
            this.nameView = (TuxTextView) view;
        }
        return (TuxTextView) view;
    }

    public final void setIcon(Icon icon) {
        ImageUrlModel urlModel;
        Image iconImage;
        // A missing Icon or a missing inner image gives a null url model, and the request is still
        // built and submitted with it.
        if (icon == null || (iconImage = icon.getIcon()) == null) {
            urlModel = null;
        } else {
            urlModel = iconImage.toThumbFirstImageUrlModel();
        }
        ImageLoadRequest imageLoadRequest = ImageLoader.request(urlModel);
        imageLoadRequest.placeholderRes = R.drawable.b5t;
        imageLoadRequest.scaleType = ImageScaleType.FIT_XY;
        // The target is resolved through the lazy getter, so the icon view is looked up here if it
        // has not been already.
        imageLoadRequest.targetView = getShippingServiceItemIconFromXml();
        ViewHelper.submit(imageLoadRequest);
    }

    public final void setServiceContents(String text) {
        if (text != null) {
            getShippingServiceItemContentsFromXml().setText(text);
        }
    }

    public final void setServiceName(String text) {
        if (text != null) {
            getShippingServiceItemNameFromXml().setText(text);
        }
    }

    public final void setShippingServiceItemContentsFromXml(TuxTextView tuxTextView) { this.contentsView = tuxTextView; }

    public final void setShippingServiceItemIconFromXml(TuxIconView tuxIconView) { this.iconView = tuxIconView; }

    public final void setShippingServiceItemNameFromXml(TuxTextView tuxTextView) { this.nameView = tuxTextView; }
}
