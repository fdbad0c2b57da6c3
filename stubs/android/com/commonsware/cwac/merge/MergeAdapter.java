// Stand-in for CommonsWare's cwac-merge MergeAdapter, which no registry here serves: written from
// the app's calls.
package com.commonsware.cwac.merge;

import android.database.DataSetObserver;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListAdapter;

import java.util.ArrayList;

/**
 * One list adapter over several pieces, in the order they were added: whole adapters, and single
 * views that take one row each.
 */
public class MergeAdapter extends BaseAdapter {
    private final ArrayList<ListAdapter> pieces = new ArrayList<ListAdapter>();
    private final DataSetObserver observer = new DataSetObserver() {
        @Override
        public void onChanged() {
            notifyDataSetChanged();
        }

        @Override
        public void onInvalidated() {
            notifyDataSetInvalidated();
        }
    };

    public void addAdapter(ListAdapter adapter) {
        pieces.add(adapter);
        adapter.registerDataSetObserver(observer);
        notifyDataSetChanged();
    }

    public void addView(final View view) {
        pieces.add(new BaseAdapter() {
            @Override
            public int getCount() {
                return 1;
            }

            @Override
            public Object getItem(int position) {
                return view;
            }

            @Override
            public long getItemId(int position) {
                return position;
            }

            @Override
            public boolean isEnabled(int position) {
                return false;
            }

            @Override
            public int getItemViewType(int position) {
                return IGNORE_ITEM_VIEW_TYPE;
            }

            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                return view;
            }
        });
        notifyDataSetChanged();
    }

    /** The piece holding a merged position, with the position inside it in local[0]. */
    private ListAdapter pieceAt(int position, int[] local) {
        for (ListAdapter piece : pieces) {
            if (position < piece.getCount()) {
                local[0] = position;
                return piece;
            }
            position -= piece.getCount();
        }
        // An out-of-range position throws here, whereas cwac-merge's MergeAdapter answers null
        // from getItem and getView and -1 from getItemId.
        throw new IndexOutOfBoundsException("No row " + position);
    }

    @Override
    public int getCount() {
        int count = 0;
        for (ListAdapter piece : pieces) {
            count += piece.getCount();
        }
        return count;
    }

    @Override
    public Object getItem(int position) {
        int[] local = new int[1];
        return pieceAt(position, local).getItem(local[0]);
    }

    @Override
    public long getItemId(int position) {
        int[] local = new int[1];
        return pieceAt(position, local).getItemId(local[0]);
    }

    @Override
    public int getViewTypeCount() {
        int count = 0;
        for (ListAdapter piece : pieces) {
            count += piece.getViewTypeCount();
        }
        return Math.max(count, 1);
    }

    @Override
    public int getItemViewType(int position) {
        int typeOffset = 0;
        for (ListAdapter piece : pieces) {
            if (position < piece.getCount()) {
                int type = piece.getItemViewType(position);
                return type < 0 ? type : typeOffset + type;
            }
            position -= piece.getCount();
            typeOffset += piece.getViewTypeCount();
        }
        return IGNORE_ITEM_VIEW_TYPE;
    }

    @Override
    public boolean areAllItemsEnabled() {
        return false;
    }

    @Override
    public boolean isEnabled(int position) {
        int[] local = new int[1];
        return pieceAt(position, local).isEnabled(local[0]);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        int[] local = new int[1];
        return pieceAt(position, local).getView(local[0], convertView, parent);
    }
}
