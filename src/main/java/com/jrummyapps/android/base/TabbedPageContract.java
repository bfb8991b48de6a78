/*
 * Declares no members of its own and only extends ViewHook.
 */
package com.jrummyapps.android.base;

import com.jrummyapps.android.inflater.ViewHook;

public interface TabbedPageContract extends ViewHook {}
