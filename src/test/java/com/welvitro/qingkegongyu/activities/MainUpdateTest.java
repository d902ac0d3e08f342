/*
 * Checks MainActivity's start-up work: the version check that offers an update and installs the
 * downloaded package, the no-network warning, and the hot-patch download handed to PatchManager.
 * logStart records how long the shared server log is before each test. settle() then waits until
 * both the version call and the patch call appear after that point, so one test's start-up answers
 * can't arrive during the next test. Downloaded files are read as UTF-8 and compared with the
 * content the server serves.
 */
package com.welvitro.qingkegongyu.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.widget.TextView;

import com.alipay.euler.andfix.patch.PatchManager;
import com.welvitro.qingkegongyu.BaseApplication;
import com.welvitro.qingkegongyu.R;
import com.welvitro.qingkegongyu.StandIn;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

@RunWith(RobolectricTestRunner.class)
public class MainUpdateTest {

    /**
     * Robolectric's application context, used for system services, the files directory and
     * PatchManager.
     */
    private final Context app = RuntimeEnvironment.getApplication();

    private int logStart;

    @Before
    public void server() {
        // settle() only looks at log entries from this index on.
        logStart = StandIn.server().log().size();
    }

    /** Lets both start-up calls (version, patch) answer within this test, not in the next one. */
    @After
    public void settle() throws Exception {
        StandIn.idleUntil(() -> {
            List<String> log = StandIn.server().log();
            // Only this test's entries are joined, so calls logged by earlier tests can't satisfy
            // the wait.
            String calls = String.join("\n", log.subList(logStart, log.size()));
            return calls.contains("GetVersionPath") && calls.contains("GetVersionPatch");
        });
        // After both calls are logged, 30 rounds of a 10 ms sleep followed by main-looper idling
        // give their answers about 300 ms to be delivered on the main thread.
        for (int i = 0; i < 30; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    private static String read(File file) throws Exception {
        return new String(Files.readAllBytes(file.toPath()), "UTF-8");
    }

    @Test
    public void olderVersionGetsUpdateDialogAndDownloadEndsInInstall() throws Exception {
        // Building MainActivity starts the version check, and the update dialog appears once the
        // server reports a newer version.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        StandIn.idleUntil(() -> ShadowDialog.getLatestDialog() != null);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("发现新版本", ((TextView) dialog.findViewById(R.id.title)).getText().toString());
        dialog.findViewById(R.id.yes).performClick();
        // Clicking yes starts the download, and the install intent is started once the download
        // completes.
        StandIn.idleUntil(() -> shadowOf(main).peekNextStartedActivity() != null);
        Intent install = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        // The intent's data path names the downloaded file, and its content has to match what the
        // server returned.
        assertEquals("stand-in update package 2.0", read(new File(install.getData().getPath())));
        // The latest dialog is now the download progress dialog. Progress 100 with the dialog no
        // longer showing means the download ran to the end.
        ProgressDialog progress = (ProgressDialog) ShadowDialog.getLatestDialog();
        assertEquals(100, progress.getProgress());
        assertFalse(progress.isShowing());
    }

    @Test
    public void noNetworkShowsWarning() {
        ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        // The active network is cleared before setup, so the connectivity check sees no
        // connection.
        shadowOf(cm).setActiveNetworkInfo(null);
        Robolectric.buildActivity(MainActivity.class).setup();
        assertEquals("当前无网络连接", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void patchIsDownloadedAndHandedToPatchManager() throws Exception {
        // This is a CopyOnWriteArrayList so that the waiting test thread can read it while
        // addPatch adds to it from whichever thread calls it.
        final List<String> added = new CopyOnWriteArrayList<>();
        // The application's patchManager is replaced before MainActivity is built, so the path
        // handed over can be recorded. super.addPatch keeps the normal behaviour.
        BaseApplication.getInstance().patchManager = new PatchManager(app) {
            @Override
            public void addPatch(String path) throws java.io.IOException {
                added.add(path);
                super.addPatch(path);
            }
        };
        Robolectric.buildActivity(MainActivity.class).setup();
        StandIn.idleUntil(() -> !added.isEmpty());
        // The expected location is fix.apatch in the app's files directory, and its content is
        // compared with what the server serves.
        File patch = new File(app.getFilesDir(), "fix.apatch");
        assertEquals(patch.getAbsolutePath(), added.get(0));
        assertEquals("stand-in hot patch 1.4", read(patch));
    }
}
