package com.zalnoto.lib.EasyImage;

import java.io.File;
import java.util.List;

/**
 * Image picking results: where an image came from and the callbacks that receive it.
 */
public class EasyImage {

    public enum ImageSource {
        GALLERY, DOCUMENTS, CAMERA
    }

    /**
     * Every call names its source, so one callback can serve several pickers.
     */
    public interface Callbacks {
        void onImagePickerError(Exception e, ImageSource source, int type);

        void onImagesPicked(List<File> imageFiles, ImageSource source, int type);

        void onCanceled(ImageSource source, int type);
    }
}
