/*
 * Interleaves header rows with a wrapped adapter's rows by keeping a map from sectioned position
 * to section, with keys in ascending order. setSections fixes each header's sectioned position.
 * Every adapter method first asks whether a position is a header and otherwise translates it back
 * to the wrapped adapter's position. Changes in the wrapped adapter are forwarded to this
 * adapter's own observers, but section positions are recomputed only by another setSections call.
 */
package com.wellevex.mnllivescore;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListAdapter;
import android.widget.TextView;

import java.util.Arrays;
import java.util.Comparator;

/**
 * Wraps a list adapter and puts a header row, inflated from sectionResourceId (a TextView), in
 * front of each section's first row. Positions of the wrapped adapter are "positions"; positions
 * in this list, headers counted, are "sectioned positions".
 */
public class SimpleSectionedListAdapter extends BaseAdapter {
    private final LayoutInflater mLayoutInflater;
    private final int mSectionResourceId;
    private final ListAdapter mBaseAdapter;
    /**
     * Keyed by sectioned position; SparseArray keeps its keys ascending, which the early breaks in
     * the two conversion loops rely on.
     */
    private final SparseArray<Section> mSections = new SparseArray<Section>();

    public static class Section {
        int firstPosition;
        /**
         * Filled in by setSections, not by the constructor.
         */
        int sectionedPosition;
        CharSequence title;

        public Section(int firstPosition, CharSequence title) {
            this.firstPosition = firstPosition;
            this.title = title;
        }
    }

    public SimpleSectionedListAdapter(Context context, int sectionResourceId,
                                      ListAdapter baseAdapter) {
        mLayoutInflater = LayoutInflater.from(context);
        mSectionResourceId = sectionResourceId;
        mBaseAdapter = baseAdapter;
        mBaseAdapter.registerDataSetObserver(new DataSetObserver() {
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

    public void setSections(Section[] sections) {
        mSections.clear();
        // Sorts the caller's array in place. Each earlier header pushes later ones down by one:
        // sections at firstPosition 0 and 3 land at sectioned positions 0 and 4. Two sections
        // sharing firstPosition 2 land at 2 and 3, both before that row.
        Arrays.sort(sections, new Comparator<Section>() {
            @Override
            public int compare(Section a, Section b) {
                return Integer.compare(a.firstPosition, b.firstPosition);
            }
        });
        int offset = 0;
        for (Section section : sections) {
            section.sectionedPosition = section.firstPosition + offset;
            mSections.append(section.sectionedPosition, section);
            ++offset;
        }
        notifyDataSetChanged();
    }

    /**
     * Counts the headers at or before the row. With headers for rows 0 and 3, row 3 gets offset 2
     * and sits at sectioned position 5.
     */
    public int positionToSectionedPosition(int position) {
        int offset = 0;
        for (int i = 0; i < mSections.size(); i++) {
            if (mSections.valueAt(i).firstPosition > position) {
                break;
            }
            ++offset;
        }
        return position + offset;
    }

    /**
     * Subtracts one for each header at or before the sectioned position. With headers at 0 and 4,
     * position 5 maps back to row 3. Only meaningful for positions that are not headers.
     */
    private int sectionedPositionToPosition(int sectionedPosition) {
        int offset = 0;
        for (int i = 0; i < mSections.size(); i++) {
            if (mSections.valueAt(i).sectionedPosition > sectionedPosition) {
                break;
            }
            --offset;
        }
        return sectionedPosition + offset;
    }

    private boolean isSectionHeaderPosition(int position) {
        return mSections.get(position) != null;
    }

    @Override
    public int getCount() {
        return mBaseAdapter.getCount() + mSections.size();
    }

    @Override
    public Object getItem(int position) {
        return isSectionHeaderPosition(position)
                ? mSections.get(position)
                : mBaseAdapter.getItem(sectionedPositionToPosition(position));
    }

    @Override
    public long getItemId(int position) {
        return isSectionHeaderPosition(position)
                ? Integer.MAX_VALUE - mSections.indexOfKey(position)
                : mBaseAdapter.getItemId(sectionedPositionToPosition(position));
    }

    @Override
    public int getItemViewType(int position) {
        return isSectionHeaderPosition(position)
                ? getViewTypeCount() - 1
                : mBaseAdapter.getItemViewType(sectionedPositionToPosition(position));
    }

    @Override
    public int getViewTypeCount() {
        return mBaseAdapter.getViewTypeCount() + 1;
    }

    @Override
    public boolean isEnabled(int position) {
        return !isSectionHeaderPosition(position)
                && mBaseAdapter.isEnabled(sectionedPositionToPosition(position));
    }

    @Override
    public boolean areAllItemsEnabled() {
        // Headers can't be clicked, so not every row is enabled.
        return false;
    }

    @Override
    public boolean hasStableIds() {
        return mBaseAdapter.hasStableIds();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (isSectionHeaderPosition(position)) {
            // The cast needs sectionResourceId to inflate a bare TextView. A recycled view here is
            // always one of this adapter's headers, because headers have their own view type.
            TextView view = (TextView) (convertView != null ? convertView
                    : mLayoutInflater.inflate(mSectionResourceId, parent, false));
            view.setText(mSections.get(position).title);
            return view;
        }
        return mBaseAdapter.getView(sectionedPositionToPosition(position), convertView, parent);
    }
}
