/*
 * Reorders match candidates by running a ranking scene. Each candidate is sent as a searchable
 * with its id, relationship and position after matching. When present, its primary match metadata
 * is also sent, including the matcher's parameter map, score and matched ranges. The scene answers
 * with an ordered id list, which is mapped back to candidates, and ids without a candidate are
 * dropped. With no registered scene, a null result or a non-list answer, the input order is
 * returned as is.
 */
package app.ui;

import com.tiktok.strategycenterengine.manager.TTMStrategyCenterManager;
import com.tiktok.ttm.TTMParamData;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import kotlin.Pair;
import kotlin.ranges.IntRange;

public final class SearchRankingStrategy implements ItemFilter {
    public final String sceneKey;
    public final String strategyKey;
    /**
     * Sent to the scene as extra_params.
     */
    public final Map<String, Object> extraParams;

    public SearchRankingStrategy(String sceneKey, String strategyKey, Map<String, ?> extraParams) {
        this.sceneKey = sceneKey;
        this.strategyKey = strategyKey;
        this.extraParams = (Map<String, Object>) extraParams;
    }

    @Override
    public final List<MatchCandidate> filter(List<? extends MatchCandidate> candidates) {
        Object resultObject;
        List<Map<String, Object>> searchables = new ArrayList<>(IterableUtils.collectionSizeOrDefault(candidates, 10));
        int index = 0;
        for (MatchCandidate candidate : candidates) {
            int nextIndex = index + 1;
            // Only reachable past Integer.MAX_VALUE candidates, where the int position wraps
            // negative.
            if (index < 0) {
                ListUtils.throwIndexOverflow();
            }
            Pair[] candidatePairs = new Pair[2];
            String itemId = candidate.getItemId();
            if (itemId == null) {
                itemId = "";
            }
            candidatePairs[0] = new Pair<>("unique_id", itemId);
            // Unlike SearchFilterStrategy, the relationship value is sent as is rather than
            // converted to a string.
            candidatePairs[1] = new Pair<>("relationship", candidate.getRelationship().getValue());
            Map<String, Object> candidateMap = MapUtils.mutableMapOf(candidatePairs);
            MatchMeta matchMeta = candidate.getPrimaryMatchMeta();
            if (matchMeta != null) {
                Pair[] pairArr1 = new Pair[4];
                pairArr1[0] = new Pair<>("matcher", matchMeta.matcher.toParamMap());
                pairArr1[1] = new Pair<>("dimension", matchMeta.dimension);
                pairArr1[2] = new Pair<>("original_source_text", matchMeta.originalSourceText);
                pairArr1[3] = new Pair<>("score", matchMeta.result.score);
                Map<String, Object> metaMap = MapUtils.mutableMapOf(pairArr1);
                List<IntRange> ranges = matchMeta.result.ranges;
                List<List<Integer>> rangesList = new ArrayList<>(IterableUtils.collectionSizeOrDefault(ranges, 10));
                // Each IntRange becomes a two-element list of its first and last values.
                for (IntRange range : ranges) {
                    rangesList.add(ListUtils.listOf(new Integer[]{range.getFirst(), range.getLast()}));
                }
                metaMap.put("matched_ranges", rangesList);
                candidateMap.put("primary_match_meta", metaMap);
            }
            // Copied into a LinkedHashMap before the position is added, so ranking_after_matching
            // comes after the copied keys.
            Map<String, Object> searchableMap = new LinkedHashMap<>(candidateMap);
            // The zero-based position in the incoming list, for example 0 for the first candidate.
            searchableMap.put("ranking_after_matching", index);
            searchables.add(searchableMap);
            index = nextIndex;
        }
        Pair[] pairArr = new Pair[2];
        pairArr[0] = new Pair<>("searchables", searchables);
        pairArr[1] = new Pair<>("extra_params", this.extraParams);
        Map<String, Object> params = MapUtils.mutableMapOf(pairArr);
        // Default params go in last and replace searchables or extra_params if they share a key.
        params.putAll(SearchCommonParams.defaultParams);

        // An unregistered sceneKey returns the input list without running anything.
        PSPScene scene = SceneRegistry.Companion.getInstance().getScene(sceneKey);
        if (scene == null) {
            return (List<MatchCandidate>) candidates;
        }

        SceneResult result = TTMStrategyCenterManager.runScene(scene, strategyKey, new TTMParamData(params));
        if (result != null) {
            resultObject = result.value;
        } else {
            resultObject = null;
        }
        if ((resultObject instanceof List)) {
            // Elements are treated as strings by declaration only. Lookups use equals, so a
            // non-string id simply finds no candidate.
            List<? extends String> orderedIds = (List<? extends String>) resultObject;
            if (orderedIds != null) {
                int capacity = MapBuilders.mapCapacity(IterableUtils.collectionSizeOrDefault(candidates, 10));
                // Capacity has a floor of 16, and when ids repeat the last candidate with that id
                // wins.
                Map<String, MatchCandidate> candidatesMap = new LinkedHashMap<>(capacity < 16 ? 16 : capacity);
                for (MatchCandidate candidate : candidates) {
                    candidatesMap.put(candidate.getItemId(), candidate);
                }
                List<MatchCandidate> orderedCandidates = new ArrayList<>();
                Iterator iterator = orderedIds.iterator();
                while (iterator.hasNext()) {
                    MatchCandidate candidate = candidatesMap.get(iterator.next());
                    if (candidate != null) {
                        orderedCandidates.add(candidate);
                    }
                }
                // For example, ids [b, a] over candidates a, b, c give [b, a], and c is dropped
                // because the scene did not list it.
                return orderedCandidates;
            }
            return (List<MatchCandidate>) candidates;
        }
        return (List<MatchCandidate>) candidates;
    }
}
