/*
 * Builds one fixed level into the shared game controller: static boundary and shelf walls with
 * physics bodies, two ground polygons, a yellow ball, fifteen small spheres, a digger with eight
 * crates, and decorative sprites aligned to the walls. build() is the only public entry point and
 * runs the private steps in a fixed order. The wall shapes are stored in fields by
 * addStaticGeometry, and addLineSprites later reads them to position its sprites, so geometry must
 * exist before the line sprites are made. Every step writes into state owned by gameController
 * (levelRectangles, toolSprites, gameScene, physicsWorld) rather than keeping objects here.
 */
package com.altara.traktordigger;

import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef.BodyType;
import com.badlogic.gdx.physics.box2d.FixtureDef;

import org.json.JSONException;
import org.json.JSONObject;

public class LevelBuilder14 {

	/**
	 * Every method dereferences this reference for the physics world, the scene, the texture
	 * regions and the vertex buffer manager; the constructor stores it without a null check, so a
	 * null controller fails only when build() runs.
	 */
	private myGameController gameController;
	
	// wall and platform references
	private org.andengine.c.d.a topLeftWall;
	/**
	 * These fields are filled by addStaticGeometry and read back by addLineSprites; the four
	 * screen-edge walls stay local because nothing else reads them.
	 */
	private org.andengine.c.d.a topMiddleWall;
	private org.andengine.c.d.a topRightWall;
	private org.andengine.c.d.a leftChute;
	private org.andengine.c.d.a rightChute;
	private org.andengine.c.d.a leftDiagonal;
	private org.andengine.c.d.a yellowBasketFloor;
	private org.andengine.c.d.a basketSlant;
	private org.andengine.c.d.a middleChuteLeft;
	private org.andengine.c.d.a middleShelf;
	private org.andengine.c.d.a middleChuteRight;
	private org.andengine.c.d.a lowerShelf;
	
	/**
	 * Both factories are created once per builder and keep state between calls; crateSpawner
	 * carries the position from initPosition into the following createBlock.
	 */
	private DiggerBodyFactory textureSet = new DiggerBodyFactory();
	private BlockFactory crateSpawner = new BlockFactory();
	
	// screen geometry
	private float screenHeight = 480;
	/**
	 * Used for the edge walls and ramp vertices, e.g. right wall x = 800 - 2 = 798 and ramp top y
	 * = 480 - 115 = 365.
	 */
	private float screenWidth = 800;

	/**
	 * Only stores the controller; nothing is built until build() is called.
	 */
	public LevelBuilder14(myGameController gameController){
		this.gameController = gameController;
	}
	/**
	 * Method to return userData JSONObject.
	 * @param descT A String for the name/description
	 * @param obj The sprite being set as userData
	 * @return The JSONObject containing the data
	 */
	private JSONObject makeUserData(String descT,org.andengine.c.e.c obj) {	
		// Gives each baby sphere body a description plus its own sprite, so code holding the body
		// can reach the sprite through its user data.
		JSONObject JSO = new JSONObject();
		// On JSONException the exception is dropped and the object is returned with whatever keys
		// were put before the failure.
		try {
			JSO.put("myDescription", descT);
			JSO.put("mySprite", obj);
		} catch (JSONException e) {
		}
		return JSO;
	}	
	
