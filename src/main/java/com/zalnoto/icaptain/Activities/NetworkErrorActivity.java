/*
 * Full-screen error page whose only way out, by the try-again button or the back key, is to
 * restart SplashScreenActivity and close itself.
 */
package com.zalnoto.icaptain.Activities;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.View;

import com.zalnoto.icaptain.R;
import com.zalnoto.icaptain.SplashScreenActivity;
import com.zalnoto.icaptain.databinding.ActivityNetworkErrorBinding;
import com.zalnoto.lib.Basics.BasicActivity;

public class NetworkErrorActivity extends BasicActivity {
    private ActivityNetworkErrorBinding dbu;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FullScreenMode();
        dbu = DataBindingUtil.setContentView(this, R.layout.activity_network_error);
        dbu.tryAgainBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                goBack();
            }
        });
    }

    @Override
    public void onBackPressed() {
        goBack();
    }

    /**
     * Both the button and the back key come here, so back relaunches the splash screen instead of
     * just closing this page.
     */
    private void goBack() {
        ap.StartActivity(SplashScreenActivity.class);
        finish();
    }
}
