/*
 * Wraps the ORMLite DAO for the setting table. queryForId returns null both when the row is absent
 * and when the query throws. A failed DAO lookup in the constructor leaves dao null.
 */
package com.teltavia.dianjiang.dao;

import android.content.Context;

import com.j256.ormlite.dao.Dao;
import com.teltavia.dianjiang.dataclass.SettingClass;
import com.teltavia.dianjiang.db.DatabaseHelper;

import java.sql.SQLException;

/**
 * 功能：设置表
 */
public class SettingDao {

    private Dao<SettingClass, Integer> dao;

    @SuppressWarnings("unchecked")
    public SettingDao(Context context) {
        try {
            dao = DatabaseHelper.getHelper(context).getDao(SettingClass.class);
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    public SettingClass queryForId(int id) {
        try {
            return dao.queryForId(id);
        } catch (SQLException e) {
            e.printStackTrace();
            return null;
        }
    }
}
