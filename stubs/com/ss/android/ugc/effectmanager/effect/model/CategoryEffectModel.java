// Stands for the maker's effect platform SDK's model of one category's effects, which no registry
// serves: the category's key, its effects, and the effects listed under the category itself.
package com.ss.android.ugc.effectmanager.effect.model;

import java.util.ArrayList;
import java.util.List;

public class CategoryEffectModel {
    private String categoryKey;
    private List<Effect> effects = new ArrayList<>();
    private List<Effect> categoryEffects = new ArrayList<>();

    public String getCategoryKey() {
        return categoryKey;
    }

    public void setCategoryKey(String categoryKey) {
        this.categoryKey = categoryKey;
    }

    public List<Effect> getEffects() {
        return effects;
    }

    public void setEffects(List<Effect> effects) {
        this.effects = effects;
    }

    public List<Effect> getCategory_effects() {
        return categoryEffects;
    }

    public void setCategory_effects(List<Effect> categoryEffects) {
        this.categoryEffects = categoryEffects;
    }
}
