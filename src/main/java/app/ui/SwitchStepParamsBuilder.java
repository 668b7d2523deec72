/*
 * Mutable builder for SwitchStepParams. build needs switch_id, step and cost_ms all non-null.
 * Otherwise it passes each value with its name to missingRequiredField, and throw null raises a
 * NullPointerException if that call returns.
 */
package app.ui;

import com.squareup.wire.Message;

public final class SwitchStepParamsBuilder extends Message.Builder<SwitchStepParams, SwitchStepParamsBuilder> {
    public Long cost_ms;
    public LinkMicLayoutDriveStep step;
    public String switch_id;

    @Override
    public final SwitchStepParams build() {
        if (this.switch_id == null || this.step == null || this.cost_ms == null) {
            ListUtils15.missingRequiredField(this.switch_id, "switch_id", this.step, "step", this.cost_ms, "cost_ms");
            throw null;
        }
        return new SwitchStepParams(this.switch_id, this.step, this.cost_ms, buildUnknownFields());
    }
}
