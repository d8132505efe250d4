package billing;

/**
 * Stand-in for a billing service's callback (a billing service is not rebuilt here): the three
 * answers a purchase can get.
 */
public interface PaymentListener {
	void onBillingSuccess(String message);

	void onBillingFail(String error);

	void onUserOperCancel(String message);
}
