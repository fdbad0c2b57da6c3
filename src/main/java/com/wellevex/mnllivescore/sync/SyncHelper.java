/*
 * Pulls each kind of league data from the server over HTTP, turns each JSON response into content
 * provider operations through a matching handler, and applies them all in one batch. performSync
 * drives the flow: for each endpoint it builds a URL from the handler's last sync marker and calls
 * executeGet. executeGet connects, checks the status through throwErrors, reads the body with
 * readInputStream and lets the handler parse it. The mParsed list is state shared by executeGet
 * and performSync: performSync clears it at the start, and once the batch is applied every handler
 * in it stores its new marker.
 */
package com.wellevex.mnllivescore.sync;

import android.content.ContentProviderOperation;
import android.content.ContentResolver;
import android.content.Context;
import android.content.OperationApplicationException;
import android.content.SyncResult;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.ParseException;
import android.os.RemoteException;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.wellevex.mnllivescore.Config;
import com.wellevex.mnllivescore.io.ActionHandler;
import com.wellevex.mnllivescore.io.CategoryHandler;
import com.wellevex.mnllivescore.io.GameDetailHandler;
import com.wellevex.mnllivescore.io.GameTimeHandler;
import com.wellevex.mnllivescore.io.GameWeekDetailHandler;
import com.wellevex.mnllivescore.io.HandlerException;
import com.wellevex.mnllivescore.io.JSONHandler;
import com.wellevex.mnllivescore.io.PlayerHandler;
import com.wellevex.mnllivescore.io.RefereeHandler;
import com.wellevex.mnllivescore.io.StadiumHandler;
import com.wellevex.mnllivescore.io.TeamHandler;
import com.wellevex.mnllivescore.io.model.ErrorResponse;
import com.wellevex.mnllivescore.util.LogUtils;
import com.wellevex.mnllivescore.util.UIUtils;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;

public class SyncHelper {
    /**
     * Bit flags for performSync, combined with OR; performSync tests only the FLAG_SYNC_REMOTE bit
     * (0x2).
     */
    public static final int FLAG_SYNC_LOCAL = 0x1;
    public static final int FLAG_SYNC_REMOTE = 0x2;

    /**
     * Both timeouts are set on every request in executeGet: a stalled read fails after 20 s and a
     * connection that cannot be made fails after 30 s, and either failure reaches performSync as
     * an exception.
     */
    private static final int NET_READ_TIMEOUT_MILLIS = 20000; // 20 seconds
    private static final int NET_CONNECT_TIMEOUT_MILLIS = 30000; // 30 seconds

    private static final int LOCAL_VERSION_CURRENT = 19;
    private static final String TAG = LogUtils.makeLogTag(SyncHelper.class);
    private Context mContext;
    private String mAuthToken;
    private String mUserAgent;
    /**
     * The handlers of this sync's fetches, whose markers are stored once the batch is applied.
     */
    private final ArrayList<JSONHandler> mParsed = new ArrayList<JSONHandler>();

    public SyncHelper(Context context) {
        mContext = context;
        mUserAgent = buildUserAgent(context);
    }

    /**
     * Falls back to "unknown" and 0 when the package lookup fails, so the header is always well
     * formed.
     */
    private static String buildUserAgent(Context context) {

        String versionName = "unknown";
        int versionCode = 0;
        try {
            PackageInfo packageInfo = context.getPackageManager().getPackageInfo(
                    context.getPackageName(), 0);
            versionName = packageInfo.versionName;
            versionCode = packageInfo.versionCode;
        } catch (PackageManager.NameNotFoundException ignored) {
            // Unlikely
        }
        // With version name 1.2 and version code 5 this gives "com.wellevex.mnllivescore/1.2 (5)
        // (gzip)".
        return context.getPackageName() + "/" + versionName + " ("
                + versionCode + ") (gzip)";
    }

    static {
        if (!UIUtils.hasFroyo()) {
            // Disable HTTP keep-alive before Froyo (Android 2.2).
            System.setProperty("http.keepAlive", "false");
        }
    }

