package app.sqlite

import android.annotation.SuppressLint
import android.content.ContentValues
import android.database.Cursor
import android.database.SQLException
import android.database.sqlite.SQLiteTransactionListener
import android.os.CancellationSignal
import android.util.Pair
import androidx.annotation.RequiresApi
import java.io.Closeable
import java.util.Locale

/**
 * Interface to write SQL queries to a database.
 */
interface SupportSQLiteDb : Closeable {
    /**
     * The database version
     */
    val version: Int

    /**
     * @return `true` if there is an ongoing transaction.
     */
    fun inTransaction(): Boolean

    /**
     * @return `true` if the database is open.
     */
    val isOpen: Boolean

    /**
     * @return `true` if the database is opened as read only.
     */
    val isReadOnly: Boolean

    /**
     * @return the path for the database.
     */
    val path: String?

    /**
     * Sets the version of the database.
     */
    fun setVersion(version: Int)

    /**
     * Checks the database against the given version.
     */
    fun checkVersion(newVersion: Int): Boolean

    /**
     * @return the maximum size the database may grow to.
     */
    val maximumSize: Long

    /**
     * Sets the maximum size the database will grow to.
     *
     * @param numBytes the maximum database size, in bytes
     * @return the new maximum database size
     */
    fun setMaximumSize(numBytes: Long): Long

    var pageSize: Long

    /**
     * Runs the given query on the database.
     */
    fun query(query: String): Cursor

    /**
     * Runs the given query from the bindable
     */
    fun query(query: Bindable): Cursor

    /**
     * Runs the given query from the bindable, cancellable through the given signal.
     */
    @RequiresApi(api = 16)
    fun query(query: Bindable, cancellationSignal: CancellationSignal?): Cursor

    /**
     * Runs the given query on the database.
     */
    fun query(query: String, bindArgs: Array<Any?>): Cursor

    /**
     * Convenience method for inserting a row into the database.
     *
     * @return the row ID of the newly inserted row
     */
    @Throws(SQLException::class)
    fun insert(table: String, conflictAlgorithm: Int, values: ContentValues): Long

    /**
     * Convenience method for deleting rows in the database.
     *
     * @return the number of rows affected
     */
    fun delete(table: String, whereClause: String?, whereArgs: Array<Any?>?): Int

    /**
     * Convenience method for updating rows in the database.
     *
     * @param table
     * @param conflictAlgorithm
     * @param values            a map from column names to new column values
     * @param whereClause       the optional WHERE clause to apply when updating
     * @param whereArgs         the optional values for the where clause
     * @return the number of rows affected
     */
    fun updateWithOnConflict(
            table: String,
            conflictAlgorithm: Int,
            values: ContentValues,
            whereClause: String?,
            whereArgs: Array<Any?>?
    ): Int

    /**
     * Each call must be matched by endTransaction(), normally in a finally block, or the
     * transaction stays open.
     */
    fun beginTransaction()

    /**
     * Like beginTransaction(), but does not take an exclusive lock on the database.
     */
    fun beginTransactionNonExclusive()

    /**
     * @param transactionListener listener that should be notified when the transaction begins,
     * commits, or is rolled back.
     */
    fun beginTransactionWithListener(transactionListener: SQLiteTransactionListener)

    /**
     * @param transactionListener listener that should be notified when the transaction begins,
     * commits, or is rolled back.
     */
    fun beginTransactionWithListenerNonExclusive(transactionListener: SQLiteTransactionListener)

    /**
     * Commits only if setTransactionSuccessful() was called since the matching begin; otherwise
     * every change in the transaction is rolled back.
     */
    fun endTransaction()

    /**
     * Call after all work in the transaction has succeeded and before endTransaction(); no further
     * database work should happen between the two calls.
     */
    fun setTransactionSuccessful()

    /**
     * @param enabled `true` to enable foreign key constraints, `false` to disable them.
     */
    @RequiresApi(api = 16)
    fun setForeignKeyConstraintsEnabled(enabled: Boolean)

    /**
     * Only the getter needs API 16; callers on older versions must not read this.
     */
    @get:RequiresApi(api = 16)
    val isWriteAheadLoggingEnabled: Boolean

    /**
     * Returns a list of attached databases for this database with their respective alias names.
     */
    val attachedDbs: List<Pair<String, String>>?

    val isDbLockedByCurrentThread: Boolean

    /**
     * Compiles an SQL statement into a reusable pre-compiled statement object.
     */
    fun compileStatement(sql: String): SqlCursorStatement

    /**
     * Executes the given SQL statement on the database.
     */
    @Throws(SQLException::class)
    fun execSQL(sql: String)

    /**
     * Executes the statement on database.
     *
     * @param sql  The raw SQL string with bind arguments
     * @param bindArgs the args for bindings the raw statement.
     */
    @Throws(SQLException::class)
    fun execSQL(sql: String, bindArgs: Array<Any?>)

    /**
     * Gives up the transaction lock if another thread is waiting for it; returns true when it did
     * yield.
     */
    fun yieldIfContendedSafely(): Boolean

    fun yieldIfContendedSafely(sleepAfterYieldDelay: Long): Boolean

    /**
     * Returns whether write-ahead logging could be enabled; the database keeps its previous mode
     * when it returns false.
     */
    fun enableWriteAheadLogging(): Boolean

    @RequiresApi(api = 16)
    fun disableWriteAheadLogging()

    fun setLocale(locale: Locale)

    fun setMaxSqlCacheSize(cacheSize: Int)

    fun isDbValid(): Boolean

    /**
     * Defaults to false; only implementations that override it report rowid support.
     */
    val isRowIdSupported: Boolean
        get() = false

    /**
     * Not supported unless an implementation overrides it.
     */
    fun execPragma(sql: String, @SuppressLint("ArrayReturn") bindArgs: Array<Any?>?) {
        // Callers must expect this exception from any implementation that does not override
        // execPragma.
        throw UnsupportedOperationException()
    }
}
