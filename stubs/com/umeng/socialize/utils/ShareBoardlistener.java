// Stand-in for ShareBoardlistener of the umeng share SDK (not served): a platform was picked on
// the share board (platform null: one of the board's own buttons).
package com.umeng.socialize.utils;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.shareboard.SnsPlatform;

public interface ShareBoardlistener {

    void onclick(SnsPlatform snsPlatform, SHARE_MEDIA platform);
}
