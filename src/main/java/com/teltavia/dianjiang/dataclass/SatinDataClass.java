/*
 * Holds only the SatinInfo item type, with no data wrapper. BaseWebActivity reads a SatinInfo from
 * the "SatinInfo" extra and takes its title and url, which override those of a news item.
 */
package com.teltavia.dianjiang.dataclass;

import com.google.gson.annotations.Expose;

import java.io.Serializable;

/**
 * 功能：段子
 */
public class SatinDataClass extends DataClass {

    public static class SatinInfo implements Serializable {
        private static final long serialVersionUID = 1L;
        @Expose
        public String id;
        @Expose
        public String title;
        @Expose
        public String content;
        @Expose
        public String synopsis;
        @Expose
        public String url;
        @Expose
        public String shareUrl;
        @Expose
        public String detailViewType;
        @Expose
        public String sourceType;
        @Expose
        public String commentType;
        @Expose
        public String onlineTime;
        @Expose
        public String replyCount;
        @Expose
        public String praiseCount;
        @Expose
        public String isPraised;
    }
}
