/*
 * A board item view that shows a scenery background image. bindBoardItem copies flags and layout
 * data into a shared config and keeps the item's scenery content, and initContentView finds the
 * fade-mask image view. bindContentView sizes that view by scenery type and shows either a ready
 * bitmap or one loaded asynchronously. release converts the board into video coordinates, then
 * normalises its size and centre.
 */
package app.ui;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;

import com.bytedance.android.livesdk.model.BoardItem;
import com.bytedance.android.livesdk.model.BoardItemPosition;
import com.bytedance.android.livesdk.model.ImageContent;
import com.bytedance.android.livesdk.model.SceneryContent;
import com.bytedance.ies.sdk.datachannel.DataChannel;
import com.ss.android.ugc.tiktok.lite.R;

public final class SceneryBoardView extends BoardItemView2 {

  /**
   * A single config object, returned by getConfig and changed in place by bindBoardItem and
   * release.
   */
  public final BoardConfig configState = new BoardConfig(BoardType2.WIDGET, false, false, true, 0.0F, 1073741722);
  public FadeMaskImageView maskView;
  public SceneryContent sceneryContent;

  /**
   * Holds the pending image load so the next bind can dispose it before starting another.
   */
  public Disposable8 imageDisposable;

  public SceneryBoardView(Context context) {
    super(context, null);
  }

  @Override
  public int getLayoutId() {
    return R.layout.g1s;
  }

  @Override
  public final void bindBoardItem(BoardInitParams boardInitParams, DataChannel dataChannel) {
    BoardConfig config = this.getConfig();
    config.canAdjustScale = boardInitParams.canAdjustScale;
    config.canDrag = boardInitParams.canDrag;
    BoardItem item = boardInitParams.boardItem;

    config.boardsLayoutData = item.boardItemLayout;
    config.nativeRender = boardInitParams.nativeRender;
    config.matting = item.matting;
    this.sceneryContent = item.sceneryContent;
    // Fields are filled before the superclass bind runs; afterwards the position state is replaced
    // with a blank BoardItemPosition.
    super.bindBoardItem(boardInitParams, dataChannel);
    this.setPositionState(new PositionState2(new BoardItemPosition()));
  }

  @Override
  public final void bindContentView() {
    SceneryContent content = this.sceneryContent;
    if (content != null) {
      ImageContent imageContent = content.imageContent;
      if (imageContent != null) {
        // The width is set before the type switch, so even type 0 gets a screen-wide mask view.
        int screenWidth = DisplayUtils3.getScreenWidth();
        FadeMaskImageView mask = this.maskView;
        if (mask != null) {
          LiveUtilsKt.setWidth(screenWidth, mask);
        }

        FadeMaskImageView view;
        int height;
        // Type 0 has no background to show; other types fall through to the image loading
        switch (content.sceneryType) {
          case 0:
            return;
          // Types 1 and 2 enable the mask with a fade start of 0.5 and a fixed height of 227 dp.
          case 1:
          case 2:
            view = this.maskView;
            if (view != null) {
              view.setMaskEnabled(true);
            }

            view = this.maskView;
            if (view != null) {
              view.setFadeStartPercent(0.5F);
            }

            height = (int) DisplayUtils3.dp2px(227.0F);
            view = this.maskView;
            if (view != null) {
              LiveUtilsKt.setHeight(height, view);
            }
            break;
          // Type 3 turns the mask off and uses the full screen height; unknown types change no
          // sizing but still load the image.
          case 3:
            view = this.maskView;
            if (view != null) {
              view.setMaskEnabled(false);
            }

            height = DisplayUtils3.getScreenHeight();
            view = this.maskView;
            if (view != null) {
              LiveUtilsKt.setHeight(height, view);
            }
            break;
          default:
            break;
        }

        ViewSizeReadyCallback callback = new ViewSizeReadyCallback(this);
        Bitmap bitmap = imageContent.bitmap;
        // With no bitmap, any live earlier load is disposed first so two results cannot race. The
        // image is then subscribed on the IO scheduler and observed on the main scheduler.
        if (bitmap == null) {
          Disposable8 disposable = this.imageDisposable;
          if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
          }

          imageDisposable = (Disposable8) ImageLoader13.load(imageContent.image)
              .subscribeOn(IoScheduler2.get())
              .observeOn(MainScheduler.get())
              .subscribe(new ImageLoadCallback25<>(this, imageContent, callback), SceneryBoardBackgroundConsumer.INSTANCE);
        } else {
          // A bitmap that is already present is shown directly, and the size callback runs at
          // once.
          BitmapImageView imageView = this.maskView;
          if (imageView != null) {
            Resources resources = this.getResources();
            imageView.setImageDrawable(new BitmapDrawable(resources, bitmap));
          }

          callback.invoke();
        }

      }
    }
  }

  public final SceneryContent getSceneryContent() {
    return this.sceneryContent;
  }

  public final void setSceneryContent(SceneryContent content) {
    this.sceneryContent = content;
  }

  @Override
  public BoardConfig getConfig() {
    return this.configState;
  }

  @Override
  public long getCurrentBoardIdentifier() {
    return this.getBoardId();
  }

  @Override
  public final void initContentView() {
    View view = this.getContentView();
    FadeMaskImageView imageView = null;
    if (view != null) {
      imageView = (FadeMaskImageView) view.findViewById(R.id.tc3);
    }

    maskView = imageView;
  }

  @Override
  public final void release() {
    EffectBoardLayouts.convertBoardToVideoCoordinate2(this);
    float width = getConfig().wVideo;
    float height = getConfig().hVideo;
    // After the conversion, a zero or negative width or height stops here and keeps the converted
    // values.
    if (width <= 0F || height <= 0F) {
      return;
    }

    // Heights up to 0.8 scale the board to full video width and keep its aspect. Width 0.5 and
    // height 0.3 become 1.0 by 0.6, centred at x 0.5 and y 0.3.
    if (!(height > 0.8F)) {
      getConfig().wVideo = 1.0F;
      getConfig().hVideo = height * (1.0F / width);
      getConfig().xVideo = 0.5F;
      getConfig().yVideo = getConfig().hVideo / 2.0F;
    } else {
      // Taller boards scale by the larger factor so both sides reach at least 1. Width 0.5 and
      // height 0.9 give scale 2, size 1.0 by 1.8, centred at 0.5, 0.5.
      float scale = Math.max(1.0F / width, 1.0F / height);
      getConfig().wVideo = width * scale;
      getConfig().hVideo = height * scale;
      getConfig().xVideo = 0.5F;
      getConfig().yVideo = 0.5F;
    }
  }
}
