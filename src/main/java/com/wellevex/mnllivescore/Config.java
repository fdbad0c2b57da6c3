/*
 * Holds the app name and the server endpoint URLs, each built by appending a fixed path to one
 * base URL. The base URL is read once from a system property, with a built-in default when the
 * property is unset.
 */
package com.wellevex.mnllivescore;

public class Config {

	// App Name
	public static final String APP_NAME = "MNL Livescore";

	// Base URL, a setting: the system property mnl.baseUrl points every endpoint at another server
	private static final String BASE_URL = System.getProperty("mnl.baseUrl", "https://api.livescore-backend.example/mnlserverv7");

	// URLs

	public static final String POST_ALL_REFEREES_URL = BASE_URL
			+ "/RefereeJSONData";

	/**
	 * All URL constants are computed when the class loads, so changing the property afterwards
	 * does not affect them.
	 */
	public static final String POST_ALL_TEAMS_URL = BASE_URL
			+ "/TeamJSONData";

	public static final String POST_ALL_STADIUMS_URL = BASE_URL
			+ "/StadiumJSONData";

	public static final String POST_ALL_GAMETIMES_URL = BASE_URL
			+ "/GameTimeJSONData";

	public static final String POST_ALL_PLAYERS_URL = BASE_URL
			+ "/PlayerJSONData";

	public static final String POST_ALL_ACTIONS_URL = BASE_URL
			+ "/ActionJSONData";

	public static final String POST_ALL_CATEGORY_URL = BASE_URL
			+ "/CategoryJSONData";

	public static final String POST_ALL_GAMEDETAILS_URL = BASE_URL
			+ "/GameDetailJSONData";
	
	public static final String POST_ALL_GAMEWEEKS_URL = BASE_URL
			+ "/GameWeekJSONData";
	
	public static final String POST_ALL_GAMEWEEKDETAILS_URL = BASE_URL
			+ "/GameWeekDetailJSONData";

}
