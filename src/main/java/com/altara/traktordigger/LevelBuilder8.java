/*
 * Builds one level. build calls helpers in a fixed order: outline and obstacle rectangles given
 * static bodies, two ground polygons, the dozer body and shovel arm, a stack of dynamic balls and
 * boxes, decorative sprites lined up against the obstacles, and two Box2D blocks joined by a
 * pulley. Nearly all results go into the shared controller: its scene, physics world and lists
 * such as levelRectangles, toolSprites and dozerBodies. The obstacle rectangles are the only
 * shapes kept in fields here; createShelves assigns them and createSprites reads them for
 * placement. Layout numbers are pixels on an 800 by 480 screen, but createPulleyBlocks sets body
 * positions directly as world values.
 */
package com.altara.traktordigger;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.BodyDef.BodyType;
import com.badlogic.gdx.physics.box2d.FixtureDef;
import com.badlogic.gdx.physics.box2d.Joint;
import com.badlogic.gdx.physics.box2d.PolygonShape;
import com.badlogic.gdx.physics.box2d.joints.PulleyJointDef;

import org.andengine.c.c_2;
import org.andengine.d.a.a.d;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Holds no state between builds except the obstacle rectangles and cameraSetup, so each instance
 * is meant for a single call to build against the controller it was given.
 */
public class LevelBuilder8 {
	/**
	 * Null until createShelves runs; createSprites dereferences every one of them except
	 * trayLeftWall, trayBottom, trayRightWall, trayLedge, divider and rightPillar.
	 */
	private org.andengine.c.d.a trayLeftWall, trayBottom, trayLedge;
	private org.andengine.c.d.a trayRightWall, divider, rightPillar;
	private org.andengine.c.d.a topRail, upperRamp, upperBasketBar;
	private org.andengine.c.d.a basketLeftFlap, yellowBasket, basketRightFlap;
	private org.andengine.c.d.a leftRamp, midRamp, rightRamp, tiltedLedge;
	private org.andengine.c.d.a topPeg;
	/**
	 * Supplies the scene, physics world, textures and the lists that all created objects are added
	 * to.
	 */
	private myGameController controller;
	/**
	 * Created eagerly with the builder; setupCamera initializes it with the controller before
	 * asking it for bodies.
	 */
	private DozerBodyFactory cameraSetup = new DozerBodyFactory();
	/**
	 * Fixed layout size; outline walls, terrain corners and the camera setup values 400 and 240,
	 * half of each, are all derived from these.
	 */
	private float screenHeight = 480, screenWidth = 800;
	
