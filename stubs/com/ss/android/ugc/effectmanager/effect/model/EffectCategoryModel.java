// Stands for the effect manager's full category model (a stub: the manager is not served): a
// category (key and name) with its id, icons, the ids of its effects, its tags and when they were
// last updated, whether it is the default tab, and its extra data.
package com.ss.android.ugc.effectmanager.effect.model;

import java.util.List;

public class EffectCategoryModel extends EffectCategoryResponse {
    public String id;
    public Object icon;
    public Object iconSelected;
    public List<String> effects;
    public List<String> tags;
    public String tagsUpdatedAt;
    public boolean isDefault;
    public String extra;

    public EffectCategoryModel(String id, String name, String key, Object icon, Object iconSelected,
            List<String> effects, List<String> tags, String tagsUpdatedAt, boolean isDefault, String extra) {
        this.id = id;
        setName(name);
        setKey(key);
        this.icon = icon;
        this.iconSelected = iconSelected;
        this.effects = effects;
        this.tags = tags;
        this.tagsUpdatedAt = tagsUpdatedAt;
        this.isDefault = isDefault;
        this.extra = extra;
    }
}
