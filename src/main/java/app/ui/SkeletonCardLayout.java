/*
 * Constraint layout card that inflates a layout, fills in an optional text and an optional image,
 * and reports its placeholder and action views as skeleton views. The text branch and the image
 * branch each show or hide their own pair of views independently, so any mix of text and image
 * works.
 */
package app.ui;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.bytedance.android.live.base.model.ImageModel;
import com.ss.android.ugc.tiktok.lite.R;

import java.util.List;

public final class SkeletonCardLayout extends ConstraintLayout implements SkeletonLoadable {
  public final View root;
  public final PlaceholderView3 placeholderView;
  public final ActionBinder actionPlaceholder;

  @Override
  public List<SkeletonView> getSkeletonTextViews() {
    // Returns the two views in placeholder-then-action order, whatever their current visibility.
    return ListUtils16.listOf(placeholderView, actionPlaceholder);
  }

  public SkeletonCardLayout(String text, ImageModel model, Context context) {
    super(context);
    root = ViewGroup.inflate(context, R.layout.hsp, this);
    placeholderView = (PlaceholderView3) root.findViewById(R.id.vz3);
    actionPlaceholder = (ActionBinder) root.findViewById(R.id.vz7);
    TextView textView = (TextView) root.findViewById(R.id.vz6);
    View imageView = root.findViewById(R.id.vz2);
    // An empty string hides both the text and the action view. text must be non-null because its
    // length is read directly.
    if (text.length() > 0) {
      textView.setText(text);
      TextBinder3.bind(actionPlaceholder, text);
      LiveUtilsKt.setVisible(actionPlaceholder);
      LiveUtilsKt.setVisible(textView);
    } else {
      LiveUtilsKt.setGone(actionPlaceholder);
      LiveUtilsKt.setGone(textView);
    }
    // A null model hides the placeholder and the image view and loads nothing.
    if (model != null) {
      LiveUtilsKt.setVisible(placeholderView);
      LiveUtilsKt.setVisible(imageView);
      ImageRequestBuilder4 requestBuilder = ImageLoader2.getInstance().load(model);
      // The request is capped at 44 by 44 dp converted to pixels and asks for RGB 565 decoding
      // before loading into the image view.
      int width = ViewHider.dpToPx(44);
      int height = ViewHider.dpToPx(44);
      requestBuilder.overrideWidth = width;
      requestBuilder.overrideHeight = height;
      requestBuilder.rgb565Override = Boolean.TRUE;
      requestBuilder.into(imageView);
    } else {
      LiveUtilsKt.setGone(placeholderView);
      LiveUtilsKt.setGone(imageView);
    }
  }
}
