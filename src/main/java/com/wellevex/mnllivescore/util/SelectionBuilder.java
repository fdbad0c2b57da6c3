/*
 * Accumulates a table name and an AND-joined selection with its arguments, then hands both to one
 * SQLiteDatabase query, update or delete. Clauses and arguments only grow, so a builder reused
 * after a call still carries every earlier clause.
 */
package com.wellevex.mnllivescore.util;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * Builds a table and a WHERE clause step by step: each where() adds its clause in parentheses,
 * joined to the others with AND, and its arguments in order.
 */
public class SelectionBuilder {
    /**
     * Null until table() is called; the database calls use whatever is set at that moment.
     */
    private String mTable = null;
    private final StringBuilder mSelection = new StringBuilder();
    private final ArrayList<String> mSelectionArgs = Lists.newArrayList();

    public SelectionBuilder table(String table) {
        mTable = table;
        return this;
    }

    /**
     * An empty clause adds nothing; it must then come without arguments.
     */
    public SelectionBuilder where(String selection, String... selectionArgs) {
        if (TextUtils.isEmpty(selection)) {
            if (selectionArgs != null && selectionArgs.length > 0) {
                throw new IllegalArgumentException("Valid selection required when including arguments");
            }
            return this;
        }
        if (mSelection.length() > 0) {
            mSelection.append(" AND ");
        }
        // The parentheses keep an OR inside one clause from binding with its neighbours.
        // where("a=? OR b=?", x, y).where("c=?", z) gives (a=? OR b=?) AND (c=?) with arguments x,
        // y, z in that order.
        mSelection.append("(").append(selection).append(")");
        if (selectionArgs != null) {
            mSelectionArgs.addAll(Arrays.asList(selectionArgs));
        }
        return this;
    }

    private String getSelection() {
        return mSelection.toString();
    }

    private String[] getSelectionArgs() {
        return mSelectionArgs.toArray(new String[mSelectionArgs.size()]);
    }

    public Cursor query(SQLiteDatabase db, String[] columns, String orderBy) {
        return db.query(mTable, columns, getSelection(), getSelectionArgs(), null, null, orderBy);
    }

    public int update(SQLiteDatabase db, ContentValues values) {
        return db.update(mTable, values, getSelection(), getSelectionArgs());
    }

    public int delete(SQLiteDatabase db) {
        return db.delete(mTable, getSelection(), getSelectionArgs());
    }
}
