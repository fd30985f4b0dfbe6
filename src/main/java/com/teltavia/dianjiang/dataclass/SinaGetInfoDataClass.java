/*
 * Carries a microblog user's profile fields and latest status, with every field marked @Expose so
 * Gson includes it when exposure filtering is on.
 */
package com.teltavia.dianjiang.dataclass;

import com.google.gson.annotations.Expose;

import java.io.Serializable;

/**
 * 功能：获取微博数据
 */
public class SinaGetInfoDataClass extends DataClass {

    //微博用户UID_int64
    @Expose
    public String idstr;
    //最近一条微博信息
    @Expose
    public StatusInfo status;
    //手机版头像地址
    @Expose
    public String cover_image_phone;
    //友好显示名称
    @Expose
    public String name;
    //用户昵称
    @Expose
    public String screen_name;
    //用户头像地址（中图），50×50像素
    @Expose
    public String profile_image_url;

    /**
     * The status ids come in three string forms, and none is converted to a number here.
     */
    public static class StatusInfo implements Serializable {
        private static final long serialVersionUID = 1L;
        @Expose
        public String id;
        //微博唯一ID
        @Expose
        public String idstr;
        @Expose
        public String mid;
    }
}
