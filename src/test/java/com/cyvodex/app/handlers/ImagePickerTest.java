/*
 * Logs in as the grid-staff account, opens place P02's detail and turns to its check form. It
 * hands the form a freshly written PNG as the picker's result, then taps the thumbnail. The image
 * browser must open on that exact file URI, with a photo view in its first page.
 */
package com.cyvodex.app.handlers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import androidx.fragment.app.FragmentActivity;
import app.imagepicker.ImagePickerFragment;
import app.syrato.route.SyraToRouter;
import com.cyvodex.app.AppFlow;
import com.cyvodex.app.Backend;
import com.cyvodex.app.R;
import com.cyvodex.app.Screens;
import java.io.File;
import java.io.FileOutputStream;
import net.cyvodex.ui.imagebrowse.ImageBrowse;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import stubs.server.BackendServer;

/** A photo picked into a check form (ImagePickerFragment) shows there and opens in the image browser when tapped. */
@RunWith(RobolectricTestRunner.class)
public class ImagePickerTest {

    @Test
    public void aPickedPhotoOpensInTheImageBrowser() throws Exception {
        BackendServer server = Backend.use();
        Activity home = AppFlow.logIn(AppFlow.launch(null), server, "13800000003", true, null);
        SyraToRouter.INSTANCE.openDetail(home, "P02", System.currentTimeMillis(), false);
        // The detail's inspect button leads to the form, and only after that click does fl_content
        // hold the ImagePickerFragment cast below.
        Activity detail = Screens.follow(home, 3000);
        assertTrue(Screens.waitFor(() -> Screens.byText(detail.getWindow().getDecorView(), "去检查") != null, 5000));
        detail.findViewById(R.id.tv_turn_to_inspect).performClick();
        Screens.settle(300);
        ImagePickerFragment<?> form = (ImagePickerFragment<?>) ((FragmentActivity) detail).getSupportFragmentManager()
                .findFragmentById(R.id.fl_content);

        // A real 40 by 30 PNG is written so the form gets a decodable image to show, not just a
        // path.
        File photo = File.createTempFile("site", ".png");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // the picker's result, as Matisse hands it back
        form.onActivityResult(10001, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        Screens.settle(500);
        // After the settle the picked image is the layout's first child, so child 0 is the
        // thumbnail whose click opens the browser.
        form.getLayout().getChildAt(0).performClick();

        Activity browse = Screens.follow(detail, 3000);
        assertTrue(String.valueOf(browse), browse instanceof ImageBrowse);
        // The browser must receive the same Uri.fromFile value the form was given, as the first
        // entry of imageUris.
        assertEquals(Uri.fromFile(photo), browse.getIntent().getParcelableArrayListExtra("imageUris").get(0));
        View page = ((ViewGroup) browse.findViewById(R.id.viewPager)).getChildAt(0);
        assertNotNull(page.findViewById(R.id.photoView));
    }
}
