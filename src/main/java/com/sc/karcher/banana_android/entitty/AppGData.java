/*
 * Carries an invite code and a spread id as two plain strings. Both are null until their setters
 * run, and neither setter checks its value.
 */
package com.sc.karcher.banana_android.entitty;

/**
 * OpenInstall 安装参数：邀请码与推广id
 */
public class AppGData {
    private String invite_code;
    private String spread_id;

    public String getInvite_code() {
        return invite_code;
    }

    public void setInvite_code(String invite_code) {
        this.invite_code = invite_code;
    }

    public String getSpread_id() {
        return spread_id;
    }

    public void setSpread_id(String spread_id) {
        this.spread_id = spread_id;
    }
}
