/*
 * Decides whether the friends tab shows. With tab group V3, FollowStatusManager decides. Otherwise
 * the tab shows when MainTabManager reports one, or when the deferred variant code is positive.
 */
package app.ui;

public final class TabVisibilityGate {

    public static final DeferredValue2 hasVariantLazy;
    public static final DeferredValue2 variantRangeLazy;
    public static final DeferredValue2 variantFlagLazy;
    public static final DeferredValue2 variantCodeLazy;

    static {
        hasVariantLazy = LazyFactory2.create(new VariantPositiveCheck());
        variantRangeLazy = LazyFactory2.create(new VariantRangeCheck());
        variantFlagLazy = LazyFactory2.create(new VariantFlagCheck());
        variantCodeLazy = LazyFactory2.create(new VariantCodeProvider());
    }

    public static int getVariantCode() {
        Number nVar = (Number) variantCodeLazy.getValue();
        int intValue = nVar.intValue();
        return intValue;
    }

    public static boolean isFriendsTabShown(boolean z) {
        if (TabGroupUtils.isGroupV3Enabled()) {
            FollowStatusManager para = FollowStatusManager.INSTANCE;
            TabType15 itemType15 = TabType15.FRIENDS;

            return FollowStatusManager.isSceneEnabled(para, itemType15);
        } else {
            if (!z) {
                MallTabGate.INSTANCE.getClass();
            }
            boolean hasFriendsTab = MainTabManager.hasFriendsTab(z);
            // The variant code is read only when MainTabManager reports no friends tab. For
            // example, code 0 then returns false and code 2 returns true.
            return hasFriendsTab ? true : getVariantCode() > 0;
        }
    }

}
