/*
 * Builds one fixed level into the game controller: ground pieces with static Box2D bodies, two
 * terrain outlines, a yellow ball, eight spheres, nine blocks, the digger and dozer made by their
 * factories, and sprites for ledges, the basket, pulley and ropes. buildLevel is the only public
 * entry and runs the private steps in a set order. createHudSprites reads positions from the
 * ground-piece fields that createStaticBodies fills, so those two steps must keep that order. What
 * is built is stored in the controller's lists, scene, physics world and body fields rather than
 * returned. The controller's scene, physics world and regions must already exist, or the first
 * call on them throws a NullPointerException.
 */
package com.altara.traktordigger;

import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef.BodyType;
import com.badlogic.gdx.physics.box2d.FixtureDef;

import org.andengine.c.b.d;
import org.andengine.c.b.k;
import org.andengine.c.e.c;
import org.andengine.d.a.a.b;
import org.json.JSONException;
import org.json.JSONObject;

public class LevelBuilder24 
{
	/**
	 * Supplies everything the builder uses: the vertex buffer manager, texture regions, scene,
	 * physics world, and the lists and body fields that receive what is built.
	 */
	private myGameController controller;
	/**
	 * Fixed at 800 by 480 in the constructor rather than read from the display; the outer walls
	 * and the last terrain points are placed from these two values.
	 */
	private float screenWidth;
	private float screenHeight;
	private DozerBodyFactory leftPanel;
	private DiggerBodyFactory rightPanel;
	/**
	 * One spawner is reused for all nine blocks; initPosition moves it before each createBlock.
	 */
	private BlockFactory treeSpawner;

	/**
	 * Kept as fields because createHudSprites later reads the positions of topFloor, lowerFloor,
	 * thirdTread, fifthTread, seventhTread, upperShelf, rightPost, cupBottom, stopper, leftPost
	 * and yellowBasket; all stay null until createStaticBodies runs.
	 */
	private org.andengine.c.d.a topFloor;
	private org.andengine.c.d.a topSlope;
	private org.andengine.c.d.a leftPost;
	private org.andengine.c.d.a cupBottom;
	private org.andengine.c.d.a rightPost;
	private org.andengine.c.d.a tallPost;
	private org.andengine.c.d.a steepRamp;
	private org.andengine.c.d.a stopper;
	private org.andengine.c.d.a upperShelf;
	private org.andengine.c.d.a lowerWall;
	private org.andengine.c.d.a lowerFloor;
	private org.andengine.c.d.a firstRiser;
	private org.andengine.c.d.a firstTread;
	private org.andengine.c.d.a secondRiser;
	private org.andengine.c.d.a secondTread;
	private org.andengine.c.d.a thirdRiser;
	private org.andengine.c.d.a thirdTread;
	private org.andengine.c.d.a fourthRiser;
	private org.andengine.c.d.a fourthTread;
	private org.andengine.c.d.a fifthRiser;
	private org.andengine.c.d.a fifthTread;
	private org.andengine.c.d.a sixthRiser;
	private org.andengine.c.d.a sixthTread;
	private org.andengine.c.d.a seventhRiser;
	private org.andengine.c.d.a seventhTread;
	private org.andengine.c.d.a dropWall;
	private org.andengine.c.d.a basketLip;
	private org.andengine.c.d.a basketLeftSide;
	private org.andengine.c.d.a yellowBasket;
	private org.andengine.c.d.a basketRightSide;
	private org.andengine.c.d.a rightSlope;

	/**
	 * Only stores the controller and makes the three factories; nothing reaches the scene or the
	 * physics world until buildLevel is called.
	 */
	public LevelBuilder24(myGameController myGameController) 
	{
		this.leftPanel = new DozerBodyFactory();
		this.rightPanel = new DiggerBodyFactory();
		this.treeSpawner = new BlockFactory();
		this.screenHeight = 480;
		this.screenWidth = 800;
		this.controller = myGameController;
	}

