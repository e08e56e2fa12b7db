/*
 * Publishes an APK body on the replacement, logs in, and follows the update dialog on the home
 * page through the download into the downloads directory and on to the install intent. A second
 * test leaves the release unpublished and expects a failed download with no file and no install. A
 * third saves a forced version directly and checks that the dialog cannot be dismissed.
 * updateDialog and releases read state the app leaves behind: the shared list of shown dialogs and
 * the downloads directory.
 */
package com.cyvodex.app.handlers;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import org.robolectric.RuntimeEnvironment;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.TextView;
import androidx.appcompat.app.AlertDialog;
import app.common.util.FileDirs;
import app.download.UpdateManager;
import com.cyvodex.app.base.model.entity.Version;
import com.cyvodex.module.common.about.DebugActivity;
import org.robolectric.Robolectric;
import com.cyvodex.app.AppFlow;
import com.cyvodex.app.Backend;
import com.cyvodex.app.Screens;
import com.cyvodex.module.main.v1.MainActivity;
import java.io.File;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.file.Files;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import stubs.server.BackendServer;

/** Update: the splash asks Versions.ext/Check, the home page shows the dialog, "更新" downloads the APK and installs it. */
@RunWith(RobolectricTestRunner.class)
public class UpdateTest {

    /**
     * Only a showing AlertDialog whose window holds the new-version title counts, so the progress
     * dialog and other shown dialogs are skipped; null means none is up yet.
     */
    private static AlertDialog updateDialog() {
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            if (d instanceof AlertDialog && d.isShowing() && Screens.texts(d.getWindow().getDecorView()).contains("发现新版本")) {
                return (AlertDialog) d;
            }
        }
        return null;
    }

    private static File[] releases() {
        // listFiles gives null when the directory cannot be listed, and that case becomes an empty
        // array.
        File[] files = FileDirs.INSTANCE.getDownloadsDir().listFiles((d, n) -> n.endsWith("_2.1.0.apk"));
        return files == null ? new File[0] : files;
    }

    @Test
    public void aNewerVersionShowsTheDialogAndItsApkIsDownloadedAndInstalled() throws Exception {
        BackendServer server = Backend.use();
        // The bytes cycle through 0 to 255 over and over, so a truncated or reordered download
        // fails the byte comparison below.
        byte[] apk = new byte[200_000];
        for (int i = 0; i < apk.length; i++) {
            apk[i] = (byte) i;
        }
        // the release published where the replacement's newest version (2.1.0) points
        HttpURLConnection put = (HttpURLConnection) new URL(server.rootUrl() + "oss/apk/app-210.apk").openConnection();
        // The APK is PUT at the path the server's newest version points to, and the 200 confirms
        // it is published before the app checks for an update.
        put.setRequestMethod("PUT");
        put.setDoOutput(true);
        try (OutputStream out = put.getOutputStream()) {
            out.write(apk);
        }
        assertEquals(200, put.getResponseCode());

        Activity home = AppFlow.logIn(AppFlow.launch(null), server, "13800000002", true, null);
        assertTrue(home instanceof MainActivity);
        AlertDialog[] shown = new AlertDialog[1];
        // The lambda stores the found dialog in the one-slot array, since a lambda cannot assign a
        // local variable.
        Screens.waitFor(() -> (shown[0] = updateDialog()) != null, 5000);
        AlertDialog dialog = shown[0];
        assertNotNull(dialog);
        assertTrue(Screens.texts(dialog.getWindow().getDecorView()).contains("1. 新增建筑安全检查\n2. 修复已知问题"));

        // The positive button starts the download and opens a separate progress dialog, which must
        // not be the update dialog itself.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Screens.settle(100);
        Dialog progress = ShadowDialog.getLatestDialog();
        assertTrue(progress != dialog && progress.isShowing());
        File[] saved = new File[1];
        // The wait needs both a saved file and the completed progress text, so the byte comparison
        // below runs only after the dialog reports the download done.
        Screens.waitFor(() -> {
            File[] files = FileDirs.INSTANCE.getDownloadsDir().listFiles((d, n) -> n.endsWith("_2.1.0.apk"));
            saved[0] = files != null && files.length > 0 ? files[0] : null;
            return saved[0] != null && "下载完成".equals(((TextView) progress.findViewById(com.cyvodex.app.R.id.tv_progress)).getText().toString());
        }, 10000);
        assertNotNull(saved[0]);
        assertArrayEquals(apk, Files.readAllBytes(saved[0].toPath()));
        Intent install = Screens.nextStarted(null);
        // Other intents started along the way are skipped until one with a view or install-package
        // action turns up.
        while (install != null && !Intent.ACTION_VIEW.equals(install.getAction()) && !Intent.ACTION_INSTALL_PACKAGE.equals(install.getAction())) {
            install = Screens.nextStarted(null);
        }
        assertNotNull(install);
        assertEquals("application/vnd.android.package-archive", install.getType());
    }

    @Test
    public void aReleaseTheServerDoesNotHaveIsReportedAndNotInstalled() {
        Backend.restart(); // a fresh replacement, with nothing published at oss/apk/app-210.apk: it answers 404
        BackendServer server = Backend.use();
        // Files from an earlier download are deleted first, so the zero count checked below
        // reflects only this attempt.
        for (File earlier : releases()) {
            assertTrue(earlier.delete());
        }
        Activity home = AppFlow.logIn(AppFlow.launch(null), server, "13800000002", true, null);
        AlertDialog[] shown = new AlertDialog[1];
        Screens.waitFor(() -> (shown[0] = updateDialog()) != null, 5000);
        assertNotNull(shown[0]);
        shown[0].getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Screens.settle(100);
        TextView progress = ShadowDialog.getLatestDialog().findViewById(com.cyvodex.app.R.id.tv_progress);
        Screens.waitFor(() -> "下载失败".equals(progress.getText().toString()), 10000);
        assertEquals("下载失败", progress.getText().toString());
        assertEquals(0, releases().length);
        // Every intent started from the home page is drained, and none of them may be a view or
        // install action.
        for (Intent i = Screens.nextStarted(home); i != null; i = Screens.nextStarted(home)) {
            assertFalse(Intent.ACTION_VIEW.equals(i.getAction()) || Intent.ACTION_INSTALL_PACKAGE.equals(i.getAction()));
        }
    }

    @Test
    public void aForcedVersionCanOnlyBeInstalledOrTheAppClosed() {
        Robolectric.buildActivity(DebugActivity.class).setup();
        Version version = new Version();
        version.setForce(true);
        version.setContent("必须更新");
        // Saving a forced version is enough to show the dialog over the DebugActivity set up
        // above.
        UpdateManager.Companion.getInstance().saveVersion(version); // what MainActivity does with a checked version
        AlertDialog dialog = updateDialog();
        assertNotNull(dialog);
        assertEquals("关闭应用", dialog.getButton(DialogInterface.BUTTON_NEGATIVE).getText().toString());
        // Back does not close a forced dialog; its negative button, which closes the app, is the
        // only other way out.
        dialog.onBackPressed();
        assertTrue(dialog.isShowing());
    }
}
