/*
 * Forces its fragment's game-detail loader to reload whenever GameDetails content changes.
 */
package com.wellevex.mnllivescore;

import android.database.ContentObserver;
import android.database.Cursor;
import android.os.Handler;
import android.support.v4.content.Loader;

class GameDetailsObserver extends ContentObserver {
    final FragmentGameWeekDetails fragment;

    GameDetailsObserver(FragmentGameWeekDetails fragment, Handler h) {
        super(h);
        this.fragment = fragment;
    }

    @Override
    public void onChange(final boolean selfChange) {
        // Changes are ignored once the fragment has left its activity. Before its loaders exist,
        // getLoader returns null and nothing happens.
        if (fragment.getActivity() == null) {
            return;
        }

        final Loader<Cursor> loader = fragment.getLoaderManager().getLoader(
                fragment.GAME_DETAIL_LOADER);
        if (loader != null) {
            loader.forceLoad();
        }
    }
}
