/*
 * Shows the live detail screen for one game: the match header, a list of match events with
 * half-time and full-time headers, and a match-info row with a 1/X/2 vote chart. onCreate reads
 * the game from the launching intent's extras, builds both list adapters inside one MergeAdapter,
 * starts loader 0 (events) and loader 1 (game week info), and registers content observers that
 * force those loaders to reload. For loader 0, onLoadFinished infers the match phase from which
 * action rows (8 to 11) exist. It then drives the count-up clock and the live periodic sync,
 * totals the score and places the section headers. The clock view calls back into setSecond each
 * second, which restarts a one-minute circular progress sweep on every whole minute. A vote tapped
 * in the chart is stored in shared preferences and sent by VoteAsyncTask, whose response is
 * applied to the provider and reaches the screen again through the observers.
 */
package com.wellevex.mnllivescore;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.ContentProviderOperation;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.OperationApplicationException;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.database.ContentObserver;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Color;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.RemoteException;
import android.support.v4.app.Fragment;
import android.support.v4.app.LoaderManager;
import android.support.v4.content.CursorLoader;
import android.support.v4.content.Loader;
import android.support.v4.widget.CursorAdapter;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.commonsware.cwac.merge.MergeAdapter;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;
import com.wellevex.mnllivescore.io.GameWeekDetailHandler;
import com.wellevex.mnllivescore.provider.MNLData;
import com.wellevex.mnllivescore.sync.SyncHelper;
import com.wellevex.mnllivescore.sync.account.GenericAccountService;
import com.wellevex.mnllivescore.util.CountupTimerTextView;
import com.pascalwelsch.holocircularprogressbar.HoloCircularProgressBar;

