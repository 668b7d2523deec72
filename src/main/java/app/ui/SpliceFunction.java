/*
 * Callable splice on a list: it removes elements at the start index one at a time, then inserts
 * any arguments from the fourth onward at that index, and returns the changed target.
 */
package app.ui;

import com.bytedance.mt.protector.impl.collections.ListProtector;

import java.util.List;

public final class SpliceFunction extends FunctionReferenceImpl implements ThreeArgCallback, SuspendCallable {
    public SpliceFunction(StarshipFunctions starshipFunctions) {
        super(3, starshipFunctions, StarshipFunctions.class, "splice", "splice(Lcom/bytedance/android/starship/engine/quark/EvalContext;Ljava/util/List;Lkotlin/coroutines/Continuation;)Ljava/lang/Object;", 0);
    }

    /** Arguments: target list, start index, optional delete count, then items to insert at start. */
    @Override // X.ThreeArgCallback
    public final Object invoke(Object evalContext, Object args, Object continuation) {
        List list = (List) args;
        if (list.size() < 2) {
            throw new IllegalArgumentException("splice requires at least 2 arguments");
        }
        List target = CollectionCasts.asMutableList(ListProtector.get(list, 0));
        // start must be a Number; any other value fails this cast with ClassCastException.
        int start = ((Number) ListProtector.get(list, 1)).intValue();
        // Without a count, everything from start to the end is removed: target [a,b,c,d] with
        // start 1 becomes [a].
        int deleteCount = list.size() > 2 ? ((Number) ListProtector.get(list, 2)).intValue() : target.size() - start;
        for (int i = 0; i < deleteCount; i++) {
            // Removing at the same index repeatedly works because each removal shifts the later
            // elements down by one.
            ListProtector.remove(target, start);
        }
        // Only a fourth argument triggers insertion, so a call with exactly three arguments only
        // deletes.
        if (list.size() > 3) {
            // Example: target [a,b,c], start 1, count 1 and items x, y give [a,x,y,c].
            target.addAll(start, list.subList(3, list.size()));
        }
        return target;
    }
}
