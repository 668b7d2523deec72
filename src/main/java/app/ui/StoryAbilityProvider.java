/*
 * Lazily finds the fragment that hosts the view-pager component and looks up its horizontal
 * immersive story data ability in that fragment's ability scope.
 */
package app.ui;

import androidx.fragment.app.Fragment;

import com.ss.android.ugc.aweme.story.api.IStoryHorizontalImmersiveDataAbility;
import com.ss.android.ugc.feed.platform.panel.viewpager.ViewPagerPanelComponent;

import kotlin.jvm.functions.Function0;

public final class StoryAbilityProvider extends LambdaBase implements Function0 {

    public final ViewPagerPanelComponent component;

    @Override
    public final Object invoke() {
        Fragment fragment = FragmentUtils2.getFragment(this.component);
        // Without a hosting fragment there is no scope to search, so null is returned instead of
        // an ability.
        if (fragment != null) {
            return AbilityRegistry.getAbility(
                AbilityScope.of(fragment, null),
                IStoryHorizontalImmersiveDataAbility.class,
                null);
        }
        return null;
    }

    public StoryAbilityProvider(ViewPagerPanelComponent component) {
        super(0);
        this.component = component;
    }
}
