/*
 * Copies runtime values into a TemplateData. Values are stored under "abParams" and under each
 * ability param name.
 */
package app.ui;

import com.zenlafen.tasm.TemplateData;
import com.ss.android.ugc.aweme.tako.signal.ITakoContextAbility;

import java.util.List;
import java.util.Map;

import kotlin.Unit;

public final class TemplateDataFiller {
    /**
     * A null list leaves the template untouched; otherwise the names are joined with commas, so
     * ["a","b"] becomes "a,b". That joined string is passed to getABParamsValue, and the result is
     * stored under "abParams", or null when no runtime info is set.
     */
    public static final void setAbParams(TemplateData templateData, List<String> list) {
        String joinToString$default;
        if (list != null && (joinToString$default = ListUtils17.joinToString(list, ",", null, null, null, 62)) != null) {
            LynxVCManager<ComponentManager> mInstance = ComponentManager.lazyInstance;
            ExtraRuntimeInfo runtimeInfo = AppContextHolder7.getInstance().extraRuntimeInfo;
            templateData.LJIILIIL("abParams", runtimeInfo != null ? runtimeInfo.getABParamsValue(joinToString$default) : null);
        }
    }

    /**
     * For each name, the extra param of that name from the entry's ITakoContextAbility is stored
     * under the same name, or null when the ability, its map or the key is missing. Each name has
     * its own try, so a failure on one is swallowed and the rest still get filled.
     */
    public static final void setAbilityParams(TemplateData templateData, List<String> list, SearchTreeEntry entry) {
        if (list != null) {
            for (String param : list) {
                try {
                    Object extraParams = null;
                    ITakoContextAbility ability = AbilityRegistry.getAbility(entry, ITakoContextAbility.class, null);
                    if (ability != null) {
                        Map<String, Object> extraParams2 = ability.getExtraParams();
                        if (extraParams2 != null) {
                            extraParams = extraParams2.get(param);
                        }
                    }
                    templateData.LJIILIIL(param, extraParams);
                    Result2.constructor_impl(Unit.INSTANCE);
                } catch (Throwable th) {
                    Result2.constructor_impl(new ResultFailure(th));
                }
            }
        }
    }
}
