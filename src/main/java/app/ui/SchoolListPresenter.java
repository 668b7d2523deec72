/*
 * Contract for a school list: a paging flag, a listener, a data flow and an entry source.
 */
package app.ui;

public interface SchoolListPresenter extends ImageListAware {
    boolean hasMore();

    void setListener(SchoolItem2 item);

    Flow2 getDataSource();

    AddSchoolEnterFrom getEnterFrom();
}
