package com.cb.rtm.im

import org.greenrobot.greendao.AbstractDao

/** Set-up of the IM database. */
object IMDatabaseInitializer {
    /** The DAO classes whose tables the IM database migrates on upgrade. */
    interface EntityClassProvider {
        fun entityClasses(): List<Class<out AbstractDao<*, *>>>
    }
}