import java.io.IOException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class FragmentGameDetail extends Fragment implements LoaderManager.LoaderCallbacks<Cursor>, CountupTimerTextView.Timer {
	
	Resources res;
	private Menu mOptionsMenu;
	/**
	 * Full-scale bar height in the vote chart; a bar holding all votes gets this height plus 10.
	 */
	final int CHART_HEIGHT 	= 300;
	Context mContext;
	private ListView lstView;
	private SimpleSectionedListAdapter mAdapter;
	MergeAdapter myMergeAdapter;	
	private Tracker mTracker;
	private GameDetailCursorAdapter gameDetailCursorAdapter;
	MatchInfoCursorAdapter matchInfoCursorAdapter;
	/**
	 * Vote code chosen by the last tap: 1 home, 2 away, 3 draw; -1 before any tap.
	 */
	int selectedVote = -1;
	TextView tv_homeTeam, tv_awayTeam, txtv_sponsor_label;
	TextView tv_homeTeamGoal, tv_awayTeamGoal, tv_match_teams,tv_match_datetime;
	CountupTimerTextView tv_gameTime;
	HoloCircularProgressBar gametimeCuircularProgressBar;
	LinearLayout ll_prematch_info,ll_goalsandtime;
	ObjectAnimator mProgressAnimator;
			
	/**
	 * Defaults used until onCreate copies the intent extras; gameTime is replaced by an empty
	 * string there when the extra is missing.
	 */
	String awayTeamName = "", homeTeamName = "", gameWeekDetailSerialNo = "", gameDateAndTime="", gameTime=null;
	int awayTeamId = 0, homeTeamId = 0;
	
	/**
	 * Parses the gameDate extra in onLoadFinished to work out minutes since kickoff.
	 */
	SimpleDateFormat dateTimeFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm");
	SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
	SimpleDateFormat hhMMFormat = new SimpleDateFormat("HH:mm");	
	String firstHalfStartTime		= null;
	String firstHalfEndTime			= null;
	String secondHalfStartTime   	= null;
	String secondHalfEndTime   		= null;
	String gameDate					= null;
	/**
	 * Action serial numbers as strings, so they can go straight into checkGameTime's selection
	 * arguments; they are parsed to int when compared with cursor values.
	 */
	final String GAME_START			= "8";
	final String BREAK_TIME_START  	= "9";
	final String BREAK_TIME_END  	= "10";
	final String GAME_END  			= "11";
	final String EXTRA_TIME  		= "12";
	final int AFC_SERIALNO = 3;
	final int AFF_SERIALNO = 7;
	int secondHalfHomeTeamGoal=0, secondHalfAwayTeamGoal=0, firstHalfHomeTeamGoal=0, firstHalfAwayTeamGoal=0;
	
	/**
	 * Poll interval in seconds passed to ContentResolver.addPeriodicSync for the live-game sync.
	 */
	public static final long SYNC_INTERVAL 	= 1;
	private boolean mScrollToNow;
	/**
	 * Positions in the filtered event cursor where the section headers go; -1 means no header.
	 * They are set during a load and keep their last value into the next load.
	 */
	int firstHalfCursorPosition = -1;
	int secondHalfCursorPosition = -1;
	private long animationSecond = -1;
	
	/**
	 * Keeps addPeriodicSync and removePeriodicSync paired, so repeated loads register the live
	 * sync once and remove it once.
	 */
	boolean periodicSyncAdded = false;
	/**
	 * Periodic syncs are told apart by their extras, so with extras of its own this screen's sync
	 * neither replaces nor removes the account's hourly one.
	 */
	private static final Bundle LIVE_SYNC_EXTRAS = new Bundle();
	static {
		LIVE_SYNC_EXTRAS.putBoolean("liveGame", true);
	}

	// Content changed: reload the game detail loader
	private final ContentObserver gameDetailObserver = new ContentObserver(new Handler()) {
		// The Handler binds onChange to the looper of the thread that builds the fragment; the
		// loader id must match the initLoader call for game detail.
		@Override
		public void onChange(boolean selfChange) {
			Loader<Cursor> loader = getLoaderManager().getLoader(0);
			if(loader != null) loader.forceLoad();
		}
	};
	// Content changed: reload the game week detail loader
	private final ContentObserver gameWeekDetailObserver = new ContentObserver(new Handler()) {
		// Reloads loader 1, so a week-detail change such as new vote counts or the FT marker
		// reaches the match-info row.
		@Override
		public void onChange(boolean selfChange) {
			Loader<Cursor> loader = getLoaderManager().getLoader(1);
			if(loader != null) loader.forceLoad();
		}
	};
	/**
	 * Turns on global auto-sync, marks the account syncable for this authority, asks for one
	 * immediate sync with empty extras, then registers the repeating live sync keyed by
	 * LIVE_SYNC_EXTRAS.
	 */
	private void addPeriodicSync(){
		if(!periodicSyncAdded){
			 ContentResolver.setMasterSyncAutomatically(true);
			 ContentResolver.setIsSyncable(GenericAccountService.GetAccount(), "com.wellevex.mnllivescore",  1);
			 ContentResolver.requestSync(GenericAccountService.GetAccount(), "com.wellevex.mnllivescore", Bundle.EMPTY);
			 ContentResolver.addPeriodicSync(GenericAccountService.GetAccount(), "com.wellevex.mnllivescore", LIVE_SYNC_EXTRAS, SYNC_INTERVAL);
			 periodicSyncAdded = true;
			}
	}
	/**
	 * Removes only the periodic sync registered with LIVE_SYNC_EXTRAS; it runs when the game is
	 * complete and in onDetach.
	 */
	private void removePeriodicSync(){
		if(periodicSyncAdded){
			 ContentResolver.removePeriodicSync(GenericAccountService.GetAccount(), "com.wellevex.mnllivescore", LIVE_SYNC_EXTRAS);
			 periodicSyncAdded = false;
			}
	}
	/**
	 * Animates the bar's progress property toward 1 over 60 seconds, one sweep per game minute;
	 * the two listeners reset and copy the progress as the sweep runs.
	 */
	private void startAnimation(HoloCircularProgressBar progressBar) {
        mProgressAnimator = ObjectAnimator.ofFloat(gametimeCuircularProgressBar, "progress", 1f);
        mProgressAnimator.setDuration(60000);
        mProgressAnimator.addListener(new ProgressAnimatorListener());
        mProgressAnimator.addUpdateListener(new ProgressUpdateListener());
        gametimeCuircularProgressBar.setMarkerProgress(1f);
        mProgressAnimator.start();
	}
	/**
	 * Returns true when exactly one GameDetails row of this game carries the given action serial.
	 * Zero or several matching rows give false. Each call is a synchronous provider query on the
	 * calling thread.
	 */
	final boolean checkGameTime(String gameWeekDetailSerialNo, String actionSerialNo){
		Cursor homeCur = null;
		int result = -1;
		try{
			homeCur = getActivity().getContentResolver().query(MNLData.GameDetails.CONTENT_URI,
						null,
						"gameWeekDetailSerialNo=? AND actionSerialNo=?",
						new String[] {
							gameWeekDetailSerialNo,
							actionSerialNo
						}, null);
				
			// The early return still passes through finally, so the cursor is closed on this path
			// too.
			if(homeCur.getCount() == 0) {
				result = 0;
				return false;
			}else
			if(homeCur.getCount() == 1) {
				result = 1;
			}
		} finally {
			if (homeCur != null) {
				homeCur.close();
			}
		}
		// Two or more matching rows leave result at -1, which also yields false.
		return result==1;
	}
	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		View rootView = getView();
		lstView 				= (ListView) rootView.findViewById(R.id.listView_game_detail);
		lstView.setAdapter(myMergeAdapter);	
		tv_homeTeam				= (TextView) rootView.findViewById(R.id.edt_home_team_name);
		tv_homeTeamGoal			= (TextView) rootView.findViewById(R.id.txtv_home_team_goal);
		tv_awayTeam				= (TextView) rootView.findViewById(R.id.edt_away_team_name);
		tv_awayTeamGoal			= (TextView) rootView.findViewById(R.id.txtv_away_team_goal);
		tv_gameTime				= (CountupTimerTextView) rootView.findViewById(R.id.txtv_game_time);
		// Registers this fragment as the clock's Timer, so the clock calls setSecond as it counts.
		tv_gameTime.setFragment(this);
		tv_match_teams			= (TextView) rootView.findViewById(R.id.tv_match_teams);
		tv_match_datetime			= (TextView) rootView.findViewById(R.id.tv_match_datetime);
		txtv_sponsor_label		= (TextView) rootView.findViewById(R.id.txtv_sponsor_label); 
		txtv_sponsor_label.setText(Html.fromHtml( getString(R.string.sponsor_label)));
		txtv_sponsor_label.setMovementMethod(LinkMovementMethod.getInstance());
		
		gametimeCuircularProgressBar = (HoloCircularProgressBar) rootView.findViewById(R.id.gametimetwebonProgress);
		ll_prematch_info = (LinearLayout) rootView.findViewById(R.id.ll_prematch_info);
		ll_goalsandtime = (LinearLayout) rootView.findViewById(R.id.ll_goalsandtime);
		
		// createFromAsset throws when the font file is missing from assets.
		Typeface type = Typeface.createFromAsset(mContext.getAssets(),"ds_digi.ttf");
		tv_homeTeamGoal.setTypeface(type);
		tv_awayTeamGoal.setTypeface(type);
		tv_match_datetime.setTypeface(type);
		
		tv_homeTeam.setText(homeTeamName);
		tv_awayTeam.setText(awayTeamName);
		tv_gameTime.setText(gameTime);
		tv_match_teams.setText(homeTeamName+"  VS  "+awayTeamName+" will start on:");
		tv_match_datetime.setText(gameDateAndTime);
		ll_prematch_info.setVisibility(View.VISIBLE);
		mTracker = ((AnalyticsApplication) getActivity().getApplication()).getDefaultTracker();
		mTracker.setScreenName("Screen : Game Detail");
		mTracker.send(new HitBuilders.ScreenViewBuilder().build());
	}
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mContext = this.getActivity();
		res = mContext.getResources();
		Intent intent = ((Activity) mContext).getIntent();
		Bundle extras = intent.getExtras();
		String id = extras.getString("selectedId");
		if(id==null)id="1";
		gameWeekDetailSerialNo 	= id;
		gameDateAndTime						= extras.getString("gameDate");
		id = extras.getString("homeTeamId");		
		if(id==null)id="0";
		homeTeamId				= Integer.parseInt(id);
		homeTeamName 							= extras.getString("homeTeamName");
		if(homeTeamName==null)homeTeamName="";
		id = extras.getString("awayTeamId");	
		if(id==null)id="0";
		awayTeamId				= Integer.parseInt(id);
		awayTeamName 						= extras.getString("awayTeamName");
		if(awayTeamName==null)awayTeamName="";
		gameTime = extras.getString("gameTime");
		if(gameTime==null)gameTime="";
		gameDetailCursorAdapter = new GameDetailCursorAdapter(mContext);
		matchInfoCursorAdapter = new MatchInfoCursorAdapter(mContext);
		// Event rows are wrapped by the sectioned adapter for the half headers; the merge adapter
		// lists those events first and the match-info row after them.
		mAdapter = new SimpleSectionedListAdapter(getActivity(), R.layout.fav_header, gameDetailCursorAdapter);
		myMergeAdapter = new MergeAdapter();
		myMergeAdapter.addAdapter(mAdapter);
		myMergeAdapter.addAdapter(matchInfoCursorAdapter);	
		// Loader ids 0 and 1 must stay in step with onCreateLoader, onLoadFinished and the two
		// observers.
		getLoaderManager().initLoader(0, null, this); // game detail
		getLoaderManager().initLoader(1, null, this); // game week detail info
		
		// notifyForDescendants is true, so changes on child URIs of these tables also trigger a
		// reload.
		mContext.getContentResolver().registerContentObserver(MNLData.GameDetails.CONTENT_URI,true,gameDetailObserver);
		mContext.getContentResolver().registerContentObserver(MNLData.GameWeekDetails.CONTENT_URI,true,gameWeekDetailObserver);
	}
	
	@Override
	public android.support.v4.content.Loader<Cursor> onCreateLoader(int id,
			Bundle args) {
		android.support.v4.content.Loader<Cursor> reVal = null;
		if (id == 1) {
		String[] selectionArgs = new String[] {
				gameWeekDetailSerialNo
			};
		reVal = new CursorLoader(mContext, GameWeekDetailQuery.URI,
					GameWeekDetailQuery.PROJECTION, GameWeekDetailQuery.SELECTION,
					selectionArgs, null);
		}	
		else {
			String[] selectionArgs = new String[] {
					gameWeekDetailSerialNo
				};
			reVal = new CursorLoader(mContext, GameDetailQuery.URI,
						GameDetailQuery.PROJECTION, GameDetailQuery.SELECTION,
						selectionArgs, GameDetailQuery.DEFAULT_SORT);
		}
		return reVal;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// attachToRoot is false because the fragment manager adds the view to the container.
		return inflater.inflate(R.layout.fragment_widget, container, false);
	}
	
	@Override
	public void onDestroy() {
		super.onDestroy();
		tv_gameTime.stop();
	}
	
	@Override
	public void onDetach() {
		removePeriodicSync();
		mContext.getContentResolver().unregisterContentObserver(gameDetailObserver);
		mContext.getContentResolver().unregisterContentObserver(gameWeekDetailObserver);
		
	    super.onDetach();
	    
	}
	// Copies the game detail rows without the break-time actions and records where the first half ended
	private Cursor removeItemFromCursor(Cursor cursor){
		
	    String[] columns = new String[] {
		        "_id", "serialNo", "time", "timePart", "teamSerialNo",
		        "name", "imageName", "actionThisSide", "actionOtherSide", 
		        "_id", "name", "category"
		    };
		    
		 MatrixCursor matrixCursor = new MatrixCursor(columns);
		 if(cursor!=null){
		 if (cursor.getCount() != 0) {
			 if (cursor.moveToFirst()) {
				 do {	
					 int checkActionSerialNo = cursor.getInt(GameDetailQuery.ACTION_SERIAL_NO);
					 // Break rows are dropped from the copy, but the break-start row sets where
					 // the first-half header goes.
					 if(checkActionSerialNo == Integer.parseInt(BREAK_TIME_END) || checkActionSerialNo == Integer.parseInt(BREAK_TIME_START)){
						 if(checkActionSerialNo == Integer.parseInt(BREAK_TIME_START)){
							 	if (checkGameTime(gameWeekDetailSerialNo, BREAK_TIME_START) && 
								!checkGameTime(gameWeekDetailSerialNo, BREAK_TIME_END)) {
							 		// Half-time only, newest first: source rows [9, goal 20']
							 		// leave the goal at copy position 0, which equals the break
							 		// row's own position 0.
							 		firstHalfCursorPosition = cursor.getPosition() ;	
							 	}else if (checkGameTime(gameWeekDetailSerialNo, BREAK_TIME_START) && 
							 	checkGameTime(gameWeekDetailSerialNo, BREAK_TIME_END)) {
							 		// Both break rows present: source [goal 70', 10, 9, goal 20']
							 		// gives 2 - 1 = 1, which is where goal 20' lands in the copy
							 		// [goal 70', goal 20']. This holds when row 10 sorts directly
							 		// above row 9.
							 		firstHalfCursorPosition = cursor.getPosition() -1;
							 	}
						 }
					 }else {
						 String[] selection = { cursor.getString(0), cursor.getString(1), cursor.getString(2), cursor.getString(3),
			        		     cursor.getString(4), cursor.getString(5), cursor.getString(6), cursor.getString(7),
			        		     cursor.getString(8),cursor.getString(9),cursor.getString(10),cursor.getString(11)};
			        	     
					     matrixCursor.addRow(selection);
					 }
					
				} while (cursor.moveToNext());
			 }
		 	}
		 }
		 return matrixCursor;
	}
	/**
	 * Reads this device's stored vote for a game from private preferences; -1 means no vote yet.
	 */
	final int getVotedGWD(String gwdSrNo){
		
		final SharedPreferences prefs = mContext.getSharedPreferences(
				"com.wellevex.mnllivescore", Context.MODE_PRIVATE);
		
		final int defaultValue = -1;
		return prefs.getInt(gwdSrNo, defaultValue);
		
	}
	/**
	 * commit writes synchronously, so a rebind right after the tap already reads the new vote.
	 */
	final void setVotedGWD(String gwdSrNo,int vote){
		
		final SharedPreferences prefs = mContext.getSharedPreferences(
				"com.wellevex.mnllivescore", Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = prefs.edit();
		editor.putInt(gwdSrNo, vote);
		editor.commit();
		
	}
	@Override
	public void onLoadFinished(android.support.v4.content.Loader<Cursor> loader, Cursor data) {
		if (loader.getId() == 1) {
			matchInfoCursorAdapter.changeCursor(data);	   
			if(data != null){
				if (data.moveToFirst()) {
					 String gameTime = data.getString(data.getColumnIndex("gameTime"));
					 if(gameTime.compareTo("FT")==0)
					 tv_gameTime.setText("FT");
				}
			}
			return;
		}else {
			// Loader 0: decide the phase, then score the events and build the half headers from
			// the filtered copy.
			List<SimpleSectionedListAdapter.Section> sections = new ArrayList<SimpleSectionedListAdapter.Section>();
			if (data != null) {
				if (data.getCount() != 0) {
					 data.moveToFirst();
			
					// A date that does not parse counts from now, so the clock starts at 0.
					Date gameDateObj = new Date();
					try{   								
				    	gameDateObj= dateTimeFormat.parse(gameDateAndTime);		
				    }catch(ParseException pe){
				    	pe.printStackTrace();		    	 
				    }
				    
				    // minutes since the game start time
				    long totalMinute = (System.currentTimeMillis() - gameDateObj.getTime()) / 1000 / 60;
				    // actions: 8 game start, 9 end of first half, 10 start of second half, 11 game end
					 if(checkGameTime(gameWeekDetailSerialNo, GAME_START)
							 && !checkGameTime(gameWeekDetailSerialNo, BREAK_TIME_START)
							 && !checkGameTime(gameWeekDetailSerialNo, BREAK_TIME_END)
							 && !checkGameTime(gameWeekDetailSerialNo, GAME_END)){
						 	// First half live, with only the kickoff row present: the clock starts
						 	// at the minutes elapsed, e.g. a kickoff 30 minutes ago starts it at
						 	// 30. Every reload in this phase calls addPeriodicSync, and the flag
						 	// limits it to one registration.
						 	ll_prematch_info.setVisibility(View.GONE);
					 		ll_goalsandtime.setVisibility(View.VISIBLE);
						 	tv_gameTime.setInitValue((int)totalMinute);
						 	tv_gameTime.start();
						 	//add periodic sync for get action.
						 	addPeriodicSync();
					 }else
					 //halftime
					if (checkGameTime(gameWeekDetailSerialNo, GAME_START) && 
						checkGameTime(gameWeekDetailSerialNo, BREAK_TIME_START) && 
						!checkGameTime(gameWeekDetailSerialNo, BREAK_TIME_END) && 
						!checkGameTime(gameWeekDetailSerialNo, GAME_END)) {
							 	// Half-time: the clock stops and shows HT. The live sync stays
							 	// registered.
							 	ll_prematch_info.setVisibility(View.GONE);
						 		ll_goalsandtime.setVisibility(View.VISIBLE);
						    tv_gameTime.stop();
						    tv_gameTime.setText("HT");
					}else
					//second half time
					if (checkGameTime(gameWeekDetailSerialNo, GAME_START) && 
							 checkGameTime(gameWeekDetailSerialNo, BREAK_TIME_START) && 
							 checkGameTime(gameWeekDetailSerialNo, BREAK_TIME_END) && 
							 !checkGameTime(gameWeekDetailSerialNo, GAME_END)) {
							 	ll_prematch_info.setVisibility(View.GONE);
						 		ll_goalsandtime.setVisibility(View.VISIBLE);
						 		// Subtracts a fixed 15-minute break, e.g. 70 minutes after kickoff
						 		// shows 55. This branch does not add the periodic sync.
						 		totalMinute = totalMinute - 15;
							 	tv_gameTime.setInitValue((int)totalMinute);
							 	tv_gameTime.start();
							
							
					}else
					//completed
					if (checkGameTime(gameWeekDetailSerialNo, GAME_START) && 
						checkGameTime(gameWeekDetailSerialNo, BREAK_TIME_START) && 
						checkGameTime(gameWeekDetailSerialNo, BREAK_TIME_END)  && 
						checkGameTime(gameWeekDetailSerialNo, GAME_END)) {
							 	// Completed: the live sync is removed and gameTime "FT" is stored
							 	// for this game, so loader 1 also shows FT if the provider
							 	// notifies the week detail URI. Any combination not matched above,
							 	// such as no kickoff row, leaves the pre-match panel showing.
							 	ll_prematch_info.setVisibility(View.GONE);
						 		ll_goalsandtime.setVisibility(View.VISIBLE);
						 		removePeriodicSync();	 
						 		//mark the game as finished
						 		ContentValues values = new ContentValues();
						 		values.put("gameTime","FT");
						 		mContext.getContentResolver().update(
										MNLData.GameWeekDetails.CONTENT_URI,
										values, 
										"serialNo=?",
										new String[] { gameWeekDetailSerialNo });	
							    tv_gameTime.stop();
							    tv_gameTime.setText("FT");
							
					}
					//add section for game	
					 int homeTeamGoal = 0;
					 int awayTeamGoal = 0;	
					 // The filtered copy feeds both the scoring below and the event adapter.
					 Cursor newCursor =	removeItemFromCursor(data);
					 //get score 				 
					 if(newCursor != null){
					 if (newCursor.getCount() != 0) {
						 if (newCursor.moveToFirst()) {
							 // Half totals are fields reset on each load. The match totals are
							 // locals, so each load recounts every event from zero.
							 firstHalfHomeTeamGoal = 0;
							 firstHalfAwayTeamGoal = 0;
							 secondHalfHomeTeamGoal = 0;
							 secondHalfAwayTeamGoal = 0;
								 do {
									 int teamSerialNo = newCursor.getInt(GameDetailQuery.TEAM_SERIAL_NO);
									 float time = newCursor.getFloat(GameDetailQuery.TIME);
									 // The game-end row survives filtering, so its copy position
									 // places the second-half header.
									 if(newCursor.getInt(GameDetailQuery.ACTION_SERIAL_NO) == Integer.parseInt(GAME_END)){
										 secondHalfCursorPosition = newCursor.getPosition() ;
									 }
									 // A row credits actionThisSide to its own team and
									 // actionOtherSide to the opponent. A home row with 1 and 0
									 // adds a home goal, and an away row with 0 and 1 also adds a
									 // home goal. Rows from neither team add nothing.
									 if(teamSerialNo==homeTeamId){
										 homeTeamGoal = homeTeamGoal + newCursor.getInt(GameDetailQuery.ACTION_THIS_SIDE);
										 awayTeamGoal = awayTeamGoal + newCursor.getInt(GameDetailQuery.ACTION_OTHER_SIDE);
										 // Minutes up to 45 count toward the first half and
										 // minutes above 45 up to 90 toward the second. A 92' goal
										 // counts in the match total but in neither half.
										 if(time<=45){
												firstHalfHomeTeamGoal  = firstHalfHomeTeamGoal + newCursor.getInt(GameDetailQuery.ACTION_THIS_SIDE);
												firstHalfAwayTeamGoal  = firstHalfAwayTeamGoal + newCursor.getInt(GameDetailQuery.ACTION_OTHER_SIDE);
											 
										 }else if(time>45 && time<=90){
											 	secondHalfHomeTeamGoal  = secondHalfHomeTeamGoal + newCursor.getInt(GameDetailQuery.ACTION_THIS_SIDE);
												secondHalfAwayTeamGoal  = secondHalfAwayTeamGoal + newCursor.getInt(GameDetailQuery.ACTION_OTHER_SIDE);
												
										 }
									 }else if(teamSerialNo==awayTeamId){
										 homeTeamGoal = homeTeamGoal + newCursor.getInt(GameDetailQuery.ACTION_OTHER_SIDE);
										 awayTeamGoal = awayTeamGoal + newCursor.getInt(GameDetailQuery.ACTION_THIS_SIDE);
										 if(time<=45){
												firstHalfHomeTeamGoal  = firstHalfHomeTeamGoal + newCursor.getInt(GameDetailQuery.ACTION_OTHER_SIDE);
												firstHalfAwayTeamGoal  = firstHalfAwayTeamGoal + newCursor.getInt(GameDetailQuery.ACTION_THIS_SIDE);
											 
										 }else if(time>45 && time<=90){
											 	secondHalfHomeTeamGoal  = secondHalfHomeTeamGoal + newCursor.getInt(GameDetailQuery.ACTION_OTHER_SIDE);
												secondHalfAwayTeamGoal  = secondHalfAwayTeamGoal + newCursor.getInt(GameDetailQuery.ACTION_THIS_SIDE);
												
										 }
									}
						
						
						} while (newCursor.moveToNext());
					 }			
					 }			 
					 }
					 // changeCursor closes the previous filtered copy; the loader keeps ownership
					 // of the source cursor.
					 gameDetailCursorAdapter.changeCursor(newCursor);
					 gameDetailCursorAdapter.notifyDataSetChanged();
					 tv_homeTeamGoal.setText(String.valueOf(homeTeamGoal));
					 tv_awayTeamGoal.setText(String.valueOf(awayTeamGoal));
					 // Headers at position -1 are skipped; each header shows its half's score,
					 // e.g. "( 1 - 0 )".
					 if(firstHalfCursorPosition != -1)
					 sections.add(new SimpleSectionedListAdapter.Section(firstHalfCursorPosition, "First-Half finished  ( "+firstHalfHomeTeamGoal+" - "+ firstHalfAwayTeamGoal+" ) "));
					 if(secondHalfCursorPosition != -1)
					 sections.add(new SimpleSectionedListAdapter.Section(secondHalfCursorPosition,
							 	"Second-Half finished  ( "+secondHalfHomeTeamGoal+" - "+ secondHalfAwayTeamGoal+" ) "));
					 SimpleSectionedListAdapter.Section[] dummy = new SimpleSectionedListAdapter.Section[sections.size()];
				     mAdapter.setSections(sections.toArray(dummy));
				 }
			}
			return;
		}
	}
	
	@Override
	public void onLoaderReset(android.support.v4.content.Loader<Cursor> loader) {
	}
	
	/**
	 * Fills the ring when a sweep starts and empties it when a sweep ends, including when
	 * setSecond calls end().
	 */
	class ProgressAnimatorListener implements Animator.AnimatorListener {
        @Override
        public void onAnimationStart(Animator animation) {
            gametimeCuircularProgressBar.setProgress(1f);
        }

        @Override
        public void onAnimationEnd(Animator animation) {
            gametimeCuircularProgressBar.setProgress(0f);
        }

        @Override
        public void onAnimationCancel(Animator animation) {
        }

        @Override
        public void onAnimationRepeat(Animator animation) {
        }

	}
	/**
	 * Copies each animated value to the ring. A value of exactly 1 is not applied;
	 * setupStartValues is called instead, which reads the ring's current progress as the
	 * animator's start value.
	 */
	class ProgressUpdateListener implements ValueAnimator.AnimatorUpdateListener {

        @Override
        public void onAnimationUpdate(final ValueAnimator animation) {
            float value = (Float)animation.getAnimatedValue();
            
            if (value == 1f) {
                mProgressAnimator.setupStartValues();
            } else {
                gametimeCuircularProgressBar.setProgress(value);
            }
        }
	}

	/**
	 * Binds one event row. The cursor is null at construction and autoRequery is off, so rows
	 * appear only when onLoadFinished supplies the filtered copy.
	 */
	public class GameDetailCursorAdapter extends CursorAdapter {

		public GameDetailCursorAdapter(Context context) {
			super(context, null, false);
		}

		 private LayoutInflater lay_in;
		
		@SuppressWarnings("deprecation")
		@Override
		public void bindView(View view, Context context, Cursor cursor) {
			TextView tv_homeTeam = (TextView) view.findViewById(R.id.txtv_home_scorer_time);
			TextView tv_homeScore = (TextView) view.findViewById(R.id.txtv_home_scorer_name);
			TextView tv_awayScore = (TextView) view.findViewById(R.id.txtv_away_scorer_name);
			TextView tv_awayTeam= (TextView) view.findViewById(R.id.txtv_away_scorer_time);
			ImageView im_action = (ImageView) view.findViewById(R.id.img_action);
			int teamSerialNo = cursor.getInt(GameDetailQuery.TEAM_SERIAL_NO);
			// Actions above 7 are phase markers (8 and 11 remain after filtering) and show the
			// action icon with no time or name. Team actions show minute and player on the home or
			// away side.
			if(cursor.getInt(GameDetailQuery.ACTION_SERIAL_NO) > 7){
				tv_homeTeam.setVisibility(View.INVISIBLE);
				tv_homeScore.setVisibility(View.INVISIBLE);
				tv_awayScore.setVisibility(View.INVISIBLE);
				tv_awayTeam.setVisibility(View.INVISIBLE);
				String img_name = cursor.getString(GameDetailQuery.ACTION_IMAGE_NAME);
					if(img_name != null){
						// getIdentifier looks the drawable up by its stored name and returns 0
						// when no such drawable exists.
						im_action.setImageResource(res.getIdentifier(img_name, "drawable", "com.wellevex.mnllivescore"));
				}
			}else if(teamSerialNo == homeTeamId){
					tv_homeTeam.setVisibility(View.VISIBLE);
					tv_homeTeam.setText(cursor.getString(GameDetailQuery.TIME) + "'");
					tv_awayTeam.setVisibility(View.INVISIBLE);
					tv_homeScore.setVisibility(View.VISIBLE);
					tv_homeScore.setText(cursor.getString(GameDetailQuery.PLAYER_NAME));
					tv_awayScore.setVisibility(View.INVISIBLE);
					String img_name = cursor.getString(GameDetailQuery.ACTION_IMAGE_NAME);
					if(img_name != null){
						im_action.setImageResource(res.getIdentifier(img_name, "drawable", "com.wellevex.mnllivescore"));
					}
			}else if(teamSerialNo == awayTeamId){
					tv_homeTeam.setVisibility(View.INVISIBLE);
					tv_awayTeam.setVisibility(View.VISIBLE);
					tv_awayTeam.setText(cursor.getString(GameDetailQuery.TIME) + "'");
					tv_homeScore.setVisibility(View.INVISIBLE);
					tv_awayScore.setVisibility(View.VISIBLE);
					tv_awayScore.setText(cursor.getString(GameDetailQuery.PLAYER_NAME));
					String img_name = cursor.getString(GameDetailQuery.ACTION_IMAGE_NAME);
					if(img_name != null){
						im_action.setImageResource(res.getIdentifier(img_name, "drawable", "com.wellevex.mnllivescore"));
					}
					
			}		
		}

		@Override
		public View newView(Context context, Cursor cursor, ViewGroup parent) {
			lay_in = (LayoutInflater) context
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			return lay_in.inflate(R.layout.listview_row_matchdetail, parent, false);
		}

	}

	/**
	 * Binds the single game week row: referee, stadium, coaches, average age and height, plus the
	 * vote chart.
	 */
	public class MatchInfoCursorAdapter extends CursorAdapter {

		 private LayoutInflater lay_in;

		public MatchInfoCursorAdapter(Context context) {
			super(context, null, false);
		}
		/**
		 * Loop counter for the chart bars, reset to 0 on each bind.
		 */
		int barIndex = 0;
		@Override
		public void bindView(View view, Context context, Cursor cursor) {
			// Local gameDate is only null-checked below; the status text itself uses
			// gameDateAndTime.
			String gameDate = cursor.getString(GameWeekDetailQuery.GAME_DATE);
			String referee = cursor.getString(GameWeekDetailQuery.REFEREE);
			String stadium = cursor.getString(GameWeekDetailQuery.STADIUM);
			Integer homeTeamWinVote = cursor.getInt(GameWeekDetailQuery.HOME_WIN_VOTE);
			Integer drawVote = cursor.getInt(GameWeekDetailQuery.DRAW_VOTE);
			Integer awayTeamWinVote = cursor.getInt(GameWeekDetailQuery.AWAY_WIN_VOTE);
			String homeTeamCoach = cursor.getString(GameWeekDetailQuery.HOME_COACH);
			String awayTeamCoach = cursor.getString(GameWeekDetailQuery.AWAY_COACH);
			Float homeTeamAvgAge = cursor.getFloat(GameWeekDetailQuery.HOME_AVG_AGE);
			Float awayTeamAvgAge= cursor.getFloat(GameWeekDetailQuery.AWAY_AVG_AGE);
			
			Float homeTeamAvgHeight = cursor.getFloat(GameWeekDetailQuery.HOME_AVG_HEIGHT);
			Float awayTeamAvgHeight = cursor.getFloat(GameWeekDetailQuery.AWAY_AVG_HEIGHT);
		
			LinearLayout ll_referee = (LinearLayout) view.findViewById(R.id.ll_referee);
			LinearLayout ll_stadium = (LinearLayout) view.findViewById(R.id.ll_stadium);
			LinearLayout ll_vote	= (LinearLayout) view.findViewById(R.id.ll_vote);
			LinearLayout ll_vote_count = (LinearLayout) view.findViewById(R.id.ll_vote_count);
			LinearLayout ll_coach	= (LinearLayout) view.findViewById(R.id.ll_coach);
			LinearLayout ll_avg_age = (LinearLayout) view.findViewById(R.id.ll_avg_age);
			LinearLayout ll_avg_height = (LinearLayout) view.findViewById(R.id.ll_avg_height);
			
			TextView		 tv_stadium = (TextView) view.findViewById(R.id.txtv_stadiums);
			TextView		 tv_referee = (TextView) view.findViewById(R.id.txtv_referee);
			TextView tv_home_team_vote = (TextView) view.findViewById(R.id.txtv_home_vote);
			TextView tv_draw_vote = (TextView) view.findViewById(R.id.txtv_draw_vote);
			TextView tv_away_team_vote = (TextView) view.findViewById(R.id.txtv_away_vote);
			TextView tv_total_vote = (TextView) view.findViewById(R.id.txtv_total_vote);
			TextView tv_home_coach = (TextView) view.findViewById(R.id.txtv_home_coach);
			TextView tv_away_coach = (TextView) view.findViewById(R.id.txtv_away_coach);
			TextView tv_home_avg_age = (TextView) view.findViewById(R.id.txtv_home_avg_age);
			TextView tv_away_avg_age = (TextView) view.findViewById(R.id.txtv_away_avg_age);
			TextView tv_home_avg_height= (TextView) view.findViewById(R.id.txtv_home_avg_height);
			TextView tv_away_avg_height = (TextView) view.findViewById(R.id.txtv_away_avg_height);
			
			TextView tv_game_status = (TextView) view.findViewById(R.id.txtv_game_statue);
			
			// Each info block is made visible when its values are present.
			if(referee!=null){
				ll_referee.setVisibility(View.VISIBLE);
				tv_referee.setText(referee);
			}
			if(stadium!=null){
				ll_stadium.setVisibility(View.VISIBLE);
				tv_stadium.setText(stadium);
			}if(homeTeamCoach!=null && awayTeamCoach!=null){
				ll_coach.setVisibility(View.VISIBLE);
				tv_home_coach.setText(homeTeamCoach);
				tv_away_coach.setText(awayTeamCoach);
			}
			if(homeTeamAvgAge!=null && awayTeamAvgAge!=null){
				// Averages show when at least one side is above 0, so one side may read 0.0.
				if(homeTeamAvgAge>0 || awayTeamAvgAge>0){
					ll_avg_age.setVisibility(View.VISIBLE);
					tv_home_avg_age.setText(homeTeamAvgAge+" years");
					tv_away_avg_age.setText(awayTeamAvgAge+" years");
				}
			
			}
			if(homeTeamAvgHeight!=null && awayTeamAvgHeight!=null){
				if(homeTeamAvgHeight>0 || awayTeamAvgHeight>0){
					ll_avg_height.setVisibility(View.VISIBLE);
					tv_home_avg_height.setText(homeTeamAvgHeight+" cm");
					tv_away_avg_height.setText(awayTeamAvgHeight+" cm");
				}
			}
			boolean isShowVoteChart = false;
			String[] imgValue = null;
			String[] imgColor = null;
			boolean isUpdateVote = false;
			int imgHeight[]=null;
			if(homeTeamWinVote!=null && drawVote!=null && awayTeamWinVote!=null){
			
			int totalVote = homeTeamWinVote+drawVote+awayTeamWinVote;
			int votedGWD = getVotedGWD(gameWeekDetailSerialNo);
			
			
			// Colours follow chart order 1, X, 2 (home, draw, away). Stored vote codes are 1 home,
			// 2 away, 3 draw, so code 2 highlights the third bar and code 3 highlights the middle
			// bar.
			if(votedGWD==1){ // home team win
				imgColor = new String[] { "#009688","#99CC00","#99CC00" };
			}else if(votedGWD==2){ //away team win
				imgColor = new String[] { "#99CC00","#99CC00","#009688" };
			}else if(votedGWD==3){ // draw
				imgColor = new String[] { "#99CC00","#009688","#99CC00" };
			}else{//not voted
				imgColor = new String[] { "#99CC00","#99CC00","#99CC00" };
			}
			// Before kickoff (no action 8 row), voting is open: an unvoted device gets tappable
			// bars, and a device that has voted sees the counts.
			if(!checkGameTime(gameWeekDetailSerialNo, GAME_START)){
					tv_game_status.setVisibility(View.GONE);
					isShowVoteChart = true;
					// Equal bars of height 100 labelled 1, X, 2. These labels are what
					// VoteClickListener reads to pick the vote.
					if(votedGWD==-1){// not voted
						isShowVoteChart = true;
						ll_vote_count.setVisibility(View.GONE);
						tv_total_vote.setVisibility(View.GONE);
						imgHeight = new int[] {100,100,100};
						imgValue = new String[] { "1","X","2" };
						isUpdateVote = true;
					}else if(votedGWD==1 || votedGWD==2 || votedGWD==3 ){//already voted
						isShowVoteChart = true;
						ll_vote_count.setVisibility(View.VISIBLE);
						tv_total_vote.setVisibility(View.VISIBLE);
						tv_home_team_vote.setText(homeTeamWinVote+" votes");
						tv_draw_vote.setText(drawVote+" votes");
						tv_away_team_vote.setText(awayTeamWinVote+" votes");
						tv_total_vote.setText(totalVote+" votes");
						// Bars are a share of CHART_HEIGHT plus 10, so any non-zero bar stays
						// visible. Votes of 6 home, 3 draw, 1 away out of 10 give heights
						// {190, 100, 40} in 1, X, 2 order, and labels 60%, 30%, 10%. Percentages
						// are truncated, so 1 of 3 shows 33%.
						int heightRatio = CHART_HEIGHT;
						int heightBlock = 10;
						double vote = 0.0 ;
						Double hPercent = 0.0 ;
						Double dPercent = 0.0 ;
						Double aPercent = 0.0 ;
						hPercent = (double)homeTeamWinVote/(double)totalVote;
						dPercent = (double)drawVote/(double)totalVote;
						aPercent = (double)awayTeamWinVote/(double)totalVote;
						vote = hPercent*heightRatio;
						int home = (int)vote;
						vote = dPercent*heightRatio;
						int draw = (int)vote;
						vote = aPercent*heightRatio;
						int away = (int)vote;
						if(home>0) home = home+heightBlock;
						if(away>0) away = away+heightBlock;
						if(draw>0) draw = draw+heightBlock;
						imgHeight = new int[] {home,draw,away};
						home = (int)(hPercent*100);
						draw = (int)(dPercent*100);
						away = (int)(aPercent*100);
						// show percentage
						imgValue = new String[] { String.valueOf(home)+"%",String.valueOf(draw)+"%", String.valueOf(away)+"%" };
					}else {
						isUpdateVote = false;
					}
			}else{// time started
				// After kickoff, voting is closed. The chart shows results with the same height
				// and percentage math as above, and only when at least one vote exists; no bar
				// gets a click listener.
				tv_game_status.setVisibility(View.VISIBLE);
				// The status includes the start date when the row's gameDate column is not null.
				if(gameDate!=null) {
					tv_game_status.setText("Match started on "+gameDateAndTime+".");
				}
				else tv_game_status.setText("Match started.");
				if(totalVote>0){
					isShowVoteChart = true;
					ll_vote_count.setVisibility(View.VISIBLE);
					tv_total_vote.setVisibility(View.VISIBLE);
					tv_home_team_vote.setText(homeTeamWinVote+" votes");
					tv_draw_vote.setText(drawVote+" votes");
					tv_away_team_vote.setText(awayTeamWinVote+" votes");
					tv_total_vote.setText(totalVote+" votes");
					int heightRatio = CHART_HEIGHT;
					int heightBlock = 10;
					double vote = 0.0 ;
					Double hPercent = 0.0 ;
					Double dPercent = 0.0 ;
					Double aPercent = 0.0 ;
					hPercent = (double)homeTeamWinVote/(double)totalVote;
					dPercent = (double)drawVote/(double)totalVote;
					aPercent = (double)awayTeamWinVote/(double)totalVote;
					vote = hPercent*heightRatio;
					int home = (int)vote;
					vote = dPercent*heightRatio;
					int draw = (int)vote;
					vote = aPercent*heightRatio;
					int away = (int)vote;
					if(home>0) home = home+heightBlock;
					if(away>0) away = away+heightBlock;
					if(draw>0) draw = draw+heightBlock;
					imgHeight = new int[] {home,draw,away};
					home = (int)(hPercent*100);
					draw = (int)(dPercent*100);
					away = (int)(aPercent*100);
					// show percentage
					imgValue = new String[] { String.valueOf(home)+"%",String.valueOf(draw)+"%", String.valueOf(away)+"%" };
				}else isUpdateVote = false;
			}
			}	
			
			// Rebuilds the three bars on each bind; removeAllViews stops rebinds from stacking
			// extra bars. Width 0 with weight 1 makes the bars equal thirds, and heights come from
			// imgHeight in pixels.
			if(isShowVoteChart){
				ll_vote.setVisibility(View.VISIBLE);
				LinearLayout ll_chart = (LinearLayout) view.findViewById(R.id.chart_linearlayout);
				ll_chart.removeAllViews();
				barIndex =0;
				while(barIndex< 3){
				int start, end;
				 
			    // Margins give 10 on the outer edges and 5 between bars: left bar (10, 0), middle
			    // (5, 0), right (5, 10).
			    if(barIndex == 0){
			        start = 10;
			        end = 0;
			    }else if(barIndex == 2){
			        start = 5;
			        end = 10;
			    }else{
			        start = 5;
			        end = 0;
			    }
			    TextView chartBar = new TextView(mContext);
			    chartBar.setBackgroundColor(Color.parseColor(imgColor[barIndex]));
			    chartBar.setLayoutParams(new LinearLayout.LayoutParams(0, imgHeight[barIndex], 1f));
				chartBar.setText(imgValue[barIndex]);
				chartBar.setTextColor(Color.WHITE);
				LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) chartBar.getLayoutParams();
				params.setMargins(start, 0, end, 0);
				chartBar.setLayoutParams(params);
				chartBar.setGravity(Gravity.CENTER|Gravity.BOTTOM);
				// Bars are tappable only in the not-voted state before kickoff.
				if(isUpdateVote){
					chartBar.setFocusable(true);
					chartBar.setOnClickListener(new VoteClickListener());
				}
				ll_chart.addView(chartBar);
				barIndex++;
				}
			}
			
		}
		
		@Override
		public View newView(Context context, Cursor cursor, ViewGroup parent) {
			lay_in = (LayoutInflater) context
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			return lay_in.inflate(R.layout.listview_row_statistic, parent, false);
		}

		/**
		 * Maps the tapped bar's label to a vote code. The listener is attached only to bars
		 * labelled 1, X or 2, so one branch always matches.
		 */
		class VoteClickListener implements View.OnClickListener {

			@Override
			public void onClick(View v) {
				TextView vote = (TextView)v;
				if(vote.getText().toString().compareTo("1") == 0){
					selectedVote = 1;
				}else if(vote.getText().toString().compareTo("2") == 0){
					selectedVote = 2;
				}else if(vote.getText().toString().compareTo("X") == 0){
					selectedVote = 3;
				}
				// The vote is stored before the request, so the chart switches to the voted state
				// even if the request fails.
				setVotedGWD(gameWeekDetailSerialNo, selectedVote);
				new VoteAsyncTask().execute(selectedVote);
			}
		}
	}

	/**
	 * Sends the vote to the server and applies the server's reply to the provider, off the main
	 * thread.
	 */
	class VoteAsyncTask extends AsyncTask<Integer, Integer, Void> {

			@Override
			protected void onPreExecute() {			
			}

			@Override
			protected Void doInBackground(Integer... datas) {
				GameWeekDetailHandler gwdHandler = new GameWeekDetailHandler(mContext);
				// The request carries the last sync marker, the vote code and this game's serial
				// number as query parameters.
				String apiUrl = Config.POST_ALL_GAMEWEEKDETAILS_URL+"?syncState="+gwdHandler.getLastSyncMaker()+"&vote="+datas[0]+"&gwdsrno="+gameWeekDetailSerialNo;		
				SyncHelper syncHelper = new SyncHelper(mContext);
				try {
					ContentResolver resolver = mContext.getContentResolver();
					ArrayList<ContentProviderOperation> batch = new ArrayList<ContentProviderOperation>();
					batch.addAll(syncHelper.executeGet(apiUrl, gwdHandler));
					// Applied under the provider's authority; the changed week detail rows reach
					// the observer, which reloads loader 1 so the chart shows the new counts.
					resolver.applyBatch(
							"com.wellevex.mnllivescore", batch);
					// The marker is stored only after the batch applies; any exception above skips
					// it.
					gwdHandler.storeSyncMaker();
				} catch (IOException e) {
							e.printStackTrace();
				} catch (RemoteException e) {
							e.printStackTrace();
				} catch (OperationApplicationException e) {
							e.printStackTrace();
				}
				return null;
			}
			
			@Override
			protected void onProgressUpdate(Integer... progress) {
				publishProgress(progress[0]);
			}

			protected void onPostExecute(Long result) {
			}
	}

	/**
	 * Query used by the loader for the game detail rows.
	 */
	interface GameDetailQuery {
		/**
		 * Newest first; removeItemFromCursor's header positions depend on this order.
		 */
		String DEFAULT_SORT = "GD.time DESC ";
		String ACTION_SERIALNO_COLMNAME = "actionSerialNo";
		/**
		 * Indices follow PROJECTION order. ACTION_SERIAL_NO is ACT.serialNo under its alias.
		 */
		int _ID 					= 0;
		int GAME_DETAIL_SERIAL_NO 	= 1;
		int TIME 					= 2;
		int TIME_PART				= 3;
		int TEAM_SERIAL_NO 			= 4;
		int ACTION_NAME 			= 5;
		int ACTION_IMAGE_NAME		= 6;
		int ACTION_THIS_SIDE = 7;
		int ACTION_OTHER_SIDE = 8;
		int ACTION_SERIAL_NO = 9;
		int PLAYER_NAME = 10;
		int CATEGORY = 11;

		String[] PROJECTION = new String[] {
				"GD._id",
				"GD.serialNo",
				"GD.time",
				"GD.timePart",
				"GD.teamSerialNo",
				"ACT.name",
				"ACT.imageName",
				"ACT.actionThisSide",
				"ACT.actionOtherSide",
				"ACT.serialNo AS actionSerialNo",
				"PLY.name",
				"GWD.category"
		};
		String SELECTION = "gameWeekDetailSerialNo=?";			
		
		Uri URI = MNLData.GameDetails.CONTENT_URI;
	}
	/**
	 * Columns for the match-info row; T1 supplies the home values and T2 the away values, and the
	 * index constants follow PROJECTION order.
	 */
	interface GameWeekDetailQuery {

		int _ID = 0;
		int GAME_WEEK_DETAIL_SERIAL_NO = 1;
		int GAME_TIME = 2;
		int HOME_WIN_VOTE = 3;
		int AWAY_WIN_VOTE = 4;
		int DRAW_VOTE = 5;
		int REFEREE = 6;
		int STADIUM = 7;
		int HOME_COACH = 8;
		int AWAY_COACH = 9;
		int HOME_AVG_AGE = 10;
		int AWAY_AVG_AGE = 11;
		int HOME_AVG_HEIGHT = 12;
		int AWAY_AVG_HEIGHT = 13;
		int REGISTER_DATE = 14;
		int GAME_DATE = 15;

		final String SELECTION = "GWD.serialNo=?";

		final String[] PROJECTION = new String[] {
				"GWD._id",
				"GWD.serialNo",
				"GWD.gameTime",
				"GWD.homeWinVote",
				"GWD.awayWinVote",
				"GWD.drawVote",
				"RS.name",
				"SS.name",
				"T1.coach",
				"T2.coach",
				"T1.avgAge",
				"T2.avgAge",
				"T1.avgHeight",						
				"T2.avgHeight",
				"GWD.registerDate",
				"GWD.gameDate"
		};

		Uri URI = MNLData.GameWeekDetails.REGISTER_DATE_CONTENT_URI;  
	}
	/**
	 * Swaps the refresh menu item for an indeterminate progress view while refreshing, and
	 * restores it afterwards. Nothing happens when the menu or the item is absent.
	 */
	public void setRefreshActionButtonState(boolean refreshing) {
        if (mOptionsMenu != null) {
        	final MenuItem refreshItem = mOptionsMenu.findItem(R.id.action_refresh_fragment);
            if (refreshItem != null) {
                if (refreshing) {
                    refreshItem.setActionView(R.layout.actionbar_indeterminate_progress);
                } else {
                	refreshItem.setActionView(null);
                }
            }
        }
    }
	@Override
	public void onStart() {
		super.onStart();
	}

	@Override
	public void onStop() {
		super.onStop();
	}
	@Override
	public void setSecond(long second) {
        if(second % 60 == 0){
        	if(tv_gameTime.getText().toString().trim().compareTo("90")==0){
        		if (mProgressAnimator != null){
        			mProgressAnimator.end();
        		}
        	}else{
        		if (mProgressAnimator != null)
                mProgressAnimator.cancel();
        		startAnimation(gametimeCuircularProgressBar);
        	}
        }
	}

}
