/*
 * Builds a panel from a layout and styles it entirely in the constructor. It gives rounded,
 * theme-coloured backgrounds to a preview area, two bubble views, an input field and a send icon,
 * and loads up to four animated stickers into image views. It also adds fading top and bottom
 * shades, optionally swaps the title text, and wires two click targets to ViewClickListener with
 * codes 4 and 3.
 */
package app.ui;

import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import app.listeners.ViewClickListener;

import com.bytedance.lighten.loader.SmartImageView;
import com.bytedance.tux.icon.TuxIconView;
import com.ss.android.ugc.aweme.base.model.UrlModel;
import com.ss.android.ugc.tiktok.lite.R;

import java.util.Collections;
import java.util.List;

public final class StickerPanelView extends FrameLayout {
   public StickerPanelView(HostActivity activity) {
      super(activity, null, 0);
      // The layout is attached to this view, and every findViewById below depends on this
      // inflation coming first.
      CommonUtils.inflate(CommonUtils.getLayoutInflater(activity), R.layout.chg, this, true);
      View clickArea = this.findViewById(R.id.kws);
      // The number 4 tells this target apart from the one wired with 3 at the end.
      CommonUtils.setClickListener(new ViewClickListener(this, 4), clickArea);
      View previewBackground = this.findViewById(R.id.pzb);
      GradientDrawableBuilder builder = new GradientDrawableBuilder();
      builder.cornerRadius = DpConverter.toPixels(4);
      builder.defaultColor = ThemeAttrResolver.resolveColor(R.attr.zc, activity);
      previewBackground.setBackground(builder.build(activity));
      View leftBubble = this.findViewById(R.id.pzs);
      builder = new GradientDrawableBuilder();
      Integer radius = 13;
      builder.topLeftRadius = DpConverter.toPixels(radius);
      builder.topRightRadius = DpConverter.toPixels(radius);
      Float bottomRight;
      // Layout direction 1 is right-to-left, which moves the flat corner from bottom-left to
      // bottom-right so the bubble shape mirrors. In left-to-right, bottom-left gets 13dp and
      // bottom-right gets 0.
      if (leftBubble.getLayoutDirection() == 1) {
         bottomRight = Float.valueOf(DpConverter.toPixels(radius));
      } else {
         bottomRight = Float.valueOf(0.0F);
      }

      builder.bottomRightRadius = bottomRight;
      Float bottomLeft;
      if (leftBubble.getLayoutDirection() == 1) {
         bottomLeft = Float.valueOf(0.0F);
      } else {
         bottomLeft = Float.valueOf(DpConverter.toPixels(radius));
      }

      builder.bottomLeftRadius = bottomLeft;
      builder.defaultColor = ThemeAttrResolver.resolveColor(R.attr.a0n, activity);
      leftBubble.setBackground(builder.build(activity));
      StickerGifs.instance.getClass();
      // Lazily computed array of sticker URLs; getOrNull below tolerates it being shorter than the
      // four views.
      Object[] gifUrls = (Object[])StickerGifs.valuesLazy.getValue();
      int index = 0;

      // The four image views are filled in order, with view i taking gifUrls[i]. With only three
      // URLs, the fourth view gets rounded clipping but no image.
      for(Object item : ListUtils.asList(new SmartImageView[]{(SmartImageView)this.findViewById(R.id.ifr), (SmartImageView)this.findViewById(R.id.ifs), (SmartImageView)this.findViewById(R.id.ift), (SmartImageView)this.findViewById(R.id.ifu)})) {
         int nextIndex = index + 1;
         if (index < 0) {
            ListUtils.throwIndexOverflow();
            throw null;
         }

         DraweeImageView imageView = (DraweeImageView)item;
         OutlineClipHelper.applyRoundedClip(imageView, DpConverter.toPixels(6), null, null, null, null);
         Object url = ArrayUtils.getOrNull(index, gifUrls);
         if (url != null) {
            UrlModel model = new UrlModel();
            // Each URL is wrapped in a single-entry UrlModel and loaded as an animated sticker
            // under the giphy source tag.
            model.setUrlList((List)Collections.singletonList(url));
            ImageLoader.loadImage$default(imageView, model, "giphy", CallerSource.STICKER_RECOMMENDATION.getCallerId(), 0, 0, 0, 0, null, null, StickerStyle.ANIMATED_STICKER.getSpace(), false, false, null, null, null, false, null, 1044464);
         }

         index = nextIndex;
      }

      View rightBubble = this.findViewById(R.id.pzh);
      builder = new GradientDrawableBuilder();
      builder.topLeftRadius = DpConverter.toPixels(radius);
      builder.topRightRadius = DpConverter.toPixels(radius);
      Float corner;
      // Mirrors the first bubble: in left-to-right, bottom-right is rounded and bottom-left is
      // flat, and right-to-left swaps them.
      if (rightBubble.getLayoutDirection() == 1) {
         corner = Float.valueOf(0.0F);
      } else {
         corner = Float.valueOf(DpConverter.toPixels(radius));
      }

      builder.bottomRightRadius = corner;
      if (rightBubble.getLayoutDirection() == 1) {
         corner = Float.valueOf(DpConverter.toPixels(radius));
      } else {
         corner = Float.valueOf(0.0F);
      }

      builder.bottomLeftRadius = corner;
      builder.defaultColor = ThemeAttrResolver.resolveColor(R.attr.a0n, activity);
      rightBubble.setBackground(builder.build(activity));
      View inputBackground = this.findViewById(R.id.pzi);
      builder = new GradientDrawableBuilder();
      builder.cornerRadius = DpConverter.toPixels(100);
      // Passes a theme attribute id rather than a resolved colour, leaving the lookup to the
      // builder.
      builder.defaultColorRes = R.attr.zd;
      inputBackground.setBackground(builder.build(activity));
      TuxIconView sendIcon = (TuxIconView)this.findViewById(R.id.pzt);
      app.ui.IconDrawableBuilder icon = new app.ui.IconDrawableBuilder();
      icon.width = DimensionUtils.toPixels(DpConverter.toPixels(14));
      icon.height = DimensionUtils.toPixels(DpConverter.toPixels(14));
      icon.colorAttr = R.attr.e5;
      icon.iconRes = R.raw.icon_paperplane_fill;
      sendIcon.setTuxIcon(icon);
      builder = new GradientDrawableBuilder();
      builder.cornerRadius = DpConverter.toPixels(100);
      builder.defaultColorRes = R.attr.zd;
      sendIcon.setBackground(builder.build(activity));
      View topShade = this.findViewById(R.id.pa7);
      int[] topColors = new int[2];
      Integer topColor = ThemeAttrResolver.resolveColor(R.attr.a0l, activity);
      // If the attribute does not resolve, the start colour falls back to -1, opaque white as an
      // ARGB int. The end colour 0 is fully transparent, so the shade fades out.
      topColors[0] = topColor != null ? topColor.intValue() : -1;
      topColors[1] = 0;
      topShade.setBackground(new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, topColors));
      View bottomShade = this.findViewById(R.id.pa0);
      int[] bottomColors = new int[2];
      Integer bottomColor = ThemeAttrResolver.resolveColor(R.attr.a0l, activity);
      bottomColors[0] = bottomColor != null ? bottomColor.intValue() : -1;
      bottomColors[1] = 0;
      // Same two colours with the orientation reversed, so this shade fades upward from the bottom
      // edge.
      bottomShade.setBackground(new GradientDrawable(GradientDrawable.Orientation.BOTTOM_TOP, bottomColors));
      // The title text is replaced only when the experiment value is 1; otherwise the layout's own
      // text stays.
      if (((Number)PanelTitleExperiment.value.getValue()).intValue() == 1) {
         ((TextView)this.findViewById(R.id.wx3)).setText(activity.getString(R.string.h_t));
      }

      View enableButton = this.findViewById(R.id.r5x);
      // Second click target, told apart by the number 3.
      CommonUtils.setClickListener(new ViewClickListener(this, 3), enableButton);
   }
}
