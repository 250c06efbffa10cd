/*
 * Builds one level of the digger game into a shared controller: it makes static walls, planks and
 * ground outlines, takes the digger bodies from DiggerBodyFactory, and adds the dynamic balls,
 * decor and sensor sprites, a pulley pair and a gear-coupled arm and slider. build() is the only
 * public entry point and runs the steps in a fixed order. addStaticWalls must come first, because
 * it fills the rectangle fields that addDecorSprites and addSensors read for positions. Every step
 * writes into controller state (levelRectangles, toolSprites, dozerBodies, unusedList, the body
 * and coordinate fields, physicsWorld and gameScene), so calling build twice adds everything a
 * second time. Box2D positions are pixels divided by 32, that is 32 pixels per meter.
 */
package com.altara.traktordigger;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.BodyDef.BodyType;
import com.badlogic.gdx.physics.box2d.FixtureDef;
import com.badlogic.gdx.physics.box2d.Joint;
import com.badlogic.gdx.physics.box2d.PolygonShape;
import com.badlogic.gdx.physics.box2d.joints.GearJointDef;
import com.badlogic.gdx.physics.box2d.joints.PrismaticJointDef;
import com.badlogic.gdx.physics.box2d.joints.PulleyJointDef;
import com.badlogic.gdx.physics.box2d.joints.RevoluteJointDef;

import org.andengine.d.a.a.b;
import org.andengine.d.a.a.d;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Level builder using DiggerBodyFactory for the digger bodies.
 */
public class LevelBuilder23 {

	// ===========================================================
	// Fields
	// ===========================================================
	
	private myGameController controller;
	/**
	 * The factory for the digger parts; initLayoutParams initializes it before asking it for any
	 * body, and nothing else in this class touches it.
	 */
	private DiggerBodyFactory layout = new DiggerBodyFactory();
	
	/**
	 * These rectangles are built in addStaticWalls and stay null until it runs; addDecorSprites
	 * and addSensors read their positions, so both depend on that method having run first.
	 */
	private org.andengine.c.d.a basketLeftBar;
	private org.andengine.c.d.a basketRightBar;
	private org.andengine.c.d.a yellowBasket;
	private org.andengine.c.d.a leftShelfTop;
	private org.andengine.c.d.a wallX280;
	private org.andengine.c.d.a topLip280;
	private org.andengine.c.d.a wallX310;
	private org.andengine.c.d.a wallX370;
	private org.andengine.c.d.a wallX400;
	private org.andengine.c.d.a topLip370;
	private org.andengine.c.d.a wallX680;
	private org.andengine.c.d.a wallX710;
	private org.andengine.c.d.a wallX770;
	private org.andengine.c.d.a topLip770;
	private org.andengine.c.d.a smallBlock;
	private org.andengine.c.d.a slopeTop;
	private org.andengine.c.d.a ramp;
	
	/**
	 * The screen size in pixels; the outer walls, the top edge and the ground outlines all span
	 * these values, so changing them moves the frame of the whole level.
	 */
	private float screenHeight = 480.0f;
	private float screenWidth = 800.0f;
	
	// ===========================================================
	// Constructors
	// ===========================================================
	
	public LevelBuilder23(myGameController theController) {
		controller = theController;
	}

	// ===========================================================
	// Methods
	// ===========================================================
	
	/**
	 * Utility function to make a JSONObject for Fixtures' userData.
	 * @param desc Sprite description.
	 * @param theSprite Sprite.
	 * @return Packed JSONObject.
	 */
	private JSONObject makeUserData(String desc, org.andengine.c.e.c theSprite)
	{
		// The sprite is stored as the value of mySprite next to the description string, so code
		// reading this user data can get the sprite back from the body.
		JSONObject theData = new JSONObject();
		
		try {
			theData.put("myDescription", desc);
			theData.put("mySprite", theSprite);
		} catch(JSONException ex) {
			// no risk of this exception with a non-null key
		};
		
		// If a put throws, the exception is swallowed and the object comes back holding whatever
		// keys were already stored; the result is never null.
		return theData;
	}

	/**
	 * Adds the two ground outlines to the scene.
	 */
	private void addChainWalls() {
		
		// The constructor gets 0 and 115 before the arrays; adding 115 maps these Y values to the
		// rectangles built in addStaticWalls, for example 45 + 115 = 160 for leftShelfTop, and the
		// last Y is 480 - 115 = 365, with 365 + 115 = 480.
		final float[] carveTrianglesVertexX = {0.0f, 200.0f, 100.0f, 0};
		final float[] carveTrianglesVertexY = {45.0f, 45.0f, 145.0f, screenHeight - 115.0f};
		
		org.andengine.c.b.k carveTri1 = new org.andengine.c.b.k(
				0, 115, carveTrianglesVertexX, carveTrianglesVertexY, controller.groundTextureRegion, 
				controller.getVertexBufferObjectManager());
		controller.gameScene.b(carveTri1);
		
		// There are seventeen X values for the seventeen Y values below, running between the wall
		// pairs 280/310, 370/400 and 680/710; the last two points return to x 280 at Y 365 to
		// close the outline.
		final float[] groundToNowhereVertexX = {280.0f, 310.0f, 310.0f, 370.0f, 370.0f,
			400.0f, 400.0f, 680.0f, 680.0f, 724.0f, 710.0f, 710.0f, 770.0f, 770.0f, screenWidth - 0, screenWidth -0, 280.0f};
		// screenHeight - 2 - 115 = 363 sits two pixels above the closing edge at 365, and 205 +
		// 115 = 320 matches the top of the x 280 to 400 walls.
		final float[] groundToNowhereVertexY = {205.0f, 205.0f, screenHeight - 2 - 115, screenHeight - 2 - 115,
			205.0f, 205.0f, screenHeight - 2 - 115, screenHeight -2 - 115, -15.0f, -35.0f, -15.0f,
			screenHeight - 2 - 115, screenHeight - 2 - 115, 55.0f, 55.0f, screenHeight - 115, screenHeight - 115};
		org.andengine.c.b.k groundToNowhereChainWalls = new org.andengine.c.b.k(
			0, 115, groundToNowhereVertexX, groundToNowhereVertexY, controller.groundTextureRegion,
			controller.getVertexBufferObjectManager());
		controller.gameScene.b(groundToNowhereChainWalls);
	}
	
