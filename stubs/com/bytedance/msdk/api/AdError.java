// Stand-in for GroMore's AdError (see GMMediationAdSdk).
package com.bytedance.msdk.api;

public class AdError {
    private final String message;

    public AdError(String message) {
        this.message = message;
    }

    @Override
    public String toString() {
        return message;
    }
}