	/**
	 * Packs a label and its sprite into a JSONObject used as Box2D user data, so code holding a
	 * sphere body can reach its sprite. A JSONException is swallowed and whatever was put so far
	 * is returned, so the caller always gets a non-null object.
	 */
	private JSONObject createUserData(String desc, c spr)
	{
		JSONObject o = new JSONObject();
		try 
		{
			o.put("myDescription", desc);
			o.put("mySprite", spr);
		} 
		catch (JSONException e) {}
		return o;
	}
	
	private void createTerrainLines()
	{
		// Both arrays hold 22 entries and must stay the same length. Each y plus the 115 passed
		// below lines up with a ground piece: 45+115 = 160 (topFloor), 285+115 = 400, 309+115 =
		// 424 and 333+115 = 448 (the stair treads). The x values 290 to 498 are the tread x
		// positions, so moving a stair piece means editing these arrays too.
		float[] xmain = {   0,	370,	296,	100,	170,	290,	290,	316,	316,	344,	344,	380,	380,	432,	432,	470,	470,	498,	498,	530,	520, 	0};
		float[] ymain = {   45,	45, 	185,	235,    285,	285,    309,    309,    333,    333,    285,    285,    309,    309,    285,    285,    309,    309,    285,    285,    screenHeight-(680-565),   screenHeight-(680-565)};
		// 680-565 works out to 115, and the last two y values become 480-115 = 365.
		k mainterrain = new k(0, (680-565), xmain, ymain, controller.terrainTexture,controller.getVertexBufferObjectManager());
		controller.scene.b(mainterrain);		

	    // Eleven points each; the last two sit at x = 800, the right edge, and the final y is
	    // again 480-115 = 365.
	    float[] xfill = {   642,682,534,484,432,472,502,396,396,screenWidth-0,screenWidth-0};
	    float[] yfill = {   315,	235, 	185,	85,    65,	65,    15,    -5,    -15,    -45,   screenHeight-(680-565)};
		k fillterrain = new k(0, (680-565), xfill, yfill, controller.terrainTexture,controller.getVertexBufferObjectManager());
		controller.scene.b(fillterrain);		
	}
	
