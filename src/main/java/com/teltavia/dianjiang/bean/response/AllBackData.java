package com.teltavia.dianjiang.bean.response;

import com.teltavia.dianjiang.dataclass.DataClass;

/**
 * 功能：服务器返回数据（DataClass的别名）
 */
public class AllBackData extends DataClass {
}
