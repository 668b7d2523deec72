package app.ui;

import com.ss.android.ugc.aweme.configuration.filters.base.FilterAbilityModel;

import java.util.List;

/**
 * Ability that wraps the combined slogan-and-consent-box page.
 *
 * <p>The page strategy is {@link SloganConsentBoxStrategy}; the actual UI is
 * {@link ConsentBoxSloganComponent}.
 *
 * <p>Registered under the id {@code "slogan_consent_box_page"}.
 *
 * @see ConsentBoxSloganComponent
 * @see SloganConsentBoxStrategy
 */
public final class SloganConsentPageAbility extends FilterAbilityStep<ComponentArgs> {

    public final List<FilterAbilityModel> filters;

    /**
     * Delegates to the parent constructor with the slogan-consent-box component type.
     *
     * @param list the NUJ filter list
     */
    public SloganConsentPageAbility(List<FilterAbilityModel> list) {
        // The id string must match the "slogan_consent_box_page" case in AbilityFactory. The same
        // list is kept both here and in the superclass.
        super(list, FragmentType.JOURNEY_SLOGAN_AND_CONSENT_PAGE, "slogan_consent_box_page");
        this.filters = list;
    }

    /**
     * Returns the {@link SloganConsentBoxStrategy} for this step.
     *
     * @return the strategy instance for this step
     */
    @Override
    public final PageStrategy getPageStrategy() {
        PageStrategyManager.INSTANCE.getClass();
        // The strategy is looked up by class in the shared manager on each call and is not stored
        // on the ability.
        return PageStrategyManager.getStrategy(SloganConsentBoxStrategy.class);
    }

    @Override
    public final List<FilterAbilityModel> getFilters() {
        return this.filters;
    }

    /**
     * Creates the combined slogan-and-consent-box UI step.
     *
     * @param journeyContext    journey context carrying user and flow state
     * @param nujFlowController the NUJ flow controller
     * @return a new {@link ConsentBoxSloganComponent} instance
     */
    @Override
    public final FlowNode<ComponentArgs> createStep(
            JourneyContext journeyContext,
            NujFlowController nujFlowController) {
        // AbstractPresenter.canSkip() singles out ConsentBoxSloganComponent as the one step that
        // reports it cannot be skipped.
        return new ConsentBoxSloganComponent(journeyContext,nujFlowController);
    }
}
