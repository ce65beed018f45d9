/*
 * Renders an account page: three links that each open WebViewActivity, and, on one device brand, a
 * login area with logout and unregister controls. setUserInfo reads the registration state from
 * UnityNative and redraws the name, the avatar and the login tap target. The login tap and the
 * logout and unregister handlers each call setUserInfo again 1000 ms later so the page catches up
 * with the new state. initView must run first, because it fills the view fields that setUserInfo
 * uses.
 */
package com.zensanor.android.fyqq.shell.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.zensanor.android.fyqq.shell.activity.WebViewActivity;
import com.zensanor.android.fyqq.shell.utils.GlideRoundTransform;
import com.valrera.android.sdk.utils.UnityNative;
import com.valrera.android.sdk.utils.WxHandler;
import com.valrera.android.xsbusi.XSBusiSdk;
import com.xxbl.android.qiuqiu.R;

public class MineFragment extends Fragment {

    /**
     * These view references are assigned only in initView and are then read by setUserInfo and the
     * click handlers.
     */
    private View loginSpan;
    private ImageView ivUserAvatar;
    TextView tvUserName;
    private View exitView;
    private View cancelView;
    private Handler handler;
    private Runnable runnable;

    public static MineFragment getInstance() {
        return new MineFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View layout = inflater.inflate(R.layout.fy_fragment_mine, container, false);
        initView(layout);
        return layout;
    }

    private void initView(View view) {
        TextView tvHelp = view.findViewById(R.id.tv_help);
        TextView tvUserAgreement = view.findViewById(R.id.tv_user_agreement);
        TextView tvPrivacyPolicy = view.findViewById(R.id.tv_privacy_policy);
        // All three links build the same kind of Intent and differ only in the "title" and
        // "KEY_URL" extras they put in the bundle.
        tvHelp.setOnClickListener(v -> {
            Intent intent = new Intent(getActivity(), WebViewActivity.class);
            Bundle bundle = new Bundle();
            bundle.putString("title", "意见反馈");
            bundle.putString("KEY_URL", "http://feedback.example/msg/index");
            intent.putExtras(bundle);
            startActivity(intent);
        });
        tvUserAgreement.setOnClickListener(v -> {
            Intent intent = new Intent(getActivity(), WebViewActivity.class);
            Bundle bundle = new Bundle();
            bundle.putString("title", "用户协议");
            bundle.putString("KEY_URL", "http://web.example/game/pservice.html");
            intent.putExtras(bundle);
            startActivity(intent);
        });
        tvPrivacyPolicy.setOnClickListener(v -> {
            Intent intent = new Intent(getActivity(), WebViewActivity.class);
            Bundle bundle = new Bundle();
            bundle.putString("title", "隐私政策");
            bundle.putString("KEY_URL", "http://web.example/game/pprivacy.html");
            intent.putExtras(bundle);
            startActivity(intent);
        });

        loginSpan = view.findViewById(R.id.loginSpan);
        ivUserAvatar = view.findViewById(R.id.userAvatar);
        tvUserName = view.findViewById(R.id.userName);
        exitView = view.findViewById(R.id.logout);
        cancelView = view.findViewById(R.id.unRegister);

        // Account controls are only offered on vivo devices
        if (Build.BRAND.toLowerCase().contains("vivo")) {
            exitView.setVisibility(View.VISIBLE);
            exitView.setOnClickListener(v -> {
                // When registered, the handler unregisters, queues a confirmation toast and
                // redraws the page 1000 ms later; the isAdded check in setUserInfo covers the
                // fragment leaving in between.
                if (UnityNative.hasRegister()) {
                    UnityNative.onUnRegisterWx();
                    showLoading("退出登录");
                    exitView.postDelayed(this::setUserInfo, 1000);
                } else {
                    Toast.makeText(getContext(), "您还未进行登录", Toast.LENGTH_SHORT).show();
                }
            });
            cancelView.setVisibility(View.VISIBLE);
            // Makes the same unregister call as logout, and only the toast text differs; its
            // refresh is also posted on exitView.
            cancelView.setOnClickListener(v -> {
                if (UnityNative.hasRegister()) {
                    UnityNative.onUnRegisterWx();
                    showLoading("注销用户");
                    exitView.postDelayed(this::setUserInfo, 1000);
                } else {
                    Toast.makeText(getContext(), "您还未进行登录", Toast.LENGTH_SHORT).show();
                }
            });
            tvUserName.setVisibility(View.VISIBLE);
            setUserInfo();
        } else {
            // On other brands both controls are hidden and setUserInfo never runs, so name and
            // avatar keep their layout defaults and the login area gets no click handler.
            exitView.setVisibility(View.GONE);
            cancelView.setVisibility(View.GONE);
        }
    }

    /**
     * Redraws name, avatar and the login click target from the current registration state; call on
     * the main thread since it touches views. Does nothing once the fragment has left its activity.
     */
    final void setUserInfo() {
        if (!isAdded()) {
            return;
        }
        RequestOptions options = RequestOptions
                .bitmapTransform(new GlideRoundTransform(getContext(), 180, "#ffffff", 1));
        if (UnityNative.hasRegister()) {
            String name = UnityNative.getUserWxName();
            String avatar = UnityNative.getUserWxAvatar();
            // An empty name leaves the previous text in place, such as the login prompt set by an
            // earlier call.
            if (!TextUtils.isEmpty(name)) {
                tvUserName.setText(name + "");
            }
            // With no avatar address the launcher icon is loaded instead, so a previous user's
            // picture is replaced.
            if (!TextUtils.isEmpty(avatar)) {
                Glide.with(this).load(avatar).apply(options).into(ivUserAvatar);
            } else {
                Glide.with(this).load(R.mipmap.ic_launcher).apply(options).into(ivUserAvatar);
            }
            // Clearing the listener stops taps from starting another bind while the user is
            // registered.
            loginSpan.setOnClickListener(null);
        } else {
            tvUserName.setText("点击登录");
            // Each tap starts a new XSBusiSdk.wxBind. On success the page is redrawn 1000 ms later
            // through tvUserName, and on error a toast is posted through the same view, which runs
            // it on the UI thread whichever thread the callback arrives on.
            loginSpan.setOnClickListener(v -> XSBusiSdk.wxBind(new WxHandler.WXLoginResultCallback() {
                @Override
                public void onWxBindSuccess() {
                    tvUserName.postDelayed(MineFragment.this::setUserInfo, 1000);
                }

                @Override
                public void onWxBindError(String s) {
                    tvUserName.post(() -> Toast.makeText(getContext(), "登录失败，请重试", Toast.LENGTH_SHORT).show());
                }
            }));
            Glide.with(this).load(R.mipmap.ic_launcher).apply(options).into(ivUserAvatar);
        }
    }

    /**
     * The toast text is "已" joined to txt and appears after 1000 ms. It uses the application
     * context captured at call time, so it still shows if the fragment detaches, but getActivity()
     * must be non-null when this is called.
     */
    private void showLoading(String txt) {
        Handler mainHandler = new Handler(Looper.getMainLooper());
        Context context = getActivity().getApplicationContext();
        mainHandler.postDelayed(() -> {
            Toast.makeText(context, "已" + txt, Toast.LENGTH_SHORT).show();
        }, 1000);
    }

}