	/**
	 * Method to add ramps
	 */
	private void addRamps() {
		// The two arrays are read as index-paired x and y values, so both need the same length and
		// order; the left shape traces (0,45), (400,45), (400,145), (150,215), (242,307),
		// (800,307), (800,365), (0,365).
		float[] left_xPads = new float[8];
		float[] left_yPads = new float[8];
		
		// vertices
		float xVal = 0;
		float yVal = 45;
		// Also appears as the second constructor argument for both polygons, so the constant 115
		// and this offset change together.
		float rampYOffset = 115;

		
		left_xPads[0] = xVal;
		left_xPads[1] = 400.0f;
		left_xPads[2] = 400.0f;
		left_xPads[3] = 150.0f;
		left_xPads[4] = 242.0f;
		// screenWidth - 0 is simply 800, the screen's right edge.
		left_xPads[5] = screenWidth - 0;
		left_xPads[6] = screenWidth - 0;
		left_xPads[7] = 0;
		left_yPads[0] = yVal;
		left_yPads[1] = yVal;
		left_yPads[2] = 145.0f;
		left_yPads[3] = 215.0f;
		left_yPads[4] = 307.0f;
		left_yPads[5] = 307.0f;
		// 480 - 115 = 365 for the last two vertices, the top of the left shape.
		left_yPads[6] = screenHeight - rampYOffset;
		left_yPads[7] = screenHeight - rampYOffset;
		
		// Both polygon objects take (0, 115), groundTextureRegion and the controller's vertex
		// buffer manager; only the vertex arrays differ.
		org.andengine.c.b.k leftCurve = new org.andengine.c.b.k(0, 115, left_xPads, left_yPads, gameController.groundTextureRegion, gameController.getVertexBufferObjectManager());
		gameController.gameScene.b(leftCurve);

		// vertices
		float[] right_xPads = new float[8];
		float[] right_yPads = new float[8];
		// 428 equals topMiddleWall's x, and 428 + 102 = 530 and 428 + 182 = 610 equal the
		// middleShelf and topRightWall x values, so these numbers must be kept in step with
		// addStaticGeometry.
		float rxVal = 428.0f;
		float ryVal = 45.0f;
		float chuteYOffset = 50.0f;

		
		// Traced, the right shape is (428,145), (428,45), (530,45), (530,95), (610,95), (610,45),
		// (800,45), (800,215).
		right_xPads[0] = rxVal;
		right_xPads[1] = rxVal;
		right_xPads[2] = rxVal + 102.0f;
		right_xPads[3] = rxVal + 102.0f;
		right_xPads[4] = rxVal + 182.0f;
		right_xPads[5] = rxVal + 182.0f;
		right_xPads[6] = screenWidth - 0;
		right_xPads[7] = screenWidth - 0;
		right_yPads[0] = 145.0f;
		right_yPads[1] = ryVal;
		right_yPads[2] = ryVal;
		// 45 + 50 = 95 raises the segment between x 530 and 610, under middleShelf's span.
		right_yPads[3] = ryVal + chuteYOffset;
		right_yPads[4] = ryVal + chuteYOffset;
		right_yPads[5] = ryVal;
		right_yPads[6] = ryVal;
		right_yPads[7] = 215.0f;
		
		org.andengine.c.b.k rightCurve = new org.andengine.c.b.k(0, 115, right_xPads, right_yPads, gameController.groundTextureRegion, gameController.getVertexBufferObjectManager());
		gameController.gameScene.b(rightCurve);		
	}
	
