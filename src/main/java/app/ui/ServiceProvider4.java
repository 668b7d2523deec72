/*
 * Supplies a SearchIndexDaoBase instance through its single dao method.
 */
package app.ui;

public interface ServiceProvider4 {
   SearchIndexDaoBase dao();
}
