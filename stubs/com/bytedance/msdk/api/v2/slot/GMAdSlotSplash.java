// Stand-in for GroMore's splash slot (see GMMediationAdSdk): the stand-in's splash ignores these.
package com.bytedance.msdk.api.v2.slot;

public class GMAdSlotSplash {

    /**
     * Every setter ignores its argument and build gives an empty slot, whereas GroMore's builder
     * keeps these settings.
     */
    public static class Builder {
        public Builder setImageAdSize(int width, int height) {
            return this;
        }

        public Builder setSplashPreLoad(boolean preload) {
            return this;
        }

        public Builder setMuted(boolean muted) {
            return this;
        }

        public Builder setTimeOut(int timeOut) {
            return this;
        }

        public Builder setSplashButtonType(int type) {
            return this;
        }

        public Builder setDownloadType(int type) {
            return this;
        }

        public GMAdSlotSplash build() {
            return new GMAdSlotSplash();
        }
    }
}
