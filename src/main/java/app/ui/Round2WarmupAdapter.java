/*
 * Adapter for the round 2 warm-up banner. Before the start it tracks ROUND2_PRE once, shows the
 * date range and runs a WarmupCountdownTimer to the start. After the end it shows the range and
 * tracks ROUND2_END once. During the round it only loads the image and binds status. The adapter
 * keeps one timer, which is cancelled before a new one starts and on recycle.
 */
package app.ui;

import android.os.CountDownTimer;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.ss.android.ugc.tiktok.lite.R;

import java.text.DateFormat;
import java.util.Date;
import java.util.TimeZone;

public final class Round2WarmupAdapter extends BaseAdapter {
    public final EoyRoundListener listener;
    public CountDownTimer timer;

    public Round2WarmupAdapter(final EoyRoundListener listener) {
        super();
        this.listener = listener;
    }

    /**
     * Item times are in seconds and are multiplied by 1000 for Date and Clock. The start always
     * uses the full date format.
     */
    public static void bindDateRange(final ScalableTextView2 textView, final EoyBannerRound2WarmUpItem item) {
        long startTime = item.startTime;
        long millisPerSecond = 1000;
        DateFormat format = Clock.dateFormat;
        // Clock.dateFormat is a shared instance, so its time zone is set to the device default
        // right before each use.
        format.setTimeZone(TimeZone.getDefault());
        String startText = format.format(new Date(startTime * millisPerSecond));
        String endText;
        // On the same day only the time of the end is shown
        if(Clock.isSameDay(item.endTime * millisPerSecond, item.startTime * millisPerSecond)) {
            endText = Clock.formatTime(item.endTime * millisPerSecond);
        }
        else {
            // When the end falls on a different day, it uses the same full format as the start.
            long endMillis = item.endTime * millisPerSecond;
            format.setTimeZone(TimeZone.getDefault());
            endText = format.format(new Date(endMillis));
        }

        textView.setText(StringBuilderUtils.build(StringBuilderUtils.newBuilder().append(startText).append(" - ").append(endText)));
    }

    @Override
    public final void onBindViewHolder(final RecyclerView.ViewHolder viewHolder, final Object item) {
        CoHostViewHolder holder = (CoHostViewHolder)viewHolder;
        EoyBannerRound2WarmUpItem warmUpItem = (EoyBannerRound2WarmUpItem)item;
        if(TimeUtils5.now() < warmUpItem.startTime) {
            // The same reported flag guards ROUND2_PRE and ROUND2_END, so an item that already
            // tracked the warm-up event never tracks the end event.
            if(!warmUpItem.reported) {
                warmUpItem.reported = true;
                EventTracker19.INSTANCE.trackEvent(EoyTrackEvent.ROUND2_PRE.getValue());
            }

            Round2WarmupAdapter.bindDateRange(holder.contentView.getValue(), warmUpItem);
            // If startTime is 5000 and now is 4880, the timer gets 120 s, that is 120000 ms.
            long remainingMillis = (warmUpItem.startTime - TimeUtils5.now()) * 1000;
            CountDownTimer currentTimer = this.timer;
            if(currentTimer != null) {
                currentTimer.cancel();
            }

            this.timer = new WarmupCountdownTimer(this, remainingMillis).start();
        }
        else if(TimeUtils5.now() > warmUpItem.endTime) {
            Round2WarmupAdapter.bindDateRange(holder.contentView.getValue(), warmUpItem);
            if(!warmUpItem.reported) {
                warmUpItem.reported = true;
                EventTracker19.INSTANCE.trackEvent(EoyTrackEvent.ROUND2_END.getValue());
            }
        }

        // The warm-up image loads in every state, including during the round.
        ImageLoader9.load(holder.warmupImageView.getValue(), ImageUrlProvider.buildUrl("tiktok_live_interaction_normal_1", "ttlive_cohost_eoy_banner_round2_warmup.png"), null, true);
        CoHostInvitationStatusBinder.bindStatus(holder, warmUpItem);
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(final LayoutInflater inflater, final ViewGroup parent) {
        return new CoHostViewHolder(ViewUtils5.inflate(inflater, R.layout.gq3, parent, false));
    }

    @Override
    public final void onViewRecycled(final RecyclerView.ViewHolder viewHolder) {
        // Recycling cancels the timer but leaves the field set, so the next bind cancels it again
        // harmlessly.
        CountDownTimer currentTimer = this.timer;
        if(currentTimer != null) {
            currentTimer.cancel();
        }
    }
}
