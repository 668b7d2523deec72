/*
 * ViewHolder that binds one LiveSpaceMessage card in the subspace feed, using the user held in
 * SubSpaceFeedState. bind first checks that both arguments have the expected types. It then wires
 * a click listener that forwards the message text. After that it fills the avatar, name and count,
 * draws a themed gradient frame on the background view and starts a looping WebP icon animation.
 * Child views are looked up once in the constructor and reused on every bind.
 */
package app.ui;

import android.graphics.RectF;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.RoundRectShape;
import android.view.View;
import android.widget.TextView;

import com.bytedance.android.live.base.model.user.User;
import com.ss.android.ugc.tiktok.lite.R;

import java.util.Arrays;

// SubscribeCardViewHolder: ViewHolder for a card in the subspace feed.
// It shows the anchor avatar, a formatted name, an optional count, an animated skylight icon,
// and a gradient background drawable.

public final class SubscribeCardViewHolder extends SpaceCommentBaseHolder {

    public final ScalableTextView2 countText;
    public final ScalableTextView2 nameText;
    public final AvatarView6 avatar;
    public final View background;
    public final AvatarView6 iconView;
    public final View itemView;

    public SubscribeCardViewHolder(View itemView) {
        super(itemView);
        this.itemView = itemView;
        // The casts require the card layout to hold these view types under these ids; a wrong type
        // fails here, at construction.
        this.countText = (ScalableTextView2) itemView.findViewById(R.id.mo4);
        this.nameText = (ScalableTextView2) itemView.findViewById(R.id.mas);
        this.avatar = (AvatarView6) itemView.findViewById(R.id.b9_);
        this.background = itemView.findViewById(R.id.mh0);
        this.iconView = (AvatarView6) itemView.findViewById(R.id.baq);
    }

    @Override
    public final void bind(SpaceItem spaceItem, ExtraParamMarker state) {
        // Both arguments are narrowed by instanceof, so a mismatched type becomes null instead of
        // throwing.
        LiveSpaceMessage message = spaceItem instanceof LiveSpaceMessage ? (LiveSpaceMessage) spaceItem : null;
        SubSpaceFeedState feedState = state instanceof SubSpaceFeedState ? (SubSpaceFeedState) state : null;
        // On an early return nothing is reset, so a recycled holder keeps whatever the previous
        // bind showed.
        if (message == null || feedState == null) {
            return;
        }

        // A new listener is set on every bind, so clicks always send the current message's text.
        ViewUtils.setClickListener(new ActionClickListener2(this, message), itemView);

        // Load anchor avatar at 48dp
        AvatarView6 avatarView = avatar;
        User user = feedState.user;
        // 48 dp is converted to pixels and then to a whole pixel size for the avatar loader.
        int avatarSize = DimensionUtils2.toPixelSize(DpConverter2.dpToPx(48));
        AvatarImageBinderCopy.loadAvatar(avatarSize, user, avatarView);

        // Format anchor display name
        String nameTemplate = DisplayUtils.getStringResource(R.string.ps3);
        // The formatted user name is the single argument for template ps3; the copyOf call yields
        // a one-element array with the same content.
        nameText.setText(ViewUtils.formatText(nameTemplate,
                Arrays.copyOf(new Object[]{UserNameFormatter.format(feedState.user)}, 1)));

        // Show the count only if positive
        long subscriberCount = message.count != null ? message.count : 0L;
        if (subscriberCount > 0) {
            ViewUtils.setVisibility(countText, View.VISIBLE);
            TextView countView = countText;
            String countTemplate = DisplayUtils.getStringResource(R.string.ps2);
            // Within this branch the count is never null, because a null count became 0 and failed
            // the check above.
            String countStr = message.count != null
                    ? AvatarImageBinderCopy.formatCount(message.count)
                    : null;
            countView.setText(ViewUtils.formatText(countTemplate, Arrays.copyOf(new Object[]{countStr}, 1)));
        } else {
            ViewUtils.setVisibility(countText, View.GONE);
        }

        // Styled background with gradient shader and rounded corners
        Integer gradientStart = ThemeAttrResolver2.resolveAttr(R.attr.epf, itemView.getContext());
        // Each unresolved theme attribute falls back to color 0, which is fully transparent.
        int startColor = gradientStart != null ? gradientStart : 0;
        Integer gradientMid = ThemeAttrResolver2.resolveAttr(R.attr.epg, itemView.getContext());
        int midColor = gradientMid != null ? gradientMid : 0;
        Integer gradientEnd = ThemeAttrResolver2.resolveAttr(R.attr.eph, itemView.getContext());
        int endColor = gradientEnd != null ? gradientEnd : 0;
        int[] gradientColors = {startColor, midColor, endColor};
        // Eight radii set an x and y value for each of the four corners, all equal here.
        float cornerRadius = DisplayUtils.toPixels(8.0f);
        float shadowRadius = DisplayUtils.toPixels(1.0f);
        float[] outerRadii = {
            cornerRadius, cornerRadius,
            cornerRadius, cornerRadius,
            cornerRadius, cornerRadius,
            cornerRadius, cornerRadius
        };
        // RoundRectShape treats this RectF as the inset from each side, so the shape is a frame
        // one DisplayUtils.toPixels(1) wide, not a filled box.
        RectF shadowInset = new RectF(shadowRadius, shadowRadius, shadowRadius, shadowRadius);
        // The inner corners shrink by the inset so the frame keeps an even width. For example, 16
        // px outer minus a 2 px inset gives 14 px inner.
        float innerRadius = cornerRadius - shadowRadius;
        float[] innerRadii = {
            innerRadius, innerRadius,
            innerRadius, innerRadius,
            innerRadius, innerRadius,
            innerRadius, innerRadius
        };
        RoundRectShape roundRect = new RoundRectShape(outerRadii, shadowInset, innerRadii);
        GradientShaderFactory gradientFactory = new GradientShaderFactory(gradientColors);
        ShapeDrawable shapeDrawable = new ShapeDrawable(roundRect);
        // ShapeDrawable asks the factory for a new shader on each resize, so the gradient follows
        // the view's bounds.
        shapeDrawable.setShaderFactory(gradientFactory);
        background.setBackground(shapeDrawable);

        // WebP animated sky-light icon with infinite repeat
        AnimationConfig4 animConfig = new AnimationConfig4();
        // autoPlay starts the animation as soon as the loader attaches it to iconView.
        animConfig.autoPlay = true;
        animConfig.resourceName = "tiktok_live_watch_resource_normal_1";
        animConfig.fileName = "live_skylight_icon_anim_small_size.webp";
        animConfig.target = iconView;
        // Integer.MAX_VALUE repeats makes the icon loop for as long as the view lives.
        animConfig.repeatCount = Integer.MAX_VALUE;
        ImageLoader9.load(animConfig);
    }
}
