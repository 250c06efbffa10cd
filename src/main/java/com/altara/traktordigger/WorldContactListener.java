/*
 * Box2D contact listener that turns collisions into calls on the shared controller. beginContact
 * classifies each new contact by the user data on bodies and fixtures, either plain string tags or
 * JSONObjects with a myDescription key, and runs only the first matching branch: basket, pit,
 * walls and ground, belts, elevator sensor, then sounds. postSolve acts only with the Wrecker
 * tool, grading the wrecking ball's impulse to damage the fixture it struck. Both callbacks write
 * controller.currentStatus, so it holds the description from whichever contact last set it.
 */
package com.altara.traktordigger;

import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.Contact;
import com.badlogic.gdx.physics.box2d.ContactImpulse;
import com.badlogic.gdx.physics.box2d.ContactListener;
import com.badlogic.gdx.physics.box2d.Fixture;
import com.badlogic.gdx.physics.box2d.Manifold;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * fixture event listener
 *
 */
class WorldContactListener implements ContactListener {
	final myGameController controller;

	WorldContactListener(myGameController controller) {
		this.controller = controller;
	}

	@Override
	public void beginContact(Contact contact) {
		Fixture x1 = contact.getFixtureA();
		Fixture x2 = contact.getFixtureB();
		Body body1 = x1.getBody();
		Body body2 = x2.getBody();
		Boolean hasObject = false;

		// == compares references in Java, so a tag matches only when the user data holds the same
		// String instance, such as the same literal, that is written here.
		if (body1.getUserData() == "yellowbasket") {
			// The fixture's data is tried first, then the body's, which overwrites hasObject and
			// levelJson when it is a JSONObject; a failed cast or null data is swallowed and the
			// earlier result stands. levelJson is set even when has returns false.
			try {
				hasObject = ((JSONObject) x2.getUserData()).has("myDescription");
				controller.levelJson = (JSONObject) x2.getUserData();
			} catch (Exception e) {
			}
			try {
				hasObject = ((JSONObject) body2.getUserData()).has("myDescription");
				controller.levelJson = (JSONObject) body2.getUserData();
			} catch (Exception e) {
			}
			if (hasObject) {
				try {
					// A missing mySprite key throws after currentStatus is set, leaving
					// currentSprite from an earlier contact.
					controller.currentStatus = (String) controller.levelJson.get("myDescription");
					controller.currentSprite = (org.andengine.c.e.c) controller.levelJson.get("mySprite");
				} catch (JSONException e) {
				}
				// Only these ten descriptions act at the basket; other described objects do
				// nothing.
				if (controller.currentStatus == "babysphere" || controller.currentStatus == "sphere" || controller.currentStatus == "SWfixtureSolo" || controller.currentStatus == "NWfixtureSolo" || controller.currentStatus == "NEfixtureSolo" || controller.currentStatus == "SEfixtureSolo" || controller.currentStatus == "SWfixture" || controller.currentStatus == "NWfixture" || controller.currentStatus == "NEfixture" || controller.currentStatus == "SEfixture") {
					
					
					// In levels 103 and 113 such an object ends the level with code 2 instead of
					// going to onDestroyedBlockA.
					if (controller.levelNumber == 103 || controller.levelNumber == 113) {
						
						controller.winSpriteVisible = true;
						controller.winSprite.a(true);
						controller.basketSprite.a(false);
						
						controller.finishLevel(2);
						
					} else {
						controller.onDestroyedBlockA(controller.currentSprite);
					}
				}
			} else {
				// With no described object, only a yellowball tag acts here, finishing with code
				// 1; other tags do nothing.
				if (body2.getUserData() == "yellowball") {
					controller.finishLevel(1);
				}
			}
		}
		else if (body2.getUserData() == "yellowbasket") {
			try {
				hasObject = ((JSONObject) x1.getUserData()).has("myDescription");
				controller.levelJson = (JSONObject) x1.getUserData();
			} catch (Exception e) {
			}
			try {
				hasObject = ((JSONObject) body1.getUserData()).has("myDescription");
				controller.levelJson = (JSONObject) body1.getUserData();
			} catch (Exception e) {
			}
			if (hasObject) {
				try {
					controller.currentStatus = (String) controller.levelJson.get("myDescription");
					controller.currentSprite = (org.andengine.c.e.c) controller.levelJson.get("mySprite");
			} catch (JSONException e) {
				}
				if (controller.currentStatus == "babysphere" || controller.currentStatus == "sphere" || controller.currentStatus == "SWfixtureSolo" || controller.currentStatus == "NWfixtureSolo" || controller.currentStatus == "NEfixtureSolo" || controller.currentStatus == "SEfixtureSolo" || controller.currentStatus == "SWfixture" || controller.currentStatus == "NWfixture" || controller.currentStatus == "NEfixture" || controller.currentStatus == "SEfixture") {
					if (controller.levelNumber == 103 || controller.levelNumber == 113) {
						
						controller.winSpriteVisible = true;
						controller.winSprite.a(true);
						controller.basketSprite.a(false);
						
						controller.finishLevel(2);
						
					} else {
						controller.onDestroyedBlockA(controller.currentSprite);
					}
				}
			} else {
				if (body1.getUserData() == "yellowball") {
					controller.finishLevel(1);
				}
			}

		} else if (body1.getUserData() == "pitbasket" & body2.getUserData() == "pitball") {
			// The restarting flag keeps onDestroyedBlockB from running again on later pit
			// contacts; this listener never clears it.
			if (!controller.restarting) {
				controller.onDestroyedBlockB();
				controller.restarting = true;
			}

		} else if (body2.getUserData() == "pitbasket" & body1.getUserData() == "pitball") {
			if (!controller.restarting) {
				controller.onDestroyedBlockB();
				controller.restarting = true;
			}

		} else if (body1.getUserData() == "leftwall" | body2.getUserData() == "leftwall" | body1.getUserData() == "rightwall" | body2.getUserData() == "rightwall" | body1.getUserData() == "theground" | body2.getUserData() == "theground") {

			// Every wall or ground contact lands in this branch, yellowball or not, so later
			// branches never see it: a described sphere rolling on the ground plays no boulder
			// sound.
			if (body1.getUserData() == "yellowball" | body2.getUserData() == "yellowball") {
				controller.finishLevel(2);

			}

		} else if (body1.getUserData() == "belt left" & !controller.beltRight) {
			
			// Left belt contacts act only while beltRight is false, right belt contacts only while
			// it is true; otherwise the contact falls through to later branches.
			controller.setWheelSpin(true);

		} else if (body2.getUserData() == "belt left" & !controller.beltRight) {
			
			controller.setWheelSpin(true);

		} else if (body1.getUserData() == "belt right" & controller.beltRight) {
			
			controller.setWheelSpin(false);

		} else if (body2.getUserData() == "belt right" & controller.beltRight) {
			
			controller.setWheelSpin(false);

		} else if (body1.getUserData() == "elevator sensor" & body2.getUserData() == "wreckingBall"
				| body2.getUserData() == "elevator sensor" & body1.getUserData() == "wreckingBall"
				| body1.getUserData() == "elevator sensor" & body2.getUserData() == "sphere" | body2.getUserData() == "elevator sensor" & body1.getUserData() == "sphere") {
			// & binds tighter than |, so the test is four pairs OR'ed together: the elevator
			// sensor with a body tagged wreckingBall or sphere, in either order.
			controller.onElevatorSensorContact();

		} else if (body1.getUserData() == "yellowball" | body2.getUserData() == "yellowball") {
			// A yellowball contact that matched nothing earlier only plays the nugget sound.
			if (controller.soundEnabled) {
				controller.nuggetSound.d();
			}
		} else {
			// Body B's data is checked first and body A's only when B gave none. String tags or
			// null data make the cast or has call throw, so org.andengine.e.e.a.a receives
			// exceptions on ordinary contacts too.
			try { // using try catch here to handle if object has not property yet
				hasObject = ((JSONObject) body2.getUserData()).has("myDescription");
				if (hasObject) {
					 controller.levelJson = (JSONObject) (body2.getUserData());
				}
			} catch (Exception e) {
				org.andengine.e.e.a.a(e);
			}
			if (hasObject) {
				try {
					 controller.currentStatus = (String) controller.levelJson.get("myDescription");
				} catch (JSONException e) {
					org.andengine.e.e.a.a(e);
				}
				// Of all descriptions, only sphere produces a sound here.
				if (controller.currentStatus == "sphere") {
					if (controller.soundEnabled) {
						controller.boulderSound.d();
					}
				}
			} else {
				try { // using try catch here to handle if object has not property yet
					hasObject = ((JSONObject) body1.getUserData()).has("myDescription");
					if (hasObject) {
						 controller.levelJson = (JSONObject) body1.getUserData();
					}
				} catch (Exception e) {
					org.andengine.e.e.a.a(e);
				}
				if (hasObject) {
					try {
						 controller.currentStatus = (String) controller.levelJson.get("myDescription");
					} catch (JSONException e) {
						org.andengine.e.e.a.a(e);
					}
					if (controller.currentStatus == "sphere") {
						if (controller.soundEnabled) {
							controller.boulderSound.d();
						}
					}
				}
			}
		}
	}

