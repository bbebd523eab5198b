package migration

import org.greenrobot.greendao.AbstractDao
import org.greenrobot.greendao.database.Database
import org.greenrobot.greendao.internal.DaoConfig

/**
 * Upgrades greenDAO tables keeping their rows: copies each table aside, lets the listener drop and
 * recreate all tables, then copies back the columns the old and new tables share.
 */
object DatabaseUpgradeHelper {
    interface DatabaseUpgradeListener {
        fun onCreateAllTables(db: Database?, ifNotExists: Boolean)

        fun onDropAllTables(db: Database?, ifExists: Boolean)
    }

    @JvmStatic
    fun migrate(db: Database?, listener: DatabaseUpgradeListener, vararg daoClasses: Class<out AbstractDao<*, *>>) {
        val database = db!!
        // A DAO whose table is not in the old schema is skipped, so its new table starts empty.
        val tables = daoClasses.map { DaoConfig(database, it).tablename }.filter { tableExists(database, it) }
        tables.forEach { database.execSQL("CREATE TEMPORARY TABLE \"${it}_TEMP\" AS SELECT * FROM \"$it\"") }
        listener.onDropAllTables(database, true)
        listener.onCreateAllTables(database, false)
        // A column found only in the old table is dropped, and one found only in the new table
        // gets its default. For example, old (A,B) and new (B,C) copy only B; with no shared
        // column no row is copied.
        tables.forEach { table ->
            val shared = columns(database, table).intersect(columns(database, "${table}_TEMP").toSet())
                .joinToString(",") { "\"$it\"" }
            if (shared.isNotEmpty()) {
                database.execSQL("INSERT INTO \"$table\" ($shared) SELECT $shared FROM \"${table}_TEMP\"")
            }
            database.execSQL("DROP TABLE \"${table}_TEMP\"")
        }
    }

    private fun tableExists(db: Database, table: String): Boolean =
        db.rawQuery("SELECT COUNT(*) FROM sqlite_master WHERE type = 'table' AND name = ?", arrayOf(table)).use {
            it.moveToFirst() && it.getInt(0) > 0
        }

    private fun columns(db: Database, table: String): List<String> =
        db.rawQuery("PRAGMA table_info(\"$table\")", null).use { cursor ->
            val names = ArrayList<String>()
            while (cursor.moveToNext()) names.add(cursor.getString(cursor.getColumnIndexOrThrow("name")))
            names
        }
}
