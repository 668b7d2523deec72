/*
 * Merges a conversation's stored message segments with a batch of fetched messages. Region ids for
 * messages no segment covers are resolved through ShortIdResolver. Each message then extends a
 * segment or starts a one-message segment of its own. Neighbouring segments that contain, overlap
 * or chain onto each other are joined, and the result is sorted and checked for inverted bounds.
 */
package app.ui;

import Y.OrderedComparator;
import Y.SegmentComparator;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.Map;

public final class SegmentMerger2 {
    public static final int DEFAULT_INDEX = 0;

    public static List buildMergeAndSaveSegments(String conversationId, List messages, ConversationSummary conversationSummary, List segments, ImLogger3 logger, ShortIdResolver shortIdResolver) {
        // Exactly one stored segment that overlaps the range is returned alone, and the messages
        // are ignored. Example: segment 10..20 with range 15..30 returns that segment, but with
        // range 25..30 merging goes on.
        if (segments.size() == 1) {
            MsgSegment single = (MsgSegment) ListUtils17.getSingle(segments);
            long segmentMax = single.maxIndex;
            long rangeMin = conversationSummary.minIndex;
            if (segmentMax >= rangeMin) {
                long segmentMin = single.minIndex;
                long rangeMax = conversationSummary.maxIndex;
                if (segmentMin <= rangeMax) {
                    return Collections.singletonList(single);
                }
            }
        }
        // Messages that no known segment covers yet need their region ids resolved
        ArrayList<ChatMessage4> uncovered = new ArrayList<>();
        for (ChatMessage4 message : (List<ChatMessage4>) messages) {
            boolean covered = false;
            if (!segments.isEmpty()) {
                Iterator segmentIt = segments.iterator();
                while (true) {
                    if (!segmentIt.hasNext()) {
                        break;
                    }
                    MsgSegment segment = (MsgSegment) segmentIt.next();
                    if (message.getIndex() <= segment.maxIndex && segment.minIndex <= message.getIndex()) {
                        covered = true;
                        break;
                    }
                }
            }
            if (!covered) {
                uncovered.add(message);
            }
        }
        Map<String, Long> regionIds;
        if (uncovered.isEmpty()) {
            regionIds = MapUtilsKt.emptyMap();
        } else {
            int capacity = CollectionUtils2.sizeOrDefault(uncovered, 10);
            ArrayList<String> uuids = new ArrayList<>(capacity);
            for (ChatMessage4 message : uncovered) {
                uuids.add(message.getUuid());
            }
            regionIds = shortIdResolver.resolveRegionIds(uuids);
        }
        // This map is also empty when every message is covered, so the log doesn't by itself mean
        // a lookup failed.
        if (regionIds.isEmpty()) {
            ImLogger3.log(logger, "SegmentMerger", "buildMergeAndSaveSegments regionIdToMsgMap is empty", 4);
        }
        ArrayList merged = new ArrayList(segments);
        for (ChatMessage4 message : (List<ChatMessage4>) messages) {
            Long storedRegionId = regionIds.get(message.getUuid());
            // A message with no resolved region gets -1, so it can only extend segments whose
            // region ids are also -1.
            long regionId = storedRegionId != null ? storedRegionId.longValue() : -1L;
            ListIterator segmentIterator = merged.listIterator();
            while (true) {
                if (segmentIterator.hasNext()) {
                    MsgSegment segment = (MsgSegment) segmentIterator.next();
                    // The segment's prevIndex is this message, so a copy carrying the message's
                    // index and previous index replaces it.
                    if (segment.prevIndex == message.getIndex() && segment.regionId == regionId) {
                        segmentIterator.set(MsgSegment.copy$default(segment, message.getIndex(), 0L, message.getPrevIndex(), 59));
                        break;
                    }
                    // The message's previous index is the segment's top, so a copy carrying the
                    // message's index replaces the segment.
                    if (message.getPrevIndex() == segment.maxIndex && segment.maxRegionId == regionId) {
                        segmentIterator.set(MsgSegment.copy$default(segment, 0L, message.getIndex(), 0L, 111));
                        break;
                    } else if (segment.minIndex <= message.getIndex() && message.getIndex() <= segment.maxIndex) {
                        break;
                    }
                } else {
                    // Example: message 25 with previous index 24, and no segment containing 25 or
                    // linked to it, gives 25..25.
                    merged.add(new MsgSegment(message.getIndex(), regionId, -1, message.getIndex(), regionId, message.getPrevIndex(), message.getConversationId()));
                    break;
                }
            }
        }
        // The join pass compares only list neighbours, so it relies on this ordering.
        CollectionSorter.sortWith(merged, new OrderedComparator(new SegmentComparator(13), 6));
        // Join neighbouring segments pairwise; the iterator steps back so a joined segment is compared again
        ListIterator mergeIterator = merged.listIterator();
        while (mergeIterator.hasNext()) {
            MsgSegment left = (MsgSegment) mergeIterator.next();
            if (!mergeIterator.hasNext()) {
                break;
            }
            MsgSegment right = (MsgSegment) mergeIterator.next();
            if (right.maxIndex >= left.maxIndex) {
                if (right.minIndex <= left.minIndex && right.maxRegionId == left.maxRegionId && right.regionId == left.regionId) {
                    // Right takes left's slot, so the survivor is compared with the following
                    // segment.
                    mergeIterator.remove();
                    mergeIterator.previous();
                    mergeIterator.set(right);
                    continue;
                }
                if (right.maxIndex > left.maxIndex && right.minIndex <= left.maxIndex && right.regionId == left.maxRegionId) {
                    // Example: left 10..20 and right 18..30 become 10..30, keeping left's low
                    // region and prevIndex and right's high region.
                    MsgSegment joined = new MsgSegment(left.minIndex, left.regionId, -1, right.maxIndex, right.maxRegionId, left.prevIndex, conversationId);
                    mergeIterator.remove();
                    mergeIterator.previous();
                    mergeIterator.set(joined);
                    continue;
                }
            }
            // Right chains onto left through its prevIndex even when the indices skip. Example:
            // left 10..20 and right 25..30 with prevIndex 20 become 10..30.
            if (right.prevIndex == left.maxIndex && right.regionId == left.maxRegionId) {
                MsgSegment joined = new MsgSegment(left.minIndex, left.regionId, -1, right.maxIndex, right.maxRegionId, left.prevIndex, conversationId);
                mergeIterator.remove();
                mergeIterator.previous();
                mergeIterator.set(joined);
                continue;
            }
            // Right lies inside left with the same regions, so right is dropped and left stays for
            // the next comparison.
            if (right.minIndex >= left.minIndex && right.maxIndex <= left.maxIndex && right.maxRegionId == left.maxRegionId && right.regionId == left.regionId) {
                mergeIterator.remove();
                mergeIterator.previous();
                ImLogger3.log(logger, "SegmentMerger", "buildMergeAndSaveSegments found edge case for segments " + left + ' ' + right, 4);
                continue;
            }
            // Without a join, stepping back once makes right the left of the next pair.
            mergeIterator.previous();
        }
        CollectionSorter.sortWith(merged, new OrderedComparator(new SegmentComparator(14), 7));
        Iterator resultIt = merged.iterator();
        while (resultIt.hasNext()) {
            MsgSegment segment = (MsgSegment) resultIt.next();
            // Inverted segments are only logged, never removed, so the caller still receives them.
            if (segment.minIndex > segment.maxIndex) {
                logger.error("SegmentMerger", StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("buildMergeAndSaveSegments error, min > max, ").append(segment)), null);
            }
        }
        return merged;
    }
}
