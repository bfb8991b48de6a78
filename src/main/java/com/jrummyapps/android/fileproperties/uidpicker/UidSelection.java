/*
 * Carries one pick from the uid picker as a bus event: the ownership value and the chosen Uid.
 */
package com.jrummyapps.android.fileproperties.uidpicker;

import com.jrummyapps.android.fileproperties.models.Uid;

public final class UidSelection {

  public final int ownership;
  public final Uid uid;

  UidSelection(int ownership, Uid uid) {
    this.ownership = ownership;
    this.uid = uid;
  }

}
