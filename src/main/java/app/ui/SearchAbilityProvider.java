/*
 * Supplies a top-fragment ability, an exposure ability and a string-to-string parameter map, each
 * through its own getter.
 */
package app.ui;

import com.ss.android.ugc.aweme.search.pages.result.topsearch.core.ability.ISearchExposureAbility;
import com.ss.android.ugc.aweme.search.pages.result.topsearch.core.ability.SearchTopFragmentAbility;

import java.util.Map;

public interface SearchAbilityProvider {
    SearchTopFragmentAbility getTopFragmentAbility();

    ISearchExposureAbility getExposureAbility();

    Map<String, String> getParamsMap();
}
