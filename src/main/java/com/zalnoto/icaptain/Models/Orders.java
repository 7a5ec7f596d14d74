/*
 * Stored order for a table with a netTotal, plus queries over its OrderDetails rows, which are
 * matched by orderID = No. The lines split by transfer into two groups: 0 or null, and above 0.
 * calcOrderData recomputes netTotal from the stored lines. updateDetailsTransfer works on the
 * in-memory tbl_order_details list instead.
 */
package com.zalnoto.icaptain.Models;

import com.zalnoto.lib.Basics.BasicModel;
import com.zalnoto.lib.Utilities.AppUtils;
import com.orm.dsl.Unique;
import com.orm.query.Select;

import java.util.List;

public class Orders extends BasicModel {
@Unique
public int No;

    public int TableId=0;
public String customerID;
public String Mobile;
public float netTotal;
public int transfer =-1;

	public String notes;

    public List<OrderDetails> getOrderDetailsList() {
       return  Select.from(OrderDetails.class).where(BasicModel.toSQLName("orderID") +" = "+No).list();
    }
    public List<OrderDetails> getOrderDetailsNoTransferList() {

       // Null transfer counts here as 0, so rows saved without a value are still listed.
       return Select.from(OrderDetails.class).where(BasicModel.toSQLName("orderID") +" = "+No+ " and (transfer = 0 or  transfer is null)").list();
    }
    public List<OrderDetails> getOrderDetailsTransferList() {

       return Select.from(OrderDetails.class).where(BasicModel.toSQLName("orderID") +" = "+No + " and transfer  > 0 ").list();
    }
    public static void deleteorder_details(int orderID)
	{
        String nameQuery = toSQLName("orderID");
        OrderDetails.deleteAll(OrderDetails.class,nameQuery +" = "+orderID,null);
	}
	public static int getMaxNo()
	{
		return 1;
	}
    public List<OrderDetails> tbl_order_details;


    /**
     * Reads the lines from the database, not from tbl_order_details, and then saves the order. For
     * example, lines of 2 x 3.5 and 1 x 4 sum to 11, which AppUtils.rnd2 processes before it is
     * stored. With no lines, netTotal becomes rnd2(0).
     */
    public void calcOrderData()
    {
        float total = 0.0f;
        List<OrderDetails> orderDetailsList=getOrderDetailsList();
        if (orderDetailsList!=null)
        {
            for (OrderDetails d : orderDetailsList) {
                total += (d.getCountOfItems() * d.price);
            }
        }
        netTotal =(float) AppUtils.rnd2(total);
        this.save();
    }

    /**
     * tbl_order_details must be filled before this call. Only lines still at 0 are moved to 1, and
     * each one is saved on its own.
     */
    public void updateDetailsTransfer() {
        for (OrderDetails details : tbl_order_details) {
            if (details.transfer == 0)
            {
                details.transfer = 1;
                details.save();
            }
        }
    }
}
