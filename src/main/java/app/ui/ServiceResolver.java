/*
 * Task that looks up a service in a DiContainer by the captured class and name.
 */
package app.ui;

public final class ServiceResolver extends BaseTask<Object> {
    public final Class $clazz;
    public final String $name;

    public ServiceResolver(Class cls, String str) {
        this.$clazz = cls;
        this.$name = str;
    }

    @Override
    public final Object resolve(DiContainer diContainer) {
        // The container is queried again on every resolve call; nothing is cached here.
        return diContainer.getService(this.$clazz, this.$name);
    }
}
