/*
 * Holds a SQL string with optional arguments and binds those arguments into a SqlStatement by
 * position. bindTo hands the array to the static bind, which walks it and dispatches each value on
 * its runtime type.
 */
package app.sqlite

import android.annotation.SuppressLint

/**
 * A query made of a SQL string and optional bind arguments.
 */
class SimpleSQLiteQuery @JvmOverloads constructor(
        private val query: String, private val bindArgs: Array<Any?>? = null) : Bindable {

    /**
     * getTableName returns the full query text, and getVersion returns the argument count, which
     * is 0 when bindArgs is null.
     */
    override fun getTableName() = query
    override fun getVersion() = bindArgs?.size ?: 0

    override fun bindTo(statement: SqlStatement) {
        bind(statement, bindArgs)
    }

    companion object {
        /**
         * Binds the given arguments into the given sqlite statement.
         *
         * @param statement The sqlite statement
         * @param bindArgs  The list of bind arguments
         */
        @JvmStatic
        @SuppressLint("SyntheticAccessor")
        fun bind(statement: SqlStatement, bindArgs: Array<Any?>?) {
            // A null array counts as no arguments and makes no bind calls.
            if (bindArgs == null) {
                return
            }
            val limit = bindArgs.size
            for (i in 0 until limit) {
                val arg = bindArgs[i]
                // Parameter indices start at 1, so for arrayOf("a", 5) this calls bindString(1,
                // "a") and then bindLong(2, 5).
                bindArgument(statement, i + 1, arg)
            }
        }

        private fun bindArgument(statement: SqlStatement, index: Int, arg: Any?) {
            when (arg) {
                // Float widens to double, Int, Short and Byte widen to long, and Boolean becomes 1
                // or 0; any other type throws IllegalArgumentException.
                null -> statement.bindNull(index)
                is ByteArray -> statement.bindBlob(index, arg)
                is Float -> statement.bindDouble(index, java.lang.Float.valueOf((arg as Float?)!!).toDouble())
                is Double -> statement.bindDouble(index, arg)
                is Long -> statement.bindLong(index, arg)
                is Int -> statement.bindLong(index, arg.toLong())
                is Short -> statement.bindLong(index, arg.toLong())
                is Byte -> statement.bindLong(index, arg.toLong())
                is String -> statement.bindString(index, arg)
                is Boolean -> {
                    val `val`: Long = if (arg) 1 else 0
                    statement.bindLong(index, `val`)
                }
                else -> throw IllegalArgumentException("Cannot bind $arg at index $index" +
                        " Supported types: Null, ByteArray, Float, Double, Long, Int, Short, Byte, String")
            }
        }
    }
}
