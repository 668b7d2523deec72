/*
 * Keeps two ordered user lists for take-the-stage, the link mic order and the perform order, and
 * notifies registered components whenever either list changes. initSequences must run first. It
 * copies both lists, notifies, and only then sets initialized, which updateLinkMicSequence
 * requires. Each update trims the other list to users present in the new one. It then finds the
 * old and new position of the first performer within the link mic order. Finally it passes both
 * snapshots to tryChangePerformSequence, which notifies either the interactive components or the
 * competition listeners depending on role and setting.
 */
package app.ui;

import com.bytedance.android.livesdk.livesetting.linkmic.match.LiveInteractionNewComponentAnchorSetting;
import com.bytedance.android.livesdk.livesetting.linkmic.match.LiveInteractionNewComponentAudienceSetting;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

public final class TakeTheStageSequenceHelper {

    /**
     * Both lists are always replaced with a fresh ArrayList in this class, never edited in place.
     * This keeps the ArrayList casts valid and leaves snapshots handed to listeners unchanged.
     */
    public List<MatchUser> linkMicSequence = new ArrayList();
    public List<MatchUser> performSequence = new ArrayList();

    /**
     * Insertion-ordered sets, so components are notified in the order they were added and a
     * duplicate add is ignored.
     */
    public final Set<CompetitionListener> competitionListeners = new LinkedHashSet();
    public final Set<InteractiveComponent> interactiveComponents = new LinkedHashSet();

    /**
     * False until initSequences finishes, and false again after reset.
     */
    public boolean initialized;
    /**
     * Selects whether the anchor or the audience setting decides which set is notified.
     */
    public boolean isAnchor;

    /**
     * Also drops every registered component, so components must register again after a reset.
     */
    public final void reset() {
        Logger26.info("TakeTheStageSequenceHelper", "reset");
        linkMicSequence = new ArrayList();
        performSequence = new ArrayList();
        competitionListeners.clear();
        interactiveComponents.clear();
        initialized = false;
    }

    /**
     * Looks up the user's id in the current link mic list. A null user searches for uid 0, and a
     * miss returns 0, the same as the first slot. Example: for list [A, B, C], C gives 2 and an
     * absent D gives 0.
     */
    public final int getSequenceIndex(MatchUser owner) {
        int pos = TakeStageViewUtils2.indexOfUserId(owner != null ? owner.uid : 0L, linkMicSequence);
        return pos < 0 ? 0 : pos;
    }

    public final void updateLinkMicSequence(List<MatchUser> linkMicSequence) {
        if (!initialized) return;
        // Ignored before initSequences. A new list with the same length as the current one is also
        // ignored, so only a change in length goes on.
        if (((ArrayList) this.linkMicSequence).size() == linkMicSequence.size()) {
            Logger26.info("TakeTheStageSequenceHelper", "updateLinkMicSequence return by same size");
            return;
        }

        StringBuilder status = new StringBuilder("updateLinkMicSequence start, list:");
        ArrayList uids = new ArrayList(CollectionUtils2.mapCapacity(linkMicSequence, 10));
        for (MatchUser it : linkMicSequence) {
            uids.add(it.uid);
        }
        Logger26.info("TakeTheStageSequenceHelper", status.append(uids).toString());

        // Lists taken before the swap are passed to listeners as the current state.
        List oldLinkMicSequence = this.linkMicSequence;
        List oldPerformSequence = performSequence;

        // Old index: where the old first performer stands in the old link mic list. It must be
        // computed before the field is replaced.
        int curPerformerIndex = getSequenceIndex((MatchUser) ListUtils17.getOrNull(0, oldPerformSequence));

        ArrayList targetLinkMicSequence = new ArrayList();
        targetLinkMicSequence.addAll(linkMicSequence);
        this.linkMicSequence = (List<MatchUser>) targetLinkMicSequence;

        // Keep only performers that are still in the new link mic sequence.
        ArrayList targetPerformSequence = new ArrayList();

        for (MatchUser item : (ArrayList<MatchUser>) performSequence) {
            if (TakeStageViewUtils2.indexOfPerformerItem(linkMicSequence, item) >= 0) {
                targetPerformSequence.add(item);
            }
        }

        this.performSequence = targetPerformSequence;
        List newLinkMicSequence = this.linkMicSequence;

        // The new index is looked up in the replaced link mic list. Example: link mic [A, B, C]
        // and perform [B, C] with new link mic [A, C]. Perform becomes [C], the old index is 1 (B
        // in the old list), and the new index is 1 (C in [A, C]).
        tryChangePerformSequence(curPerformerIndex, getSequenceIndex((MatchUser) ListUtils17.getOrNull(0, targetPerformSequence)), oldLinkMicSequence, oldPerformSequence, newLinkMicSequence, targetPerformSequence);
    }

