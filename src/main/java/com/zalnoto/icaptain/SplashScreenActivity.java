/*
 * Splash screen that decides where the user goes after a fixed delay. onCreate stores "ar-SA" as
 * the selected language and schedules a callback for 3000 ms later. That callback copies the
 * stored language and currency into GLData and calls requestSecurityKey, which fetches a key from
 * the server only when none is stored locally. goMainActivity then loads constant data, finds the
 * signed-in member, opens the login screen or the tables screen, and finishes the splash screen.
 */
package com.zalnoto.icaptain;

import android.databinding.DataBindingUtil;
import android.os.Bundle;

import com.easyandroidanimations.library.FadeOutAnimation;
import com.google.gson.Gson;
import com.zalnoto.icaptain.Activities.LoginActivity;
import com.zalnoto.icaptain.Activities.NetworkErrorActivity;
import com.zalnoto.icaptain.Classes.GLData;
import com.zalnoto.icaptain.Models.Members;
import com.zalnoto.icaptain.Models.SecurityKey;
import com.zalnoto.icaptain.databinding.ActivitySplashScreenBinding;
import com.zalnoto.lib.Basics.BasicActivity;
import com.zalnoto.lib.Utilities.CallBacks;
import com.zalnoto.lib.Utilities.HubCallBacks;

public class SplashScreenActivity extends BasicActivity {

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FullScreenMode();
        dbu = DataBindingUtil.setContentView(this, R.layout.activity_splash_screen);
        ap.spm.SetData("SELECTED_LANGUAGE", "ar-SA");

        ap.Handler(new CallBacks() {
            @Override
            public void Handler() {
                String lang = ap.spm.getDataString("SELECTED_LANGUAGE");
                // With no language stored, the progress bar fades out and no screen is opened, so
                // the user stays on the splash screen.
                if (lang == null) {
                    new FadeOutAnimation(dbu.progressBar).animate();
                    return;
                }

                GLData.selectedCurrency = ap.spm.getDataInt("SELECTED_CURRENCY");
                // A stored currency of 0 becomes 1, while any other value is kept, e.g. 0 gives 1
                // and 3 gives 3.
                GLData.selectedCurrency = GLData.selectedCurrency == 0 ? 1 : GLData.selectedCurrency;
                GLData.LocalLang = lang;
                requestSecurityKey();
            }

            @Override
            public void Handler(String Action, Object Data) {
            }
        }, 3000);
    }

    private void requestSecurityKey() {
        // An empty SecurityKey table means no key has been fetched yet, so the key is requested
        // before continuing. Otherwise the app goes straight on.
        if (SecurityKey.listAll(SecurityKey.class).size() <= 0) {
            mHubsServices.getSecurityKey(new HubCallBacks() {
                @Override
                public void Handler(Object Data) {
                    // A null result opens the network error screen, and the splash screen is not
                    // finished on this path.
                    if (Data == null) {
                        ap.StartActivity(NetworkErrorActivity.class);
                        return;
                    }
                    goMainActivity();
                }
            });
            return;
        }
        goMainActivity();
    }

    private void goMainActivity() {

        mHubsServices.loadAllConstantsData();

        Members me = Members.getMyProfile();
        // The profile from the database counts only when its No is nonzero. Otherwise the JSON
        // copy saved in preferences is tried, and Gson returns null for a null string, so the
        // check below still catches a missing entry.
        if (me == null || me.No == 0) {
            String json = ap.spm.getDataString("MEMBER_SPM");
            me = new Gson().fromJson(json, Members.class);
        }


        if (me == null || me.No == 0) {

            ap.StartActivity(LoginActivity.class);
        } else {
            ap.StartActivity(TablesActivity.class);
        }

        // Removes the splash screen from the back stack so pressing Back from the next screen does
        // not return here.
        finish();
    }

    private ActivitySplashScreenBinding dbu;
}
