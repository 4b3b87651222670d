/*
 * Lets a Handler post GalleryFragment.loadGallery to run later.
 */
package com.sytano.unagurukul;

class GalleryLoadRunnable implements Runnable {
	final GalleryFragment fragment;

	GalleryLoadRunnable(GalleryFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void run() {
		fragment.loadGallery();
	}
}
