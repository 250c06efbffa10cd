/*
 * Builds the second level into the shared myGameController, following the same step order as its
 * build() method: walls, slope, ball, wrecking ball with blocks, then signs. Compared with a
 * single drop, this layout has a long slide floor from 100 to 496, a floor from 537 to 700 and a
 * far-right wall and floor at 700. The ball starts just right of the basket. All the walls go into
 * levelRectangles and get static bodies with one FixtureDef. The signs and basket images are
 * placed from values read off those stored walls.
 */
package com.altara.traktordigger;

import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef.BodyType;
import com.badlogic.gdx.physics.box2d.FixtureDef;

import org.andengine.c.c_2;

// Class to set up the second level 
public class SecondLevelBuilder {
	
	/**
	 * Kept as fields because addSigns reads them after addWalls returns. They are null before
	 * that.
	 */
	private org.andengine.c.d.a leftFloor; 
	private org.andengine.c.d.a leftDrop;
	private org.andengine.c.d.a slideFloor;
	private org.andengine.c.d.a rightDrop;
	private org.andengine.c.d.a basketFloor;
	private org.andengine.c.d.a rightBasketWall;
	/**
	 * Three walls for the right side, added to the physics world together with the rest.
	 */
	private org.andengine.c.d.a rightFloor;
	private org.andengine.c.d.a farRightWall;
	private org.andengine.c.d.a farRightFloor;
	
	private WreckingBallBuilder objectBuilder = new WreckingBallBuilder();
	private BlockFactory obstacleSpawner = new BlockFactory();
    
    private float screenHeight=480;
    private float screenWidth=800;
	
	
	/**
	 * All scene, physics and list writes here go through this controller, so it must be fully set
	 * up before build().
	 */
	private myGameController game;
	
	// Make a new level builder. You need to pass in a reference to the current myGameController that is running
	public SecondLevelBuilder(myGameController game) {		
		this.game = game;
	}
	
	// Mountain cut through stuff - a textured slope
	private void addSlope() {
        // 100 matches slideFloor's first argument, 496 is 100 plus 396, and 700 is 537 plus
        // rightFloor's 163, the first argument of farRightWall and farRightFloor.
        float xPoints[] = new float[] {
                0, 100, 100, 496, 507, 537, 537, 700, 700,
                screenWidth-0, screenWidth-0, 0};
        // Twelve entries to match the twelve x values. The last two are screenHeight-115, which is
        // 365.
        float yPoints[] = new float[] {
                155, 155, 195, 195, 215, 215, 195, 195, 155,
                155, screenHeight-115, screenHeight-115};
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
        // Every piece is kept in levelRectangles as well as being given a body at the end of the
        // method.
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
		leftFloor = new org.andengine.c.b.d(0.0f, 270.0f, 100, 2, game.o());
		game.levelRectangles.add(leftFloor);
		leftFloor.a(0.3f, 0.3f, 0.3f);
		
		// Drop off from left floor
		leftDrop = new org.andengine.c.b.d(98.0f, 270.0f, 2, 40, game.o());
		game.levelRectangles.add(leftDrop);
		leftDrop.a(0.3f, 0.3f, 0.3f);
		
		// Slide floor
		slideFloor = new org.andengine.c.b.d(100.0f, 310.0f, 396, 2, game.o());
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
		
		// Right floor
		rightFloor = new org.andengine.c.b.d(537.0f, 310.0f, 163, 2, game.o());
		game.levelRectangles.add(rightFloor);
		rightFloor.a(0.3f, 0.3f, 0.3f);
		
		// Right side wall
		farRightWall = new org.andengine.c.b.d(700.0f, 270.0f, 2, 40, game.o());
		game.levelRectangles.add(farRightWall);
		farRightWall.a(0.3f, 0.3f, 0.3f);
		
		// Right side floor
		farRightFloor = new org.andengine.c.b.d(700.0f, 270.0f, 100, 2, game.o());
		game.levelRectangles.add(farRightFloor);
		farRightFloor.a(0.3f, 0.3f, 0.3f);

		
		// Background image at the bottom layer
		org.andengine.c.e.c spawnPlatform = new org.andengine.c.e.c(0, 0,game.backgroundTexture,game.o());
		game.toolSprites.add(spawnPlatform);
		// Entered with 0, below the ball's 1.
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
        // Only the basket floor's body carries user data here, so it can be told apart from the
        // other walls.
        org.andengine.d.a.a.d.a(game.physicsWorld, this.basketFloor, BodyType.StaticBody, wallFixturedef).setUserData("yellowbasket");
        org.andengine.d.a.a.d.a(game.physicsWorld, this.rightFloor, BodyType.StaticBody, wallFixturedef);
        org.andengine.d.a.a.d.a(game.physicsWorld, this.farRightWall, BodyType.StaticBody, wallFixturedef);
        org.andengine.d.a.a.d.a(game.physicsWorld, this.leftFloor, BodyType.StaticBody, wallFixturedef);
        org.andengine.d.a.a.d.a(game.physicsWorld, this.farRightFloor, BodyType.StaticBody, wallFixturedef);

	}
	
