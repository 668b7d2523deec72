// Stands for the effect manager's category: one tab of effects, known by its key and name; two
// categories with the same key and name are the same category.
package com.ss.android.ugc.effectmanager.effect.model;

import java.util.Objects;

public class EffectCategoryResponse {
    private String key;
    private String name;

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof EffectCategoryResponse)) return false;
        EffectCategoryResponse other = (EffectCategoryResponse) o;
        return Objects.equals(key, other.key) && Objects.equals(name, other.name);
    }

    @Override
    public int hashCode() {
        return Objects.hash(key, name);
    }
}
