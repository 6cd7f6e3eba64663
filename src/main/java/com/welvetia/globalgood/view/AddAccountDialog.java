/*
 * Builds a dialog from the dialog_add_account layout that collects an account and a password and
 * posts them to ApiHttp.addAccount. The Builder constructor creates the dialog, inflates the
 * layout, and wires the buttons: cancel dismisses the dialog, and the main button calls addAccount
 * with the field text read at click time. The setters change the icon, title, message and button
 * text and return the builder for chaining, and create() returns the dialog. addAccount fills a
 * sorted parameter map, signs it, posts it, and shows returnMsg from the reply; it dismisses the
 * dialog and posts two refresh actions only when Code is 200000.
 */
package com.welvetia.globalgood.view;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.plus.EB;
import android.plus.Log4Trace;
import android.plus.SM;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.welvetia.globalgood.R;
import com.welvetia.globalgood.base.ApiAction;
import com.welvetia.globalgood.http.ApiHttp;
import com.welvetia.globalgood.http.QSHttpCallback;

import java.util.TreeMap;

import org.json.JSONException;
import org.json.JSONObject;
import org.song.http.QSHttp;
import org.song.http.framework.ResponseParams;

public class AddAccountDialog extends Dialog {

    /**
     * Private, so instances come only from Builder.
     */
    private AddAccountDialog(Context context, int theme) {
        super(context, theme);
    }

    public static class Builder {

        private AddAccountDialog mDialog;
        private View mLayout;
        private View.OnClickListener mButtonClickListener;
        private ImageView mIcon;
        private TextView mTitle, mMessage;
        private Button mButton, dialog_cancel;
        private PriorityListener listener;
        private EditText et_account, et_password;

        public interface PriorityListener {
            void setActivityText(String str);
        }

        public Builder(Context context, PriorityListener listener) {
            this.listener = listener;
            // The dialog exists from construction on, so the setters can change its views before
            // create() is called.
            mDialog = new AddAccountDialog(context, R.style.Theme_AppCompat_Dialog);
            mLayout = ((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE))
                    .inflate(R.layout.dialog_add_account, null, false);
            // Attaches the layout full width and only as tall as its content.
            mDialog.addContentView(mLayout, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
            mIcon = (ImageView) mLayout.findViewById(R.id.dialog_icon);
            mTitle = (TextView) mLayout.findViewById(R.id.dialog_title);
            mMessage = (TextView) mLayout.findViewById(R.id.dialog_message);
            et_account = (EditText) mLayout.findViewById(R.id.et_account);
            et_password = (EditText) mLayout.findViewById(R.id.et_password);
            dialog_cancel = (Button) mLayout.findViewById(R.id.dialog_cancel);
            mButton = (Button) mLayout.findViewById(R.id.dialog_button);
            dialog_cancel.setOnClickListener(v -> mDialog.dismiss());
            // String.valueOf turns the Editable into its current text, so whatever is typed when
            // the button is clicked is sent.
            mButton.setOnClickListener(v -> addAccount(context, String.valueOf(et_account.getText()), String.valueOf(et_password.getText())));
        }

        public Builder setIcon(int resId) {
            mIcon.setImageResource(resId);
            // The icon view is made visible only once an image is supplied.
            mIcon.setVisibility(View.VISIBLE);
            return this;
        }

        public Builder setIcon(Bitmap bitmap) {
            mIcon.setImageBitmap(bitmap);
            mIcon.setVisibility(View.VISIBLE);
            return this;
        }

        public Builder setTitle(@NonNull String title) {
            mTitle.setText(title);
            mTitle.setVisibility(View.VISIBLE);
            return this;
        }

        public Builder setMessage(@NonNull String message) {
            mMessage.setText(message);
            return this;
        }

        public Builder setButton(@NonNull String title, View.OnClickListener onClickListener) {
            mButton.setText(title);
            mButtonClickListener = onClickListener;
            return this;
        }

        /**
         * The back key can cancel the dialog, but touching outside it does not.
         */
        public AddAccountDialog create() {
            mDialog.setContentView(mLayout);
            mDialog.setCancelable(true);
            mDialog.setCanceledOnTouchOutside(false);
            return mDialog;
        }


        public void addAccount(final Context context, String account, String password) {
            // A TreeMap iterates its keys in sorted order, for example account, then password,
            // then token, so the map that reaches getSign has a fixed order.
            TreeMap<String, String> params = new TreeMap<String, String>();
            ApiHttp.getTimeAndMac(context, params);
            params.put("token", SM.spLoadString(context, ApiAction.TOKEN));
            params.put("account", account);
            params.put("password", SM.getMD5(password));
            // The signature is put after every other entry, so getSign sees the full map, and the
            // signature itself is not part of its input.
            params.put("signature", ApiHttp.getSign(params));
            QSHttp.post(ApiHttp.addAccount)
                    .param(params)
                    .buildAndExecute(new QSHttpCallback() {
                        @Override
                        public void onComplete(ResponseParams responseParams) throws JSONException {
                            String result = responseParams.string();
                            // A body that is not JSON throws JSONException here, before anything
                            // is logged or shown.
                            JSONObject jsonObject = new JSONObject(result);
                            Log4Trace.e(result);
                            // optInt yields 0 when Code is missing or not a number, and such
                            // replies take the else branch.
                            if (jsonObject.optInt("Code") == 200000) {
                                SM.toast(context, jsonObject.optString("returnMsg"));
                                mDialog.dismiss();
                                // These two posts run only on the success path, after the dialog
                                // has been dismissed.
                                EB.post(ApiAction.REFRESH_ACCOUNT);
                                EB.post(ApiAction.REFRESH_PROJECT);
                            } else {
                                // On failure the dialog stays open, so the user can correct the
                                // fields and retry.
                                SM.toast(context, jsonObject.optString("returnMsg"));
                                Log4Trace.e(jsonObject.optInt("Code") + jsonObject.optString("returnMsg"));
                            }
                        }
                    });
        }
    }
}
