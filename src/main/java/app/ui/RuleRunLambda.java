/*
 * Two-argument function that runs a compiled TTM rule at a given machine-code address with fixed
 * parameters and the owner's TTM context, wrapping the output in a SceneResult.
 */
package app.ui;

import com.tiktok.strategycenter.TTMStrategyCenter;
import com.tiktok.ttm.TTMInput;
import com.tiktok.ttm.TTMOutput;
import com.tiktok.ttm.TTMParamData;

import kotlin.jvm.functions.Function2;

public final class RuleRunLambda extends LambdaBase implements Function2 {
    public final TTMParamData paramData;
    public final RuleRunContext owner;

    public RuleRunLambda(RuleRunContext owner, TTMParamData paramData) {
        super(2);
        this.owner = owner;
        this.paramData = paramData;
    }

    @Override
    public final Object invoke(Object ttmAddress, Object index) {
        // Any Number is accepted as the address; a non-Number argument fails with
        // ClassCastException.
        long address = ((Number) ttmAddress).longValue();
        // The index is unboxed but not used.
        ((Number) index).intValue();
        TTMInput tTMInput = new TTMInput();
        tTMInput.ttmContext = this.owner.ttmContext;
        tTMInput.machineCodeAddress = address;
        tTMInput.paramData = this.paramData;
        tTMInput.paramType = TTMInput.ParamType.TYPE_MAP;
        TTMOutput runTTMRuleWithBinData = TTMStrategyCenter.getInstance().runTTMRuleWithBinData(tTMInput);
        // Only an ERROR type produces RunError with an exception carrying the output's text; any
        // other type is a CelResult that also passes the parameter data along. Exceptions from the
        // run are not caught here.
        if (runTTMRuleWithBinData.getType() != TTMOutput.ReturnType.ERROR) {
            return new SceneResult(ResultCode6.CelResult, runTTMRuleWithBinData.getData(), this.owner, null, new Object[]{this.paramData}, 32);
        }
        return new SceneResult(ResultCode6.RunError, runTTMRuleWithBinData.getData(), this.owner, new Exception(StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("error  ").append(runTTMRuleWithBinData))), null, 48);
    }
}
