/*
 * Posted by FamilyFragment.onResume to reload the member list once the delay has passed.
 */
package com.sytano.unagurukul;

class MemberRefreshRunnable implements Runnable{
	final FamilyFragment parent;
	MemberRefreshRunnable(FamilyFragment parent){
		this.parent = parent;
	}
	@Override
	public void run() {
		parent.loadMembers();
	}
}
