/*
 * Callback pair for the dialogs' OK and Cancel buttons.
 */
package com.zalnoto.lib.Dialogs;

public abstract class onClick {

    public abstract void ok();

    public abstract void cancel();
}
