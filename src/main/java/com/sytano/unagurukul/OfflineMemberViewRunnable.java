/*
 * Holds a MemberOfflineActivity and a uid, and when run passes that uid to the activity's
 * showProfile, with no other state.
 */
package com.sytano.unagurukul;

/**
 * Runs the offline page's profile request (the bridge's viewProfile) on the UI thread.
 */
class OfflineMemberViewRunnable implements Runnable {
	final MemberOfflineActivity bridge;
	final String uid;

	OfflineMemberViewRunnable(MemberOfflineActivity bridge, String uid) {
		this.bridge = bridge;
		this.uid = uid;
	}

	@Override
	public void run() {
		bridge.showProfile(uid);
	}
}
