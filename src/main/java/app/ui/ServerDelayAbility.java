package app.ui;

import com.ss.android.ugc.aweme.configuration.filters.base.FilterAbilityModel;

import java.util.List;

/**
 * Ability that wraps the server-delay step in the new-user journey.
 *
 * <p>Registered under the id {@code "server_delay"}.
 *
 * @see ServerDelayStep
 */
public final class ServerDelayAbility extends FilterAbilityStep<ComponentArgs> {
    public final List<FilterAbilityModel> filters;

    public ServerDelayAbility(List<FilterAbilityModel> filters) {
        // The id string must match the "server_delay" case in AbilityFactory.
        super(filters, FragmentType.JOURNEY_SERVER_DELAY_ID, "server_delay");
        this.filters = filters;
    }

    @Override
    public final List<FilterAbilityModel> getFilters() {
        // Returns the list given to the constructor, which is the same one handed to the
        // superclass.
        return this.filters;
    }

    /**
     * Creates the server-delay presenter step.
     *
     * @param journeyContext  journey context carrying user and flow state
     * @param nujFlowController the NUJ flow controller
     * @return a new {@link ServerDelayStep} instance
     */
    @Override
    public final FlowNode<ComponentArgs> createStep(
            JourneyContext journeyContext,
            NujFlowController nujFlowController) {
        // A new step is built for every call.
        return new ServerDelayStep(journeyContext,nujFlowController);
    }
}
