package unnamed

import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement

/** The statement a DAO prepares, under the names the DAO code binds with. */
interface DbStatement : SQLiteStatement {
    fun bindText(value: String, index: Int)
}

/** A connection whose statements are [DbStatement]s. */
interface DbConnection : SQLiteConnection {
    override fun prepare(sql: String): DbStatement
}

/** A Room connection handed to the DAO lambdas: the real connection under the names the DAO code uses. */
class SqlDatabase(@JvmField val connection: SQLiteConnection) : DbConnection, SQLiteConnection by connection {
    override fun prepare(sql: String): SqlCursor = SqlCursor(connection.prepare(sql))

    fun query(sql: String): SqlCursor = prepare(sql)

    fun X(sql: String): SqlCursor = prepare(sql)
}

/** A prepared statement: the real one, plus value-first binds and the cursor-style reads. */
class SqlCursor(@JvmField val statement: SQLiteStatement) : DbStatement, SQLiteStatement by statement {
    override fun bindText(value: String, index: Int) = statement.bindText(index, value)

    fun bindDouble(value: Double, index: Int) = statement.bindDouble(index, value)

    fun moveToNext(): Boolean = statement.step()

    fun getString(index: Int): String = statement.getText(index)

    fun h(index: Int, value: Long) = statement.bindLong(index, value)

    fun h(index: Int, value: Int) = statement.bindLong(index, value.toLong())

    fun m(value: String, index: Int) = statement.bindText(index, value)

    fun c(value: Double, index: Int) = statement.bindDouble(index, value)

    fun f(index: Int) = statement.bindNull(index)

    fun Q(): Boolean = statement.step()
}

typealias cj3 = SqlDatabase

typealias ej3 = SqlCursor

/** Runs an update or delete statement for one entity: k binds it, w prepares, binds and steps. */
interface qq3 {
    fun k(statement: ej3, entity: Any)

    fun w(database: cj3, entity: Any?)
}

object lu2 {
    @JvmStatic
    fun m(connection: SQLiteConnection): Int = androidx.room.util.getTotalChangedRows(connection)
}
