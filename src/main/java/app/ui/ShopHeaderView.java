/*
 * Shop header frame that inflates its layout and exposes an avatar and a shop-name view, each
 * found by id on the first getter call and cached in a public field that its setter can replace.
 */
package app.ui;

import android.content.Context;
import android.widget.FrameLayout;

import com.ss.android.ugc.tiktok.lite.R;

import java.util.Map;

public final class ShopHeaderView extends FrameLayout {

    public AvatarImageView6 shopAvatarView;

    public LinkRichTextView shopNameView;

    public ShopHeaderView(Context context) {
        super(context, null, 0);
        Map<Integer, Integer> map = LayoutIdRegistry.idMap;
        LayoutInflateHelper.inflate(context, R.layout.aol, this, true);
    }

    /**
     * A null lookup is not cached, so the next call searches again; a view of another type under
     * R.id.uiq makes the cast throw.
     */
    public final AvatarImageView6 getShopAvatarFromXml() {
        AvatarImageView6 avatarView = this.shopAvatarView;
        if (avatarView == null) {
            AvatarImageView6 avatarView2 = (AvatarImageView6) findViewById(R.id.uiq);
            this.shopAvatarView = avatarView2;
            return avatarView2;
        }
        return avatarView;
    }

    public final LinkRichTextView getShopNameFromXml() {
        LinkRichTextView linkRichTextView = this.shopNameView;
        if (linkRichTextView == null) {
            LinkRichTextView linkRichTextView2 = (LinkRichTextView) findViewById(R.id.ujn);
            this.shopNameView = linkRichTextView2;
            return linkRichTextView2;
        }
        return linkRichTextView;
    }

    public final void setShopAvatarFromXml(AvatarImageView6 avatarView) {
        this.shopAvatarView = avatarView;
    }

    public final void setShopNameFromXml(LinkRichTextView view) {
        this.shopNameView = view;
    }
}
