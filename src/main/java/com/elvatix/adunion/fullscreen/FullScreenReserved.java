/*
 * Declares an empty package-private class with no members.
 */
package com.elvatix.adunion.fullscreen;

class FullScreenReserved {
}