	private void createStaticBodies()
	{
		//--HARD GROUND-------------------------------------------------
		// ground, below the visible area
		d ground = new d(0, screenHeight - 2+1000, screenWidth, 2,controller.getVertexBufferObjectManager());
		controller.groundRectangles.add(ground);

		// top
		d ceiling = new d(0, 0, screenWidth, 2,controller.getVertexBufferObjectManager());
		controller.groundRectangles.add(ceiling);

		//left
		d leftWall = new d(0, 0, 2, screenHeight,controller.getVertexBufferObjectManager());
		controller.groundRectangles.add(leftWall);

		//right
		d rightWall = new d(screenWidth - 2, 0, 2, screenHeight,controller.getVertexBufferObjectManager());
		controller.groundRectangles.add(rightWall);
		
		topFloor = new d(0, 160, 370, 2,controller.getVertexBufferObjectManager());
		controller.groundRectangles.add(topFloor);

		topSlope = new d(294, 204, 100, 2,controller.getVertexBufferObjectManager());
		controller.groundRectangles.add(topSlope);
		topSlope.b(-60);
		
		leftPost = new d(435, 160, 2, 22, controller.getVertexBufferObjectManager());
		controller.groundRectangles.add(leftPost);
		leftPost.b(-30);

		cupBottom = new d(442, 180, 30, 2, controller.getVertexBufferObjectManager());
		controller.groundRectangles.add(cupBottom);

		rightPost = new d(476, 160, 2, 22, controller.getVertexBufferObjectManager());
		controller.groundRectangles.add(rightPost);
		rightPost.b(30);

		tallPost = new d(496, 104, 2, 60, controller.getVertexBufferObjectManager());
		controller.groundRectangles.add(tallPost);
		tallPost.b(30);
		
		steepRamp = new d(452, 214, 78, 2, controller.getVertexBufferObjectManager());
		controller.groundRectangles.add(steepRamp);
		steepRamp.b(60);
		
		stopper = new d(396, 94, 8, 2, controller.getVertexBufferObjectManager());
		controller.groundRectangles.add(stopper);
		stopper.b(90);
		
		upperShelf = new d(400, 86, 300, 2,controller.getVertexBufferObjectManager());
		controller.groundRectangles.add(upperShelf);
		upperShelf.b(-5);

		lowerWall = new d(110, 350, 100, 2,controller.getVertexBufferObjectManager());
		controller.groundRectangles.add(lowerWall);
		lowerWall.b(90);
		
		// Ends at 160+130 = 290, which is exactly where firstTread starts.
		lowerFloor = new d(160, 400, 130, 2,controller.getVertexBufferObjectManager());
		controller.groundRectangles.add(lowerFloor);
	
		// Each riser sits halfway between the two tread heights it joins and is as long as their
		// gap: here y 412 = (400+424)/2 and length 24 = 424-400. Its x plus half its length gives
		// the next tread's x, 278+12 = 290.
		firstRiser = new d(278, 412, 24, 2,controller.getVertexBufferObjectManager());
		controller.groundRectangles.add(firstRiser);
		firstRiser.b(90);

		// Each tread's x plus its length gives the next tread's x, for example 290+26 = 316 for
		// secondTread, so the steps form one unbroken run.
		firstTread = new d(290, 424, 26, 2,controller.getVertexBufferObjectManager());
		controller.groundRectangles.add(firstTread);

		secondRiser = new d(304, 436, 24, 2,controller.getVertexBufferObjectManager());
		controller.groundRectangles.add(secondRiser);
		secondRiser.b(90);
				
		secondTread = new d(316, 448, 28, 2,controller.getVertexBufferObjectManager());
		controller.groundRectangles.add(secondTread);
		
		// Twice the usual length because it drops from secondTread at 448 to thirdTread at 400:
		// 448-400 = 48, centred at y 424, and 320+24 = 344 is thirdTread's x.
		thirdRiser = new d(320, 424, 48, 2,controller.getVertexBufferObjectManager());
		controller.groundRectangles.add(thirdRiser);
		thirdRiser.b(90);
		
		thirdTread = new d(344, 400, 36, 2,controller.getVertexBufferObjectManager());
		controller.groundRectangles.add(thirdTread);
		
		fourthRiser = new d(368, 412, 24, 2,controller.getVertexBufferObjectManager());
		controller.groundRectangles.add(fourthRiser);
		fourthRiser.b(90);
		
		fourthTread = new d(380, 424, 52, 2,controller.getVertexBufferObjectManager());
		controller.groundRectangles.add(fourthTread);
		
		fifthRiser = new d(420, 412, 24, 2,controller.getVertexBufferObjectManager());
		controller.groundRectangles.add(fifthRiser);
		fifthRiser.b(90);
		
		fifthTread = new d(432, 400, 38, 2,controller.getVertexBufferObjectManager());
		controller.groundRectangles.add(fifthTread);
		
		sixthRiser = new d(458, 412, 24, 2,controller.getVertexBufferObjectManager());
		controller.groundRectangles.add(sixthRiser);
		sixthRiser.b(90);
		
		sixthTread = new d(470, 424, 28, 2,controller.getVertexBufferObjectManager());
		controller.groundRectangles.add(sixthTread);
		
		seventhRiser = new d(486, 412, 24, 2,controller.getVertexBufferObjectManager());
		controller.groundRectangles.add(seventhRiser);
		seventhRiser.b(90);
		
		seventhTread = new d(498, 400, 32, 2,controller.getVertexBufferObjectManager());
		controller.groundRectangles.add(seventhTread);
		
		dropWall = new d(500, 428,52, 2,controller.getVertexBufferObjectManager());
		controller.groundRectangles.add(dropWall);
		dropWall.b(-80);
		
		basketLip = new d(584, 410, 16, 2,controller.getVertexBufferObjectManager());
		controller.groundRectangles.add(basketLip);
		
		basketLeftSide = new d(596, 420, 22, 2,controller.getVertexBufferObjectManager());
		controller.groundRectangles.add(basketLeftSide);
		basketLeftSide.b(60);
		
		yellowBasket = new d(612, 430, 30, 2,controller.getVertexBufferObjectManager());
		controller.groundRectangles.add(yellowBasket);
		
		basketRightSide = new d(636, 420, 22, 2,controller.getVertexBufferObjectManager());
		controller.groundRectangles.add(basketRightSide);
		basketRightSide.b(-60);

		rightSlope = new d(626, 366, 100, 2,controller.getVertexBufferObjectManager());
		controller.groundRectangles.add(rightSlope);
		rightSlope.b(-60);
		
		// Background sprite at the origin. It is passed 0 to scene.a, while the balls and spheres
		// pass 1.
		c sprCenter = new c(0, 0, controller.backgroundRegion, controller.getVertexBufferObjectManager());
		controller.levelSprites.add(sprCenter);
		controller.scene.a(sprCenter,0);		
		
		// the ground and the basket get user data so their bodies can be told apart
		final FixtureDef wallFixtureDef = org.andengine.d.a.a.d.a(0, 0, 0.5f);

		// Every piece added to groundRectangles above also gets a static body here, and all share
		// wallFixtureDef. Only this body and the yellowBasket body get string user data; the rest
		// carry none set here.
		org.andengine.d.a.a.d.a(controller.physicsWorld, ground, BodyType.StaticBody, wallFixtureDef).setUserData("theground");
		org.andengine.d.a.a.d.a(controller.physicsWorld, ceiling, BodyType.StaticBody, wallFixtureDef);
		org.andengine.d.a.a.d.a(controller.physicsWorld, leftWall, BodyType.StaticBody, wallFixtureDef);
		org.andengine.d.a.a.d.a(controller.physicsWorld, rightWall, BodyType.StaticBody, wallFixtureDef);
		org.andengine.d.a.a.d.a(controller.physicsWorld, topFloor, BodyType.StaticBody, wallFixtureDef);
		org.andengine.d.a.a.d.a(controller.physicsWorld, topSlope, BodyType.StaticBody, wallFixtureDef);
		org.andengine.d.a.a.d.a(controller.physicsWorld, leftPost, BodyType.StaticBody, wallFixtureDef);
		org.andengine.d.a.a.d.a(controller.physicsWorld, cupBottom, BodyType.StaticBody, wallFixtureDef);
		org.andengine.d.a.a.d.a(controller.physicsWorld, rightPost, BodyType.StaticBody, wallFixtureDef);
		org.andengine.d.a.a.d.a(controller.physicsWorld, tallPost, BodyType.StaticBody, wallFixtureDef);
		org.andengine.d.a.a.d.a(controller.physicsWorld, steepRamp, BodyType.StaticBody, wallFixtureDef);
		org.andengine.d.a.a.d.a(controller.physicsWorld, seventhTread, BodyType.StaticBody, wallFixtureDef);
		org.andengine.d.a.a.d.a(controller.physicsWorld, dropWall, BodyType.StaticBody, wallFixtureDef);
		org.andengine.d.a.a.d.a(controller.physicsWorld, basketLip, BodyType.StaticBody, wallFixtureDef);
		org.andengine.d.a.a.d.a(controller.physicsWorld, basketLeftSide, BodyType.StaticBody, wallFixtureDef);
		org.andengine.d.a.a.d.a(controller.physicsWorld, basketRightSide, BodyType.StaticBody, wallFixtureDef);
		org.andengine.d.a.a.d.a(controller.physicsWorld, stopper, BodyType.StaticBody, wallFixtureDef);
		org.andengine.d.a.a.d.a(controller.physicsWorld, upperShelf, BodyType.StaticBody, wallFixtureDef);
		org.andengine.d.a.a.d.a(controller.physicsWorld, lowerFloor, BodyType.StaticBody, wallFixtureDef);
		org.andengine.d.a.a.d.a(controller.physicsWorld, lowerWall, BodyType.StaticBody, wallFixtureDef);
		org.andengine.d.a.a.d.a(controller.physicsWorld, firstRiser, BodyType.StaticBody, wallFixtureDef);
		org.andengine.d.a.a.d.a(controller.physicsWorld, firstTread, BodyType.StaticBody, wallFixtureDef);
		org.andengine.d.a.a.d.a(controller.physicsWorld, secondRiser, BodyType.StaticBody, wallFixtureDef);
		org.andengine.d.a.a.d.a(controller.physicsWorld, secondTread, BodyType.StaticBody, wallFixtureDef);
		org.andengine.d.a.a.d.a(controller.physicsWorld, thirdRiser, BodyType.StaticBody, wallFixtureDef);
		org.andengine.d.a.a.d.a(controller.physicsWorld, thirdTread, BodyType.StaticBody, wallFixtureDef);
		org.andengine.d.a.a.d.a(controller.physicsWorld, fourthRiser, BodyType.StaticBody, wallFixtureDef);
		org.andengine.d.a.a.d.a(controller.physicsWorld, fourthTread, BodyType.StaticBody, wallFixtureDef);
		org.andengine.d.a.a.d.a(controller.physicsWorld, fifthRiser, BodyType.StaticBody, wallFixtureDef);
		org.andengine.d.a.a.d.a(controller.physicsWorld, fifthTread, BodyType.StaticBody, wallFixtureDef);
		org.andengine.d.a.a.d.a(controller.physicsWorld, sixthRiser, BodyType.StaticBody, wallFixtureDef);
		org.andengine.d.a.a.d.a(controller.physicsWorld, sixthTread, BodyType.StaticBody, wallFixtureDef);
		org.andengine.d.a.a.d.a(controller.physicsWorld, seventhRiser, BodyType.StaticBody, wallFixtureDef);
		org.andengine.d.a.a.d.a(controller.physicsWorld, rightSlope, BodyType.StaticBody, wallFixtureDef);
		// The returned Body is kept only to set its user data; the other calls discard theirs.
		Body b = org.andengine.d.a.a.d.a(controller.physicsWorld, yellowBasket, BodyType.StaticBody, wallFixtureDef);
		b.setUserData("yellowbasket");		
	}
	
