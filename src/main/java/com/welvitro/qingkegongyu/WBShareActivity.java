package com.welvitro.qingkegongyu;

import com.umeng.socialize.media.WBShareCallBackActivity;

/**
 * <pre>
 *     desc   : 微博分享回调界面
 * </pre>
 */

public class WBShareActivity extends WBShareCallBackActivity {

}
