// Stand-in for the ADSuyi ad SDK's (cn.admobiletop.adsuyi) ADSuyiInitConfig: the start-up settings (kept, not used:
// the stand-in contacts no ad network).
package cn.admobiletop.adsuyi.config;

public class ADSuyiInitConfig {
    private String appId;
    private boolean debug;
    private boolean agreePrivacyStrategy;
    private boolean canUseLocation;
    private boolean canUsePhoneState;
    private boolean canReadInstallList;
    private boolean canUseReadWriteExternal;
    private boolean filterThirdQuestion;

    public static class Builder {
        private final ADSuyiInitConfig config = new ADSuyiInitConfig();

        public Builder appId(String appId) {
            config.appId = appId;
            return this;
        }

        public Builder debug(boolean debug) {
            config.debug = debug;
            return this;
        }

        public Builder agreePrivacyStrategy(boolean agree) {
            config.agreePrivacyStrategy = agree;
            return this;
        }

        public Builder isCanUseLocation(boolean can) {
            config.canUseLocation = can;
            return this;
        }

        public Builder isCanUsePhoneState(boolean can) {
            config.canUsePhoneState = can;
            return this;
        }

        public Builder isCanReadInstallList(boolean can) {
            config.canReadInstallList = can;
            return this;
        }

        public Builder isCanUseReadWriteExternal(boolean can) {
            config.canUseReadWriteExternal = can;
            return this;
        }

        public Builder filterThirdQuestion(boolean filter) {
            config.filterThirdQuestion = filter;
            return this;
        }

        public ADSuyiInitConfig build() {
            return config;
        }
    }
}
