/*
 * Replays a cancel touch to a ClickListener when dismissed. onDismiss builds a MotionEvent with
 * ACTION_CANCEL at position 0,0, whose down and event times are both the current time, and passes
 * it to the listener's onTouch together with the assem's uc2 view.
 */
package app.ui;

import android.view.MotionEvent;

import com.bytedance.assem.arch.reused.ReusedUISlotAssem;
import com.ss.android.ugc.aweme.feed.assem.share.VideoShareAssem;
import com.ss.android.ugc.tiktok.lite.R;

import touch.ClickListener;

/**
 * A dismiss listener that sends a synthetic MotionEvent.ACTION_CANCEL
 * to the touch listener of the share icon view.
 */
public final class ShareTouchDismissListener implements ShareDismissListener {
  public final VideoShareAssem videoShareAssem;
  public final ClickListener clickListener;

  public ShareTouchDismissListener(VideoShareAssem videoShareAssem, ClickListener clickListener) {
    this.videoShareAssem = videoShareAssem;
    this.clickListener = clickListener;
  }

  @Override
  public final void onDismiss() {
    ReusedUISlotAssem assem = videoShareAssem;
    ClickListener listener = clickListener;
    // getClass() throws NullPointerException here if the assem is null, before the event is
    // obtained.
    assem.getClass();
    long now = System.currentTimeMillis();
    MotionEvent cancelEvent = MotionEvent.obtain(
        now, now,
        MotionEvent.ACTION_CANCEL, 0.0f, 0.0f, 0);
    listener.onTouch(
        assem.getContentView().findViewById(R.id.uc2), cancelEvent);
  }
}
