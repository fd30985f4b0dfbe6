/*
 * Local settings row, stored in the setting table by ORMLite and read by id through SettingDao.
 * Flags are ints using 0 and 1 as noted per field. Setters only assign in memory, so a changed
 * object has no effect on the table until it is written back through a DAO.
 */
package com.teltavia.dianjiang.dataclass;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

/**
 * 功能：本地设置，只有id为1的一行
 */
@DatabaseTable(tableName = "setting")
public class SettingClass {

    @DatabaseField(id = true)
    public int id;
    //夜间模式 0-白天 1-夜间
    @DatabaseField
    public int isNightStyle;
    //无图模式 0-有图 1-无图
    @DatabaseField
    public int isNoPic;
    //字号
    @DatabaseField
    public int fontsize;
    //推送 0-关 1-开
    @DatabaseField
    public int isPush;
    //版本号
    @DatabaseField
    public int vesionNo;
    //显示的版本
    @DatabaseField
    public String viewVersion;

    public void setId(int id) {
        this.id = id;
    }

    public void setIsNightStyle(int isNightStyle) {
        this.isNightStyle = isNightStyle;
    }

    public int getIsNoPic() {
        return isNoPic;
    }

    public void setIsNoPic(int isNoPic) {
        this.isNoPic = isNoPic;
    }

    public void setFontsize(int fontsize) {
        this.fontsize = fontsize;
    }

    public void setIsPush(int isPush) {
        this.isPush = isPush;
    }

    public void setVesionNo(int vesionNo) {
        this.vesionNo = vesionNo;
    }

    public void setViewVersion(String viewVersion) {
        this.viewVersion = viewVersion;
    }
}