	// Add the ball
	private void addBall() {
        FixtureDef ballFixtureDef = org.andengine.d.a.a.d.a(3, 0, 0.5f);
        // The ball starts at 520,175, near the basket floor's 507 to 537. setTransform does not
        // turn it here.
        org.andengine.c.e.c ball = new org.andengine.c.e.c(520, 175,game.ballTexture,game.o());
        Body ballBody = game.createTractorBody(game.physicsWorld, ball, BodyType.DynamicBody, ballFixtureDef);
		// Tagged "yellowball" so it can be identified by its user data.
		ballBody.setUserData("yellowball");
		game.physicsWorld.a(new org.andengine.d.a.a.b(ball, ballBody, true, true));

		game.gameScene.a(ball,1);
	}

	// Signs next to the walls and images around the basket
	private void addSigns() {
		
		// Left turn sign
		game.signTexture.a(this.leftDrop.d_()+20);
		// The sign positions come from each wall's l() and m() plus fixed offsets. signTexture is
		// set again before each of its three signs.
		org.andengine.c.e.c LeftSign = new org.andengine.c.e.c((leftDrop.l()-38),(leftDrop.m()+13),game.signTexture,game.o());
		game.toolSprites.add(LeftSign);
		LeftSign.b(90);
		game.gameScene.b((c_2) LeftSign);
		
		// Left floor sign
		game.floorSignTexture.a(this.leftFloor.e()+8);
		org.andengine.c.e.c LeftFloorSign = new org.andengine.c.e.c((leftFloor.l()-4),(leftFloor.m()-12),game.floorSignTexture,game.o());
		game.toolSprites.add(LeftFloorSign);
		LeftFloorSign.b(leftFloor.n());
		game.gameScene.b((c_2) LeftFloorSign);
		
		// Middle sign
		game.signTexture.a(this.slideFloor.e());
		org.andengine.c.e.c MiddleSign = new org.andengine.c.e.c((slideFloor.l()),(slideFloor.m()-10),game.signTexture,game.o());
		game.toolSprites.add(MiddleSign);
		game.gameScene.b((c_2) MiddleSign);
		
		// Right side sign
		game.signTexture.a(this.farRightWall.d_()+20);
		// Mirrors the left turn sign: -90 instead of 90, with offsets -20 and +13.
		org.andengine.c.e.c RightWallSign = new org.andengine.c.e.c((farRightWall.l()-20),(farRightWall.m()+13),game.signTexture,game.o());
		game.toolSprites.add(RightWallSign);
		RightWallSign.b(-90);
		game.gameScene.b((c_2) RightWallSign);

		// Bottom right sign
		game.floorSignTexture.a(this.farRightFloor.e()+20);
		org.andengine.c.e.c RampSign = new org.andengine.c.e.c((farRightFloor.l()-4),(farRightFloor.m()-14),game.floorSignTexture,game.o());
		game.toolSprites.add(RampSign);
		RampSign.b(farRightFloor.n());
		game.gameScene.b((c_2) RampSign);
		
		// Basket image
		game.basketSprite = new org.andengine.c.e.c((basketFloor.l()-31),basketFloor.m()-27,game.basketTexture,game.o());
		game.toolSprites.add(game.basketSprite);
		game.gameScene.b((c_2) game.basketSprite);
		
		// Images around the basket
		game.basketBannerTexture.a(260);
		// These use the same base as the basket image plus fixed offsets, so the group keeps its
		// arrangement.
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

		// The wrecking ball is anchored at 280,290, inside the slide floor's 100 to 496 span. Only
		// the results of createWreckerBody and createChainLink2 are kept.
		this.objectBuilder.init(game,280,290);
		
		game.wreckerBody = objectBuilder.createWreckerBody();
		objectBuilder.createChainLink1();
		game.chainLink = objectBuilder.createChainLink2();
		objectBuilder.createArm();
		
		// Three block groups, each placed by initPosition just before its createBlock(4). Their x
		// values are 496, 520 and 544, 24 apart, and the middle group uses 220 where the outer two
		// use 198.
		this.obstacleSpawner.initPosition(game,496,198);
		this.obstacleSpawner.createBlock(4);
		this.obstacleSpawner.initPosition(game,520,220);
		this.obstacleSpawner.createBlock(4);
		this.obstacleSpawner.initPosition(game,544,198);
		this.obstacleSpawner.createBlock(4);
		
	}	

	
	// Call this routine to build the entire level
	public void build() {
        // addWalls must run before addSigns, since the signs dereference the wall fields. Unlike
        // the first level, this build does not set isTutorialPending.
        this.addWalls();
		this.addSlope();
		this.addBall();
		this.addPlacedItems();
		// Signs are placed relative to the walls
		this.addSigns();
	}
	
	
}
