/*
 * Shows the wrapped adapter's rows with a header row before each section's first row. setSections
 * sorts the sections and keys each by its position in the combined list; row calls map a combined
 * position back to the wrapped adapter by subtracting the headers before it. Change notices from
 * the wrapped adapter are passed on to this adapter's observers. Headers have their own view type,
 * are disabled, and show the section title.
 */
package com.jrummyapps.android.widget.astickyheader;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.Arrays;
import java.util.Comparator;

/**
 * Wraps an adapter and puts a header row before each section. Positions count the header rows;
 * getSections() maps each header's position to its section.
 */
public class SimpleSectionedListAdapter extends BaseAdapter {

  /** A header shown before the wrapped adapter's row firstPosition. */
  public static class Section {
    final int firstPosition;
    final CharSequence title;

    public Section(int firstPosition, CharSequence title) {
      this.firstPosition = firstPosition;
      this.title = title;
    }
  }

  private final BaseAdapter wrapped;
  private final LayoutInflater inflater;
  private final int headerLayout;
  private final int headerTextViewId;
  private final SparseArray<Section> sections = new SparseArray<>();

  public SimpleSectionedListAdapter(Context context, BaseAdapter wrapped, int headerLayout, int headerTextViewId) {
    this.wrapped = wrapped;
    this.inflater = LayoutInflater.from(context);
    this.headerLayout = headerLayout;
    this.headerTextViewId = headerTextViewId;
    wrapped.registerDataSetObserver(new DataSetObserver() {
      @Override
      public void onChanged() {
        notifyDataSetChanged();
      }

      @Override
      public void onInvalidated() {
        notifyDataSetInvalidated();
      }
    });
  }

  /** The wrapped adapter. */
  public BaseAdapter getWrappedAdapter() {
    return wrapped;
  }

  /** The sections, keyed by their header's position in this adapter. */
  public SparseArray<Section> getSections() {
    return sections;
  }

  /** Replaces the sections. */
  public void setSections(Section[] newSections) {
    Section[] sorted = newSections.clone();
    Arrays.sort(sorted, new Comparator<Section>() {
      @Override
      public int compare(Section lhs, Section rhs) {
        return Integer.compare(lhs.firstPosition, rhs.firstPosition);
      }
    });
    sections.clear();
    for (int i = 0; i < sorted.length; i++) {
      // Key is firstPosition + i because i headers come before it: sections at wrapped rows 0 and
      // 3 get keys 0 and 4 (H, w0, w1, w2, H, w3). Equal firstPositions get consecutive keys, so
      // their headers sit back to back.
      sections.append(sorted[i].firstPosition + i, sorted[i]);
    }
    notifyDataSetChanged();
  }

  public boolean isSectionHeader(int position) {
    return sections.get(position) != null;
  }

  private int toWrappedPosition(int position) {
    int headersBefore = 0;
    // Counts keys below the position, stopping at the first larger key since keys ascend; keys 0
    // and 4 with position 5 give 2 headers, so wrapped row 3. It runs over the sections for each
    // row call.
    for (int i = 0; i < sections.size() && sections.keyAt(i) < position; i++) {
      headersBefore++;
    }
    return position - headersBefore;
  }

  @Override
  public int getCount() {
    return wrapped.getCount() + sections.size();
  }

  @Override
  public Object getItem(int position) {
    return isSectionHeader(position) ? sections.get(position) : wrapped.getItem(toWrappedPosition(position));
  }

  @Override
  public long getItemId(int position) {
    // Header ids count down from Integer.MAX_VALUE by section index: the first header gets
    // MAX_VALUE, the second MAX_VALUE - 1.
    return isSectionHeader(position) ? Integer.MAX_VALUE - sections.indexOfKey(position)
        : wrapped.getItemId(toWrappedPosition(position));
  }

  @Override
  public int getViewTypeCount() {
    return wrapped.getViewTypeCount() + 1;
  }

  @Override
  public int getItemViewType(int position) {
    // The header type is the last index, equal to the wrapped adapter's type count, so wrapped
    // types keep their numbers and a recycled header view only comes back for a header.
    return isSectionHeader(position) ? getViewTypeCount() - 1 : wrapped.getItemViewType(toWrappedPosition(position));
  }

  @Override
  public boolean areAllItemsEnabled() {
    // False, so the list asks isEnabled for each row, where headers answer false.
    return false;
  }

  @Override
  public boolean isEnabled(int position) {
    return !isSectionHeader(position) && wrapped.isEnabled(toWrappedPosition(position));
  }

  @Override
  public boolean hasStableIds() {
    return wrapped.hasStableIds();
  }

  @Override
  public View getView(int position, View convertView, ViewGroup parent) {
    if (!isSectionHeader(position)) {
      return wrapped.getView(toWrappedPosition(position), convertView, parent);
    }
    // A convert view here is a former header view, since headers have their own type; inflating
    // with the parent gives it layout params without attaching it.
    View view = convertView != null ? convertView : inflater.inflate(headerLayout, parent, false);
    ((TextView) view.findViewById(headerTextViewId)).setText(sections.get(position).title);
    return view;
  }
}
