package app.ui;

import kotlin.jvm.functions.Function1;

public final class StyleFlagApplierOne extends LambdaBase implements Function1 {
    public final boolean flag;

    @Override
    public Object invoke(Object state) {
        // Returns a copy of the state with the flag, wrapped in a ResultHolder, as the third
        // component.
        return CustomizedBoardEditPageState.copy((CustomizedBoardEditPageState) state, null, null, new ResultHolder<>(flag), null, 27);
    }

    public StyleFlagApplierOne(boolean flag) {
        super(1);
        this.flag = flag;
    }
}
