// Stand-in for AnyThink/TopOn's com.anythink.core.api.ATAdInfo (ad SDK, not served): what one shown
// ad reports of itself; the stand-in ads fill it with their placement and format.
package com.anythink.core.api;

public class ATAdInfo {
    private final String placementId;
    private final String format;

    public ATAdInfo(String placementId, String format) {
        this.placementId = placementId;
        this.format = format;
    }

    public String getTopOnPlacementId() { return placementId; }

    public String getTopOnAdFormat() { return format; }

    public String getAdsourceId() { return placementId + "-source"; }

    public int getNetworkFirmId() { return 0; }

    public Double getPublisherRevenue() { return 0.0; }

    public String getCurrency() { return "USD"; }

    public String getCountry() { return ""; }
}
