/*
 * Stored key and session record. Members.getMyProfile reads Member from the first such row and
 * uses it as the profile's No.
 */
package com.zalnoto.icaptain.Models;

import com.zalnoto.lib.Basics.BasicModel;
import com.orm.dsl.Unique;

public class SecurityKey extends BasicModel {
@Unique
public int No;
public String mode;
public boolean isActive=false;
public String City;
public String Token;
public String SecurityKey;
public String Country;
public boolean DeviceChange;
public String Member;
public String DeviceNo;
public String GUID;
public String apikey;
}