	private void createYellowBall()
	{
		// Arguments (3, 0, 0.5f) differ from the spheres' (3, 0.1f, 0.1f) in the second and third
		// values.
		final FixtureDef ballFixtureDef = org.andengine.d.a.a.d.a(3, 0, 0.5f);
		final c face = new c(460, 100, controller.yellowBallRegion, controller.getVertexBufferObjectManager());
		// Unlike the spheres, this body comes from controller.createBallBody, and its user data is
		// the plain String "yellowball" rather than a JSONObject. Code reading user data therefore
		// meets both types.
		final Body body = controller.createBallBody(controller.physicsWorld, face, BodyType.DynamicBody, ballFixtureDef);
		body.setUserData("yellowball");		
		controller.physicsWorld.a(new b(face, body, true, true));			
		controller.scene.a(face,1);						
	}
	
	private void createSpheres()
	{
		final FixtureDef ballFixtureDef = org.andengine.d.a.a.d.a(3, 0.1f, 0.1f);

		// Spheres follow x = 400 + 30*(n-1) and y = 70 - 5*(n-1); for n = 8 that gives 400+210 =
		// 610 and 70-35 = 35, matching face8.
		c face1 = new c(400, 70, controller.sphereRegion, controller.getVertexBufferObjectManager());
		Body body1 = org.andengine.d.a.a.d.b(controller.physicsWorld, face1, BodyType.DynamicBody, ballFixtureDef);
		// The JSONObject holds "sphere" and face1 itself, which ties this body to its sprite.
		body1.setUserData(createUserData("sphere",face1 ));		
		controller.physicsWorld.a(new b(face1, body1, true, true));	
		controller.scene.a(face1,1);						

		c face2 = new c(430, 65, controller.sphereRegion, controller.getVertexBufferObjectManager());
		Body body2 = org.andengine.d.a.a.d.b(controller.physicsWorld, face2, BodyType.DynamicBody, ballFixtureDef);
		body2.setUserData(createUserData("sphere",face2 ));		
		controller.physicsWorld.a(new b(face2, body2, true, true));	
		controller.scene.a(face2,1);						

		c face3 = new c(460, 60, controller.sphereRegion, controller.getVertexBufferObjectManager());
		Body body3 = org.andengine.d.a.a.d.b(controller.physicsWorld, face3, BodyType.DynamicBody, ballFixtureDef);
		body3.setUserData(createUserData("sphere",face3 ));		
		controller.physicsWorld.a(new b(face3, body3, true, true));	
		controller.scene.a(face3,1);						

		c face4 = new c(490, 55, controller.sphereRegion, controller.getVertexBufferObjectManager());
		Body body4 = org.andengine.d.a.a.d.b(controller.physicsWorld, face4, BodyType.DynamicBody, ballFixtureDef);
		body4.setUserData(createUserData("sphere",face4 ));		
		controller.physicsWorld.a(new b(face4, body4, true, true));	
		controller.scene.a(face4,1);						

		c face5 = new c(520, 50, controller.sphereRegion, controller.getVertexBufferObjectManager());
		Body body5 = org.andengine.d.a.a.d.b(controller.physicsWorld, face5, BodyType.DynamicBody, ballFixtureDef);
		body5.setUserData(createUserData("sphere",face5 ));		
		controller.physicsWorld.a(new b(face5, body5, true, true));	
		controller.scene.a(face5,1);						

		c face6 = new c(550, 45, controller.sphereRegion, controller.getVertexBufferObjectManager());
		Body body6 = org.andengine.d.a.a.d.b(controller.physicsWorld, face6, BodyType.DynamicBody, ballFixtureDef);
		body6.setUserData(createUserData("sphere",face6 ));		
		controller.physicsWorld.a(new b(face6, body6, true, true));	
		controller.scene.a(face6,1);						

		c face7 = new c(580, 40, controller.sphereRegion, controller.getVertexBufferObjectManager());
		Body body7 = org.andengine.d.a.a.d.b(controller.physicsWorld, face7, BodyType.DynamicBody, ballFixtureDef);
		body7.setUserData(createUserData("sphere",face7 ));		
		controller.physicsWorld.a(new b(face7, body7, true, true));	
		controller.scene.a(face7,1);						

		c face8 = new c(610, 35, controller.sphereRegion, controller.getVertexBufferObjectManager());
		Body body8 = org.andengine.d.a.a.d.b(controller.physicsWorld, face8, BodyType.DynamicBody, ballFixtureDef);
		body8.setUserData(createUserData("sphere",face8 ));		
		controller.physicsWorld.a(new b(face8, body8, true, true));	
		controller.scene.a(face8,1);						
		
		// Nine blocks in three rows, 36 apart both ways: two at y 186, three at 222 and four at
		// 258. Each row starts 18 further left than the one above (392, 374, 356), so the rows are
		// centred on each other.
		treeSpawner.initPosition(controller, 392, 186);
		// createBlock follows each initPosition, so each block is built at the position set just
		// before it.
		treeSpawner.createBlock(1);
		
		treeSpawner.initPosition(controller, 428, 186);
		treeSpawner.createBlock(1);
		
		treeSpawner.initPosition(controller, 374, 222);
		treeSpawner.createBlock(1);
		
		treeSpawner.initPosition(controller, 410, 222);
		treeSpawner.createBlock(1);
		
		treeSpawner.initPosition(controller, 446, 222);
		treeSpawner.createBlock(1);

		treeSpawner.initPosition(controller, 356, 258);
		treeSpawner.createBlock(1);
		
		treeSpawner.initPosition(controller, 392, 258);
		treeSpawner.createBlock(1);
		
		treeSpawner.initPosition(controller, 428, 258);
		treeSpawner.createBlock(1);
		
		treeSpawner.initPosition(controller, 464, 258);
		treeSpawner.createBlock(1);
				
	}
	
