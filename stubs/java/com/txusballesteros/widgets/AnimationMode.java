// Stand-in for FitChart (com.txusballesteros:FitChart, not served): AnimationMode, how values are drawn on the ring.
package com.txusballesteros.widgets;

public enum AnimationMode {
    LINEAR, OVERDRAW
}
