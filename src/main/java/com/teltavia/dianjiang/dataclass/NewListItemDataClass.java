/*
 * Models the news-list response, filled through DataClass.getDataClassFromStr. data.dataList fills
 * NewListFragement's list and its adapters. NewListInfo is Serializable, which lets
 * BaseWebActivity read it back from the "newscontent" extra. Every field, including counts, flags
 * and dates, is a String, so checks compare against string literals such as "4" or "1".
 */
package com.teltavia.dianjiang.dataclass;

import com.google.gson.annotations.Expose;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 功能：新闻列表
 */
public class NewListItemDataClass extends DataClass {

    @Expose
    public NewListDataInfo data;

    //返回的数据集
    public static class NewListDataInfo implements Serializable {
        private static final long serialVersionUID = 1L;
        @Expose
        public ArrayList<NewListInfo> dataList;
    }

    //单条新闻
    public static class NewListInfo implements Serializable {
        private static final long serialVersionUID = 1L;
        @Expose
        public String id;
        @Expose
        public String informationId;
        @Expose
        public String favoriteId;
        /**
         * BaseWebActivity shows this as the page heading, overriding any "location" extra.
         */
        @Expose
        public String title;
        @Expose
        public String synopsis;
        @Expose
        public String images;
        /**
         * Opened by BaseWebActivity, and passed to the VideoView by VideoAdapter in video columns.
         */
        @Expose
        public String url;
        @Expose
        public String shareUrl;
        //"4"为直播
        @Expose
        public String type;
        @Expose
        public String listViewType;
        @Expose
        public String contextType;
        @Expose
        public String detailViewType;
        @Expose
        public String sourceType;
        @Expose
        public String commentType;
        @Expose
        public String infoSource;
        //逗号分隔的标签
        @Expose
        public String infoLabel;
        @Expose
        public String multipleImgCount;
        @Expose
        public String onlineDate;
        @Expose
        public String onlineTime;
        @Expose
        public String replyCount;
        @Expose
        public String viewCount;
        @Expose
        public String priseCount;
        @Expose
        public String isPraised;
        @Expose
        public String liveType;
        @Expose
        public String liveStatus;
        //"1"为选中
        @Expose
        public String isCheckState;

        /**
         * Assigns only. Adapters sharing the same item see the change once they are notified.
         */
        public void setViewCount(String viewCount) {
            this.viewCount = viewCount;
        }

        public void setIsCheckState(String isCheckState) {
            this.isCheckState = isCheckState;
        }
    }
}
