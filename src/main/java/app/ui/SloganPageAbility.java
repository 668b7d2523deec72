/*
 * Ability registered as slogan_page for JOURNEY_SLOGAN_ID. It keeps the inherited null page
 * strategy, empty built-in filter list and null privacy value.
 */
package app.ui;

import com.ss.android.ugc.aweme.configuration.filters.base.FilterAbilityModel;

import java.util.List;

/**
 * Ability that wraps the slogan page step, shown by {@link NewSloganPageComponent}.
 *
 * <p>Registered under the id {@code "slogan_page"}.
 */
public final class SloganPageAbility extends AbstractFilterAbility<ComponentArgs> {
    /**
     * Holds the same list reference given to the superclass constructor.
     */
    public final List<FilterAbilityModel> filters;

    public SloganPageAbility(List<FilterAbilityModel> list) {
        super(list, FragmentType.JOURNEY_SLOGAN_ID, "slogan_page");
        this.filters = list;
    }

    @Override
    public final List<FilterAbilityModel> getFilters() {
        return this.filters;
    }

    @Override
    public final FlowNode<ComponentArgs> createStep(
            JourneyContext journeyContext,
            NujFlowController nujFlowController) {
        // Each call creates a new component for the given context and controller.
        NewSloganPageComponent newSloganPageComponent = new NewSloganPageComponent(journeyContext, nujFlowController);
        return newSloganPageComponent;
    }
}
