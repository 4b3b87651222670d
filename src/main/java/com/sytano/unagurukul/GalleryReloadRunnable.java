/*
 * Lets a handler schedule a gallery reload by calling the activity's loadGallery when run.
 */
package com.sytano.unagurukul;

class GalleryReloadRunnable implements Runnable{
	final GalleryAllActivity activity;
	
	GalleryReloadRunnable(GalleryAllActivity activity){
		this.activity = activity;
	}
	@Override
	public void run() {
		activity.loadGallery();
	}
}
