/*
 * Shows a league standings table for one category, read from the teams content provider. onCreate
 * takes the category from the launching intent and builds the selection, and onActivityCreated
 * starts loader 0, whose CursorLoader runs the aggregate query in TeamQuery. onLoadFinished passes
 * the result to TeamCursorAdapter, which ranks rows by position and colors each rank badge. A
 * ContentObserver registered in onAttach and removed in onDetach forces loader 0 to reload when
 * team data changes, so the table follows the provider while the fragment is attached.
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
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;
import com.wellevex.mnllivescore.provider.MNLData;

public class FragmentTable extends Fragment implements
		LoaderCallbacks<Cursor> {

	ListView ltv_table;
	Context mContext;
	TeamCursorAdapter teamCursorAdapter;
	LinearLayout ll_footer, rl_header;
	TextView tv_advStatus, txtv_sponsor_label, tv_category;
	String category, selection;
	
	/**
	 * Registered with notifyForDescendants true, so a change to the teams URI or any URI below it
	 * triggers a reload; the Handler made here runs onChange on the looper of the thread that
	 * constructs the fragment.
	 */
	private final ContentObserver mObserver = new ContentObserver(
			new Handler()) {
		@Override
		public void onChange(boolean selfChange) {
			// getLoaderManager needs a host activity, so changes that arrive while detached are
			// ignored.
			if (getActivity() == null)
				return;

			// Id 0 matches initLoader in onActivityCreated; before that call there is no loader
			// and nothing is reloaded.
			Loader l = getLoaderManager().getLoader(0);
			if (l != null)
				l.forceLoad();
		}
	};
	
	/**
	 * Each int constant is the position of its column in PROJECTION, so reordering PROJECTION
	 * means updating these constants too.
	 */
	interface TeamQuery {
		int _ID = 0;

		/**
		 * Points count 3 per win and 1 per draw, where a team's goals include the opponent's own
		 * goals; count(CASE ... THEN 1 END) counts only matching games, so 2 wins, 1 draw and 1
		 * loss give 2*3 + 1*1 = 7. TM, TG and CS are table aliases that must match the provider's
		 * query for this URI.
		 */
		String[] PROJECTION = { "TM._id",// 0
				"TM.serialNo",// 1
				"TM.name",// 2
				" count(TG.gameWeekDetailSerialNo)",// 3
				" sum(TG.goalsFor+TG.ownGoalsOfAgainstTeam) as totalGoalsFor",// 4
				" sum(TG.goalsAgainst+TG.ownGoalsOfMyTeam) as totalGoalsAgainst",// 5
				" (count( CASE WHEN TG.goalsFor+TG.ownGoalsOfAgainstTeam>TG.goalsAgainst+TG.ownGoalsOfMyTeam THEN 1 END)*3)"
						+ " + (count( CASE WHEN TG.goalsFor+TG.ownGoalsOfAgainstTeam=TG.goalsAgainst+TG.ownGoalsOfMyTeam THEN 1 END)*1) as totalPoints",// 6
				"count( CASE WHEN TG.goalsFor+TG.ownGoalsOfAgainstTeam>TG.goalsAgainst+TG.ownGoalsOfMyTeam THEN 1 END) as totalGamesWin",// 7
				"TM.tGroup",// 8
				"CS.serialNo",// 9
				"CS.name",// 10

		};

		/**
		 * These aliases name computed columns so DEFAULT_SORT can refer to them.
		 */
		String totalGoalsFor = "totalGoalsFor";

		String totalGoalsAgainst = "totalGoalsAgainst";

		String totalPoints = "totalPoints";

		String totalGamesDraw = "totalGamesDraw";

		String totalGamesWin = "totalGamesWin";

		int TEAM_SERIAL_NO = 1;
		int NAME = 2;
		int TOTAL_PLAYED_GAME = 3;
		int TOTAL_GOALS_FOR = 4;
		int TOTAL_GOALS_AGAINST = 5;
		int TOTAL_POINTS = 6;
		int TOTAL_GAMES_WIN = 7;
		int GROUP = 8;
		int CATEGORY = 9;
		int CATEGORY_NAME = 10;

		/**
		 * Orders by points, then goals scored, then wins, each highest first; this order alone
		 * sets the rank shown, because bindView ranks by cursor position.
		 */
		String DEFAULT_SORT = totalPoints + " DESC , " + totalGoalsFor
				+ " DESC , " + totalGamesWin + " DESC";
	}

	public FragmentTable() {
		// Empty constructor required for fragment subclasses
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);

		// Starts or reconnects loader 0; results arrive in onLoadFinished.
		getLoaderManager().initLoader(0, null, this);
		View fragmentView = getView();

		ltv_table = (ListView) fragmentView.findViewById(R.id.ltv_table);
		// The adapter was built in onCreate with no cursor, so the list stays empty until the
		// first load finishes.
		ltv_table.setAdapter(teamCursorAdapter);

		ll_footer = (LinearLayout) fragmentView
				.findViewById(R.id.ll_footer_view);
		rl_header = (LinearLayout) fragmentView
				.findViewById(R.id.rl_header_view);
		tv_category = (TextView) fragmentView
				.findViewById(R.id.tv_category);
		
		txtv_sponsor_label = (TextView) fragmentView
				.findViewById(R.id.txtv_sponsor_label);
		// Renders the sponsor_label string as HTML, and the movement method below makes links in
		// it respond to taps.
		txtv_sponsor_label.setText(Html.fromHtml(getString(R.string.sponsor_label)));

		txtv_sponsor_label.setMovementMethod(LinkMovementMethod.getInstance());

		// Obtain the shared Tracker instance.
		AnalyticsApplication application = (AnalyticsApplication) getActivity()
				.getApplication();
		mTracker = application.getDefaultTracker();

		mTracker.setScreenName("Screen : Table");
		// Send a screen view.
		mTracker.send(new HitBuilders.ScreenViewBuilder().build());

	}

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);

		// Paired with the unregister in onDetach, so the observer is live only while the fragment
		// is attached.
		activity.getContentResolver().registerContentObserver(
				MNLData.Teams.CONTENT_URI, true, mObserver);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		mContext = getActivity();
		// The "category" extra of the host activity's intent becomes the single selection
		// argument; a missing value defaults to "1", and the value is trimmed.
		category = getActivity().getIntent().getExtras()
				.getString("category");
		if (category == null) {
			category = "1";
		}
		category = category.trim();
		teamCursorAdapter = new TeamCursorAdapter(getActivity());

		// The unbalanced parentheses let a GROUP BY clause ride along in the selection.
		selection = "TG.finishGame ='FT' and TM.category=?"
				+ ") GROUP BY (TM.serialNo";

	}

	@Override
	public Loader<Cursor> onCreateLoader(int id, Bundle args) {

		// Binds the category as the only selection argument and sorts with DEFAULT_SORT.
		return new CursorLoader(getActivity(),
				MNLData.Teams.CONTENT_URI, TeamQuery.PROJECTION, selection,
				new String[] { category }, TeamQuery.DEFAULT_SORT);

	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// Inflate the layout for this fragment
		return inflater.inflate(R.layout.fragment_table, container, false);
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

		// All rows share the selected category, so its number and name are read from the first
		// row; the footer appears only when that number is 1, and the header only when rows exist.
		if (d.getCount() > 0) {
			if (d.moveToFirst()) {
				if (d.getInt(TeamQuery.CATEGORY) == 1) {
					ll_footer.setVisibility(View.VISIBLE);
				}
				tv_category.setText(d.getString(TeamQuery.CATEGORY_NAME));
			}
			rl_header.setVisibility(View.VISIBLE);
		}

		// changeCursor also closes the previous cursor, and it runs for empty results too, which
		// clears the list.
		teamCursorAdapter.changeCursor(d);

	}

	@Override
	public void onLoaderReset(Loader<Cursor> loader) {
		// Empty method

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

	public class TeamCursorAdapter extends CursorAdapter {
		private LayoutInflater lay_in;

		public TeamCursorAdapter(Context context) {
			// No starting cursor and no auto-requery; new data comes only through the loader and
			// changeCursor.
			super(context, null, false);
		}

		@Override
		public void bindView(View view, Context context, Cursor cursor) {
			TextView rankNo = (TextView) view.findViewById(R.id.tv_rankNo);
			TextView teamName = (TextView) view.findViewById(R.id.tv_teamName);
			TextView totalGame = (TextView) view.findViewById(R.id.tv_totalGame);
			TextView goalDifference = (TextView) view
					.findViewById(R.id.tv_goalDifference);
			TextView totalPoints = (TextView) view
					.findViewById(R.id.tv_totalPoints);
			TextView tGroup = (TextView) view.findViewById(R.id.tv_tGroup);
			
			// Rank is cursor position plus one, so teams level on every sort key still get
			// distinct consecutive ranks.
			int rankNo_int = cursor.getPosition() + 1;

			rankNo.setText(String.valueOf(rankNo_int));
			teamName.setText(cursor.getString(TeamQuery.NAME));
			totalGame.setText(cursor.getString(TeamQuery.TOTAL_PLAYED_GAME));

			// Goal difference, e.g. 12 for and 7 against gives 5; a negative value shows with its
			// minus sign.
			int goalDifference_int = cursor.getInt(TeamQuery.TOTAL_GOALS_FOR)
					- cursor.getInt(TeamQuery.TOTAL_GOALS_AGAINST);

			goalDifference.setText(String.valueOf(goalDifference_int));

			int totalPoints_int = cursor.getInt(TeamQuery.TOTAL_POINTS);

			totalPoints.setText(cursor.getString(TeamQuery.TOTAL_POINTS));
			
			String tGroup_str = cursor.getString(TeamQuery.GROUP);
			
			// Shows "Group " plus the value, e.g. "Group A"; otherwise the view is hidden so a
			// recycled row does not keep an earlier label.
			if(tGroup_str!=null&&tGroup_str.length()>0){
				tGroup.setVisibility(View.VISIBLE);
				tGroup.setText("Group " + tGroup_str);
			}else{
				tGroup.setVisibility(View.GONE);
			}
		
			
			// Category 1: rank 1 with points and rank 2 get table_ball_4, rank 3 with points and
			// rank 4 get table_ball_2, ranks above 10 with points get table_ball_3, and all others
			// table_ball_1. Every branch sets both background and text color, which recycled rows
			// need.
			if (cursor.getInt(TeamQuery.CATEGORY) == 1) {
				if ((totalPoints_int > 0 && rankNo_int == 1) || rankNo_int == 2) {
					rankNo.setBackgroundResource(R.drawable.table_ball_4);
					rankNo.setTextColor(FragmentTable.this.getResources()
							.getColor(R.color.white));
				} else if ((totalPoints_int > 0 && rankNo_int == 3)
						|| rankNo_int == 4) {
					rankNo.setBackgroundResource(R.drawable.table_ball_2);
					rankNo.setTextColor(FragmentTable.this.getResources()
							.getColor(R.color.white));
				} else if (totalPoints_int > 0 && rankNo_int > 10) {
					rankNo.setBackgroundResource(R.drawable.table_ball_3);
					rankNo.setTextColor(FragmentTable.this.getResources()
							.getColor(R.color.white));
				} else {
					rankNo.setBackgroundResource(R.drawable.table_ball_1);
					rankNo.setTextColor(FragmentTable.this.getResources()
							.getColor(R.color.text_score_color));
				}
			}else{
				// Other categories: rank 1 with points, rank 2 and rank 3 get table_ball_4 with
				// white text; all others get the plain badge.
				if((totalPoints_int > 0 && rankNo_int == 1)||rankNo_int == 2||rankNo_int == 3){
					rankNo.setBackgroundResource(R.drawable.table_ball_4);
					rankNo.setTextColor(FragmentTable.this.getResources()
							.getColor(R.color.white));
				}else{
					rankNo.setBackgroundResource(R.drawable.table_ball_1);
					rankNo.setTextColor(FragmentTable.this.getResources()
							.getColor(R.color.text_score_color));
				}
			}

		}

		@Override
		public View newView(Context context, Cursor cursor, ViewGroup viewGroup) {

			// Inflates without attaching to the parent; CursorAdapter then calls bindView to fill
			// the row.
			lay_in = (LayoutInflater) context
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

			View view = lay_in.inflate(R.layout.row_table, viewGroup, false);

			return view;
		}

	}

	/**
	 * Set in onActivityCreated from the application and used there to send the "Screen : Table"
	 * view.
	 */
	private Tracker mTracker;

}
