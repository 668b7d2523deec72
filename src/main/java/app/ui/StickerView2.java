/*
 * A custom View holding the sticker editing state that GestureListener3 reads and writes: edit and
 * select flags, down and last touch points, down time and help-box visibility. While the view is
 * attached to a window, its touch helper sits in StickerViewHolder5.touchHelpers. Showing the help
 * box schedules its own hide through the handler.
 */
package app.ui;

import Y.ARunnableS93S0100000_8;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.PointF;
import android.graphics.RectF;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.View;

import com.ss.android.ugc.aweme.ftc.components.sticker.info.FTCEditInfoStickerViewModel;
import com.ss.android.ugc.aweme.shortvideo.SafeHandler;

import java.util.Iterator;

import metrics.AnalyticsHolder;

public class StickerView2 extends View {
  public GestureListener3 gestureListener;
  public int stickerIndex;
  public EditorState editorState;
  /**
   * Starts true; while false, most gesture handlers return false without acting.
   */
  public boolean editable = true;
  public StickerGroup2 stickerGroup;
  public int pinCount;
  public final StickerSet2 stickerSet = new StickerSet2();
  public StickerMoveListener moveListener;
  public boolean timeEditEnabled = true;
  /**
   * One-shot flag, consumed by onFling and cleared by onDown.
   */
  public boolean pendingFling;
  /**
   * Set by a tap in onUp to whether a sticker was selected before deselection.
   */
  public boolean selectable;
  public boolean havePinEdit = true;
  public boolean helpBoxVisible;
  public SafeHandler handler;
  /**
   * Built with this view; a tap in onUp and hiding the help box both call resetState on it.
   */
  public final StickerTouchHelper gestureDetector = new StickerTouchHelper(this, new StickerTouchCallback2(this));
  public int layerIndex;
  /**
   * Touch points recorded by onDown; the y values already have the top offset subtracted.
   */
  public float downX;
  public float downY;
  public float lastX;
  public float lastY;
  public final PointF rawTouchPoint = new PointF();
  public FTCEditInfoStickerViewModel infoStickerViewModel;
  public StickerStateQuery timeEditListener;
  /**
   * Scheduled by setShowHelpBox to hide the help box after a delay.
   */
  public final ARunnableS93S0100000_8 hideHelpBoxRunnable = new ARunnableS93S0100000_8(this, 21);
  public long downTimeMillis;

  public StickerView2(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  /**
   * Turns off the enabled flag of each sticker in the group and redraws; with no group only the
   * help-box flag changes.
   */
  public final void clearHelpBoxes() {
    this.helpBoxVisible = false;
    StickerGroup2 stickerGroup = this.stickerGroup;
    if (stickerGroup != null) {
      Iterator<PlaceholderSticker2> iterator = stickerGroup.stickers.iterator();
      while (iterator.hasNext()) {
        iterator.next().enabled = false;
      }
    }
    invalidate();
  }

  public final void resetSelection() {
    // Needs a non-null stickerGroup; with an empty sticker list it returns before touching the
    // editor state.
    if (CollectionUtils3.isEmpty(this.stickerGroup.stickers)) {
      return;
    }
    this.editorState.reset();
    Iterator<PlaceholderSticker2> iterator = this.stickerGroup.stickers.iterator();
    if (iterator.hasNext()) {
      PlaceholderSticker2 sticker = iterator.next();
      this.stickerGroup.getClass();
      sticker.getClass();
      throw null;
    }
    StickerGroup2 stickerGroup = this.stickerGroup;
    this.stickerSet.getClass();
    stickerGroup.getClass();
  }

  public GestureListener3 getGestureListener() {
    return this.gestureListener;
  }

  public int getStickNumber() {
    // Counts the group's stickers, giving 0 for a null or empty list; the group itself must be
    // non-null.
    if (!CollectionUtilsKt2.isNullOrEmpty(this.stickerGroup.stickers)) {
      return this.stickerGroup.stickers.size();
    }
    return 0;
  }

  @Override
  public final void onAttachedToWindow() {
    super.onAttachedToWindow();
    StickerTouchHelper helper = this.gestureDetector;
    helper.getClass();
    // Pairs with the removal in onDetachedFromWindow, so the shared list holds helpers only for
    // attached views.
    StickerViewHolder5.touchHelpers.add(helper);
  }

  @Override
  public final void onDetachedFromWindow() {
    super.onDetachedFromWindow();
    StickerTouchHelper helper = this.gestureDetector;
    helper.getClass();
    StickerViewHolder5.touchHelpers.remove(helper);
  }

  @Override
  public final void onDraw(Canvas canvas) {
    super.onDraw(canvas);
    StickerGroup2 stickerGroup = this.stickerGroup;
    if (stickerGroup == null) {
      return;
    }
    for (PlaceholderSticker2 sticker : stickerGroup.stickers) {
      sticker.getClass();
    }
  }

  public void setHavePinEdit(boolean istrue) {
    this.havePinEdit = istrue;
  }

  public void setHaveTimeEdit(boolean z) {
    this.timeEditEnabled = z;
  }

  public void setITimeEditListener(StickerStateQuery listener) {
    this.timeEditListener = listener;
  }

  public void setOnInfoStickerPinEditClick(StickerActionListener<PlaceholderSticker2> listener4) {}

  public void setOnInfoStickerTimeEdit(StickerActionListener<PlaceholderSticker2> listener3) {}

  public void setPinHelper(PinDialogPanel dialog) {}

  public void setShowHelpBox(boolean isShow) {
    this.helpBoxVisible = isShow;
    ARunnableS93S0100000_8 runnable = this.hideHelpBoxRunnable;
    // Any pending hide is cancelled first, so showing the box again restarts the three-second
    // timer instead of leaving an older one running.
    if (runnable != null) {
      Handler handler = this.handler;
      if (handler != null) {
        handler.removeCallbacks(runnable);
      }
    }
    if (isShow) {
      Handler handler = this.handler;
      if (handler != null) {
        ARunnableS93S0100000_8 hideRunnable = this.hideHelpBoxRunnable;
        if (hideRunnable != null) {
          // Hide the help box again after three seconds
          handler.postDelayed(hideRunnable, 3000);
        }
      }
      StickerStateQuery stickerStateQuery = this.timeEditListener;
      if (stickerStateQuery != null && !stickerStateQuery.isEditingTime() && !this.timeEditListener.isReady()) {
        AnalyticsHolder.INSTANCE.getTopOffset();
        new RectF();
        this.stickerSet.getClass();
        throw null;
      }
    }
    else {
      // Hiding the box also resets the touch helper state; both paths end by redrawing.
      this.gestureDetector.resetState();
    }
    invalidate();
  }

  public void setStickerDataChangeListener(StickerSelectionListener listener2) {
    StickerGroup2 stickerGroup = this.stickerGroup;
    if (stickerGroup != null) {
      stickerGroup.getClass();
    }
  }

  public void setStickerOnMoveListener(StickerMoveListener listener) {
    // onMoveEnd and onRotateEnd report to this listener when it is set.
    this.moveListener = listener;
  }
}
