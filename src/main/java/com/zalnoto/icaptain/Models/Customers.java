/*
 * Stored record with a unique No and customer, Email and Mob text fields.
 */
package com.zalnoto.icaptain.Models;

import com.zalnoto.lib.Basics.BasicModel;
import com.orm.dsl.Unique;

public class Customers extends BasicModel {

@Unique
    public int No;
    public String customer;
    public String Email;
    public String Mob;

}
