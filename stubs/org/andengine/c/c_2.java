package org.andengine.c;

/**
 * Stand-in for the engine's IEntity, which no registry serves: a node of the scene tree with a
 * position (top-left), rotation, visibility, colour, user data, children and update handlers.
 * It is also an update handler (updated once per engine tick) and a touch area; being a subtype of
 * both makes an uncast {@code b(entity)} on a scene resolve to attachChild rather than to
 * unregisterTouchArea or unregisterUpdateHandler.
 */
public interface c_2 extends org.andengine.b.b.c, org.andengine.c.c.e {
	/** setVisible */
	void a(boolean pVisible);

	/** setColor */
	void a(float pRed, float pGreen, float pBlue);

	/** setUserData */
	void a(Object pUserData);

	/** registerUpdateHandler */
	void a(org.andengine.b.b.c pUpdateHandler);

	/** attachChild at an index; false (and not attached) when the index is past the last child */
	boolean a(c_2 pEntity, int pIndex);

	/** setRotation, in degrees */
	void b(float pRotation);

	/** setPosition */
	void b(float pX, float pY);

	/** unregisterUpdateHandler */
	boolean b(org.andengine.b.b.c pUpdateHandler);

	/** attachChild */
	void b(c_2 pEntity);

	/** setAlpha */
	void c(float pAlpha);

	/** detachChild */
	boolean c(c_2 pEntity);

	/** getX */
	float l();

	/** getY */
	float m();

	/** getRotation */
	float n();

	/** detachChildren */
	void p();

	/** getUserData */
	Object x();
}
