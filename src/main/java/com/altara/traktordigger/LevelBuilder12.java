/*
 * Lays out one playfield inside a shared game controller: thin boundary and ledge shapes that each
 * get a static Box2D body, a terrain outline, a dynamic yellow ball, the digger parts from
 * DiggerBodyFactory, a five-by-three grid of small dynamic spheres, and sprites placed relative to
 * the ledges. build() runs these steps in a fixed order, and addDecorations depends on
 * addStaticPlatforms having filled the twelve shape fields first. Everything made goes into the
 * controller's scene, physics world and lists, and the builder keeps the shapes only for
 * positioning.
 */
package com.altara.traktordigger;

import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef.BodyType;
import com.badlogic.gdx.physics.box2d.FixtureDef;

import org.andengine.c.c_2;
import org.json.JSONException;
import org.json.JSONObject;


/**
 * Each call to build() adds a complete new set of shapes, bodies and sprites to the same
 * controller, so calling it twice doubles the level; the constructor itself creates nothing.
 */
public class LevelBuilder12 {



	/**
	 * Owner of the scene, physics world, texture regions and sprite lists that every add method
	 * writes into; set once by the constructor.
	 */
	private myGameController gameController = null;
	
	/**
	 * Needs initialize(...) before any of its create methods; initLayoutValues does both, in that
	 * order.
	 */
	private DiggerBodyFactory layoutHelper = new DiggerBodyFactory();
	
	private BlockFactory shapeHelper = new BlockFactory();
	
	/**
	 * Screen size that the bounds and terrain are cut to: rightBound starts at 800 - 2 = 798 so
	 * its 2-unit strip ends exactly at 800, and the terrain outline runs out to x 800.
	 */
	private float cameraHeight = 480;
	private float cameraWidth = 800;

	/**
	 * These twelve shapes stay null until addStaticPlatforms runs; addDecorations reads their
	 * values to place sprites, so it throws a NullPointerException if it runs earlier.
	 */
	private org.andengine.c.d.a ledgeTop1;
	private org.andengine.c.d.a ledgeMid;
	private org.andengine.c.d.a ledgeTop2;
	private org.andengine.c.d.a ledgeTop3;
	private org.andengine.c.d.a postLeft;
	private org.andengine.c.d.a postInner;
	private org.andengine.c.d.a wallLeft;
	private org.andengine.c.d.a wallRight;
	/**
	 * Its static body is the only tagged one, with the string "yellowbasket", and the basket,
	 * chain, ground and hinge sprites are all offset from it.
	 */
	private org.andengine.c.d.a yellowBasketBar;
	private org.andengine.c.d.a postBasket1;
	private org.andengine.c.d.a ledgeBasket;
	private org.andengine.c.d.a postBasket2;


	/**
	 * Only stores the controller; no shape, body or sprite is made until build().
	 */
	public LevelBuilder12(myGameController context) {
		
		this.gameController = context;
	}


	/**
	 * Bundles a text tag and the sprite into one JSONObject, so code that later reads a body's
	 * user data can get both back from the same object. The spheres use it, while the ball and
	 * basket bar get plain strings, so readers must handle both kinds. A JSONException is
	 * swallowed, so the caller always gets an object back, possibly without one of the keys.
	 */
	private JSONObject buildUserData(String description, org.andengine.c.e.c sprite) {
	    JSONObject userData = new JSONObject();
	    try {
	        userData.put("myDescription", description);
	        userData.put("mySprite", sprite);
	    } catch (JSONException e) {     
	    }  
	    return userData;
	}
	
