/*
 * Builds the first level into the shared myGameController. build() runs addWalls, addSlope,
 * addBall, addPlacedItems and addSigns in that order, and each step writes into the controller's
 * gameScene, physicsWorld, levelRectangles and toolSprites. The wall objects made in addWalls are
 * kept in fields, because addSigns later reads values from them to place every sign. The slope
 * outline reuses the walls' x values. Every wall gets a static body with one shared FixtureDef,
 * and the ball gets a dynamic one. Each build() call makes new objects and adds them to the same
 * controller.
 */
package com.altara.traktordigger;

import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef.BodyType;
import com.badlogic.gdx.physics.box2d.FixtureDef;

import org.andengine.c.c_2;

// Class to set up the first level 
public class FirstLevelBuilder {
	
	/**
	 * These stay null until addWalls runs. addSigns dereferences them, so calling it first would
	 * throw a NullPointerException.
	 */
	private org.andengine.c.d.a leftFloor; 
	private org.andengine.c.d.a leftDrop;
	private org.andengine.c.d.a slideFloor;
	private org.andengine.c.d.a rightDrop;
	private org.andengine.c.d.a basketFloor;
	private org.andengine.c.d.a rightBasketWall;
	private org.andengine.c.d.a rightWall;
	private org.andengine.c.d.a rampWall;
	
	/**
	 * Both helpers live as long as the builder. addPlacedItems sets their position through init
	 * and initPosition before each create call.
	 */
	private WreckingBallBuilder objectBuilder = new WreckingBallBuilder();
	private BlockFactory obstacleSpawner = new BlockFactory();
    
    /**
     * Fixed scene size used by the border walls and the slope. screenHeight-115 is 365, which
     * together with the slope's 115 offset reaches 480.
     */
    private float screenHeight=480;
    private float screenWidth=800;
	
	
	/**
	 * Every scene, physics and list write in this class goes through this reference. Its scene,
	 * physics world, textures and lists must therefore exist before build() is called.
	 */
	private myGameController game;
	
	// Make a new level builder. You need to pass in a reference to the current myGameController that is running
	public FirstLevelBuilder(myGameController game) {		
		// Only stores the reference; nothing is created until build().
		this.game = game;
	}
	
	// Mountain cut through stuff - a textured slope
	private void addSlope() {
        // The x values follow the walls. 260 is slideFloor's first argument, 496 is 260 plus its
        // 236, 507 is basketFloor's first argument and 537 is rightBasketWall's. Moving one of
        // those walls means editing these numbers too.
        float xPoints[] = new float[] {
                0, 260, 260, 496, 507, 537, 537, 537,
                screenWidth-0, screenWidth-0, 0};
        // Both arrays hold eleven entries and must stay the same length. The last two y values are
        // screenHeight-115, which is 365.
        float yPoints[] = new float[] {
                155, 155, 195, 195, 215, 215, 195, 155,
                0, screenHeight-115, screenHeight-115};
        org.andengine.c.b.k mountainShape=new org.andengine.c.b.k(0.0f, 115.0f,
        		xPoints, yPoints, game.slopeTexture, game.o());
        game.gameScene.b((c_2) mountainShape);		
	}
	