	/**
	 * Creates the static walls and planks together with their physics bodies.
	 */
	private void addStaticWalls() {
		
		// Ground box.
		org.andengine.c.b.d theGround = new org.andengine.c.b.d(
				0, 1000, screenWidth, 2, controller.getVertexBufferObjectManager());
		// Each rectangle is added to controller.levelRectangles as it is made, but its physics
		// body is created only at the end of this method; theGround sits at y 1000, past the
		// 480-pixel height the side walls span.
		controller.levelRectangles.add(theGround);

		// Top edge.
		org.andengine.c.b.d flooryBit = new org.andengine.c.b.d(
			0, 0, screenWidth, 2, controller.getVertexBufferObjectManager());
		controller.levelRectangles.add(flooryBit);
		
		// Left wall.
		org.andengine.c.b.d leftWall = new org.andengine.c.b.d(
			0, 0, 2, screenHeight, controller.getVertexBufferObjectManager());
		controller.levelRectangles.add(leftWall);
		
		// Right wall.
		org.andengine.c.b.d rightWall = new org.andengine.c.b.d(
			screenWidth - 2, 0, 2, screenHeight, controller.getVertexBufferObjectManager());
		controller.levelRectangles.add(rightWall);
		
		// leftShelfTop runs from x 0 to 200 at y 160, the same span and height (45 + 115) as the
		// top edge of the first ground outline.
		leftShelfTop = new org.andengine.c.b.d(
			0, 160, 200, 2, controller.getVertexBufferObjectManager());
		controller.levelRectangles.add(leftShelfTop);
		// The four walls at x 280, 310, 370 and 400 start at y 320 (outline Y 205 + 115) and are
		// 600 pixels tall.
		wallX280 = new org.andengine.c.b.d(
			280, 320, 2, 600, controller.getVertexBufferObjectManager());
		controller.levelRectangles.add(wallX280);
		topLip280 = new org.andengine.c.b.d(280, 320, 30, 2, controller.getVertexBufferObjectManager());
		controller.levelRectangles.add(topLip280);
		
		wallX310 = new org.andengine.c.b.d(
			310, 320, 2, 600, controller.getVertexBufferObjectManager());
		controller.levelRectangles.add(wallX310);
		wallX370 = new org.andengine.c.b.d(
			370, 320, 2, 600, controller.getVertexBufferObjectManager());
		controller.levelRectangles.add(wallX370);
		wallX400 = new org.andengine.c.b.d(
			400, 320, 2, 600, controller.getVertexBufferObjectManager());
		controller.levelRectangles.add(wallX400);
		topLip370 = new org.andengine.c.b.d(370, 320, 30, 2, controller.getVertexBufferObjectManager());
		controller.levelRectangles.add(topLip370);
		
		// wallX710 starts at y 100 (outline -15 + 115) and wallX770 with topLip770 at 170 (55 +
		// 115), matching the outline's vertices; wallX680 starts at 110.
		wallX680 = new org.andengine.c.b.d(680, 110, 2, 380, controller.getVertexBufferObjectManager());
		controller.levelRectangles.add(wallX680);
		wallX710 = new org.andengine.c.b.d(710, 100, 2, 380, controller.getVertexBufferObjectManager());
		controller.levelRectangles.add(wallX710);
		wallX770 = new org.andengine.c.b.d(770, 170, 2, 310, controller.getVertexBufferObjectManager());
		controller.levelRectangles.add(wallX770);
		topLip770 = new org.andengine.c.b.d(770, 170, 30, 2, controller.getVertexBufferObjectManager());
		controller.levelRectangles.add(topLip770);
		slopeTop = new org.andengine.c.b.d(676, 92, 50, 2, controller.getVertexBufferObjectManager());
		controller.levelRectangles.add(slopeTop);
		slopeTop.b(-30.0f);
		ramp = new org.andengine.c.b.d(720, 50, 100, 2, controller.getVertexBufferObjectManager());
		controller.levelRectangles.add(ramp);
		ramp.b(60.0f);
		// Basket: left bar, bottom and right bar.
		basketLeftBar = new org.andengine.c.b.d(624, 420, 22, 2, controller.getVertexBufferObjectManager());
		controller.levelRectangles.add(basketLeftBar);
		basketLeftBar.b(60.0f);
		// Of the three basket rectangles, only yellowBasket's body gets user data
		// ("yellowbasket"), which is set near the end of this method.
		yellowBasket = new org.andengine.c.b.d(640, 430, 30, 2, controller.getVertexBufferObjectManager());
		controller.levelRectangles.add(yellowBasket);
		basketRightBar = new org.andengine.c.b.d(664, 420, 22, 2, controller.getVertexBufferObjectManager());
		controller.levelRectangles.add(basketRightBar);
		basketRightBar.b(-60.0f);
		
		smallBlock = new org.andengine.c.b.d(
			572, 228, 6, 6, controller.getVertexBufferObjectManager());
		controller.levelRectangles.add(smallBlock);
		
		// This one FixtureDef is reused for every static body in this method, planks and wall
		// rectangles alike.
		FixtureDef sharedStaticFixture = d.a(0.0f, 0.0f, 0.5f);

		// Static planks; positions are in pixels, bodies use 32 pixels per meter.
		controller.primaryBody1X = 240.0f;
		controller.primaryBody1Y = 200.0f;
		controller.primaryBody1Angle = (float)Math.toRadians(30.0f);
		// The sprite is created at (0, 0); the body made from it is then moved by setTransform to
		// the stored controller coordinates.
		org.andengine.c.e.a rampSprite = new org.andengine.c.e.a(0, 0,
			controller.longPlankRegion, controller.getVertexBufferObjectManager());
		controller.primaryBody1 = d.a(controller.physicsWorld, rampSprite, BodyType.StaticBody, sharedStaticFixture);
		// b receives the angle in degrees, while setTransform below gets the same 30 degrees in
		// radians, taken from primaryBody1Angle.
		rampSprite.b(30.0f);
		rampSprite.a(100L);
		controller.gameScene.b(rampSprite);
		controller.physicsWorld.a(new b(rampSprite, controller.primaryBody1, true, false));
		// Pixels become meters here: 240 * 1 / 32 = 7.5 and 200 * 1 / 32 = 6.25, with the angle at
		// about 0.5236 rad. Because X is a float, the division stays in float math.
		controller.primaryBody1.setTransform(controller.primaryBody1X * 1 / 32, controller.primaryBody1Y * 1 / 32, controller.primaryBody1Angle);
		
		// Each later plank repeats the same steps with its own controller fields: store X, Y and
		// angle, build the sprite and its static body, add both, then call setTransform with X /
		// 32 and Y / 32.
		controller.primaryBody2X = 294.0f;
		controller.primaryBody2Y = 234.0f;
		controller.primaryBody2Angle = (float)Math.toRadians(30.0f);
		org.andengine.c.e.a plank2Sprite = new org.andengine.c.e.a(0, 0,
			controller.shortPlankRegion, controller.getVertexBufferObjectManager());
		controller.primaryBody2 = d.a(controller.physicsWorld, plank2Sprite, BodyType.StaticBody, sharedStaticFixture);
		plank2Sprite.b(30.0f);
		plank2Sprite.a(100L);
		controller.gameScene.b(plank2Sprite);
		controller.physicsWorld.a(new b(plank2Sprite, controller.primaryBody2, true, false));
		controller.primaryBody2.setTransform(controller.primaryBody2X * 1 / 32, controller.primaryBody2Y * 1 / 32, controller.primaryBody2Angle);
		
		controller.primaryBody3X = 348.0f;
		controller.primaryBody3Y = 266.0f;
		controller.primaryBody3Angle = (float)Math.toRadians(30.0f);
		org.andengine.c.e.a plank3Sprite = new org.andengine.c.e.a(0, 0,
			controller.shortPlankRegion, controller.getVertexBufferObjectManager());
		controller.primaryBody3 = d.a(controller.physicsWorld, plank3Sprite, BodyType.StaticBody, sharedStaticFixture);
		plank3Sprite.b(30.0f);
		plank3Sprite.a(100L);
		controller.gameScene.b(plank3Sprite);
		controller.physicsWorld.a(new b(plank3Sprite, controller.primaryBody3, true, false));
		controller.primaryBody3.setTransform(controller.primaryBody3X * 1 / 32, controller.primaryBody3Y * 1 / 32, controller.primaryBody3Angle);
		
		// Planks 4 and 5 share x 340 and angle 0 and sit ten pixels apart in y (406 and 416); one
		// uses the long plank region and one the short.
		controller.primaryBody4X = 340.0f;
		controller.primaryBody4Y = 406.0f;
		controller.primaryBody4Angle = (float)Math.toRadians(0.0f);
		org.andengine.c.e.a plank4Sprite = new org.andengine.c.e.a(0, 0,
				controller.longPlankRegion, controller.getVertexBufferObjectManager());
		controller.primaryBody4 = d.a(controller.physicsWorld, plank4Sprite, BodyType.StaticBody, sharedStaticFixture);
		plank4Sprite.b(0.0f);
		plank4Sprite.a(100L);
		controller.gameScene.b(plank4Sprite);
		controller.physicsWorld.a(new b(plank4Sprite, controller.primaryBody4, true, false));
		controller.primaryBody4.setTransform(controller.primaryBody4X * 1 / 32, controller.primaryBody4Y * 1 / 32, controller.primaryBody4Angle);
		controller.primaryBody5X = 340.0f;
		controller.primaryBody5Y = 416.0f;
		controller.primaryBody5Angle = (float)Math.toRadians(0.0f);
		org.andengine.c.e.a plank5Sprite = new org.andengine.c.e.a(0, 0,
				controller.shortPlankRegion, controller.getVertexBufferObjectManager());
		controller.primaryBody5 = d.a(controller.physicsWorld, plank5Sprite, BodyType.StaticBody, sharedStaticFixture);
		plank5Sprite.b(0.0f);
		plank5Sprite.a(100L);
		controller.gameScene.b(plank5Sprite);
		controller.physicsWorld.a(new b(plank5Sprite, controller.primaryBody5, true, false));
		controller.primaryBody5.setTransform(controller.primaryBody5X * 1 / 32, controller.primaryBody5Y * 1 / 32, controller.primaryBody5Angle);
		
		// -15 degrees becomes about -0.2618 rad; 648 / 32 = 20.25 and 120 / 32 = 3.75.
		controller.primaryBody6X = 648.0f;
		controller.primaryBody6Y = 120.0f;
		controller.primaryBody6Angle = (float)Math.toRadians(-15.0f);
		org.andengine.c.e.a plank6Sprite = new org.andengine.c.e.a(0, 0,
				controller.longPlankRegion, controller.getVertexBufferObjectManager());
		controller.primaryBody6 = d.a(controller.physicsWorld, plank6Sprite, BodyType.StaticBody, sharedStaticFixture);
		plank6Sprite.b(-15.0f);
		plank6Sprite.a(100L);
		controller.gameScene.b(plank6Sprite);
		controller.physicsWorld.a(new b(plank6Sprite, controller.primaryBody6, true, false));
		controller.primaryBody6.setTransform(controller.primaryBody6X * 1 / 32, controller.primaryBody6Y * 1 / 32, controller.primaryBody6Angle);
		
		// The secondary planks follow the same layout and fill the controller's secondaryBody
		// fields, for example 594 / 32 = 18.5625 and 136 / 32 = 4.25.
		controller.secondaryBody1X = 594.0f;
		controller.secondaryBody1Y = 136.0f;
		controller.secondaryBody1Angle = (float)Math.toRadians(-15.0f);
		org.andengine.c.e.a plank7Sprite = new org.andengine.c.e.a(0, 0,
				controller.longPlankRegion, controller.getVertexBufferObjectManager());
		controller.secondaryBody1 = d.a(controller.physicsWorld, plank7Sprite, BodyType.StaticBody, sharedStaticFixture);
		plank7Sprite.b(-15.0f);
		plank7Sprite.a(100L);
		controller.gameScene.b(plank7Sprite);
		controller.physicsWorld.a(new b(plank7Sprite, controller.secondaryBody1, true, false));
		controller.secondaryBody1.setTransform(controller.secondaryBody1X * 1 / 32, controller.secondaryBody1Y * 1 / 32, controller.secondaryBody1Angle);
		
		controller.secondaryBody2X = 536.0f;
		controller.secondaryBody2Y = 160.0f;
		controller.secondaryBody2Angle = (float)Math.toRadians(-30.0f);
		org.andengine.c.e.a plank8Sprite = new org.andengine.c.e.a(0, 0,
				controller.shortPlankRegion, controller.getVertexBufferObjectManager());
		controller.secondaryBody2 = d.a(controller.physicsWorld, plank8Sprite, BodyType.StaticBody, sharedStaticFixture);
		plank8Sprite.b(-30.0f);
		plank8Sprite.a(100L);
		controller.gameScene.b(plank8Sprite);
		controller.physicsWorld.a(new b(plank8Sprite, controller.secondaryBody2, true, false));
		controller.secondaryBody2.setTransform(controller.secondaryBody2X * 1 / 32, controller.secondaryBody2Y * 1 / 32, controller.secondaryBody2Angle);
				
		controller.secondaryBody3X = 482.0f;
		controller.secondaryBody3Y = 192.0f;
		controller.secondaryBody3Angle = (float)Math.toRadians(-30.0f);
		org.andengine.c.e.a plank9Sprite = new org.andengine.c.e.a(0, 0,
				controller.shortPlankRegion, controller.getVertexBufferObjectManager());
		controller.secondaryBody3 = d.a(controller.physicsWorld, plank9Sprite, BodyType.StaticBody, sharedStaticFixture);
		plank9Sprite.b(-30.0f);
		plank9Sprite.a(100L);
		controller.gameScene.b(plank9Sprite);
		controller.physicsWorld.a(new b(plank9Sprite, controller.secondaryBody3, true, false));
		controller.secondaryBody3.setTransform(controller.secondaryBody3X * 1 / 32, controller.secondaryBody3Y * 1 / 32, controller.secondaryBody3Angle);

		// secondaryBody4 and secondaryBody5 share x 600 but tilt opposite ways, -30 and 30
		// degrees, at y 296 and 336.
		controller.secondaryBody4X = 600.0f;
		controller.secondaryBody4Y = 296.0f;
		controller.secondaryBody4Angle = (float)Math.toRadians(-30.0f);
		org.andengine.c.e.a plank10Sprite = new org.andengine.c.e.a(0, 0,
				controller.longPlankRegion, controller.getVertexBufferObjectManager());
		controller.secondaryBody4 = d.a(controller.physicsWorld, plank10Sprite, BodyType.StaticBody, sharedStaticFixture);
		plank10Sprite.b(-30.0f);
		plank10Sprite.a(100L);
		controller.gameScene.b(plank10Sprite);
		controller.physicsWorld.a(new b(plank10Sprite, controller.secondaryBody4, true, false));
		controller.secondaryBody4.setTransform(controller.secondaryBody4X * 1 / 32, controller.secondaryBody4Y * 1 / 32, controller.secondaryBody4Angle);
				
		controller.secondaryBody5X = 600.0f;
		controller.secondaryBody5Y = 336.0f;
		controller.secondaryBody5Angle = (float)Math.toRadians(30.0f);
		org.andengine.c.e.a plank11Sprite = new org.andengine.c.e.a(0, 0,
				controller.shortPlankRegion, controller.getVertexBufferObjectManager());
		controller.secondaryBody5 = d.a(controller.physicsWorld, plank11Sprite, BodyType.StaticBody, sharedStaticFixture);
		plank11Sprite.b(30.0f);
		plank11Sprite.a(100L);
		controller.gameScene.b(plank11Sprite);
		controller.physicsWorld.a(new b(plank11Sprite, controller.secondaryBody5, true, false));
		controller.secondaryBody5.setTransform(controller.secondaryBody5X * 1 / 32, controller.secondaryBody5Y * 1 / 32, controller.secondaryBody5Angle);
		
		// This sprite has no physics body and stays at (0, 0). It is listed in toolSprites and
		// passed to gameScene.a with 0, unlike the planks, which go through gameScene.b.
		org.andengine.c.e.c theSharedTreasure = new org.andengine.c.e.c(
				0, 0, controller.toolRegion, controller.getVertexBufferObjectManager());
		controller.toolSprites.add(theSharedTreasure);
		controller.gameScene.a(theSharedTreasure, 0);
		
		// Bodies for the walls; the outer walls and the basket bottom are tagged.
		d.a(
			controller.physicsWorld, flooryBit, BodyType.StaticBody, sharedStaticFixture);
		// These tags are plain Strings, while the spheres in addBalls carry JSONObject user data,
		// so user data in this level can be of either type.
		d.a(
			controller.physicsWorld, theGround, BodyType.StaticBody, sharedStaticFixture)
			.setUserData("theground");
		d.a(
			controller.physicsWorld, leftWall, BodyType.StaticBody, sharedStaticFixture)
			.setUserData("leftshelf");
		d.a(
			controller.physicsWorld, rightWall, BodyType.StaticBody, sharedStaticFixture)
			.setUserData("rightshelf");
		d.a(
			controller.physicsWorld, yellowBasket, BodyType.StaticBody, sharedStaticFixture)
			.setUserData("yellowbasket");
		
		// The remaining rectangles get untagged static bodies, and the returned bodies are not
		// kept by this builder.
		d.a(
			controller.physicsWorld, leftShelfTop, BodyType.StaticBody, sharedStaticFixture);
		d.a(
			controller.physicsWorld, wallX310, BodyType.StaticBody, sharedStaticFixture);
		d.a(
			controller.physicsWorld, wallX370, BodyType.StaticBody, sharedStaticFixture);		
		d.a(
			controller.physicsWorld, wallX710, BodyType.StaticBody, sharedStaticFixture);
		d.a(
			controller.physicsWorld, wallX770, BodyType.StaticBody, sharedStaticFixture);		
		d.a(
			controller.physicsWorld, wallX280, BodyType.StaticBody, sharedStaticFixture);
		d.a(
			controller.physicsWorld, topLip280, BodyType.StaticBody, sharedStaticFixture);
		d.a(
			controller.physicsWorld, wallX400, BodyType.StaticBody, sharedStaticFixture);
		d.a(
			controller.physicsWorld, topLip370, BodyType.StaticBody, sharedStaticFixture);		
		d.a(
			controller.physicsWorld, wallX680, BodyType.StaticBody, sharedStaticFixture);
		d.a(
			controller.physicsWorld, topLip770, BodyType.StaticBody, sharedStaticFixture);
		d.a(
			controller.physicsWorld, basketRightBar, BodyType.StaticBody, sharedStaticFixture);
		d.a(
			controller.physicsWorld, basketLeftBar, BodyType.StaticBody, sharedStaticFixture);
		d.a(
			controller.physicsWorld, slopeTop, BodyType.StaticBody, sharedStaticFixture);
		d.a(
			controller.physicsWorld, ramp, BodyType.StaticBody, sharedStaticFixture);
		d.a(
			controller.physicsWorld, smallBlock, BodyType.StaticBody, sharedStaticFixture);
	}
	
