/*
 * Holds a list of items, each with a name, a required flag, several ids, and creator and updater
 * details with string timestamps.
 */
package com.teltavia.dianjiang.dataclass;

import com.teltavia.dianjiang.bean.response.AllBackData;

import java.util.ArrayList;

public class WzAdd_back extends AllBackData {

    public ArrayList<WzAdditem> data;

    /**
     * This is a non-static inner class, so each item instance needs an enclosing WzAdd_back
     * instance.
     */
    public class  WzAdditem{
        public String name;
        public int isRequired;
        public int id;
        public int appId;
        public int  appAuthorityId;
        public int creatorId;
        public String creator;
        public String updateTime;
        public String createTime;
        public int updatorId;
        public String updator;
    }
}
