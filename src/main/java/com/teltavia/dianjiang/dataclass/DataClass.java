/*
 * Base of the server response models, holding the status code and message. getDataClassFromStr
 * parses into this same object. The InstanceCreator makes Gson reuse self for the runtime class,
 * so the subclass's fields are filled in place and the return value of fromJson is not needed.
 */
package com.teltavia.dianjiang.dataclass;

import com.google.gson.GsonBuilder;
import com.google.gson.InstanceCreator;
import com.google.gson.annotations.Expose;

import java.io.Serializable;
import java.lang.reflect.Type;

/**
 * 功能：服务器返回数据的基类
 */
public class DataClass implements Serializable {

    //返回码，"0"为成功
    @Expose
    public String code;
    //返回信息
    @Expose
    public String msg;

    /**
     * 用服务器返回的JSON填充本对象
     */
    public void getDataClassFromStr(String str) {
        final DataClass self = this;
        new GsonBuilder().registerTypeAdapter(getClass(), new InstanceCreator<DataClass>() {
            @Override
            public DataClass createInstance(Type type) {
                return self;
            }
        }).create().fromJson(str, getClass());
    }
}
