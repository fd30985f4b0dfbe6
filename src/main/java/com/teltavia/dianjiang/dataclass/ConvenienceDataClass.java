/*
 * Models the convenience-service response, filled through DataClass.getDataClassFromStr. The data
 * object holds dataList, and each entry carries a category name, a name, an icon URL and a link
 * URL.
 */
package com.teltavia.dianjiang.dataclass;

import com.google.gson.annotations.Expose;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 功能：便民服务
 */
public class ConvenienceDataClass extends DataClass {

    @Expose
    public ConvenienceDataInfo data;

    /**
     * dataList stays null when the JSON omits it.
     */
    public static class ConvenienceDataInfo implements Serializable {
        @Expose
        public ArrayList<ConvenienceInfo> dataList;
    }

    public static class ConvenienceInfo implements Serializable {
        private static final long serialVersionUID = 1L;
        //分类名称
        @Expose
        public String typeName;
        //名称
        @Expose
        public String name;
        //图标地址
        @Expose
        public String iconMaxUrl;
        //链接地址
        @Expose
        public String linkUrl;
    }
}
