// Stand-in for the business SDK's remote init config (see ServiceManager): the mediation choice is
// the setting "mediation" (1 = GroMore, anything else TopOn), 0 when unset.
package com.valrera.android.xsbusi.service;

public class InitConfigService {

    public int getMediation() {
        return Integer.getInteger("mediation", 0);
    }
}
