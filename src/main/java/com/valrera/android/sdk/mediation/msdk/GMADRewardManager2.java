package com.valrera.android.sdk.mediation.msdk;

/**
 * MSDK's second reward video, on its own placement.
 */
public class GMADRewardManager2 extends GMADRewardManager {
    private static final GMADRewardManager2 INSTANCE = new GMADRewardManager2();

    public static GMADRewardManager2 getInstance() {
        return INSTANCE;
    }

    /**
     * Only the placement differs; loading and the kept ad come from GMADRewardManager.
     */
    @Override
    protected String getAdUnitId() {
        return GMAdID.getReward2AdId();
    }
}