    /**
     * Returns false when there is no active network, and true while it is connected or still
     * connecting.
     */
    private boolean isOnline() {
        ConnectivityManager cm = (ConnectivityManager) mContext.getSystemService(
                Context.CONNECTIVITY_SERVICE);
        return cm.getActiveNetworkInfo() != null
                && cm.getActiveNetworkInfo().isConnectedOrConnecting();
    }

    /**
     * readLine drops line terminators, so a body made of the two lines "{" and "}" is returned as
     * "{}"; each line is also logged at debug level.
     */
    private static String readInputStream(InputStream is) throws IOException {
        BufferedReader reader;
            reader = new BufferedReader(new InputStreamReader(is));
        StringBuilder builder = new StringBuilder();
        String line;
        while ((line = reader.readLine()) != null) {
            builder.append(line);
            LogUtils.LOGD(TAG, "================> readInputStream: "+line);
        }
        return builder.toString();
    }

    /**
     * Returns quietly on any 2xx status. Otherwise it always throws. If the error body's message
     * contains "auth" in any case, it throws UnauthorizedException, so performSync can count it as
     * an auth failure. An error body that is missing or cannot be read or parsed leaves only the
     * status and URL in the message.
     */
    private void throwErrors(final HttpURLConnection uc) {
        try {
            // getResponseCode sends the request if needed and may throw IOException, which the
            // outer catch rethrows unchanged.
            final int status = uc.getResponseCode();

            // Only 200 to 299 counts as success: 204 returns here, while a status such as 304
            // falls through and throws.
            if (status >= 200 && status < 300) {
                return;
            }

            String errorString = null;
            try {
                // getErrorStream can return null, which makes the InputStreamReader constructor
                // throw NullPointerException; that case, a malformed body and an ErrorResponse
                // without error or message are all swallowed below, leaving errorString null.
                final String errorJson = readInputStream(uc.getErrorStream());
                LogUtils.LOGV(TAG, "================> Error content: " + errorJson);
                errorString = new Gson().fromJson(errorJson, ErrorResponse.class).error.message;
            } catch (final IOException | JsonSyntaxException | NullPointerException ignored) {
            }

            final String baseMessage = "# ================> Error response " + status + " " + uc.getResponseMessage() +
                    (errorString == null ? "" : ": " + errorString) + " for " + uc.getURL();

            // A message such as "Invalid Auth Token" lowercases to contain "auth", so it becomes
            // UnauthorizedException, which performSync handles with a retry delay.
            if (errorString != null && errorString.toLowerCase().contains("auth")) {
                throw new HandlerException.UnauthorizedException(baseMessage);
            }
            throw new HandlerException(baseMessage);
        } catch (Throwable t) {
            throw SyncHelper.<RuntimeException>sneakyThrow(t);
        }
    }

