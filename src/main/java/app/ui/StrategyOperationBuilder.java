/*
 * Holds the decoded strategy key and operator; build rejects a missing key or operator, and
 * otherwise creates the StrategyOperation with the collected unknown fields.
 */
package app.ui;

import com.squareup.wire.Message;
import com.ss.ugc.tiktok.mobile_arch.client_ai.proto.CaiActionManageScene;

public final class StrategyOperationBuilder extends Message.Builder<CaiActionManageScene.StrategyOperation, StrategyOperationBuilder> {
    public Integer operator;
    public String strategyKey;

    @Override
    public final CaiActionManageScene.StrategyOperation build() {
        // The key is read into a local first, and that local is what gets checked and reported.
        String str = this.strategyKey;
        if (str == null || this.operator == null) {
            // Always throws for the missing required fields.
            ListUtils15.missingRequiredFields(str, "strategy_key", this.operator, "operator");
            throw null;
        }
        return new CaiActionManageScene.StrategyOperation(this.strategyKey, this.operator, buildUnknownFields());
    }
}