	private void createHudSprites()
	{
//--CREATE HARD GROUND GRAPHICS------------------------------------------------------
		
		float currentSkew = controller.ledgeRegion.c();
		// floorRegion is used only for this sprite; every other ledge below shares ledgeRegion.
		controller.floorRegion.a(topFloor.e());
		c topFloorSprite = new c(topFloor.l(), topFloor.m()-10, controller.floorRegion, controller.getVertexBufferObjectManager());
		controller.levelSprites.add(topFloorSprite);
		controller.scene.b(topFloorSprite);

		// lowerFloor gets two sprites. This one is set 30 shorter, shifted by -80 and -36, and
		// given 40 through b; the next sits at the piece's own position.
		controller.ledgeRegion.a(lowerFloor.e()-30);
		c lowerFloorSprite = new c(lowerFloor.l()-80, lowerFloor.m()-36, controller.ledgeRegion, controller.getVertexBufferObjectManager());
		controller.levelSprites.add(lowerFloorSprite);
		lowerFloorSprite.b(40);
		controller.scene.b(lowerFloorSprite);

		controller.ledgeRegion.a(lowerFloor.e());
		c lowerFloorSprite2 = new c(lowerFloor.l(), lowerFloor.m()-10, controller.ledgeRegion, controller.getVertexBufferObjectManager());
		controller.levelSprites.add(lowerFloorSprite2);
		controller.scene.b(lowerFloorSprite2);

		controller.ledgeRegion.a(thirdTread.e());
		c thirdTreadSprite = new c(thirdTread.l(), thirdTread.m()-10, controller.ledgeRegion, controller.getVertexBufferObjectManager());
		controller.levelSprites.add(thirdTreadSprite);
		controller.scene.b(thirdTreadSprite);

		controller.ledgeRegion.a(fifthTread.e());
		c fifthTreadSprite = new c(fifthTread.l(), fifthTread.m()-10, controller.ledgeRegion, controller.getVertexBufferObjectManager());
		controller.levelSprites.add(fifthTreadSprite);
		controller.scene.b(fifthTreadSprite);

		controller.ledgeRegion.a(seventhTread.e());
		c seventhTreadSprite = new c(seventhTread.l(), seventhTread.m()-10, controller.ledgeRegion, controller.getVertexBufferObjectManager());
		controller.levelSprites.add(seventhTreadSprite);
		controller.scene.b(seventhTreadSprite);

		// The region gets upperShelf.e()+120 and 20, and the sprite is given the same n() value
		// that upperShelf returns, so the sprite follows the shelf piece.
		controller.ledgeRegion.a(upperShelf.e()+120);
		controller.ledgeRegion.b(20);
		c upperShelfSprite = new c(upperShelf.l()-4, upperShelf.m()-14, controller.ledgeRegion, controller.getVertexBufferObjectManager());
		controller.levelSprites.add(upperShelfSprite);
		upperShelfSprite.b(upperShelf.n());
		controller.scene.b(upperShelfSprite);

		// rightPost gets two sprites built from fixed values, 110 and 60, not from the piece's
		// size. Only the first is passed true through d.
		controller.ledgeRegion.a(110);
		c rightPostSprite = new c(rightPost.l()-80, rightPost.m()-48, controller.ledgeRegion, controller.getVertexBufferObjectManager());
		controller.levelSprites.add(rightPostSprite);
		rightPostSprite.d(true);
		rightPostSprite.b(10);	
		controller.scene.b(rightPostSprite);

		controller.ledgeRegion.a(60);
		c rightPost2Sprite = new c(rightPost.l()-16, rightPost.m()-12, controller.ledgeRegion, controller.getVertexBufferObjectManager());
		controller.levelSprites.add(rightPost2Sprite);
		rightPost2Sprite.b(-60);	
		controller.scene.b(rightPost2Sprite);

		controller.ledgeRegion.a(cupBottom.e()+12);
		c cupBottomSprite = new c(cupBottom.l()-6, cupBottom.m()-10, controller.ledgeRegion, controller.getVertexBufferObjectManager());
		controller.levelSprites.add(cupBottomSprite);
		controller.scene.b(cupBottomSprite);

		// The 20 set for the shelf is replaced by 10 here.
		controller.ledgeRegion.a(stopper.e());	
		controller.ledgeRegion.b(10);
		c stopperSprite = new c(stopper.l()+2, stopper.m()-6, controller.ledgeRegion, controller.getVertexBufferObjectManager());
		controller.levelSprites.add(stopperSprite);
		stopperSprite.b(stopper.n());
		controller.scene.b(stopperSprite);	
		
		// ledgeRegion.b gets back the value read through c() at the start, replacing the 20 and 10
		// above. The a value has no such restore, so leftPost.d_()-15 is the last value left on
		// the shared region after this method.
		controller.ledgeRegion.b(currentSkew);
		controller.ledgeRegion.a(leftPost.d_()-15);
		c leftPostSprite = new c(leftPost.l()-4, leftPost.m()-6, controller.ledgeRegion, controller.getVertexBufferObjectManager());
		controller.levelSprites.add(leftPostSprite);
		leftPostSprite.b(leftPost.n());
		controller.scene.b(leftPostSprite);		

		// Stored on the controller rather than only in levelSprites, so other code can reach the
		// basket sprite. The pulley and rope sprites below take their offsets from the same
		// yellowBasket position.
		controller.basketSprite = new c(yellowBasket.l()-30, yellowBasket.m()-23, controller.basketRegion, controller.getVertexBufferObjectManager());
		controller.levelSprites.add(controller.basketSprite);
		controller.scene.b(controller.basketSprite);

		controller.pulleyRegion.a(250);
		// x works out to yellowBasket.l()+40. The y offset -23-(-0) is just -23, the same as the
		// basket sprite.
		c pullySprite = new c(yellowBasket.l()-30+70, yellowBasket.m()-23-(-0), controller.pulleyRegion, controller.getVertexBufferObjectManager());
		controller.levelSprites.add(pullySprite);
		controller.scene.b(pullySprite);
		
	    // Placed at yellowBasket.l()-40 and yellowBasket.m()+28, using the truckGroundTexture
	    // region.
	    c ropeSprite = new c(yellowBasket.l()-30-10, yellowBasket.m()-23+51, controller.truckGroundTexture, controller.getVertexBufferObjectManager());
		controller.levelSprites.add(ropeSprite);
		controller.scene.b(ropeSprite);

		// Placed at yellowBasket.l()-36 and yellowBasket.m()-26, just above and left of the basket
		// sprite.
		c ropeSprite2 = new c(yellowBasket.l()-30-6, yellowBasket.m()-23-3, controller.ropeTopRegion, controller.getVertexBufferObjectManager());
		controller.levelSprites.add(ropeSprite2);
		controller.scene.b(ropeSprite2);
	}
	