	public LevelBuilder8(myGameController controller) {
		this.controller = controller;
	}
	/**
	 * Wraps a description string and its sprite in one JSON object, used as the physics body's
	 * user data so both travel with the body. If put throws, the exception is dropped and the
	 * object is returned with whatever keys were already set.
	 */
	private JSONObject createSpriteData(String s, org.andengine.c.e.c spr) {
		JSONObject json = new JSONObject();
		try {
			json.put("myDescription", s);
			json.put("mySprite", spr);
		}
		catch (JSONException e) {}
		return json;
	}
	/**
	 * Adds two textured ground polygons to the scene; neither gets a physics body here, so any
	 * collision with the ground comes from the bottom strip made in createShelves.
	 */
	private void createTerrain() {
		// Create terrain ground from separate x and y coordinate lists
		float[] vertsX = { 0, 250, 170, 190, 440, 440, 500, 500, 550, 550, 610, 610,
				screenWidth - 0, screenWidth - 0, 0 };
		// Pairs index by index with vertsX, 15 entries each, so the two arrays must stay the same
		// length. With screenHeight 480 the expression 480 - 1 - 115 gives 364 and 480 - 115 gives
		// 365; point 5, for example, is (440, 364).
		float[] vertsY = { 79, 79, 140, 200, 145, screenHeight - 1 - 115,
				screenHeight - 1 - 115, 140, 135, screenHeight - 1 - 115,
				screenHeight - 1 - 115, 115, 115, screenHeight - 115,
				screenHeight - 115 };
		// The pair 0, 115 comes before the vertex arrays and is passed identically for both
		// polygons.
		org.andengine.c.b.k terrain = new org.andengine.c.b.k(0, 115, vertsX, vertsY,
				controller.groundTexture, controller.getVertexBufferObjectManager());
		controller.gameScene.b((c_2) terrain);
		// Six points of a second polygon; its y values run down to -35, so they depend on the same
		// 0, 115 pair as the main terrain.
		float[] rampX = { 400, 420, 520, 562, 530, 460 };
		float[] rampY = { 85, 21, -5, -35, 25, 85 };
		org.andengine.c.b.k rampTerrain = new org.andengine.c.b.k(0, 115,
				rampX, rampY, controller.groundTexture, controller.getVertexBufferObjectManager());
		controller.gameScene.b((c_2) rampTerrain);
	}
	/**
	 * Makes every rectangle first and registers each in levelRectangles, then adds the background
	 * sprite, then passes the rectangles to d.a with BodyType.StaticBody and one shared
	 * FixtureDef. The rectangle fields must be assigned here before createSprites reads them.
	 */
	private void createShelves() {
		// Create the level's outer walls, ramps and ledges
		final org.andengine.c.b.d top = new org.andengine.c.b.d(0, screenHeight - 2, screenWidth, 2, controller.getVertexBufferObjectManager());
		controller.levelRectangles.add(top);
		final org.andengine.c.b.d bottom = new org.andengine.c.b.d(0, 0, screenWidth, 2, controller.getVertexBufferObjectManager());
		controller.levelRectangles.add(bottom);
		// left wall
		final org.andengine.c.b.d bottomleft = new org.andengine.c.b.d(0, 0, 2, screenHeight, controller.getVertexBufferObjectManager());
		controller.levelRectangles.add(bottomleft);
		// right wall
		final org.andengine.c.b.d bottomright = new org.andengine.c.b.d(screenWidth - 2, 0, 2,
				screenHeight, controller.getVertexBufferObjectManager());
		controller.levelRectangles.add(bottomright);

		leftRamp = new org.andengine.c.b.d(242, 116, 2, 175, controller.getVertexBufferObjectManager());
		controller.levelRectangles.add(leftRamp);
		leftRamp.b(60);
		midRamp = new org.andengine.c.b.d(186, 242, 2, 84, controller.getVertexBufferObjectManager());
		controller.levelRectangles.add(midRamp);
		midRamp.b(-30);
		rightRamp = new org.andengine.c.b.d(322, 164, 2, 241, controller.getVertexBufferObjectManager());
		controller.levelRectangles.add(rightRamp);
		rightRamp.b(75);
		// The tray is three pieces: walls at x 440 and 500 and a floor between them.
		trayLeftWall = new org.andengine.c.b.d(440, 255, 2, 300, controller.getVertexBufferObjectManager());
		controller.levelRectangles.add(trayLeftWall);
		// Width 59 runs from 440 to 499, meeting the right wall that starts at x 500.
		trayBottom = new org.andengine.c.b.d(440, 555, 59, 2, controller.getVertexBufferObjectManager());
		controller.levelRectangles.add(trayBottom);
		trayRightWall = new org.andengine.c.b.d(500, 255, 2, 300, controller.getVertexBufferObjectManager());
		controller.levelRectangles.add(trayRightWall);
		trayLedge = new org.andengine.c.b.d(440, 274, 6, 2, controller.getVertexBufferObjectManager());
		controller.levelRectangles.add(trayLedge);
		tiltedLedge = new org.andengine.c.b.d(500, 246, 50, 2, controller.getVertexBufferObjectManager());
		controller.levelRectangles.add(tiltedLedge);
		tiltedLedge.b(-15);
		divider = new org.andengine.c.b.d(550, 240, 2, 440, controller.getVertexBufferObjectManager());
		controller.levelRectangles.add(divider);
		rightPillar = new org.andengine.c.b.d(610, 230, 2, 250, controller.getVertexBufferObjectManager());
		controller.levelRectangles.add(rightPillar);
		// Shares its 610, 230 start with rightPillar and is 190 wide, so it reaches 610 + 190 =
		// 800, the right screen edge.
		topRail = new org.andengine.c.b.d(610, 230, 190, 2, controller.getVertexBufferObjectManager());
		controller.levelRectangles.add(topRail);
		topPeg = new org.andengine.c.b.d(370, 100, 2, 40, controller.getVertexBufferObjectManager());
		controller.levelRectangles.add(topPeg);
		basketLeftFlap = new org.andengine.c.b.d(375, 132, 2, 22, controller.getVertexBufferObjectManager());
		controller.levelRectangles.add(basketLeftFlap);
		basketLeftFlap.b(-30);
		// Spans x 382 to 412, sitting between the flaps at 375 and 416.
		yellowBasket = new org.andengine.c.b.d(382, 152, 30, 2, controller.getVertexBufferObjectManager());
		controller.levelRectangles.add(yellowBasket);
		basketRightFlap = new org.andengine.c.b.d(416, 132, 2, 22, controller.getVertexBufferObjectManager());
		controller.levelRectangles.add(basketRightFlap);
		basketRightFlap.b(30);
		upperRamp = new org.andengine.c.b.d(516, 92, 50, 2, controller.getVertexBufferObjectManager());
		controller.levelRectangles.add(upperRamp);
		upperRamp.b(-30);
		upperBasketBar = new org.andengine.c.b.d(420, 118, 100, 2, controller.getVertexBufferObjectManager());
		controller.levelRectangles.add(upperBasketBar);
		upperBasketBar.b(-15);
		
		// The background is added to toolSprites like the other decoration, and through
		// gameScene.a with 0 instead of gameScene.b.
		org.andengine.c.e.c background = new org.andengine.c.e.c(0, 0, controller.backgroundTexture, controller.getVertexBufferObjectManager());
		controller.toolSprites.add(background);
		controller.gameScene.a(background, 0);

		// Shared by every static body below, so changing it alters all walls, ramps and ledges
		// together.
		FixtureDef staticFix = d.a(0, 0, 0.5f);
		d.a(controller.physicsWorld, bottom, BodyType.StaticBody, staticFix);
		// Only the left wall, right wall and yellow basket bodies get string user data; the bottom
		// strip and the remaining obstacles are left without any here.
		Body fixed = d.a(controller.physicsWorld, bottomleft, BodyType.StaticBody, staticFix);
		fixed.setUserData("leftshelf");
		fixed = d.a(controller.physicsWorld, bottomright, BodyType.StaticBody, staticFix);
		fixed.setUserData("rightshelf");
		fixed = d.a(controller.physicsWorld, yellowBasket, BodyType.StaticBody, staticFix);
		fixed.setUserData("yellowbasket");

		d.a(controller.physicsWorld, trayLeftWall, BodyType.StaticBody, staticFix);
		d.a(controller.physicsWorld, trayBottom, BodyType.StaticBody, staticFix);
		d.a(controller.physicsWorld, trayRightWall, BodyType.StaticBody, staticFix);
		d.a(controller.physicsWorld, trayLedge, BodyType.StaticBody, staticFix);
		d.a(controller.physicsWorld, rightPillar, BodyType.StaticBody, staticFix);
		d.a(controller.physicsWorld, topRail, BodyType.StaticBody, staticFix);
		d.a(controller.physicsWorld, basketRightFlap, BodyType.StaticBody, staticFix);
		d.a(controller.physicsWorld, basketLeftFlap, BodyType.StaticBody, staticFix);
		d.a(controller.physicsWorld, divider, BodyType.StaticBody, staticFix);
		d.a(controller.physicsWorld, upperRamp, BodyType.StaticBody, staticFix);
		d.a(controller.physicsWorld, upperBasketBar, BodyType.StaticBody, staticFix);
		d.a(controller.physicsWorld, leftRamp, BodyType.StaticBody, staticFix);
		d.a(controller.physicsWorld, midRamp, BodyType.StaticBody, staticFix);
		d.a(controller.physicsWorld, rightRamp, BodyType.StaticBody, staticFix);
		d.a(controller.physicsWorld, tiltedLedge, BodyType.StaticBody, staticFix);
		d.a(controller.physicsWorld, topPeg, BodyType.StaticBody, staticFix);
	}
	/**
	 * Spawns the movable pieces: one yellow ball, two spheres and 21 boxes. Each sprite and body
	 * pair is wrapped in org.andengine.d.a.a.b with two true flags, handed to physicsWorld.a, then
	 * added through gameScene.a with 1.
	 */
	private void createBalls() {
		// Boxes and balls use two FixtureDefs that differ only in the first argument, 4.5 versus
		// 3.0.
		FixtureDef boxFix = d.a(4.5f, 0f, 0.5f);
		FixtureDef ballDef = d.a(3.0f, 0f, 0.5f);
		org.andengine.c.e.c spr = new org.andengine.c.e.c(566, 246, controller.yellowBallTexture, controller.getVertexBufferObjectManager());
		// The yellow ball alone goes through controller.createTractorBody instead of d.b, and it
		// is tagged with the plain string "yellowball".
		Body body = controller.createTractorBody(controller.physicsWorld, spr, BodyType.DynamicBody, ballDef);
		body.setUserData("yellowball");
		controller.physicsWorld.a(new org.andengine.d.a.a.b(spr, body, true, true));
		controller.gameScene.a(spr, 1);
		spr = new org.andengine.c.e.c(215, 210, controller.sphereTexture, controller.getVertexBufferObjectManager());
		body = d.b(controller.physicsWorld, spr, BodyType.DynamicBody, ballDef);
		// Sphere user data is a JSON object holding the description "sphere" and the sprite, made
		// by createSpriteData.
		body.setUserData(createSpriteData("sphere", spr));
		controller.physicsWorld.a(new org.andengine.d.a.a.b(spr, body, true, true));
		controller.gameScene.a(spr, 1);
		spr = new org.andengine.c.e.c(215, 235, controller.sphereTexture, controller.getVertexBufferObjectManager());
		body = d.b(controller.physicsWorld, spr, BodyType.DynamicBody, ballDef);
		body.setUserData(createSpriteData("sphere", spr));
		controller.physicsWorld.a(new org.andengine.d.a.a.b(spr, body, true, true));
		controller.gameScene.a(spr, 1);
		// Boxes, unlike the ball and spheres, are added to toolSprites, and their bodies get no
		// user data.
		spr = new org.andengine.c.e.c(215, 270, controller.boxTexture, controller.getVertexBufferObjectManager());
		controller.toolSprites.add(spr);
		body = d.b(controller.physicsWorld, spr, BodyType.DynamicBody, boxFix);
		controller.physicsWorld.a(new org.andengine.d.a.a.b(spr, body, true,true));
		controller.gameScene.a(spr, 1);
		spr = new org.andengine.c.e.c(215, 285, controller.boxTexture, controller.getVertexBufferObjectManager());
		controller.toolSprites.add(spr);
		body = d.b(controller.physicsWorld, spr, BodyType.DynamicBody, boxFix);
		controller.physicsWorld.a(new org.andengine.d.a.a.b(spr, body, true, true));
		controller.gameScene.a(spr, 1);
		// The boxes form columns at x 200, 245 and 260 with 15-pixel vertical steps; the column at
		// 200 holds five, from y 225 to 285.
		spr = new org.andengine.c.e.c(200, 225, controller.boxTexture, controller.getVertexBufferObjectManager());
		controller.toolSprites.add(spr);
		body = d.b(controller.physicsWorld, spr, BodyType.DynamicBody, boxFix);
		controller.physicsWorld.a(new org.andengine.d.a.a.b(spr, body, true, true));
		controller.gameScene.a(spr, 1);
		spr = new org.andengine.c.e.c(200, 240, controller.boxTexture, controller.getVertexBufferObjectManager());
		controller.toolSprites.add(spr);
		body = d.b(controller.physicsWorld, spr, BodyType.DynamicBody, boxFix);
		controller.physicsWorld.a(new org.andengine.d.a.a.b(spr, body, true, true));
		controller.gameScene.a(spr, 1);
		spr = new org.andengine.c.e.c(200, 255, controller.boxTexture, controller.getVertexBufferObjectManager());
		controller.toolSprites.add(spr);
		body = d.b(controller.physicsWorld, spr, BodyType.DynamicBody,boxFix);
		controller.physicsWorld.a(new org.andengine.d.a.a.b(spr, body, true, true));
		controller.gameScene.a(spr, 1);
		spr = new org.andengine.c.e.c(200, 270, controller.boxTexture, controller.getVertexBufferObjectManager());
		controller.toolSprites.add(spr);
		body = d.b(controller.physicsWorld, spr, BodyType.DynamicBody, boxFix);
		controller.physicsWorld.a(new org.andengine.d.a.a.b(spr, body, true, true));
		controller.gameScene.a(spr, 1);
		spr = new org.andengine.c.e.c(200, 285, controller.boxTexture, controller.getVertexBufferObjectManager());
		controller.toolSprites.add(spr);
		body = d.b(controller.physicsWorld, spr, BodyType.DynamicBody,boxFix);
		controller.physicsWorld.a(new org.andengine.d.a.a.b(spr, body, true, true));
		controller.gameScene.a(spr, 1);
		// The columns at 245 and 260 each hold seven boxes, from y 195 to 285 in 15-pixel steps.
		spr = new org.andengine.c.e.c(245, 195, controller.boxTexture, controller.getVertexBufferObjectManager());
		controller.toolSprites.add(spr);
		body = d.b(controller.physicsWorld, spr, BodyType.DynamicBody, boxFix);
		controller.physicsWorld.a(new org.andengine.d.a.a.b(spr, body, true, true));
		controller.gameScene.a(spr, 1);
		spr = new org.andengine.c.e.c(245, 210, controller.boxTexture, controller.getVertexBufferObjectManager());
		controller.toolSprites.add(spr);
		body = d.b(controller.physicsWorld, spr, BodyType.DynamicBody,boxFix);
		controller.physicsWorld.a(new org.andengine.d.a.a.b(spr, body, true, true));
		controller.gameScene.a(spr, 1);
		spr = new org.andengine.c.e.c(245, 225, controller.boxTexture, controller.getVertexBufferObjectManager());
		controller.toolSprites.add(spr);
		body = d.b(controller.physicsWorld, spr, BodyType.DynamicBody, boxFix);
		controller.physicsWorld.a(new org.andengine.d.a.a.b(spr, body, true, true));
		controller.gameScene.a(spr, 1);
		spr = new org.andengine.c.e.c(245, 240, controller.boxTexture, controller.getVertexBufferObjectManager());
		controller.toolSprites.add(spr);
		body = d.b(controller.physicsWorld, spr, BodyType.DynamicBody, boxFix);
		controller.physicsWorld.a(new org.andengine.d.a.a.b(spr, body, true, true));
		controller.gameScene.a(spr, 1);
		spr = new org.andengine.c.e.c(245, 255, controller.boxTexture, controller.getVertexBufferObjectManager());
		controller.toolSprites.add(spr);
		body = d.b(controller.physicsWorld, spr, BodyType.DynamicBody, boxFix);
		controller.physicsWorld.a(new org.andengine.d.a.a.b(spr, body, true, true));
		controller.gameScene.a(spr, 1);
		spr = new org.andengine.c.e.c(245, 270, controller.boxTexture, controller.getVertexBufferObjectManager());
		controller.toolSprites.add(spr);
		body = d.b(controller.physicsWorld, spr, BodyType.DynamicBody, boxFix);
		controller.physicsWorld.a(new org.andengine.d.a.a.b(spr, body, true, true));
		controller.gameScene.a(spr, 1);
		spr = new org.andengine.c.e.c(245, 285, controller.boxTexture, controller.getVertexBufferObjectManager());
		controller.toolSprites.add(spr);
		body = d.b(controller.physicsWorld, spr, BodyType.DynamicBody, boxFix);
		controller.physicsWorld.a(new org.andengine.d.a.a.b(spr, body, true, true));
		controller.gameScene.a(spr, 1);
		spr = new org.andengine.c.e.c(260, 195, controller.boxTexture, controller.getVertexBufferObjectManager());
		controller.toolSprites.add(spr);
		body = d.b(controller.physicsWorld, spr, BodyType.DynamicBody, boxFix);
		controller.physicsWorld.a(new org.andengine.d.a.a.b(spr, body, true, true));
		controller.gameScene.a(spr, 1);
		spr = new org.andengine.c.e.c(260, 210, controller.boxTexture, controller.getVertexBufferObjectManager());
		controller.toolSprites.add(spr);
		body = d.b(controller.physicsWorld, spr, BodyType.DynamicBody, boxFix);
		controller.physicsWorld.a(new org.andengine.d.a.a.b(spr, body, true, true));
		controller.gameScene.a(spr, 1);
		spr = new org.andengine.c.e.c(260, 225, controller.boxTexture, controller.getVertexBufferObjectManager());
		controller.toolSprites.add(spr);
		body = d.b(controller.physicsWorld, spr, BodyType.DynamicBody, boxFix);
		controller.physicsWorld.a(new org.andengine.d.a.a.b(spr, body, true, true));
		controller.gameScene.a(spr, 1);
		spr = new org.andengine.c.e.c(260, 240, controller.boxTexture, controller.getVertexBufferObjectManager());
		controller.toolSprites.add(spr);
		body = d.b(controller.physicsWorld, spr, BodyType.DynamicBody, boxFix);
		controller.physicsWorld.a(new org.andengine.d.a.a.b(spr, body, true, true));
		controller.gameScene.a(spr, 1);
		spr = new org.andengine.c.e.c(260, 255, controller.boxTexture, controller.getVertexBufferObjectManager());
		controller.toolSprites.add(spr);
		body = d.b(controller.physicsWorld, spr, BodyType.DynamicBody, boxFix);
		controller.physicsWorld.a(new org.andengine.d.a.a.b(spr, body, true, true));
		controller.gameScene.a(spr, 1);
		spr = new org.andengine.c.e.c(260, 270, controller.boxTexture, controller.getVertexBufferObjectManager());
		controller.toolSprites.add(spr);
		body = d.b(controller.physicsWorld, spr, BodyType.DynamicBody, boxFix);
		controller.physicsWorld.a(new org.andengine.d.a.a.b(spr, body, true, true));
		controller.gameScene.a(spr, 1);
		spr = new org.andengine.c.e.c(260, 285, controller.boxTexture, controller.getVertexBufferObjectManager());
		controller.toolSprites.add(spr);
		body = d.b(controller.physicsWorld, spr, BodyType.DynamicBody, boxFix);
		controller.physicsWorld.a(new org.andengine.d.a.a.b(spr, body, true, true));
		controller.gameScene.a(spr, 1);
	}
	/**
	 * Adds non-physical sprites positioned from the obstacle rectangles' l() and m() values plus
	 * fixed offsets, so it must run after createShelves has assigned those fields. barTexture is
	 * one shared controller object whose a and b are called again before each new sprite, so each
	 * sprite is constructed right after the values meant for it.
	 */
	private void createSprites() {
		
		// Create sprites for walls and bar
		controller.barTexture.a(midRamp.d_() + 30);
		// Horizontal offset -60 and vertical offset +24 are specific to midRamp; each later sprite
		// uses its own pair.
		org.andengine.c.e.c spr = new org.andengine.c.e.c(midRamp.l() - 60, midRamp.m() + 24, controller.barTexture, controller.getVertexBufferObjectManager());
		controller.toolSprites.add(spr);
		spr.b(60);
		controller.gameScene.b((c_2) spr);
		controller.barTexture.a(leftRamp.d_());
		spr = new org.andengine.c.e.c(leftRamp.l() - 90, leftRamp.m() + 68,
				controller.barTexture, controller.getVertexBufferObjectManager());
		controller.toolSprites.add(spr);
		spr.b(-210);
		controller.gameScene.b((c_2) spr);
		
		controller.barTexture.a(rightRamp.d_());
		spr = new org.andengine.c.e.c(rightRamp.l() - 120, rightRamp.m() + 110,
				controller.barTexture, controller.getVertexBufferObjectManager());
		controller.toolSprites.add(spr);
		spr.b(-15);
		controller.gameScene.b((c_2) spr);
		
		// From here on the sprites copy their rectangle's n() value into spr.b instead of using a
		// fixed number.
		controller.barTexture.a(tiltedLedge.e());
		spr = new org.andengine.c.e.c(tiltedLedge.l(), tiltedLedge.m() - 6,
				controller.barTexture, controller.getVertexBufferObjectManager());
		controller.toolSprites.add(spr);
		spr.b(tiltedLedge.n());
		controller.gameScene.b((c_2) spr);
		
		// saved so the bar texture can be restored at the end
		float rotate = controller.barTexture.c();
		
		// railTexture is a separate object, so this call does not change what barTexture holds.
		controller.railTexture.a(topRail.e() + 6);
		spr = new org.andengine.c.e.c(topRail.l(), topRail.m() - 10, controller.railTexture, controller.getVertexBufferObjectManager());
		controller.toolSprites.add(spr);
		controller.gameScene.b((c_2) spr);
		controller.barTexture.a(basketLeftFlap.e() + 16);
		spr = new org.andengine.c.e.c(basketLeftFlap.l() - 14, basketLeftFlap.m() - 4,
				controller.barTexture, controller.getVertexBufferObjectManager());
		controller.toolSprites.add(spr);
		spr.b(basketLeftFlap.n());
		controller.gameScene.b((c_2) spr);
		
		controller.barTexture.a(basketRightFlap.d_() - 10);
		spr = new org.andengine.c.e.c(basketRightFlap.l() - 4,
				basketRightFlap.m() - 6, controller.barTexture, controller.getVertexBufferObjectManager());
		controller.toolSprites.add(spr);
		spr.b(basketRightFlap.n());
		controller.gameScene.b((c_2) spr);
		
		controller.barTexture.a(upperRamp.e() + 2);
		controller.barTexture.b(upperRamp.d_() + 10);
		spr = new org.andengine.c.e.c(upperRamp.l() - 2,
				upperRamp.m() - 6, controller.barTexture, controller.getVertexBufferObjectManager());
		controller.toolSprites.add(spr);
		spr.b(upperRamp.n());
		controller.gameScene.b((c_2) spr);
		
		controller.barTexture.a(upperBasketBar.e() + 2);
		controller.barTexture.b(upperBasketBar.d_() + 10);
		spr = new org.andengine.c.e.c(upperBasketBar.l() - 2,
				upperBasketBar.m() - 6, controller.barTexture, controller.getVertexBufferObjectManager());
		controller.toolSprites.add(spr);
		spr.b(upperBasketBar.n());
		controller.gameScene.b((c_2) spr);
		
		// Stored on the controller rather than locally so other code can reach the basket sprite;
		// x works out to yellowBasket.l() - 25 and y to yellowBasket.m() - 27.
		controller.basketSprite = new org.andengine.c.e.c(
				yellowBasket.l() - 31 + 6,
				yellowBasket.m() - 27, controller.basketTexture, controller.getVertexBufferObjectManager());
		controller.toolSprites.add(controller.basketSprite);
		controller.basketSprite.c(true);
		controller.gameScene.b((c_2) controller.basketSprite);
		
		// The arm sprite itself is placed at x 0; the horizontal value yellowBasket.l() - 17 goes
		// only into basketArmTexture.a.
		controller.basketArmTexture.a(yellowBasket.l() - 31 + 14);
		spr = new org.andengine.c.e.c(0, yellowBasket.m() - 27 - 0, controller.basketArmTexture, controller.getVertexBufferObjectManager());
		controller.toolSprites.add(spr);
		controller.gameScene.b((c_2) spr);
		
		// The offsets reduce to l() - 18 and m() + 24, placing the base 51 pixels below the basket
		// sprite's y.
		spr = new org.andengine.c.e.c(yellowBasket.l() - 31 + 2 + 11, yellowBasket.m() - 27 + 51,
				controller.basketBaseTexture, controller.getVertexBufferObjectManager());
		controller.toolSprites.add(spr);
		controller.gameScene.b((c_2) spr);
		
		// Offsets reduce to l() - 60 and m() - 30, three pixels above the basket sprite's y.
		spr = new org.andengine.c.e.c(yellowBasket.l() - 31 - 29,
				yellowBasket.m() - 27 - 3, controller.basketSideTexture, controller.getVertexBufferObjectManager());
		controller.toolSprites.add(spr);
		spr.c(true);
		controller.gameScene.b((c_2) spr);
		
		// Fixed numbers, not tied to any rectangle: value 460 and position (0, 194).
		controller.barTexture.a(460);
		spr = new org.andengine.c.e.c(0, 194, controller.barTexture, controller.getVertexBufferObjectManager());
		controller.toolSprites.add(spr);
		spr.d(true);
		controller.gameScene.b((c_2) spr);
		
		// Passes back the value read into rotate before the rail and basket sprites, after b had
		// been called with values from upperRamp and upperBasketBar.
		controller.barTexture.b(rotate);
	}
	/**
	 * Initializes cameraSetup with the controller and the screen centre, 400 by 240, then stores
	 * the body and shovel arm it returns on the controller for use outside this class.
	 */
	private void setupCamera() {
		cameraSetup.initialize(controller, 400, 240);
		controller.dozerBody = cameraSetup.createDozerBody();
		controller.shovelArm = cameraSetup.createShovelArm(false);
	}
	/**
	 * Sets the tutorial flag first, then builds. createShelves must come before createSprites,
	 * because createSprites dereferences the rectangle fields createShelves assigns; in the
	 * reverse order it would throw NullPointerException.
	 */
	public void build() {
		controller.isTutorialPending = true;
		createShelves();
		createTerrain();
		setupCamera();
		createBalls();
		createSprites();
		createPulleyBlocks();
	}
	// Two blocks joined by a pulley; the second one gets two small ledge fixtures
	void createPulleyBlocks() {
		Vector2 v1, v2;
		Body body, counterBody;
		BodyDef boxBodyDef = new BodyDef();
		FixtureDef boxFixtureDef = new FixtureDef();
		boxBodyDef.type = BodyType.DynamicBody;
		// Half-extent of the blocks; vertices at plus and minus 0.88 give a 1.76 by 1.76 square.
		float blockSize = 0.88f;
		// Positions are set directly as world values, not from the pixel layout used elsewhere.
		boxBodyDef.position.x = 14.6875f;
		boxBodyDef.position.y = 9.5625f;
		body = controller.physicsWorld.a(boxBodyDef);
		boxFixtureDef.density = 1f;
		final PolygonShape shape1 = new PolygonShape();
		final Vector2[] boxVertices = { new Vector2(-blockSize, blockSize),
				new Vector2(-blockSize, -blockSize),
				new Vector2(blockSize, -blockSize),
				new Vector2(blockSize, blockSize) };
		// createFixture copies the shape, so the native PolygonShape is disposed right after the
		// fixture exists; the same pattern repeats for every shape below.
		shape1.set(boxVertices);
		boxFixtureDef.shape = shape1;
		body.createFixture(boxFixtureDef);
		shape1.dispose();
		v1 = body.getWorldCenter();
		// The sprite starts at the body's world center as returned; the connector made just below
		// ties it to the body from then on.
		org.andengine.c.e.c spr = new org.andengine.c.e.c(v1.x, v1.y, controller.pulleyBlockTexture, controller.getVertexBufferObjectManager());
		// Pulley sprites go into dozerBodies, not toolSprites like the other decoration.
		controller.dozerBodies.add(spr);
		controller.physicsWorld.a(new org.andengine.d.a.a.b(spr, body, true, true));
		controller.gameScene.b((c_2) spr);
		
		// Reuses the same BodyDef with only the position changed; 18.125 - 14.6875 puts the second
		// block 3.4375 to the right at the same y.
		boxBodyDef.position.x = 18.125f;
		boxBodyDef.position.y = 9.5625f;
		counterBody = controller.physicsWorld.a(boxBodyDef);
		// Taller and slightly less dense: its box spans y -0.88 to 3, so area 1.76 * 3.88 = 6.83
		// and mass about 6.15, against 3.10 for the first block at density 1.
		boxFixtureDef.density = 0.9f;
		final PolygonShape shape2 = new PolygonShape();
		final Vector2[] boxVertices2 = { new Vector2(-blockSize, 3f),
				new Vector2(-blockSize, -blockSize),
				new Vector2(blockSize, -blockSize),
				new Vector2(blockSize, 3f) };
		shape2.set(boxVertices2);
		boxFixtureDef.shape = shape2;
		counterBody.createFixture(boxFixtureDef);
		shape2.dispose();
		v1 = counterBody.getWorldCenter();
		spr = new org.andengine.c.e.c(v1.x, v1.y, controller.pulleyBlockTexture, controller.getVertexBufferObjectManager());
		controller.dozerBodies.add(spr);
		controller.physicsWorld.a(new org.andengine.d.a.a.b(spr, counterBody, true, true));
		controller.gameScene.b((c_2) spr);
		PulleyJointDef jointDef = new PulleyJointDef();
		// Copies are taken because libGDX's getWorldCenter returns a vector the body reuses. The
		// joint is created before the ledge fixtures, so the counter block's center is still its
		// rectangle's middle, offset (3 - 0.88) / 2 = 1.06 above its position, about y 10.6225.
		v1 = new Vector2(body.getWorldCenter());
		v2 = new Vector2(counterBody.getWorldCenter());
		// Ground anchors sit 9.375 below each block's center, so both ropes start 9.375 long; with
		// ratio 1 their total length stays 18.75, and when one block moves away from its anchor
		// the other moves toward its own by the same amount.
		jointDef.initialize(body, counterBody, new Vector2(v1.x, v1.y - 9.375f),
				new Vector2(v2.x, v2.y - 9.375f), v1, v2, 1f);

		// The joint is kept in controller.unusedList after creation.
		Joint pulleyJoint = controller.physicsWorld.a(jointDef);
		controller.unusedList.add(pulleyJoint);
		final PolygonShape pullegdeShape = new PolygonShape();
		// First ledge: a triangle under the left half of the counter block's bottom edge, from
		// (-0.88, -0.88) down to (-0.88, -1.2) and across to (0, -0.88), so it hangs 0.32 below;
		// area 0.1408 at density 0.1 adds very little mass.
		boxFixtureDef.density = 0.1f;
		final Vector2[] pullegdeVertices = new Vector2[3];
		pullegdeVertices[0] = new Vector2(-blockSize, -blockSize);
		pullegdeVertices[1] = new Vector2(-blockSize, -1.2f);
		pullegdeVertices[2] = new Vector2(0f, -blockSize);
		pullegdeShape.set(pullegdeVertices);
		boxFixtureDef.shape = pullegdeShape;
		counterBody.createFixture(boxFixtureDef);
		pullegdeShape.dispose();
		// The density is set again to the same 0.1 for the mirror triangle on the right half, from
		// (0, -0.88) to (0.88, -1.2) and (0.88, -0.88).
		boxFixtureDef.density = 0.1f;
		final PolygonShape pullegdeShape2 = new PolygonShape();
		final Vector2[] pullegdeVertices2 = new Vector2[3];
		pullegdeVertices2[0] = new Vector2(0, -blockSize);
		pullegdeVertices2[1] = new Vector2(blockSize, -1.2f);
		pullegdeVertices2[2] = new Vector2(blockSize, -blockSize);
		pullegdeShape2.set(pullegdeVertices2);
		boxFixtureDef.shape = pullegdeShape2;
		counterBody.createFixture(boxFixtureDef);
		pullegdeShape2.dispose();


	}
}
