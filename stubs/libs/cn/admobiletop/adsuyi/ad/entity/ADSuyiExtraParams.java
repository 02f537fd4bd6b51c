// Stand-in for the ADSuyi ad SDK's (cn.admobiletop.adsuyi) ADSuyiExtraParams: extra load settings (the ad size).
package cn.admobiletop.adsuyi.ad.entity;

public class ADSuyiExtraParams {
    private ADSuyiAdSize adSize;

    public ADSuyiAdSize getAdSize() {
        return adSize;
    }

    public static class Builder {
        private final ADSuyiExtraParams params = new ADSuyiExtraParams();

        public Builder adSize(ADSuyiAdSize adSize) {
            params.adSize = adSize;
            return this;
        }

        public ADSuyiExtraParams build() {
            return params;
        }
    }
}
