// Stand-in for the ADSuyi ad SDK (cn.admobiletop.adsuyi.ADSuyiSdk): start-up succeeds at once and reaches no network.
// Ads load through the stand-in ad classes, which deliver none unless a test asks (ADSuyiBaseAd.setFillNextLoad).
package cn.admobiletop.adsuyi;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import cn.admobiletop.adsuyi.config.ADSuyiInitConfig;
import cn.admobiletop.adsuyi.listener.ADSuyiInitListener;

public class ADSuyiSdk {
    private static final ADSuyiSdk INSTANCE = new ADSuyiSdk();

    private ADSuyiInitConfig config;

    public static ADSuyiSdk getInstance() {
        return INSTANCE;
    }

    public void init(Context context, ADSuyiInitConfig config, final ADSuyiInitListener listener) {
        this.config = config;
        if (listener != null) {
            new Handler(Looper.getMainLooper()).post(listener::onSuccess);
        }
    }
}
