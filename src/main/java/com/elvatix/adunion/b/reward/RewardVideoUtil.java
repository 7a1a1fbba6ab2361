/*
 * Package-private class that declares no members.
 */
package com.elvatix.adunion.b.reward;

class RewardVideoUtil {
}
