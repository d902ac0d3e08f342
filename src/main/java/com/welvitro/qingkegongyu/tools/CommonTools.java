/*
 * Groups static helpers that screens call directly: unit conversion, amount and label formatting,
 * network checks, server-response parsing, login gating, WeChat payment launch, bitmap saving and
 * list-item entry animation. The payment path runs through startWechatPay, which fills a PayReq,
 * signs it with buildSign (itself built on md5) and sends it to the WeChat API. Login gating runs
 * through ensureLoggedIn and isTokenExpired, which read the stored token and expiry flag via
 * SpUtils. The static fields hold the only state shared between calls: animateItemIn and
 * resetAnimationState share the animation pair, and isFastClick keeps the last click time.
 */
package com.welvitro.qingkegongyu.tools;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Environment;
import android.provider.Settings;
import android.support.v4.content.ContextCompat;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import com.welvitro.qingkegongyu.R;
import com.welvitro.qingkegongyu.activities.LoginActivity;
import com.welvitro.qingkegongyu.beans.PeopleCenterBean;
import com.welvitro.qingkegongyu.contracts.BaseContract;
import com.welvitro.qingkegongyu.editViews.QuitDialog;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.umeng.analytics.MobclickAgent;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.security.MessageDigest;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;
import java.util.Random;
import java.util.Timer;
import java.util.TimerTask;
import java.util.TreeMap;

