/*
 * Builds one game level into the shared myGameController: four border strips, five ledges, a
 * terrain outline, thirteen static angled blocks, a dynamic ball, the dozer and shovel arm, two
 * sensor sprites and a set of basket sprites. Almost everything built here is handed to the
 * controller's scene, physics world and lists. Of the scene objects, only the five platform
 * rectangles stay in fields, so that later steps can place sprites against them. build() is the
 * single entry point, and its order matters: createBaskets reads leftPlatform and yellowBasket,
 * which exist only after createPlatforms has run.
 */
package com.altara.traktordigger;

import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef.BodyType;
import com.badlogic.gdx.physics.box2d.FixtureDef;

import org.andengine.c.c_2;
import org.andengine.d.a.a.b;
import org.andengine.d.a.a.d;

public class LevelBuilder6
{
	private DozerBodyFactory resourceLoader = new DozerBodyFactory();
	private BlockFactory bodyTracker = new BlockFactory();
	
	/**
	 * Playfield size in pixels. The border strips and the terrain outline's x=800 and 480-based y
	 * values are all derived from these two fields.
	 */
	private float screenHeight = 480;
	private float screenWidth = 800;
	/**
	 * Top-left pixel positions of the two sensor sprites. Their backdrops are drawn at fixed
	 * offsets from these, e.g. the blue backdrop at (15-15, 257-14) = (0, 243).
	 */
	private int blueSensorX = 15, blueSensorY = 257;
	private int purpleSensorX = 145, purpleSensorY = 257;
	
	private myGameController gameController;

	/**
	 * These are fields rather than locals because createBaskets positions sprites from
	 * leftPlatform and yellowBasket. All five stay null until createPlatforms runs.
	 */
	private org.andengine.c.d.a 	
	leftPlatform, 
	wallPlatform, 
	smallRampLeft,	
	yellowBasket,	
	smallRampRight;
	
