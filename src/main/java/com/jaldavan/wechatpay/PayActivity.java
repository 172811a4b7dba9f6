/*
 * Takes order details from the launching intent, asks a payment gateway over HTTP GET to create a
 * prepaid order, and hands the reply to the WeChat SDK as a PayReq. onCreate reads the extras into
 * instance fields, records the caller's package under out_trade_no and calls getWXid, which sends
 * the request with this activity as listener. onPostGet parses the JSON reply; on success
 * sendPayReq launches the payment and closes the activity. On each failure path the caller's
 * package gets a FAIL broadcast, the stored record is deleted and the activity finishes.
 */
package com.jaldavan.wechatpay;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.widget.TextView;

import com.jaldavan.internet.HttpResponse;
import com.jaldavan.internet.HttpUtils;
import com.jaldavan.internet.StringUtils;
import com.jaldavan.safepay.R;
import com.tencent.mm.sdk.modelpay.PayReq;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;

import net.sourceforge.simcpux.Constants;

import org.json.JSONException;
import org.json.JSONObject;

public class PayActivity extends Activity  implements HttpUtils.HttpListener {
	private static final String TAG="MicroMsg.SDKSample.PayActivity";
	String packageName;
	String merchantId;
	String out_trade_no;
	String total_fee;
	String sub_mch_notify_url;
	String body;
	String nonce_str;
	String sign;
	PayReq req;
	/**
	 * Created with this activity as context and a null app id; the app id is registered later in
	 * sendPayReq, once the gateway has returned it.
	 */
	final IWXAPI msgApi = WXAPIFactory.createWXAPI(this, null);
	Map<String,String> resultunifiedorder;
	StringBuffer sb;
    TextView show;

	@Override
	protected void onCreate(Bundle savedInstanceState) 
	{
		super.onCreate(savedInstanceState);

		setContentView(R.layout.pay);
		// Without extras nothing is read and no request is sent, so the activity just shows the
		// pay layout.
		if (getIntent().getExtras()!=null)
		{
			packageName = getIntent().getStringExtra("package");
			merchantId=getIntent().getStringExtra("merchantId");
			out_trade_no=getIntent().getStringExtra("out_trade_no");
			total_fee=getIntent().getStringExtra("total_fee");
			sub_mch_notify_url=getIntent().getStringExtra("sub_mch_notify_url");
			body=getIntent().getStringExtra("body");
			nonce_str=getIntent().getStringExtra("nonce_str");
			sign=getIntent().getStringExtra("sign");
			
			// Maps out_trade_no to the caller's package name in preferences; every failure branch
			// in onPostGet deletes this entry.
			PreferencesUtils.putString(this, out_trade_no, packageName);
			getWXid();
		}
				
	}

	private void getWXid() {
		Map<String, String> mMap = new HashMap<String, String>();
		mMap.put("merchantId", merchantId);
		mMap.put("out_trade_no", out_trade_no);
		mMap.put("total_fee", total_fee);
		// Only the notify URL and body are URL-encoded before going into the query string; the
		// other values are passed as given.
		mMap.put("sub_mch_notify_url", URLEncoder.encode(sub_mch_notify_url));
		mMap.put("body", URLEncoder.encode(body));
		mMap.put("nonce_str", nonce_str);
		mMap.put("sign", sign);
		// The gateway base comes from the system property safepay.gateway, with a built-in
		// default, and the endpoint path is appended to it.
		String GetWXID = System.getProperty("safepay.gateway", "https://pay.merchant-gateway.example") + "/api/wxpay/app_pay.htm";
	
		// The 0 passed here is the message.what value that onPostGet handles; any other value is
		// ignored there.
		HttpUtils.httpGet(HttpUtils.getUrlWithParas(GetWXID, mMap), this, 0);
	}	

	private void sendPayReq() {
		// Uses the app id that onPostGet stored in Constants just before calling this, so it
		// depends on that order.
		msgApi.registerApp(Constants.getAPPID());
		msgApi.sendReq(req);
		finish();
	}