	private void createLevelButtons()
	{
		// initialize comes first; the create methods then make the digger parts in order, each
		// hinged to the one made before it.
		rightPanel.initialize(controller, 190, 130);
		controller.diggerBody = rightPanel.createDiggerBody();
		// vehicleBody and diggerBody hold the same Body, as do steerBody and shovelBody later, so
		// a change through either field acts on one body.
		controller.vehicleBody = controller.diggerBody;
		// leftWheelBody receives the upper arm and rightWheelBody the lower arm, not wheels.
		controller.leftWheelBody = rightPanel.createUpperArm();
		controller.leftWheelBody = controller.leftWheelBody;
		controller.rightWheelBody = rightPanel.createLowerArm();		
		controller.rightWheelBody = controller.rightWheelBody;		
		controller.shovelBody = rightPanel.createShovelBody();
		controller.steerBody = controller.shovelBody;

		// Same x as the digger but y 380, just above lowerFloor at 400, while the digger's 130
		// sits just above topFloor at 160.
		leftPanel.initialize(controller, 190, 380);
		controller.dozerBody = leftPanel.createDozerBody();
		controller.shovelArm = leftPanel.createShovelArmDefault();
	}
	/**
	 * Runs every step once, with no guard against a second call, so calling it twice builds a
	 * second copy of the level.
	 */
	public void buildLevel()
	{
		// Must run before createHudSprites, which reads the fields filled here and would throw a
		// NullPointerException on nulls.
		createStaticBodies();
		createTerrainLines();
		createYellowBall();
		createLevelButtons();
		createHudSprites();
		createSpheres();
	}
}
