package app.ui;

import com.ss.android.ugc.aweme.configuration.filters.base.FilterAbilityModel;

import java.util.List;

/**
 * Ability that wraps the store-age-check step of the new-user journey.
 *
 * <p>Registered under the id {@code "store_age_check"}.
 *
 * @see StoreAgeCheckStep
 */
public final class StoreAgeCheckAbility extends FilterAbilityStep<ComponentArgs> {
    public final List<FilterAbilityModel> filters;

    /**
     * Creates a new {@code StoreAgeCheckAbility} with the given filter list.
     *
     * @param filters NUJ filter models for this step
     */
    public StoreAgeCheckAbility(List<FilterAbilityModel> filters) {
        // The id string must match the "store_age_check" case in AbilityFactory.
        super(filters, FragmentType.JOURNEY_SERVER_DELAY_ID, "store_age_check");
        this.filters = filters;
    }

    @Override
    public final List<FilterAbilityModel> getFilters() {
        // This is the same list reference that was given to the constructor.
        return this.filters;
    }

    /**
     * Instantiates the store-age-check presenter step.
     *
     * @param journeyContext    journey context carrying user and flow state
     * @param nujFlowController the NUJ flow controller
     * @return a new {@link StoreAgeCheckStep} instance
     */
    @Override
    public final FlowNode<ComponentArgs> createStep(JourneyContext journeyContext,
                                 NujFlowController nujFlowController) {
        // A new step is created per call and receives the context and controller passed in by the
        // engine.
        return new StoreAgeCheckStep(journeyContext,nujFlowController);
    }
}