	/**
	 * Adds a 16-vertex outline to the scene but makes no physics body for it. Along y 135 it steps
	 * out to 245 between x 200 and 228, to 364 between x 310 and 330, and to 185 between x 430 and
	 * 510, then closes through (800, 365) and (0, 365). These x steps line up with the posts and
	 * walls from addStaticPlatforms.
	 */
	private void addTerrain () {
		
		// terrain outline: x coordinates and matching y coordinates of each vertex
		float[] terrainX = {
				0, 
				200, 
				200, 
				228, 
				228, 
				310, 
				310, 
				330, 
				330, 
				430, 
				430, 
				510, 
				510,
				cameraWidth - 0,
				cameraWidth - 0,
				0
		};
		
		// Paired by index with terrainX, so both arrays must keep the same length; the deep step
		// uses 480 - 1 - 115 = 364, one less than the closing edge at 480 - 115 = 365.
		float[] terrainY = {
				135, 
				135, 
				245, 
				245, 
				135, 
				135, 
				cameraHeight - 1 - 115, 
				cameraHeight - 1 - 115, 
				135, 
				135, 
				185, 
				185, 
				135,
				135,
				cameraHeight - 115,
				cameraHeight - 115
		};
				
		org.andengine.c.b.k terrain = 
			new org.andengine.c.b.k(0, 115, terrainX, terrainY, 
					gameController.groundRegion, gameController.vertexBufferObjectManager());
		
		gameController.gameScene.b((c_2) terrain);
		
	}
	