	/**
	 * Method to add static (non-updated per frame) geometry.
	 */
	private void addStaticGeometry() {

		// Top wall
		org.andengine.c.b.d topWall = new org.andengine.c.b.d(0, screenHeight, screenWidth, 2.0f, gameController.getVertexBufferObjectManager());
    	// Each wall is added to levelRectangles before its body is created further down.
    	gameController.levelRectangles.add(topWall);
		// bottom wall
    	org.andengine.c.b.d bottomWall = new org.andengine.c.b.d(0, 0, screenWidth, 2.0f, gameController.getVertexBufferObjectManager());
    	// Every rectangle is put in levelRectangles right after construction; the physics bodies
    	// come only at the end of the method.
    	gameController.levelRectangles.add(bottomWall);
		// left wall
    	org.andengine.c.b.d leftWall = new org.andengine.c.b.d(0, 0, 2.0f, screenHeight, gameController.getVertexBufferObjectManager());
    	gameController.levelRectangles.add(leftWall);
		// right wall
    	org.andengine.c.b.d rightWall = new org.andengine.c.b.d(screenWidth - 2.0f, 0, 2.0f, screenHeight, gameController.getVertexBufferObjectManager());
    	// Placed at 800 - 2 = 798 so its 2-unit thickness ends at the screen edge.
    	gameController.levelRectangles.add(rightWall);
    	
    	// topLeftWall spans x 0 to 400 at y 160; with topMiddleWall at 428 to 530 and topRightWall
    	// from 610, the y 160 line has openings at 400 to 428 and 530 to 610.
    	topLeftWall = new org.andengine.c.b.d(0, 160, 400.0f, 2.0f, gameController.getVertexBufferObjectManager());
    	gameController.levelRectangles.add(topLeftWall);
    	
    	// 350 + 100/2 = 400 and, for rightChute, 378 + 100/2 = 428, the two edges of the first
    	// opening; both are passed 90 through b.
    	leftChute = new org.andengine.c.b.d(350.0f, 210.0f, 100.0f, 2.0f, gameController.getVertexBufferObjectManager());
    	gameController.levelRectangles.add(leftChute);
    	leftChute.b(90.0f);
    	
    	// leftDiagonal (2 by 200) is passed -45 through b and basketSlant is passed 45, the only
    	// two non-right-angle values here.
    	leftDiagonal = new org.andengine.c.b.d(170.0f, 252.0f, 2.0f, 200f, gameController.getVertexBufferObjectManager());
    	gameController.levelRectangles.add(leftDiagonal);
    	leftDiagonal.b(-45.0f);
    	
    	// Spans x 242 to 272 at y 422; its body is the one tagged "yellowbasket" below, and
    	// addLineSprites anchors the basket sprites to it.
    	yellowBasketFloor = new org.andengine.c.b.d(242.0f, 422.0f, 30.0f, 2.0f, gameController.getVertexBufferObjectManager());
    	gameController.levelRectangles.add(yellowBasketFloor);
    	
    	basketSlant = new org.andengine.c.b.d(292.0f, 370.0f, 2.0f, 60.0f, gameController.getVertexBufferObjectManager());
    	gameController.levelRectangles.add(basketSlant);
    	basketSlant.b(45.0f);
    	
    	// Spans x 290 to 290 + 510 = 800.
    	lowerShelf = new org.andengine.c.b.d(290.00f, 406.0f, 510.0f, 2.0f, gameController.getVertexBufferObjectManager());
    	gameController.levelRectangles.add(lowerShelf);
    	
    	rightChute = new org.andengine.c.b.d(378.0f, 210.0f, 100.0f, 2.0f, gameController.getVertexBufferObjectManager());
    	gameController.levelRectangles.add(rightChute);
    	rightChute.b(90.0f);
    	    	
    	topMiddleWall = new org.andengine.c.b.d(428.0f, 160.0f, 102.0f, 2.0f, gameController.getVertexBufferObjectManager());
    	gameController.levelRectangles.add(topMiddleWall);
    	
    	// 505 + 50/2 = 530 and 585 + 50/2 = 610, the two ends of middleShelf (530 to 530 + 80 =
    	// 610).
    	middleChuteLeft = new org.andengine.c.b.d(505.0f, 185.0f, 50.0f, 2.0f, gameController.getVertexBufferObjectManager());
    	gameController.levelRectangles.add(middleChuteLeft);
    	middleChuteLeft.b(90.0f);
    	
    	middleShelf = new org.andengine.c.b.d(530.0f, 210.0f, 80.0f, 2.0f, gameController.getVertexBufferObjectManager());
    	gameController.levelRectangles.add(middleShelf);
    	
    	middleChuteRight = new org.andengine.c.b.d(585.0f, 185.0f, 50.0f, 2.0f, gameController.getVertexBufferObjectManager());
    	gameController.levelRectangles.add(middleChuteRight);
    	middleChuteRight.b(90.0f);

    	topRightWall = new org.andengine.c.b.d(610.0f, 160.0f, 290.0f, 2.0f, gameController.getVertexBufferObjectManager());
    	gameController.levelRectangles.add(topRightWall);
    	
    	// Added to toolSprites and given to gameScene.a with 0, whereas the ball and spheres are
    	// given 1.
    	org.andengine.c.e.c background = new org.andengine.c.e.c(0, 0, gameController.backgroundTextureRegion, gameController.getVertexBufferObjectManager());
    	gameController.toolSprites.add(background);
    	gameController.gameScene.a(background,0);

    	// A single FixtureDef is shared by all sixteen static bodies; they are made only after
    	// every shape has had its b call above.
    	final FixtureDef wallFixtureDef = org.andengine.d.a.a.d.a(0.0f, 0.0f, 0.5f);
    	org.andengine.d.a.a.d.a(gameController.physicsWorld, topWall, BodyType.StaticBody, wallFixtureDef);
    	org.andengine.d.a.a.d.a(gameController.physicsWorld, bottomWall, BodyType.StaticBody, wallFixtureDef);
    	org.andengine.d.a.a.d.a(gameController.physicsWorld, leftWall, BodyType.StaticBody, wallFixtureDef);
    	org.andengine.d.a.a.d.a(gameController.physicsWorld, rightWall, BodyType.StaticBody, wallFixtureDef);
    	org.andengine.d.a.a.d.a(gameController.physicsWorld, topLeftWall, BodyType.StaticBody, wallFixtureDef);
    	org.andengine.d.a.a.d.a(gameController.physicsWorld, topMiddleWall, BodyType.StaticBody, wallFixtureDef);
    	org.andengine.d.a.a.d.a(gameController.physicsWorld, topRightWall, BodyType.StaticBody, wallFixtureDef);
    	org.andengine.d.a.a.d.a(gameController.physicsWorld, leftChute, BodyType.StaticBody, wallFixtureDef);
    	org.andengine.d.a.a.d.a(gameController.physicsWorld, rightChute, BodyType.StaticBody, wallFixtureDef);
    	org.andengine.d.a.a.d.a(gameController.physicsWorld, middleChuteLeft, BodyType.StaticBody, wallFixtureDef);
    	org.andengine.d.a.a.d.a(gameController.physicsWorld, middleShelf, BodyType.StaticBody, wallFixtureDef);
    	org.andengine.d.a.a.d.a(gameController.physicsWorld, middleChuteRight, BodyType.StaticBody, wallFixtureDef);
    	org.andengine.d.a.a.d.a(gameController.physicsWorld, lowerShelf, BodyType.StaticBody, wallFixtureDef);
    	org.andengine.d.a.a.d.a(gameController.physicsWorld, leftDiagonal, BodyType.StaticBody, wallFixtureDef);
    	org.andengine.d.a.a.d.a(gameController.physicsWorld, basketSlant, BodyType.StaticBody, wallFixtureDef);
    	// Only this body's return value is kept, to give it the String tag "yellowbasket".
    	Body yellowBasket = org.andengine.d.a.a.d.a(gameController.physicsWorld, yellowBasketFloor, BodyType.StaticBody, wallFixtureDef);
    	yellowBasket.setUserData("yellowbasket");
	}
	
