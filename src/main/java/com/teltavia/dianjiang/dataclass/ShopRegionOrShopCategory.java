/*
 * Nested serializable holder pairs a string code key with a display name value; the outer class
 * adds no fields.
 */
package com.teltavia.dianjiang.dataclass;

import java.io.Serializable;

/**
 * 功能：商区或分类
 */
public class ShopRegionOrShopCategory extends DataClass{

    //返回的数据集
    public static class DataListInfo implements Serializable {
        private static final long serialVersionUID = 1L;
        //编码
        public String key;
        //名称
        public String value;
    }


}
