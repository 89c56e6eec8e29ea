/*
 * Holds one shared handle to the app's xUtils database, opened on the first getDbManager call with
 * a fixed name and version. It offers a read of a whole table on the calling thread and a replace
 * on a background thread. Both getInstance and getDbManager are synchronized, so first calls from
 * several threads at once still create only one DBUtils and one DbManager.
 */
package com.briberen.generalibrary.db;

import com.jiongbull.jlog.JLog;

import org.xutils.DbManager;
import org.xutils.ex.DbException;
import org.xutils.x;

import java.util.List;

/**
 * The app's local database (xUtils, tables from the beans' annotations).
 */
public class DBUtils {
    private static final String DB_NAME = "genera_data.db";
    private static final int DB_VERSION = 1;
    private static DBUtils instance;

    private DbManager dbManager;

    private DBUtils() {
    }

    public static synchronized DBUtils getInstance() {
        if (instance == null) {
            instance = new DBUtils();
        }
        return instance;
    }

    public synchronized DbManager getDbManager() throws DbException {
        if (dbManager == null) {
            // The DbManager is opened once and kept, so later calls get back the same one.
            dbManager = x.getDb(new DbManager.DaoConfig().setDbName(DB_NAME).setDbVersion(DB_VERSION));
        }
        return dbManager;
    }

    public <T> List<T> findAll(Class<T> entityType) throws DbException {
        return getDbManager().findAll(entityType);
    }

    /** Stores the entity off the calling thread, replacing a row with the same id. */
    public void replaceAxync(final Object entity) {
        x.task().run(new Runnable() {
            @Override
            public void run() {
                try {
                    // Any DbException here is only logged, so the caller never learns whether the
                    // write succeeded.
                    getDbManager().replace(entity);
                } catch (DbException e) {
                    JLog.e("DBUtils", "replace failed: " + e.getMessage());
                }
            }
        });
    }
}