import okhttp3.ResponseBody;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CommonTools {
    private static final String TAG = "CommonTools";
    /**
     * Highest adapter position animated so far; -1 lets position 0 animate after a reset.
     */
    private static int lastAnimatedPosition = -1;
    /**
     * Set once any entry animation finishes; after that animateItemIn does nothing until
     * resetAnimationState clears it.
     */
    private static boolean animationPlayed = false;
    /**
     * Time of the previous isFastClick call in epoch milliseconds; starts at 0, so the first call
     * always reports a slow click.
     */
    private static long lastClickTime = 0;

    /**
     * Scales by screen density and adds 0.5 before truncating, which rounds to the nearest pixel;
     * e.g. 10.3 dp at density 2.0 gives 20.6 + 0.5 = 21.1, so 21 px.
     */
    public static int dp2px(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }

    /**
     * Inverse of dp2px with the same round-to-nearest step; e.g. 31 px at density 3.0 gives 10.33
     * + 0.5, so 10 dp.
     */
    public static int px2dp(Context context, float pxValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (pxValue / scale + 0.5f);
    }

    public static void showKeyboard(final EditText editText) {
        editText.setFocusable(true);
        editText.setFocusableInTouchMode(true);
        editText.requestFocus();
        // The soft input request waits 200 ms on a new Timer thread so the view has taken focus
        // before the input method is asked to show.
        Timer timer = new Timer();
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                InputMethodManager inputManager = (InputMethodManager) editText.getContext()
                        .getSystemService(Context.INPUT_METHOD_SERVICE);
                inputManager.showSoftInput(editText, 0);
            }
        }, 200);
    }

    /**
     * 两位小数
     */
    public static String formatAmount(double amount) {
        // Fixed two decimals with no grouping; e.g. 1234.5 becomes "1234.50".
        DecimalFormat format = new DecimalFormat("0.00");
        return format.format(amount);
    }

    public static String getCardTypeName(int typeId) {
        // Type 1 maps to debit card and 2 to credit card; any other id yields an empty string.
        String typeName = "";
        if (typeId == 1) {
            typeName = "借记卡";
        } else if (typeId == 2) {
            typeName = "贷记卡";
        }
        return typeName;
    }

    public static int getVersionCode(Context ctx) {
        PackageInfo pi = getPackageInfo(ctx);
        // Falls back to 0 when the package info lookup failed.
        return pi == null ? 0 : pi.versionCode;
    }

    public static String getVersionName(Context ctx) {
        PackageInfo pi = getPackageInfo(ctx);
        // Falls back to an empty string when the package info lookup failed.
        return pi == null ? "" : pi.versionName;
    }

    public static String getTimestampSeconds() {
        // Whole seconds since the epoch, the unit the payment request's timestamp uses.
        final long nowSec = System.currentTimeMillis() / 1000;
        return String.valueOf(nowSec);
    }

    public static long getCurrentMillis() {
        return System.currentTimeMillis();
    }

    public static boolean isTokenExpired(Context ctx) {
        String token = (String) SpUtils.get(ctx, "token", "");
        boolean tokenExpired = (boolean) SpUtils.get(ctx, "token_over", false);
        // Counts as expired when no token is stored or the stored "token_over" flag is true.
        return TextUtils.isEmpty(token) || tokenExpired;
    }

    /**
     * Builds codes over the chosen alphabet and rejects any draw with fewer than two digits, so
     * count must be at least 2 or the loop never ends. The letter set leaves out 'l' and 'o'.
     */
    public static String generateRandomCode(boolean isNumberic, int count) {
        String code = "";
        String charStr = "";
        if (isNumberic) {
            charStr = "1234567890";
        } else {
            charStr = "1234567890abcdefghijkmnpqrstuvwxyz";
        }
        int charStrLen = charStr.length();
        // 重新生成，直到至少包含两位数字
        boolean retry = true;
        while (retry) {
            code = "";
            int nums = 0;
            for (int i = 0; i < count; i++) {
                // Math.random() is below 1, so pos stays in 0 to charStrLen - 1.
                int pos = (int) Math.floor(Math.random() * charStrLen);
                char ch = charStr.charAt(pos);
                if ('0' <= ch && ch <= '9') {
                    nums++;// 统计数字位
                }
                code += charStr.charAt(pos);
            }
            if (nums >= 2) {
                retry = false;
            }
        }
        return code;
    }

    /**
     * 清除网络缓存（登录后，免得读到未登录时缓存的数据）
     */
    public static void clearCache(Context ctx) {
        // Only the contents of the cache directory's "cache" subfolder are removed; that folder
        // itself is kept.
        deleteFiles(new File(ctx.getCacheDir(), "cache"));
    }

    private static void deleteFiles(File file) {
        // listFiles returns null for a plain file or a missing path, which ends the recursion.
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                // Children are emptied before deletion because File.delete fails on a directory
                // that still has entries.
                deleteFiles(child);
                child.delete();
            }
        }
    }

    public static String getToken(Context ctx) {
        return (String) SpUtils.get(ctx, "token", "");
    }

    /**
     * Looks up this app's own package with no extra flags; returns null if the lookup throws.
     */
    private static PackageInfo getPackageInfo(Context ctx) {
        PackageManager pm = ctx.getPackageManager();
        PackageInfo pi = null;
        try {
            pi = pm.getPackageInfo(ctx.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return pi;
    }

    public static boolean isNetworkAvailable(Context context) {
        if (context != null) {
            ConnectivityManager cm = (ConnectivityManager) context
                    .getSystemService(Context.CONNECTIVITY_SERVICE);
            // Reflects only the currently active network; no active network or a null context
            // gives false.
            NetworkInfo netinfo = cm.getActiveNetworkInfo();
            if (netinfo != null) {
                return netinfo.isAvailable();
            }
        }
        return false;
    }

    public static boolean isWifiAvailable(Context context) {
        if (context != null) {
            ConnectivityManager cm = (ConnectivityManager) context
                    .getSystemService(Context.CONNECTIVITY_SERVICE);
            // Queries the Wi-Fi network by type whether or not it is the active one.
            NetworkInfo info = cm.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
            if (info != null) {
                return info.isAvailable();
            }
        }
        return false;
    }

    public static boolean isMobileAvailable(Context context) {
        if (context != null) {
            ConnectivityManager cm = (ConnectivityManager) context
                    .getSystemService(Context.CONNECTIVITY_SERVICE);
            // Queries the mobile network by type whether or not it is the active one.
            NetworkInfo info = cm.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
            if (info != null) {
                return info.isAvailable();
            }
        }
        return false;
    }

    /**
     * 当前网络连接类型
     * 
     * @return -1：无连接 1：wifi 2：其他 3：cmnet
     */
    public static int getNetworkType(Context ctx) {
        int type = -1;
        ConnectivityManager manager = (ConnectivityManager) ctx
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = manager.getActiveNetworkInfo();
        if (networkInfo != null) {
            // A mobile connection whose extra info equals "cmnet" ignoring case yields 3, any
            // other mobile connection 2, Wi-Fi 1; other connected types and no connection leave
            // -1.
            int connType = networkInfo.getType();
            if (connType == ConnectivityManager.TYPE_MOBILE) {
                String extraInfo = networkInfo.getExtraInfo();
                if (extraInfo != null && extraInfo.toLowerCase().equals("cmnet")) {
                    type = 3;
                } else {
                    type = 2;
                }
            } else if (connType == ConnectivityManager.TYPE_WIFI) {
                type = 1;
            }
        }
        return type;
    }

    public static String getImgNameByCode(Context context, int code) {
        String json = null;
        try {
            // Reads the whole asset into one buffer sized by available(); any read failure is
            // swallowed and leaves json null, so the method returns an empty name.
            InputStream inputStream = context.getResources().getAssets().open("img.json");
            int length = inputStream.available();
            byte[] buffer = new byte[length];
            inputStream.read(buffer);
            json = new String(buffer, "utf-8");
        } catch (Exception e) {
        }
        String name = "";

        if (json != null) {
            try {
                JSONArray imgJson = new JSONArray(json);
                for (int i = 0; i < imgJson.length(); i++) {
                    JSONObject obj = imgJson.getJSONObject(i);
                    // Compares against the code as a string, so an entry matches only when its
                    // "code" is stored as a JSON string; the first match wins.
                    boolean b = obj.get("code").equals("" + code);
                    if (b) {
                        name = (String) obj.get("name");
                        break;
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }

        }
        return name;
    }

    /** Md5 服务器验签必备 **/
    public static final String md5(final byte[] value) {
        final char[] hexDigits = {'0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'a', 'b', 'c',
                'd', 'e', 'f'};
        String ret = null;
        try {
            MessageDigest md = MessageDigest.getInstance("MD5");
            md.update(value);
            byte[] tmp = md.digest();
            char[] str = new char[tmp.length * 2];
            int k = 0;
            for (int i = 0; i < tmp.length; i++) {
                byte byte0 = tmp[i];
                // The byte is sign-extended to int before the shift, so the 0xf mask is what keeps
                // only the high nibble; e.g. byte 0xA5 gives 'a' here and '5' below.
                str[k++] = hexDigits[byte0 >>> 4 & 0xf];
                str[k++] = hexDigits[byte0 & 0xf];
            }
            ret = new String(str);
        } catch (Exception e) {
            // ignore
        }
        return ret;
    }

    /** 创建微信支付签名（MD5），发起支付时用于获得Sign **/
    public static String buildSign(List<NameValuePair> params) {
        // Joins the pairs in list order as name=value&, so callers must pass them in the order the
        // server expects; startWechatPay passes them alphabetically, giving
        // "appid=...&noncestr=...&...&timestamp=...&key=...".
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < params.size(); i++) {
            sb.append(params.get(i).getName());
            sb.append('=');
            sb.append(params.get(i).getValue());
            sb.append('&');
        }
        sb.append("key=").append("YOUR_WECHAT_PAY_KEY");

        // getBytes uses the platform default charset, and the hex digest is upper-cased for the
        // sign field.
        String appSign = CommonTools.md5(sb.toString().getBytes()).toUpperCase();
        return appSign;
    }

    /**
     * 未实现，始终返回 null
     */
    public static String encodeParams(TreeMap<String, String> parameters) {
        return null;
    }

    public static String generateNonceStr() {
        Random random = new Random();
        // Hashes a random integer from 0 to 9999 written in decimal, giving a 32-character hex
        // nonce drawn from at most 10000 values.
        return CommonTools.md5(String.valueOf(random.nextInt(10000)).getBytes());
    }

    /**
     * 发起微信支付
     */
    public static void startWechatPay(Context ctx, String prepayId, String payType) {
        // The payment type is stored before validation, so it is saved even when the request is
        // rejected below.
        SpUtils.put(ctx, "pay_way", payType);
        if (TextUtils.isEmpty(prepayId)) {
            ToastUtils.showMessage(ctx, "支付订单有错误,请重试");
            return;
        } else {
            IWXAPI api = WXAPIFactory.createWXAPI(ctx, null);
            if (!api.isWXAppInstalled()) {
                ToastUtils.showMessage(ctx, "请先安装微信才可以微信支付");
                return;
            } else {
                api.registerApp("YOUR_WECHAT_APP_ID");
                // Fields set on req are reused for the signature list so that what is signed
                // matches exactly what is sent.
                PayReq req = new PayReq();
                req.appId = "YOUR_WECHAT_APP_ID";
                req.partnerId = "YOUR_WECHAT_PARTNER_ID";
                req.prepayId = prepayId;
                req.packageValue = "Sign=WXPay";
                req.nonceStr = generateNonceStr();
                req.timeStamp = getTimestampSeconds();
                // Keys are lowercase and added alphabetically; buildSign keeps this order when
                // concatenating.
                List<NameValuePair> signParams = new LinkedList<>();
                signParams.add(new BasicNameValuePair("appid", req.appId));
                signParams.add(new BasicNameValuePair("noncestr", req.nonceStr));
                signParams.add(new BasicNameValuePair("package", req.packageValue));
                signParams.add(new BasicNameValuePair("partnerid", req.partnerId));
                signParams.add(new BasicNameValuePair("prepayid", req.prepayId));
                signParams.add(new BasicNameValuePair("timestamp", req.timeStamp));
                req.sign = buildSign(signParams);
                api.registerApp("YOUR_WECHAT_APP_ID");
                api.sendReq(req);
            }
        }
    }

    public static void resetAnimationState() {
        animationPlayed = false;
        lastAnimatedPosition = -1;
    }

    public static void animateItemIn(final View view, int position, boolean autoHeight) {
        // Animates only while no animation has completed and only for positions beyond the last
        // animated one, so scrolling back or rebinding the same row does not replay it.
        if (!animationPlayed) {
            if (position > lastAnimatedPosition) {
                lastAnimatedPosition = position;
                view.setTranslationX(-500);
                view.setAlpha(0);
                // The item slides in from 500 px to the left while fading in; the start delay
                // grows 30 ms per position, e.g. position 5 starts after 150 ms.
                view.animate().translationX(0).alpha(1.0f).setStartDelay(position * 30)
                        .setInterpolator(new DecelerateInterpolator(0.5f)).setDuration(200)
                        .setListener(new AnimatorListenerAdapter() {
                            @Override
                            public void onAnimationEnd(Animator animator) {
                                // The first animation to finish disables all further entry
                                // animations until resetAnimationState is called.
                                animationPlayed = true;
                            }
                        }).start();
            }
        }
    }

    public static int getFacilityIconRes(int code) {
        // Any code not listed below keeps this default icon.
        int iconRes = R.drawable.gezigui;
        switch (code) {
            case 66:
                iconRes = R.drawable.diaoyudeng;
                break;
            case 27:
                iconRes = R.drawable.dianshigui;
                break;
            case 53:
                iconRes = R.drawable.xiyiji;
                break;
            case 62:
                iconRes = R.drawable.wifi;
                break;
            case 69:
                iconRes = R.drawable.chuang;
                break;
            case 71:
                iconRes = R.drawable.chuangtougui;
                break;
            case 47:
                iconRes = R.drawable.huakuang;
                break;
            case 54:
                iconRes = R.drawable.youyanji;
                break;
            case 56:
                iconRes = R.drawable.weobolu;
                break;
            case 55:
                iconRes = R.drawable.dianchilu;
                break;
            case 61:
                iconRes = R.drawable.weixiu;
                break;
            case 68:
                iconRes = R.drawable.yigui;
                break;
            case 17:
                iconRes = R.drawable.yimaojia;
                break;
            case 52:
                iconRes = R.drawable.kongtiao;
                break;
            case 51:
                iconRes = R.drawable.bingxiang;
                break;
            case 50:
                iconRes = R.drawable.dianshi;
                break;
            case 31:
                iconRes = R.drawable.shafa;
                break;
            case 30:
                iconRes = R.drawable.chaji;
                break;
            case 22:
                iconRes = R.drawable.shijia;
                break;
            case 60:
                iconRes = R.drawable.baojie1;
                break;
            case 58:
                iconRes = R.drawable.kuaid;
                break;
            case 24:
                iconRes = R.drawable.mensou;
                break;
            case 67:
                iconRes = R.drawable.ditang;
                break;
            case 46:
                iconRes = R.drawable.taideng;
                break;
            case 26:
                iconRes = R.drawable.jianshengfang;
                break;
            case 59:
                iconRes = R.drawable.kefu;
                break;
            case 19:
                iconRes = R.drawable.yijia;
                break;
            case 28:
                iconRes = R.drawable.yizi;
                break;
            case 18:
                iconRes = R.drawable.xiegui;
                break;
            case 48:
                iconRes = R.drawable.canzhuo;
                break;
            case 29:
                iconRes = R.drawable.diannaozhuo;
                break;
            case 49:
                iconRes = R.drawable.canyi;
                break;
            case 20:
                iconRes = R.drawable.chuwugui;
                break;
            case 25:
                iconRes = R.drawable.chaoshi;
                break;
            case 2:
                iconRes = R.drawable.nanbei_img;
                break;
            case 57:
                iconRes = R.drawable.ata;
                break;
            default:
                break;
        }

        return iconRes;
    }

    public static boolean ensureLoggedIn(Context ctx) {
        boolean result = true;
        // Returns true at once when a valid token is stored; otherwise it opens the login screen
        // and returns false.
        if (!isTokenExpired(ctx))
            return result;
        LoginActivity.start(ctx);
        result = false;
        return result;
    }

    public static String saveBitmapToFile(Bitmap bitmapFile, String filepath, String filename) {
        String path = null;
        String sdcardState = Environment.getExternalStorageState();
        // Nothing is written unless external storage is mounted; the method then returns null.
        if (sdcardState.equals(Environment.MEDIA_MOUNTED)) {
            // filepath is treated as a directory and created with any missing parents; the file
            // inside it gets a ".png" suffix.
            File file = new File(filepath);
            if (!file.exists()) {
                file.mkdirs();
            }
            File filedir = new File(filepath, filename + ".png");
            FileOutputStream fos = null;
            try {
                fos = new FileOutputStream(filedir);
                if (null != fos) {
                    if (null != bitmapFile) {
                        // The returned path is set only when PNG compression succeeds; a null
                        // bitmap or failed compression leaves it null.
                        if (bitmapFile.compress(Bitmap.CompressFormat.PNG, 100, fos)) {
                            path = filedir.getPath();
                            fos.flush();
                        }
                    }
                }
            } catch (FileNotFoundException e) {
            	// A write failure removes the partly written file before returning null.
            	filedir.delete();
                e.printStackTrace();
            } catch (IOException e) {
            	filedir.delete();
                e.printStackTrace();
            } finally {
                try {
                    if (fos != null) {
                        fos.close();
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return path;
    }

	public static String getPaymentModeText(String v) {
		String result = "";
    	// A value containing both "1" and "2" anywhere, e.g. "1,2", means both modes; otherwise
    	// only an exact "1" or "2" matches, and anything else gives an empty string.
    	if(v.contains("2") && v.contains("1")) {
			result = "分期/全款";
		} else if(v.equals("1")) {
			result = "全款";
		} else if(v.equals("2")) {
			result = "分期";
		}
		return result;
	}

	public static String getOrderStatusText(int val) {
		String result = "";
    	// Unlisted status values give an empty string.
    	switch (val) {
		case 1:
			result = "待支付押金";
			break;
		case 3:
			result = "已支付押金";
			break;
		case 0:
			result = "待支付定金";
			break;
		case 6:
			result = "已退房";
			break;
		case 5:
			result = "已付全款";
			break;
		case 8:
			result = "已到期";
			break;
		case 4:
			result = "已入住";
			break;
		case 2:
			result = "订单已取消";
			break;
		default:
			break;
		}
		return result;
	}

	public static int getRoomTypeIconRes(int typeId) {
		// Unlisted type ids return 0, which Android never assigns as a resource id.
		int res = 0;
		switch (typeId) {
		case 1:
			res = R.drawable.cy2;
			break;
		case 2:
			res = R.drawable.sjt;
			break;
		case 3:
			res = R.drawable.biaozhun;
			break;
		case 4:
			res = R.drawable.tx;
			break;
		case 5:
			res = R.drawable.cy;
			break;
		default:
			break;
		}
		return res;
	}

	public static void showNetworkErrorDialog(final Context ctx) {
		// The dialog appears only when isNetworkAvailable reports no active usable network.
		if(!CommonTools.isNetworkAvailable(ctx)) {
			final QuitDialog dialog = new QuitDialog(ctx);
			dialog.setTitleText("网络异常");
			dialog.setMessageText("检测到当前无网络,请设置网络连接");
			dialog.setYesButton("立即设置", new QuitDialog.YesListener() {
				@Override
				public void onYes() {
					Intent intent = new Intent(Settings.ACTION_WIFI_SETTINGS);
					// NEW_TASK lets startActivity work when ctx is not an Activity.
					intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
					ctx.startActivity(intent);
					dialog.cancel();
				}
			});
			dialog.setNoButton("取消", new QuitDialog.NoListener() {
				@Override
				public void onNo() {
					dialog.cancel();
				}
			});
			// With cancel disabled, only the two buttons close the dialog.
			dialog.setCancelable(false);
			dialog.show();
		}
	}

	public static String getErrorMessage(String errorCode) {
		String errorMsg = "";
		// errorCode must not be null, since a switch on a null String throws NullPointerException;
		// unknown codes give an empty string.
		switch (errorCode) {
		case "error001":
			errorMsg = "用户未登录";
			break;
		case "C300002":
			errorMsg = "身份信息不匹配或预留手机号不正确";
			break;
		case "error002":
			errorMsg = "系统错误";
			break;
		case "error003":
			errorMsg = "未查询到用户的绑卡申请信息";
			break;
		case "error999":
			errorMsg = "发生未知错误";
			break;
		case "error004":
			errorMsg = "未查询到用户绑卡记录";
			break;
		case "HPS_104":
			errorMsg = "验证码已过期，请重新获取";
			break;
		case "HPS_105":
			errorMsg = "支付密码被锁定，请重新输入";
			break;
		case "HPS_212":
			errorMsg = "当前卡号已经被锁定，请3小时后再试";
			break;
		case "HPS_108":
			errorMsg = "实名信息认证失败，请重新输入";
			break;
		case "HPS_250":
			errorMsg = "身份信息不匹配或预留手机号不正确";
			break;
		case "HPS_248":
			errorMsg = "银行卡号与身份证不匹配，请检查后输入";
			break;
		case "HPS_236":
			errorMsg = "银行卡余额不足，请充值后支付";
			break;
		case "HPS_106":
			errorMsg = "支付密码错误，请重新输入";
			break;
		case "HPS_234":
			errorMsg = "手机号不正确，请重新输入";
			break;
		case "HPS_233":
			errorMsg = "身份证号不正确，请重新输入";
			break;
		case "HPS_229":
			errorMsg = "银行卡姓名不正确，请重新输入";
			break;
		case "HPS_228":
			errorMsg = "银行卡号不正确，请重新输入";
			break;
		case "HPS_401":
			errorMsg = "验证码重发次数超限";
			break;
		case "HPS_103":
			errorMsg = "验证码不正确，请重新输入";
			break;
		case "HPS_213":
			errorMsg = "验证码发送失败";
			break;
		case "HPS_705":
			errorMsg = "金额超限，请修改后重试";
			break;
		case "MAS_SMS_004":
			errorMsg = "验证码已超过使用次数,请重新发送!";
			break;
		case "MAS_SMS_005":
			errorMsg = "输入的验证码有误，请重新输入";
			break;
		case "MAS_VERIFY_008":
			errorMsg = "身份证号格式不正确，请重新输入";
			break;
		case "MAS_VERIFY_009":
			errorMsg = "姓名与身份证不匹配，请检查后输入";
			break;
		default:
			break;
		}
		return errorMsg;
	}

	/**
	 * Result contract: null when view, ctx or the body is missing; a one-element list holding the
	 * code when the server reports failure; [code, message, data, raw json] on success; an empty
	 * list if the JSON cannot be read. Callers tell the cases apart by null and size.
	 */
	public static List<String> parseResponse(BaseContract.LoadView view, Response<ResponseBody> response, Context ctx) {
		List<String> result = new ArrayList<>();
		ResponseBody body = response.body();
		if(view == null || ctx == null || body == null) {
			if(view != null) {
				view.showLoading();
			}
			result = null;
			if(body == null && ctx != null) {
				// The network-error toast is shown only when the body itself is missing and a
				// context exists to show it.
				ToastUtils.show(ctx, ctx.getResources().getString(R.string.InternetError));
			}
			return result;
		}
		try {
			// The body can be read only once, so the raw text is kept in json and returned as the
			// last element on success.
			String json = body.string();
			JSONObject jo = new JSONObject(json);
			// A missing "Code" key throws and ends in the JSONException handler; the lowercase key
			// is consulted only when "Code" holds -111.
			int code = jo.getInt("Code");
			if (code == -111) {
				code = jo.getInt("code");
			}
			result.add(code + "");
			String message = jo.getString("Message");
			// An empty "Message" falls back to the lowercase "message" key, and "Data" to "data"
			// in the same way.
			if (message.length() == 0) {
				message = jo.getString("message");
			}
			// Only code 1 counts as success; any other code shows the server message as a toast.
			if (code != 1) {
				view.showLoading();
				ToastUtils.show(ctx, message);
			} else {
				result.add(message);
				String data = jo.getString("Data");
				if (data.length() == 0) {
					data = jo.getString("data");
				}
				result.add(data);
				result.add(json);
			}
		} catch (IOException e) {
			e.printStackTrace();
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return result;
	}

	public static SpannableStringBuilder highlightText(Context ctx, String content, String highlightKey, int colorId) {
		SpannableStringBuilder builder = new SpannableStringBuilder(content);
		// Only the first occurrence is colored; e.g. content "Total 300" with key "300" colors
		// characters 6 to 9.
		int start = content.indexOf(highlightKey);
		if (start != -1) {
			// colorId is a color resource id, resolved to an ARGB value here.
			int color = ContextCompat.getColor(ctx, colorId);
			ForegroundColorSpan span = new ForegroundColorSpan(color);
			// EXCLUSIVE_EXCLUSIVE keeps text later inserted at either edge of the key uncolored.
			builder.setSpan(span, start, start + highlightKey.length(),Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		}
		return builder;
	}

	public static void loadUserCenter(Context ctx) {
		ApiService service = RetrofitClient.getRetrofit(ctx).create(ApiService.class);
		Call<PeopleCenterBean> call = service.getUserCenterData("Users/Center.ashx", "GetBasicData");

		// The request runs asynchronously; a successful non-empty response replaces the stored
		// user-center data, while failures and empty bodies leave it unchanged.
		call.enqueue(new Callback<PeopleCenterBean>() {
			@Override
			public void onResponse(Call<PeopleCenterBean> call, Response<PeopleCenterBean> response) {
				PeopleCenterBean body = response.body();
				if (body == null) {
					return;
				}
				AccountInfo.setUserCenter(body);
			}

			@Override
			public void onFailure(Call<PeopleCenterBean> call, Throwable t) {

			}
		});
	}

	public static String formatAmountText(double amount) {
    	// Same two-decimal pattern as formatAmount; e.g. 7.0 becomes "7.00".
    	DecimalFormat format = new DecimalFormat("0.00");
		return format.format(amount);
	}

	public static void setUncaughtHandler(final Context ctx, final Exception ex) {
		Thread.UncaughtExceptionHandler ueh= new Thread.UncaughtExceptionHandler() {
			@Override
			public void uncaughtException(Thread thread, Throwable throwable) {
				MobclickAgent.reportError(ctx, ex.toString());
			}
		};
	}

	public static Drawable getBankCardDrawable(Context ctx, String hexColor) {
		// parseColor accepts "#RRGGBB" or "#AARRGGBB" and throws IllegalArgumentException on any
		// other format.
		int color = Color.parseColor(hexColor);
		// mutate() gives this drawable its own state, so setting the color does not recolor other
		// views that use the same resource; the cast requires the resource to be a shape drawable.
		GradientDrawable gradientDrawable = (GradientDrawable)ContextCompat.getDrawable(ctx, R.drawable.bank_color).mutate();
		gradientDrawable.setColor(color);
		return gradientDrawable;
	}

	public static boolean isFastClick() {
		long curClickTime = System.currentTimeMillis();
		// A click within 1000 ms of the previous call, boundary included, counts as fast; e.g.
		// calls at 5000 and 5800 ms give true, and a later one at 7000 ms gives false.
		boolean isFastClick = (curClickTime - lastClickTime) <= 1000;
		// The time is updated on every call, so a steady run of quick clicks keeps reporting true.
		lastClickTime = curClickTime;
		return isFastClick;
	}
}
