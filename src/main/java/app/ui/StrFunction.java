/*
 * Function reference named "str". Invoking it converts element 0 of the list argument to a string.
 */
package app.ui;

import com.bytedance.mt.protector.impl.collections.ListProtector;

import java.util.List;

public final class StrFunction extends FunctionReferenceBase implements ThreeArgCallback, FunctionMarker {
    public StrFunction(StarshipFunctions functions) {
        super(3, functions, StarshipFunctions.class, "str", "str(Lcom/bytedance/android/starship/engine/quark/EvalContext;Ljava/util/List;Lkotlin/coroutines/Continuation;)Ljava/lang/Object;", 0);
    }

    @Override
    public final Object invoke(Object p1, Object p2, Object p3) {
        List list = (List) p2;
        // String.valueOf on an Object turns null into "null" and otherwise calls toString; e.g.
        // 3.0 gives "3.0".
        return String.valueOf((Object) ListProtector.get(list, 0));
    }
}
