/*
 * Checks SaveAsTextWatcher.isValidName on sample names: surrounding spaces are accepted, while
 * empty or blank names, a name with a slash, and ".." are rejected.
 */
package com.jrummyapps.texteditor.dialogs;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

/** The names the save-as dialog accepts. */
public class SaveAsRulesTest {

  @Test
  public void aNameMustBeOneNonEmptyPathElement() {
    assertTrue(SaveAsTextWatcher.isValidName("notes.txt"));
    assertTrue(SaveAsTextWatcher.isValidName(" spaced name.md "));
    assertFalse(SaveAsTextWatcher.isValidName(""));
    assertFalse(SaveAsTextWatcher.isValidName("   "));
    assertFalse(SaveAsTextWatcher.isValidName("dir/notes.txt"));
    assertFalse(SaveAsTextWatcher.isValidName(".."));
  }
}
