/*
 * ORMLite SQLite helper for dianjiang.db. On first open it creates the columns, setting, menu and
 * user tables. getHelper keeps one shared instance tied to the application context and replaces it
 * when a different application context is passed. getDao is exposed untyped, so callers store its
 * result in typed DAO fields with unchecked casts.
 */
package com.teltavia.dianjiang.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.j256.ormlite.android.apptools.OrmLiteSqliteOpenHelper;
import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.support.ConnectionSource;
import com.j256.ormlite.table.TableUtils;
import com.teltavia.dianjiang.dataclass.GetColumnRequestDataClass;
import com.teltavia.dianjiang.dataclass.MenuClass;
import com.teltavia.dianjiang.dataclass.SettingClass;
import com.teltavia.dianjiang.dataclass.UserClass;

import java.sql.SQLException;

/**
 * 功能：本地数据库
 */
public class DatabaseHelper extends OrmLiteSqliteOpenHelper {

    private static final String DATABASE_NAME = "dianjiang.db";
    /**
     * onUpgrade is empty, so raising this number leaves existing tables unchanged.
     */
    private static final int DATABASE_VERSION = 1;
    private static DatabaseHelper helper;
    private Context context;

    private DatabaseHelper(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
        this.context = context;
    }

    /**
     * 每个应用进程一个实例；应用对象换了（重新创建）时随之新建
     */
    public static synchronized DatabaseHelper getHelper(Context context) {
        // getHelper is synchronized, so concurrent first calls create a single helper. The check
        // compares identity against the application context, so passing an activity still reuses
        // the same helper.
        if (helper == null || helper.context != context.getApplicationContext()) {
            helper = new DatabaseHelper(context.getApplicationContext());
        }
        return helper;
    }

    @Override
    public void onCreate(SQLiteDatabase database, ConnectionSource connectionSource) {
        try {
            // An SQLException here is rethrown as a RuntimeException, which aborts opening the
            // database.
            TableUtils.createTable(connectionSource, GetColumnRequestDataClass.ColumnsInfo.class);
            TableUtils.createTable(connectionSource, SettingClass.class);
            TableUtils.createTable(connectionSource, MenuClass.class);
            TableUtils.createTable(connectionSource, UserClass.class);
        } catch (SQLException e) {
            throw new RuntimeException(e);
        }
    }

    @Override
    public void onUpgrade(SQLiteDatabase database, ConnectionSource connectionSource, int oldVersion, int newVersion) {
    }

    /**
     * 不带泛型的Dao，调用处自行转换查询结果
     */
    @SuppressWarnings({"rawtypes", "unchecked"})
    @Override
    public Dao getDao(Class clazz) throws SQLException {
        return super.getDao(clazz);
    }
}
