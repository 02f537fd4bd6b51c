// Stand-in for the ADSuyi ad SDK's (cn.admobiletop.adsuyi) ADSuyiAdInfo: one delivered ad.
package cn.admobiletop.adsuyi.ad.data;

public interface ADSuyiAdInfo {
}
