/*
 * Callback pair reporting a selected list object and its position.
 */
package com.zalnoto.lib.Basics;

public  abstract class RecycleViewSelectedItem {

    public abstract void SelectedObject(Object model);

    public abstract void Selected(int pos);

}
