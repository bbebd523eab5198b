/*
 * Holds the user info answer: balance, cards, invite details, the nested UserBean profile and the
 * UserLevelsInfo level, all read through getters. saveUser takes such an object and copies the
 * profile's name, avatar and VIP flag into the account's shared preferences, so those values can
 * be read later without the object.
 */
package com.net.httpworker.entity;

/** The user's info as /v1/user/info gives it: profile, diamonds, cards, invite and level. */
public class UserData {
    private int diamonds;
    private UserBean user;
    private int card_num;
    private boolean task_redpoint;
    private double invited_income;
    private int invite_switch;
    private boolean displayInviteCode;
    private String invite_code;
    private UserLevelsInfo user_levels_info;
    private boolean is_card_flag;

    /** Keeps the user's name and avatar with the account. */
    public static void saveUser(UserData data) {
        // A missing profile writes nothing, so the name, avatar and VIP flag stored before stay as
        // they were.
        if (data.user == null) return;
        storage.SharedPrefsUtil prefs = account.AccountManager.getInstance().getPrefs();
        prefs.putString("user_name", data.user.getNickname());
        prefs.putString("avatar", data.user.getAvatar());
        // Stores true for VIP states 1 and 2, and false for 3 or the default 0.
        prefs.putBoolean("is_vip", data.user.getVip_state() == 1 || data.user.getVip_state() == 2);
    }

    public int getDiamonds() {
        return diamonds;
    }

    public UserBean getUser() {
        return user;
    }

    public int getCard_num() {
        return card_num;
    }

    public boolean isTask_redpoint() {
        return task_redpoint;
    }

    public double getInvited_income() {
        return invited_income;
    }

    public int getInvite_switch() {
        return invite_switch;
    }

    public boolean isDisplayInviteCode() {
        return displayInviteCode;
    }

    public String getInvite_code() {
        return invite_code;
    }

    public UserLevelsInfo getUser_levels_info() {
        return user_levels_info;
    }

    public boolean isIs_card_flag() {
        return is_card_flag;
    }
}
