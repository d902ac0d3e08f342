// Stand-in for SnsPlatform of the umeng share SDK (not served): one button of the share board.
// Its keyword is read as mKeyword and under its short name a.
package com.umeng.socialize.shareboard;

public class SnsPlatform {

    public String mKeyword;
    public String a;

    public SnsPlatform(String keyword) {
        mKeyword = keyword;
        a = keyword;
    }
}
