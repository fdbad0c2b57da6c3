/*
 * Forces its fragment's game-week loader to reload whenever GameWeekDetails content changes.
 */
package com.wellevex.mnllivescore;

import android.database.ContentObserver;
import android.database.Cursor;
import android.os.Handler;
import android.support.v4.content.Loader;

class GameWeekDetailsObserver extends ContentObserver {
    final FragmentGameWeekDetails fragment;

    GameWeekDetailsObserver(FragmentGameWeekDetails fragment, Handler h) {
        super(h);
        this.fragment = fragment;
    }

    @Override
    public void onChange(final boolean selfChange) {
        // Once the fragment has no activity the change is dropped, and a loader not yet created
        // gives null, which is skipped.
        if (fragment.getActivity() == null) {
            return;
        }

        final Loader<Cursor> loader = fragment.getLoaderManager().getLoader(
                fragment.GAME_LOADER);
        if (loader != null) {
            loader.forceLoad();
        }
    }
}
