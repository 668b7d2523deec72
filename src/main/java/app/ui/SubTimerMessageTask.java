/*
 * Applies one incoming message to a SubscribeTimeStickerWidget. Only a SubTimerStickerMessage
 * carrying a sticker has any effect. The sticker's type picks the action: update the title, change
 * timer state by opType, reposition, show the sticker, or overwrite the times. After that, the
 * sticker's fields are copied into the room owner's TimerDetail, which the widget's tracking calls
 * read. run wraps the work in a trace section and swallows throwables that ExceptionFilter marks
 * as ignorable.
 */
package app.ui;

import android.animation.AnimatorSet;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.bytedance.android.live.base.model.user.SubscribeInfo;
import com.bytedance.android.live.base.model.user.User;
import com.bytedance.android.livesdk.chatroom.api.SubTimerSticker;
import com.bytedance.android.livesdk.chatroom.api.TimerDetail;
import com.bytedance.android.livesdk.comp.impl.subscription.business.perks.subathon.SubscribeTimeStickerWidget;
import com.bytedance.android.livesdk.model.message.SubTimerStickerMessage;
import com.bytedance.android.livesdkapi.depend.model.live.Room;
import com.ss.ugc.live.sdk.message.data.IMessage;

public final class SubTimerMessageTask implements Runnable {

