/*
 * Gives each platform adapter its own callback with stat reporting turned on.
 */
package com.elvatix.adunion.b.reward;

public abstract class RewardVideoBase implements RewardVideoPlatform {

    protected RewardVideoCallback callback = new RewardVideoCallback(true);
}
