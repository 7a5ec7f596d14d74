/*
 * Shows a form bound to a new Customers object and, on Save, checks the name and sends the
 * customer to the server through mHubsServices. The binding holds the same Customers instance that
 * the Save handler sends, so whatever is typed into the bound fields is what gets submitted.
 * Cancel closes the screen. A reply with code 200 shows a toast and closes the screen, and any
 * other reply keeps the form open.
 */
package com.zalnoto.icaptain.Activities;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.zalnoto.icaptain.Classes.RsStatus;
import com.zalnoto.icaptain.Models.Customers;
import com.zalnoto.icaptain.R;
import com.zalnoto.icaptain.databinding.ActivityCustomerDetailsBinding;
import com.zalnoto.lib.Basics.BasicActivity;
import com.zalnoto.lib.Basics.BasicAdapter;
import com.zalnoto.lib.CustomersControls.ButtonHandlers;
import com.zalnoto.lib.Utilities.AppUtils;
import com.zalnoto.lib.Utilities.HubCallBacks;

import java.util.List;

public class CustomerDetailsActivity extends BasicActivity {

    public static final String CUSTOMER_NO = "CUSTOMER_NO";
    private ActivityCustomerDetailsBinding dbu;
    private List<Customers> customersList;
    private BasicAdapter mAdapter;
    private Customers customer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        dbu = DataBindingUtil.setContentView(this, R.layout.activity_customer_details);
        setTitle(R.string.register);
        DisplayHomeAsUpEnabled(true);

        // The binding and the Save handler share this one instance, so edits made through the
        // bound layout are what Save sends.
        customer = new Customers();
        dbu.setCustomer(customer);
        dbu.setHl(mButtonHandlers);
    }

    /**
     * Returns an error message when the input fails, or an empty string when it passes, so callers
     * test the length rather than null.
     */
    private String checkValidation() {
        // A null name, or the empty string left by a cleared bound field, is rejected.
        return TextUtils.isEmpty(customer.customer) ? getString(R.string.alert_set_customer_name) : "";
    }

    ButtonHandlers mButtonHandlers = new ButtonHandlers() {
        @Override
        public void onClick(View view, final Object obj) {
            switch (view.getId()) {
                case R.id.Cancel:
                    finish();
                    break;
                case R.id.Save:
                    String errMsg = checkValidation();
                    // A non-empty message means validation failed, so the alert is shown and
                    // nothing is sent.
                    if (errMsg.length() > 0) {
                        ap.Alert(errMsg, null);
                        return;
                    }
                    ap.Loading(R.string.waiting_send_customer_data);
                    // The callback runs when the server replies, and it dismisses the loading
                    // indicator first so the indicator goes away on either outcome.
                    mHubsServices.insertCustomers(customer, new HubCallBacks() {
                        @Override
                        public void Handler(Object o) {
                            ap.LoadingDismiss();
                            RsStatus status = (RsStatus) o;
                            // A null reply, or any code other than 200, counts as failure, and the
                            // status text is logged, or an empty string when it is absent.
                            if (status != null && status.code == 200) {
                                ap.Toast(R.string.register_new_customer_sucess);
                                finish();
                            } else {
                                ap.Toast(R.string.failed_saving_new_customer);
                                AppUtils.sLog(status!=null && status.status!=null ? status.status:"");
                            }
                        }
                    });
                    break;
            }
        }
    };
}
