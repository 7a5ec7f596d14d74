/*
 * Stored table record with a FloorId. IsBusy 0 picks the plain border drawable, and any other
 * value picks the colored one.
 */
package com.zalnoto.icaptain.Models;

import com.zalnoto.icaptain.R;
import com.zalnoto.lib.Basics.BasicModel;
import com.orm.dsl.Unique;

public class Tables extends BasicModel {
@Unique
public int No;
public int IsBusy =0;
public int TableNumber;
public int FloorId;

    public int getTableBackground() {
        return IsBusy ==0? R.drawable.row_background_border:R.drawable.row_background_colored_border;
    }
}
