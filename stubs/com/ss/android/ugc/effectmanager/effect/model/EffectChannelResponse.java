package com.ss.android.ugc.effectmanager.effect.model;

import java.util.ArrayList;
import java.util.List;

/**
 * Stands for the effect manager's answer for a panel: all its effects and its categories.
 */
public class EffectChannelResponse {
    public List<Effect> allCategoryEffects = new ArrayList<>();
    public List<EffectCategoryResponse> categoryResponseList = new ArrayList<>();

    public List<Effect> getAllCategoryEffects() {
        return allCategoryEffects;
    }

    public List<Effect> getAll_category_effects() {
        return allCategoryEffects;
    }

    public List<EffectCategoryResponse> getCategoryResponseList() {
        return categoryResponseList;
    }

    public List<EffectCategoryResponse> getCategory_responses() {
        return categoryResponseList;
    }
}