	/**
	 * Only stores the controller; nothing is created until build() is called.
	 */
	public LevelBuilder6( myGameController _gameController)
	{
		this.gameController = _gameController;
	
	}
	private void createTerrain()
	{
		// The outline's lower rows are screenHeight-1-yoffset = 480-1-115 = 364 and
		// screenHeight-yoffset = 365. The shape itself is given 115 as its y, the same value as
		// yoffset.
		float yoffset = 115;
		// Outline of the terrain: x and y coordinates in separate arrays
		final float[] verticesX = { 	0,
									140,
									140,
									606,
									606,
									screenWidth - 0,
									screenWidth - 0,
									0 };
		final float[] verticesY = { 	185,
									185,
									screenHeight-1-yoffset,
									screenHeight-1-yoffset,
									265,
									265,
									screenHeight-yoffset,
									screenHeight-yoffset };  
		org.andengine.c.b.k terrain1 = new org.andengine.c.b.k(0, 115,
			verticesX, verticesY, gameController.terrainRegion, this.gameController.o());
		gameController.gameScene.b((c_2) terrain1);
	}
	private void createPlatforms()
	{
		// Four 2-pixel strips enclose the 800x480 playfield on the bottom, top, left and right.
		// Their physics bodies are created only near the end of this method, after all the blocks.
		org.andengine.c.b.d ground1 = new org.andengine.c.b.d( 0, screenHeight-2, screenWidth, 2, gameController.o() );
		gameController.levelRectangles.add(ground1);
		org.andengine.c.b.d ground2 = new org.andengine.c.b.d( 0, 0, screenWidth, 2, gameController.o() );
		gameController.levelRectangles.add(ground2);
		org.andengine.c.b.d ground3 = new org.andengine.c.b.d( 0, 0, 2, screenHeight, gameController.o() );
		gameController.levelRectangles.add(ground3);
		org.andengine.c.b.d ground4 = new org.andengine.c.b.d( screenWidth-2, 0, 2, screenHeight, gameController.o() );
		gameController.levelRectangles.add(ground4);
		
		leftPlatform = new org.andengine.c.b.d( 0, 300, 140, 2, gameController.o());	
		gameController.levelRectangles.add(leftPlatform);
		wallPlatform = new org.andengine.c.b.d( 40, 400, 200, 2, gameController.o());	
		gameController.levelRectangles.add(wallPlatform);wallPlatform.b(90);
		
		// smallRampLeft at x=502 and smallRampRight at x=542, each 22 wide, get 60 and -60,
		// mirroring each other on either side of yellowBasket. yellowBasket spans x=518 to 548 at
		// y=360.
		smallRampLeft = new org.andengine.c.b.d( 502, 350, 22, 2, gameController.o());	
		gameController.levelRectangles.add(smallRampLeft);smallRampLeft.b(60);
		
		yellowBasket = new org.andengine.c.b.d( 518, 360, 30, 2, gameController.o());	
		gameController.levelRectangles.add(yellowBasket);
		smallRampRight = new org.andengine.c.b.d( 542, 350, 22, 2, gameController.o());	
		gameController.levelRectangles.add(smallRampRight);smallRampRight.b(-60);
		
		// One FixtureDef is shared by all thirteen static blocks. The walls and platforms use a
		// separate one, made at the end of the method.
		final FixtureDef wallFixtureDef_2 = d.a(0.1f, 0.1f, 0.1f);

		
		// Each block follows the same steps. Store its pixel X, Y and angle on the controller,
		// make a sprite at (0,0), pass it to d.a with the static body type and register the sprite
		// and body pair with the physics world. Then setTransform the body to X and Y times 1/32,
		// with the angle in radians, e.g. 15 degrees becomes about 0.2618.
		gameController.primaryBody1X = 250; gameController.primaryBody1Y = 50; gameController.primaryBody1Angle = (float) Math.toRadians(15);
		// The value for blockRegion is set just before the sprite that needs it: 128 here, 64 for
		// puzzle1BlockLeft, then 128 again for puzzle2BlockRight.
		gameController.blockRegion.a(128.0f);
		org.andengine.c.e.a puzzle1BlockRight = new org.andengine.c.e.a(0, 0, gameController.blockRegion, gameController.o());
		
		gameController.primaryBody1 = d.a(gameController.physicsWorld, puzzle1BlockRight, BodyType.StaticBody, wallFixtureDef_2);
		// Keep this literal equal to the degree value passed to Math.toRadians for
		// primaryBody1Angle. Every block below follows the same pairing.
		puzzle1BlockRight.b(15);
		puzzle1BlockRight.a(100L);
		gameController.gameScene.b((c_2) puzzle1BlockRight);
		// Connector.
		gameController.physicsWorld.a(new b(puzzle1BlockRight, gameController.primaryBody1, true, false));
		// 1/32 is applied as X*1 and then /32, so the result depends on the numeric type of the
		// controller's X and Y fields.
		gameController.primaryBody1.setTransform(gameController.primaryBody1X * 1/32, gameController.primaryBody1Y  * 1/32, gameController.primaryBody1Angle);
		
		// Of the eight primary blocks, this is the only one tilted the other way, using -15 in
		// both places.
		gameController.primaryBody2X = 340; gameController.primaryBody2Y = 55; gameController.primaryBody2Angle = (float) Math.toRadians(-15);
		gameController.blockRegion.a(64.0f);
		org.andengine.c.e.a puzzle1BlockLeft = new org.andengine.c.e.a(0, 0, gameController.blockRegion, gameController.o());
		
		gameController.primaryBody2 = d.a(gameController.physicsWorld, puzzle1BlockLeft, BodyType.StaticBody, wallFixtureDef_2);
		puzzle1BlockLeft.b(-15);
		puzzle1BlockLeft.a(100L);
		gameController.gameScene.b((c_2) puzzle1BlockLeft);
		// Connector.
		gameController.physicsWorld.a(new b(puzzle1BlockLeft, gameController.primaryBody2, true, false));
		gameController.primaryBody2.setTransform(gameController.primaryBody2X * 1/32, gameController.primaryBody2Y  * 1/32, gameController.primaryBody2Angle);
		

		gameController.primaryBody3X = 250; gameController.primaryBody3Y = 130; gameController.primaryBody3Angle = (float) Math.toRadians(15);
		gameController.blockRegion.a(128.0f);
		org.andengine.c.e.a puzzle2BlockRight = new org.andengine.c.e.a(0, 0, gameController.blockRegion, gameController.o());
		
		gameController.primaryBody3 = d.a(gameController.physicsWorld, puzzle2BlockRight, BodyType.StaticBody, wallFixtureDef_2);
		puzzle2BlockRight.b(15);
		puzzle2BlockRight.a(100L);
		gameController.gameScene.b((c_2) puzzle2BlockRight);
		// Connector.
		gameController.physicsWorld.a(new b(puzzle2BlockRight, gameController.primaryBody3, true, false));
		gameController.primaryBody3.setTransform(gameController.primaryBody3X * 1/32, gameController.primaryBody3Y  * 1/32, gameController.primaryBody3Angle);
		
		// From here on, the primary blocks make no call on blockRegion, so each one reuses the 128
		// set for puzzle2BlockRight.
		gameController.primaryBody4X = 375; gameController.primaryBody4Y = 165; gameController.primaryBody4Angle = (float) Math.toRadians(15);
		org.andengine.c.e.a puzzle2BlockLeft = new org.andengine.c.e.a(0, 0, gameController.blockRegion, gameController.o());
		
		gameController.primaryBody4 = d.a(gameController.physicsWorld, puzzle2BlockLeft, BodyType.StaticBody, wallFixtureDef_2);
		puzzle2BlockLeft.b(15);
		puzzle2BlockLeft.a(100L);
		gameController.gameScene.b((c_2) puzzle2BlockLeft);
		// Connector.
		gameController.physicsWorld.a(new b(puzzle2BlockLeft, gameController.primaryBody4, true, false));
		gameController.primaryBody4.setTransform(gameController.primaryBody4X * 1/32, gameController.primaryBody4Y  * 1/32, gameController.primaryBody4Angle);
		
		gameController.primaryBody5X = 500; gameController.primaryBody5Y = 200; gameController.primaryBody5Angle = (float) Math.toRadians(15);
		org.andengine.c.e.a puzzle3BlockRight = new org.andengine.c.e.a(0, 0, gameController.blockRegion, gameController.o());
		
		gameController.primaryBody5 = d.a(gameController.physicsWorld, puzzle3BlockRight, BodyType.StaticBody, wallFixtureDef_2);
		puzzle3BlockRight.b(15);
		puzzle3BlockRight.a(100L);
		gameController.gameScene.b((c_2) puzzle3BlockRight);
		// Connector.
		gameController.physicsWorld.a(new b(puzzle3BlockRight, gameController.primaryBody5, true, false));
		gameController.primaryBody5.setTransform(gameController.primaryBody5X * 1/32, gameController.primaryBody5Y  * 1/32, gameController.primaryBody5Angle);
		
		
		
		
		
		gameController.primaryBody6X = 250; gameController.primaryBody6Y = 210; gameController.primaryBody6Angle = (float) Math.toRadians(15);
		org.andengine.c.e.a puzzle3BlockLeft = new org.andengine.c.e.a(0, 0, gameController.blockRegion, gameController.o());
		
		gameController.primaryBody6 = d.a(gameController.physicsWorld, puzzle3BlockLeft, BodyType.StaticBody, wallFixtureDef_2);
		puzzle3BlockLeft.b(15);
		puzzle3BlockLeft.a(100L);
		gameController.gameScene.b((c_2) puzzle3BlockLeft);
		// Connector.
		gameController.physicsWorld.a(new b(puzzle3BlockLeft, gameController.primaryBody6, true, false));
		gameController.primaryBody6.setTransform(gameController.primaryBody6X * 1/32, gameController.primaryBody6Y  * 1/32, gameController.primaryBody6Angle);
		
		
		
		
		
		
		// puzzle3BlockRight2 and puzzle3BlockLeft2 sit at (375,245) and (500,280). They repeat the
		// x positions of primaryBody4 and primaryBody5, 80 pixels further in y.
		gameController.primaryBody7X = 375; gameController.primaryBody7Y = 245; gameController.primaryBody7Angle = (float) Math.toRadians(15);
		org.andengine.c.e.a puzzle3BlockRight2 = new org.andengine.c.e.a(0, 0, gameController.blockRegion, gameController.o());
		
		gameController.primaryBody7 = d.a(gameController.physicsWorld, puzzle3BlockRight2, BodyType.StaticBody, wallFixtureDef_2);
		puzzle3BlockRight2.b(15);
		puzzle3BlockRight2.a(100L);
		gameController.gameScene.b((c_2) puzzle3BlockRight2);
		// Connector.
		gameController.physicsWorld.a(new b(puzzle3BlockRight2, gameController.primaryBody7, true, false));
		gameController.primaryBody7.setTransform(gameController.primaryBody7X * 1/32, gameController.primaryBody7Y  * 1/32, gameController.primaryBody7Angle);
		
		
		gameController.primaryBody8X = 500; gameController.primaryBody8Y = 280; gameController.primaryBody8Angle = (float) Math.toRadians(15);
		org.andengine.c.e.a puzzle3BlockLeft2 = new org.andengine.c.e.a(0, 0, gameController.blockRegion, gameController.o());
		
		gameController.primaryBody8 = d.a(gameController.physicsWorld, puzzle3BlockLeft2, BodyType.StaticBody, wallFixtureDef_2);
		puzzle3BlockLeft2.b(15);
		puzzle3BlockLeft2.a(100L);
		gameController.gameScene.b((c_2) puzzle3BlockLeft2);
		// Connector.
		gameController.physicsWorld.a(new b(puzzle3BlockLeft2, gameController.primaryBody8, true, false));
		gameController.primaryBody8.setTransform(gameController.primaryBody8X * 1/32, gameController.primaryBody8Y  * 1/32, gameController.primaryBody8Angle);

		
		// The secondary blocks use secondBlockRegion and write to the controller's secondaryBody
		// fields. secondaryBody1 shares primaryBody1's position (250,50) but has the opposite
		// angle, -15.
		gameController.secondaryBody1X = 250; gameController.secondaryBody1Y = 50; gameController.secondaryBody1Angle = (float) Math.toRadians(-15);
		gameController.secondBlockRegion.a(128.0f);
		org.andengine.c.e.a puzzle4BlockLeft = new org.andengine.c.e.a(0, 0, gameController.secondBlockRegion, gameController.o());
		
		gameController.secondaryBody1 = d.a(gameController.physicsWorld, puzzle4BlockLeft, BodyType.StaticBody, wallFixtureDef_2);
		puzzle4BlockLeft.b(-15);
		puzzle4BlockLeft.a(100L);
		gameController.gameScene.b((c_2) puzzle4BlockLeft);
		// Connector.
		gameController.physicsWorld.a(new b(puzzle4BlockLeft, gameController.secondaryBody1, true, false));
		gameController.secondaryBody1.setTransform(gameController.secondaryBody1X * 1/32, gameController.secondaryBody1Y  * 1/32, gameController.secondaryBody1Angle);
		

		gameController.secondaryBody2X = 315; gameController.secondaryBody2Y = 75; gameController.secondaryBody2Angle = (float) Math.toRadians(-15);
		org.andengine.c.e.a puzzle4BlockRight = new org.andengine.c.e.a(0, 0, gameController.secondBlockRegion, gameController.o());
		
		gameController.secondaryBody2 = d.a(gameController.physicsWorld, puzzle4BlockRight, BodyType.StaticBody, wallFixtureDef_2);
		puzzle4BlockRight.b(-15);
		puzzle4BlockRight.a(100L);
		gameController.gameScene.b((c_2) puzzle4BlockRight);
		// Connector.
		gameController.physicsWorld.a(new b(puzzle4BlockRight, gameController.secondaryBody2, true, false));
		gameController.secondaryBody2.setTransform(gameController.secondaryBody2X * 1/32, gameController.secondaryBody2Y  * 1/32, gameController.secondaryBody2Angle);
		

		gameController.secondaryBody3X = 220; gameController.secondaryBody3Y = 85; gameController.secondaryBody3Angle = (float) Math.toRadians(15);
		// secondBlockRegion goes 128, 64, then 32 for the last block, each call placed just before
		// the sprite it applies to. puzzle4BlockRight and puzzle5BlockRight reuse the value set
		// for the block before them.
		gameController.secondBlockRegion.a(64.0f);
		org.andengine.c.e.a puzzle5BlockLeft = new org.andengine.c.e.a(0, 0, gameController.secondBlockRegion, gameController.o());
		
		gameController.secondaryBody3 = d.a(gameController.physicsWorld, puzzle5BlockLeft, BodyType.StaticBody, wallFixtureDef_2);
		puzzle5BlockLeft.b(15);
		puzzle5BlockLeft.a(100L);
		gameController.gameScene.b((c_2) puzzle5BlockLeft);
		// Connector.
		gameController.physicsWorld.a(new b(puzzle5BlockLeft, gameController.secondaryBody3, true, false));
		gameController.secondaryBody3.setTransform(gameController.secondaryBody3X * 1/32, gameController.secondaryBody3Y  * 1/32, gameController.secondaryBody3Angle);
		

		gameController.secondaryBody4X = 365; gameController.secondaryBody4Y = 195; gameController.secondaryBody4Angle = (float) Math.toRadians(15);
		org.andengine.c.e.a puzzle5BlockRight = new org.andengine.c.e.a(0, 0, gameController.secondBlockRegion, gameController.o());
		
		gameController.secondaryBody4 = d.a(gameController.physicsWorld, puzzle5BlockRight, BodyType.StaticBody, wallFixtureDef_2);
		puzzle5BlockRight.b(15);
		puzzle5BlockRight.a(100L);
		gameController.gameScene.b((c_2) puzzle5BlockRight);
		// Connector.
		gameController.physicsWorld.a(new b(puzzle5BlockRight, gameController.secondaryBody4, true, false));
		gameController.secondaryBody4.setTransform(gameController.secondaryBody4X * 1/32, gameController.secondaryBody4Y  * 1/32, gameController.secondaryBody4Angle);
		

		// The only block at -45 degrees, about -0.7854 radians.
		gameController.secondaryBody5X = 405; gameController.secondaryBody5Y = 185; gameController.secondaryBody5Angle = (float) Math.toRadians(-45);
		gameController.secondBlockRegion.a(32.0f);
		org.andengine.c.e.a puzzle6Block = new org.andengine.c.e.a(0, 0, gameController.secondBlockRegion, gameController.o());
		
		gameController.secondaryBody5 = d.a(gameController.physicsWorld, puzzle6Block, BodyType.StaticBody, wallFixtureDef_2);
		puzzle6Block.b(-45);
		puzzle6Block.a(100L);
		gameController.gameScene.b((c_2) puzzle6Block);
		// Connector.
		gameController.physicsWorld.a(new b(puzzle6Block, gameController.secondaryBody5, true, false));
		gameController.secondaryBody5.setTransform(gameController.secondaryBody5X * 1/32, gameController.secondaryBody5Y  * 1/32, gameController.secondaryBody5Angle);
		
		
		
		
		// Despite its name, ball2 is built from backdropRegion and gets no physics body. It is
		// attached to the scene with index 0, whereas the ball uses 1 and the sensors use 2.
		org.andengine.c.e.c ball2 = new org.andengine.c.e.c(0, 0, gameController.backdropRegion, gameController.o());
		gameController.toolSprites.add(ball2);
		gameController.gameScene.a(ball2, 0);
		
		
		// Bodies for the border strips and platforms are made only after all the blocks. ground1
		// and yellowBasket get user-data strings so they can be told apart; the other rectangles
		// carry none.
		final FixtureDef wallFixtureDef = d.a(0, 0f, 0.5f);		
		d.a(gameController.physicsWorld, ground1, BodyType.StaticBody, wallFixtureDef).setUserData( "theground");
		d.a(gameController.physicsWorld, ground2, BodyType.StaticBody, wallFixtureDef);    
		d.a(gameController.physicsWorld, ground3, BodyType.StaticBody, wallFixtureDef);  
		d.a(gameController.physicsWorld, ground4, BodyType.StaticBody, wallFixtureDef);  	
		
		d.a(gameController.physicsWorld, leftPlatform, BodyType.StaticBody, wallFixtureDef );
		d.a(gameController.physicsWorld, wallPlatform, BodyType.StaticBody, wallFixtureDef);
		d.a(gameController.physicsWorld, smallRampRight, BodyType.StaticBody, wallFixtureDef);
		d.a(gameController.physicsWorld, smallRampLeft, BodyType.StaticBody, wallFixtureDef);

		// The basket
		d.a(gameController.physicsWorld, yellowBasket, BodyType.StaticBody, wallFixtureDef).setUserData( "yellowbasket");
			
		
	}
	
