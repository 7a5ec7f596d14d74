/*
 * Stored record with a unique No plus Name, sort, LastUpdate and Icon fields.
 */
package com.zalnoto.icaptain.Models;

import com.zalnoto.lib.Basics.BasicModel;
import com.orm.dsl.Unique;

public class Category extends BasicModel {
@Unique
public int No;
public String Name;
public int sort;

public String LastUpdate;
    public String Icon;
}
