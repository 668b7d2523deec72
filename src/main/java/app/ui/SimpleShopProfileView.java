/*
 * Shows a shop header. The view inflates its layout into itself on construction; bind then loads
 * the shop image, sets the shop name and, when a slogan is present, shows and fills the slogan
 * row. Each child view is found by id on first access and cached in a public field, which a setter
 * can also replace. bind reads children only through these getters, so the inflated layout must
 * contain the ids they look up.
 */
package app.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.bytedance.lighten.loader.SmartImageView;
import com.bytedance.tux.icon.TuxIconView;
import com.bytedance.tux.input.TuxTextView;
import com.ss.android.ugc.aweme.ecommerce.service.vo.Image;
import com.ss.android.ugc.tiktok.lite.R;

public final class SimpleShopProfileView extends FrameLayout {

    /**
     * Cached child views, null until their getter first runs or a setter assigns them.
     */
    public SmartImageView shopImageFromXml;
    public TuxTextView shopNameFromXml;
    public TuxIconView shopArrowViewFromXml;
    public TuxTextView textSloganFromXml;
    public LinearLayout llSimpleDetailFromXml;

    public SimpleShopProfileView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet, 0);
        // Inflates the layout into this view, so the getters below can find its children by id.
        ViewInflater3.createView(R.layout.arz, context, this, true, false);
    }

    public final void bind(PdpShopHeaderBlock pdpShopHeaderBlock) {
        ImageLoader11 imageLoader = ImageLoader11.INSTANCE;
        Image img = pdpShopHeaderBlock.image;
        imageLoader.getClass();
        ImageRequest5 imageRequest = ImageLoader11.load(img);
        // The tag joins a fixed label with the block's hash code, for example
        // SimpleShopProfileView 12345, so each block gets its own tag text.
        imageRequest.setTag(StringBuilderUtils.buildString(
                StringBuilderUtils.newBuilder()
                        .append("SimpleShopProfileView ")
                        .append(pdpShopHeaderBlock.hashCode())));
        // The image view is set as the target before the request is handed to applyImageRequest.
        imageRequest.target = getShopImageFromXml();
        ViewUtils5.applyImageRequest(imageRequest);
        getShopNameFromXml().setText(pdpShopHeaderBlock.shopName);
        // When isNotEmpty is false nothing below runs, so the detail row and slogan text keep
        // whatever visibility they had before.
        if (StringParser.isNotEmpty(pdpShopHeaderBlock.slogan)) {
            LinearLayout llSimpleDetailFromXml = getLlSimpleDetailFromXml();
            // Inside this branch the check is always true, so the row is set to 0 (visible) and
            // never to 8 (gone).
            ViewUtils5.setVisibility(StringParser.isNotEmpty(pdpShopHeaderBlock.slogan) ? 0 : 8,
                    llSimpleDetailFromXml);
            ViewUtils5.setVisibility(0, getTextSloganFromXml());
            getTextSloganFromXml().setText(pdpShopHeaderBlock.slogan);
        }
    }

    public final LinearLayout getLlSimpleDetailFromXml() {
        LinearLayout linearLayout;
        // The lookup runs once and the result is cached; a null result is not cached, so the next
        // call searches again.
        if (this.llSimpleDetailFromXml == null) {
            linearLayout = findViewById(R.id.my5);
            this.llSimpleDetailFromXml = linearLayout;
        } else {
            linearLayout = this.llSimpleDetailFromXml;
        }
        return linearLayout;
    }

    public final TuxIconView getShopArrowViewFromXml() {
        TuxIconView tuxIconView;
        // Same lazy lookup and caching as the other getters, for the arrow icon.
        if (this.shopArrowViewFromXml == null) {
            tuxIconView = findViewById(R.id.uip);
            this.shopArrowViewFromXml = tuxIconView;
        } else {
            tuxIconView = this.shopArrowViewFromXml;
        }
        return tuxIconView;
    }

    public final SmartImageView getShopImageFromXml() {
        SmartImageView smartImageView;
        if (this.shopImageFromXml == null) {
            smartImageView = findViewById(R.id.ujc);
            this.shopImageFromXml = smartImageView;
        } else {
            smartImageView = this.shopImageFromXml;
        }
        return smartImageView;
    }

    public final TuxTextView getShopNameFromXml() {
        TuxTextView tuxTextView;
        if (this.shopNameFromXml == null) {
            tuxTextView = findViewById(R.id.ujn);
            this.shopNameFromXml = tuxTextView;
        } else {
            tuxTextView = this.shopNameFromXml;
        }
        return tuxTextView;
    }

    public final TuxTextView getTextSloganFromXml() {
        TuxTextView tuxTextView;
        if (this.textSloganFromXml == null) {
            tuxTextView = findViewById(R.id.x1_);
            this.textSloganFromXml = tuxTextView;
        } else {
            tuxTextView = this.textSloganFromXml;
        }
        return tuxTextView;
    }

    /**
     * Replaces the cached view; passing null makes the next getter call search by id again.
     */
    public final void setLlSimpleDetailFromXml(LinearLayout linearLayout) {
        this.llSimpleDetailFromXml = linearLayout;
    }

    public final void setShopArrowViewFromXml(TuxIconView tuxIconView) {
        this.shopArrowViewFromXml = tuxIconView;
    }

    public final void setShopImageFromXml(SmartImageView smartImageView) {
        this.shopImageFromXml = smartImageView;
    }

    public final void setShopNameFromXml(TuxTextView tuxTextView) {
        this.shopNameFromXml = tuxTextView;
    }

    public final void setTextSloganFromXml(TuxTextView tuxTextView) {
        this.textSloganFromXml = tuxTextView;
    }
}
