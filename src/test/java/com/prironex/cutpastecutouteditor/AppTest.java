/*
 * Drives the launcher screen. It checks that the image loader is set up, that the creations button
 * opens the photo grid and that a promo button starts a store view intent. It also checks that a
 * store link no app can open shows a toast.
 */
package com.prironex.cutpastecutouteditor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.prironex.cutpastecutouteditor.imagelist.PhotoGridScreen;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

public class AppTest extends Screens {

	@Test
	public void startsAndOpensScreensAndStoreLinks() throws Exception {
		Main_Activity main = launch();
		assertTrue(ImageLoader.getInstance().isInited());
		click(main, "My Creation");
		assertEquals(PhotoGridScreen.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
		click(main, "Focus");
		Intent store = shadowOf(main).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, store.getAction());
		assertEquals("market://details?id=com.example.mountainphotoframes", store.getDataString());
	}

	@Test
	public void storeLinkWithoutStoreAppShowsToast() throws Exception {
		// With activity checking on, starting an intent that no installed activity resolves
		// throws, as on a phone without a store app.
		shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
		click(launch(), "More apps");
		assertEquals("Unable to Connect Try Again...", ShadowToast.getTextOfLatestToast());
	}
}
