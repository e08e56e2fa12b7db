// Stand-in for the Luban CompressListener the app implements: sees the scaled bitmap before it is written.
package top.zibin.luban;

import android.graphics.Bitmap;

public interface CompressListener {
    Bitmap onCompress(Bitmap bitmap);
}