	/**
	 * Contacts ending change nothing, so restarting stays true and no setWheelSpin call is
	 * reversed here.
	 */
	@Override
	public void endContact(Contact contact) {

	}

	@Override
	public void preSolve(Contact contact, Manifold oldManifold) {

	}

	@Override
	public void postSolve(Contact contact, ContactImpulse impulse) {
		// compareTo tests content, unlike the == tag tests; with any other tool postSolve does
		// nothing.
		if (controller.toolType.compareTo("Wrecker") == 0) {

			// Only the first normal impulse is read, and 0.05 or less is ignored. The wrecking
			// ball is looked for on fixture A here and on fixture B below; the other fixture
			// becomes the target x4.
			if (!controller.gameEnded & impulse.getNormalImpulses()[0] > .05 & contact.getFixtureA().getBody().getUserData() == "wreckingBall") {
				final float impulsePower = impulse.getNormalImpulses()[0] * 1;
				final Fixture x4 = contact.getFixtureB();

				Boolean hasObject = false;
				try { // using try catch here to handle if object has not property yet
					hasObject = ((JSONObject) x4.getUserData()).has("myDescription");
				} catch (Exception e) {
				}
				if (!controller.gameEnded & hasObject) {
					// This levelJson is a local, so controller.levelJson keeps its beginContact
					// value while controller.currentStatus is overwritten.
					JSONObject levelJson = (JSONObject) x4.getUserData();
					try {
						 controller.currentStatus = (String) levelJson.get("myDescription");
					} catch (JSONException e) {
					}
					if (!controller.gameEnded & (controller.currentStatus == "SWfixture" || controller.currentStatus == "NWfixture" || controller.currentStatus == "NEfixture" || controller.currentStatus == "SEfixture")) {
						// Traced for corner fixtures: 0.1 plays only the scathe sound; 0.3 plays
						// the destroy sound, calls pushFixtureEvent, then the hit sound and
						// removeFixtureFromBody; 0.5 gets the destroy sound and pushFixtureEvent
						// only, as it is not below 0.35.
						if (impulsePower > .2) {
							if (controller.soundEnabled) {
								controller.blockDestroySound.d( );
							}
							controller.pushFixtureEvent(levelJson, x4, controller.levelStarted);
							if (impulsePower < .35) {
								if (controller.soundEnabled) {
									controller.hitSound.d( );
								}
								controller.removeFixtureFromBody(levelJson, controller.currentStatus);
							}
						} else {
							if (controller.soundEnabled) {
								controller.blockScatheSound.d( );
							}
						}
					} else if (!controller.gameEnded & (controller.currentStatus == "SWfixtureSolo" || controller.currentStatus == "NWfixtureSolo" || controller.currentStatus == "NEfixtureSolo" || controller.currentStatus == "SEfixtureSolo")) {
						// Solo corner fixtures are not graded: any impulse above 0.05 gives the
						// hit sound and pushFixtureEvent.
						if (controller.soundEnabled) {
							controller.hitSound.d( );
						}
						controller.pushFixtureEvent(levelJson, x4, controller.levelStarted);
					}
				}



			} else if (!controller.gameEnded & impulse.getNormalImpulses()[0] > .05 & contact.getFixtureB().getBody().getUserData() == "wreckingBall") {
				// Mirror of the branch above with the wrecking ball on fixture B.
				float impulsePower = impulse.getNormalImpulses()[0] * 1;

				final Fixture x4 = contact.getFixtureA();

				Boolean hasObject = false;
				try { // using try catch here to handle if object has not property yet
					hasObject = ((JSONObject) x4.getUserData()).has("myDescription");
				} catch (Exception e) {

				}
				if (!controller.gameEnded & hasObject) {
					JSONObject levelJson = (JSONObject) x4.getUserData();
					try {
						controller.currentStatus = (String) levelJson.get("myDescription");
					} catch (JSONException e) {
					}
					if (!controller.gameEnded & (controller.currentStatus == "SWfixture" || controller.currentStatus == "NWfixture" || controller.currentStatus == "NEfixture" || controller.currentStatus == "SEfixture")) {
						if (impulsePower > .2) {
							if (controller.soundEnabled) {
								controller.blockDestroySound.d( );
							}
							controller.pushFixtureEvent(levelJson, x4, controller.levelStarted);
							if (impulsePower < .35) {
								if (controller.soundEnabled) {
									controller.hitSound.d( );
								}
								controller.removeFixtureFromBody(levelJson, controller.currentStatus);
							}
						} else {
							if (controller.soundEnabled) {
								controller.blockScatheSound.d( );
							}
						}
					} else if (!controller.gameEnded & (controller.currentStatus == "SWfixtureSolo" || controller.currentStatus == "NWfixtureSolo" || controller.currentStatus == "NEfixtureSolo" || controller.currentStatus == "SEfixtureSolo")) {
						if (controller.soundEnabled) {
							controller.hitSound.d( );
						}
						controller.pushFixtureEvent(levelJson, x4, controller.levelStarted);
					}
				}
			}

		}
	}
}
