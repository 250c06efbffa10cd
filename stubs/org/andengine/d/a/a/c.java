package org.andengine.d.a.a;

import java.util.ArrayList;

/**
 * Stand-in for the engine's PhysicsConnectorManager, which no registry serves: the physics
 * world's connectors, updated together; finds a shape's connector.
 */
public class c extends ArrayList<b> {
	/** findPhysicsConnectorByShape */
	public b a(final org.andengine.c.d.b pShape) {
		for (int i = 0; i < this.size(); i++) {
			if (this.get(i).getShape() == pShape) {
				return this.get(i);
			}
		}
		return null;
	}

	/** onUpdate of every connector */
	void a(final float pSecondsElapsed) {
		for (int i = 0; i < this.size(); i++) {
			this.get(i).a(pSecondsElapsed);
		}
	}
}
