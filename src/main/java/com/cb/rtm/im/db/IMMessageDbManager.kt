/*
 * Holds the single greenDAO session over the IM database; Entities tells ImDatabaseHelper which
 * DAO tables to migrate on upgrade, and messageDao serves that session's message table.
 */
package com.cb.rtm.im.db

import app.db.im.ImDatabaseHelper
import app.picker.AppContextHolder
import com.cb.rtm.im.IMDatabaseInitializer.EntityClassProvider
import com.database.im.DaoMaster
import com.database.im.DaoSession
import com.database.im.IMMessageDao
import org.greenrobot.greendao.AbstractDao

/** The IM database (IMDatabase.db), opened on first use. */
class IMMessageDbManager private constructor() {
    /**
     * The writable database is opened in the constructor, on whichever thread first reads
     * instance.
     */
    val session: DaoSession = DaoMaster(ImDatabaseHelper(AppContextHolder.context, Entities).writableDb).newSession()

    fun messageDao(): IMMessageDao = session.getIMMessageDao()

    object Entities : EntityClassProvider {
        override fun entityClasses(): List<Class<out AbstractDao<*, *>>> = listOf(IMMessageDao::class.java)
    }

    companion object {
        val instance: IMMessageDbManager by lazy { IMMessageDbManager() }
    }
}
