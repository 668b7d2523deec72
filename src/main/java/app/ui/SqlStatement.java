package app.ui;

/**
 * Statement type the DAOs compile and run, adding update/delete and insert execution to
 * SqlProgram.
 */
public interface SqlStatement extends SqlProgram {
    int executeUpdateDelete();

    long executeInsert();
}
