package com.valrera.android.sdk.mediation.topon;

/**
 * TopOn's second reward video, on its own placement.
 */
public class ATADRewardManager2 extends ATADRewardManager {
    private static final ATADRewardManager2 INSTANCE = new ATADRewardManager2();

    public static ATADRewardManager2 getInstance() {
        return INSTANCE;
    }

    /**
     * Only the placement differs; loading and the kept ad come from ATADRewardManager.
     */
    @Override
    protected String getPlacementId() {
        return ATAdID.getReward2AdId();
    }
}
