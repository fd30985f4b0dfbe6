/*
 * Logged-in user row in the user table. NewListFragement reads row id 1 and sends its sessionId
 * and token, sending empty strings in place of nulls.
 */
package com.teltavia.dianjiang.dataclass;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

/**
 * 功能：登录用户
 */
@DatabaseTable(tableName = "user")
public class UserClass {

    @DatabaseField(id = true)
    public int id;
    //会话id
    @DatabaseField
    public String sessionId;
    //令牌
    @DatabaseField
    public String token;

    public String getSessionId() {
        return sessionId;
    }

    public String getToken() {
        return token;
    }
}
