/*
 * Filters match candidates through a strategy scene. Candidates whose requested search dimension
 * is empty are left out of the request, and the rest are sent as searchables with id, relationship
 * and optionally their text split into characters. The scene answers with the ids to keep, and the
 * result follows the scene's id order. If params fail validation, the scene is not registered or
 * its answer is not a list, the input list is returned unchanged.
 */
package app.ui;

import com.tiktok.strategycenterengine.manager.TTMStrategyCenterManager;
import com.tiktok.ttm.TTMParamData;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class SearchFilterStrategy implements CandidateProvider {

    public final String sceneKey;
    public final String strategyKey;
    /**
     * Sent to the scene as extra_params; when its include_source entry is the Boolean true, each
     * candidate's text is also sent.
     */
    public final Map<String, Object> extraParams;

    public SearchFilterStrategy(String sceneKey, String strategyKey, Map<String, ?> extraParams) {
        this.sceneKey = sceneKey;
        this.strategyKey = strategyKey;
        this.extraParams = (Map<String, Object>) extraParams;
    }

    @Override
    public final List provide(int searchDimension, List candidates, List keywords) {
        boolean includeSource = false;
        // Only a Boolean value counts, so a missing key or any other type leaves includeSource
        // false.
        Object includeSourceValue = this.extraParams.get("include_source");
        if ((includeSourceValue instanceof Boolean)) {
            Boolean boolValue = Boolean.valueOf(includeSourceValue == null ? false : (Boolean) includeSourceValue);
            includeSource = boolValue.booleanValue();
        }
        Map<String, Object> params = new LinkedHashMap<>();
        List<MatchCandidate> validCandidates = new ArrayList<>();
        // The candidates must be an ArrayList; any other List type fails this cast with
        // ClassCastException.
        ArrayList<? extends MatchCandidate> candidatesList = (ArrayList<? extends MatchCandidate>) candidates;
        for (Object item : candidatesList) {
            MatchCandidate candidate = (MatchCandidate) item;
            String dimension = candidate.getSearchDimension(searchDimension);
            // Candidates with null or empty text for this dimension are not sent to the scene,
            // though they stay in the id lookup used later to read its answer.
            if (dimension == null || dimension.length() == 0) {
                continue;
            }
            validCandidates.add(candidate);
        }
        Iterable iterable = validCandidates;
        List searchables = new ArrayList<>(IterableUtils.collectionSizeOrDefault(iterable, 10));
        for (Object item2 : iterable) {
            MatchCandidate candidate = (MatchCandidate) item2;
            Map<String, Object> searchableMap = new LinkedHashMap<>();
            String itemId = candidate.getItemId();
            // A null id is sent as an empty string.
            if (itemId == null) {
                itemId = "";
            }
            searchableMap.put("unique_id", itemId);
            // The relationship value is sent in its string form.
            String relationship = String.valueOf(candidate.getRelationship().getValue());
            if (relationship == null) {
                relationship = "";
            }
            searchableMap.put("relationship", relationship);
            if (includeSource) {
                String sourceText = candidate.getSearchDimension(searchDimension);
                if (sourceText == null) {
                    sourceText = "";
                }
                // As in PspMatcher, the text is sent as one string per char, so any index in the
                // scene's answer refers to these entries.
                List<String> charList = new ArrayList<>(sourceText.length());
                for (int idx = 0; idx < sourceText.length(); idx++) {
                    charList.add(String.valueOf(sourceText.charAt(idx)));
                }
                searchableMap.put("source_array", charList);
            }
            searchables.add(searchableMap);
        }
        params.put("searchables", searchables);
        params.put("extra_params", this.extraParams);
        params.put("query_array", keywords);
        // Default params are added last, so any of their keys replace searchables, extra_params or
        // query_array of the same name.
        params.putAll(SearchCommonParams.defaultParams);
        if (!SearchCommonParams.isValid(params)) {
            return candidates;
        }
        PSPScene scene = SceneRegistry.Companion.getInstance().getScene(this.sceneKey);
        if (scene == null) {
            return candidates;
        }
        TTMParamData data = new TTMParamData(params);
        // A null scene result is treated the same as a non-list value.
        SceneResult result = TTMStrategyCenterManager.runScene(scene, this.strategyKey, data);
        Object value = result == null ? null : result.value;
        if ((value instanceof List)) {
            List filteredIds = value instanceof List ? (List) value : null;
            if (filteredIds != null) {
                int capacity = MapBuilders.mapCapacity(IterableUtils.collectionSizeOrDefault(candidates, 10));
                // Sized from the candidate count with a floor of 16. Candidates sharing an id
                // collapse to the last one, and a null id becomes a null key.
                Map<String, MatchCandidate> map = new LinkedHashMap<>(capacity < 16 ? 16 : capacity);
                for (MatchCandidate candidate : candidatesList) {
                    map.put(candidate.getItemId(), candidate);
                }
                List<MatchCandidate> resultList = new ArrayList<>();
                // Output order follows the scene's ids. For example, ids [c, a] over candidates a,
                // b, c give [c, a]. Ids with no candidate are skipped, and a repeated id adds its
                // candidate twice.
                for (Object id : filteredIds) {
                    MatchCandidate match = map.get(id);
                    if (match != null) {
                        resultList.add(match);
                    }
                }
                return resultList;
            }
            return candidates;
        }
        return candidates;
    }
}
