/*
 * Lazily creates one process-wide holder whose icon provider is always a CachedFileIcons, so every
 * caller shares one drawable cache.
 */
package com.jrummyapps.android.fileicons;

public class FileIconManager {

  /**
   * Double-checked locking needs volatile here, so another thread cannot see a partly built
   * instance.
   */
  private static volatile FileIconManager instance;

  private FileIconProvider iconProvider;

  public static FileIconManager getInstance() {
    if (instance == null) {
      synchronized (FileIconManager.class) {
        if (instance == null) {
          instance = new FileIconManager();
        }
      }
    }
    return instance;
  }

  private FileIconManager() {
    iconProvider = new CachedFileIcons();
  }

  public FileIconProvider getIconProvider() {
    return iconProvider;
  }

}
