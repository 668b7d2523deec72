/*
 * Singleton filter that accepts business effects, music beat effects, or effects allowed as props
 * under the prop_block_story key.
 */
package app.ui;

import com.ss.android.ugc.effectmanager.effect.model.Effect;

public final class StoryPropFilter extends EffectFilter {
    public static final StoryPropFilter INSTANCE = new StoryPropFilter();

    @Override
    public boolean accepts(Effect data, String str) {
        return data.isBusiness() || EffectFlags.isMusicBeatEffect(data) || EffectExtraHelper.allowsProp(data, false, "prop_block_story");
    }
}
