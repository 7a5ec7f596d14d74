/*
 * Signs a member in. The login form is bound to a new Members object, and the sign-in handler
 * takes that object from the click, checks the mobile and password, and asks mHubsServices to log
 * in. On a true result it loads the profile, opens TablesActivity, closes itself, posts a member
 * event on EventBus and starts a full data download. Otherwise it shows an error toast, and the
 * loading indicator is dismissed in both branches.
 */
package com.zalnoto.icaptain.Activities;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.View;

import com.zalnoto.icaptain.Classes.MessageEvent;
import com.zalnoto.icaptain.Models.Members;
import com.zalnoto.icaptain.R;
import com.zalnoto.icaptain.TablesActivity;
import com.zalnoto.icaptain.databinding.LoginActivityLayoutBinding;
import com.zalnoto.lib.Basics.BasicActivity;
import com.zalnoto.lib.CustomersControls.ButtonHandlers;
import com.zalnoto.lib.Utilities.HubCallBacks;

import org.greenrobot.eventbus.EventBus;

public class LoginActivity extends BasicActivity {

    private LoginActivityLayoutBinding dbu;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        dbu = DataBindingUtil.setContentView(this, R.layout.login_activity_layout);
        dbu.setHl(mButtonHandlers);
        dbu.setMember(new Members());
    }

    ButtonHandlers mButtonHandlers = new ButtonHandlers() {
        @Override
        public void onClick(View view, final Object obj) {
            // The keyboard is hidden on every click, before the button id is checked.
            hideKeyBoard();
            // The layout passes the bound member as obj, and the cast happens before the button id
            // is checked.
            final Members aMember = (Members) obj;
            switch (view.getId()) {
                case R.id.SignInBtn:
                    // The field text is copied into the member first, so the check below
                    // validates what was typed; an empty mobile or password is rejected.
                    aMember.Mobile = dbu.MobileTxt.getText().toString();
                    // Password is used as it already stands on the bound member, unlike Mobile,
                    // which was just read from the text field.
                    if (aMember.Mobile == null || aMember.Password == null || aMember.Mobile.length() < 1 || aMember.Password.length() < 1) {
                        ap.Toast(R.string.wrong_login_data);
                        return;
                    }
                    ap.Loading();

                    mHubsServices.setLogin(aMember, new HubCallBacks() {
                        @Override
                        public void Handler(Object obj) {
                            // The reply is read as a Boolean, and a null reply counts as a failed
                            // login.
                            if (obj != null && (Boolean) obj) {
                                ap.Toast(R.string.login_success_message);
                                Members.getMyProfile();
                                ap.StartActivity(TablesActivity.class);
                                finish();
                                // Screens subscribed to EventBus are told that a member is now
                                // signed in.
                                EventBus.getDefault().post(new MessageEvent(MessageEvent.IS_MEMBER_EVENTS));

                                // Starts a full load from the server with no callbacks, so nothing
                                // here waits for it to finish.
                                mHubsServices.loadAllDataFromServer(null, null);
                            } else {
                                ap.Toast(R.string.login_error_message);
                            }
                            ap.LoadingDismiss();
                        }
                    });
                    break;
            }
        }
    };
}
