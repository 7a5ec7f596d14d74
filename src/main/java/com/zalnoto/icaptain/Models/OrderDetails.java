/*
 * Stored line of an order that ties orderID and itemID to a count and a unit price. transfer
 * tracks the line's state: new lines start at 0, Orders.updateDetailsTransfer sets 1, and a
 * meal-complete push in SignalRConnection sets 2. getBackgroundColor shows state 2 in light green
 * and leaves all other values to BasicModel.
 */
package com.zalnoto.icaptain.Models;

import com.zalnoto.icaptain.R;
import com.zalnoto.lib.Basics.BasicModel;
import com.orm.dsl.Ignore;
import com.orm.dsl.Unique;
import com.orm.query.Select;

import java.util.List;

public class OrderDetails extends BasicModel {
@Unique
public int No;
public int orderID;
public int itemID;
public float count;
public float price;
public String Notes;
public int transfer=0;
public int TakeAway=1;

@Ignore
	public Boolean isSelected=false;

    public float getNumberOfUnit() {
        return 0;
    }

    public static void SaveListOforder_details(List<OrderDetails> listOforder_details)
	{
		for(OrderDetails order_details :listOforder_details)
		{
			order_details.save();
		}
	}

    public Orders getOrders() {
        return Orders.getByNo(Orders.class,String.valueOf(orderID));
    }
    public Items getItem() {
        return Items.getByNo(Items.class,String.valueOf(itemID));
    }

    public float getCountOfItems()
    {
        return count;
    }
    /**
     * For price 2.5 and count 3 this is 7.5.
     */
    public float getTotal() {
        return price * getCountOfItems();
    }

    public static OrderDetails getOrderDetails(int orderID,int itemId,int takeAway)
    {
       // Returns the first line for this order, item and takeaway flag that is still at transfer
       // 0. Take_Away is written out rather than passed through toSQLName, so renaming TakeAway
       // means changing this text too.
       return Select.from(OrderDetails.class).where(toSQLName("orderID") +" = "+orderID + " and "+ toSQLName("itemID")+ " = "+itemId + " and transfer = 0 and Take_Away  = "+takeAway).first();
    }

    @Override
    public int getBackgroundColor(int index)
    {
        if(transfer==2) return R.color.LightGreen;
        return super.getBackgroundColor(index);
    }
}
