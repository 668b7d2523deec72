/*
 * Functional interface that receives two TaskSnapshot values, named before and after.
 */
package app.ui;

@FunctionalInterface
public interface TaskCallback13 {
    void accept(TaskSnapshot before, TaskSnapshot after);
}
