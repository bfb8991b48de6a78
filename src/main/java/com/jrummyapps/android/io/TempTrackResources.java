/*
 * Holds a single drawable resource identifier constant, marked @DrawableRes, named temptrack.
 */
package com.jrummyapps.android.io;

import android.support.annotation.DrawableRes;

public final class TempTrackResources {

    @DrawableRes public static final int temptrack = 2131230725;

}
