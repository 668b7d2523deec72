/*
 * Serializable holder for the sort and filter choices on a search result page, kept as option
 * structs, switch lists and flags. Three methods turn the selections into request parameter maps.
 * activityToFieldMap gives integer values from the activity switches and the category option.
 * studioToFieldMap gives string values from either the single-option map or the list map, chosen
 * by a service flag. userToFieldRequestMap merges the three user-filter options. In each method, a
 * key set later replaces one set earlier.
 */
package app.ui;

import com.bytedance.mt.protector.impl.string2number.CastIntegerProtector;
import com.ss.android.ugc.aweme.search.filter.SubFilterOptionStruct;
import com.ss.android.ugc.aweme.search.filter.SubSwitchStruct;
import com.ss.android.ugc.aweme.search.filter.research.ResearchFilterStruct;

import java.io.Serializable;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class SortFilterOption implements Serializable {
    public int filterBy;
    public SubFilterOptionStruct filterByStruct;
    public boolean fromRefineSort;
    public boolean fromSchema;
    public List<SubSwitchStruct> activitySwitchOption;
    public SubFilterOptionStruct categoryOption;
    public SubFilterOptionStruct followerNumberOption;
    public SubFilterOptionStruct profilesTypesOption;
    public SubFilterOptionStruct otherPreferencesOption;
    public ResearchFilterStruct researchFilterOption;
    /**
     * Both default flags start as true, and only their setters change them.
     */
    public boolean defaultOption = true;
    /**
     * Keyed option structs that studioToFieldMap reads when studio is off. The setter stores the
     * caller's map itself.
     */
    public LinkedHashMap<String, SubFilterOptionStruct> filterOptionMap = new LinkedHashMap<>();
    /**
     * Lists of option structs read by studioToFieldMap when studio is on. Values sharing a request
     * key are joined with commas.
     */
    public LinkedHashMap<String, List<SubFilterOptionStruct>> filterOptionListMap = new LinkedHashMap<>();
    public boolean defaultResearchOption = true;
    public int sortType;
    public SubFilterOptionStruct sortTypeStruct;

    /**
     * Switch keys come first, each mapped to 1 when selected and 0 otherwise, with a null key
     * stored as "". Category request entries follow, parsed to integers. For example, a selected
     * switch "a" plus category {"b":"3"} gives {"a":1,"b":3}. A category key equal to a switch key
     * replaces the switch's value.
     */
    public final LinkedHashMap<String, Integer> activityToFieldMap() {
        LinkedHashMap<String, Integer> fieldMap = new LinkedHashMap<>();
        List<SubSwitchStruct> list = this.activitySwitchOption;
        if (list != null) {
            for (SubSwitchStruct switchStruct : list) {
                fieldMap.put(switchStruct.getRequestKey() == null ? "" : switchStruct.getRequestKey(), Integer.valueOf(switchStruct.isSelected() ? 1 : 0));
            }
        }
        SubFilterOptionStruct option = this.categoryOption;
        if (option != null) {
            Map<String, String> requestMap = option.getRequestInfo();
            if (requestMap != null) {
                for (Map.Entry<String, String> entry : requestMap.entrySet()) {
                    String key = entry.getKey();
                    String number = entry.getValue();
                    fieldMap.put(key, Integer.valueOf(CastIntegerProtector.parseInt(number)));
                }
            }
        }
        return fieldMap;
    }

    public final List<SubSwitchStruct> getActivitySwitchOption() {
        return this.activitySwitchOption;
    }

    public final SubFilterOptionStruct getCategoryOption() {
        return this.categoryOption;
    }

    public final int getFilterBy() {
        return this.filterBy;
    }

    public final SubFilterOptionStruct getFilterByStruct() {
        return this.filterByStruct;
    }

    public final LinkedHashMap<String, List<SubFilterOptionStruct>> getFilterOptionListMap() {
        return this.filterOptionListMap;
    }

    public final LinkedHashMap<String, SubFilterOptionStruct> getFilterOptionMap() {
        return this.filterOptionMap;
    }

    public final SubFilterOptionStruct getFollowerNumberOption() {
        return this.followerNumberOption;
    }

    public final SubFilterOptionStruct getOtherPreferencesOption() {
        return this.otherPreferencesOption;
    }

    public final SubFilterOptionStruct getProfilesTypesOption() {
        return this.profilesTypesOption;
    }

    public final ResearchFilterStruct getResearchFilterOption() {
        return this.researchFilterOption;
    }

    public final int getSortType() {
        return this.sortType;
    }

    public final SubFilterOptionStruct getSortTypeStruct() {
        return this.sortTypeStruct;
    }

    public final boolean isDefaultOption() {
        return this.defaultOption;
    }

    public final boolean isDefaultResearchOption() {
        return this.defaultResearchOption;
    }

    public final boolean isFromRefineSort() {
        return this.fromRefineSort;
    }

    public final boolean isFromSchema() {
        return this.fromSchema;
    }

    /**
     * Chooses the source map by the studio flag, and either branch returns a new empty map when
     * its source is empty. With studio off, the request maps of all non-null options are merged,
     * and later entries replace earlier ones for the same key.
     */
    public final Map<String, String> studioToFieldMap() {
        if (!SearchExServiceProxy.serviceInstance.isStudioEnabled()) {
            HashMap<String, SubFilterOptionStruct> hashMap = this.filterOptionMap;
            // A null or empty map returns early with a new empty map rather than the field itself.
            if (hashMap == null || hashMap.size() == 0) {
                return new LinkedHashMap();
            }
            LinkedHashMap<String, String> requestFieldMap = new LinkedHashMap<>();
            HashMap<String, SubFilterOptionStruct> optionMap = this.filterOptionMap;
            if (optionMap != null) {
                for (Map.Entry<String, SubFilterOptionStruct> entry : optionMap.entrySet()) {
                    SubFilterOptionStruct value = entry.getValue();
                    if (value != null) {
                        Map<String, String> requestMap = value.getRequestInfo();
                        if (requestMap != null) {
                            requestFieldMap.putAll(requestMap);
                        }
                    }
                }
            }
            return requestFieldMap;
        } else if (this.filterOptionListMap.isEmpty()) {
            return new LinkedHashMap();
        } else {
            // Collects every value sent for a request key; the values are joined with commas below.
            Map valuesByKey = new LinkedHashMap();
            for (Map.Entry<String, List<SubFilterOptionStruct>> listEntry : this.filterOptionListMap.entrySet()) {
                List<SubFilterOptionStruct> options = listEntry.getValue();
                if (options != null) {
                    for (SubFilterOptionStruct optionStruct : options) {
                        Map<String, String> requestMap = optionStruct.getRequestInfo();
                        if (requestMap != null) {
                            for (Map.Entry<String, String> requestEntry : requestMap.entrySet()) {
                                String requestKey = requestEntry.getKey();
                                String requestValue = requestEntry.getValue();
                                if (valuesByKey.containsKey(requestKey)) {
                                    List list = (List) valuesByKey.get(requestKey);
                                    if (list != null) {
                                        list.add(requestValue);
                                    }
                                } else {
                                    // The first value seen for a key creates a mutable list, and
                                    // later values for that key are appended to it.
                                    valuesByKey.put(requestKey, ListUtils.mutableListOf(new String[]{requestValue}));
                                }
                            }
                        }
                    }
                }
            }
            LinkedHashMap<String, String> joinedMap = new LinkedHashMap<>();
            for (Map.Entry entry : (Set<Map.Entry>) valuesByKey.entrySet()) {
                joinedMap.put((String) entry.getKey(), IterableUtils.joinToString((Iterable) entry.getValue(), ",", null, null, null, 62));
            }
            return joinedMap;
        }
    }

    /**
     * Merges the follower count, profile type and other preference options in that order, skipping
     * null options and null request maps. For a shared key, the later option's value wins.
     */
    public final LinkedHashMap<String, String> userToFieldRequestMap() {
        LinkedHashMap<String, String> fieldMap = new LinkedHashMap<>();
        SubFilterOptionStruct option = this.followerNumberOption;
        if (option != null) {
            Map<String, String> requestMap = option.getRequestInfo();
            if (requestMap != null) {
                fieldMap.putAll(requestMap);
            }
        }
        SubFilterOptionStruct option2 = this.profilesTypesOption;
        if (option2 != null) {
            Map<String, String> requestMap2 = option2.getRequestInfo();
            if (requestMap2 != null) {
                fieldMap.putAll(requestMap2);
            }
        }
        SubFilterOptionStruct option3 = this.otherPreferencesOption;
        if (option3 != null) {
            Map<String, String> requestMap3 = option3.getRequestInfo();
            if (requestMap3 != null) {
                fieldMap.putAll(requestMap3);
            }
        }
        return fieldMap;
    }

    public final void setActivitySwitchOption(List<SubSwitchStruct> list) {
        this.activitySwitchOption = list;
    }

    public final void setCategoryOption(SubFilterOptionStruct struct) {
        this.categoryOption = struct;
    }

    public final void setDefaultOption(boolean z) {
        this.defaultOption = z;
    }

    public final void setDefaultResearchOption(boolean z) {
        this.defaultResearchOption = z;
    }

    public final void setFilterBy(int i) {
        this.filterBy = i;
    }

    public final void setFilterByStruct(SubFilterOptionStruct struct) {
        this.filterByStruct = struct;
    }

    /**
     * Stores the given map itself, so later changes the caller makes to it show up in
     * studioToFieldMap.
     */
    public final void setFilterOptionListMap(LinkedHashMap<String, List<SubFilterOptionStruct>> linkedHashMap) {
        this.filterOptionListMap = linkedHashMap;
    }

    public final void setFilterOptionMap(LinkedHashMap<String, SubFilterOptionStruct> linkedHashMap) {
        this.filterOptionMap = linkedHashMap;
    }

    public final void setFollowerNumberOption(SubFilterOptionStruct struct) {
        this.followerNumberOption = struct;
    }

    public final void setFromRefineSort(boolean z) {
        this.fromRefineSort = z;
    }

    public final void setFromSchema(boolean z) {
        this.fromSchema = z;
    }

    public final void setOtherPreferencesOption(SubFilterOptionStruct struct) {
        this.otherPreferencesOption = struct;
    }

    public final void setProfilesTypesOption(SubFilterOptionStruct struct) {
        this.profilesTypesOption = struct;
    }

    public final void setResearchFilterOption(ResearchFilterStruct struct) {
        this.researchFilterOption = struct;
    }

    public final void setSortType(int i) {
        this.sortType = i;
    }

    public final void setSortTypeStruct(SubFilterOptionStruct struct) {
        this.sortTypeStruct = struct;
    }
}
