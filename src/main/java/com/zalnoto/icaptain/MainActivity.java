/*
 * Home screen with two buttons. It binds activity_main, starts a full data load from the server
 * through the shared hub services, and passes the layout a ButtonHandlers through setHl. That
 * handler's click callback checks the clicked view's id and opens either the order screen or the
 * customer-details screen.
 */
package com.zalnoto.icaptain;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.View;

import com.zalnoto.icaptain.Activities.CustomerDetailsActivity;
import com.zalnoto.icaptain.Activities.OrderActivity;
import com.zalnoto.icaptain.databinding.ActivityMainBinding;
import com.zalnoto.lib.Basics.BasicActivity;
import com.zalnoto.lib.CustomersControls.ButtonHandlers;

public class MainActivity extends BasicActivity {
    private ActivityMainBinding dbu;

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        dbu = DataBindingUtil.setContentView(this, R.layout.activity_main);
        mHubsServices.loadAllDataFromServer(ap, null);
        dbu.setHl(new ButtonHandlers() {
            public void onClick(View view, Object Data) {
                // Clicks from views with any other id are ignored, and the Data argument is not
                // used.
                switch (view.getId()) {
                    case R.id.OrderBtn:
                        ap.StartActivity(OrderActivity.class);
                        break;
                    case R.id.RegisterBtn:
                        ap.StartActivity(CustomerDetailsActivity.class);
                        break;
                }
            }
        });
    }
}
