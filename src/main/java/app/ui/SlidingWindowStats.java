/*
 * Keeps an ordered list of time buckets and averages the values recorded into them. record() adds
 * each sample to the first bucket whose interval covers its timestamp, or else opens a new bucket.
 * compute() sums every bucket that started before the current time and divides by the total sample
 * count.
 */
package app.ui;

import com.bytedance.mt.protector.impl.collections.ListProtector;

import java.util.ArrayList;

public final class SlidingWindowStats implements VideoContentSampler {
    public final ArrayList<Bucket> buckets;
    public int bucketInterval;
    public int bucketNumber;

    public SlidingWindowStats(int bucketNumber, int bucketInterval) {
        // The defaults of 7500 and 4 are overwritten: bucketNumber only when the argument is
        // positive, bucketInterval always.
        this.bucketInterval = 7500;
        this.bucketNumber = 4;
        this.buckets = new ArrayList<>();
        if (bucketNumber > 0) {
            this.bucketNumber = bucketNumber;
        }
        this.bucketInterval = bucketInterval;
    }

    @Override
    public final void record(int value, long timeStamp) {
        if (buckets.isEmpty()) {
            buckets.add(new Bucket(timeStamp, value));
            return;
        }
        for (Bucket bucket : buckets) {
            long bucketTime = bucket.timeStamp;
            // A sample older than the bucket being checked is discarded, so anything before the
            // first bucket is lost.
            if (timeStamp < bucketTime) {
                return;
            }
            // With buckets at 0 and 7500 and an interval of 7500, a sample at 8000 misses the
            // first bucket (8000 ≥ 7500) and joins the second (500 < 7500).
            if (timeStamp - bucketTime < this.bucketInterval) {
                bucket.totalValue += (float) value;
                bucket.numberValue++;
                return;
            }
        }
        // drop the oldest bucket once the window is full
        if (buckets.size() >= this.bucketNumber) {
            ListProtector.remove(buckets, 0);
        }
        // The new bucket starts at the sample's own timestamp rather than at an interval boundary.
        // Because a new bucket is only appended when the sample is no earlier than every existing
        // start, the list stays in ascending order.
        buckets.add(new Bucket(timeStamp, value));
    }

    @Override
    public final float compute() {
        long currentTime = System.currentTimeMillis();
        int count = 0;
        float f = 0.0f;
        for (Bucket bucket : buckets) {
            // Relies on that ascending order to stop at the first bucket that starts at or after
            // now.
            if (bucket.timeStamp >= currentTime) {
                break;
            }
            f += bucket.totalValue;
            count += bucket.numberValue;
        }
        if (count <= 0) {
            // Returns NaN rather than 0 when no sample counts, so callers need Float.isNaN to
            // detect it.
            return Float.NaN;
        }
        else {
            return f / count;
        }
    }
}
