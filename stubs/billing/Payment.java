package billing;

import android.app.Activity;

/**
 * Stand-in for a billing service (a billing service is not rebuilt here). It takes no payment:
 * every request is answered at once as unpaid.
 */
public final class Payment {
	private Payment() {
	}

	public static void request(Activity activity, PaymentListener listener) {
		listener.onBillingFail("unpaid");
	}
}
