/*
 * Shows the top-scorer list for one category, read from the players content provider. onCreate
 * takes the category from the launching intent, loader 0 queries players with at least one goal
 * ordered by goals, and onLoadFinished gives the cursor to PlayerCursorAdapter. A ContentObserver
 * on the players URI forces reloads while the fragment is attached. The adapter highlights the
 * first ten scorers and anyone level with the tenth, through the totalGoalsAtRank10 field it keeps
 * across binds.
 */
package com.wellevex.mnllivescore;

import android.app.Activity;
import android.content.Context;
import android.database.ContentObserver;
import android.database.Cursor;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v4.app.LoaderManager.LoaderCallbacks;
import android.support.v4.content.CursorLoader;
import android.support.v4.content.Loader;
import android.support.v4.widget.CursorAdapter;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;
import com.wellevex.mnllivescore.provider.MNLData;

public class FragmentTopScorers extends Fragment implements
		LoaderCallbacks<Cursor> {

	ListView ltv_topScorers;
	Context mContext;
	PlayerCursorAdapter playerCursorAdapter;
	RelativeLayout rl_header;
	/**
	 * Goal count of the row at rank 10, written by bindView when that row is bound; while it is 0,
	 * no row past rank 10 matches it.
	 */
	int totalGoalsAtRank10 = 0;
	TextView tv_advStatus, txtv_sponsor_label;
	String category;

	/**
	 * Reloads loader 0 when the players URI or any URI below it changes; it does nothing while
	 * detached or before the loader exists.
	 */
	private final ContentObserver mObserver = new ContentObserver(
			new Handler()) {
		@Override
		public void onChange(boolean selfChange) {
			if (getActivity() == null)
				return;

			Loader l = getLoaderManager().getLoader(0);
			if (l != null)
				l.forceLoad();
		}
	};

	interface PlayerQuery {

		/**
		 * Keeps only players with more than zero goals in the category passed as the one argument.
		 */
		final String SELECTION = "totalGoal>0 and category=?";

		int _ID = 0;

		/**
		 * PLY and TM are table aliases that must match the provider's query for this URI; the int
		 * constants below give each column's position.
		 */
		String[] PROJECTION = { "PLY._id",// 0
				"PLY.serialNo",// 1
				"PLY.name",// 2
				"PLY.teamSerialNo",// 3
				"PLY.totalGoal",// 4
				"PLY.nationality",// 5
				"TM.serialNo",// 6
				"TM.name"// 7

		};

		int PLAYER_SERIAL_NO = 1;
		int PLAYER_NAME = 2;
		int TEAM_SERIAL_NO = 3;
		int TOTAL_GOAL = 4;
		int NATIONALITY = 5;
		int TEAM_ID = 6;
		int TEAM_NAME = 7;
	}

	public FragmentTopScorers() {
		// Empty constructor required for fragment subclasses
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);

		// Starts or reconnects loader 0; results arrive in onLoadFinished.
		getLoaderManager().initLoader(0, null, this);

		View fragmentView = getView();

		ltv_topScorers = (ListView) fragmentView
				.findViewById(R.id.ltv_top_scorers);
		ltv_topScorers.setAdapter(playerCursorAdapter);

		rl_header = (RelativeLayout) fragmentView
				.findViewById(R.id.rl_header_view);
		txtv_sponsor_label = (TextView) fragmentView
				.findViewById(R.id.txtv_sponsor_label);
		txtv_sponsor_label.setText(Html.fromHtml(getString(R.string.sponsor_label)));

		txtv_sponsor_label.setMovementMethod(LinkMovementMethod.getInstance());

		// Obtain the shared Tracker instance.
		AnalyticsApplication application = (AnalyticsApplication) getActivity()
				.getApplication();
		mTracker = application.getDefaultTracker();

		mTracker.setScreenName("Screen : Top Scorers");
		// Send a screen view.
		mTracker.send(new HitBuilders.ScreenViewBuilder().build());

	}

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);

		// Paired with the unregister in onDetach.
		activity.getContentResolver().registerContentObserver(
				MNLData.Players.CONTENT_URI, true, mObserver);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		mContext = getActivity();
		// Same rule as the standings table: the intent's "category" extra, defaulting to "1",
		// trimmed.
		category = getActivity().getIntent().getExtras()
				.getString("category");
		if (category == null) {
			category = "1";
		}
		category = category.trim();
		playerCursorAdapter = new PlayerCursorAdapter(getActivity());

	}

	@Override
	public Loader<Cursor> onCreateLoader(int id, Bundle args) {

		// Sorted by goals alone, so players with equal goals keep database order and still get
		// distinct ranks.
		return new CursorLoader(getActivity(),
				MNLData.Players.CONTENT_URI, PlayerQuery.PROJECTION,
				PlayerQuery.SELECTION, new String[] { category },
				"totalGoal DESC");
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// Inflate the layout for this fragment
		return inflater.inflate(R.layout.fragment_topscorers, container,
				false);
	}

	@Override
	public void onDestroy() {
		super.onDestroy();

	}

	@Override
	public void onDetach() {
		super.onDetach();

		getActivity().getContentResolver().unregisterContentObserver(mObserver);
	}

	@Override
	public void onLoadFinished(Loader<Cursor> loader,
			Cursor d) {

		if (getActivity() == null) {

			return;
		}

		if (d == null) {

			return;
		}

		// The header appears only once some scorer exists, so a category with no goals shows none.
		if (d.getCount() > 0) {
			rl_header.setVisibility(View.VISIBLE);
		}

		// changeCursor closes the previous cursor.
		playerCursorAdapter.changeCursor(d);

	}

	@Override
	public void onLoaderReset(Loader<Cursor> loader) {

	}

	@Override
	public void onPause() {
		super.onPause();

	}

	@Override
	public void onResume() {
		super.onResume();

	}

	@Override
	public void onStart() {
		super.onStart();

	}

	@Override
	public void onStop() {
		super.onStop();

	}

	public class PlayerCursorAdapter extends CursorAdapter {
		private LayoutInflater lay_in;

		public PlayerCursorAdapter(Context context) {
			super(context, null, false);
		}

		@Override
		public void bindView(View view, Context context, Cursor cursor) {
			TextView rankNo = (TextView) view.findViewById(R.id.tv_rankNo);
			TextView superScore = (TextView) view
					.findViewById(R.id.tv_superscore);
			TextView teamName = (TextView) view
					.findViewById(R.id.tv_top_teamName);
			TextView totalGoal = (TextView) view
					.findViewById(R.id.tv_total_goal);

			// Rank is cursor position plus one.
			int rankNo_int = cursor.getPosition() + 1;

			rankNo.setText(String.valueOf(rankNo_int));
			teamName.setText(cursor.getString(PlayerQuery.TEAM_NAME));
			superScore.setText(cursor.getString(PlayerQuery.PLAYER_NAME));
			totalGoal.setText(cursor.getString(PlayerQuery.TOTAL_GOAL));

			int totalGoal_int = cursor.getInt(PlayerQuery.TOTAL_GOAL);

			// The tenth-place count is kept in the fragment field, so rows past 10 compare against
			// the value left by the latest bind of row 10.
			if (rankNo_int == 10) {
				totalGoalsAtRank10 = totalGoal_int;
			}

			// Ranks 1 to 10 with goals get table_ball_2, and so does a row past 10 whose goals
			// equal the tenth-place count: ranks 10, 11 and 12 on 3 goals all get it, rank 13 on 2
			// does not.
			if (totalGoal_int > 0 && rankNo_int < 11) {
				rankNo.setBackgroundResource(R.drawable.table_ball_2);
				rankNo.setTextColor(FragmentTopScorers.this.getResources()
						.getColor(R.color.white));
			} else if (totalGoal_int > 0
					&& totalGoal_int == totalGoalsAtRank10) {
				rankNo.setBackgroundResource(R.drawable.table_ball_2);
				rankNo.setTextColor(FragmentTopScorers.this.getResources()
						.getColor(R.color.white));
			} else {
				// Every other row gets the plain badge with score-colored text, which also resets
				// recycled rows.
				rankNo.setBackgroundResource(R.drawable.table_ball_1);
				rankNo.setTextColor(FragmentTopScorers.this.getResources()
						.getColor(R.color.text_score_color));
			}

		}

		@Override
		public View newView(Context context, Cursor cursor, ViewGroup viewGroup) {

			// Inflates without attaching; bindView fills the row afterwards.
			lay_in = (LayoutInflater) context
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

			View view = lay_in
					.inflate(R.layout.row_top_scorers, viewGroup, false);

			return view;
		}

	}

	/**
	 * Set in onActivityCreated and used there to send the "Screen : Top Scorers" view.
	 */
	private Tracker mTracker;

}
