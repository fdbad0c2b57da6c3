// Stand-in for the phone: Robolectric is the Android host here, but it only records the syncs an app
// requests. Phone launches ActivityMain as a launcher would, runs each requested sync through the
// app's own sync service as Android's sync manager does (bind, startSync, wait for onFinished), and
// saves the screen as target/screens/home.png with its visible text in home.txt. It starts the
// livescore stand-in (stubs/server) over -Dmnl.data (default stubs/server/livescore.json) unless
// -Dmnl.baseUrl points the app elsewhere. Run: mvn -B test -Dtest=Phone
package device;

import android.accounts.Account;
import android.content.ContentResolver;
import android.content.ISyncContext;
import android.content.Intent;
import android.content.ISyncAdapter;
import android.content.SyncResult;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Bundle;
import android.os.Looper;
import android.os.Process;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.wellevex.mnllivescore.ActivityMain;
import com.wellevex.mnllivescore.sync.SyncService;
import com.wellevex.mnllivescore.sync.account.GenericAccountService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowBinder;
import org.robolectric.shadows.ShadowContentResolver;

import java.io.File;
import java.io.FileOutputStream;
import java.io.PrintWriter;
import java.lang.reflect.Field;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import server.LivescoreServer;

import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Phone {
    public static final String AUTHORITY = "com.wellevex.mnllivescore";
    private static final int WIDTH = 480, HEIGHT = 800;
    private static ShadowContentResolver.Status lastStatus;
    private static int syncsRun;

    @Test
    public void start() throws Exception {
        LivescoreServer.shared();
        ActivityMain activity = Robolectric.buildActivity(ActivityMain.class).setup().get();
        runRequestedSyncs();
        save(activity.getWindow().getDecorView(), new File("target/screens"), "home");
    }

    /**
     * Runs, through SyncService's binder, every sync requested on the app's account since the last
     * call, then lets the screens reload. Returns how many ran.
     */
    public static int runRequestedSyncs() throws Exception {
        Account account = GenericAccountService.GetAccount();
        int ran = 0;
        // Each request runs as its own sync here, whereas Android's sync manager merges a request
        // into one already pending for the same account, authority and extras.
        while (pending(account, AUTHORITY) > 0) {
            ShadowContentResolver.Status status = ShadowContentResolver.getStatus(account, AUTHORITY);
            syncsRun++;
            sync(account, status.syncExtras == null ? new Bundle() : status.syncExtras);
            ran++;
        }
        settle();
        return ran;
    }

    /** How many syncs were requested on the account and authority and have not run yet. */
    static int pending(Account account, String authority) {
        ShadowContentResolver.Status status = ShadowContentResolver.getStatus(account, authority, true);
        if (status != lastStatus) {
            // a new test's Robolectric state, as a new app process: none of its requests has run
            // yet, and SyncService holds no adapter of the last test's application
            lastStatus = status;
            syncsRun = 0;
            try {
                Field adapter = SyncService.class.getDeclaredField("sSyncAdapter");
                adapter.setAccessible(true);
                adapter.set(null, null);
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(e);
            }
        }
        return status.syncRequests - syncsRun;
    }

    private static void sync(Account account, Bundle extras) throws Exception {
        SyncService service = Robolectric.buildService(SyncService.class).create().get();
        ISyncAdapter adapter = ISyncAdapter.Stub.asInterface(
                service.onBind(new Intent("android.content.SyncAdapter")));
        final CountDownLatch finished = new CountDownLatch(1);
        // the sync manager calls as the system, and the adapter answers no other caller
        ShadowBinder.setCallingUid(Process.SYSTEM_UID);
        PhoneSyncManager.setActive(true);
        adapter.startSync(new ISyncContext.Stub() {
            @Override
            public void sendHeartbeat() {
            }

            @Override
            public void onFinished(SyncResult result) {
                finished.countDown();
            }
        }, AUTHORITY, account, extras);
        ShadowBinder.reset();
        boolean done = finished.await(60, TimeUnit.SECONDS);
        PhoneSyncManager.setActive(false);
        if (!done) {
            throw new IllegalStateException("Sync did not finish");
        }
    }

    /** Lets the main looper and the loaders' background work run until the screen is still. */
    public static void settle() throws InterruptedException {
        for (int i = 0; i < 20; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
    }

    /** Saves the window as name.png and its shown text, one view a line, as name.txt. */
    public static void save(View root, File dir, String name) throws Exception {
        dir.mkdirs();
        root.measure(View.MeasureSpec.makeMeasureSpec(WIDTH, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(HEIGHT, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, WIDTH, HEIGHT);
        Bitmap bitmap = Bitmap.createBitmap(WIDTH, HEIGHT, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream(new File(dir, name + ".png"))) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        try (PrintWriter text = new PrintWriter(new File(dir, name + ".txt"), "UTF-8")) {
            writeText(root, text);
        }
    }

    private static void writeText(View view, PrintWriter out) {
        int[] at = new int[2];
        view.getLocationInWindow(at);
        if (!view.isShown() || at[0] >= WIDTH || at[0] + view.getWidth() <= 0 || at[1] >= HEIGHT) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.println(((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                writeText(group.getChildAt(i), out);
            }
        }
    }
}
