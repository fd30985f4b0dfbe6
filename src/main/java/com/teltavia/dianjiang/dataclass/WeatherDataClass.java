/*
 * Holds a weather reply: a session id and a data block with the city name, current, high and low
 * temperatures and an icon URL.
 */
package com.teltavia.dianjiang.dataclass;

import com.google.gson.annotations.Expose;

import java.io.Serializable;

/**
 * 功能：气象
 */
public class WeatherDataClass extends DataClass {

    //请求会话id
    @Expose
    public String sessionId;

    @Expose
    public WeatherInfo data;
    //返回的数据集
    public static class WeatherInfo implements Serializable {
        /**
         * Temperatures are kept as plain strings, so no numeric type or unit is enforced here.
         */
        private static final long serialVersionUID = 1L;
        //当前温度
        @Expose
        public String tmpNow;
        //城市名称
        @Expose
        public String cityName;
        //最大温度
        @Expose
        public String tmpMax;
        //最小温度
        @Expose
        public String tmpMin;
        //天气图标
        @Expose
        public String conditionIconUrl;
    }


}