	// Border walls add and add to the physics world
	private void addWalls() {
        // The border walls around the scene
        org.andengine.c.b.d topWall = new org.andengine.c.b.d(
        		0.0f, this.screenHeight-2,	this.screenWidth, 2,
        		game.o());
        // Each border piece is added to levelRectangles here and to the physics world at the end
        // of the method, so the controller keeps every piece built here.
        game.levelRectangles.add(topWall);
        org.andengine.c.b.d ground = new org.andengine.c.b.d(
        		0.0f, 0.0f, this.screenWidth, 2,
        		game.o());
        game.levelRectangles.add(ground);
        
        org.andengine.c.b.d lWall = new org.andengine.c.b.d(
        		0.0f, 0.0f, 2, this.screenHeight,
        		game.o());
        game.levelRectangles.add(lWall);
        org.andengine.c.b.d rWall = new org.andengine.c.b.d(
        		this.screenWidth-2, 0, 2, this.screenHeight,
        		game.o());
		game.levelRectangles.add(rWall);
		
		// Floor of level
		leftFloor = new org.andengine.c.b.d(0.0f, 270.0f, 260, 2, game.o());
		game.levelRectangles.add(leftFloor);
		leftFloor.a(0.3f, 0.3f, 0.3f);
		
		// Drop off from left floor
		leftDrop = new org.andengine.c.b.d(258.0f, 270.0f, 2, 40, game.o());
		game.levelRectangles.add(leftDrop);
		leftDrop.a(0.3f, 0.3f, 0.3f);
		
		// Slide floor
		slideFloor = new org.andengine.c.b.d(260.0f, 310.0f, 236, 2, game.o());
		game.levelRectangles.add(slideFloor);
		slideFloor.a(0.3f, 0.3f, 0.3f);
			
		// slide drop to basket
		rightDrop = new org.andengine.c.b.d(500.0f, 310.0f, 2, 22, game.o());
		game.levelRectangles.add(rightDrop);
		rightDrop.a(0.3f, 0.3f, 0.3f);
		rightDrop.b(-30);
		
		// Bottom of the basket
		basketFloor = new org.andengine.c.b.d(507.0f, 330.0f, 30, 2, game.o());
		game.levelRectangles.add(basketFloor);
		basketFloor.a(0.3f, 0.3f, 0.3f);

		// Side of the basket
		rightBasketWall = new org.andengine.c.b.d( 537.0f,310.0f, 2, 22, game.o()); 
		game.levelRectangles.add(rightBasketWall);
		rightBasketWall.a(0.3f, 0.3f, 0.3f);
		
		// Little wall next to the basket
		rightWall = new org.andengine.c.b.d( 537.0f,270.0f, 2, 40, game.o());
		game.levelRectangles.add(rightWall);
		rightWall.a(0.3f, 0.3f, 0.3f);
		
		// Ramp to basket
		rampWall = new org.andengine.c.b.d( 0.0f,0.0f, 300, 2, game.o());
		game.levelRectangles.add(rampWall);
		rampWall.a(0.3f, 0.3f, 0.3f);
		rampWall.b(-30);
		rampWall.b(517,193);
		
		// Background image at the bottom layer
		org.andengine.c.e.c spawnPlatform = new org.andengine.c.e.c(0, 0,game.backgroundTexture,game.o());
		game.toolSprites.add(spawnPlatform);
		game.gameScene.a(spawnPlatform,0);
		
		
		// Add all objects to the game physics engine
		FixtureDef wallFixturedef = org.andengine.d.a.a.d.a(0f, 0f, 0.5f);
        org.andengine.d.a.a.d.a(game.physicsWorld, topWall, BodyType.StaticBody, wallFixturedef);
        org.andengine.d.a.a.d.a(game.physicsWorld, ground, BodyType.StaticBody, wallFixturedef);
        org.andengine.d.a.a.d.a(game.physicsWorld, lWall, BodyType.StaticBody, wallFixturedef);
        org.andengine.d.a.a.d.a(game.physicsWorld, rWall, BodyType.StaticBody, wallFixturedef);
		org.andengine.d.a.a.d.a(game.physicsWorld, this.slideFloor, BodyType.StaticBody, wallFixturedef);
		org.andengine.d.a.a.d.a(game.physicsWorld, this.leftDrop, BodyType.StaticBody, wallFixturedef);
        org.andengine.d.a.a.d.a(game.physicsWorld, this.rightBasketWall, BodyType.StaticBody, wallFixturedef);
        org.andengine.d.a.a.d.a(game.physicsWorld, this.rightDrop, BodyType.StaticBody, wallFixturedef);
        // Only the basket floor's body gets user data here, "yellowbasket", so it can be told
        // apart from the other walls.
        org.andengine.d.a.a.d.a(game.physicsWorld, this.basketFloor, BodyType.StaticBody, wallFixturedef).setUserData("yellowbasket");
        org.andengine.d.a.a.d.a(game.physicsWorld, this.rightWall, BodyType.StaticBody, wallFixturedef);
        org.andengine.d.a.a.d.a(game.physicsWorld, this.leftFloor, BodyType.StaticBody, wallFixturedef);
        org.andengine.d.a.a.d.a(game.physicsWorld, this.rampWall, BodyType.StaticBody, wallFixturedef);

	}
	
	// Add the ball
	private void addBall() {
        // Differs from the wall fixture only in its first value, 3 instead of 0.
        FixtureDef ballFixtureDef = org.andengine.d.a.a.d.a(3, 0, 0.5f);
        org.andengine.c.e.c ball = new org.andengine.c.e.c(700, 50,game.ballTexture,game.o());
        // Made through the controller's createTractorBody rather than the helper used for the
        // walls, then tagged "yellowball" so it can be identified by its user data.
        Body ballBody = game.createTractorBody(game.physicsWorld, ball, BodyType.DynamicBody, ballFixtureDef);
		ballBody.setUserData("yellowball");
		game.physicsWorld.a(new org.andengine.d.a.a.b(ball, ballBody, true, true));
		
		// Rotate the ball
		ballBody.setTransform(ballBody.getWorldCenter(), 10);
		
		// The setTransform above passes 10 as a Box2D angle, which is in radians. That is about
		// 573 degrees, leaving the ball at about 213 degrees.
		game.gameScene.a(ball,1);
	}
	
