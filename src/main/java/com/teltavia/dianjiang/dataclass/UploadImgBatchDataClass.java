/*
 * Holds the reply to a batch image upload: a session id plus a data block whose large and small
 * image links each arrive packed in one string.
 */
package com.teltavia.dianjiang.dataclass;

import com.google.gson.annotations.Expose;

import java.io.Serializable;

/**
 * 功能：多张图片批量上传
 */
public class UploadImgBatchDataClass extends DataClass {

    @Expose
    public DataInfo data;

    //请求会话id
    @Expose
    public String sessionId;

    public static class DataInfo implements Serializable {
        //返回的大图链接1|link3|link4
        @Expose
        public String maxUrls;
        //返回的小图链接1|link3|link4
        @Expose
        public String minUrls;
    }
}
