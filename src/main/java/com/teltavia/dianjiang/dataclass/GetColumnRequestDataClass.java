/*
 * Models a column. ColumnsInfo rows are stored by ORMLite in the columns table and keyed by a
 * string id. BaseColumnsFragment selects rows whose parentCode equals a menu row's parentId, then
 * picks a page type from templetCode and falls back to columnsUrl.
 */
package com.teltavia.dianjiang.dataclass;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

/**
 * 功能：栏目
 */
public class GetColumnRequestDataClass extends DataClass {

    @DatabaseTable(tableName = "columns")
    public static class ColumnsInfo {
        @DatabaseField(id = true)
        public String id;
        //编码
        @DatabaseField
        public String code;
        //上级编码
        @DatabaseField
        public String parentCode;
        //名称
        @DatabaseField
        public String name;
        //图标
        @DatabaseField
        public String imageUrl;
        //1-九宫格，0-列表
        @DatabaseField
        public int viewCountType;
        //链接栏目的地址
        @DatabaseField
        public String columnsUrl;
        //是否选中
        @DatabaseField
        public int isSelected;
        //模板编码
        @DatabaseField
        public String templetCode;
    }
}
