/*
 * Registers a phone account through three chained server calls: an SMS code request, the
 * registration with code and password, and then a password login whose answer is stored via
 * MineFragment.saveLogin before the screen closes. Each step starts only from the previous step's
 * success callback, and none of the callbacks override failure handling. The phone number is read
 * fresh and trimmed from its field on every use.
 */
package com.hjq.demo.ui.activity;

import android.view.View;
import android.widget.EditText;

import com.bytedance.sdk.commonsdk.biz.proguard.je.EasyHttp;
import com.bytedance.sdk.commonsdk.biz.proguard.pe.HttpCallback;
import com.hjq.demo.R;
import com.hjq.demo.app.AppActivity;
import com.hjq.demo.http.api.GetCodeApi;
import com.hjq.demo.http.api.LoginApi;
import com.hjq.demo.http.api.RegisterApi;
import com.hjq.demo.http.api.WxloginApi;
import com.hjq.demo.http.model.HttpData;
import com.hjq.demo.ui.fragment.MineFragment;

import java.util.Map;

/**
 * Phone registration: SMS code (GetCodeApi), then RegisterApi, then a password login that
 * stores the user.
 */
public final class RegisterActivity extends AppActivity {

    private EditText phoneEdit;
    private EditText codeEdit;
    private EditText passwordEdit;

    @Override
    protected int getLayoutId() {
        return R.layout.register_activity;
    }

    @Override
    protected void initView() {
        setMineTitle("手机号注册");
        phoneEdit = findViewById(R.id.et_phone);
        codeEdit = findViewById(R.id.et_code);
        passwordEdit = findViewById(R.id.et_password);
        setOnClickListener(findViewById(R.id.tv_get_code), findViewById(R.id.tv_register));
    }

    @Override
    protected void initData() {
    }

    /**
     * Both sendCode and register require exactly 11 characters here, without checking that they
     * are digits.
     */
    private String phone() {
        return phoneEdit.getText().toString().trim();
    }

    private void sendCode() {
        if (phone().length() != 11) {
            toast("请输入正确的手机号");
            return;
        }
        // The event "register" tells the server what the code is for.
        EasyHttp.post(this).api(new GetCodeApi().setMobile(phone()).setEvent("register"))
                .request(new HttpCallback<HttpData<GetCodeApi.Bean>>(this) {
                    @Override
                    public void onSucceed(HttpData<GetCodeApi.Bean> data) {
                        toast("验证码已发送");
                        // The stand-in's SMS answer carries the code (no SMS reaches this machine).
                        Object sms = data.getData().getData();
                        // The field is filled only when the answer's data is a map with a non-null
                        // "code"; otherwise the user types the code.
                        if (sms instanceof Map && ((Map<?, ?>) sms).get("code") != null) {
                            codeEdit.setText(String.valueOf(((Map<?, ?>) sms).get("code")));
                        }
                    }
                });
    }

    private void register() {
        String code = codeEdit.getText().toString().trim();
        // The password is not trimmed, so spaces count toward the six-character minimum.
        String password = passwordEdit.getText().toString();
        if (phone().length() != 11 || code.isEmpty()) {
            toast("请输入手机号和验证码");
            return;
        }
        if (password.length() < 6) {
            toast("密码至少6位");
            return;
        }
        EasyHttp.post(this).api(new RegisterApi().setPhone(phone()).setCode(code).setPassword(password))
                .request(new HttpCallback<HttpData<RegisterApi.Bean>>(this) {
                    @Override
                    public void onSucceed(HttpData<RegisterApi.Bean> data) {
                        // Logs in with the same password, reading the phone number again from its
                        // field.
                        login(password);
                    }
                });
    }

    /** LoginApi answers with WxloginApi.Bean's shape. */
    private void login(String password) {
        EasyHttp.post(this).api(new LoginApi().setMobile(phone()).setPassword(password))
                .request(new HttpCallback<HttpData<WxloginApi.Bean>>(this) {
                    @Override
                    public void onSucceed(HttpData<WxloginApi.Bean> data) {
                        // Stores the login answer before closing, so the screen that opened this
                        // one can see the user.
                        MineFragment.saveLogin(RegisterActivity.this, data.getData());
                        toast("注册成功");
                        finish();
                    }
                });
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.tv_get_code) {
            sendCode();
        } else if (id == R.id.tv_register) {
            register();
        }
    }
}
