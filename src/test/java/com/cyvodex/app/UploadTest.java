/*
 * Checks a full photo upload. It signs an account in directly through AccountApi, writes a JPEG
 * into the app cache, hands it to OssUploader and waits for the callback. The success key must be
 * a URL on the server's port, and fetching it must return an image that decodes to the original
 * width. NATIVE graphics mode gives real bitmap encoding and decoding, so the width check has
 * meaning.
 */
package com.cyvodex.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import app.api.AccountApi;
import app.auth.AuthManager;
import app.upload.OssUploader;
import app.upload.UploadCallback;
import com.cyvodex.app.base.model.entity.Account;
import com.cyvodex.app.base.network.ApiFactory;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import stubs.server.BackendServer;

/** A photo through the app's OssUploader: credentials from the replacement, compressed, put there, readable by URL. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class UploadTest {

    @Test
    public void aPictureIsPutToTheReplacementAndItsUrlServesIt() throws Exception {
        BackendServer server = Backend.use();
        AccountApi accounts = ApiFactory.createService(AccountApi.class);
        Account account = new Account();
        account.setMobile("13800000003");
        // The server records a code for the number, which lastCode reads back below; signing in
        // needs that code, so these calls must run in this order.
        accounts.sendValidCode(account).blockingFirst();
        account.setValidCode(server.lastCode("13800000003"));
        accounts.signByMobile(account).blockingFirst();
        AuthManager.Companion.getInstance().pause(); // what LoginViewModel does on success: the session reads the key

        Application app = RuntimeEnvironment.getApplication();
        File photo = new File(app.getCacheDir(), "photo.jpg");
        // A 320 by 240 solid blue image; the width 320 is what the final decode is compared
        // against.
        Bitmap bitmap = Bitmap.createBitmap(320, 240, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.BLUE);
        try (FileOutputStream out = new FileOutputStream(photo)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        // Slot 0 receives the success key and slot 1 a failure text built from key and region; the
        // array lets the anonymous callback write values the test thread then polls.
        String[] result = new String[2];
        OssUploader.Companion.getInstance().upload(Uri.fromFile(photo), 1, new UploadCallback() {
            @Override
            public void onProcess(int progress) {
            }

            @Override
            public void onFailed(String key, String region) {
                result[1] = key + ": " + region;
            }

            @Override
            public void onSuccess(String key) {
                result[0] = key;
            }
        });
        // Returns once either slot is set or after 15 s, and a failure text in slot 1 is reported
        // before the key is examined.
        Screens.waitFor(() -> result[0] != null || result[1] != null, 15000);
        assertNull(result[1]);
        assertNotNull(result[0]);
        assertTrue(result[0], result[0].startsWith("http://localhost:" + server.port() + "/"));

        HttpURLConnection get = (HttpURLConnection) new URL(result[0]).openConnection();
        assertEquals(200, get.getResponseCode());
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (InputStream in = get.getInputStream()) {
            in.transferTo(bytes);
        }
        Bitmap stored = BitmapFactory.decodeByteArray(bytes.toByteArray(), 0, bytes.size());
        // The decoded width equals 320 only if the stored bytes are the image that was written.
        assertEquals(320, stored.getWidth());
    }
}