	/**
	 * Creates the yellow ball and the two spheres.
	 */
	private void addBalls() {
		
		// The two FixtureDefs get different values from d.a; only the spheres use the first one,
		// and the yellow ball uses tractorBalls.
		FixtureDef spheres = d.a(3.0f, 0.1f, 0.1f);
		FixtureDef tractorBalls = d.a(3.0f, 0.0f, 0.5f);

		// yellow ball
		org.andengine.c.e.c theSprite = new org.andengine.c.e.c(590, 230, controller.yellowBallRegion,
				controller.getVertexBufferObjectManager());
		// The yellow ball's body comes from the controller's own createTractorBody rather than
		// d.b, and is tagged with the String "yellowball".
		Body newLevelBody = controller.createTractorBody(
			controller.physicsWorld, theSprite, BodyType.DynamicBody, tractorBalls);
		newLevelBody.setUserData("yellowball");
		// The flags passed here are true, true, whereas the static planks in addStaticWalls use
		// true, false.
		controller.physicsWorld.a(new b(theSprite, newLevelBody, true, true));
		// Balls go to gameScene.a with 1, compared with 0 for the treasure and 2 for the sensors.
		controller.gameScene.a(theSprite, 1);

		// spheres
		theSprite = new org.andengine.c.e.c(150, 130, controller.sphereRegion,
			controller.getVertexBufferObjectManager());
		newLevelBody = d.b(controller.physicsWorld, theSprite, BodyType.DynamicBody, spheres);
		// makeUserData pairs the "sphere" label with its sprite, so a reader of the body's user
		// data can reach the sprite it belongs to.
		newLevelBody.setUserData(makeUserData("sphere", theSprite));
		controller.physicsWorld.a(new b(theSprite, newLevelBody, true, true));
		controller.gameScene.a(theSprite, 1);
		theSprite = new org.andengine.c.e.c(720, 290, controller.sphereRegion,
			controller.getVertexBufferObjectManager());
		newLevelBody = d.b(controller.physicsWorld, theSprite, BodyType.DynamicBody, spheres);
		newLevelBody.setUserData(makeUserData("sphere", theSprite));
		controller.physicsWorld.a(new b(theSprite, newLevelBody, true, true));
		controller.gameScene.a(theSprite, 1);
	}
	
