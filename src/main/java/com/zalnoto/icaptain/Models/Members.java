/*
 * Stored member profile with contact, vehicle, rating, balance and login fields, plus small
 * formatters that turn numbers into display text. getMyProfile finds the current profile by
 * reading Member from the first stored SecurityKey and matching it against No. SignalRConnection
 * and SignalRService append that No to their connection address.
 */
package com.zalnoto.icaptain.Models;

import com.zalnoto.lib.Basics.BasicModel;
import com.orm.dsl.Ignore;
import com.orm.dsl.Unique;

import java.util.List;

public class Members extends BasicModel {

@Unique
    public long No;
    public String FullName;
    public String Mobile;
    public String Email;
    public String GPS;
    public String Img;
    public int VehicleType;
    public int VehicleColor;
    public String VehicleNo;
    public int Sex;
    public int OldYear;
    public int DeliveredOrdersCount;
    public int CustomerOrdersCount;
    public int Rating;
    public int RatingCount;
    public float EarnedCost;
    public float CustomerOrderCost;
    public float DeliveryPercentage;
    public String About;
    public float Balance;
    public int MaxOrderDaily;
    public int MemberType;
    public String CityId;
    public String DeviceNO;
    public String LastLogin;
    public String IPAdress;
    public String Cdate;

    public int Status;
    public int ActivitionCode;
    public int isVerfied;
    public String Password;

    public String LastUpdate;

    public int IsAvailable;

    /**
     * With RatingCount 7 this gives "(7)"; getReviewsString returns the same text.
     */
    public String getRatingCountString()
    {
        return "("+RatingCount+")";
    }

    public String getBalanceString()
    {
        return ""+Balance;
    }

    public String getOrdersString()
    {
        return CustomerOrderCost+"";
    }

    public String getReviewsString()
    {
        return "("+RatingCount+")";
    }

    public static void SaveListOfMembers(List<Members> listOfMembers)
    {
        for (Members m:listOfMembers)
        {
            m.save();
        }
    }

    public String GUID;
    /**
     * Not stored; the value is kept only on the object in memory.
     */
    @Ignore
    public String Token;

    /**
     * Returns a blank Members, whose No is 0, when no SecurityKey row exists or no member matches,
     * so callers always get an object. The Member string is placed straight into the query text,
     * so with Member "42" the condition is the No column = 42.
     */
    public static Members getMyProfile()
    {
        SecurityKey securityKey=SecurityKey.first(SecurityKey.class);

        if(securityKey==null)
            return new Members();
        List<Members> members=Members.find(Members.class,toSQLName("No")+ " = "+securityKey.Member,null);

        if(members.size()>0)
           return members.get(0);
        else
           return new Members();

    }


}