	/**
	 * Creates all sixteen shapes first and queues each on levelRectangles, then turns each into a
	 * static body; only the center sprite is attached to the scene here.
	 */
	private void addStaticPlatforms() {

		Body body;
		FixtureDef boxFixtureDef;
		
		// Its y of 480 + 1000 = 1480 puts this bound far outside the 480-high view, while the
		// other three bounds sit on the screen edges.
		org.andengine.c.b.d bottomBound = 
			new org.andengine.c.b.d(0, cameraHeight + 1000, cameraWidth, 2, 
					gameController.vertexBufferObjectManager());
		gameController.levelRectangles.add(bottomBound);
		
		org.andengine.c.b.d topBound = 
			new org.andengine.c.b.d(0, 0, cameraWidth, 2, 
					gameController.vertexBufferObjectManager());
		gameController.levelRectangles.add(topBound);

		org.andengine.c.b.d leftBound = 
			new org.andengine.c.b.d(0, 0, 2, cameraHeight, 
					gameController.vertexBufferObjectManager());
		gameController.levelRectangles.add(leftBound);
		
		org.andengine.c.b.d rightBound = 
			new org.andengine.c.b.d(cameraWidth - 2, 0, 2, cameraHeight, 
					gameController.vertexBufferObjectManager());
		gameController.levelRectangles.add(rightBound);
		
		// Each shape created from here on is kept in a field because addDecorations positions
		// sprites from it. Each is also queued on levelRectangles before it gets a physics body
		// below.
		ledgeTop1 = 
			new org.andengine.c.b.d(0, 250, 200, 2, 
					gameController.vertexBufferObjectManager());
		gameController.levelRectangles.add(ledgeTop1);
		
		// Each post's x plus half its length lands on a terrain step: 125 + 150/2 = 200 here, 153
		// + 75 = 228 for postInner, 185 + 125 = 310 and 205 + 125 = 330 for the walls, 405 + 25 =
		// 430 and 485 + 25 = 510 for the basket posts; each gets b(90) right after being queued.
		postLeft = 
			new org.andengine.c.b.d(200 - 75, 200 + 125, 150, 2, 
					gameController.vertexBufferObjectManager());
		gameController.levelRectangles.add(postLeft);
		postLeft.b(90);
		
		// Spans x 200 to 228 (width 82 - 54 = 28), the gap between the two posts' midpoints, at y
		// 350; addDecorations hangs the basket sprites off it.
		yellowBasketBar =
			new org.andengine.c.b.d(360 - 160, 200 + 150, 82 - 54, 2, 
					gameController.vertexBufferObjectManager());
		gameController.levelRectangles.add(yellowBasketBar);
		
		postInner = 
			new org.andengine.c.b.d(360 - 207, 200 + 125, 150, 2, 
					gameController.vertexBufferObjectManager());
		gameController.levelRectangles.add(postInner);
		postInner.b(90);
		
		

		// The four ledges at y 250 cover x 0–200, 228–310, 330–430 and 510–800; ledgeBasket fills
		// 430–510 at y 300 instead.
		ledgeMid = 
			new org.andengine.c.b.d(228, 250, 82, 2, 
					gameController.vertexBufferObjectManager());
		gameController.levelRectangles.add(ledgeMid);

		wallLeft = 
			new org.andengine.c.b.d(230 - 45, 175 + 200, 250, 2, 
					gameController.vertexBufferObjectManager());
		gameController.levelRectangles.add(wallLeft);
		wallLeft.b(90);
		
		wallRight = 
			new org.andengine.c.b.d(250 - 45, 175 + 200, 250, 2, 
					gameController.vertexBufferObjectManager());
		gameController.levelRectangles.add(wallRight);
		wallRight.b(90);
		
		ledgeTop2 = 
			new org.andengine.c.b.d(330, 250, 100, 2, 
					gameController.vertexBufferObjectManager());
		gameController.levelRectangles.add(ledgeTop2);
		
		
		
		postBasket1 = 
			new org.andengine.c.b.d(405, 25 + 250, 50, 2, 
					gameController.vertexBufferObjectManager());
		gameController.levelRectangles.add(postBasket1);
		postBasket1.b(90);
		
		
		
		ledgeBasket = 
			new org.andengine.c.b.d(430, 50 + 250, 80, 2, 
					gameController.vertexBufferObjectManager());
		gameController.levelRectangles.add(ledgeBasket);
		
		postBasket2 = 
			new org.andengine.c.b.d(485, 25 + 250, 50, 2, 
					gameController.vertexBufferObjectManager());
		gameController.levelRectangles.add(postBasket2);
		postBasket2.b(90);
		
		ledgeTop3 = 
			new org.andengine.c.b.d(510, 250, 290, 2, 
					gameController.vertexBufferObjectManager());
		
		gameController.levelRectangles.add(ledgeTop3);

		// Gets no body; it goes into toolSprites and is attached with gameScene.a and 0, where the
		// ball and spheres use 1 and the decorations use gameScene.b.
		org.andengine.c.e.c center = 
				new org.andengine.c.e.c(0, 0, 
						gameController.centerRegion, 
						gameController.vertexBufferObjectManager());

		gameController.toolSprites.add(center); 

		gameController.gameScene.a(center, 0);
		
		// One FixtureDef serves all sixteen static bodies, so changing it here changes every
		// ledge, post and bound.
		boxFixtureDef = 
			org.andengine.d.a.a.d.a(0, 0, 0.5f);

		body = org.andengine.d.a.a.d.a(
				gameController.physicsWorld, bottomBound, BodyType.StaticBody, boxFixtureDef);

		body = org.andengine.d.a.a.d.a(
				gameController.physicsWorld, topBound, BodyType.StaticBody, boxFixtureDef);
		
		body = org.andengine.d.a.a.d.a(
				gameController.physicsWorld, leftBound, BodyType.StaticBody, boxFixtureDef);
		
		body = org.andengine.d.a.a.d.a(
				gameController.physicsWorld, rightBound, BodyType.StaticBody, boxFixtureDef);
		
		body = org.andengine.d.a.a.d.a(
				gameController.physicsWorld, ledgeTop1, BodyType.StaticBody, boxFixtureDef);
		body = org.andengine.d.a.a.d.a(
				gameController.physicsWorld, ledgeMid, BodyType.StaticBody, boxFixtureDef);
		body = org.andengine.d.a.a.d.a(
				gameController.physicsWorld, ledgeTop2, BodyType.StaticBody, boxFixtureDef);
		body = org.andengine.d.a.a.d.a(
				gameController.physicsWorld, ledgeTop3, BodyType.StaticBody, boxFixtureDef);
		
		body = org.andengine.d.a.a.d.a(
				gameController.physicsWorld, postLeft, BodyType.StaticBody, boxFixtureDef);
		body = org.andengine.d.a.a.d.a(
				gameController.physicsWorld, postInner, BodyType.StaticBody, boxFixtureDef);
		
		body = org.andengine.d.a.a.d.a(
				gameController.physicsWorld, wallLeft, BodyType.StaticBody, boxFixtureDef);
		body = org.andengine.d.a.a.d.a(
				gameController.physicsWorld, wallRight, BodyType.StaticBody, boxFixtureDef);
		
		body = org.andengine.d.a.a.d.a(
				gameController.physicsWorld, postBasket1, BodyType.StaticBody, boxFixtureDef);

		body = org.andengine.d.a.a.d.a(
				gameController.physicsWorld, ledgeBasket, BodyType.StaticBody, boxFixtureDef);

		body = org.andengine.d.a.a.d.a(
				gameController.physicsWorld, postBasket2, BodyType.StaticBody, boxFixtureDef);
		
		// yellowBasketBar must stay the last body created, because body is tagged right after;
		// moving another call below it would put the tag on a different body.
		body = org.andengine.d.a.a.d.a(
				gameController.physicsWorld, yellowBasketBar, BodyType.StaticBody, boxFixtureDef);
		
		body.setUserData("yellowbasket");

	}
	
