package org.andengine.c.c.b;

/** Stand-in for the engine's MenuScene.IOnMenuItemClickListener, which no registry serves. */
public interface b_2 {
	/** onMenuItemClicked */
	boolean a(a_2 pMenuScene, org.andengine.c.c.b.b.a pMenuItem, float pMenuItemLocalX, float pMenuItemLocalY);
}
