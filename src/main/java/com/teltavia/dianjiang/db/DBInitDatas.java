/*
 * Seeds the local database with default rows: four top-level columns, twenty-five child columns,
 * one settings row and four bottom-menu rows. initDB runs the three steps in that order, and each
 * insert fetches its DAO from DatabaseHelper.getHelper with the stored Context. The settings and
 * menu steps first look up id 1 and insert only when it is absent, whereas the column step inserts
 * without checking. SQL errors are printed and swallowed.
 */
package com.teltavia.dianjiang.db;

import android.content.Context;

import com.teltavia.dianjiang.dataclass.GetColumnRequestDataClass;
import com.teltavia.dianjiang.dataclass.MenuClass;
import com.teltavia.dianjiang.dataclass.SettingClass;

import java.sql.SQLException;

/**
 * 功能：初始化本地数据
 */
public class DBInitDatas {

    public Context context;

    public DBInitDatas(Context context) {
        this.context = context;
    }

    /**
     * 功能：创建本地所需表
     */
    public void initDB(){
        initColumnDatas();
        initSetting();
        initMenu();
    }
    /**
     * 功能：初始化栏目数据
     */
    public void initColumnDatas() {
        // These top-level codes also serve as parent codes for the child columns below and are
        // repeated in initMenu, so changing one code means changing that copy too.
        String[] arr = new String[]{"46","47","48","49"};//navId
        String[] titleArr = new String[]{"资讯","政务","商情","我的"};//name
        String[] imgUrlArr = new String[]{"tabBar_news","tabBar_admini","tabBar_life","tabBar_activity"};//name
        GetColumnRequestDataClass.ColumnsInfo columnsInfo ;
        for (int i=0;i<arr.length;i++) {
            columnsInfo = new GetColumnRequestDataClass.ColumnsInfo();
            // Top-level ids are the loop index, "0" to "3", while code holds the number from arr
            // and parentCode is "0".
            columnsInfo.id =  i +"";
            columnsInfo.code = arr[i];
            columnsInfo.parentCode = "0";
            columnsInfo.name = titleArr[i];
            columnsInfo.imageUrl = imgUrlArr[i];
            columnsInfo.viewCountType = 0;//1-九宫格，0-列表
            try {
                // Each insert has its own catch, so one failed row does not stop the others.
                DatabaseHelper.getHelper(context).getDao(GetColumnRequestDataClass.ColumnsInfo.class).create(columnsInfo);
            } catch (SQLException e) {
                e.printStackTrace();
            }
        }

        // The four arrays below are parallel and must each hold 25 entries; a shorter one throws
        // ArrayIndexOutOfBoundsException inside the loop.
        Integer[] navIdArray = new Integer[]{50,51,52,53,54,55,56,57,58,59,60,61,62,63,64,65,66,67,68,69,70,71,72,73,91};
        String[] navTitle = new String[]{"头条","图片","视频","段子","分享","椒言","健康","育儿","全媒体","问政","旅游","公示",
                "热线","人文","职能","指南","政策","招商","美食","房市","车市","建材","电影","酒店","便民"};
        String[] navTempletArray = new String[]{"NEWS_NORMAL_TOP_PLF","NEWS_NORMAL_NOTOP_PLF","NEWS_VIDEO_PLF"
                ,"INFORMATION_DUANZHI_PLF","FORUM_PLF","NEWS_TWO_LINE_PLF","NEWS_NOMAR", "NEWS_NOMAR", "JJ_DUOMEITI","POLITICS_PLF","NEWS_NORMAL_TOP_PLF",
                "NEWS_NOMAR","HOT_PHONE_PLF","NEWS_NOMAR","NEWS_NOMAR","NEWS_NOMAR","NEWS_NOMAR","NEWS_NOMAR","O2O_SHOP_PLF",
                "O2O_SHOP_PLF","O2O_SHOP_PLF","O2O_SHOP_PLF","O2O_SHOP_PLF","O2O_SHOP_PLF","BIANMING_PLF"};
        String[] columnUrlArr = new String[] {"", "", "", "", "", "", "", "", "",
                "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "",};
        for (int i=0;i<navIdArray.length;i++) {
            // Index ranges choose the parent: entries 0–8 go under "46", 9–17 under "47" and 18–24
            // under "48". The second check overrides the first, and "49" gets no children.
            String parentcode = arr[0];
            if(i>=9){
                parentcode = arr[1];
            }
            if(i>=18){
                parentcode = arr[2];
            }
            columnsInfo = new GetColumnRequestDataClass.ColumnsInfo();
            columnsInfo.name = navTitle[i];
            // Code joins the parent and the nav id; for example, index 9 with nav id 59 becomes
            // "47.59", and id is the nav id alone.
            columnsInfo.code = parentcode+"."+ navIdArray[i];
            columnsInfo.id = navIdArray[i] + "";
            columnsInfo.columnsUrl = columnUrlArr[i];
            columnsInfo.isSelected =1;
            columnsInfo.parentCode = parentcode;
            columnsInfo.templetCode =navTempletArray[i];
            columnsInfo.viewCountType = 0;//1-九宫格，0-列表
            try {
                DatabaseHelper.getHelper(context).getDao(GetColumnRequestDataClass.ColumnsInfo.class).create(columnsInfo);
            } catch (SQLException e) {
                e.printStackTrace();
            }
        }
    }
    /**
     * 功能：初始化设置
     */
    public void initSetting() {
        try {
            SettingClass settingDB = (SettingClass) DatabaseHelper.getHelper(context).getDao(SettingClass.class)
                    .queryForId(1);
            // Only a missing row 1 gets these defaults; an existing row keeps its stored values
            // across repeated calls.
            if(settingDB==null){
                settingDB = new SettingClass();
                settingDB.setId(1);
                settingDB.setFontsize(2);
                settingDB.setIsNightStyle(0);
                settingDB.setIsNoPic(0);
                settingDB.setIsPush(1);
                settingDB.setVesionNo(1);
                settingDB.setViewVersion("1.0.0");
                DatabaseHelper.getHelper(context).getDao(SettingClass.class).create(settingDB);
            }
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }
    /**
     * 功能：初始化底部菜单
     */
    private void initMenu() {
        // One try covers the whole loop, so the first failed insert skips the remaining menu rows.
        try {
            MenuClass menuDB = (MenuClass) DatabaseHelper.getHelper(context).getDao(MenuClass.class)
                    .queryForId(1);
            if(menuDB==null){
                String[] arr = new String[]{"46","47","48","49"};
                String[] titleArr = new String[]{"资讯","政务","商情","我的"};
                for (int i=0;i<titleArr.length;i++) {
                    menuDB = new MenuClass();
                    menuDB.parentId = arr[i];
                    menuDB.imageUrl = "";
                    menuDB.name = titleArr[i];
                    // The menu id is the numeric form of the same code, so "46" becomes 46, while
                    // parentId keeps the string "46".
                    menuDB.id = Integer.parseInt(arr[i]);
                    DatabaseHelper.getHelper(context).getDao(MenuClass.class).create(menuDB);
                }
            }
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }
}
