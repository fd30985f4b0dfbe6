/*
 * Models the hotline response, filled through DataClass.getDataClassFromStr. data.dataList holds
 * entries made of a name and a phone string. A phone string with one comma holds two numbers.
 */
package com.teltavia.dianjiang.dataclass;

import com.google.gson.annotations.Expose;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 功能：热线
 */
public class HotlineDataClass extends DataClass {

    @Expose
    public HotlineData data;

    public static class HotlineData implements Serializable {
        @Expose
        public ArrayList<HotlineInfo> dataList;
    }

    public static class HotlineInfo implements Serializable {
        private static final long serialVersionUID = 1L;
        //名称
        @Expose
        public String name;
        //电话，多个以","分隔
        @Expose
        public String phone;
    }
}