	/**
	 * Adds the decorative sprites placed along the walls; they have no physics bodies.
	 */ 
	private void addDecorSprites() {
		
		// The value from chainRegion.c() is read before any change, so it can be written back
		// through chainRegion.b after the slope chain is made.
		final float origTextureAngle = controller.chainRegion.c();
		
		// wall-connecting ropes
		controller.ropeRegion.a(topLip770.e() + 6);
		// The first rope is built while ropeRegion.a holds topLip770.e() + 6, and it is placed 10
		// less in y than topLip770.
		org.andengine.c.e.c theSharedRope = new org.andengine.c.e.c(
			topLip770.l(), topLip770.m() - 10,
			controller.ropeRegion,
			controller.getVertexBufferObjectManager());
		controller.toolSprites.add(theSharedRope);
		controller.gameScene.b(theSharedRope);
		// ropeRegion.a is set back to topLip770.e() alone, six less than for the first rope,
		// before the ropes at wallX310 and wallX370 are built.
		controller.ropeRegion.a(topLip770.e());
		// This rope is offset -30 in x and -8 in y from wallX310, while the wallX370 rope keeps
		// that wall's x and uses the same -8 in y.
		theSharedRope = new org.andengine.c.e.c(
			wallX310.l() - 30, wallX310.m() - 8,
			controller.ropeRegion,
			controller.getVertexBufferObjectManager());
		controller.toolSprites.add(theSharedRope);
		controller.gameScene.b(theSharedRope);
		theSharedRope = new org.andengine.c.e.c(
			wallX370.l(), wallX370.m() - 8,
			controller.ropeRegion,
			controller.getVertexBufferObjectManager());
		controller.toolSprites.add(theSharedRope);
		controller.gameScene.b(theSharedRope);
		
		// chain along slopeTop, region restored afterwards
		controller.chainRegion.a(slopeTop.e() + 2);
		// chainRegion gets slopeTop.e() + 2 through a and slopeTop.d_() + 10 through b before the
		// chain is made; afterwards only the b value is restored, from origTextureAngle.
		controller.chainRegion.b(slopeTop.d_() + 10);
		org.andengine.c.e.c theSharedChain = new org.andengine.c.e.c(
			slopeTop.l() - 2, slopeTop.m() - 6,
			controller.chainRegion,
			controller.getVertexBufferObjectManager());
		controller.toolSprites.add(theSharedChain);
		theSharedChain.b(slopeTop.n());
		controller.gameScene.b(theSharedChain);
		controller.chainRegion.b(origTextureAngle);
		
		// sprites positioned relative to the yellow basket
		controller.basketSprite = new org.andengine.c.e.c(
			yellowBasket.l() - 30, yellowBasket.m() - 23,
			controller.anchorRegion,
			controller.getVertexBufferObjectManager());
		// basketSprite is stored on the controller, unlike the sprites that follow, which are
		// reachable only through toolSprites and the scene.
		controller.toolSprites.add(controller.basketSprite);
		controller.gameScene.b(controller.basketSprite);
		
		// Offsets from yellowBasket: the anchor is at (-30, -23), the first hook at (+40, -23),
		// the second hook at (-40, +28) and the truck top at (-36, -26); hookRegionA.a(250) is set
		// just before its sprite.
		controller.hookRegionA.a(250.0f);
		org.andengine.c.e.c missionGot = new org.andengine.c.e.c(
			yellowBasket.l() - 30 + 70, yellowBasket.m() - 23 - 0,
			controller.hookRegionA,
			controller.getVertexBufferObjectManager());
		controller.toolSprites.add(missionGot);
		controller.gameScene.b(missionGot);
		// missionGot is reused for three sprites, and each is added to toolSprites and the scene
		// before it is reassigned.
		missionGot = new org.andengine.c.e.c(
			yellowBasket.l() - 30 - 10, yellowBasket.m() - 23 + 51,
			controller.hookRegionB,
			controller.getVertexBufferObjectManager());
		controller.toolSprites.add(missionGot);
		controller.gameScene.b(missionGot);
		
		missionGot = new org.andengine.c.e.c(
			yellowBasket.l() - 30 - 6, yellowBasket.m() - 23 - 3,
			controller.truckTopTexture,
			controller.getVertexBufferObjectManager());
		controller.toolSprites.add(missionGot);
		controller.gameScene.b(missionGot);
	}
	
