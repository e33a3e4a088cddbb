// Stand-in: the phone login dialog.
package com.zeus.user.impl.core.dialog;

import android.app.Activity;
import android.app.AlertDialog;
import android.widget.EditText;

import com.zeus.core.impl.base.net.Callback;
import com.zeus.core.impl.module.login.entity.AuthInfo;
import com.zeus.core.impl.module.request.LoginRequest;

public class PhoneLoginDialog extends AlertDialog {
    private Callback<AuthInfo> listener;

    public PhoneLoginDialog(Activity activity, final long userId) {
        super(activity);
        final EditText phone = new EditText(activity);
        setView(phone);
        setButton(BUTTON_POSITIVE, "OK", (dialog, which) -> LoginRequest.phoneLogin(phone.getText().toString(), userId, listener));
        setOnCancelListener(dialog -> listener.onFailed(-1, "cancelled"));
    }

    public PhoneLoginDialog setListener(Callback<AuthInfo> listener) {
        this.listener = listener;
        return this;
    }
}
