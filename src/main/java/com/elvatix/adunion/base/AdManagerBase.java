package com.elvatix.adunion.base;

/**
 * The common parent of the ad format managers.
 */
public abstract class AdManagerBase {
}
