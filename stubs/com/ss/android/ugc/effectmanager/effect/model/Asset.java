// Stands for the effect platform's asset model (a stub: the maker's effect library is not served):
// one asset of a panel (a template, a sticker, a sound), by its id and the id of its resource.
package com.ss.android.ugc.effectmanager.effect.model;

public class Asset {
    public String asset_id;
    public String resource_id;

    public Asset() {
    }
}
