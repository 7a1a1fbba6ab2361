/*
 * Holds one platform's id, app id and app key as plain public fields; the fixed serialVersionUID
 * of 1 keeps its serialized form from depending on a computed UID.
 */
package com.elvatix.adunion.core.model;

import java.io.Serializable;

/**
 * A platform's credentials from the config.
 */
public class AdPlatformConfig implements Serializable {

    private static final long serialVersionUID = 1L;

    public String platformId;
    public String appId;
    public String appKey;

    public AdPlatformConfig(String platformId, String appId, String appKey) {
        this.platformId = platformId;
        this.appId = appId;
        this.appKey = appKey;
    }
}
