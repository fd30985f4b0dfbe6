/*
 * Models the shop-list response, used by BusinessInfoFragment. data.dataList replaces that
 * fragment's list only when code is "0" and both data and dataList are present. Each
 * ShopInfoDataInfo carries display fields, a topType flag compared as the string "1", and url and
 * shareUrl strings, all kept as Strings.
 */
package com.teltavia.dianjiang.dataclass;

import com.google.gson.annotations.Expose;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 功能：商家信息列表
 */
public class ShopInfoDataclass extends DataClass {

    @Expose
    public ShopInfoData data;

    //返回的数据集
    public static class ShopInfoData implements Serializable {
        private static final long serialVersionUID = 1L;
        @Expose
        public ArrayList<ShopInfoDataInfo> dataList;
    }

    //单个商家
    public static class ShopInfoDataInfo implements Serializable {
        private static final long serialVersionUID = 1L;
        @Expose
        public String id;
        @Expose
        public String name;
        @Expose
        public String address;
        @Expose
        public String coverImg;
        @Expose
        public String label;
        //"1"为置顶
        @Expose
        public String topType;
        @Expose
        public String replyCount;
        @Expose
        public String url;
        @Expose
        public String shareUrl;
        @Expose
        public String detailViewType;
        @Expose
        public String sourceType;
        @Expose
        public String title;
        @Expose
        public String synopsis;
        @Expose
        public String commentType;
    }
}
