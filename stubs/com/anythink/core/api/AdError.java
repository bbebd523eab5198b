// Stand-in for AnyThink/TopOn's com.anythink.core.api.AdError (ad SDK, not served).
package com.anythink.core.api;

public class AdError {
    private final String desc;

    public AdError(String desc) {
        this.desc = desc;
    }

    public String getDesc() { return desc; }
}