	/**
	 * Initializes the layout factory and creates the digger bodies.
	 */
	private void initLayoutParams() {
	
		// initialize gets the controller and the values 80 and 130 before any create call, so the
		// factory is set up when the bodies are made.
		layout.initialize(controller, 80, 130);

		// Capture the bodies from the factory.
		controller.diggerBody = layout.createDiggerBody();
		// The four factory results go into controller fields: the upper arm into leftWheelBody and
		// the lower arm into rightWheelBody, next to diggerBody and shovelBody.
		controller.leftWheelBody = layout.createUpperArm();
		controller.rightWheelBody = layout.createLowerArm();
		controller.shovelBody = layout.createShovelBody();
	}
	
	/**
	 * Runs each level step once in a fixed order. The rectangles and planks from addStaticWalls
	 * exist before the digger, balls, sprites and mechanism are added, and addDecorSprites runs
	 * before addSensors, which sets chainRegion again.
	 */
	public void build() {
		addStaticWalls();
		addChainWalls();
		initLayoutParams();
		addBalls();
		addDecorSprites();
		addPulleyBoxes();
		addSensors();
		addMechanism();
	}
	
	/**
	 * Two boxes connected by a pulley joint, each with two small flaps on its underside.
	 */
	void addPulleyBoxes() {
		// bd and fd are reused for both boxes and all four flaps. bd.type is set once to
		// DynamicBody and stays that way for the right box, and fd.density is set before each
		// createFixture.
		BodyDef bd = new BodyDef();
		FixtureDef fd = new FixtureDef();
		
		// left box
		bd.type = BodyType.DynamicBody;
		// 10.625 m and 11.125 m are 340 and 356 pixels at 32 pixels per meter; the right box sits
		// at 23.125 m, which is 740 pixels, at the same height.
		bd.position.x = 10.625f;
		bd.position.y = 11.125f;
		Body lboxBody = controller.physicsWorld.a(bd);
		fd.density = 1.0f;
		// This is a square of half-width 0.88, so 1.76 m (about 56 pixels) across; at density 1.0
		// its mass is 1.76 * 1.76 = 3.0976 kg.
		PolygonShape poly1 = new PolygonShape();
		poly1.set(new Vector2[] {
			new Vector2(-0.88f, 0.88f),
			new Vector2(-0.88f, -0.88f),
			new Vector2(0.88f, -0.88f),
			new Vector2(0.88f, 0.88f)});
		fd.shape = poly1;
		lboxBody.createFixture(fd);
		// createFixture copies the shape into the fixture, so the native PolygonShape can be
		// disposed right away; every later shape follows the same create, use and dispose order.
		poly1.dispose();
		Vector2 initialVector = lboxBody.getWorldCenter();
		org.andengine.c.e.c leftBox = new org.andengine.c.e.c(initialVector.x, initialVector.y, controller.dozerRegion, controller.getVertexBufferObjectManager());
		controller.dozerBodies.add(leftBox);
		controller.physicsWorld.a(new b(leftBox, lboxBody, true, true));
		controller.gameScene.b(leftBox);
		
		// right box
		bd.position.x = 23.125f;
		bd.position.y = 11.125f;
		Body rboxBody = controller.physicsWorld.a(bd);
		// Density 0.535 gives the right box about 0.535 * 3.0976 ≈ 1.657 kg, a little over half
		// the left box's mass, so the pulley pair starts unbalanced.
		fd.density = 0.535f;
		PolygonShape poly2 = new PolygonShape();
		poly2.set(new Vector2[] {
				new Vector2(-0.88f, 0.88f),
				new Vector2(-0.88f, -0.88f),
				new Vector2(0.88f, -0.88f),
				new Vector2(0.88f, 0.88f)});
		fd.shape = poly2;
		rboxBody.createFixture(fd);
		poly2.dispose();
		initialVector = rboxBody.getWorldCenter();
		org.andengine.c.e.c rightBox = new org.andengine.c.e.c(initialVector.x, initialVector.y, controller.dozerRegion, controller.getVertexBufferObjectManager());
		controller.dozerBodies.add(rightBox);
		controller.physicsWorld.a(new b(rightBox, rboxBody, true, true));
		controller.gameScene.b(rightBox);
		
		// The joint is built before the flaps are added, so its anchors are the bare box centers,
		// (10.625, 11.125) and (23.125, 11.125).
		PulleyJointDef pulleyDef = new PulleyJointDef();
		Vector2 anchor1 = new Vector2(lboxBody.getWorldCenter());
		Vector2 anchor2 = new Vector2(rboxBody.getWorldCenter());
		// Each ground anchor is 12.5 m from its box in y (11.125 - 12.5 = -1.375), so both sides
		// start with 12.5 m of rope. With ratio 1.0, Box2D keeps the two lengths summing to 25 m,
		// so one box moving away from its anchor pulls the other toward its own.
		Vector2 groundAnchor1 = new Vector2(anchor1.x, anchor1.y - 12.5f);
		Vector2 groundAnchor2 = new Vector2(anchor2.x, anchor2.y - 12.5f);
		pulleyDef.initialize(lboxBody, rboxBody, groundAnchor1, groundAnchor2, anchor1, anchor2, 1.0f);
		Joint newPulley = controller.physicsWorld.a(pulleyDef);
		// The pulley joint is kept in controller.unusedList, where the three mechanism joints also
		// go.
		controller.unusedList.add(newPulley);
		
		// flaps
		fd.density = 0.1f;
		PolygonShape polyflap = new PolygonShape();
		polyflap.set(new Vector2[] {
				new Vector2(-0.88f, -0.88f),
				new Vector2(-0.88f, -1.2f),
				new Vector2(0.0f, -0.88f)});
		fd.shape = polyflap;
		// Each box gets one flap over x -0.88 to 0 and a mirrored one over 0 to 0.88, so the flaps
		// shift the center of mass only in y.
		lboxBody.createFixture(fd);
		polyflap.dispose();
		fd.density = 0.1f;
		polyflap = new PolygonShape();
		polyflap.set(new Vector2[] {
				new Vector2(0.0f, -0.88f),
				new Vector2(0.88f, -1.2f),
				new Vector2(0.88f, -0.88f)});
		fd.shape = polyflap;
		lboxBody.createFixture(fd);
		polyflap.dispose();
		fd.density = 0.1f;
		polyflap = new PolygonShape();
		polyflap.set(new Vector2[] {
				new Vector2(-0.88f, -0.88f),
				new Vector2(-0.88f, -1.2f),
				new Vector2(0.0f, -0.88f)});
		fd.shape = polyflap;
		rboxBody.createFixture(fd);
		polyflap.dispose();
		fd.density = 0.1f;
		polyflap = new PolygonShape();
		polyflap.set(new Vector2[] {
				new Vector2(0.0f, -0.88f),
				new Vector2(0.88f, -1.2f),
				new Vector2(0.88f, -0.88f)});
		fd.shape = polyflap;
		rboxBody.createFixture(fd);
		polyflap.dispose();
	}
	
