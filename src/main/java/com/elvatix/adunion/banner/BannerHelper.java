/*
 * Declares an empty package-private class with no fields or methods.
 */
package com.elvatix.adunion.banner;

class BannerHelper {

}
