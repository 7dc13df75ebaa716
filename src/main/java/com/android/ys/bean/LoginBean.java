/*
 * Holds login and session values, all strings, on top of what BaseBean provides. Every getter
 * returns "" in place of null, so an absent token reads the same as an empty one.
 */
package com.android.ys.bean;

public class LoginBean extends BaseBean {
    private String token, expire, smsCode, isCheck, uuid, userInfoId;

    public String getUserInfoId() {
        return userInfoId == null ? "" : userInfoId;
    }

    public String getUuid() {
        return uuid == null ? "" : uuid;
    }

    public String getIsCheck() {
        return isCheck == null ? "" : isCheck;
    }

    public String getSmsCode() {
        return smsCode == null ? "" : smsCode;
    }

    public String getExpire() {
        return expire == null ? "" : expire;
    }

    public String getToken() {
        return token == null ? "" : token;
    }
}