	/**
	 * Adds the blue and purple sensor sprites with their labels.
	 */
	void addSensors() {
		// The blue sensor at (30, 108) has its label at (0, 94), 30 less in x and 14 less in y;
		// the purple sensor at (200, 108) has its label at (170, 94) with the same offsets.
		controller.primaryScene = new org.andengine.c.e.c(30, 108, controller.blueSensorRegion, controller.getVertexBufferObjectManager());
		controller.toolSprites.add(controller.primaryScene);
		// a receives the strings "blue sensor" and "Purple sensor"; both sensors go to gameScene.a
		// with 2, while their labels go through gameScene.b.
		controller.primaryScene.a("blue sensor");
		controller.gameScene.a(controller.primaryScene, 2);
		org.andengine.c.e.c newLevelSprite = new org.andengine.c.e.c(0, 94, controller.blueLabelRegion, controller.getVertexBufferObjectManager());
		controller.toolSprites.add(newLevelSprite);
		controller.gameScene.b(newLevelSprite);
		controller.secondaryScene = new org.andengine.c.e.c(200, 108, controller.purpleSensorRegion, controller.getVertexBufferObjectManager());
		controller.toolSprites.add(controller.secondaryScene);
		controller.secondaryScene.a("Purple sensor");
		controller.gameScene.a(controller.secondaryScene, 2);
		newLevelSprite = new org.andengine.c.e.c(170, 94, controller.purpleLabelRegion, controller.getVertexBufferObjectManager());
		controller.toolSprites.add(newLevelSprite);
		controller.gameScene.b(newLevelSprite);
		
		// chain along the left shelf
		controller.chainRegion.a(leftShelfTop.e());
		// chainRegion.a is set to leftShelfTop.e() here, after addDecorSprites left it at
		// slopeTop.e() + 2; this chain is placed at leftShelfTop's position, 10 less in y.
		org.andengine.c.e.c theSharedShelfChain = new org.andengine.c.e.c(
			leftShelfTop.l(), leftShelfTop.m() - 10,
			controller.chainRegion,
			controller.getVertexBufferObjectManager());
		controller.toolSprites.add(theSharedShelfChain);
		controller.gameScene.b(theSharedShelfChain);
	}
	
