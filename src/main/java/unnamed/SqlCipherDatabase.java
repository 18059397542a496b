/*
 * Adapts a SQLCipher database to the Database2 interface by forwarding each call unchanged to the
 * wrapped instance. Only compileStatement adds a layer: it wraps the compiled statement in
 * SqlStatementWrapper. The adapter keeps no state of its own. So the transaction order (begin,
 * mark successful, end), thread locking and open state all come from the underlying database.
 */
package unnamed;

import android.database.Cursor;
import android.database.SQLException;

import net.sqlcipher.database.SQLiteDatabase;

public class SqlCipherDatabase implements Database2 {

    private final SQLiteDatabase database;

    public SqlCipherDatabase(SQLiteDatabase database) {
        this.database = database;
    }

    @Override
    public void beginTransaction() {
        database.beginTransaction();
    }

    @Override
    public void close() {
        database.close();
    }

    @Override
    public SqlStatement compileStatement(String devId) {
        // The string argument goes straight to compileStatement as SQL text.
        return new SqlStatementWrapper(this.database.compileStatement(devId));
    }

    @Override
    public void endTransaction() {
        database.endTransaction();
    }

    @Override
    public void execSQL(String devId) throws SQLException {
        database.execSQL(devId);
    }

    @Override
    public boolean inTransaction() {
        return database.inTransaction();
    }

    @Override
    public boolean isDbLockedByCurrentThread() {
        return database.isDbLockedByCurrentThread();
    }

    @Override
    public boolean isOpen() {
        return database.isOpen();
    }

    @Override
    public void setTransactionSuccessful() {
        // Under SQLite rules, endTransaction commits only if this was called after
        // beginTransaction; otherwise the transaction rolls back.
        database.setTransactionSuccessful();
    }

    @Override
    public Cursor rawQuery(String sql, String[] selectionArgs) {
        return database.rawQuery(sql, selectionArgs);
    }

    @Override
    public Object getWrappedDatabase() {
        // Returns the same instance as getDatabase but typed as Object, so interface callers need
        // no SQLCipher types.
        return database;

    }

    public SQLiteDatabase getDatabase() {
        return database;
    }

    @Override
    public void execSQL(String sql, Object[] bindArgs) throws SQLException {
        // The bindArgs fill the statement's ? placeholders in order.
        database.execSQL(sql, bindArgs);
    }
}
