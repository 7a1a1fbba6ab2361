/*
 * Stand-in for the 4399 ad SDK (an ad service, not rebuilt): only the members this project calls, behaving as
 * adstub.AdStandIn describes.
 */
package cn.m4399.ad.advert.abs;

import cn.m4399.ad.api.AdRequest;

public abstract class AbsRewardedVideoAd {

    public static class Prototype {

        private String unitId;

        public Prototype withUnitId(String unitId) {
            this.unitId = unitId;
            return this;
        }

        public Prototype withRequest(AdRequest request) {
            return this;
        }

        public String getUnitId() {
            return unitId;
        }
    }
}
