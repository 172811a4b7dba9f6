// Stand-in for the WeChat SDK's factory, which no registry here serves. WeChat itself is not rebuilt:
// sendReq hands the request to WeChat's package as an Intent carrying the registered app id and the request's fields.
package com.tencent.mm.sdk.openapi;

import android.content.Context;
import android.content.Intent;

import com.tencent.mm.sdk.modelpay.PayReq;

public class WXAPIFactory {
    public static final String WECHAT_PACKAGE = "com.tencent.mm";

    public static IWXAPI createWXAPI(final Context context, String appId) {
        return new IWXAPI() {
            private String registeredAppId = appId;

            @Override
            public boolean registerApp(String appId) {
                registeredAppId = appId;
                return true;
            }

            @Override
            public boolean sendReq(PayReq req) {
                Intent intent = new Intent();
                intent.setPackage(WECHAT_PACKAGE);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.putExtra("registeredAppId", registeredAppId);
                intent.putExtra("appId", req.appId);
                intent.putExtra("partnerId", req.partnerId);
                intent.putExtra("prepayId", req.prepayId);
                intent.putExtra("packageValue", req.packageValue);
                intent.putExtra("nonceStr", req.nonceStr);
                intent.putExtra("timeStamp", req.timeStamp);
                intent.putExtra("sign", req.sign);
                context.startActivity(intent);
                return true;
            }
        };
    }
}
