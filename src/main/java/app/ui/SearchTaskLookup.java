/*
 * Event builder that returns the task stored in SearchTaskRegistry.tasks under the event name and
 * ignores the JSON and map arguments.
 */
package app.ui;

public final class SearchTaskLookup extends LambdaBase implements ThreeArgCallback {

    public SearchTaskLookup() {
        super(3);
    }

    @Override
    public final Object invoke(Object arg1, Object arg2, Object arg3) {
        return SearchTaskRegistry.tasks.get(arg1);
    }
}