	private void createBall()
	{

		// The ball gets its own FixtureDef with 3 as the first value, unlike the 0.1 and 0 used
		// for the blocks and walls.
		final FixtureDef wallFixtureDef_3 = d.a(3, 0.1f, 0.1f); 	
		// Its body comes from gameController.createTractorBody rather than d.a. It starts at
		// x=250, the same x as primaryBody1 and primaryBody3.
		final org.andengine.c.e.c sprite = new org.andengine.c.e.c(250, 10, gameController.yellowBallRegion, this.gameController.o());					
		final Body ball = gameController.createTractorBody(gameController.physicsWorld, sprite,  BodyType.DynamicBody, wallFixtureDef_3);
		ball.setUserData("yellowball");
		// The last flag is true here, whereas every block connector passes false.
		gameController.physicsWorld.a(new b(sprite, ball, true, true));
		gameController.gameScene.a(sprite, 1);		
	}
	private void createBaskets()
	{
		// The basket sprites are placed from the rectangles' own accessors, so moving leftPlatform
		// or yellowBasket in createPlatforms moves these sprites too. Both fields must already be
		// set, or these calls throw a NullPointerException.
		gameController.puzzle3box.a(leftPlatform.e() + 8);
		final org.andengine.c.e.c basket2 = new org.andengine.c.e.c(leftPlatform.l() - 4,  leftPlatform.m() - 12, gameController.puzzle3box, this.gameController.o()); 
		gameController.toolSprites.add(basket2);
		basket2.b(leftPlatform.n());		
		gameController.gameScene.b((c_2) basket2);

				
		// The main basket is offset (-30,-23) from yellowBasket. The other pieces are offset from
		// that same point: halfBasket +70 in x, halfBasket2 -10 in x and +51 in y, and basketLeft
		// -6 and -3.
		gameController.basketSprite = new org.andengine.c.e.c(yellowBasket.l()-30,  
				yellowBasket.m()-23, gameController.basketRegion, this.gameController.o());

		gameController.toolSprites.add(gameController.basketSprite);
		gameController.gameScene.b((c_2) gameController.basketSprite);

		// Only halfBasketRegion gets a value set here (300). halfBasket2Region and
		// basketLeftRegion are used as they stand.
		gameController.halfBasketRegion.a(300.0f);
		final org.andengine.c.e.c halfBasket = new org.andengine.c.e.c(yellowBasket.l()-30+70,  
				yellowBasket.m()-23-0, gameController.halfBasketRegion, this.gameController.o());
		gameController.toolSprites.add(halfBasket);
		gameController.gameScene.b((c_2) halfBasket);

		final org.andengine.c.e.c halfBasket2 = new org.andengine.c.e.c(yellowBasket.l()-30-10,  
				yellowBasket.m()-23+51, gameController.halfBasket2Region, this.gameController.o());
		gameController.toolSprites.add(halfBasket2);

		gameController.gameScene.b((c_2) halfBasket2);

		final org.andengine.c.e.c basketLeft = new org.andengine.c.e.c(yellowBasket.l()-30-6,  
				yellowBasket.m()-23-3, gameController.basketLeftRegion, this.gameController.o());
		gameController.toolSprites.add(basketLeft);
		gameController.gameScene.b((c_2) basketLeft);
	}
	private void initHelpers()
	{
		// initialize is given the controller and the values 76 and 280 before the dozer body and
		// shovel arm are requested. Both results are stored on the controller, not here.
		this.resourceLoader.initialize(this.gameController, 76,280);
		
		// The dozer
		gameController.dozerBody = resourceLoader.createDozerBody();
		
		// The shovel (Arm)
		gameController.shovelArm = resourceLoader.createShovelArm(false, false);
		
	}
	/**
	 * Order matters here: createPlatforms sets the fields that createBaskets reads, and the ball,
	 * dozer and sensors are all added before the basket sprites.
	 */
	public void build()
	{
		this.createPlatforms();
		this.createTerrain();
		this.createBall();
		this.initHelpers();
		this.createSensors();
		this.createBaskets();
	}
	
