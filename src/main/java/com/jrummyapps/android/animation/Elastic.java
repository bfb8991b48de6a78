package com.jrummyapps.android.animation;

/**
 * Owner of the matching easing class; it holds nothing.
 */
class Elastic {
}
