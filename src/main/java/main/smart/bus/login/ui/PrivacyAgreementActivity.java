/*
 * Shows the privacy-agreement gate that the user must answer before using the app. The title text
 * gets two clickable links, and each opens the common web view on the privacy statement or user
 * licence URL with the app name appended. Agreeing stores the flag, runs the application's
 * agreement-time initialisation, routes to the guide screen and closes this one. Refusing stores
 * false and terminates the whole process.
 */
package main.smart.bus.login.ui;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.utilcode.util.SpanUtils;
import com.hengyu.common.base.BaseApplication;
import com.hengyu.common.utils.StatusBarUtils;

import main.smart.bus.common.base.BaseOldActivity;
import main.smart.bus.common.base.MyApplication;
import main.smart.bus.common.util.AppInitHelper;
import main.smart.bus.login.R;

import api.ApiConstants;

/**
 * SplashActivity navigates to this path string when no privacy agreement has been stored, so the
 * two must stay identical.
 */
@Route(path = "/login/PrivacyAgreement")
public class PrivacyAgreementActivity extends BaseOldActivity implements View.OnClickListener {

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtils.setLightStatusBar(getWindow(),true);
        // The layout must be set before initView, because initView looks up its views by id.
        setContentView(R.layout.activity_privacy_agreement);
        initView();
    }

    public final void initView() {
        TextView tv_title = findViewById(R.id.tv_title);
        TextView btnLogin = findViewById(R.id.btnLogin);
        TextView tv_refuse = findViewById(R.id.tv_refuse);

        btnLogin.setOnClickListener(this);
        tv_refuse.setOnClickListener(this);


        // One Bundle is shared by both link handlers. Each click overwrites the "name" and "url"
        // keys before navigating, so only the tapped link's values are sent.
        Bundle bundle = new Bundle();
        // SpanUtils applies setForegroundColor and setClickSpan to the segment appended just
        // before them, and create() writes the finished text into tv_title.
        SpanUtils.with(tv_title)
                .append("为了更好的保护您的个人权益，请您在使用前阅读")
                .append(getString(main.smart.bus.common.R.string.str_agreement))
                .setForegroundColor(ContextCompat.getColor(this, R.color.text_color_05A1F2))
                .setClickSpan(new ClickableSpan() {
                    @Override
                    public void onClick(@NonNull View widget) {
                        bundle.putString("name","隐私声明");
                        bundle.putString("url", ApiConstants.PRIVACY_URL + getString(main.smart.bus.common.R.string.app_name));
                        goActivity("/common/webView", bundle);
                    }

                    @Override
                    public void updateDrawState(@NonNull TextPaint ds) {
                        ds.setUnderlineText(false);
                        ds.setColor(ContextCompat.getColor(PrivacyAgreementActivity.this, R.color.text_color_05A1F2));
                    }
                }).append("以及")
                .append(getString(main.smart.bus.common.R.string.str_agreement1))
                .setClickSpan(new ClickableSpan() {
                    @Override
                    public void onClick(@NonNull View widget) {
                        bundle.putString("name","用户许可协议");
                        bundle.putString("url", ApiConstants.USER_AGREEMENT_URL + getString(main.smart.bus.common.R.string.app_name));
                        goActivity("/common/webView", bundle);
                    }

                    @Override
                    public void updateDrawState(@NonNull TextPaint ds) {
                        ds.setUnderlineText(false);
                        ds.setColor(ContextCompat.getColor(PrivacyAgreementActivity.this, R.color.text_color_05A1F2));
                    }
                }).setForegroundColor(ContextCompat.getColor(this, R.color.text_color_05A1F2))
                .append("，并且我们会按照以下原则保护您的个人隐私：")
                .create();
    }

    @SuppressLint("NonConstantResourceId")
    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.btnLogin) {
            //同意协议
            AppInitHelper.setPrivacyAgreed(true);
            ((MyApplication)BaseApplication.instance).agreementInit();
            goActivity("/login/guide");
            finish();
        } else if (id == R.id.tv_refuse) {
            //拒绝协议
            AppInitHelper.setPrivacyAgreed(false);
            // Refusing ends the whole process, not just this screen. Because the flag is stored as
            // false, SplashActivity routes back here on the next launch.
            System.exit(0);
        }
    }

}
