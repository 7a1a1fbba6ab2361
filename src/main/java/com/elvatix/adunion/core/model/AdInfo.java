package com.elvatix.adunion.core.model;

import java.io.Serializable;

/**
 * One platform's ad unit within a position.
 */
public class AdInfo implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * The platform id, for example "1" GDT or "5" ByteDance.
     */
    public String platformId;
    /**
     * The platform's code id (ad unit id).
     */
    public String codeId;
    /**
     * The SDK's own position id.
     */
    public String posId;
    /**
     * The platform's placement id, used by Mintegral.
     */
    public String placementId;

    public AdInfo(String platformId, String codeId, String posId, String placementId) {
        this.platformId = platformId;
        this.codeId = codeId;
        this.posId = posId;
        this.placementId = placementId;
    }

    /**
     * The key under which the factories cache this item's adapter.
     */
    public String getCacheKey() {
        return posId + "_" + platformId + "_" + codeId;
    }

    @Override
    public String toString() {
        return "AdInfo{platformId=" + platformId + ", codeId=" + codeId + ", posId=" + posId + "}";
    }
}
