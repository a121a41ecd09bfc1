// Stand-in for Umeng share's com.umeng.socialize.bean.SHARE_MEDIA (the share SDK is not served):
// only the platform the app shares to. com.dy.lib_base.ShareUtils turns it into a plain Android share.
package com.umeng.socialize.bean;

public enum SHARE_MEDIA {
    WEIXIN
}
