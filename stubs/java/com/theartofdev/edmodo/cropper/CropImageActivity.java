/*
 * Stand-in for the crop screen of the Android Image Cropper library
 * (com.theartofdev.edmodo:android-image-cropper), which no registry here serves: it lets the user
 * pick an image from the gallery or take one with the camera, and returns it uncropped as a file.
 */
package com.theartofdev.edmodo.cropper;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.webkit.MimeTypeMap;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Opens a chooser of ACTION_GET_CONTENT (image/*) and the camera. The picked image is copied, or
 * the camera's bitmap written as JPEG, to a new file in the cache folder, returned with RESULT_OK
 * and CropImage's result extra. A failure returns CROP_IMAGE_ACTIVITY_RESULT_ERROR_CODE with the
 * error; backing out of the chooser returns RESULT_CANCELED with no intent.
 */
public class CropImageActivity extends Activity {

    private static final int REQUEST_PICK = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState == null) {
            Intent pick = new Intent(Intent.ACTION_GET_CONTENT);
            pick.setType("image/*");
            pick.addCategory(Intent.CATEGORY_OPENABLE);
            Intent chooser = Intent.createChooser(pick, "Select image");
            chooser.putExtra(Intent.EXTRA_INITIAL_INTENTS,
                    new Intent[]{new Intent(MediaStore.ACTION_IMAGE_CAPTURE)});
            startActivityForResult(chooser, REQUEST_PICK);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode != RESULT_OK || data == null) {
            setResult(RESULT_CANCELED);
            finish();
            return;
        }
        Intent result = new Intent();
        try {
            result.putExtra(CropImage.EXTRA_RESULT_URI, Uri.fromFile(saveImage(data)));
            setResult(RESULT_OK, result);
        } catch (Exception e) {
            result.putExtra(CropImage.EXTRA_RESULT_ERROR, e);
            setResult(CropImage.CROP_IMAGE_ACTIVITY_RESULT_ERROR_CODE, result);
        }
        finish();
    }

    /** A gallery pick comes as a Uri, a camera shot as a small bitmap in the "data" extra. */
    private File saveImage(Intent data) throws IOException {
        Uri uri = data.getData();
        if (uri != null) {
            String extension = MimeTypeMap.getSingleton()
                    .getExtensionFromMimeType(getContentResolver().getType(uri));
            File file = newFile(extension == null ? "jpg" : extension);
            try (InputStream input = getContentResolver().openInputStream(uri);
                 OutputStream out = new FileOutputStream(file)) {
                byte[] buffer = new byte[8192];
                int n;
                while ((n = input.read(buffer)) != -1) {
                    out.write(buffer, 0, n);
                }
            }
            return file;
        }
        Bitmap bitmap = data.getExtras() == null ? null : (Bitmap) data.getExtras().get("data");
        if (bitmap == null) {
            throw new IOException("No image was returned");
        }
        File file = newFile("jpg");
        try (OutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        return file;
    }

    private File newFile(String extension) {
        return new File(getCacheDir(), "cropped" + System.currentTimeMillis() + "." + extension);
    }
}
