// Stand-in for TopOn's ATAdInfo (see ATSDK).
package com.anythink.core.api;

public class ATAdInfo {
}
