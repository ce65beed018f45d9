// Stand-in for TopOn's ATSplashAdExtraInfo (see ATSDK).
package com.anythink.splashad.api;

public class ATSplashAdExtraInfo {
}