	/**
	 * Builds the single dynamic ball at 470, 270 through the controller's createTractorBody rather
	 * than the library call the spheres use.
	 */
	private void addYellowBall() {

		// Evaluates to 3 and is passed as the fixture's first argument, where the spheres pass 1
		// and the static bodies 0.
		float width = 3 * 1;

		org.andengine.c.e.c sprite; 
		Body body;
		FixtureDef boxFixtureDef;

		boxFixtureDef = 
			org.andengine.d.a.a.d.a(width, 0, 0.5f);

		sprite = new org.andengine.c.e.c(470, 270, 
				gameController.yellowBallRegion, gameController.vertexBufferObjectManager());

		body = gameController.createTractorBody(
					gameController.physicsWorld, sprite, BodyType.DynamicBody, boxFixtureDef);

		// Box2D reads the angle in radians, so 10 is about 573 degrees, which is 213 degrees after
		// one full turn; the position passed is the body's current world center.
		body.setTransform(body.getWorldCenter(), 10f);

		// A bare String, as with the "yellowbasket" bar, not a JSONObject from buildUserData.
		body.setUserData("yellowball");

		gameController.physicsWorld.a(
		new org.andengine.d.a.a.b(sprite, body, true, true));

		// The ball reaches the scene only after its body exists, and it is not put on toolSprites,
		// unlike each sphere.
		gameController.gameScene.a(sprite, 1);

	}
	
