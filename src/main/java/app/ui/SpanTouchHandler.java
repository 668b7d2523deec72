/*
 * Handles touches on clickable spans in a TextView to report search-keyword interactions and run a
 * prefetch while the span is pressed. On ACTION_DOWN with a positive first wait time, it records
 * the time and position, derives a touch slop and launches SpanTouchPrefetch with this handler on
 * a main-dispatcher scope tied to a new Job; with no wait time, it tracks the span at once.
 * ACTION_MOVE counts moves and clears canClick once the finger passes the slop. ACTION_UP or
 * ACTION_CANCEL reports metrics for the tracked keyword, clears it and cancels the job.
 */
package app.ui;

import android.text.style.ClickableSpan;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.widget.TextView;

import com.ss.android.ugc.aweme.feed.settings.PressedPrefetchConfig;
import com.ss.android.ugc.aweme.model.TextExtraStruct;

import java.util.HashMap;

public final class SpanTouchHandler implements SpanTouchListener {
	public boolean canClick;
	public final HashMap<String, String> extras;
	public boolean firstEvent;
	public final int firstWaitTime;
	public boolean hasMoved;
	public float downX;
	public float downY;
	public int touchSlop;
	public Job4 prefetchJob;
	public String searchKeyword;
	public int moveCount;
	public long endTime;
	public long moveTime;
	public long startTime;

	/**
	 * Only a TextExtraSpan whose extra has type 6 is tracked. Its keyword is stored both in
	 * SearchTracker4 and in searchKeyword, which the up/cancel branch later reports and clears.
	 */
	public final void trackSearchSpan(ClickableSpan clickableSpan, TextView textView) {
		boolean isTextExtraSpan = clickableSpan instanceof TextExtraSpan;
		if (isTextExtraSpan) {
			TextExtraSpan textExtraSpan = (TextExtraSpan) clickableSpan;
			if (textExtraSpan != null) {
				TextExtraStruct textExtraStruct = textExtraSpan.extra;
				if (textExtraStruct != null && textExtraStruct.getType() == 6 && isTextExtraSpan) {
					TextExtraSpan textExtraSpan2 = (TextExtraSpan) clickableSpan;
					if (textExtraSpan2 != null) {
						TextExtraStruct textExtraStruct2 = textExtraSpan2.extra;
						if (textExtraStruct2 != null) {
							SearchTracker4.INSTANCE.setSearchKeyword(textExtraStruct2.getSearchKeyword());
							this.searchKeyword = textExtraStruct2.getSearchKeyword();
							SearchTracker4.INSTANCE.trackSearch(textView.getContext(), textExtraStruct2.getSearchKeyword(), textExtraStruct2, this.extras);
						}
					}
				}
			}
		}
	}

	@Override // X.SpanTouchListener
	public final void onSpanTouched(ClickableSpan span, MotionEvent event, TextView widget) {
		boolean z = true;
		switch (event.getAction()) {
		case 3:
		case 1:
			// z stays true only for ACTION_CANCEL (3), so the report flags a cancelled gesture,
			// and a separate cancel action is logged as well.
			if (event.getAction() != 3) {
				z = false;
			}
			String str = this.searchKeyword;
			if (str != null) {
				// The last value is the delay from down to the first move; for example, a down at
				// 1000 and a first move at 1200 give 200 ms. Nothing is reported when no keyword
				// was tracked.
				SearchTracker4.INSTANCE.trackHighlightedWords(this.moveCount, "comment_highlighted_words", z, str, this.endTime, this.moveTime - this.startTime);
				if (z) {
					SearchTracker4.INSTANCE.trackAction("cancel", str, "ACTION_CANCEL");
				}
				this.searchKeyword = null;
				this.endTime = 0L;
			}
			// The prefetch job is cancelled on every up or cancel, whether or not a keyword was
			// reported.
			this.prefetchJob.cancel(null);
			return;
		case 2:
			// Moves are tracked only when the wait-time feature is on, which is also the only case
			// in which down sets downX, downY and touchSlop.
			if (this.firstWaitTime > 0) {
				this.moveCount++;
				// Remember when the first move event arrived
				if (this.firstEvent) {
					this.moveTime = System.currentTimeMillis();
					this.firstEvent = false;
				}
				this.hasMoved = true;
				float abs = Math.abs(this.downX - event.getRawX());
				float abs2 = Math.abs(this.downY - event.getRawY());
				float f = (float) this.touchSlop;
				// Vertical travel beyond the slop cancels the click, and so does horizontal travel
				// beyond the slop that is more than twice the vertical travel. With a slop of 8,
				// dx 20 and dy 5 cancel (10 > 5), while dx 12 and dy 7 do not.
				if ((abs > f && abs * 0.5f > abs2) || abs2 > f) {
					this.canClick = false;
					return;
				}
				return;
			}
			return;
		case 0:
			break;
		default:
			return;
		}
		// With the feature off, the span is tracked immediately on down and no prefetch is
		// launched.
		if (this.firstWaitTime <= 0) {
			trackSearchSpan(span, widget);
			return;
		}
		this.startTime = System.currentTimeMillis();
		this.firstEvent = true;
		this.moveCount = 0;
		this.downX = event.getRawX();
		this.downY = event.getRawY();
		int scaledTouchSlop = ViewConfiguration.get(widget.getContext()).getScaledTouchSlop();
		PressedPrefetchHolder.INSTANCE.getClass();
		// The system slop is divided by the configured ratio using integer division; for example,
		// 24 / 3 = 8.
		this.touchSlop = scaledTouchSlop / ((PressedPrefetchConfig) PressedPrefetchHolder.configLazy.getValue()).getTouchSlopRatio();
		// Each press gets a new Job, which the up/cancel branch later cancels.
		this.prefetchJob = CoroutineContextHolder.newJob();
		this.canClick = true;
		CoroutineLauncher4.launch(CoroutineScopeFactory.createScope(Dispatchers2.mainDispatcher.plus(this.prefetchJob)), null, null, new SpanTouchPrefetch(this, span, widget, null), 3);
	}

	public SpanTouchHandler(HashMap<String, String> hashMap) {
		this.extras = hashMap;
		this.canClick = true;
		this.firstEvent = true;
		// An initial Job exists from construction, so up or cancel can cancel prefetchJob even
		// before any down.
		this.prefetchJob = CoroutineContextHolder.newJob();
		CoroutineScopeFactory.createScope(Dispatchers2.mainDispatcher.plus(this.prefetchJob));
		PressedPrefetchHolder.INSTANCE.getClass();
		// The first wait time is read once from the lazily loaded config and stays fixed for this
		// handler's lifetime.
		this.firstWaitTime = ((PressedPrefetchConfig) PressedPrefetchHolder.configLazy.getValue()).getFirstWaitTime();
	}
}
