// Stand-in for Android-Image-Cropper: the guideline setting (the stand-in shows no crop window).
package com.theartofdev.edmodo.cropper;

public class CropImageView {

    public enum Guidelines {
        OFF
    }
}
