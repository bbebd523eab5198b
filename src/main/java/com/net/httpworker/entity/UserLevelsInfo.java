/*
 * The level is a boxed Integer, so getUser_levels may return null.
 */
package com.net.httpworker.entity;

/** The user's level. */
public class UserLevelsInfo {
    private Integer user_levels;

    public Integer getUser_levels() {
        return user_levels;
    }
}
