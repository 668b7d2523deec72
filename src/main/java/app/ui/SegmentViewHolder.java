/*
 * Holds one segment row: it inflates the row layout and clips the cover image to a rounded
 * outline. On bind it loads the cover, shows the trimmed duration in seconds and installs the tap
 * listener. The bound segment is kept in a field that the adapter's drag handlers read.
 */
package app.ui;

import app.callbacks.SegmentTapListener;

import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ss.android.ugc.aweme.shortvideo.cut.model.VideoSegment;
import com.ss.android.ugc.tiktok.lite.R;

import java.util.Locale;

public class SegmentViewHolder extends RecyclerView.ViewHolder {
    public final DraweeImageView coverView;
    public final RelativeLayout scaleContainer;
    public final TextView durationText;
    public VideoSegment segment;
    public final SegmentListAdapter adapter;

    public SegmentViewHolder(final SegmentListAdapter adapter, ViewGroup root) {
        super(ViewUtils5.inflate(ViewUtils5.layoutInflaterFrom(root.getContext()), R.layout.d25, root, false));
        this.coverView = itemView.findViewById(R.id.video_cover);
        this.scaleContainer = itemView.findViewById(R.id.t3v);
        this.adapter = adapter;
        int config = DisplayConfig.value;
        this.coverView.setOutlineProvider(new RoundOutlineProvider10(1));
        this.coverView.setClipToOutline(true);
        this.durationText = itemView.findViewById(R.id.twe);
    }

    public final void bind(SegmentItem info, final SegmentViewHolder holder) {
        this.segment = info.segment;
        // Falls back to the segment's file path when the segment has no thumbnail.
        String videoPath = TextUtils.isEmpty(segment.thumbnail) ? info.segment.getPath(false) : info.segment.thumbnail;
        ImageLoader5.loadImage(holder.coverView, videoPath, DrawableFactory.createDrawable(637534207, 637534207, 0, 0),
                DensityUtils2.dpToPx(48.0), adapter.coverTarget);
        // The value is (end - start) / (speed * 1000) shown with one decimal; e.g. start 1000, end
        // 5500 at speed 1.5 gives 4500/1500 = 3.0s.
        String durationString = StringBuilderUtils.build(
                StringBuilderUtils.newBuilder().append(ViewUtils5.formatString(Locale.getDefault(), "%.1f",
                        new Object[]{Float.valueOf((info.segment.getEnd() - info.segment.getStart()) / (info.segment.getSpeed() * 1000f))}))
                        .append("s"));
        holder.durationText.setText(durationString);
        holder.durationText.setShadowLayer(6f, 0, 4f, itemView.getContext().getResources().getColor(R.color.b7));
        attachClickListener(holder);
    }

    /**
     * Overridable, so a subclass can build the listener around a different adapter.
     */
    public void attachClickListener(final SegmentViewHolder holder) {
        ViewUtils5.setOnClickListener(new SegmentTapListener(this, holder, 38), this.itemView);
    }
}