	/**
	 * Method to add yellow ball to the level
	 */
	private void addYellowBall() {
		// object Physics fixtureDef
		final FixtureDef objectFixtureDef = org.andengine.d.a.a.d.a(3.0f, 0.2f, 0.1f);
		
		// Placed at (570,180), inside the sphere grid's span (x 535 to 595, y 156 to 192); unlike
		// the spheres it is not added to toolSprites.
		org.andengine.c.e.c yellowBall = new org.andengine.c.e.c(570, 180, gameController.yellowBallTextureRegion, gameController.getVertexBufferObjectManager());
    	// The body comes from gameController.createTractorBody instead of the d.a or d.b calls
    	// used for walls and spheres.
    	Body sidewinderBody = gameController.createTractorBody(gameController.physicsWorld, yellowBall, BodyType.DynamicBody, objectFixtureDef);
    	// Box2D's setTransform takes the angle in radians, so this sets 10 radians and moves the
    	// body origin to its current world center.
    	sidewinderBody.setTransform(sidewinderBody.getWorldCenter(), 10.0f);
    	// A plain String tag, while the spheres carry a JSONObject, so readers of body user data
    	// meet both types.
    	sidewinderBody.setUserData("yellowball");
    	
		// The sprite and its body are passed together to physicsWorld.a before the sprite is
		// handed to the scene.
		gameController.physicsWorld.a(new org.andengine.d.a.a.b(yellowBall, sidewinderBody, true, true));
		gameController.gameScene.a(yellowBall,1);

   	}
	