	/**
	 * Creates the rotating arm and the slider, coupled by a gear joint.
	 */
	void addMechanism() {
		// bd and fd are reused for all four bodies, and bd.type is switched between DynamicBody
		// and StaticBody before each one; the positions are in meters.
		BodyDef bd = new BodyDef();
		FixtureDef fd = new FixtureDef();
		
		// cross-shaped arm
		bd.type = BodyType.DynamicBody;
		// 13.4375 m and 7.8125 m are 430 and 250 pixels, and the arm and its static pivot share
		// this point.
		bd.position.x = 13.4375f;
		bd.position.y = 7.8125f;
		Body lboxBody = controller.physicsWorld.a(bd);
		fd.density = 1.0f;
		PolygonShape poly1 = new PolygonShape();
		// Two bars of 2.0 m by 0.2 m, one horizontal and one vertical, on the same body form a
		// cross centered on the body's origin.
		poly1.set(new Vector2[] {
			new Vector2(-1.0f, 0.1f),
			new Vector2(-1.0f, -0.1f),
			new Vector2(1.0f, -0.1f),
			new Vector2(1.0f, 0.1f)});
		fd.shape = poly1;
		lboxBody.createFixture(fd);
		poly1.dispose();
		poly1 = new PolygonShape();
		poly1.set(new Vector2[] {
			new Vector2(-0.1f, 1.0f),
			new Vector2(-0.1f, -1.0f),
			new Vector2(0.1f, -1.0f),
			new Vector2(0.1f, 1.0f)});
		fd.shape = poly1;
		lboxBody.createFixture(fd);
		poly1.dispose();
		
		// static pivot for the arm
		bd.type = BodyType.StaticBody;
		bd.position.x = 13.4375f;
		bd.position.y = 7.8125f;
		// The pivot is a 0.2 m square at the arm's own center, and the revolute joint is anchored
		// at this center, so the arm turns about its middle.
		Body rboxBody = controller.physicsWorld.a(bd);
		fd.density = 1.0f;
		PolygonShape poly2 = new PolygonShape();
		poly2.set(new Vector2[] {
			new Vector2(-0.1f, 0.1f),
			new Vector2(-0.1f, -0.1f),
			new Vector2(0.1f, -0.1f),
			new Vector2(0.1f, 0.1f)});
		fd.shape = poly2;
		rboxBody.createFixture(fd);
		poly2.dispose();
		
		RevoluteJointDef reefDef = new RevoluteJointDef();
		reefDef.initialize(rboxBody, lboxBody, rboxBody.getWorldCenter());
		// With motorSpeed 0 and maxMotorTorque 0.01, the motor resists rotation with at most 0.01
		// N·m, acting as light friction rather than as a drive.
		reefDef.enableMotor = true;
		reefDef.motorSpeed = 0;
		reefDef.maxMotorTorque = 0.01f;
		
		Joint newReef = controller.physicsWorld.a(reefDef);
		controller.unusedList.add(newReef);
		
		// slider bar
		bd.type = BodyType.DynamicBody;
		// 18.4375 m is 590 pixels, five meters (160 pixels) to the right of the arm's center.
		bd.position.x = 18.4375f;
		bd.position.y = 7.8125f;
		Body ridbod = controller.physicsWorld.a(bd);
		fd.density = 1.0f;
		PolygonShape ridbox = new PolygonShape();
		ridbox.set(new Vector2[] {
			new Vector2(-1.0f, 0.1f),
			new Vector2(-1.0f, -0.1f),
			new Vector2(1.0f, -0.1f),
			new Vector2(1.0f, 0.1f)});
		fd.shape = ridbox;
		ridbod.createFixture(fd);
		ridbox.dispose();
		
		// mechanismBackRegion.a(130) is set before the backing sprite is placed at the fixed
		// pixels (446, 231); this sprite has no body.
		controller.mechanismBackRegion.a(130.0f);
		org.andengine.c.e.c missionGot = new org.andengine.c.e.c(
			446.0f, 231.0f,
			controller.mechanismBackRegion,
			controller.getVertexBufferObjectManager());
		controller.toolSprites.add(missionGot);
		controller.gameScene.b(missionGot);
		
		// Both moving parts get sprites built from their bodies' world centers and are listed in
		// dozerBodies, as the pulley boxes are.
		Vector2 initialVector = ridbod.getWorldCenter();
		org.andengine.c.e.c ridbox2 = new org.andengine.c.e.c(
			initialVector.x, initialVector.y,
			controller.sliderRegion,
			controller.getVertexBufferObjectManager());
		controller.dozerBodies.add(ridbox2);
		controller.physicsWorld.a(new b(ridbox2, ridbod, true, true));
		controller.gameScene.b(ridbox2);
		
		initialVector = lboxBody.getWorldCenter();
		org.andengine.c.e.c inputBox = new org.andengine.c.e.c(
			initialVector.x, initialVector.y, controller.armRegion,
			controller.getVertexBufferObjectManager());
		controller.dozerBodies.add(inputBox);
		controller.physicsWorld.a(new b(inputBox, lboxBody, true, true));
		controller.gameScene.b(inputBox);
		
		// static mount for the prismatic joint
		bd.type = BodyType.StaticBody;
		// 590.9375 / 32 = 18.466796875 m, about 0.03 m to the right of the slider's 18.4375, at
		// the same y.
		bd.position.x = 590.9375f * 1 / 32;
		bd.position.y = 7.8125f;
		Body rsMount = controller.physicsWorld.a(bd);
		fd.density = 1.0f;
		PolygonShape rsBit = new PolygonShape();
		rsBit.set(new Vector2[] {
			new Vector2(-0.1f, 0.1f),
			new Vector2(-0.1f, -0.1f),
			new Vector2(0.1f, -0.1f),
			new Vector2(0.1f, 0.1f)});
		fd.shape = rsBit;
		rsMount.createFixture(fd);
		rsBit.dispose();
		PrismaticJointDef sliderDef = new PrismaticJointDef();
		Vector2 sliderAxis = new Vector2(1.0f, 0.0f);
		// The axis (1, 0) lets the bar move only horizontally, and the limits allow 10 m (320
		// pixels) each way from where it starts. The zero-speed motor with maxMotorForce 1.0
		// resists sliding the way the arm's motor resists turning.
		sliderDef.initialize(rsMount, ridbod, rsMount.getWorldCenter(), sliderAxis);
		sliderDef.enableLimit = true;
		sliderDef.lowerTranslation = -10.0f;
		sliderDef.upperTranslation = 10.0f;
		sliderDef.enableMotor = true;
		sliderDef.motorSpeed = 0;
		sliderDef.maxMotorForce = 1.0f;
		Joint newSlider = controller.physicsWorld.a(sliderDef);
		controller.unusedList.add(newSlider);
		
		// gear joint couples the arm rotation to the slider translation
		GearJointDef armDef = new GearJointDef();
		// joint1 is the revolute joint and joint2 the prismatic one, with bodyA and bodyB their
		// moving bodies. Box2D keeps angle + ratio * translation constant, so turning the arm by
		// 0.1 rad moves the slider 0.1 / 0.6702064 ≈ 0.149 m in negative x.
		armDef.joint1 = newReef;
		armDef.joint2 = newSlider;
		armDef.bodyA = lboxBody;
		armDef.bodyB = ridbod;
		armDef.ratio = 0.6702064f;
		// The gear joint refers to both joints above, so they must be created first; all three
		// mechanism joints end up in controller.unusedList.
		Joint g = controller.physicsWorld.a(armDef);
		controller.unusedList.add(g);
	}
}
