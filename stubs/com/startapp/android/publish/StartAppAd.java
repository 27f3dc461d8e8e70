/* Stand-in for the StartApp ad SDK: no network, no ad is ever loaded or shown. */
package com.startapp.android.publish;

import android.content.Context;

public class StartAppAd {

	public StartAppAd(Context pContext) {
	}

	/** Returns whether an ad was shown: never, as none can be loaded here. */
	public boolean showAd() {
		return false;
	}
}
