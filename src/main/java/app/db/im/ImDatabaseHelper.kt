/*
 * Opens IMDatabase.db through greenDAO's DevOpenHelper. On upgrade it replaces the helper's own
 * handling with DatabaseUpgradeHelper.migrate. That call gets the entity classes from config and
 * ImSchemaCallbacks for dropping and creating tables.
 */
package app.db.im

import android.content.Context
import com.cb.rtm.im.IMDatabaseInitializer.EntityClassProvider
import com.database.im.DaoMaster
import org.greenrobot.greendao.database.Database
import migration.DatabaseUpgradeHelper
import migration.DatabaseUpgradeHelper.DatabaseUpgradeListener

/**
 * Open helper for the IM database.
 * Migrates the tables of the configured entity classes on upgrade.
 */
class ImDatabaseHelper(context: Context?, config: EntityClassProvider) :
    DaoMaster.DevOpenHelper(context, "IMDatabase.db") {

    val config: EntityClassProvider = config

    class ImSchemaCallbacks : DatabaseUpgradeListener {
        override fun onCreateAllTables(db: Database?, ifNotExists: Boolean) {
            // The ifNotExists argument is ignored, so tables are always created without an
            // existence check.
            DaoMaster.createAllTables(db, false)
        }

        override fun onDropAllTables(db: Database?, ifExists: Boolean) {
            // The ifExists argument is ignored, so drops always pass true.
            DaoMaster.dropAllTables(db, true)
        }

    }

    /**
     * oldVersion and newVersion are not read, so every upgrade runs the same migration over all
     * configured entity classes.
     */
    override fun onUpgrade(db: Database?, oldVersion: Int, newVersion: Int) {
        DatabaseUpgradeHelper.migrate(
            db, ImSchemaCallbacks(),
            *config.entityClasses().toTypedArray()
        )
    }
}
