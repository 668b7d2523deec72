/*
 * Supplies the slide indicator ability for a BubbleListAssem. It keeps its lookup results in
 * fields on the assem and falls back to the general ability registry.
 */
package app.ui;

import com.ss.android.ugc.aweme.ability.ISlideIndicatorAbility;
import com.ss.android.ugc.aweme.feed.assem.bubblelist.BubbleListAssem;
import com.ss.android.ugc.feed.platform.container.scope.VideoCellScope;

import kotlin.jvm.functions.Function0;

public final class SlideIndicatorAbilityProvider extends LambdaBase implements Function0 {
    public final BubbleListAssem bubbleListAssem;

    @Override
    public final Object invoke() {
        // This registry scope is resolved on every call, even when the cached ability is returned.
        SearchTreeEntry host = AbilityRegistry.getScope(this.bubbleListAssem);
        BubbleListAssem assem = this.bubbleListAssem;
        ISlideIndicatorAbility localCache = assem.slideIndicatorAbility;
        // Double-checked locking on the assem. The unlocked read skips the lock once a non-null
        // ability is cached, and the read repeated under the lock stops two threads from resolving
        // at once.
        if (localCache == null) {
            synchronized (assem) {
                localCache = assem.slideIndicatorAbility;
                if (localCache == null) {
                    AbilityHost abilityHost = assem.slideIndicatorHost;
                    if (abilityHost == null) {
                        SearchTreeEntry searchRoot = assem.abilityScope;
                        // The search scope is created once and stored on the assem for reuse.
                        if (searchRoot == null) {
                            searchRoot = ScopeChecker.createScope(assem);
                            assem.abilityScope = searchRoot;
                        }
                        // The host search is limited to VideoCellScope.
                        abilityHost = ScopeChecker.resolveHost(searchRoot, new Class[]{VideoCellScope.class});
                        assem.slideIndicatorHost = abilityHost;
                        // A null host is stored as null. The cached ability then stays null, so
                        // the next call enters the lock and resolves again.
                        if (abilityHost == null) {
                            localCache = null;
                        } else {
                            localCache = (ISlideIndicatorAbility) abilityHost.getAbility(ISlideIndicatorAbility.class);
                        }
                    } else {
                        localCache = (ISlideIndicatorAbility) abilityHost.getAbility(ISlideIndicatorAbility.class);
                    }
                    assem.slideIndicatorAbility = localCache;
                }
            }
        }
        // The cached ability is returned only when FlagHolder442.hasLevel() is true. Otherwise, or
        // when nothing was found, the registry lookup decides.
        if (FlagHolder442.hasLevel() && localCache != null) {
            return localCache;
        }
        return AbilityRegistry.getAbility(host, ISlideIndicatorAbility.class, null);
    }

    public SlideIndicatorAbilityProvider(BubbleListAssem assem) {
        super(0);
        this.bubbleListAssem = assem;
    }
}
