/*
 * Maps ChatMessage entities to rows of the IM_MESSAGE table. Properties gives each column a
 * position. bindValues writes the fields into a statement at position plus one, and readEntity
 * reads them from a cursor at offset plus position, so all three must keep the same order. The _id
 * column is the key: an entity without an id gets one from SQLite, and updateKeyAfterInsert copies
 * it back onto the entity.
 */
package com.database.im;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.cb.rtm.im.entity.Status;

import model.ChatMessage;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.database.StandardDatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "IM_MESSAGE", in the form greenDAO's generator writes (written by hand: the
 * generator is a Gradle plugin).
 */
public class IMMessageDao extends AbstractDao<ChatMessage, Long> {

    public static final String TABLENAME = "IM_MESSAGE";

    /**
     * Properties of entity ChatMessage.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The first argument is the column's position, which bindValues and readEntity also use. A
         * new column needs the same position in all three places and in createTable.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Message_id = new Property(1, String.class, "message_id", false, "MESSAGE_ID");
        public final static Property Channel_id = new Property(2, String.class, "channel_id", false, "CHANNEL_ID");
        public final static Property Sender_id = new Property(3, String.class, "sender_id", false, "SENDER_ID");
        public final static Property Receiver_id = new Property(4, String.class, "receiver_id", false, "RECEIVER_ID");
        /**
         * Primitive types (long, int, boolean) match the NOT NULL columns. The others are nullable
         * TEXT.
         */
        public final static Property Time_stamp = new Property(5, long.class, "time_stamp", false, "TIME_STAMP");
        public final static Property Message_type = new Property(6, int.class, "message_type", false, "MESSAGE_TYPE");
        public final static Property Read = new Property(7, boolean.class, "read", false, "READ");
        public final static Property Identity = new Property(8, String.class, "identity", false, "IDENTITY");
        public final static Property App_id = new Property(9, int.class, "app_id", false, "APP_ID");
        public final static Property Status = new Property(10, String.class, "status", false, "STATUS");
        public final static Property Serialized = new Property(11, String.class, "serialized", false, "SERIALIZED");
        public final static Property Extra = new Property(12, String.class, "extra", false, "EXTRA");
    }

    public IMMessageDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // MESSAGE_ID is UNIQUE, so a plain insert of a second row with the same message id fails,
        // while SQLite allows several rows whose MESSAGE_ID is NULL. The index on channel and time
        // serves lookups of one channel's messages in time order.
        db.execSQL("CREATE TABLE " + constraint + "\"IM_MESSAGE\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"MESSAGE_ID\" TEXT UNIQUE ," + // 1: message_id
                "\"CHANNEL_ID\" TEXT," + // 2: channel_id
                "\"SENDER_ID\" TEXT," + // 3: sender_id
                "\"RECEIVER_ID\" TEXT," + // 4: receiver_id
                "\"TIME_STAMP\" INTEGER NOT NULL ," + // 5: time_stamp
                "\"MESSAGE_TYPE\" INTEGER NOT NULL ," + // 6: message_type
                "\"READ\" INTEGER NOT NULL ," + // 7: read
                "\"IDENTITY\" TEXT," + // 8: identity
                "\"APP_ID\" INTEGER NOT NULL ," + // 9: app_id
                "\"STATUS\" TEXT," + // 10: status
                "\"SERIALIZED\" TEXT," + // 11: serialized
                "\"EXTRA\" TEXT);"); // 12: extra
        // Add Indexes
        db.execSQL("CREATE INDEX " + constraint + "IDX_IM_MESSAGE_CHANNEL_ID_TIME_STAMP ON \"IM_MESSAGE\"" +
                " (\"CHANNEL_ID\" ASC,\"TIME_STAMP\" ASC);");
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, dropping a table that is not there raises an SQL error.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"IM_MESSAGE\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, ChatMessage entity) {
        // The statement is reused across entities, so old values are cleared first. Any slot left
        // unbound is written as NULL, which is how null fields are stored.
        stmt.clearBindings();
        Long id = entity.getId();
        // A null id leaves _id unbound, so AUTOINCREMENT picks the next row id.
        if (id != null) {
            stmt.bindLong(1, id);
        }
        bindText(stmt, 2, entity.getMessageId());
        bindText(stmt, 3, entity.getChannelId());
        bindText(stmt, 4, entity.getSenderId());
        bindText(stmt, 5, entity.getReceiverId());
        stmt.bindLong(6, entity.getTimestamp());
        stmt.bindLong(7, entity.getMessageType());
        // The boolean is stored as 1 or 0. readEntity turns any non-zero value back into true.
        stmt.bindLong(8, entity.getRead() ? 1L : 0L);
        bindText(stmt, 9, entity.getIdentity());
        stmt.bindLong(10, entity.getAppId());
        Status status = entity.getStatus();
        // The status is stored by enum constant name. readEntity reverses this with valueOf, so
        // renaming a constant makes reading existing rows throw IllegalArgumentException.
        bindText(stmt, 11, status == null ? null : status.name());
        bindText(stmt, 12, entity.getSerialized());
        bindText(stmt, 13, entity.getExtra());
    }

    /**
     * A null value is skipped, so its slot stays NULL after clearBindings.
     */
    private static void bindText(DatabaseStatement stmt, int index, String value) {
        if (value != null) {
            stmt.bindString(index, value);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, ChatMessage entity) {
        // The platform statement is wrapped, so both overloads share one binding order.
        bindValues(new StandardDatabaseStatement(stmt), entity);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key is the first column of the entity's columns, so it sits at offset itself.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public ChatMessage readEntity(Cursor cursor, int offset) {
        ChatMessage entity = new ChatMessage();
        readEntity(cursor, entity, offset);
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, ChatMessage entity, int offset) {
        // offset is where this entity's columns begin in the cursor row. It is 0 for a plain
        // query.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setMessageId(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setChannelId(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setSenderId(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setReceiverId(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        // NOT NULL columns are read without a null check.
        entity.setTimestamp(cursor.getLong(offset + 5));
        entity.setMessageType(cursor.getInt(offset + 6));
        entity.setRead(cursor.getShort(offset + 7) != 0);
        entity.setIdentity(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setAppId(cursor.getInt(offset + 9));
        // Reads the constant name back into the Status enum.
        entity.setStatus(cursor.isNull(offset + 10) ? null : Status.valueOf(cursor.getString(offset + 10)));
        entity.setSerialized(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setExtra(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
    }

    @Override
    protected final Long updateKeyAfterInsert(ChatMessage entity, long rowId) {
        // The row id from the insert becomes the entity's id. For example, the first insert into
        // an empty table gives 1.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(ChatMessage entity) {
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(ChatMessage entity) {
        // A null id marks an entity that has not been inserted yet.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Entities can be updated in place by their key.
        return true;
    }
}
