/*
 * Builds and sends an order. It loads or creates the Orders row for the table passed in the intent
 * (table 0 for a walk-in), lists its OrderDetails lines, and shows one ItemsGridFragment per
 * category in a tabbed pager for adding items. The item dialog and the grids report changes
 * through itemCallBacks, which recalculates totals and reloads the list, while the plus, minus,
 * checkbox and delete buttons edit lines in place. Save posts the whole order to the server and
 * marks its lines as transferred, and Cancel deletes the local order.
 */
package com.zalnoto.icaptain.Activities;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.AppCompatCheckBox;
import android.view.MenuItem;
import android.view.View;

import com.easyandroidanimations.library.FadeInAnimation;
import com.easyandroidanimations.library.FadeOutAnimation;
import com.zalnoto.icaptain.Classes.MessageEvent;
import com.zalnoto.icaptain.Classes.RsStatus;
import com.zalnoto.icaptain.Fragments.ItemDialog;
import com.zalnoto.icaptain.Fragments.ItemsGridFragment;
import com.zalnoto.icaptain.Models.Category;
import com.zalnoto.icaptain.Models.OrderDetails;
import com.zalnoto.icaptain.Models.Orders;
import com.zalnoto.icaptain.BR;
import com.zalnoto.icaptain.R;
import com.zalnoto.icaptain.databinding.ActivityOrderBinding;
import com.zalnoto.lib.Basics.BasicActivity;
import com.zalnoto.lib.Basics.BasicAdapter;
import com.zalnoto.lib.Basics.BasicFragmentPagerAdapter;
import com.zalnoto.lib.Basics.BasicModel;
import com.zalnoto.lib.Basics.RecycleViewSelectedItem;
import com.zalnoto.lib.CustomersControls.ButtonHandlers;
import com.zalnoto.lib.Dialogs.onClick;
import com.zalnoto.lib.Utilities.AppUtils;
import com.zalnoto.lib.Utilities.CallBacks;
import com.zalnoto.lib.Utilities.DividerItemDecoration;
import com.zalnoto.lib.Utilities.HubCallBacks;
import com.orm.query.Select;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class OrderActivity extends BasicActivity {

    public static final String CUSTOMER_NO = "CUSTOMER_NO";
    public static final String ORDER_NO = "ORDER_NO";
    public static final String TABLE_NO = "TABLE_NO";
    public static final String TYPE = "TYPE";
    private ActivityOrderBinding dbu;
    private List<OrderDetails> ordersList;
    private BasicAdapter mAdapter;
    private List<String> mTitles = new ArrayList<>();
    private List<Fragment> mFragments = new ArrayList<>();
    public Orders order;
    /**
     * Raw TABLE_NO intent value. Null means no table was passed, which makes this a walk-in order
     * that asks for a customer name.
     */
    private Object tableId = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        dbu = DataBindingUtil.setContentView(this, R.layout.activity_order);
        setTitle(R.string.order_now);
        DisplayHomeAsUpEnabled(true);

        tableId = getIntentParams(TABLE_NO);
        if (tableId != null) {
            dbu.CustomerInfoLyt.setVisibility(View.GONE);
        }else { // no table: start the walk-in order from empty order details
            // The subquery matches orders whose TableId column equals the bound argument "0", so
            // lines of any earlier walk-in order are removed. The order rows themselves are kept.
            OrderDetails.deleteAll(OrderDetails.class, BasicModel.toSQLName("orderID") + " in (select No from ORDERS where " + BasicModel.toSQLName("TableId") + " = ?)", "0");
        }
        String tableIdText = tableId == null ? "0" : tableId.toString();
        // An existing order for this table is reused. A missing result, or one with No 0, is
        // replaced by a fresh order.
        order = (Orders) Orders.getByCol(Orders.class, "TableId", tableIdText);
        if(order ==null || order.No ==0){
            order = new Orders();
            // No is a random number rather than a database id, and setAdapter later uses the same
            // value to filter the detail lines.
            order.No = AppUtils.getRandomNumber();
            order.TableId = tableId==null? 0:ap.IntVal(tableId);
        }
        // Once any line has been sent, Cancel becomes Close Order, and the Cancel handler tells
        // the two modes apart by comparing this button text.
        if(order.getOrderDetailsTransferList().size() > 0)
            dbu.Cancel.setText(R.string.close_order);
        dbu.setOrder(order);
        dbu.setHl(mButtonHandlers);
        setTitle();
        setAdapter();
        setPagerAdapter();
        dbu.rv.addItemDecoration(new DividerItemDecoration(this,null));
    }

    private void setTitle() {
    }

    /**
     * Rebuilds the tabs from scratch. Only categories with at least one item are shown, ordered by
     * sort, and each grid gets a filter on its category's No. For example, category No 5 gives "
     * and (<CategoryId column> = 5)". Every grid shares this order and itemCallBacks, so added
     * items come back here.
     */
    private void setPagerAdapter() {
        mFragments.clear();
        mTitles.clear();
        List<Category> categoryList = Select.from(Category.class)
                .where("No in (select Category_Id from items)", null).orderBy("sort").list();
        for (Category cat : categoryList) {
            mTitles.add(cat.Name);
            mFragments.add(ItemsGridFragment.newInstance(ap, mHubsServices,
                    String.format(" and (%s = %s)", BasicModel.toSQLName("CategoryId"), cat.No), order,itemCallBacks));
        }
        BasicFragmentPagerAdapter adapter = new BasicFragmentPagerAdapter(getSupportFragmentManager(), getActivity(), mFragments, mTitles);
        dbu.pager.setAdapter(adapter);
        dbu.SlidingTabs.setDistributeEvenly(false);
        dbu.SlidingTabs.setViewPager(dbu.pager);
        dbu.SlidingTabs.setSelectedIndicatorColors(ContextCompat.getColor(getActivity(), R.color.White));
    }

    private void setAdapter() {
        // Loads up to 100 lines of this order, sorted by transfer and then by newest No. Lower
        // transfer values come first, so unsent lines (transfer 0) are listed above sent ones.
        ordersList = Select.from(OrderDetails.class).where(BasicModel.toSQLName("orderID") + " = " + order.No).orderBy("transfer,No desc").limit("100").list();
        mAdapter = new BasicAdapter((List) ordersList, "", R.layout.invoice_details_row, BR.item, BR.Hl, mButtonHandlers, BR.position);
        dbu.rv.setAdapter(mAdapter);
        mAdapter.setOnSelectItem(new RecycleViewSelectedItem() {
            @Override
            public void SelectedObject(Object obj) {
                OrderDetails details = (OrderDetails) obj;
                // Only lines not yet transferred (transfer 0) open the item dialog for editing,
                // and taps on other lines do nothing.
                if(details.transfer ==0){
                    new ItemDialog(getActivity(), details.itemID, order, details, ap, itemCallBacks);
                }
            }

            @Override
            public void Selected(int pos) {

            }
        });
    }

    /**
     * Changes a line's quantity by num but never below 1. A count of 1 with num -1 would give 0,
     * so nothing happens, while a count of 2 with num -1 saves 1. The line is saved, the totals
     * are recalculated, the net total is written straight to its field, and only that row is
     * redrawn.
     */
    private void updateItemCount(OrderDetails detail, int num) {
        if(detail.count + num >= 1){
            int position = ordersList.indexOf(detail);
            detail.count = detail.count + num;
            detail.save();
            order.calcOrderData();
            dbu.NetTotalEditText.setText(""+order.netTotal);
            mAdapter.notifyItemChanged(position);
        }
    }

    ButtonHandlers mButtonHandlers = new ButtonHandlers() {
        @Override
        public void onClick(View view, final Object obj) {
            switch (view.getId()) {
                case R.id.Cancel:
                    // The mode comes from the label set in onCreate: Close Order when some lines
                    // were sent, otherwise Cancel, which deletes the invoice.
                    boolean isSendAllData = dbu.Cancel.getText().equals(getString(R.string.close_order));
                    int msg = isSendAllData ? R.string.confirm_close_order : R.string.confirm_delete_invoice;
                    // A close is refused while any line is still unsent, so the order is only
                    // removed once every line has reached the server.
                    if(isSendAllData && order.getOrderDetailsNoTransferList().size() >0){
                        ap.Alert(getString(R.string.please_send_all_items_before_close_order),null);
                        return;
                    }
                    ap.Confirm(getString(msg), new onClick() {
                        @Override
                        public void ok() {
                            // Either confirmation deletes the local order row and leaves the
                            // screen.
                            order.delete();
                            finish();
                        }

                        @Override
                        public void cancel() {

                        }
                    });
                    break;
                case R.id.Save:
                    saveOrder();
                    break;
                case R.id.ItemCheckBox:
                    OrderDetails detail = (OrderDetails) obj;
                    AppCompatCheckBox cb = (AppCompatCheckBox) view;
                    // Only flags the line in memory, and DeleteSelectedItems later acts on these
                    // flags.
                    detail.isSelected= cb.isChecked();
                    break;
                case R.id.PlusBtn:
                    OrderDetails detailPlus = (OrderDetails) obj;
                    updateItemCount(detailPlus, 1);
                    break;
                case R.id.MinusBtn:
                    OrderDetails detailMinus = (OrderDetails) obj;
                    updateItemCount(detailMinus, -1);
                    break;
                case R.id.AddNewItemLyt:
                case R.id.ShowItemsList:
                    // Shows the category pager over the list, and the back and home buttons hide
                    // it again before leaving.
                    new FadeInAnimation(dbu.ItemsPagerLyt).animate();
                    break;
                case R.id.DeleteSelectedItems:
                    ap.Confirm(getString(R.string.confirm_delete_selected_items), new onClick() {
                        @Override
                        public void ok() {
                            // Deletes every line checked in the list, recalculates the total, then
                            // reloads so the adapter drops the removed rows.
                            for (OrderDetails item: ordersList) {
                                if(item.isSelected)
                                    item.delete();
                            }
                            order.calcOrderData();
                            setAdapter();
                            dbu.setOrder(order);
                        }

                        @Override
                        public void cancel() {

                        }
                    });

                    break;
            }
        }
    };

    private void saveOrder() {
        sendOrderToServer();
    }

    private void sendOrderToServer() {
        // Walk-in orders need a name of at least three characters, while table orders skip this
        // check.
        if(tableId ==null && (dbu.NameTxt.getText().toString().isEmpty() || dbu.NameTxt.getText().toString().length() < 3) ){
            ap.Alert(getString(R.string.enter_your_name), null);
            return;
        }
        order.customerID = dbu.NameTxt.getText().toString();
        // For example, mobile 123 and notes "no salt" give "[123]  no salt", and the name text
        // goes into customerID.
        order.notes = "["+dbu.MobileTxt.getText()+"]  "+dbu.Notes.getText();
        order.Mobile = dbu.MobileTxt.getText().toString();
        // The current list of lines is attached to the order so the server receives them in one
        // request.
        order.tbl_order_details = ordersList;
        ap.Loading(R.string.waiting_send_device_data);
        mHubsServices.insertOrder(order, new HubCallBacks() {
            @Override
            public void Handler(Object o) {
                ap.LoadingDismiss();
                RsStatus status = (RsStatus) o;
                if (status != null && status.code == 200) {
                    // On success the local lines are marked as transferred and the list is
                    // reloaded, which sorts them below unsent lines and stops them from opening
                    // the edit dialog.
                    order.updateDetailsTransfer();
                    order.transfer=1;

                    ap.Toast(R.string.register_new_order_sucess);
                    setAdapter();
                }else {
                    ap.Toast(R.string.failed_saving_new_order);
                    AppUtils.sLog(status!=null && status.status!=null ? status.status:"");
                }
            }
        });
    }
    /**
     * Shared with the item dialog and the category grids, and called after an item changes. It
     * recalculates totals, reloads the list and rebinds the order so the shown totals refresh.
     */
    public CallBacks itemCallBacks = new CallBacks() {
        @Override
        public void Handler() {
            order.calcOrderData();
            setAdapter();
            dbu.setOrder(order);
        }
        @Override
        public void Handler(String tag, Object data) {
        }
    };

    @Override
    public void onBackPressed() {
        // While the item pager is visible, back only fades the pager out instead of leaving the
        // screen.
        if(dbu.ItemsPagerLyt.getVisibility() ==View.VISIBLE){
            new FadeOutAnimation(dbu.ItemsPagerLyt).animate();
        }else
            super.onBackPressed();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Home also closes the pager first, and it returns false right away, so the base class is
        // not called for this tap.
        if(item.getItemId() ==android.R.id.home && dbu.ItemsPagerLyt.getVisibility() ==View.VISIBLE){
            new FadeOutAnimation(dbu.ItemsPagerLyt).animate();
            return false;
        }
        else if (item.getItemId() == android.R.id.home) {
            // Otherwise home finishes the screen and other items go to mMenuHandlers when it is
            // set, and both cases then fall through to the base class.
            finish();
        } else if (mMenuHandlers != null) {
            mMenuHandlers.onClick(item);
        }
        return super.onOptionsItemSelected(item);
    }

    /*************************   Event Bus *****************************/
    @Subscribe(threadMode = ThreadMode.MAIN_ORDERED)
    public void onMessageEvent(MessageEvent event) {
        // Only event code 3 is handled, by reloading the lines, and other codes are ignored.
        switch (event.sentEvent) {
            case 3:
                setAdapter();
                break;
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // The check is needed because onStart runs on every return to the screen. Unregistering
        // only happens in onDestroy, so events still arrive while the screen is stopped.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }
}
