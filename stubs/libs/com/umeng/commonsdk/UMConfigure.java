// Stand-in for UMeng's analytics SDK (com.umeng.umsdk:common): the served 9.8.9 fails bytecode verification on
// JDK 17 ("Expecting a stackmap frame") and would report to UMeng's servers, which cannot be reached here.
package com.umeng.commonsdk;

import android.content.Context;

public class UMConfigure {
    public static final int DEVICE_TYPE_PHONE = 1;

    /** Analytics start here once the user has agreed; there is no analytics service to start here. */
    public static void init(Context context, String appKey, String channel, int deviceType, String pushSecret) {
    }
}
