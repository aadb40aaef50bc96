/*
 * Declares an empty package-private class with no fields or methods.
 */
package com.branovex.abr.gen;

class UnusedMarker {
}
