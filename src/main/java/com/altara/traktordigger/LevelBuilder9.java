/*
 * Builds one level by filling the shared game controller's scene, physics world and lists. build
 * sets the tutorial flag, then calls the steps in a fixed order. addWalls creates the boundary and
 * shelf pieces, keeps most of them in fields and gives them static bodies. addRamps, addYellowBall
 * and loadSprites add outlines, a dynamic ball and the bodies from the two builder objects.
 * addHangingItems places sprites relative to the pieces addWalls stored, and the last two steps
 * build Box2D bodies directly: a bucket and a counterweight joined by a pulley joint, and a static
 * sensor box.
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

public class LevelBuilder9 {
	/**
	 * Shared controller whose scene, physics world, texture regions and lists every step below
	 * reads or fills; set once by the constructor.
	 */
	private myGameController game;
	private DozerBodyFactory smallSprites = new DozerBodyFactory();
	private WreckingBallBuilder largeSprites = new WreckingBallBuilder();
	private DiggerBodyFactory miscSprites= new DiggerBodyFactory();
	/**
	 * Bounds for the outer pieces and the wide ramp outline; with 800 and 480 the right wall gets
	 * 800-2 = 798 and the top wall 480-2 = 478 as arguments.
	 */
	private float screenHeight=480,screenWidth=800;
	/**
	 * Assigned in addWalls and read again by addHangingItems for positions, so addWalls must run
	 * first or those reads hit null fields.
	 */
	private org.andengine.c.d.a shelfLeftTop,shelfLeftWall,floorLeft,chuteWall,
		dividerWall,leftGap,shelfRightTop,shelfRightWall,slantLeft,
		topLeftLip,topRightLip,slantRightLeft,basketRim,slantRight;

	public LevelBuilder9(myGameController g){
		game=g;
	}
	    private void addRamps() {
		// Four points spanning x 188 to 374 and y -13 to 53, passed after the 0 and 115 arguments.
		float [] vertexX={188,374,374,226},vertexY={-13,-13,53,53};
		org.andengine.c.b.k tempRamp=new org.andengine.c.b.k(0, 115, vertexX, vertexY, game.rampTextureRegion, game.getVertexBufferObjectManager());
		game.scene.b((c_2) tempRamp);
		
		// Worked out, the ten points are (0,-13), (130,-13), (130,364), (190,364), (190,255),
		// (670,255), (670,125), (800,125), (800,365), (0,365); 364 and 365 come from screenHeight
		// less 1 and the same 115 passed below, so they follow screenHeight.
		float[] vertexX2={0,130,130,190,190,670,670,screenWidth-0,screenWidth-0,0},
				vertexY2={-13,-13,screenHeight-1-115,screenHeight-1-115,255,255,125,125,screenHeight-115,screenHeight-115};
		org.andengine.c.b.k tempRamp2=new org.andengine.c.b.k(0, 115, vertexX2, vertexY2, game.rampTextureRegion, game.getVertexBufferObjectManager());
		game.scene.b((c_2) tempRamp2);
	
	}
	private void addWalls()	{	
		// The outer four take their numbers from screenWidth and screenHeight, with 2 as the
		// remaining argument.
		org.andengine.c.b.d wallTop=new org.andengine.c.b.d(0,screenHeight-2,screenWidth,2,game.getVertexBufferObjectManager());
		game.levelRectangles.add(wallTop);
		org.andengine.c.b.d bottomWall=new org.andengine.c.b.d(0,0,screenWidth,2,game.getVertexBufferObjectManager());
		game.levelRectangles.add(bottomWall);
		org.andengine.c.b.d leftWall=new org.andengine.c.b.d(0,0,2,screenHeight,game.getVertexBufferObjectManager());
		game.levelRectangles.add(leftWall);
		org.andengine.c.b.d rightWall=new org.andengine.c.b.d(screenWidth-2,0,2,screenHeight,game.getVertexBufferObjectManager());
		game.levelRectangles.add(rightWall);
		floorLeft=new org.andengine.c.b.d(0,102,130,2,game.getVertexBufferObjectManager());
		game.levelRectangles.add(floorLeft);
		chuteWall=new org.andengine.c.b.d(130,102,2,380,game.getVertexBufferObjectManager());
		game.levelRectangles.add(chuteWall);
		leftGap=new org.andengine.c.b.d(188,370,4,2,game.getVertexBufferObjectManager());
		game.levelRectangles.add(leftGap);
		slantLeft=new org.andengine.c.b.d(190,372,2,110,game.getVertexBufferObjectManager());
		game.levelRectangles.add(slantLeft);
		topLeftLip=new org.andengine.c.b.d(190,370,480,2,game.getVertexBufferObjectManager());
		game.levelRectangles.add(topLeftLip);
		dividerWall=new org.andengine.c.b.d(610,370,2,610,game.getVertexBufferObjectManager());
		game.levelRectangles.add(dividerWall);
		shelfRightTop=new org.andengine.c.b.d(670,240,130,2,game.getVertexBufferObjectManager());
		game.levelRectangles.add(shelfRightTop);
		shelfRightWall=new org.andengine.c.b.d(670,240,2,750,game.getVertexBufferObjectManager());
		game.levelRectangles.add(shelfRightWall);
		slantRightLeft=new org.andengine.c.b.d(208,100,2,70,game.getVertexBufferObjectManager());
		game.levelRectangles.add(slantRightLeft);
		// slantRightLeft and shelfLeftWall get b(-30) while slantRight gets b(30); these calls
		// come before the physics calls below that receive the same objects.
		slantRightLeft.b(-30);
		topRightLip=new org.andengine.c.b.d(188,102,182,2,game.getVertexBufferObjectManager());
		game.levelRectangles.add(topRightLip);
		shelfLeftWall=new org.andengine.c.b.d(375,102,2,22,game.getVertexBufferObjectManager());
		game.levelRectangles.add(shelfLeftWall);
		shelfLeftWall.b(-30);
		basketRim=new org.andengine.c.b.d(382,122,30,2,game.getVertexBufferObjectManager());
		game.levelRectangles.add(basketRim);
		
		slantRight=new org.andengine.c.b.d(416,102,2,22,game.getVertexBufferObjectManager());
		game.levelRectangles.add(slantRight);
		slantRight.b(30);
		shelfLeftTop=new org.andengine.c.b.d(424,102,370,2,game.getVertexBufferObjectManager());
		game.levelRectangles.add(shelfLeftTop);
		
		
		
		
	 	// The second argument differs per sprite: 0 for this ground sprite, 1 for the ball and 2
	 	// for the sensor sprite.
	 	org.andengine.c.e.c groundSprite=new org.andengine.c.e.c(0,0,game.backgroundTextureRegion,game.getVertexBufferObjectManager());
		game.toolSprites.add(groundSprite);
	 	game.scene.a(groundSprite,0);
		// One FixtureDef serves every static piece; its first argument is 0, while the ball's
		// fixture uses 3.
		final FixtureDef normalFixture=org.andengine.d.a.a.d.a(0,0,0.5f);
	 	org.andengine.d.a.a.d.a(game.physicsWorld, bottomWall, BodyType.StaticBody, normalFixture);
	 	// Only leftWall, rightWall and basketRim get string user data ("leftshelf", "rightshelf",
	 	// "yellowbasket"); code matching on them needs these exact spellings.
	 	org.andengine.d.a.a.d.a(game.physicsWorld, leftWall, BodyType.StaticBody, normalFixture).setUserData("leftshelf");
	 	org.andengine.d.a.a.d.a(game.physicsWorld, rightWall, BodyType.StaticBody, normalFixture).setUserData("rightshelf");
	 	org.andengine.d.a.a.d.a(game.physicsWorld, basketRim, BodyType.StaticBody, normalFixture).setUserData("yellowbasket");
	 	org.andengine.d.a.a.d.a(game.physicsWorld, floorLeft, BodyType.StaticBody, normalFixture);
	 	org.andengine.d.a.a.d.a(game.physicsWorld, chuteWall, BodyType.StaticBody, normalFixture);
	 	org.andengine.d.a.a.d.a(game.physicsWorld, topLeftLip, BodyType.StaticBody, normalFixture);
	 	org.andengine.d.a.a.d.a(game.physicsWorld, slantLeft, BodyType.StaticBody, normalFixture);
	 	org.andengine.d.a.a.d.a(game.physicsWorld, dividerWall, BodyType.StaticBody, normalFixture);
	 	// The body made for leftGap is kept in game.bodyToAdd; the other returned values are
	 	// dropped or only tagged.
	 	game.bodyToAdd=org.andengine.d.a.a.d.a(game.physicsWorld, leftGap, BodyType.StaticBody, normalFixture);
	 	org.andengine.d.a.a.d.a(game.physicsWorld, shelfRightTop, BodyType.StaticBody, normalFixture);
	 	org.andengine.d.a.a.d.a(game.physicsWorld, shelfRightWall, BodyType.StaticBody, normalFixture);
	 	org.andengine.d.a.a.d.a(game.physicsWorld, slantRight, BodyType.StaticBody, normalFixture);
	 	org.andengine.d.a.a.d.a(game.physicsWorld, shelfLeftWall, BodyType.StaticBody, normalFixture);
	 	org.andengine.d.a.a.d.a(game.physicsWorld, slantRightLeft, BodyType.StaticBody, normalFixture);
	 	org.andengine.d.a.a.d.a(game.physicsWorld, topRightLip, BodyType.StaticBody, normalFixture);
	 	org.andengine.d.a.a.d.a(game.physicsWorld, shelfLeftTop, BodyType.StaticBody, normalFixture);
	 	

																						
	}
	private void addYellowBall(){
		 	final FixtureDef ballFixture=org.andengine.d.a.a.d.a(3,0,0.5f);
		 	
		 	
		 	org.andengine.c.e.c tempBFace = new org.andengine.c.e.c(210,80,
		 			game.yellowBallTextureRegion,
					game.getVertexBufferObjectManager());
		 	// Made through the game's own createTractorBody rather than the helper used for the
		 	// static pieces, then tagged "yellowball".
		 	Body tempBBody = game.createTractorBody(game.physicsWorld, tempBFace, BodyType.DynamicBody, ballFixture);
		 	tempBBody.setUserData("yellowball");
		 	// Sprite and body are passed together, with two true flags, into an object handed to
		 	// the physics world; the bucket and sensor repeat this pattern.
		 	game.physicsWorld.a(new org.andengine.d.a.a.b(tempBFace,
		 			tempBBody, true, true));
		 	game.scene.a(tempBFace,1);
		 	
	}//end addYellowBall
	private void addHangingItems(){
		//add wires and hanging items
		game.hookWireTextureRegion.a(floorLeft.e()+6);
		org.andengine.c.e.c wirelefthook=new org.andengine.c.e.c(floorLeft.l(),floorLeft.m()-10,game.hookWireTextureRegion,game.getVertexBufferObjectManager());
		game.toolSprites.add(wirelefthook);
		game.scene.b((c_2) wirelefthook);
		game.lipWireTextureRegion.a(topLeftLip.e());
		org.andengine.c.e.c wirechuteleft=new org.andengine.c.e.c(topLeftLip.l(),topLeftLip.m()-10,game.lipWireTextureRegion,game.getVertexBufferObjectManager());
		game.toolSprites.add(wirechuteleft);
		game.scene.b((c_2) wirechuteleft);
		// This hook starts at l()-4 and adds 4 to the value, the only wire offset to the left.
		game.hookWireTextureRegion.a(shelfRightTop.e()+4);
		org.andengine.c.e.c wirerighthook=new org.andengine.c.e.c(shelfRightTop.l()-4,shelfRightTop.m()-10,game.hookWireTextureRegion,game.getVertexBufferObjectManager());
		game.toolSprites.add(wirerighthook);
		game.scene.b((c_2) wirerighthook);
		game.lipWireTextureRegion.a(topRightLip.e()+6);
		org.andengine.c.e.c wireLeftLip=new org.andengine.c.e.c(topRightLip.l(),topRightLip.m()-10,game.lipWireTextureRegion,game.getVertexBufferObjectManager());
		game.toolSprites.add(wireLeftLip);
		game.scene.b((c_2) wireLeftLip);
		game.lipWireTextureRegion.a(shelfLeftTop.e()+6);
		org.andengine.c.e.c wireRightLip=new org.andengine.c.e.c(shelfLeftTop.l(),shelfLeftTop.m()-10,game.lipWireTextureRegion,game.getVertexBufferObjectManager());
		game.toolSprites.add(wireRightLip);
		game.scene.b((c_2) wireRightLip);
		// Kept in game.spriteToSpawn rather than toolSprites, at leftGap.l()-58 and
		// leftGap.m()-100; the lid below subtracts a further 36 and 18.
		game.spriteToSpawn=new org.andengine.c.e.a(leftGap.l()-58,leftGap.m()-100,game.coffeeTextureRegion,game.getVertexBufferObjectManager());
		game.scene.b((c_2) game.spriteToSpawn);
		game.spriteToSpawn.a(100L);
		org.andengine.c.e.c coffeerightlid=new org.andengine.c.e.c(leftGap.l()-58-36,leftGap.m()-100-18,game.coffeeLidTextureRegion,game.getVertexBufferObjectManager());
		game.toolSprites.add(coffeerightlid);
		game.scene.b((c_2) coffeerightlid);
		// Stored in game.basketSprite at basketRim.l()-30 and basketRim.m()-23; the three basket
		// wires below are offset from that point by +70/0, -10/+51 and -6/-3.
		game.basketSprite=new org.andengine.c.e.c(basketRim.l()-30,basketRim.m()-23,game.basketTextureRegion,game.getVertexBufferObjectManager());
		game.toolSprites.add(game.basketSprite);
		game.scene.b((c_2) game.basketSprite);
		
		// The long wire region gets a fixed 380 instead of a value from a piece.
		game.basketLongWireTextureRegion.a(380);
		org.andengine.c.e.c wireto2Basket=new org.andengine.c.e.c(basketRim.l()-30+70,basketRim.m()-23-0,game.basketLongWireTextureRegion,game.getVertexBufferObjectManager());
		game.toolSprites.add(wireto2Basket);
		game.scene.b((c_2) wireto2Basket);
		org.andengine.c.e.c wireBasket=new org.andengine.c.e.c(basketRim.l()-30-10,basketRim.m()-23+51,game.basketWireTextureRegion,game.getVertexBufferObjectManager());
		game.toolSprites.add(wireBasket);
		game.scene.b((c_2) wireBasket);
		//left Wire
		org.andengine.c.e.c wireLeftBasket=new org.andengine.c.e.c(basketRim.l()-30-6,basketRim.m()-23-3,game.basketLeftWireTextureRegion,game.getVertexBufferObjectManager());
		game.toolSprites.add(wireLeftBasket);
		game.scene.b((c_2) wireLeftBasket);
		
		
	}//end addHangingItems

	private void loadSprites() {
		// Wrecker body becomes both wreckerBody and vehicleBody, and the second chain link both
		// chainLink and steerBody, so each pair is one object; nothing from createChainLink1 or
		// createArm is kept.
		largeSprites.init(game, 400,350);
		game.wreckerBody=largeSprites.createWreckerBody();
		game.vehicleBody=game.wreckerBody;
		largeSprites.createChainLink1();
		game.chainLink=largeSprites.createChainLink2();
		game.steerBody=game.chainLink;
		largeSprites.createArm();
		// The small builder starts at 250,350, beside the 400,350 used above.
		smallSprites.initialize(game,250,350);
		game.dozerBody=smallSprites.createDozerBody();
		game.shovelArm=smallSprites.createShovelArmDefault();
	}//end loadSprites
	
	
	public void build(){
		// Set before any step runs.
		game.isTutorialPending=true;
		addWalls();
		addRamps();
		addYellowBall();
		loadSprites();
		addHangingItems();	
		addBucketPulley();
		addElevatorSensor();
	}//end build
	void addBucketPulley(){
	// One BodyDef and one FixtureDef serve both pulley bodies: each is changed in place before the
	// second body, and the type stays DynamicBody from here.
	BodyDef bucketPulleyBodyDef = new BodyDef();
	FixtureDef bucketPulleyFixtureDef = new FixtureDef();
	bucketPulleyBodyDef.type = BodyType.DynamicBody;
    bucketPulleyBodyDef.position.x = 5;
    bucketPulleyBodyDef.position.y = 13.75f;
    Body bucketPulleyBody = game.physicsWorld.a(bucketPulleyBodyDef);
    bucketPulleyFixtureDef.density = .1f ;
    PolygonShape bucketPulleyPolygon = new PolygonShape();
    // Five counter-clockwise points make a column 1.76 wide from y -0.88 to 10 with the lower
    // right corner cut by 0.2; area is about 19.13, so density 0.1 gives mass about 1.91, and the
    // centre of mass lies about 4.57 above the origin, near world (5, 18.57).
    bucketPulleyPolygon.set(
    		new Vector2[] { new Vector2(-0.88f, 10), 
    				new Vector2(-0.88f, -0.88f), 
    				new Vector2(0.68f, -0.88f), 
    				new Vector2(0.88f, -0.68f),
    				new Vector2(0.88f, 10)
    				}
    		);
	
	
    bucketPulleyFixtureDef.shape = bucketPulleyPolygon;
    bucketPulleyBody.createFixture(bucketPulleyFixtureDef);
    // Disposed only after createFixture, which already holds its own copy of the shape.
    bucketPulleyPolygon.dispose();

	Vector2 bucketPulleyCenter = bucketPulleyBody.getWorldCenter();
	org.andengine.c.e.c bucketPulleySprite = new org.andengine.c.e.c( 
			bucketPulleyCenter.x, bucketPulleyCenter.y - 100, game.pulleyBucketTextureRegion, game.getVertexBufferObjectManager() );
	// The bucket sprite joins game.dozerBodies, not toolSprites.
	game.dozerBodies.add(bucketPulleySprite);
	game.physicsWorld.a(new org.andengine.d.a.a.b( 
			bucketPulleySprite, bucketPulleyBody, true, true ) );
	game.scene.b((c_2) bucketPulleySprite);
	
	// counterweight on the other end of the pulley
    bucketPulleyBodyDef.position.x = 20;
    bucketPulleyBodyDef.position.y = 12.5f;
    Body tempBodyB = game.physicsWorld.a(bucketPulleyBodyDef);
    // A 1.76 square at density 10 gives mass about 31, roughly sixteen times the bucket's.
    bucketPulleyFixtureDef.density = 10.0f ;
    PolygonShape tempPolygonB = new PolygonShape();
    tempPolygonB.set(
    		new Vector2[] { new Vector2(-0.88f, 0.88f), 
    				new Vector2(-0.88f, -0.88f), 
    				new Vector2(0.88f, -0.88f), 
    				new Vector2(0.88f, 0.88f)}
    		);


    bucketPulleyFixtureDef.shape = tempPolygonB;
    tempBodyB.createFixture(bucketPulleyFixtureDef);
    tempPolygonB.dispose();
    PulleyJointDef tempPullyDef=new PulleyJointDef();
 
    

	   // Copied so the anchors hold their own values instead of sharing the vector getWorldCenter
	   // returns.
	   Vector2 anchorB=new Vector2(tempBodyB.getWorldCenter());
		Vector2 anchorBucket=new Vector2(bucketPulleyBody.getWorldCenter());
		// Ground anchors sit 12.5 below each centre, about (5, 6.07) and (20, 0), so both ropes
		// start at 12.5; with ratio 1 Box2D keeps their sum at 25, so one end rises as far as the
		// other falls.
		tempPullyDef.initialize(bucketPulleyBody, tempBodyB, new Vector2(anchorBucket.x,anchorBucket.y-12.5f),new Vector2(anchorB.x, anchorB.y-12.5f), anchorBucket, anchorB, 1);
		


     Joint tempPully=game.physicsWorld.a(tempPullyDef);
     // The joint is kept in game.unusedList.
     game.unusedList.add(tempPully);


	}//end BucketPully
	void addElevatorSensor()
	{
	// Sizes are in sixteenths: half-extents 5/16 and 10/16 give a 0.625 by 1.25 box, centred at
	// 350/16 = 21.875 and 110/16 = 6.875.
	BodyDef sensorBodyDef = new BodyDef();
	FixtureDef sensorFixtureDef = new FixtureDef();
	sensorBodyDef.type = BodyType.StaticBody;
	sensorFixtureDef.density = 1 ;
	PolygonShape sensorPolygon = new PolygonShape();
	sensorPolygon.set(
			new Vector2[] { new Vector2(-5/16.0f, 10/16.0f), 
					new Vector2(-5/16.0f, -10/16.0f), 
					new Vector2(5/16.0f, -10/16.0f), 
					new Vector2(5/16.0f, 10/16.0f) }
			);

	sensorFixtureDef.shape = sensorPolygon;
	// A sensor fixture reports overlaps without collision response, and a static body has no mass,
	// so the density of 1 changes nothing here.
	sensorFixtureDef.isSensor = true;
	sensorBodyDef.position.x = 350/16.0f;
	sensorBodyDef.position.y = 110/16.0f;
	Body sensorBody = game.physicsWorld.a(sensorBodyDef);
	// The tag "elevator sensor" contains a space; matching code must use it exactly.
	sensorBody.setUserData("elevator sensor");
	sensorBody.createFixture(sensorFixtureDef);

	Vector2 sensorCenter = sensorBody.getWorldCenter();
	org.andengine.c.e.c sensorSprite = new org.andengine.c.e.c( 
			sensorCenter.x, sensorCenter.y, game.elevatorSensorTextureRegion, game.getVertexBufferObjectManager() );
	game.toolSprites.add(sensorSprite);
	game.physicsWorld.a(new org.andengine.d.a.a.b( 
			sensorSprite, sensorBody, true, true ) );
	game.scene.a(sensorSprite,2);
	// Disposed only after createFixture has used it.
	sensorPolygon.dispose();
	}//end addElevatorSensor
	
}//end builder
