/*
 * Maps HistoryBean to the HISTORY_BEAN table for greenDAO: it creates and drops the table, binds
 * an entity's fields to statement parameters 1 to 9 on write, and rebuilds entities from cursor
 * columns on read. Properties, createTable, bindValues and both readEntity methods share one
 * column order, so all must change together.
 */
package com.lg.sweetjujubeopera.bean;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.database.StandardDatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "HISTORY_BEAN", in the form greenDAO's generator gives it.
 */
public class HistoryBeanDao extends AbstractDao<HistoryBean, Long> {

    public static final String TABLENAME = "HISTORY_BEAN";

    /**
     * Properties of entity HistoryBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Each Property gives the column ordinal, Java type, field name, whether it is the primary
         * key, and the column name; ordinals match the cursor offsets in readEntity.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Name = new Property(1, String.class, "name", false, "NAME");
        public final static Property Tag = new Property(2, String.class, "tag", false, "TAG");
        public final static Property Nmu = new Property(3, Integer.class, "nmu", false, "NMU");
        public final static Property Video = new Property(4, String.class, "video", false, "VIDEO");
        public final static Property Img = new Property(5, String.class, "img", false, "IMG");
        public final static Property Timedd = new Property(6, Long.class, "timedd", false, "TIMEDD");
        public final static Property Category_id = new Property(7, String.class, "category_id", false, "CATEGORY_ID");
        /**
         * Typed as primitive boolean to match the NOT NULL column; the other properties use boxed
         * types and may hold null.
         */
        public final static Property Is = new Property(8, boolean.class, "is", false, "IS");
    }


    public HistoryBeanDao(DaoConfig config) {
        super(config);
    }

    public HistoryBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement becomes CREATE TABLE IF NOT EXISTS, a no-op on a
        // database that already has the table; DaoMaster.OpenHelper passes false.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // _id as INTEGER PRIMARY KEY makes it the SQLite row id, so a null key on insert gets the
        // next row id.
        db.execSQL("CREATE TABLE " + constraint + "\"HISTORY_BEAN\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"NAME\" TEXT," + // 1: name
                "\"TAG\" TEXT," + // 2: tag
                "\"NMU\" INTEGER," + // 3: nmu
                "\"VIDEO\" TEXT," + // 4: video
                "\"IMG\" TEXT," + // 5: img
                "\"TIMEDD\" INTEGER," + // 6: timedd
                "\"CATEGORY_ID\" TEXT," + // 7: category_id
                "\"IS\" INTEGER NOT NULL );"); // 8: is
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"HISTORY_BEAN\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, HistoryBean entity) {
        // Bindings from the previous entity are cleared first, so a field skipped below for being
        // null is bound as NULL instead of keeping the old value.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            // Parameter indexes are 1-based while Properties ordinals are 0-based: ordinal 0 (id)
            // binds at 1.
            stmt.bindLong(1, id);
        }

        String name = entity.getName();
        if (name != null) {
            stmt.bindString(2, name);
        }

        String tag = entity.getTag();
        if (tag != null) {
            stmt.bindString(3, tag);
        }

        Integer nmu = entity.getNmu();
        if (nmu != null) {
            stmt.bindLong(4, nmu);
        }

        String video = entity.getVideo();
        if (video != null) {
            stmt.bindString(5, video);
        }

        String img = entity.getImg();
        if (img != null) {
            stmt.bindString(6, img);
        }

        Long timedd = entity.getTimedd();
        if (timedd != null) {
            stmt.bindLong(7, timedd);
        }

        String category_id = entity.getCategory_id();
        if (category_id != null) {
            stmt.bindString(8, category_id);
        }
        // The boolean is written as 1 or 0, so the NOT NULL column always gets a value.
        stmt.bindLong(9, entity.getIs() ? 1L : 0L);
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, HistoryBean entity) {
        // Wraps the raw SQLiteStatement and reuses the DatabaseStatement path above.
        bindValues(new StandardDatabaseStatement(stmt), entity);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public HistoryBean readEntity(Cursor cursor, int offset) {
        // offset is where this entity's columns start in the row; a cursor with other columns
        // before them passes a non-zero offset, so offset 3 reads name from column 4.
        HistoryBean entity = new HistoryBean( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // name
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // tag
            cursor.isNull(offset + 3) ? null : cursor.getInt(offset + 3), // nmu
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // video
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // img
            cursor.isNull(offset + 6) ? null : cursor.getLong(offset + 6), // timedd
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // category_id
            cursor.getShort(offset + 8) != 0 // is
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, HistoryBean entity, int offset) {
        // Fills an existing object instead of building a new one, with the same offsets and null
        // handling as the method above.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setName(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setTag(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setNmu(cursor.isNull(offset + 3) ? null : cursor.getInt(offset + 3));
        entity.setVideo(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setImg(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setTimedd(cursor.isNull(offset + 6) ? null : cursor.getLong(offset + 6));
        entity.setCategory_id(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        // Any non-zero stored value reads as true, so the 0 or 1 written by bindValues comes back
        // as false or true.
        entity.setIs(cursor.getShort(offset + 8) != 0);
    }

    @Override
    protected final Long updateKeyAfterInsert(HistoryBean entity, long rowId) {
        // Writes the row id SQLite assigned back into the entity, so a later update or delete on
        // the same object finds its row.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(HistoryBean entity) {
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(HistoryBean entity) {
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

}
