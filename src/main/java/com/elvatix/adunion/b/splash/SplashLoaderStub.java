/*
 * Empty package-private class with no members or behaviour.
 */
package com.elvatix.adunion.b.splash;

class SplashLoaderStub {
}
