/*
 * Receives the uploaded image list and integer progress updates.
 */
package app.common;

import com.cyvodex.app.base.model.virtual.UploadImage;

import java.util.List;

public interface UploadListener {
    void onImagesUploaded(List<UploadImage> images);

    void onProgress(int progress);
}