  public final void processMessage() {
      if ((this.message instanceof SubTimerStickerMessage)) {
        SubTimerSticker sticker = ((SubTimerStickerMessage) this.message).sticker;
        if (sticker != null) {
          // A type outside 0 to 4 skips the switch, but the TimerDetail copy below still runs.
          switch (sticker.type) {
            case 0:
              TextView textView = this.widget.titleText;
              if (textView != null) {
                String anchorSideTitle = sticker.anchorSideTitle;
                String userSideTitle = sticker.userSideTitle;
                // The title text is built from the per-sub increase and both side titles. It is
                // set only when titleText exists, but the show is always tracked.
                String text = this.widget.getIncreaseText(sticker.timeIncreasePerSub, anchorSideTitle, userSideTitle);
                textView.setText(text);
              }
              this.widget.trackStickerShow(sticker, null);
              break;
            case 1:
              int opType = sticker.opType;
              // opType 0 or 2 binds the full timer state in the else branch. opType 1 and 3 are
              // handled here, and any other opType does nothing.
              if (opType != 0 && opType != 2) {
                if (opType == 1) {
                  SubscribeTimeStickerWidget subscribeTimeStickerWidget = this.widget;
                  if (subscribeTimeStickerWidget.isActive) {
                    long remainingTime = sticker.remainingTime;
                    long totalTime = sticker.totalTime;
                    // While active, the animators are cancelled before the new values are written,
                    // and the timer is disposed last. The views end on the sticker's values with
                    // no further ticks from that timer.
                    for (AnimatorSet animatorSet : subscribeTimeStickerWidget.animators) {
                      if (animatorSet != null) {
                        animatorSet.cancel();
                      }
                    }
                    subscribeTimeStickerWidget.remainingTime = remainingTime;
                    subscribeTimeStickerWidget.totalTime = totalTime;
                    CountdownView countdownView = subscribeTimeStickerWidget.progressBar;
                    if (countdownView != null) {
                      countdownView.setTotalTime(totalTime);
                      countdownView.setRemainTime(remainingTime);
                    }
                    SimpleCountdownView countdownView2 = subscribeTimeStickerWidget.getCountdownView();
                    if (countdownView2 != null) {
                      countdownView2.setRemainingTime(remainingTime, false);
                    }
                    DisposableBag disposableBag = subscribeTimeStickerWidget.timerDisposable;
                    if (disposableBag != null) {
                      disposableBag.dispose();
                    }
                  } else {
                    subscribeTimeStickerWidget.hideSticker();
                  }
                  // isActive is read again after the branch above, so the event reflects its value
                  // after any hideSticker call.
                  if (!this.widget.isActive) {
                    this.widget.trackStickerShow(sticker, "suspened");
                  }
                } else if (opType == 3) {
                  SubscribeTimeStickerWidget subscribeTimeStickerWidget2 = this.widget;
                  // opType 3 hides the sticker and tracks "delete" whether or not the widget is
                  // active.
                  subscribeTimeStickerWidget2.hideSticker();
                  subscribeTimeStickerWidget2.trackStickerShow(sticker, "delete");
                }
              } else {
                String anchorSideTitle2 = sticker.anchorSideTitle;
                String userSideTitle2 = sticker.userSideTitle;
                String text2 = this.widget.getIncreaseText(sticker.timeIncreasePerSub, anchorSideTitle2, userSideTitle2);
                // The remaining time goes through alignTime with the sticker timestamp and false,
                // unlike type 4, which passes true. The tracking check after it reads isActive
                // after bindTimerState has run.
                this.widget.bindTimerState(PinTimeUtils.alignTime(sticker.remainingTime, sticker.timestamp, false), sticker.totalTime, sticker.stickerX, sticker.stickerY, sticker.screenW, sticker.screenH, text2, true);
                if (!this.widget.isActive) {
                  this.widget.trackStickerShow(sticker, null);
                }
              }
              break;
            case 2:
              // Type 2 repositions only while the widget is inactive, and only if stickerLayout
              // exists.
              if (!this.widget.isActive) {
                final SubscribeTimeStickerWidget subscribeTimeStickerWidget3 = this.widget;
                final ConstraintLayout constraintLayout = subscribeTimeStickerWidget3.stickerLayout;
                if (constraintLayout != null) {
                  subscribeTimeStickerWidget3.layoutSticker(constraintLayout, constraintLayout.getMeasuredWidth(), constraintLayout.getMeasuredHeight(), sticker.stickerX, sticker.stickerY, sticker.screenW, sticker.screenH);
                }
              }
              break;
            case 3:
              // Type 3 passes true to showTimerSticker, whereas the animator listeners pass false
              // for queued stickers.
              this.widget.showTimerSticker(sticker, true);
              break;
            case 4:
              SubscribeTimeStickerWidget subscribeTimeStickerWidget4 = this.widget;
              long newTotalTime = sticker.totalTime;
              // Type 4 overwrites the total and the aligned remaining time and refreshes both
              // views. It leaves the timer and animators alone, so a running tick continues from
              // the new value.
              long alignTime = PinTimeUtils.alignTime(sticker.remainingTime, sticker.timestamp, true);
              subscribeTimeStickerWidget4.totalTime = newTotalTime;
              subscribeTimeStickerWidget4.remainingTime = alignTime;
              CountdownView countdownView3 = subscribeTimeStickerWidget4.progressBar;
              if (countdownView3 != null) {
                countdownView3.setTotalTime(newTotalTime);
                countdownView3.setRemainTime(alignTime);
              }
              SimpleCountdownView countdownView4 = subscribeTimeStickerWidget4.getCountdownView();
              if (countdownView4 != null) {
                countdownView4.setRemainingTime(subscribeTimeStickerWidget4.remainingTime, false);
              }
              break;
          }
        }
        final SubTimerSticker sticker2 = ((SubTimerStickerMessage) this.message).sticker;
        // Every link from room to TimerDetail is null-checked, and nothing is copied if any link
        // is missing.
        if (sticker2 != null) {
          Room room = this.widget.room;
          if (room != null) {
            User owner = room.getOwner();
            if (owner != null) {
              SubscribeInfo subscribeInfo = owner.getSubscribeInfo();
              if (subscribeInfo != null) {
                TimerDetail timerDetail = subscribeInfo.timerDetail;
                if (timerDetail != null) {
                  timerDetail.timerId = sticker2.timerId;
                  timerDetail.timerStatus = sticker2.timerStatus;
                  timerDetail.anchorSideTitle = sticker2.anchorSideTitle;
                  timerDetail.userSideTitle = sticker2.userSideTitle;
                  // The stored count keeps the larger of the two values, so it never drops here.
                  // Example: stored 12 and incoming 10 keep 12.
                  timerDetail.subCount = Math.max(sticker2.subIncreaseCount, timerDetail.subCount);
                  timerDetail.timeIncreasePerSubS = sticker2.timeIncreasePerSub;
                  // This uses the incoming subIncreaseCount, not the kept maximum, and needs
                  // timeIncreasePerSubS to be assigned first. Example: 10 subs × 30 gives 300 even
                  // if subCount stayed at 12.
                  timerDetail.timeIncreaseCapS = sticker2.subIncreaseCount * timerDetail.timeIncreasePerSubS;
                  timerDetail.totalTimeS = sticker2.totalTime;
                  // The raw remaining time is stored together with its timestamp, without
                  // alignment.
                  timerDetail.remainingTimeS = sticker2.remainingTime;
                  timerDetail.timestampS = sticker2.timestamp;
                  timerDetail.stickerX = sticker2.stickerX;
                  timerDetail.stickerY = sticker2.stickerY;
                  timerDetail.screenW = sticker2.screenW;
                  timerDetail.screenH = sticker2.screenH;
                }
              }
            }
          }
        }
      }
  }

  @Override // java.lang.Runnable
  public final void run() {
      TraceSection.beginSection("SubscribeTimeStickerWidget@5e0e.onMessage$1");
      try {
          processMessage();
      } catch (Throwable throwable) {
          if (!ExceptionFilter.isIgnorable(throwable)) {
              throw throwable;
          }
      }
      TraceSection.endSection("SubscribeTimeStickerWidget@5e0e.onMessage$1");
  }

  public SubTimerMessageTask(SubscribeTimeStickerWidget subscribeTimeStickerWidget, IMessage iMessage) {
      this.widget = subscribeTimeStickerWidget;
      this.message = iMessage;
  }

  public final SubscribeTimeStickerWidget widget;
  public final IMessage message;
}