	/**
	 * Adds fifteen spheres as a 5 by 3 grid at x 535, 550, 565, 580, 595 and y 156, 168, 192; each
	 * block repeats the same five steps with new coordinates.
	 */
	private void addBabySpheres() {
		// object Physics fixtureDef
		final FixtureDef objectFixtureDef = org.andengine.d.a.a.d.a(1.0f, 0.1f, 0.1f);

    	org.andengine.c.e.c NE1 = new org.andengine.c.e.c(535, 156, gameController.babySphereTextureRegion, gameController.getVertexBufferObjectManager());
    	gameController.toolSprites.add(NE1);
    	// Spheres use d.b where the walls use d.a, with the same world, shape, body type and
    	// fixture arguments.
    	Body sphere1Body = org.andengine.d.a.a.d.b(gameController.physicsWorld, NE1, BodyType.DynamicBody, objectFixtureDef);
		gameController.physicsWorld.a(new org.andengine.d.a.a.b(NE1, sphere1Body, true, true));
		// Each sphere gets its own JSONObject holding "babysphere" and its own sprite.
		sphere1Body.setUserData(makeUserData("babysphere",NE1));
		gameController.gameScene.a(NE1,1);

    	org.andengine.c.e.c NE2 = new org.andengine.c.e.c(550, 156, gameController.babySphereTextureRegion, gameController.getVertexBufferObjectManager());
    	gameController.toolSprites.add(NE2);
    	Body sphere2Body = org.andengine.d.a.a.d.b(gameController.physicsWorld, NE2, BodyType.DynamicBody, objectFixtureDef);
		gameController.physicsWorld.a(new org.andengine.d.a.a.b(NE2, sphere2Body, true, true));
		sphere2Body.setUserData(makeUserData("babysphere",NE2));
		gameController.gameScene.a(NE2,1);

    	org.andengine.c.e.c NE3 = new org.andengine.c.e.c(565, 156, gameController.babySphereTextureRegion, gameController.getVertexBufferObjectManager());
    	gameController.toolSprites.add(NE3);
    	Body sphere3Body = org.andengine.d.a.a.d.b(gameController.physicsWorld, NE3, BodyType.DynamicBody, objectFixtureDef);
		gameController.physicsWorld.a(new org.andengine.d.a.a.b(NE3, sphere3Body, true, true));
		sphere3Body.setUserData(makeUserData("babysphere",NE3));
		gameController.gameScene.a(NE3,1);

    	org.andengine.c.e.c NE4 = new org.andengine.c.e.c(580, 156, gameController.babySphereTextureRegion, gameController.getVertexBufferObjectManager());
    	gameController.toolSprites.add(NE4);
    	Body sphere4Body = org.andengine.d.a.a.d.b(gameController.physicsWorld, NE4, BodyType.DynamicBody, objectFixtureDef);
		gameController.physicsWorld.a(new org.andengine.d.a.a.b(NE4, sphere4Body, true, true));
		sphere4Body.setUserData(makeUserData("babysphere",NE4));
		gameController.gameScene.a(NE4,1);

    	org.andengine.c.e.c NE5 = new org.andengine.c.e.c(595, 156, gameController.babySphereTextureRegion, gameController.getVertexBufferObjectManager());
    	gameController.toolSprites.add(NE5);
    	Body sphere5Body = org.andengine.d.a.a.d.b(gameController.physicsWorld, NE5, BodyType.DynamicBody, objectFixtureDef);
		gameController.physicsWorld.a(new org.andengine.d.a.a.b(NE5, sphere5Body, true, true));
		sphere5Body.setUserData(makeUserData("babysphere",NE5));
		gameController.gameScene.a(NE5,1);

    	// Second row, 168 - 156 = 12 below the first.
    	org.andengine.c.e.c NE6 = new org.andengine.c.e.c(535, 168, gameController.babySphereTextureRegion, gameController.getVertexBufferObjectManager());
    	gameController.toolSprites.add(NE6);
    	Body sphere6Body = org.andengine.d.a.a.d.b(gameController.physicsWorld, NE6, BodyType.DynamicBody, objectFixtureDef);
		gameController.physicsWorld.a(new org.andengine.d.a.a.b(NE6, sphere6Body, true, true));
		sphere6Body.setUserData(makeUserData("babysphere",NE6));
		gameController.gameScene.a(NE6,1);

    	org.andengine.c.e.c NE7 = new org.andengine.c.e.c(550, 168, gameController.babySphereTextureRegion, gameController.getVertexBufferObjectManager());
    	gameController.toolSprites.add(NE7);
    	Body sphere7Body = org.andengine.d.a.a.d.b(gameController.physicsWorld, NE7, BodyType.DynamicBody, objectFixtureDef);
		gameController.physicsWorld.a(new org.andengine.d.a.a.b(NE7, sphere7Body, true, true));
		sphere7Body.setUserData(makeUserData("babysphere",NE7));
		gameController.gameScene.a(NE7,1);

    	org.andengine.c.e.c NE8 = new org.andengine.c.e.c(565, 168, gameController.babySphereTextureRegion, gameController.getVertexBufferObjectManager());
    	gameController.toolSprites.add(NE8);
    	Body sphere8Body = org.andengine.d.a.a.d.b(gameController.physicsWorld, NE8, BodyType.DynamicBody, objectFixtureDef);
		gameController.physicsWorld.a(new org.andengine.d.a.a.b(NE8, sphere8Body, true, true));
		sphere8Body.setUserData(makeUserData("babysphere",NE8));
		gameController.gameScene.a(NE8,1);

    	org.andengine.c.e.c NE9 = new org.andengine.c.e.c(580, 168, gameController.babySphereTextureRegion, gameController.getVertexBufferObjectManager());
    	gameController.toolSprites.add(NE9);
    	Body sphere9Body = org.andengine.d.a.a.d.b(gameController.physicsWorld, NE9, BodyType.DynamicBody, objectFixtureDef);
		gameController.physicsWorld.a(new org.andengine.d.a.a.b(NE9, sphere9Body, true, true));
		sphere9Body.setUserData(makeUserData("babysphere",NE9));
		gameController.gameScene.a(NE9,1);

    	org.andengine.c.e.c NE10 = new org.andengine.c.e.c(595, 168, gameController.babySphereTextureRegion, gameController.getVertexBufferObjectManager());
    	gameController.toolSprites.add(NE10);
    	Body sphere10Body = org.andengine.d.a.a.d.b(gameController.physicsWorld, NE10, BodyType.DynamicBody, objectFixtureDef);
		gameController.physicsWorld.a(new org.andengine.d.a.a.b(NE10, sphere10Body, true, true));
		sphere10Body.setUserData(makeUserData("babysphere",NE10));
		gameController.gameScene.a(NE10,1);

    	// Third row, 192 - 168 = 24 below the second, twice the first row spacing.
    	org.andengine.c.e.c NE11 = new org.andengine.c.e.c(535, 192, gameController.babySphereTextureRegion, gameController.getVertexBufferObjectManager());
    	gameController.toolSprites.add(NE11);
    	Body sphere11Body = org.andengine.d.a.a.d.b(gameController.physicsWorld, NE11, BodyType.DynamicBody, objectFixtureDef);
		gameController.physicsWorld.a(new org.andengine.d.a.a.b(NE11, sphere11Body, true, true));
		sphere11Body.setUserData(makeUserData("babysphere",NE11));
		gameController.gameScene.a(NE11,1);

    	org.andengine.c.e.c NE12 = new org.andengine.c.e.c(550, 192, gameController.babySphereTextureRegion, gameController.getVertexBufferObjectManager());
    	gameController.toolSprites.add(NE12);
    	Body sphere12Body = org.andengine.d.a.a.d.b(gameController.physicsWorld, NE12, BodyType.DynamicBody, objectFixtureDef);
		gameController.physicsWorld.a(new org.andengine.d.a.a.b(NE12, sphere12Body, true, true));
		sphere12Body.setUserData(makeUserData("babysphere",NE12));
		gameController.gameScene.a(NE12,1);

    	org.andengine.c.e.c NE13 = new org.andengine.c.e.c(565, 192, gameController.babySphereTextureRegion, gameController.getVertexBufferObjectManager());
    	gameController.toolSprites.add(NE13);
    	Body sphere13Body = org.andengine.d.a.a.d.b(gameController.physicsWorld, NE13, BodyType.DynamicBody, objectFixtureDef);
		gameController.physicsWorld.a(new org.andengine.d.a.a.b(NE13, sphere13Body, true, true));
		sphere13Body.setUserData(makeUserData("babysphere",NE13));
		gameController.gameScene.a(NE13,1);

    	org.andengine.c.e.c NE14 = new org.andengine.c.e.c(580, 192, gameController.babySphereTextureRegion, gameController.getVertexBufferObjectManager());
    	gameController.toolSprites.add(NE14);
    	Body sphere14Body = org.andengine.d.a.a.d.b(gameController.physicsWorld, NE14, BodyType.DynamicBody, objectFixtureDef);
		gameController.physicsWorld.a(new org.andengine.d.a.a.b(NE14, sphere14Body, true, true));
		sphere14Body.setUserData(makeUserData("babysphere",NE14));
		gameController.gameScene.a(NE14,1);

    	org.andengine.c.e.c NE15 = new org.andengine.c.e.c(595, 192, gameController.babySphereTextureRegion, gameController.getVertexBufferObjectManager());
    	gameController.toolSprites.add(NE15);
    	Body sphere15Body = org.andengine.d.a.a.d.b(gameController.physicsWorld, NE15, BodyType.DynamicBody, objectFixtureDef);
		gameController.physicsWorld.a(new org.andengine.d.a.a.b(NE15, sphere15Body, true, true));
		sphere15Body.setUserData(makeUserData("babysphere",NE15));
		gameController.gameScene.a(NE15,1);
		
    	
		
	}
	
