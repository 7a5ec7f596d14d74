/*
 * Stored item record with a unique No, price and discount figures, an active flag, notes and a
 * CategoryId.
 */
package com.zalnoto.icaptain.Models;

import com.zalnoto.lib.Basics.BasicModel;
import com.orm.dsl.Unique;

public class Items extends BasicModel {
@Unique
public int No;
public String LastUpdate;
public String Name;
public String Image;
public float Price;
    public float Discount;
public boolean IsActive;
public int CategoryId;
public String Notes;
public int ItemPlace;
public float MinDiscount;

}
