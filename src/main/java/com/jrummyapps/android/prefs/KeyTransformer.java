package com.jrummyapps.android.prefs;

/**
 * Transforms a preference key name.
 */
public abstract class KeyTransformer {

  /**
   * get and put both call this, so equal keys must give equal results.
   */
  public abstract String transform(String key);

}
