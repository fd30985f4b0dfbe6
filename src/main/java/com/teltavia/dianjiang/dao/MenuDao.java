/*
 * Wraps the ORMLite DAO for the menu table. Both the constructor and the query catch SQLException
 * and print it. A failed lookup leaves dao null, and a failed query returns null instead of a
 * list.
 */
package com.teltavia.dianjiang.dao;

import android.content.Context;

import com.j256.ormlite.dao.Dao;
import com.teltavia.dianjiang.dataclass.MenuClass;
import com.teltavia.dianjiang.db.DatabaseHelper;

import java.sql.SQLException;
import java.util.List;

/**
 * 功能：底部菜单表
 */
public class MenuDao {

    private Dao<MenuClass, Integer> dao;

    @SuppressWarnings("unchecked")
    public MenuDao(Context context) {
        try {
            dao = DatabaseHelper.getHelper(context).getDao(MenuClass.class);
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    public List<MenuClass> queryForAll() {
        try {
            return dao.queryForAll();
        } catch (SQLException e) {
            e.printStackTrace();
            return null;
        }
    }
}