	/**
	 * Places fifteen dynamic spheres in three rows of five, x 435 to 495 in steps of 15, all
	 * inside ledgeBasket's span of 430–510, with rows at y 246, 258 and 282. Each sphere repeats
	 * the same six steps with one shared FixtureDef.
	 */
	private void addBabySpheres() {

		org.andengine.c.e.c sprite; 
		Body body;
		FixtureDef boxFixtureDef;

		// Shared by all fifteen bodies; its arguments differ from the ball's 3, 0, 0.5f and the
		// static bodies' 0, 0, 0.5f.
		boxFixtureDef = org.andengine.d.a.a.d.a(1, 0, 0.1f);

		sprite = 
				new org.andengine.c.e.c(
						435, 
						200 + 46, 
						gameController.babySphereRegion, 
						gameController.vertexBufferObjectManager() ); 

		gameController.toolSprites.add(sprite);
				
		// Made with d.b, whereas the static shapes use d.a and the ball uses createTractorBody.
		body = 
			org.andengine.d.a.a.d.b( 
					gameController.physicsWorld, sprite, BodyType.DynamicBody, boxFixtureDef);

		gameController.physicsWorld.a(
				new org.andengine.d.a.a.b(sprite, body, true, true ));

		// Every sphere carries the same "babysphere" tag but its own sprite, so the sprite
		// belonging to a body can be found from the body alone.
		body.setUserData(buildUserData("babysphere", sprite));
		
		gameController.gameScene.a(sprite, 1);

		sprite = 
				new org.andengine.c.e.c(
						435 + 15, 
						200 + 46, 
						gameController.babySphereRegion, 
						gameController.vertexBufferObjectManager() ); 

		gameController.toolSprites.add(sprite);
				
		body = 
			org.andengine.d.a.a.d.b( 
					gameController.physicsWorld, sprite, BodyType.DynamicBody, boxFixtureDef);

		gameController.physicsWorld.a(
				new org.andengine.d.a.a.b(sprite, body, true, true ));

		body.setUserData(buildUserData("babysphere", sprite));
		
		gameController.gameScene.a(sprite, 1);

		sprite = 
				new org.andengine.c.e.c(
						435 + 15 + 15, 
						200 + 46, 
						gameController.babySphereRegion, 
						gameController.vertexBufferObjectManager() ); 

		gameController.toolSprites.add(sprite);
				
		body = 
			org.andengine.d.a.a.d.b( 
					gameController.physicsWorld, sprite, BodyType.DynamicBody, boxFixtureDef);

		gameController.physicsWorld.a(
				new org.andengine.d.a.a.b(sprite, body, true, true ));

		body.setUserData(buildUserData("babysphere", sprite));
		
		gameController.gameScene.a(sprite, 1);

		sprite = 
				new org.andengine.c.e.c(
						435 + 15 + 15 + 15, 
						200 + 46, 
						gameController.babySphereRegion, 
						gameController.vertexBufferObjectManager() ); 

		gameController.toolSprites.add(sprite);
				
		body = 
			org.andengine.d.a.a.d.b( 
					gameController.physicsWorld, sprite, BodyType.DynamicBody, boxFixtureDef);

		gameController.physicsWorld.a(
				new org.andengine.d.a.a.b(sprite, body, true, true ));

		body.setUserData(buildUserData("babysphere", sprite));
		
		gameController.gameScene.a(sprite, 1);

		sprite = 
				new org.andengine.c.e.c(
						435 + 15 + 15 + 15 + 15, 
						200 + 46, 
						gameController.babySphereRegion, 
						gameController.vertexBufferObjectManager() ); 

		gameController.toolSprites.add(sprite);
				
		body = 
			org.andengine.d.a.a.d.b( 
					gameController.physicsWorld, sprite, BodyType.DynamicBody, boxFixtureDef);

		gameController.physicsWorld.a(
				new org.andengine.d.a.a.b(sprite, body, true, true ));

		body.setUserData(buildUserData("babysphere", sprite));
		
		gameController.gameScene.a(sprite, 1);

		// Second row, 12 below the first; the ball's y of 270 lies between this row and the third.
		sprite = 
				new org.andengine.c.e.c(
						435, 
						200 + 46 + 12, 
						gameController.babySphereRegion, 
						gameController.vertexBufferObjectManager() ); 

		gameController.toolSprites.add(sprite);
				
		body = 
			org.andengine.d.a.a.d.b( 
					gameController.physicsWorld, sprite, BodyType.DynamicBody, boxFixtureDef);

		gameController.physicsWorld.a(
				new org.andengine.d.a.a.b(sprite, body, true, true ));

		body.setUserData(buildUserData("babysphere", sprite));
		
		gameController.gameScene.a(sprite, 1);

		sprite = 
				new org.andengine.c.e.c(
						435 + 15, 
						200 + 46 + 12, 
						gameController.babySphereRegion, 
						gameController.vertexBufferObjectManager() ); 

		gameController.toolSprites.add(sprite);
				
		body = 
			org.andengine.d.a.a.d.b( 
					gameController.physicsWorld, sprite, BodyType.DynamicBody, boxFixtureDef);

		gameController.physicsWorld.a(
				new org.andengine.d.a.a.b(sprite, body, true, true ));

		body.setUserData(buildUserData("babysphere", sprite));
		
		gameController.gameScene.a(sprite, 1);

		sprite = 
				new org.andengine.c.e.c(
						435 + 15 + 15, 
						200 + 46 + 12, 
						gameController.babySphereRegion, 
						gameController.vertexBufferObjectManager() ); 

		gameController.toolSprites.add(sprite);
				
		body = 
			org.andengine.d.a.a.d.b( 
					gameController.physicsWorld, sprite, BodyType.DynamicBody, boxFixtureDef);

		gameController.physicsWorld.a(
				new org.andengine.d.a.a.b(sprite, body, true, true ));

		body.setUserData(buildUserData("babysphere", sprite));
		
		gameController.gameScene.a(sprite, 1);

		sprite = 
				new org.andengine.c.e.c(
						435 + 15 + 15 + 15, 
						200 + 46 + 12, 
						gameController.babySphereRegion, 
						gameController.vertexBufferObjectManager() ); 

		gameController.toolSprites.add(sprite);
				
		body = 
			org.andengine.d.a.a.d.b( 
					gameController.physicsWorld, sprite, BodyType.DynamicBody, boxFixtureDef);

		gameController.physicsWorld.a(
				new org.andengine.d.a.a.b(sprite, body, true, true ));

		body.setUserData(buildUserData("babysphere", sprite));
		
		gameController.gameScene.a(sprite, 1);

		sprite = 
				new org.andengine.c.e.c(
						435 + 15 + 15 + 15 + 15, 
						200 + 46 + 12, 
						gameController.babySphereRegion, 
						gameController.vertexBufferObjectManager() ); 

		gameController.toolSprites.add(sprite);
				
		body = 
			org.andengine.d.a.a.d.b( 
					gameController.physicsWorld, sprite, BodyType.DynamicBody, boxFixtureDef);

		gameController.physicsWorld.a(
				new org.andengine.d.a.a.b(sprite, body, true, true ));

		body.setUserData(buildUserData("babysphere", sprite));
		
		gameController.gameScene.a(sprite, 1);

		// Third row at 200 + 82 = 282, a gap of 24 rather than 12.
		sprite = 
				new org.andengine.c.e.c(
						435, 
						200 + 82, 
						gameController.babySphereRegion, 
						gameController.vertexBufferObjectManager() ); 

		gameController.toolSprites.add(sprite);
				
		body = 
			org.andengine.d.a.a.d.b( 
					gameController.physicsWorld, sprite, BodyType.DynamicBody, boxFixtureDef);

		gameController.physicsWorld.a(
				new org.andengine.d.a.a.b(sprite, body, true, true ));

		body.setUserData(buildUserData("babysphere", sprite));
		
		gameController.gameScene.a(sprite, 1);

		sprite = 
				new org.andengine.c.e.c(
						435 + 15, 
						200 + 82, 
						gameController.babySphereRegion, 
						gameController.vertexBufferObjectManager() ); 

		gameController.toolSprites.add(sprite);
				
		body = 
			org.andengine.d.a.a.d.b( 
					gameController.physicsWorld, sprite, BodyType.DynamicBody, boxFixtureDef);

		gameController.physicsWorld.a(
				new org.andengine.d.a.a.b(sprite, body, true, true ));

		body.setUserData(buildUserData("babysphere", sprite));
		
		gameController.gameScene.a(sprite, 1);

		sprite = 
				new org.andengine.c.e.c(
						435 + 15 + 15, 
						200 + 82, 
						gameController.babySphereRegion, 
						gameController.vertexBufferObjectManager() ); 

		gameController.toolSprites.add(sprite);
				
		body = 
			org.andengine.d.a.a.d.b( 
					gameController.physicsWorld, sprite, BodyType.DynamicBody, boxFixtureDef);

		gameController.physicsWorld.a(
				new org.andengine.d.a.a.b(sprite, body, true, true ));

		body.setUserData(buildUserData("babysphere", sprite));
		
		gameController.gameScene.a(sprite, 1);

		sprite = 
				new org.andengine.c.e.c(
						435 + 15 + 15 + 15, 
						200 + 82, 
						gameController.babySphereRegion, 
						gameController.vertexBufferObjectManager() ); 

		gameController.toolSprites.add(sprite);
				
		body = 
			org.andengine.d.a.a.d.b( 
					gameController.physicsWorld, sprite, BodyType.DynamicBody, boxFixtureDef);

		gameController.physicsWorld.a(
				new org.andengine.d.a.a.b(sprite, body, true, true ));

		body.setUserData(buildUserData("babysphere", sprite));
		
		gameController.gameScene.a(sprite, 1);

		sprite = 
				new org.andengine.c.e.c(
						435 + 15 + 15 + 15 + 15, 
						200 + 82, 
						gameController.babySphereRegion, 
						gameController.vertexBufferObjectManager() ); 

		gameController.toolSprites.add(sprite);
				
		body = 
			org.andengine.d.a.a.d.b( 
					gameController.physicsWorld, sprite, BodyType.DynamicBody, boxFixtureDef);

		gameController.physicsWorld.a(
				new org.andengine.d.a.a.b(sprite, body, true, true ));

		body.setUserData(buildUserData("babysphere", sprite));
		
		gameController.gameScene.a(sprite, 1);

	}
	
