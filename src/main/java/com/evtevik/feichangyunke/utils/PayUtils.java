/*
 * Starts an Alipay or WeChat payment as soon as it is constructed, and for Alipay routes the
 * result to a success or failure screen. Channel 1 runs PayTask.payV2 on a new thread and hands
 * the result map back to mHandler. For statuses 9000 and 8000, payCallBack reports the result to
 * the server, and the server's code picks PaySuccessActivity or PayFailActivity. Channel 2 parses
 * the WeChat order JSON into a PayReq and sends it through the WeChat SDK; that path ends once the
 * request has been sent. The public fields hold the order details that are later passed as extras
 * to the success screen.
 */
package com.evtevik.feichangyunke.utils;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;

import com.alipay.sdk.app.PayTask;
import com.blankj.utilcode.util.GsonUtils;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.evtevik.feichangyunke.Configs;
import com.evtevik.feichangyunke.api.ApiConstants;
import com.evtevik.feichangyunke.bean.CommEntry;
import com.evtevik.feichangyunke.ui.activity.PayFailActivity;
import com.evtevik.feichangyunke.ui.activity.PaySuccessActivity;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class PayUtils {
    /**
     * The activity used to start the result screens; the success path also finishes it.
     */
    public Activity mActivity;
    /**
     * Stored as text, for example channel 1 becomes "1"; it is written into the handler's log JSON
     * and the success intent.
     */
    public String channel;
    /**
     * Sent as the type parameter in payCallBack.
     */
    public String type;
    public String ec_id;
    public String orderId;
    public String money;

    /**
     * Construction does the work: channel 1 goes to Alipay and 2 to WeChat, and any other value
     * only stores the fields.
     */
    public PayUtils(Activity activity, int channel, String data, String type, String ec_id, String orderId, String money) {
        this.channel = channel + "";
        this.type = type;
        this.ec_id = ec_id;
        this.orderId = orderId;
        this.money = money;
        mActivity = activity;
        if (channel == 1) {//支付宝
            getToAliPay(activity, data);
        } else if (channel == 2) {//微信支付
            getToWeixinPay(activity, data);
        }
    }

    private void getToWeixinPay(Activity activity, String payJson) {
        if (activity == null || TextUtils.isEmpty(payJson)) {
            return;
        }
        WeixinPayData data = new WeixinPayData();
        try {
            // Keys are matched case-sensitively, partnerid being stored as mch_id and Sign read
            // with a capital S. A missing key throws at that getString, leaving that field and the
            // later ones null.
            JSONObject jsonObject = new JSONObject(payJson);
            data.setAppid(jsonObject.getString("appid"));
            data.setMch_id(jsonObject.getString("partnerid"));
            data.setPrepay_id(jsonObject.getString("prepayid"));
            data.setTimestamp(jsonObject.getString("timestamp"));
            data.setNonce_str(jsonObject.getString("noncestr"));
            data.setSign(jsonObject.getString("Sign"));
            data.setPackageValue(jsonObject.getString("package"));
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // Only a missing or empty appid stops the request; the appid is also stored in the static
        // Configs.WX_PAY_ID before the SDK is registered with it.
        if (!TextUtils.isEmpty(data.getAppid())) {
            Configs.WX_PAY_ID = data.getAppid();
            IWXAPI api = WXAPIFactory.createWXAPI(activity, data.getAppid());
            api.registerApp(data.getAppid());
            PayReq request = new PayReq();
            request.appId = data.getAppid();
            request.partnerId = data.getMch_id();
            request.prepayId = data.getPrepay_id();
            request.packageValue = data.getPackageValue();
            request.nonceStr = data.getNonce_str();
            request.timeStamp = data.getTimestamp();
            request.sign = data.getSign();
            api.sendReq(request);
        }

    }

    class WeixinPayData {
        private String appid;

        public String getAppid() {
            return appid;
        }

        public void setAppid(String appid) {
            this.appid = appid;
        }

        public String getMch_id() {
            return mch_id;
        }

        public void setMch_id(String mch_id) {
            this.mch_id = mch_id;
        }

        public String getPrepay_id() {
            return prepay_id;
        }

        public void setPrepay_id(String prepay_id) {
            this.prepay_id = prepay_id;
        }

        public String getTimestamp() {
            return timestamp;
        }

        public void setTimestamp(String timestamp) {
            this.timestamp = timestamp;
        }

        public String getNonce_str() {
            return nonce_str;
        }

        public void setNonce_str(String nonce_str) {
            this.nonce_str = nonce_str;
        }

        public String getSign() {
            return sign;
        }

        public void setSign(String sign) {
            this.sign = sign;
        }

        public String getTrade_type() {
            return trade_type;
        }

        public void setTrade_type(String trade_type) {
            this.trade_type = trade_type;
        }

        private String mch_id;
        private String prepay_id;
        private String timestamp;
        private String nonce_str;
        private String sign;
        private String trade_type;

        public String getPackageValue() {
            return packageValue;
        }

        public void setPackageValue(String packageValue) {
            this.packageValue = packageValue;
        }

        private String packageValue;
    }

    /**
     * Field initializers run before the constructor body, so this handler exists before
     * getToAliPay can post to it. The no-argument Handler binds to the constructing thread's
     * Looper, so PayUtils must be built on a Looper thread, such as the main thread, where the
     * activities are started.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            try {
                // The value 1 matches msg.what as set by the payment thread in getToAliPay.
                if (msg.what == 1) {
                    @SuppressWarnings("unchecked")
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    /**
                     * 对于支付结果，请商户依赖服务端的异步通知结果。同步通知结果，仅作为支付结束的通知。
                     */
                    String resultInfo = payResult.getResult();// 同步返回需要验证的信息
                    // resultStatus is null when the map lacks that key. The switch below then
                    // throws NullPointerException, which the outer catch prints without starting
                    // either activity.
                    String resultStatus = payResult.getResultStatus();
                    String resultJson = GsonUtils.toJson(payResult);
                    // This JSON is built only for the log line below.
                    JSONObject jsonObject = new JSONObject();
                    try {
                        jsonObject.put("type", channel);
                        jsonObject.put("payStr", resultStatus);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    Log.d(Configs.LOGTAG, "支付宝支付："+jsonObject.toString());
                    // 判断resultStatus 为9000则代表支付成功
                    switch (resultStatus) {
                        case "9000"://支付成功
                        case "8000":// 支付结果确认中
                            // Both statuses are confirmed through the server rather than by
                            // opening the success screen directly.
                            payCallBack(resultInfo, resultStatus);
                            break;
                        // Cancellation and every unrecognised status open PayFailActivity; unlike
                        // the success path, mActivity is not finished.
                        case "6001"://中途取消
                        default:
                            // 其余情况视为支付失败
                            mActivity.startActivity(new Intent(mActivity, PayFailActivity.class));
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };

    private void getToAliPay(Activity activity, String data) {
        if (activity == null) {
            return;
        }
        // Order strings shorter than three characters are dropped without any feedback; for
        // example, "ab" returns here.
        if (TextUtils.isEmpty(data) || data.length() < 3) {
            return;
        }
        final String orderInfo = data;
        Runnable payRunnable = () -> {
            // 构造PayTask 对象
            PayTask alipay = new PayTask(activity);
            // 调用支付接口，获取支付结果
            Map<String, String> result = alipay.payV2(orderInfo, true);
            // The blocking payV2 result travels to mHandler as msg.obj with what set to 1.
            Message msg = new Message();
            msg.what = 1;
            msg.obj = result;
            mHandler.sendMessage(msg);
        };
        // 必须异步调用
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    /**
     * Sends the Alipay result string, its status and this.type through OkGoUtils.post with null
     * headers, so only the token and ids headers are added.
     */
    private void payCallBack(String msg, String stats) {
        HttpParams params = new HttpParams();
        params.put("result", msg);
        params.put("resultStatus", stats);
        params.put("type", type);
        OkGoUtils.post("payCallBack", ApiConstants.URL_PAYCALLBACK, params, null, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                CommEntry commEntry = GsonUtils.fromJson(response.body(), CommEntry.class);
                // Only code 200 leads to the success screen, with ec_id, order_id, channel and
                // money as extras. Other codes that reach this method open the failure screen,
                // while 403 and 400 go to onError instead, because OkGoUtils.post intercepts them.
                if (commEntry.code == 200) {
                    Intent intent = new Intent(mActivity, PaySuccessActivity.class);
                    intent.putExtra("ec_id", ec_id);
                    intent.putExtra("order_id", orderId);
                    intent.putExtra("channel", channel);
                    intent.putExtra("money", money);
                    mActivity.startActivity(intent);
                    mActivity.finish();
                } else {
                    mActivity.startActivity(new Intent(mActivity, PayFailActivity.class));
                }
            }
        });
    }

    class PayResult {
        private String resultStatus;
        private String result;
        private String memo;

        /**
         * Only the resultStatus, result and memo keys are kept, and other keys are ignored. A null
         * map leaves all three fields null.
         */
        public PayResult(Map<String, String> rawResult) {
            if (rawResult == null) {
                return;
            }

            for (String key : rawResult.keySet()) {
                if (TextUtils.equals(key, "resultStatus")) {
                    resultStatus = rawResult.get(key);
                } else if (TextUtils.equals(key, "result")) {
                    result = rawResult.get(key);
                } else if (TextUtils.equals(key, "memo")) {
                    memo = rawResult.get(key);
                }
            }
        }

        @Override
        public String toString() {
            return "resultStatus={" + resultStatus + "};memo={" + memo
                    + "};result={" + result + "}";
        }

        /**
         * @return the resultStatus
         */
        public String getResultStatus() {
            return resultStatus;
        }

        /**
         * @return the memo
         */
        public String getMemo() {
            return memo;
        }

        /**
         * @return the result
         */
        public String getResult() {
            return result;
        }
    }


}
