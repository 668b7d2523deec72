/*
 * A horizontal LinearLayout that centers its children, fills the parent's width and wraps its
 * height. Label sizes are converted from dp to pixels once in the static initializer, and the
 * constructor applies two of them as padding. The view lists start empty and the labels group
 * null; nothing here fills them.
 */
package app.ui;

import android.widget.LinearLayout;

import com.bytedance.lighten.loader.SmartImageView;
import com.bytedance.tux.input.TuxTextView;
import com.ss.android.ugc.aweme.ecommerce.base.sku.model.dto.SkuHeaderTopLabelsGroup;

import java.util.LinkedList;

public final class SkuHeaderLabelsView extends LinearLayout {
   public static final int LABEL_MARGIN_START;
   public static final int LABEL_MARGIN_END;
   public static final int LABEL_SPACING;
   public static final int LABEL_HEIGHT;
   public static final int LABEL_STROKE;
   public static final int LABEL_CORNER_RADIUS;
   public final LinkedList<SmartImageView> imageViews = new LinkedList();
   public final LinkedList<TuxTextView> textViews = new LinkedList();
   public SkuHeaderTopLabelsGroup labelsGroup;

   public SkuHeaderLabelsView(HostActivity context) {
      super(context, null, 0);
      // -1 and -2 are MATCH_PARENT for width and WRAP_CONTENT for height.
      LayoutParams params = new LayoutParams(-1, -2);
      ViewAttachTracker4.attach(this);
      this.setLayoutParams(params);
      // 0 is horizontal orientation; 17 is Gravity.CENTER.
      this.setOrientation(0);
      this.setGravity(17);
      int horizontal = LABEL_HEIGHT;
      Integer start = horizontal;
      int vertical = LABEL_SPACING;
      // LABEL_HEIGHT goes into the first and third padding positions, and LABEL_SPACING into the
      // second and fourth.
      RtlUtils4.setPadding(this, start, vertical, horizontal, vertical, 16);
   }

   static {
      Integer margin = 14;
      LABEL_MARGIN_START = DimensionUtils2.toPx(DpConverter2.toDp(margin));
      LABEL_MARGIN_END = DimensionUtils2.toPx(DpConverter2.toDp(margin));
      LABEL_SPACING = DimensionUtils2.toPx(DpConverter2.toDp(8));
      LABEL_HEIGHT = DimensionUtils2.toPx(DpConverter2.toDp(48));
      LABEL_STROKE = DimensionUtils2.toPx(DpConverter2.toDp(1));
      LABEL_CORNER_RADIUS = DimensionUtils2.toPx(DpConverter2.toDp(4));
   }
}
