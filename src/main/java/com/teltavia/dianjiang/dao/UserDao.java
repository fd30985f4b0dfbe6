/*
 * Wraps the ORMLite DAO for the user table. queryForId returns null both when no row has that id
 * and when the query throws. A failed DAO lookup in the constructor leaves dao null.
 */
package com.teltavia.dianjiang.dao;

import android.content.Context;

import com.j256.ormlite.dao.Dao;
import com.teltavia.dianjiang.dataclass.UserClass;
import com.teltavia.dianjiang.db.DatabaseHelper;

import java.sql.SQLException;

/**
 * 功能：用户表
 */
public class UserDao {

    private Dao<UserClass, Integer> dao;

    @SuppressWarnings("unchecked")
    public UserDao(Context context) {
        try {
            dao = DatabaseHelper.getHelper(context).getDao(UserClass.class);
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    public UserClass queryForId(int id) {
        try {
            return dao.queryForId(id);
        } catch (SQLException e) {
            e.printStackTrace();
            return null;
        }
    }
}
