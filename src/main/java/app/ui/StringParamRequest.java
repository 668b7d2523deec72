/*
 * Model taking exactly two arguments. It passes a copy of them to the base sendRequest and, if
 * that accepts them, posts an OrderTaskCallable with the original array and the value 3 on
 * TaskExecutor2.
 */
package app.ui;

import java.util.Arrays;
import java.util.concurrent.Callable;

public final class StringParamRequest extends BaseModel<String> {

    @Override
    public final boolean checkParams(Object... objects) {
        // 参数固定为2个
        return objects.length == 2;
    }

    @Override
    public final boolean sendRequest(Object... objects) {
        // The base call gets a copy of the array, while the callable below gets the original
        // array.
        if (!super.sendRequest(Arrays.copyOf(objects, objects.length))) {
            return false;
        }

        Callable callable = new OrderTaskCallable(objects, 3);
        TaskExecutor2.getInstance().post(mHandler, callable, 0);
        return true;
    }
}
