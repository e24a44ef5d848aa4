/*
 * Stand-in for the Android Image Cropper library (com.theartofdev.edmodo:android-image-cropper),
 * which no registry here serves: only the guideline options that the crop builder accepts.
 */
package com.theartofdev.edmodo.cropper;

public class CropImageView {

    private CropImageView() {
    }

    /** When the crop window's guidelines show; accepted but unused, as the stand-in does not crop. */
    public enum Guidelines {
        ON
    }
}
