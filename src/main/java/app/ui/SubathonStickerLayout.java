/*
 * Hosts a draggable subathon timer sticker and a delete zone. onInterceptTouchEvent watches for a
 * press that lands on the sticker and claims the gesture once the finger passes the touch slop.
 * onTouchEvent then moves the sticker within containerBounds and highlights the delete zone while
 * the sticker overlaps it. On release it either opens a delete confirmation or reports the new
 * center to the widget. updateBounds sets the side and top limits and resizes the container, after
 * which StickerLayoutListener2 fills in the bottom limit and the delete-zone bottom.
 */
package app.ui;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.bytedance.android.live.base.model.user.SubscribeInfo;
import com.bytedance.android.live.base.model.user.User;
import com.bytedance.android.livesdk.chatroom.api.TimerDetail;
import com.bytedance.android.livesdk.comp.impl.subscription.business.perks.subathon.SubscribeTimeStickerWidget;
import com.bytedance.android.livesdk.dataChannel.HideTitleLayoutEvent;
import com.bytedance.android.livesdkapi.depend.model.live.Room;
import com.bytedance.ies.sdk.datachannel.DataChannel;
import com.bytedance.ies.sdk.widgets.LiveWidget;
import com.ss.android.ugc.tiktok.lite.R;

public final class SubathonStickerLayout extends ConstraintLayout {
    /**
     * Receives position reports, delete confirmations and title events. Every use is null-checked,
     * so it may stay unset.
     */
    public SubscribeTimeStickerWidget stickerWidget;
    /**
     * Limits in this layout's coordinates: [0] top and [1] bottom for dragging, [2] left and [3]
     * right. Indices 0, 2 and 3 come from updateBounds; index 1 is set by the layout listener.
     */
    public final int[] containerBounds;
    public final int containerHeight;
    public View containerView;
    /**
     * Snapshot of the delete zone's bottom edge. clampSticker uses it as the smallest Y the
     * sticker may keep.
     */
    public int deleteRegionBottom;
    public View deleteRegionView;
    public final Rect deleteRegionRect;
    public final int[] deleteRegionLocation;
    public TextView deleteLabel;
    /**
     * dragging means the slop was exceeded and this layout owns the gesture; pressed means the
     * down event hit the sticker.
     */
    public boolean dragging;
    public boolean enabled;
    /**
     * Finger position at the last applied move, used as the origin of the next delta; -1 when
     * idle.
     */
    public float lastX;
    public float lastY;
    /**
     * Last overlap result, so the delete zone's icon and color change only when it flips.
     */
    public boolean overDeleteRegion;
    public boolean pressed;
    /**
     * Set once a move actually shifts the sticker; it decides whether a release reports a new
     * position.
     */
    public boolean hasMoved;
    public float downX;
    public float downY;
    public View hintView;
    public View indicatorView;
    public final int[] stickerLocation;
    public final Rect stickerRect;

    public View stickerView;
    public final int touchSlop;