	/**
	 * Method to add line sprites to the level
	 */
	private void addLineSprites() {
		// lower shelf line
    	gameController.lineTextureRegion.a(lowerShelf.e() + 14.0f);
    	// Reads lowerShelf and the other wall fields, so addStaticGeometry must run first;
    	// otherwise these fields are null and the first call throws a NullPointerException.
    	org.andengine.c.e.c yellowLine = new org.andengine.c.e.c(lowerShelf.l() - 12.0f, lowerShelf.m() - 10.0f, gameController.lineTextureRegion, gameController.getVertexBufferObjectManager());
    	gameController.toolSprites.add(yellowLine);
		gameController.gameScene.b(yellowLine);
    	
    	// chuteLineTextureRegion is shared and gets a new value through a before each sprite built
    	// from it (leftChute.e() + 4, middleChuteLeft.e() + 20, middleShelf.e() + 30), so each a
    	// call must stay right before its sprite.
    	gameController.chuteLineTextureRegion.a(leftChute.e() + 4.0f);	    	
    	org.andengine.c.e.c leftChuteLine = new org.andengine.c.e.c(leftChute.l() - 10.0f, leftChute.m() - 14.0f, gameController.chuteLineTextureRegion, gameController.getVertexBufferObjectManager());
    	gameController.toolSprites.add(leftChuteLine);
    	leftChuteLine.b(leftChute.n());
		gameController.gameScene.b(leftChuteLine);
		
    	gameController.chuteLineTextureRegion.a(rightChute.e() + 4.0f);	    	
    	org.andengine.c.e.c rightChuteLine = new org.andengine.c.e.c(rightChute.l() + 8.0f, rightChute.m() - 14.0f, gameController.chuteLineTextureRegion, gameController.getVertexBufferObjectManager());
    	gameController.toolSprites.add(rightChuteLine);
    	// rightChuteLine and middleChuteRightLine get d(true), middleChuteLeftLine gets d(false),
    	// and leftChuteLine gets no d call.
    	rightChuteLine.d(true);
    	rightChuteLine.b(rightChute.n());
		gameController.gameScene.b(rightChuteLine);
		
    	// Unlike the other lines, this one takes d_() / 2 from leftDiagonal and, below, the
    	// negated n() value.
    	gameController.chuteLineTextureRegion.a(leftDiagonal.d_()/2.0f);
    	org.andengine.c.e.c intoFloorLine = new org.andengine.c.e.c(leftDiagonal.l() - 40.0f, leftDiagonal.m() + 100.0f, gameController.chuteLineTextureRegion, gameController.getVertexBufferObjectManager());
    	gameController.toolSprites.add(intoFloorLine);
    	intoFloorLine.b(leftDiagonal.n()*-1.0f);
		gameController.gameScene.b(intoFloorLine);
		
    	gameController.chuteLineTextureRegion.a(middleChuteLeft.e() + 20.0f);
    	org.andengine.c.e.c middleChuteLeftLine = new org.andengine.c.e.c(middleChuteLeft.l() - 18.0f, middleChuteLeft.m() - 10.0f, gameController.chuteLineTextureRegion, gameController.getVertexBufferObjectManager());
    	gameController.toolSprites.add(middleChuteLeftLine);
    	middleChuteLeftLine.d(false);
    	middleChuteLeftLine.b(middleChuteLeft.n());
		gameController.gameScene.b(middleChuteLeftLine);
		
    	gameController.chuteLineTextureRegion.a(middleChuteRight.e() + 20.0f);
    	org.andengine.c.e.c middleChuteRightLine = new org.andengine.c.e.c(middleChuteRight.l() - 2.0f, middleChuteRight.m() - 10.0f, gameController.chuteLineTextureRegion, gameController.getVertexBufferObjectManager());
    	gameController.toolSprites.add(middleChuteRightLine);
    	middleChuteRightLine.d(true);
    	middleChuteRightLine.b(middleChuteRight.n());
		gameController.gameScene.b(middleChuteRightLine);
		
    	// All three top wall lines use the same recipe: e() + 4 into lineTextureRegion, then l() -
    	// 2 and m() - 10 as position.
    	gameController.lineTextureRegion.a(topLeftWall.e() + 4.0f);	    	
    	org.andengine.c.e.c topLeftWallLine = new org.andengine.c.e.c(topLeftWall.l() - 2.0f, topLeftWall.m() - 10.0f, gameController.lineTextureRegion, gameController.getVertexBufferObjectManager());
    	gameController.toolSprites.add(topLeftWallLine);
		gameController.gameScene.b(topLeftWallLine);

    	gameController.lineTextureRegion.a(topMiddleWall.e() + 4.0f);	    	
    	org.andengine.c.e.c topMiddleWallLine = new org.andengine.c.e.c(topMiddleWall.l() - 2.0f, topMiddleWall.m() - 10.0f, gameController.lineTextureRegion, gameController.getVertexBufferObjectManager());
    	gameController.toolSprites.add(topMiddleWallLine);
		gameController.gameScene.b(topMiddleWallLine);

    	gameController.lineTextureRegion.a(topRightWall.e() + 4.0f);	    	
    	org.andengine.c.e.c topRightWallLine = new org.andengine.c.e.c(topRightWall.l() - 2.0f, topRightWall.m() - 10.0f, gameController.lineTextureRegion, gameController.getVertexBufferObjectManager());
    	gameController.toolSprites.add(topRightWallLine);
		gameController.gameScene.b(topRightWallLine);

    	// The widest extra value passed (+30), with the x offset -15 instead of the -2 used on the
    	// top walls.
    	gameController.chuteLineTextureRegion.a(middleShelf.e() + 30.0f);
    	org.andengine.c.e.c midLine = new org.andengine.c.e.c(middleShelf.l() - 15.0f, middleShelf.m() - 10.0f, gameController.chuteLineTextureRegion, gameController.getVertexBufferObjectManager());
    	gameController.toolSprites.add(midLine);
		gameController.gameScene.b(midLine);
		
    	// Kept on the controller instead of a local; x is yellowBasketFloor.l() - 31 + 6, i.e. l()
    	// - 25, and y is m() - 19.
    	gameController.basketSprite = new org.andengine.c.e.c(yellowBasketFloor.l() - 31.0f + 6.0f, yellowBasketFloor.m() - 19.0f, gameController.basketTextureRegion, gameController.getVertexBufferObjectManager());
    	gameController.toolSprites.add(gameController.basketSprite);
    	gameController.basketSprite.c(true);
		gameController.gameScene.b(gameController.basketSprite);

    	// The value passed to basketLineTextureRegion is l() - 21, while the sprite itself sits at
    	// x 0 and y m() - 19.
    	gameController.basketLineTextureRegion.a(yellowBasketFloor.l() - 31.0f + 10.0f);	    	
    	org.andengine.c.e.c basketFrontLine = new org.andengine.c.e.c(0, yellowBasketFloor.m() - 19.0f - 0.0f, gameController.basketLineTextureRegion, gameController.getVertexBufferObjectManager());
    	gameController.toolSprites.add(basketFrontLine);
		gameController.gameScene.b(basketFrontLine);

    	// Offsets from yellowBasketFloor are l() - 29 and m() - 19 + 51 = m() + 32.
    	org.andengine.c.e.c squigglyLine = new org.andengine.c.e.c(yellowBasketFloor.l() - 31.0f + 2.0f, yellowBasketFloor.m() - 19.0f + 51.0f, gameController.squigglyLineTextureRegion, gameController.getVertexBufferObjectManager());
    	gameController.toolSprites.add(squigglyLine);
		gameController.gameScene.b(squigglyLine);

    	// Offsets are l() - 60 and m() - 22; like basketSprite it gets c(true).
    	org.andengine.c.e.c frontLine = new org.andengine.c.e.c(yellowBasketFloor.l() - 31.0f -29.0f, yellowBasketFloor.m() - 19.0f -3.0f, gameController.basketFrontTextureRegion, gameController.getVertexBufferObjectManager());
    	gameController.toolSprites.add(frontLine);
    	frontLine.c(true);
		gameController.gameScene.b(frontLine);
		

 	}	
	
