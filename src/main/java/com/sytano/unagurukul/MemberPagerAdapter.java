package com.sytano.unagurukul;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.a.ai;
import android.support.v4.a.as;
import android.support.v4.a.y;

import com.app.model.UserProfile;
import lib.AppPrefs;

public class MemberPagerAdapter extends as {

	UserProfile userData;
	Context context;

	public MemberPagerAdapter(ai fm, UserProfile u, Context c) {
		super(fm);

		this.userData = u;
		this.context = c;
	}

	@Override
	public y a(int i) {
		y f = new ProfileTabFragment();
		Bundle args = new Bundle();
		args.putSerializable("user", userData);
		args.putInt("position", i); // Tell which tab was selected
		f.b(args);
		return f;
	}

	@Override
	public int b() {
		if (AppPrefs.isLoggedIn(context)) {
			return 3;
		}
		return 2;
	}

}