    /**
     * Runs whether or not initSequences has happened. The argument must be an ArrayList because
     * the loop casts it. The link mic list is trimmed to users in the new perform list, keeping
     * link mic order, and the perform order is copied as given.
     */
    public final void updatePerformSequence(List<MatchUser> newPerformSequence) {
        StringBuilder eventStatus = new StringBuilder("updatePerformSequence start, newPerformSequence:");

        ArrayList uids = new ArrayList(CollectionUtils2.mapCapacity(newPerformSequence, 10));
        for (MatchUser it : (ArrayList<MatchUser>) newPerformSequence) {
            uids.add(it.uid);
        }

        eventStatus.append(uids);
        Logger26.info("TakeTheStageSequenceHelper", eventStatus.toString());
        List oldLinkMicSequence = this.linkMicSequence;
        List oldPerformSequence = performSequence;

        int curPerformerIndex = getSequenceIndex((MatchUser) ListUtils17.getOrNull(0, oldPerformSequence));
        // Keep only link mic users that are still in the new perform sequence.
        ArrayList targetLinkMicSequence = new ArrayList();

        for (MatchUser item : (ArrayList<MatchUser>) linkMicSequence) {
            if (TakeStageViewUtils2.indexOfPerformerItem(newPerformSequence, item) >= 0) {
                targetLinkMicSequence.add(item);
            }
        }

        this.linkMicSequence = (List<MatchUser>) targetLinkMicSequence;
        ArrayList targetPerformSequence = new ArrayList();
        targetPerformSequence.addAll(newPerformSequence);
        this.performSequence = (List<MatchUser>) targetPerformSequence;
        List newLinkMicSequence = linkMicSequence;

        // Example: link mic [A, B, C] and old perform [A] with new perform [C, B]. Link mic
        // becomes [B, C], the old index is 0 (A in the old list), and the new index is 1 (C in [B,
        // C]).
        tryChangePerformSequence(curPerformerIndex, getSequenceIndex((MatchUser) ListUtils17.getOrNull(0, targetPerformSequence)), oldLinkMicSequence, oldPerformSequence, newLinkMicSequence, targetPerformSequence);
    }

    /**
     * Copies both lists and treats the previous state as empty, with old index 0. Listeners
     * receive both input lists as the new state.
     */
    public final void initSequences(List<MatchUser> initialLinkMicSequence, List<MatchUser> initialPerformSequence) {
        StringBuilder status = new StringBuilder("init linkMicSequence:");
        ArrayList linkMicUids = new ArrayList(CollectionUtils2.mapCapacity(initialLinkMicSequence, 10));

        for (MatchUser it : initialLinkMicSequence) {
            linkMicUids.add(it.uid);
        }

        status.append(linkMicUids).append(", performerSequence:");
        ArrayList performerUids = new ArrayList(CollectionUtils2.mapCapacity(initialPerformSequence, 10));

        for (MatchUser it : initialPerformSequence) {
            performerUids.add(it.uid);
        }

        status.append(performerUids);
        Logger26.info("TakeTheStageSequenceHelper", status.toString());

        ArrayList newLinkMicList = new ArrayList();
        this.linkMicSequence = (List<MatchUser>) newLinkMicList;
        newLinkMicList.addAll(initialLinkMicSequence);

        ArrayList newPerformList = new ArrayList();
        this.performSequence = (List<MatchUser>) newPerformList;
        newPerformList.addAll(initialPerformSequence);

        List emptySequence = EmptyList2.INSTANCE;
        List oldLinkMicSequence = emptySequence;
        List oldPerformSequence = emptySequence;

        List newLinkMicSequence = this.linkMicSequence;

        List newPerformSequence = performSequence;
        tryChangePerformSequence(
                0,
                getSequenceIndex((MatchUser) ListUtils17.getOrNull(0, newPerformSequence)),
                oldLinkMicSequence,
                oldPerformSequence,
                newLinkMicSequence,
                newPerformSequence
        );

        // Set only after notifying, so an updateLinkMicSequence call made during that notification
        // is ignored.
        initialized = true;
    }