	/**
	 * Each sensor is a named sprite stored on the controller as primaryScene or secondaryScene and
	 * attached with index 2. Each also has a backdrop sprite attached without an index, and all
	 * four sprites go into toolSprites.
	 */
	void createSensors()
	  {
		 // The blue sensor
		 gameController.primaryScene = new org.andengine.c.e.c(blueSensorX, blueSensorY, gameController.blueSensorRegion, this.gameController.o());
		 gameController.toolSprites.add(gameController.primaryScene); 
		 gameController.primaryScene.a("blue sensor");
		 gameController.primaryScene.b(0);
		 gameController.gameScene.a(gameController.primaryScene, 2);	
		 // The backdrop
		 final org.andengine.c.e.c blueSensor = new org.andengine.c.e.c(blueSensorX-15, blueSensorY-14, gameController.blueSensorBackdropRegion, this.gameController.o()); 	 
		 gameController.toolSprites.add(blueSensor); 
		 blueSensor.b(0);
		 gameController.gameScene.b((c_2) blueSensor);

		 // The purple sensor
		 gameController.secondaryScene = new org.andengine.c.e.c(purpleSensorX, purpleSensorY, gameController.purpleSensorRegion, this.gameController.o());
		 gameController.toolSprites.add(gameController.secondaryScene);
		 gameController.secondaryScene.a("Purple sensor");
		 gameController.secondaryScene.b(0);
		 gameController.gameScene.a(gameController.secondaryScene, 2);	
		 
		 // The backdrop
		 final org.andengine.c.e.c purpleSensor = new org.andengine.c.e.c(purpleSensorX-36, purpleSensorY-14, gameController.purpleSensorBackdropRegion, this.gameController.o()); 
		 gameController.toolSprites.add(purpleSensor);
		 purpleSensor.b(0);
		 gameController.gameScene.b((c_2) purpleSensor); 
	 }	
}
