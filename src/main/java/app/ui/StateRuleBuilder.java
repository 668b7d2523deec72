/*
 * Collects StateRule fields, either from decoding or from newBuilder, and build creates the
 * immutable rule only when state_name, version and min_app_version are all set.
 */
package app.ui;

import com.squareup.wire.Message;

public final class StateRuleBuilder extends Message.Builder<StateRule, StateRuleBuilder> {
    public Long minAppVersion;

    public String conditions;

    public String parameter;

    public Long version;

    public String stateName;

    public String comment;

    @Override
    public StateRule build() {
        if (stateName == null
                || version == null
                || minAppVersion == null) {
            // reports the missing required fields by throwing
            ProtoUtils.missingRequiredFields(stateName, "state_name",
                    version, "version",
                    minAppVersion, "min_app_version");
            // Ends the branch so that a missing required field can never reach the constructor;
            // throwing null raises a NullPointerException.
            throw null;
        }
        return new StateRule(stateName, comment, version, minAppVersion, parameter, conditions, buildUnknownFields());
    }
}