    public SubathonStickerLayout(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0);
    }

    public SubathonStickerLayout(Context context, AttributeSet attributeSet, int i) {
        super(context, attributeSet, i);
        containerBounds = new int[4];
        deleteRegionLocation = new int[2];
        stickerLocation = new int[2];
        stickerRect = new Rect();
        deleteRegionRect = new Rect();
        ScreenUtils10.getScreenWidth(getContext());
        containerHeight = ScreenUtils10.getScreenHeight(getContext());
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        ViewGroup.inflate(context, R.layout.ho4, this);
        indicatorView = findViewById(R.id.lw1);
        deleteRegionView = findViewById(R.id.f9x);
        containerView = findViewById(R.id.c5u);
        deleteLabel = (TextView) findViewById(R.id.f9y);
        hintView = findViewById(R.id.c5t);
    }

    public final View getStickerView() {
        return stickerView;
    }

    @Override
    public final void onDetachedFromWindow() {
        super.onDetachedFromWindow();
    }

    /**
     * Clears the per-gesture state at each down, when a press ends without a drag, and after
     * release or cancel; -1 marks a coordinate as unset.
     */
    public final void reset() {
        downY = -1.0f;
        lastY = -1.0f;
        downX = -1.0f;
        lastX = -1.0f;
        hasMoved = false;
        dragging = false;
        pressed = false;
    }

    /**
     * Shows the indicator (VISIBLE) or hides it while keeping its space (INVISIBLE), touching the
     * view only when the state would change.
     */
    public final void setIndicatorVisible(boolean visible) {
        if (visible) {
            if (indicatorView.getVisibility() != 0) {
                ViewUtils2.setVisibility(0, indicatorView);
            }
            return;
        }
        if (indicatorView.getVisibility() != 4) {
            ViewUtils2.setVisibility(4, indicatorView);
        }
    }

    public final void setStickerView(View view) {
        stickerView = view;
    }

    public final int getDeleteRegionVBottom() {
        return deleteRegionView.getBottom();
    }

    // Keeps the sticker inside the allowed area and reports its center if it had to be moved.
    public final void clampSticker(boolean changed) {
        // The horizontal range is containerBounds[2] to [3]. Vertically the sticker must stay
        // between deleteRegionBottom and containerBounds[1], not the drag's top limit
        // containerBounds[0].
        View view = stickerView;
        if (view == null) {
            return;
        }
        float x = view.getX();
        float minX = containerBounds[2];
        // moved starts true and takes the incoming changed flag only when Y needs no correction. A
        // report is therefore sent if X or Y was clamped, or if the caller passed true.
        boolean moved = true;
        if (x < minX) {
            ViewUtils2.setX(view, minX);
            changed = true;
        } else {
            float right = view.getX() + view.getMeasuredWidth();
            int maxX = containerBounds[3];
            if (right > maxX) {
                // Example: maxX 1000, width 200 and X 850 put the right edge at 1050, so X becomes
                // 800.
                ViewUtils2.setX(view, maxX - view.getMeasuredWidth());
                changed = true;
            }
        }
        int height = view.getMeasuredHeight();
        float y = view.getY();
        float minY = deleteRegionBottom;
        if (y < minY) {
            ViewUtils2.setY(view, minY);
        } else {
            float bottom = view.getY() + height;
            int maxY = containerBounds[1];
            if (bottom > maxY) {
                ViewUtils2.setY(view, maxY - height);
            } else {
                moved = changed;
            }
        }
        // The center adds integer halves of the size, so a width of 201 adds 100.
        int centerX = (int) (view.getX() + view.getMeasuredWidth() / 2);
        int centerY = (int) (view.getY() + view.getMeasuredHeight() / 2);
        if (moved) {
            SubscribeTimeStickerWidget widget = stickerWidget;
            if (widget != null) {
                widget.updateStickerPosition(centerX, centerY, false);
            }
        }
    }

    /**
     * Posts a HideTitleLayoutEvent tagged with this widget as its source, so the title area hides
     * during a drag and returns afterwards. This happens only in portrait, and only when a widget
     * with a data channel is attached.
     */
    public final void notifyTitleVisibility(boolean hide) {
        if (UiUtils.isPortrait()) {
            LiveWidget widget = stickerWidget;
            if (widget != null) {
                DataChannel dataChannel = widget.dataChannel;
                if (dataChannel != null) {
                    dataChannel.post(HideTitleLayoutEvent.class, new HideTitleMessage(hide, WidgetSource.SUBSCRIBE_TIME_STICKER_WIDGET));
                }
            }
        }
    }

    /**
     * Copies the top, left and right limits. bounds[1] is not stored; the container height becomes
     * the screen height minus it, for example 2000 - 400 = 1600 px. Nothing is resized or listened
     * for when the container has no layout params.
     */
    public final void updateBounds(int[] bounds) {
        containerBounds[0] = bounds[0];
        containerBounds[2] = bounds[2];
        containerBounds[3] = bounds[3];
        int height = containerHeight - bounds[1];
        ViewGroup.LayoutParams layoutParams = containerView.getLayoutParams();
        if (layoutParams != null) {
            layoutParams.height = height;
            ViewUtils2.setLayoutParams(containerView, layoutParams);
            // The bottom limit can only be read after this resize is laid out. The listener
            // computes it once, removes itself and then clamps the sticker.
            containerView.addOnLayoutChangeListener(new StickerLayoutListener2(this));
        }
    }

    /**
     * Both rectangles are built from screen coordinates, so the result does not depend on their
     * parents; returns false when no sticker is set.
     */
    public final boolean isOverDeleteRegion() {
        View view = stickerView;
        if (view == null) {
            return false;
        }
        view.getLocationOnScreen(this.stickerLocation);
        this.stickerRect.left = this.stickerLocation[0];
        this.stickerRect.top = this.stickerLocation[1];
        this.stickerRect.right = this.stickerRect.left + view.getMeasuredWidth();
        this.stickerRect.bottom = this.stickerRect.top + view.getMeasuredHeight();
        // Shift the sticker bounds down by a small fraction of its height before testing overlap
        this.stickerRect.offset(0, view.getMeasuredHeight() / 100);
        View deleteRegion = this.deleteRegionView;
        deleteRegion.getLocationOnScreen(this.deleteRegionLocation);
        this.deleteRegionRect.left = this.deleteRegionLocation[0];
        this.deleteRegionRect.top = this.deleteRegionLocation[1];
        this.deleteRegionRect.right = this.deleteRegionRect.left + deleteRegion.getMeasuredWidth();
        this.deleteRegionRect.bottom = this.deleteRegionRect.top + deleteRegion.getMeasuredHeight();
        // Rect.intersect also overwrites stickerRect with the overlap. This is harmless because
        // the rectangle is rebuilt on every call.
        return this.stickerRect.intersect(this.deleteRegionRect);
    }

    @Override
    public final boolean onInterceptTouchEvent(MotionEvent motionEvent) {
        // With dragging disabled or no sticker attached, touches get only the default
        // interception.
        if (!enabled) {
            return super.onInterceptTouchEvent(motionEvent);
        }
        if (stickerView == null) {
            return super.onInterceptTouchEvent(motionEvent);
        }
        switch (motionEvent.getAction()) {
            // ACTION_DOWN starts fresh and hit-tests the sticker in this layout's coordinates,
            // with the edges included.
            case 0: {
                reset();
                float f = motionEvent.getX();
                float f2 = motionEvent.getY();
                if (stickerView != null && f >= stickerView.getX() && f <= stickerView.getX() + (float)stickerView.getMeasuredWidth() && f2 >= stickerView.getY() && f2 <= stickerView.getY() + (float)stickerView.getMeasuredHeight()) {
                    downX = motionEvent.getX();
                    downY = motionEvent.getY();
                    lastX = motionEvent.getX();
                    lastY = motionEvent.getY();
                    pressed = true;
                    // Stops ancestors from intercepting the rest of this gesture while the sticker
                    // may be dragged.
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                // The layout still does not intercept, so children receive the down event, and a
                // tap that never drags stays with them.
                return super.onInterceptTouchEvent(motionEvent);
            }
            case 2: {
                if (dragging) {
                    return true;
                }
                if (!pressed) {
                    return super.onInterceptTouchEvent(motionEvent);
                }
                float f = Math.abs(motionEvent.getX() - downX);
                float f3 = Math.abs(motionEvent.getY() - downY);
                int n = touchSlop;
                // Reaching the slop on either axis starts the drag; with slop 8, a move of 5 px
                // across and 8 px down qualifies. lastX and lastY restart here so the sticker does
                // not jump by the slop distance.
                if (f >= (float)n || f3 >= (float)n) {
                    lastX = motionEvent.getX();
                    lastY = motionEvent.getY();
                    dragging = true;
                }
                if (!dragging) {
                    return super.onInterceptTouchEvent(motionEvent);
                }
                // Returning true makes ViewGroup send the child a cancel and route the rest of the
                // gesture to onTouchEvent.
                return true;
            }
            // On ACTION_UP or ACTION_CANCEL, a press that never became a drag is cleared.
            case 1:
            case 3:
                break;
            default:
                return dragging || super.onInterceptTouchEvent(motionEvent);
        }
        if (!dragging) {
            this.reset();
        }
        if (dragging) {
            return true;
        }
        return super.onInterceptTouchEvent(motionEvent);
    }

    @Override
    public final boolean onTouchEvent(MotionEvent motionEvent) {
        if (!enabled) {
            return super.onTouchEvent(motionEvent);
        }
        if (stickerView == null) {
            return super.onTouchEvent(motionEvent);
        }
        // Only gestures that started on the sticker are handled here; others get the default
        // handling.
        if (!(dragging || pressed)) {
            return super.onTouchEvent(motionEvent);
        }
        switch (motionEvent.getAction()) {
            // ACTION_MOVE shifts the sticker by the finger's delta since the last applied
            // position, clamped to containerBounds.
            case 2: {
                float f = motionEvent.getX() - lastX;
                float f2 = motionEvent.getY() - lastY;
                View object = stickerView;
                if (object != null) {
                    float f3 = object.getX() + f;
                    float minX = (float)containerBounds[2];
                    if (f3 < minX) {
                        f3 = minX;
                    }
                    if (f3 + (float)object.getMeasuredWidth() > (float)containerBounds[3]) {
                        f3 = (float)containerBounds[3] - (float)object.getMeasuredWidth();
                    }
                    // lastX advances only when the sticker actually moves. Example: X 100 at a
                    // maximum of 100 and a finger move of +20 give 120, which clamps back to 100.
                    // lastX stays put, so the finger must come back 20 px before the sticker moves
                    // left again.
                    if (f3 != object.getX()) {
                        ViewUtils2.setX(object, f3);
                        lastX = motionEvent.getX();
                        hasMoved = true;
                    }
                    float f4 = object.getY() + f2;
                    float minY = containerBounds[0];
                    if (f4 < minY) {
                        f4 = minY;
                    }
                    float height = (float)object.getMeasuredHeight();
                    if (f4 + height > (float)containerBounds[1]) {
                        f4 = (float)containerBounds[1] - height;
                    }
                    if (f4 != object.getY()) {
                        ViewUtils2.setY(object, f4);
                        lastY = motionEvent.getY();
                        hasMoved = true;
                    }
                }
                // Overlap is tested after the move, so the highlight matches the sticker's new
                // position.
                boolean bl = isOverDeleteRegion();
                if (bl != overDeleteRegion) {
                    overDeleteRegion = bl;
                    deleteLabel.setCompoundDrawablesWithIntrinsicBounds(0, bl ? R.drawable.faj : R.drawable.fai, 0, 0);
                    deleteRegionView.setBackgroundColor(ThemeColorUtils.resolveAttrColor(bl ? R.attr.c71 : R.attr.fmc, getContext()));
                }
                View sticker = stickerView;
                if (sticker != null) {
                    int measuredHeight = sticker.getMeasuredHeight();
                    // The hint shows while the sticker's bottom touches the lower drag limit and
                    // hides as soon as it leaves it.
                    if (sticker.getY() + measuredHeight >= containerBounds[1]) {
                        if (hintView.getVisibility() != 0) {
                            ViewUtils2.setVisibility(0, hintView);
                        }
                    } else {
                        if (hintView.getVisibility() != 4) {
                            ViewUtils2.setVisibility(4, hintView);
                        }
                    }
                }
                // Sent on every move event, so the title stays hidden and the indicator stays
                // visible for the whole drag.
                notifyTitleVisibility(true);
                setIndicatorVisible(true);
                break;
            }
            // ACTION_UP on the delete zone logs the delete attempt and opens a confirmation
            // dialog; deletion itself is left to the positive button's listener.
            case 1: {
                if (isOverDeleteRegion()) {
                    SubscribeTimeStickerWidget subscribeTimeStickerWidget = stickerWidget;
                    if (subscribeTimeStickerWidget != null) {
                        Room room = subscribeTimeStickerWidget.room;
                        User user;
                        SubscribeInfo subscribeInfo;
                        // The cached timer detail may be null, in which case the rules field below
                        // is null and the new-subscriber flag is 0.
                        TimerDetail timerDetail = room != null && (user = room.getOwner()) != null && (subscribeInfo = user.getSubscribeInfo()) != null ? subscribeInfo.timerDetail : null;
                        LiveEventBuilder event = EventFactory.createEvent("livesdk_subathon_indicator_delete");
                        Room ownerRoom = subscribeTimeStickerWidget.room;
                        User owner;
                        Long ownerId;
                        if (ownerRoom != null && (owner = ownerRoom.getOwner()) != null) {
                            ownerId = owner.getId();
                        } else {
                            ownerId = null;
                        }
                        event.setAnchorId(ownerId);
                        subscribeTimeStickerWidget.putTitles(event, timerDetail);
                        event.putValue(timerDetail != null ? Long.valueOf(timerDetail.timeIncreasePerSubS) : null, "subathon_rules");
                        // The flag is 1 when the timer has counted at least one subscriber,
                        // otherwise 0.
                        event.putValue(timerDetail != null && timerDetail.subCount > 0 ? 1 : 0, "is_new_subscribers");
                        subscribeTimeStickerWidget.setIndicatorStatus(event, timerDetail);
                        event.report();
                        ConfirmDialogBuilder builder = new ConfirmDialogBuilder(subscribeTimeStickerWidget.getContext());
                        builder.setTitle(R.string.pv3);
                        builder.setMessage(R.string.pv2);
                        builder.setPositiveButton(R.string.pv1, new StickerDeleteConfirmListener(subscribeTimeStickerWidget));
                        builder.setNegativeButton(R.string.ng4, DismissDialogListener4.INSTANCE);
                        ViewUtils2.showDialog(builder.build());
                    }
                    // Pushes the sticker back out of the delete zone, below deleteRegionBottom.
                    // Because changed is true, the resulting center is reported even if nothing
                    // had to move.
                    clampSticker(true);
                } else if (hasMoved) {
                    // A plain tap leaves hasMoved false and reports nothing. A finished drag
                    // reports its center with true, where clampSticker passes false.
                    View view = stickerView;
                    if (view != null) {
                        int centerX = (int)(view.getX() + view.getMeasuredWidth() / 2);
                        int centerY = (int)(view.getY() + view.getMeasuredHeight() / 2);
                        SubscribeTimeStickerWidget widget = stickerWidget;
                        if (widget != null) {
                            widget.updateStickerPosition(centerX, centerY, true);
                        }
                    }
                }
                // Cleanup runs after either outcome, and returning true consumes the up event.
                this.reset();
                this.setIndicatorVisible(false);
                this.notifyTitleVisibility(false);
                return true;
            }
            // ACTION_CANCEL abandons the drag where the sticker stands, without testing the delete
            // zone or reporting a position.
            case 3: {
                this.reset();
                this.setIndicatorVisible(false);
                this.notifyTitleVisibility(false);
            }
        }
        return true;
    }
}
