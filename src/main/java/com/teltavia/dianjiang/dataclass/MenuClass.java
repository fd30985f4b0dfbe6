/*
 * Bottom-menu row in the menu table. The row at position n-1 in query order supplies the parentId
 * that tab n uses to find its columns.
 */
package com.teltavia.dianjiang.dataclass;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

/**
 * 功能：底部菜单
 */
@DatabaseTable(tableName = "menu")
public class MenuClass {

    @DatabaseField(id = true)
    public int id;
    //对应栏目的parentCode
    @DatabaseField
    public String parentId;
    //图标地址前缀
    @DatabaseField
    public String imageUrl;
    //名称
    @DatabaseField
    public String name;
}
