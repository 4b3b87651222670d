package com.sytano.unagurukul;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import com.app.model.UserProfile;
import lib.AppPrefs;

public class MemberPagerAdapter extends FragmentStatePagerAdapter {

	UserProfile userData;
	Context context;

	public MemberPagerAdapter(FragmentManager fm, UserProfile u, Context c) {
		super(fm);

		this.userData = u;
		this.context = c;
	}

	@Override
	public Fragment getItem(int i) {
		Fragment f = new ProfileFragment2();
		Bundle args = new Bundle();
		args.putSerializable("user", userData);
		args.putInt("position", i); // Tell which tab was selected
		f.setArguments(args);
		return f;
	}

	@Override
	public int getCount() {
		if (AppPrefs.isLoggedIn(context)) {
			return 3;
		}
		return 2;
	}

}
