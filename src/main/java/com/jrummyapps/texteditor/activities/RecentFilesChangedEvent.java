package com.jrummyapps.texteditor.activities;

/**
 * Posted to the event bus when a file has been opened and the recent files menu should be refreshed.
 */
public final class RecentFilesChangedEvent {}
