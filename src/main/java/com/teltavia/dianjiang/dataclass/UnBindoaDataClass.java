package com.teltavia.dianjiang.dataclass;

import com.google.gson.annotations.Expose;

/**
 * 功能：解绑是否成功
 */
public class UnBindoaDataClass extends DataClass {

    //解绑是否成功
    @Expose
    public boolean data;

}
