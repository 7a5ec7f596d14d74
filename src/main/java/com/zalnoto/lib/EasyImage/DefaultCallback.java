/*
 * Gives EasyImage.Callbacks empty cancel and error handlers, so subclasses implement only the
 * remaining callbacks.
 */
package com.zalnoto.lib.EasyImage;

public abstract class DefaultCallback implements EasyImage.Callbacks {

    @Override
    public void onCanceled(EasyImage.ImageSource source, int type) {
    }

    @Override
    public void onImagePickerError(Exception e, EasyImage.ImageSource source, int type) {
    }
}
