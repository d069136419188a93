/*
 * A bare result of a numeric code and a message text. code reads 0 and msg reads null until they
 * are set.
 */
package com.sc.karcher.banana_android.entitty;

/**
 * 只有 code 与 msg 的通用返回
 */
public class BaseResp {
    private int code;
    private String msg;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }
}
