/*
 * Stores the signed-in user's token, id, phone number and push registration id through the
 * SharedPreferencesManager singleton, and offers get, set and remove by any string key. The
 * constructor must run first, because it calls init with the context and file name, and every
 * other call goes through getInstance. The password is kept only in a static field, so all
 * instances share it and it is lost when the process ends. removeClear empties both that field and
 * the preference store.
 */
package com.lannerio.sent.basic.utils;

import android.content.Context;

public class ObtainSharedData {
    /**
     * 用户id
     */
    private static final String KEY_USER_ID = "user_id";
    /**
     * 用户电话号
     */
    private static final String KEY_PHONE = "user_phone";
    /**
     * 用户密码
     */
    private static final String KEY_PWD = "user_pwd";
    /**
     * 推送id
     */
    private static final String KEY_REGISTRATION_ID = "user_registration_id";

    /**
     * 用户token
     */
    private static final String KEY_TOKEN = "user_token";
    /**
     * 用户推送id
     */
    public static String JPUSH_REGISTE_ID = "registrationid";
    /**
     * 用户密码只留在内存中，不写入首选项文件
     */
    private static String userPwd = "";

    /**
     * getUsertoken and getUserId are static but read through the same manager, so they rely on
     * this constructor having called init beforehand.
     */
    public ObtainSharedData(Context context, String fileName) {
        SharedPreferencesManager.init(context,fileName);
    }

    //用户token
    public void saveUsertoken(String token) {
        SharedPreferencesManager.getInstance().saveData(KEY_TOKEN, token);
    }

    public static String getUsertoken() {
        // The cast assumes the key holds a String, and "" comes back when nothing was stored.
        return (String) SharedPreferencesManager.getInstance().getData(KEY_TOKEN, "");
    }

    //用户ID
    public void saveUserId(String id) {
        SharedPreferencesManager.getInstance().saveData(KEY_USER_ID, id);
    }

    public static String getUserId() {
        return (String) SharedPreferencesManager.getInstance().getData(KEY_USER_ID, "");
    }

    //存储用户账号-手机号
    public void saveUserPhone(String name) {
        SharedPreferencesManager.getInstance().saveData(KEY_PHONE, name);
    }

    public String getUserPhone() {
        return (String) SharedPreferencesManager.getInstance().getData(KEY_PHONE, "");
    }

    //存储用户密码
    public void saveUserPwd(String pwd) {
        // Being static, the value is seen by every instance and lives only in memory.
        userPwd = pwd;
        // Drops a password that an earlier version wrote to the file in plain text.
        SharedPreferencesManager.getInstance().removeContenBykey(KEY_PWD);
    }

    public String getUserPwd() {
        return userPwd;
    }

    //推送消息registrationid
    public void saveRegistrationId(String registrationid) {
        SharedPreferencesManager.getInstance().saveData(KEY_REGISTRATION_ID, registrationid);
    }

    public String getregistrationId() {
        return (String) SharedPreferencesManager.getInstance().getData(KEY_REGISTRATION_ID, "");
    }
    /**
     * The key is used as given, so passing a value equal to one of the private constants above,
     * such as "user_token", reads or overwrites the same entry as the typed methods.
     */
    public  void  setValue(String key,String value){
        SharedPreferencesManager.getInstance().saveData(key, value);
    }
    public  String getValue(String key){
        return (String) SharedPreferencesManager.getInstance().getData(key, "");
    }
    public  void removeVauelBykey(String key){
        SharedPreferencesManager.getInstance().removeContenBykey(key);
    }
    public void removeClear(){
        // The preference clear does not reach the in-memory password, so it is reset here as well.
        userPwd = "";
        SharedPreferencesManager.getInstance().removeClear();
    }
}
