/*
 * Two untyped, initially empty lists that only this package can create.
 */
package com.jrummyapps.texteditor.io;

import java.util.ArrayList;
import java.util.List;

public class FileListPair {

  public final List first = new ArrayList<>();
  public final List second = new ArrayList<>();

  FileListPair() {
  }
}