	/**
	 * Nothing needs doing before the request starts.
	 */
	@Override
	public void onPreGet() {
		
	}
	
	@Override
	public void onPostGet(Message message) {
		switch (message.what) {
		case 0: {

			HttpResponse mHttpResponse = (HttpResponse) message.obj;
			// A missing response or empty body ends the flow with a broadcast asking the user to
			// check the network.
			if (mHttpResponse == null
					|| StringUtils.isEmpty(mHttpResponse.getResponseBody())) {

				// Failure broadcasts use action com.jaldavan.wxpay.plugin.recive, are addressed to
				// the caller's package, and carry out_trade_no, return_code FAIL and a return_msg.
				Intent mIntent = new Intent();
				mIntent.setPackage(packageName);
				mIntent.setAction("com.jaldavan.wxpay.plugin.recive");
				mIntent.putExtra("out_trade_no", out_trade_no);
				mIntent.putExtra("return_code", "FAIL");
				mIntent.putExtra("return_msg", "生成微信订单失败，请检查网络");
				PreferencesUtils.delete(this, out_trade_no);
				sendBroadcast(mIntent);
				finish();
				break;
			}
			try {
				String responseBody = mHttpResponse.getResponseBody();
				if(responseBody==null||responseBody.equals("")){
					Intent mIntent = new Intent();
					mIntent.setPackage(packageName);
					mIntent.setAction("com.jaldavan.wxpay.plugin.recive");
					mIntent.putExtra("out_trade_no", out_trade_no);
					mIntent.putExtra("return_code", "FAIL");
					mIntent.putExtra("return_msg", "微信订单为空,请联系服务商");
					PreferencesUtils.delete(this, out_trade_no);
					sendBroadcast(mIntent);
					finish();
					break;
				}
				JSONObject mjson = new JSONObject(
						mHttpResponse.getResponseBody());

				// optString returns an empty string for a missing key, so a reply without
				// return_code goes to the failure branch.
				if (mjson.optString("return_code").equals("SUCCESS")) {
					req = new PayReq();
					req.appId = mjson.optString("appid");
					// Stored globally so that sendPayReq can register this app id.
					Constants.setAPPID(mjson.optString("appid"));
					req.partnerId = mjson.optString("partnerid");
					req.prepayId = mjson.optString("prepayid");
					// A second entry maps the prepay id back to out_trade_no.
					PreferencesUtils.putString(this,
							mjson.optString("prepayid"), out_trade_no);
					req.packageValue = mjson.optString("package");
					req.nonceStr = mjson.optString("noncestr");
					req.timeStamp = mjson.optString("timestamp");
					req.sign = mjson.optString("sign");
					sendPayReq();
				} else {
					// The gateway refused the order, so its own return_msg is passed on to the
					// caller.
					Intent mIntent = new Intent();
					mIntent.setPackage(packageName);
					mIntent.setAction("com.jaldavan.wxpay.plugin.recive");
					mIntent.putExtra("out_trade_no", out_trade_no);
					mIntent.putExtra("return_code", "FAIL");
					mIntent.putExtra("return_msg",
							mjson.optString("return_msg"));
					PreferencesUtils.delete(this, out_trade_no);
					sendBroadcast(mIntent);
					finish();
					break;
				}

			} catch (JSONException e) {
				// The body was not valid JSON; the caller is told the order could not be parsed.
				Intent mIntent = new Intent();
				mIntent.setPackage(packageName);
				mIntent.setAction("com.jaldavan.wxpay.plugin.recive");
				mIntent.putExtra("out_trade_no", out_trade_no);
				mIntent.putExtra("return_code", "FAIL");
				mIntent.putExtra("return_msg", "微信订单解析失败,请联系服务商");
				PreferencesUtils.delete(this, out_trade_no);
				sendBroadcast(mIntent);
				finish();
				break;
			}


			break;
		}
		default:
			break;
		}
	}

}
