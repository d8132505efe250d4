/*
 * Handles payment results: every outcome clears GameCanvas.isInSms so Engine.runGame resumes its
 * logic, while failure or user cancel also switch the canvas to state 18.
 */
package cmcc.zombie_vs_ufo;

import billing.PaymentListener;

class BillingCallback implements PaymentListener {
	 final Engine engine;
	 BillingCallback(Engine engine) {
		this.engine = engine;
	}
	public void onBillingFail(String arg0) {
		GameCanvas.isInSms = false;
		GameCanvas.setST((byte) 18);
	}

	public void onBillingSuccess(String arg0) {
		GameCanvas.isInSms = false;
	}

	public void onUserOperCancel(String arg0) {
		GameCanvas.isInSms = false;
		GameCanvas.setST((byte) 18);
	}

}