	// Signs next to the walls and images around the basket
	private void addSigns() {
		
		// Left turn sign
		game.signTexture.a(this.leftDrop.d_()+20);
		// Each sign's first two arguments come from its wall's l() and m() plus fixed offsets,
		// here -38 and +13. signTexture is set again before each of its four signs, so each
		// setting belongs to the sprite that follows it.
		org.andengine.c.e.c LeftSign = new org.andengine.c.e.c((leftDrop.l()-38),(leftDrop.m()+13),game.signTexture,game.o());
		game.toolSprites.add(LeftSign);
		LeftSign.b(90);
		game.gameScene.b((c_2) LeftSign);
		
		// Left floor sign
		game.floorSignTexture.a(this.leftFloor.e()+8);
		// floorSignTexture is shared by this sign and the ramp sign, and each one sets it just
		// before its own sprite.
		org.andengine.c.e.c LeftFloorSign = new org.andengine.c.e.c((leftFloor.l()-4),(leftFloor.m()-12),game.floorSignTexture,game.o());
		game.toolSprites.add(LeftFloorSign);
		LeftFloorSign.b(leftFloor.n());
		game.gameScene.b((c_2) LeftFloorSign);
		
		// Middle sign
		game.signTexture.a(this.slideFloor.e());
		org.andengine.c.e.c MiddleSign = new org.andengine.c.e.c((slideFloor.l()),(slideFloor.m()-10),game.signTexture,game.o());
		game.toolSprites.add(MiddleSign);
		game.gameScene.b((c_2) MiddleSign);
		
		// Right turn sign
		game.signTexture.a(this.rightDrop.e()+16);
		org.andengine.c.e.c RightSign = new org.andengine.c.e.c((rightDrop.l()-14),(rightDrop.m()-4),game.signTexture,game.o());
		game.toolSprites.add(RightSign);
		RightSign.b(rightDrop.n());
		game.gameScene.b((c_2) RightSign);
		
		// Right side sign
		game.signTexture.a(this.rightWall.d_()+20);
		org.andengine.c.e.c RightWallSign = new org.andengine.c.e.c((rightWall.l()-20),(rightWall.m()+13),game.signTexture,game.o());
		game.toolSprites.add(RightWallSign);
		RightWallSign.b(-90);
		game.gameScene.b((c_2) RightWallSign);

		// Ramp sign
		game.floorSignTexture.a(this.rampWall.e()+20);
		org.andengine.c.e.c RampSign = new org.andengine.c.e.c((rampWall.l()-4),(rampWall.m()-14),game.floorSignTexture,game.o());
		game.toolSprites.add(RampSign);
		RampSign.b(rampWall.n());
		game.gameScene.b((c_2) RampSign);
		
		// Basket image
		game.basketSprite = new org.andengine.c.e.c((basketFloor.l()-31),basketFloor.m()-27,game.basketTexture,game.o());
		game.toolSprites.add(game.basketSprite);
		game.gameScene.b((c_2) game.basketSprite);
		
		// Images around the basket
		game.basketBannerTexture.a(260);
		// All three images share the base point basketFloor.l()-31, basketFloor.m()-27. They add
		// the offsets (+70, 0), (-10, +51) and (-6, -3), so they keep the same spacing around the
		// basket image.
		org.andengine.c.e.c FansSign = new org.andengine.c.e.c((basketFloor.l()-31)+70,(basketFloor.m()-27)-0,game.basketBannerTexture,game.o());
		game.toolSprites.add(FansSign);
		game.gameScene.b((c_2) FansSign);
		org.andengine.c.e.c FanSign = new org.andengine.c.e.c((basketFloor.l()-31)-10,(basketFloor.m()-27)+51,game.basketBottomTexture,game.o());
		game.toolSprites.add(FanSign);
		game.gameScene.b((c_2) FanSign);
		org.andengine.c.e.c FoodSign = new org.andengine.c.e.c((basketFloor.l()-31)-6,(basketFloor.m()-27)-3,game.basketOverlayTexture,game.o());
		game.toolSprites.add(FoodSign);
		game.gameScene.b((c_2) FoodSign);
	}
	
	// Add the wrecking ball and obstacles
	private void addPlacedItems() {

		// init receives the controller and 380,290 before any create call. Only the results of
		// createWreckerBody and createChainLink2 are kept, in game.wreckerBody and game.chainLink.
		this.objectBuilder.init(game,380,290);
		
		game.wreckerBody = objectBuilder.createWreckerBody();
		objectBuilder.createChainLink1();
		game.chainLink = objectBuilder.createChainLink2();
		objectBuilder.createArm();
		
		// initPosition sets the point 590,200 before createBlock(4) builds the obstacles there.
		this.obstacleSpawner.initPosition(game,590,200);
		this.obstacleSpawner.createBlock(4);
	}
	
	// Call this routine to build the entire level
	public void build() {
		// Show the tutorial once the level is built
		game.isTutorialPending=true;
		
		// Add walls first, the signs are placed relative to them
        this.addWalls();

        // Slope
		this.addSlope();
		
		// Ball
		this.addBall();
		
		// Tools
		this.addPlacedItems();
		
		// Sign post
		this.addSigns();
	}
	
	
}
