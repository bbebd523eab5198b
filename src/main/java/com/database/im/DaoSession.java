/*
 * DAO session for the IM database holding a single IMMessageDao. DaoMaster.newSession builds it
 * from DaoMaster's config map with the chosen identity scope type.
 */
package com.database.im;

import java.util.Map;

import model.ChatMessage;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * The IM database's DAO session, in the form greenDAO's generator writes.
 *
 * @see org.greenrobot.greendao.AbstractDaoSession
 */
public class DaoSession extends AbstractDaoSession {

    private final DaoConfig iMMessageDaoConfig;

    private final IMMessageDao iMMessageDao;

    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig>
            daoConfigMap) {
        super(db);

        // The config is cloned, so this session's identity scope belongs to it alone. DaoMaster's
        // constructor registers IMMessageDao, so this map entry exists.
        iMMessageDaoConfig = daoConfigMap.get(IMMessageDao.class).clone();
        iMMessageDaoConfig.initIdentityScope(type);

        iMMessageDao = new IMMessageDao(iMMessageDaoConfig, this);

        // Ties ChatMessage to this DAO, so the session's generic entity calls reach it.
        registerDao(ChatMessage.class, iMMessageDao);
    }

    public void clear() {
        // Empties only this session's cache of entities. Rows in the table stay.
        iMMessageDaoConfig.clearIdentityScope();
    }

    public IMMessageDao getIMMessageDao() {
        return iMMessageDao;
    }
}
