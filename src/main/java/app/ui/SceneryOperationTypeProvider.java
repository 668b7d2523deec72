/*
 * Supplies the current SceneryOperationType. SceneryApplyViewModelFactory fetches it as an
 * ability.
 */
package app.ui;

public interface SceneryOperationTypeProvider {
    SceneryOperationType getOperationType();
}
