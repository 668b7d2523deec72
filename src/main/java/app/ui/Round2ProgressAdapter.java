/*
 * Adapter for the round 2 banner row. Binding draws the state through updateState and, while the
 * round has not ended, runs a one-second interval on the main thread that feeds CallbackDispatcher
 * and ends in EoyRoundRefreshAction. A single disposable field is shared by every bound row: each
 * bind, recycle and the ended state dispose it. Start, end and TimeUtils5.now() are compared in
 * the same unit, treated as seconds.
 */
package app.ui;

import Y.CallbackDispatcher;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.ies.sdk.datachannel.DataChannel;
import com.ss.android.ugc.tiktok.lite.R;

import java.util.concurrent.TimeUnit;

public final class Round2ProgressAdapter extends BaseAdapter {
    public final DataChannel channel;
    /**
     * Current ticker subscription; it is null after a recycle or once updateState sees the round
     * has ended.
     */
    public Disposable8 disposable;
    public final EoyRoundListener listener;

    public Round2ProgressAdapter(final EoyRoundListener listener, final DataChannel channel) {
        super();
        this.listener = listener;
        this.channel = channel;
    }

    @Override
    public final void onBindViewHolder(final RecyclerView.ViewHolder viewHolder, final Object item) {
        CoHostInviteSectionViewHolder holder = (CoHostInviteSectionViewHolder)viewHolder;
        EoyBannerRound2Item roundItem = (EoyBannerRound2Item)item;
        this.updateState(holder, roundItem);
        // If endTime is 1000 and now is 940 this gives 60, so take(60) lets through ticks 0 to 59
        // and then completes.
        long remainingSeconds = roundItem.endTime - TimeUtils5.now();
        Disposable8 current = this.disposable;
        if(current != null) {
            current.dispose();
        }

        // Ticks once a second on the main thread until the round ends. A round that has already
        // ended gets no ticker, as updateState has drawn its final state.
        if(remainingSeconds >= 0) {
            // The subscriber gets a dispatcher for items, a second one for errors, and the refresh
            // action for completion; the two dispatchers differ only by the 25 and 26 arguments.
            this.disposable = (Disposable8)IntervalObservable.interval(0L, 1L, TimeUnit.SECONDS).take(remainingSeconds).map(new ElapsedTimeMapper(remainingSeconds, 11)).observeOn(MainScheduler.mainThread()).subscribe(new CallbackDispatcher(this, holder, roundItem, 25), new CallbackDispatcher(this, holder, roundItem, 26), new EoyRoundRefreshAction(this, holder, roundItem));
        }
        ImageLoader9.load(holder.bgView.getValue(), ImageUrlProvider.buildUrl("tiktok_live_interaction_normal_1", "ttlive_cohost_eoy_banner_round2.png"), null, true);
        // Tracked once per item object through its reported flag.
        if(!roundItem.reported) {
            roundItem.reported = true;
            EventTracker19.INSTANCE.trackEvent(EoyTrackEvent.ROUND2_ON.getValue());
        }

        CoHostInvitationStatusBinder.bindStatus(holder, roundItem);
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(final LayoutInflater inflater, final ViewGroup parent) {
        // Inflates layout gq2 without attaching it to the parent.
        return new CoHostInviteSectionViewHolder(ViewUtils5.inflate(inflater, R.layout.gq2, parent, false));
    }

    @Override
    public final void onViewRecycled(final RecyclerView.ViewHolder viewHolder) {
        // Recycling any row stops the single shared ticker, even if it was started for another
        // row.
        Disposable8 current = this.disposable;
        if(current != null) {
            current.dispose();
        }

        this.disposable = null;
    }

    /**
     * Writes "start - end" using Clock.formatTime for both times.
     */
    public static void bindTimeRange(final ScalableTextView2 textView, final EoyBannerRound2Item item) {
        String startText = Clock.formatTime(item.startTime);
        textView.setText(StringBuilderUtils.build(StringBuilderUtils.newBuilder().append(startText).append(" - ").append(Clock.formatTime(item.endTime))));
    }

    /**
     * Draws one of three states. Before start it shows title n53 and the time range. After end it
     * shows n52 and the range and stops the ticker. Otherwise it shows n51 and the remaining
     * seconds as a duration. It then sets the visibility of the progress views and the click
     * handling.
     */
    public final void updateState(final CoHostInviteSectionViewHolder holder, final EoyBannerRound2Item item) {
        if(TimeUtils5.now() < item.startTime) {
            holder.titleView.getValue().setText(DisplayUtils3.getStringResource(R.string.n53));
            Round2ProgressAdapter.bindTimeRange(holder.timeView.getValue(), item);
        }
        else if(TimeUtils5.now() > item.endTime) {
            holder.titleView.getValue().setText(DisplayUtils3.getStringResource(R.string.n52));
            Round2ProgressAdapter.bindTimeRange(holder.timeView.getValue(), item);
            Disposable8 current = this.disposable;
            if(current != null) {
                current.dispose();
            }

            this.disposable = null;
        }
        else {
            holder.titleView.getValue().setText(DisplayUtils3.getStringResource(R.string.n51));
            long remainingSeconds = item.endTime - TimeUtils5.now();
            // Remaining seconds are cast to int, so 3600 left is passed as 3600.
            holder.timeView.getValue().setText(Clock.formatDuration(((int)remainingSeconds)));
        }

        long now = TimeUtils5.now();
        // Both ends count as in progress. During the round the avatar and status views are shown,
        // the avatar text is n50 filled with the progress, and taps open the list. Otherwise both
        // views are hidden and the tap listener is cleared.
        if(now >= item.startTime && now <= item.endTime) {
            LiveUtilsKt.setVisible(holder.avatarView.getValue());
            LiveUtilsKt.setVisible(holder.statusView.getValue());
            TextView progressView = holder.avatarView.getValue();
            progressView.setText(DisplayUtils3.getStringFormatted(R.string.n50, Long.valueOf(item.progress)));
            // A new listener is set on each update, which happens once a second while the ticker
            // runs.
            ViewUtils5.setClickListener(new EoyListOpenClickListener(this), holder.itemView);
            return;
        }

        LiveUtilsKt.setGone(holder.avatarView.getValue());
        LiveUtilsKt.setGone(holder.statusView.getValue());
        ViewUtils5.setClickListener(null, holder.itemView);
    }
}
