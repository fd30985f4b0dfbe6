/*
 * Holds the reply to a submission: a session id and one string data field.
 */
package com.teltavia.dianjiang.dataclass;

import com.google.gson.annotations.Expose;

/**
 * 功能：提交违章信息的数据类
 */
public class WzSaveDataClass extends DataClass {


    //请求会话id
    @Expose
    public String sessionId;

    @Expose
    public String data;

}
