/*
 * Reads typed columns from a Cursor by column name. A missing column or a SQL NULL gives a default
 * instead of an exception: null for strings, 0 for numbers and false for booleans.
 */
package velrato.android.common.data.db

import android.database.Cursor

object CursorHelper {

    /**
     * Returns -1 in two cases: when the column is absent, since getColumnIndex then gives -1, and
     * when the value is NULL. Each getter therefore needs only one check.
     */
    private fun index(cursor: Cursor, column: String): Int {
        val index = cursor.getColumnIndex(column)
        return if (index >= 0 && !cursor.isNull(index)) index else -1
    }

    @JvmStatic
    fun getString(cursor: Cursor, column: String): String? {
        val index = index(cursor, column)
        return if (index >= 0) cursor.getString(index) else null
    }

    @JvmStatic
    fun getInt(cursor: Cursor, column: String): Int {
        val index = index(cursor, column)
        return if (index >= 0) cursor.getInt(index) else 0
    }

    @JvmStatic
    fun getLong(cursor: Cursor, column: String): Long {
        val index = index(cursor, column)
        return if (index >= 0) cursor.getLong(index) else 0L
    }

    @JvmStatic
    fun getDouble(cursor: Cursor, column: String): Double {
        val index = index(cursor, column)
        return if (index >= 0) cursor.getDouble(index) else 0.0
    }

    /**
     * Any nonzero integer counts as true, for example 2. NULL or a missing column reads as 0 and
     * so gives false.
     */
    @JvmStatic
    fun getBoolean(cursor: Cursor, column: String): Boolean = getInt(cursor, column) != 0
}