	/**
	 * Places sprites only from the stored shapes' l(), m(), e() and n() values plus fixed offsets,
	 * so moving a ledge or post in addStaticPlatforms moves its decoration with it. None of these
	 * sprites gets a body, and each goes into toolSprites and is attached with gameScene.b.
	 */
	private void addDecorations() {
		
		org.andengine.c.e.c sprite;
		
		// hookRegion is shared by all seven hook sprites, and each one is preceded by an a(...)
		// call with a value from its own shape, adjusted for some: -10 for postInner, +20 for the
		// basket posts, +30 for ledgeBasket.
		gameController.hookRegion.a(
				postLeft.e());
		
		sprite = 
			new org.andengine.c.e.c(postLeft.l() - 8, 
					postLeft.m() - 14, 
					gameController.hookRegion, 
					gameController.vertexBufferObjectManager());
		
		gameController.toolSprites.add(sprite);
		// The left member of each pair (postLeft, wallLeft, postBasket1) gets d(false) and the
		// right member d(true); each also takes n() from its shape through b.
		sprite.d(false);
		sprite.b(postLeft.n());
		
		gameController.gameScene.b((c_2) sprite);

		gameController.hookRegion.a(
				postInner.e() - 10);
		
		// Offset +12 in x where postLeft uses -8; the walls use -8 and +8, and the basket posts
		// use -18 and -2 with -10 in y.
		sprite = 
			new org.andengine.c.e.c(postInner.l() + 12,
					postInner.m() - 14,
					gameController.hookRegion, 
					gameController.vertexBufferObjectManager());
		
		gameController.toolSprites.add(sprite);
		sprite.d(true);
		sprite.b(postInner.n());
		
		gameController.gameScene.b((c_2) sprite);

		gameController.hookRegion.a(
				wallLeft.e());
		
		sprite = 
			new org.andengine.c.e.c(wallLeft.l() - 8, 
					wallLeft.m() - 14, 
					gameController.hookRegion, 
					gameController.vertexBufferObjectManager());
		
		gameController.toolSprites.add(sprite);
		sprite.d(false);
		sprite.b(wallLeft.n());
		
		gameController.gameScene.b((c_2) sprite);

		gameController.hookRegion.a(
				wallRight.e());
		
		sprite = 
			new org.andengine.c.e.c(wallRight.l() + 8,
					wallRight.m() - 14,
					gameController.hookRegion, 
					gameController.vertexBufferObjectManager());
		
		gameController.toolSprites.add(sprite);
		sprite.d(true);
		sprite.b(wallRight.n());
		
		gameController.gameScene.b((c_2) sprite);
		
		gameController.hookRegion.a(
				postBasket1.e() + 20);
		
		sprite = 
			new org.andengine.c.e.c(postBasket1.l() - 18, 
					postBasket1.m() - 10, 
					gameController.hookRegion, 
					gameController.vertexBufferObjectManager());
		
		gameController.toolSprites.add(sprite);
		sprite.d(false);
		sprite.b(postBasket1.n());
		
		gameController.gameScene.b((c_2) sprite);

		gameController.hookRegion.a(
				postBasket2.e() + 20);
		
		sprite = 
			new org.andengine.c.e.c(postBasket2.l() - 2,
					postBasket2.m() - 10,
					gameController.hookRegion, 
					gameController.vertexBufferObjectManager());
		
		gameController.toolSprites.add(sprite);
		sprite.d(true);
		sprite.b(postBasket2.n());
		
		gameController.gameScene.b((c_2) sprite);

		// The four pins all use e() + 4 for pinRegion and a -2, -10 offset, and unlike the hooks
		// they get no d or b call.
		gameController.pinRegion.a(
				ledgeTop1.e() + 4);
		
		sprite = 
			new org.andengine.c.e.c(ledgeTop1.l() - 2, 
					ledgeTop1.m() - 10, 
					gameController.pinRegion, 
					gameController.vertexBufferObjectManager());
		
		gameController.toolSprites.add(sprite);
		
		gameController.gameScene.b((c_2) sprite);
		
		gameController.pinRegion.a(
				ledgeMid.e() + 4);
		
		sprite = 
			new org.andengine.c.e.c(ledgeMid.l() - 2, 
					ledgeMid.m() - 10, 
					gameController.pinRegion, 
					gameController.vertexBufferObjectManager());
		
		gameController.toolSprites.add(sprite);
		
		gameController.gameScene.b((c_2) sprite);
		
		gameController.pinRegion.a(
				ledgeTop2.e() + 4);
		
		sprite = 
			new org.andengine.c.e.c(ledgeTop2.l() - 2, 
					ledgeTop2.m() - 10, 
					gameController.pinRegion, 
					gameController.vertexBufferObjectManager());
		
		gameController.toolSprites.add(sprite);
		
		gameController.gameScene.b((c_2) sprite);

		gameController.pinRegion.a(
				ledgeTop3.e() + 4);
		
		sprite = 
			new org.andengine.c.e.c(ledgeTop3.l() - 2, 
					ledgeTop3.m() - 10, 
					gameController.pinRegion, 
					gameController.vertexBufferObjectManager());
		
		gameController.toolSprites.add(sprite);
		
		gameController.gameScene.b((c_2) sprite);

		// The only hook with no d or b call.
		gameController.hookRegion.a(
				ledgeBasket.e() + 30);
		
		sprite = 
			new org.andengine.c.e.c(ledgeBasket.l() - 15, 
					ledgeBasket.m() - 10, 
					gameController.hookRegion, 
					gameController.vertexBufferObjectManager());
		
		gameController.toolSprites.add(sprite);
		
		gameController.gameScene.b((c_2) sprite);

		// Kept in the controller's basketSprite field, replacing any earlier value, so it stays
		// reachable after this method; its x works out to l() - 25, and it gets c(true), as does
		// the hinge.
		gameController.basketSprite = 
			new org.andengine.c.e.c(
					yellowBasketBar.l() - 31 + 6, 
					yellowBasketBar.m() - 23,
					gameController.lidRegion, 
					gameController.vertexBufferObjectManager());
		

		gameController.toolSprites.add(gameController.basketSprite);
		gameController.basketSprite.c(true);
		
		gameController.gameScene.b((c_2) gameController.basketSprite);
		
		// The chain, ground and hinge sprites share the base yellowBasketBar.l() - 31: the chain
		// region gets base + 10 while its sprite sits at x 0, the ground piece sits at base + 2
		// with a y 51 more than the basket's, and the hinge at base - 29 with a y 3 less.
		gameController.chainRegion.a(
				yellowBasketBar.l() - 31 + 10);
		
		sprite = 
			new org.andengine.c.e.c(
					0, 
					yellowBasketBar.m() - 23 - 0,
					gameController.chainRegion, 
					gameController.vertexBufferObjectManager());
		gameController.toolSprites.add(sprite);

		gameController.gameScene.b((c_2) sprite);
		
		sprite = 
			new org.andengine.c.e.c(
					yellowBasketBar.l() - 31 + 2, 
					yellowBasketBar.m() - 23 + 51,
					gameController.truckGroundTexture, 
					gameController.vertexBufferObjectManager());
		gameController.toolSprites.add(sprite);

		gameController.gameScene.b((c_2) sprite);
		
		sprite = 
			new org.andengine.c.e.c(
					yellowBasketBar.l() - 31 - 29, 
					yellowBasketBar.m() - 23 - 3f,
					gameController.hingeRegion, 
					gameController.vertexBufferObjectManager());
		gameController.toolSprites.add(sprite);
		sprite.c(true);
		
		gameController.gameScene.b((c_2) sprite);
		
	}
	
	
	
	/**
	 * DiggerBodyFactory is initialized with the controller and 50, 234 before its create calls;
	 * the upper-arm result is stored in leftWheelBody and the lower-arm result in rightWheelBody.
	 */
	private void initLayoutValues() {

		layoutHelper.initialize(gameController, 50, 234);

		gameController.diggerBody = layoutHelper.createDiggerBody();
		
		gameController.leftWheelBody = 
		layoutHelper.createUpperArm();

		gameController.rightWheelBody = 
		layoutHelper.createLowerArm();
		
		gameController.shovelBody = 
		layoutHelper.createShovelBody();
		
	}


	/**
	 * Only entry point. addStaticPlatforms must come before addDecorations, which reads the shapes
	 * it stores; the rest follow in the order their objects reach the scene and world: terrain,
	 * ball, digger parts, spheres, then decorations.
	 */
	public void build() {

		addStaticPlatforms();
		
		addTerrain();
		
		addYellowBall();
		
		initLayoutValues();
		
		addBabySpheres();
		
		addDecorations();
		
	}



}
