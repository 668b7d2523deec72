/*
 * Shared property reference to selectedPackage on PackagePageState3, with a getter returning a
 * kotlin Pair. get casts the receiver and returns the field.
 */
package app.ui;

public final class SelectedPackageRef extends PropertyGetterReference {
    public static final SelectedPackageRef INSTANCE = new SelectedPackageRef();

    public SelectedPackageRef() {
        super(PackagePageState3.class, "selectedPackage", "getSelectedPackage()Lkotlin/Pair;", 0);
    }

    @Override public final Object get(Object obj) {
        return ((PackagePageState3) obj).selectedPackage;
    }
}