    // Rethrows any throwable without declaring checked exceptions.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // T is erased, so the cast does nothing at run time and the original throwable is thrown
        // as it is; the caller fixes T to RuntimeException, so the compiler asks for no
        // declaration.
        throw (T) thrown;
    }

    public ArrayList<ContentProviderOperation> executeGet(String url,
                                                          JSONHandler handler
    ) throws IOException {

        LogUtils.LOGD(TAG, "#==================> Requesting URL: " + url);
        URL connectUrl = new URL(url);
        final HttpURLConnection uc = (HttpURLConnection) connectUrl.openConnection();
        // The header must be set before connect, since HttpURLConnection rejects request
        // properties once it is connected.
        uc.setRequestProperty("User-Agent", mUserAgent);
        uc.setReadTimeout(NET_READ_TIMEOUT_MILLIS);
        uc.setConnectTimeout(NET_CONNECT_TIMEOUT_MILLIS);

        uc.connect();

        // Runs before the body is read, so a non-2xx status throws here and the handler is neither
        // recorded nor asked to parse.
        throwErrors(uc);

            String response = readInputStream(uc.getInputStream());
            LogUtils.LOGD(TAG, "#======================>HTTP response: " + response);
            // The handler is recorded here, and performSync stores its marker once the batch is
            // applied.
            mParsed.add(handler);
            return handler.parse(response);
    }

    /**
     * Every fetch adds to one batch, which is applied once at the end. If a fetch throws, the
     * fetches after it are skipped, but operations already added are still applied. When offline,
     * or without FLAG_SYNC_REMOTE, the empty batch is still applied. The handlers' sync markers
     * are stored only after the batch is applied.
     */
    public void performSync(final SyncResult syncResult, int flags) {
        long startTime = System.currentTimeMillis();
        // Bulk of sync work, performed by executing several fetches from
        // API and outputting zero or more content provider operations.

        mParsed.clear();

        final ContentResolver resolver = mContext.getContentResolver();
        // Collects the operations of every fetch in call order. It stays empty when offline,
        // without the remote flag, or when the first fetch fails, and it is applied in all of
        // these cases.
        ArrayList<ContentProviderOperation> batch = new ArrayList<ContentProviderOperation>();

        // isOnline is queried here for the log and again on the next check, so the two results can
        // differ if the network changes in between.
        LogUtils.LOGD(TAG,"#=================================> Performing sync & isonline " + isOnline() + "" +
                " flags & FLAG_SYNC_REMOTE :" + (flags & FLAG_SYNC_REMOTE));
        // With SyncAdapter's flags, 0x3 & 0x2 = 0x2, so the remote branch runs.
        if ((flags & FLAG_SYNC_REMOTE) != 0) {
            if (isOnline()) {
                // Sync remotely
                try {

                    // Timing:Start
                    long startRemoteSync = System.currentTimeMillis();

                    // Fetches run in a fixed order: category, stadium, referee, action, player,
                    // team, game week detail, game detail, game time. Each URL is the endpoint
                    // plus "?syncState=" and the handler's stored marker, and a throw from any
                    // fetch skips all the fetches after it.
                    CategoryHandler categoryHandler = new CategoryHandler(mContext);
                    String url = Config.POST_ALL_CATEGORY_URL
                            + "?syncState=" + categoryHandler.getLastSyncMaker();
                    LogUtils.LOGD(TAG, "#Remote syncing Category " + url);
                    batch.addAll(executeGet(url, categoryHandler));

                    StadiumHandler stadiumHandler = new StadiumHandler(mContext);
                    url = Config.POST_ALL_STADIUMS_URL
                            + "?syncState=" + stadiumHandler.getLastSyncMaker();
                    LogUtils.LOGD(TAG, "#Remote syncing stadium " + url);
                    batch.addAll(executeGet(url, stadiumHandler));

                    RefereeHandler refereeHandler = new RefereeHandler(mContext);
                    url = Config.POST_ALL_REFEREES_URL
                            + "?syncState=" + refereeHandler.getLastSyncMaker();
                    LogUtils.LOGD(TAG, "#Remote syncing referee " + url);
                    batch.addAll(executeGet(url, refereeHandler));

                    ActionHandler actionHandler = new ActionHandler(mContext);
                    url = Config.POST_ALL_ACTIONS_URL
                            + "?syncState=" + actionHandler.getLastSyncMaker();
                    LogUtils.LOGD(TAG, "#Remote syncing action " + url);
                    batch.addAll(executeGet(url, actionHandler));

                    PlayerHandler playerHandler = new PlayerHandler(mContext);
                    url = Config.POST_ALL_PLAYERS_URL
                            + "?syncState=" + playerHandler.getLastSyncMaker();
                    LogUtils.LOGD(TAG, "#Remote syncing player " + url);
                    batch.addAll(executeGet(url, playerHandler));

                    TeamHandler teamHandler = new TeamHandler(mContext);
                    url = Config.POST_ALL_TEAMS_URL
                            + "?syncState=" + teamHandler.getLastSyncMaker();
                    LogUtils.LOGD(TAG, "#Remote syncing team " + url);
                    batch.addAll(executeGet(url, teamHandler));

                    GameWeekDetailHandler gameWeekDetailHandler = new GameWeekDetailHandler(mContext);
                    url = Config.POST_ALL_GAMEWEEKDETAILS_URL
                            + "?syncState=" + gameWeekDetailHandler.getLastSyncMaker();
                    LogUtils.LOGD(TAG, "#Remote syncing game week detail " + url);
                    batch.addAll(executeGet(url, gameWeekDetailHandler));

                    GameDetailHandler gameDetailHandler = new GameDetailHandler(mContext);
                    url = Config.POST_ALL_GAMEDETAILS_URL
                            + "?syncState=" + gameDetailHandler.getLastSyncMaker();
                    LogUtils.LOGD(TAG, "#Remote syncing game detail " + url);
                    batch.addAll(executeGet(url, gameDetailHandler));

                    GameTimeHandler gameTimeHandler = new GameTimeHandler(mContext);
                    url = Config.POST_ALL_GAMETIMES_URL
                            + "?syncState=" + gameTimeHandler.getLastSyncMaker();
                    LogUtils.LOGD(TAG, "#Remote syncing game time " + url);
                    batch.addAll(executeGet(url, gameTimeHandler));

                    long endRemoteSync = System.currentTimeMillis();
                    LogUtils.LOGD(TAG, " #=====================> Remote sync took " +
                            (endRemoteSync - startRemoteSync) + "ms");
                    // Timing:Stop

                    if (syncResult != null) {
                        // Counts one update and one entry for the whole remote pass, whatever the
                        // number of rows the batch changes.
                        syncResult.stats.numUpdates++;
                        syncResult.stats.numEntries++;
                    }

                } catch (final HandlerException.UnauthorizedException e) {
                    // This clause comes before the general Exception clause, so an auth failure is
                    // counted apart from I/O failures.
                    LogUtils.LOGE(TAG, "Unauthorized; getting a new auth token.", e);
                    if (syncResult != null) {
                        syncResult.stats.numAuthExceptions++;
                        // delayUntil is a time in seconds since the epoch: the framework waits 180
                        // seconds before syncing again.
                        syncResult.delayUntil = System.currentTimeMillis() / 1000 + 180L;
                    }
                } catch (final ParseException e) {
                    // android.net.ParseException is counted without a retry delay, unlike the
                    // other two failures.
                    LogUtils.LOGE(TAG, "ParseException", e);
                    if (syncResult != null) {
                        syncResult.stats.numParseExceptions++;
                    }
                } catch (final Exception e) {
                    // Covers every other exception, including I/O failures and timeouts from
                    // executeGet. With the current time at 1,000,000,000 s, the next sync waits
                    // until 1,000,000,180 s.
                    LogUtils.LOGE(TAG, "IO ERROR; error.", e);
                    if (syncResult != null) {
                        syncResult.stats.numIoExceptions++;
                        syncResult.delayUntil = System.currentTimeMillis() / 1000 + 180L;
                    }
                }
            }
        }

        // Apply all queued up remote database operations
        try {
            // The batch is applied even after a failed fetch, so operations from the fetches that
            // finished are kept. A RemoteException or OperationApplicationException is wrapped in
            // RuntimeException and escapes performSync before any marker is stored, so the next
            // sync sends the same syncState values again.
            resolver.applyBatch("com.wellevex.mnllivescore", batch);
            // Markers advance only here, after the operations they describe are in the database.
            for (JSONHandler handler : mParsed) {
                handler.storeSyncMaker();
            }
        } catch (RemoteException e) {
            throw new RuntimeException("Problem applying batch operation", e);
        } catch (OperationApplicationException e) {
            throw new RuntimeException("Problem applying batch operation", e);
        }

        long finishTime = System.currentTimeMillis();
        // Measures the whole call, batch application included, unlike the remote-only timing
        // above.
        LogUtils.LOGD(TAG, "Remote sync took " + (finishTime - startTime) + "ms");
    }
}
