// Stand-in for the ADSuyi ad SDK's (cn.admobiletop.adsuyi) ADSuyiInitListener: told how SDK start-up went.
package cn.admobiletop.adsuyi.listener;

public interface ADSuyiInitListener {

    void onSuccess();

    void onFailed(String error);
}
