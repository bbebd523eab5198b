/*
 * Holds a user's profile in private fields that have only getters, so callers can read the profile
 * but never change it.
 */
package com.net.httpworker.entity;

/** The user's profile: id, name, avatars and VIP state (1 lifetime, 2 until vip_expire_at, 3 none). */
public class UserBean {
    private long id;
    private String nickname;
    private String avatar;
    private String avatar_verify;
    private int vip_state;
    private String vip_expire_at;
    private int role;
    private int gender;
    private String birthday;

    public int getGender() {
        return gender;
    }

    public String getBirthday() {
        return birthday;
    }

    public int getRole() {
        return role;
    }

    public long getId() {
        return id;
    }

    public String getNickname() {
        return nickname;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getAvatar_verify() {
        return avatar_verify;
    }

    /**
     * Returns the raw code; UserData.saveUser counts only 1 and 2 as VIP, so 3, the default 0 or
     * any other value reads as not VIP.
     */
    public int getVip_state() {
        return vip_state;
    }

    public String getVip_expire_at() {
        return vip_expire_at;
    }
}