    public final void tryChangePerformSequence(
            int oldPerformerIndex,
            int newPerformerIndex,
            List curLinkMicSequence,
            List curPerformSequence,
            List newLinkMicSequence,
            List newPerformSequence
    ) {
        // An empty new perform list ends the call with a warning and no notification. This
        // includes an update whose trimming removed every performer.
        if (newPerformSequence.isEmpty()) {
            Logger26.warn("TakeTheStageSequenceHelper", "tryChangePerformSequence return by empty newPerformSequence");
            return;
        }

        // The log records both set sizes and the uids of all four lists, old and new.
        StringBuilder eventStatusBuilder = new StringBuilder("tryChangePerformerSequence execute, competitionComponents size:");
        eventStatusBuilder.append(competitionListeners.size())
                .append(", interactiveComponents size:")
                .append(interactiveComponents.size())
                .append(", curLinkMicSequence:");

        ArrayList curLinkMicUids = new ArrayList(CollectionUtils2.mapCapacity(curLinkMicSequence, 10));
        for (MatchUser it : (List<MatchUser>) curLinkMicSequence) {
            curLinkMicUids.add(it.uid);
        }

        eventStatusBuilder.append(curLinkMicUids).append(", curPerformSequence:");

        ArrayList curPerformUids = new ArrayList(CollectionUtils2.mapCapacity(curPerformSequence, 10));

        for (MatchUser it : (List<MatchUser>) curPerformSequence) {
            curPerformUids.add(it.uid);
        }

        eventStatusBuilder.append(curPerformUids)
                .append(", newLinkMicSequence:");
        ArrayList newLinkMicUids = new ArrayList(CollectionUtils2.mapCapacity(newLinkMicSequence, 10));

        for (MatchUser it : (List<MatchUser>) newLinkMicSequence) {
            newLinkMicUids.add(it.uid);
        }

        eventStatusBuilder.append(newLinkMicUids).append(", newPerformSequence:");

        ArrayList newPerformUids = new ArrayList(CollectionUtils2.mapCapacity(newPerformSequence, 10));
        for (MatchUser it : (List<MatchUser>) newPerformSequence) {
            newPerformUids.add(it.uid);
        }

        eventStatusBuilder.append(newPerformUids);
        Logger26.info("TakeTheStageSequenceHelper", eventStatusBuilder.toString());

        // With competition enabled the interactive components handle the change, otherwise the competition listeners.
        if (isAnchor ? LiveInteractionNewComponentAnchorSetting.INSTANCE.isCompetitionEnabled()
                : LiveInteractionNewComponentAudienceSetting.INSTANCE.isCompetitionEnabled()) {
            // The role picks the anchor or the audience setting. Only one of the two sets is
            // notified per call, and each member gets the same six arguments.
            for (final InteractiveComponent component : interactiveComponents) {
                component.onSequenceChanged(
                        oldPerformerIndex,
                        newPerformerIndex,
                        curLinkMicSequence,
                        curPerformSequence,
                        newLinkMicSequence,
                        newPerformSequence
                );
            }
        } else {
            for (final CompetitionListener listener : competitionListeners) {
                listener.onSequenceChanged(
                        oldPerformerIndex,
                        newPerformerIndex,
                        curLinkMicSequence,
                        curPerformSequence,
                        newLinkMicSequence,
                        newPerformSequence
                );
            }
        }
    }
}
