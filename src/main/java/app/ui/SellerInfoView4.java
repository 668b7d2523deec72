/*
 * Inflates the seller info layout into this frame and gives access to its brand avatar and seller
 * name views, each found by id on its first get and then cached. The setters replace the cached
 * view, and null makes the next get search again.
 */
package app.ui;

import android.content.Context;
import android.widget.FrameLayout;

import com.bytedance.tux.input.TuxTextView;
import com.ss.android.ugc.tiktok.lite.R;

public final class SellerInfoView4 extends FrameLayout {

    public AvatarView5 sellerBrandView;
    public TuxTextView sellerName;

    public SellerInfoView4(Context context) {
        super(context, null, 0);
        EcAsyncViewHelper.obtainView(context, R.layout.ay9, this, true);
    }

    /**
     * Takes a color resource id rather than a raw color, because it goes to
     * TuxTextView.setTextColorRes.
     */
    public final void setTextColorRes$tt_ecommerce_video_release(int i) {
        getSellerNameFromXml().setTextColorRes(i);
    }

    public final AvatarView5 getSellerBrandVFromXml() {
        AvatarView5 avatarView5 = this.sellerBrandView;
        if (avatarView5 == null) {
            avatarView5 = (AvatarView5) findViewById(R.id.u1l);
            this.sellerBrandView = avatarView5;
        }
        return avatarView5;
    }

    public final TuxTextView getSellerNameFromXml() {
        TuxTextView tuxTextView = this.sellerName;
        if (tuxTextView == null) {
            tuxTextView = (TuxTextView) findViewById(R.id.u1x);
            this.sellerName = tuxTextView;
        }
        return tuxTextView;
    }

    public final void setSellerBrandVFromXml(AvatarView5 avatarView5) {
        this.sellerBrandView = avatarView5;
    }

    public final void setSellerNameFromXml(TuxTextView tuxTextView) {
        this.sellerName = tuxTextView;
    }
}