	/**
	 * The digger is built at (300, 130) before the crates. Its parts are copied onto the
	 * controller, which reads them from gameController.diggerBody and the related fields.
	 */
	private void addCrateStack() {
		textureSet.initialize(gameController, 300, 130);
    	gameController.diggerBody = textureSet.createDiggerBody();
    	gameController.leftWheelBody = textureSet.createUpperArm();
    	gameController.rightWheelBody = textureSet.createLowerArm();
    	gameController.shovelBody = textureSet.createShovelBody();
    	
		// initPosition has to come before each createBlock because it sets the position for the next
		// block. Calling createBlock twice without initPosition would use the same position again.
		crateSpawner.initPosition(gameController, 328, 366);
		// Eight crates are made, all with argument 4, at (328,366), (350,388), (384,344),
		// (372,366), (394,322), (416,344), (438,300), (438,322).
		crateSpawner.createBlock(4);
		crateSpawner.initPosition(gameController, 350, 388);
		crateSpawner.createBlock(4);
		crateSpawner.initPosition(gameController, 384, 344);
		// Only the two tilted crates keep their Body; setTransform puts the origin at the world
		// center and the angle at 30, then -30 radians.
		Body body = crateSpawner.createBlock(4);
		body.setTransform(body.getWorldCenter(), 30.0f);
		crateSpawner.initPosition(gameController, 372, 366);
		crateSpawner.createBlock(4);
		crateSpawner.initPosition(gameController, 394, 322);
		body = crateSpawner.createBlock(4);
		body.setTransform(body.getWorldCenter(), -30.0f);
		crateSpawner.initPosition(gameController, 416, 344);
		crateSpawner.createBlock(4);
		// The last two crates share x 438, one 22 units above the other (300 and 322).
		crateSpawner.initPosition(gameController, 438, 300);
		crateSpawner.createBlock(4);
		crateSpawner.initPosition(gameController, 438, 322);
		crateSpawner.createBlock(4);
		
	}

	/**
	 * addStaticGeometry must precede addLineSprites, which reads its fields; there is no guard, so
	 * a second call adds a second full set to the scene and world and overwrites the wall fields.
	 */
	public void build() {
		addStaticGeometry();
		addRamps();
		addYellowBall();
		addCrateStack();
		addBabySpheres();
		addLineSprites();
	}
}
