package com.elvatix.adunion.core.model;

import java.io.Serializable;
import java.util.List;

/**
 * An ad position and its platforms, in the order they are tried.
 */
public class AdPosition implements Serializable {

    private static final long serialVersionUID = 1L;

    public String adPosId;
    public List<AdInfo> adInfoList;

    public AdPosition(String adPosId, List<AdInfo> adInfoList) {
        this.adPosId = adPosId;
        this.adInfoList = adInfoList;
    }
}
