/*
 * Shows a dialog for adding one menu item to an order, or editing the order line that already
 * holds it. The constructor loads the item by number, binds it and the click handler to the
 * layout, and looks up the saved line that matches the take-away box. It then hides the keyboard
 * and shows itself. Save writes the count, notes and take-away flag, recalculates the order, fires
 * the callback and closes. Cancel fires the same callback and closes. order and item must be set
 * before getOrderDetailItem runs, since its lookup is keyed on both.
 */
package com.zalnoto.icaptain.Fragments;

import android.app.Dialog;
import android.content.Context;
import android.databinding.DataBindingUtil;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import com.zalnoto.icaptain.Models.Items;
import com.zalnoto.icaptain.Models.OrderDetails;
import com.zalnoto.icaptain.Models.Orders;
import com.zalnoto.icaptain.R;
import com.zalnoto.icaptain.databinding.DialogItemBinding;
import com.zalnoto.lib.CustomersControls.ButtonHandlers;
import com.zalnoto.lib.Utilities.AppUtils;
import com.zalnoto.lib.Utilities.CallBacks;

import java.util.List;

public class ItemDialog extends Dialog {

    private final Items item;
    private final DialogItemBinding dbu;
    private final Orders order;
    /**
     * The order line being edited. Null means no saved line exists for this order, item and
     * take-away value, so Save creates one.
     */
    private OrderDetails newItem = null;
    private final CallBacks callBacks;
    private List<OrderDetails> orderDetails;
    private AppUtils ap;

    public ItemDialog(Context context, int itemNo, final Orders order, OrderDetails newItem, AppUtils ap, CallBacks callBacks) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        this.order = order;
        this.ap = ap;
        this.callBacks = callBacks;
        this.newItem = newItem;
        LayoutInflater inflater = LayoutInflater.from(getContext());
        dbu = DataBindingUtil.inflate(inflater, R.layout.dialog_item, null, false);
        setContentView(dbu.getRoot());
        item = Items.getByNo(Items.class, String.valueOf(itemNo));
        dbu.setItem(item);
        dbu.setHl(mButtonHandlers);
        // A passed-in line only sets the check box. getOrderDetailItem then replaces newItem with
        // whatever the database holds for that state.
        if (newItem != null) dbu.TakeAwayCk.setChecked(newItem.TakeAway == 0);
        getOrderDetailItem();
        hideKeyBoard();
        show();

    }

    /**
     * Runs again on every take-away click, because take-away and dine-in portions of one item are
     * separate lines. For example, checking the box looks up TakeAway 0 and loads that line's
     * count and notes, or sets the count to 1 when no such line exists.
     */
    private void getOrderDetailItem(){
        // the stored TakeAway flag is the inverse of the check box
        newItem = OrderDetails.getOrderDetails(order.No, item.No, dbu.TakeAwayCk.isChecked() ? 0 : 1);
        if (newItem != null) {
            dbu.Unit1.setText(String.valueOf(newItem.count));
            dbu.NotesETxt.setText(newItem.Notes);
            dbu.TakeAwayCk.setChecked(newItem.TakeAway == 0);
        } else {
            dbu.Unit1.setText("1");
        }
    }

    /**
     * Routes clicks from the bound layout by view id; any other id is ignored.
     */
    ButtonHandlers mButtonHandlers = new ButtonHandlers() {
        @Override
        public void onClick(View view, Object item) {
            switch (view.getId()) {
                case R.id.TakeAwayCk:
                    getOrderDetailItem();
                    break;
                case R.id.Save:
                    saveItemToOrder();
                    // Runs after the line is saved, so the recalculation includes it.
                    order.calcOrderData();
                    dismiss();
                    break;
                case R.id.Unit1Plus:
                    changeCountInText(dbu.Unit1, true);
                    break;
                case R.id.Unit1Minus:
                    changeCountInText(dbu.Unit1, false);
                    break;
                case R.id.Cancel:
                    dismissDialog();
                    break;
            }
        }
    };

    /**
     * Sets the window to keep the soft keyboard hidden. It also hides the keyboard from any view
     * that already has focus; with no focused view, only the mode change applies.
     */
    protected void hideKeyBoard() {
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        View view = getCurrentFocus();
        if (view != null) {
            ((InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    private void saveItemToOrder() {
        if (newItem == null) {
            newItem = new OrderDetails();
            // A new line's id is the negation of a random number.
            newItem.No = AppUtils.getRandomNumber() * -1;
            newItem.orderID = order.No;
            newItem.itemID = item.No;
            newItem.price = item.Price;
            newItem.count = getCount();
            newItem.Notes = dbu.NotesETxt.getText().toString();
            newItem.TakeAway = dbu.TakeAwayCk.isChecked() ? 0 : 1;
            ap.Toast(R.string.update_items_in_order);
        } else {
            // An existing line keeps its stored price; the count, notes and take-away flag are
            // updated.
            newItem.count = getCount();
            newItem.Notes = dbu.NotesETxt.getText().toString();
            newItem.TakeAway = dbu.TakeAwayCk.isChecked() ? 0 : 1;
            ap.Toast(item.Name + " " + getContext().getString(R.string.plus_one));
        }
        newItem.save();
        // Save closes the dialog without dismissDialog, so the callback fires once.
        if (callBacks != null) callBacks.Handler();
    }

    private void dismissDialog() {
        if (callBacks != null) callBacks.Handler();
        dismiss();
    }

    /**
     * Reads the field as a float and truncates it, so "2.7" becomes 2. Plus adds one. Minus
     * subtracts one only while the value is above 1, so 1 stays 1 and 3 becomes 2.
     */
    private void changeCountInText(EditText textUnit, boolean ch) {
        int unitText = 0;
        if (textUnit.getText().toString() != null)
            unitText = (int) AppUtils.sFloatVal(textUnit.getText().toString());
        if (ch) unitText++;
        else if (unitText > 1) unitText--;
        textUnit.setText(unitText + "");
    }

    /**
     * The saved count is whatever sIntVal gives for the field text, which the user can also type
     * directly.
     */
    private int getCount() {
        return AppUtils.sIntVal(dbu.Unit1.getText().toString());
    }
}
