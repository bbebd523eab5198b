/*
 * Holds one int resource constant; the private constructor blocks any instances.
 */
package com.cb.rtc;

public final class R$string {
    public static final int app_name = 2131951834;

    private R$string() {
    }
}
