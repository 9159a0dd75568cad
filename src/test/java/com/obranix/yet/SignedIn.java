package com.obranix.yet;

import com.obranix.stub.backend.Backend;
import com.obranix.yet.app.YIApplication;
import com.obranix.yet.ui.activity.login.fragment.AccountPswFragment;
import com.obranix.yet.utils.share.Share;

import java.util.Map;

/** Test helper: the device holds a session of a seed user, as after a login on the login screen. */
public final class SignedIn {

    private SignedIn() {
    }

    /** Signs the user with this phone in at the stand-in and keeps the token where the app reads it. */
    public static Map<String, Object> as(String phone) throws Exception {
        Map<String, Object> user = Backend.store().find("users", "phone", phone);
        Share.saveString(AccountPswFragment.TOKEN_CACHE, Backend.store().signIn(user), YIApplication.getInstance());
        Share.saveString(AccountPswFragment.TOKEN_PHONE, phone, YIApplication.getInstance());
        return user;
    }

    /** The user whose session token the device keeps. */
    public static Map<String, Object> user() throws Exception {
        return Backend.store().userByToken(Share.getString(AccountPswFragment.TOKEN_CACHE, YIApplication.getInstance()));
    }
}
