/*
 * Stand-in for the 4399 ad SDK (an ad service, not rebuilt): only the members this project calls.
 */
package cn.m4399.ad.api;

public class AdMedia {

    public enum Type {
        App
    }

    public AdMedia withType(Type type) {
        return this;
    }

    public AdMedia withKey(String key) {
        return this;
    }
}
