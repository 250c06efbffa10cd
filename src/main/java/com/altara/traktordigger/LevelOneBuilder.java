/*
 * Builds level one on a shared myGameController: loadLevel raises isTutorialPending, then makes
 * wall shapes with static physics bodies, a ground shape from two coordinate arrays, one dynamic
 * ball, the dozer and shovel arm, and last the sprites placed from the wall fields. createSigns
 * reads fields that only createWalls sets, so that order must hold. Every shape added to
 * levelRectangles gets exactly one static body, all sharing one FixtureDef, and only the basket
 * floor and ball bodies get user data strings.
 */
package com.altara.traktordigger;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef.BodyType;
import com.badlogic.gdx.physics.box2d.FixtureDef;

public class LevelOneBuilder
{
	/**
	 * Every method reads or fills this controller's physicsWorld, gameScene, levelRectangles,
	 * toolSprites and texture regions; setupLayout and createSigns also write dozerBody, shovelArm
	 * and basketSprite to it.
	 */
	private myGameController gameController;
	/**
	 * createSigns reads slope, ramp, rightWall, topShelf and basketFloor; basketLeftWall and
	 * basketRightWall are read only inside createWalls.
	 */
	private org.andengine.c.d.a slope;
	private org.andengine.c.d.a ramp;
	private org.andengine.c.d.a rightWall;
	private org.andengine.c.d.a basketLeftWall;
	private org.andengine.c.d.a basketFloor;
	private org.andengine.c.d.a basketRightWall;
	private org.andengine.c.d.a topShelf;
	private DozerBodyFactory layoutHelper = new DozerBodyFactory();
	
	/**
	 * Only the screen-edge shapes and the ramp and slope offsets use these; the basket, topShelf
	 * and the rightWall field use literal numbers and would not move with a new size.
	 */
	private float screenHeight = 480f;
	private float screenWidth = 800f;
	
	/**
	 * Only stores the controller; nothing is built until loadLevel.
	 */
	public LevelOneBuilder(myGameController myGameController)
	{
		this.gameController = myGameController;
	}
	
	private void createRamp()
	{
		
		// Both arrays hold ten values; the X entries 310, 340 and 537 repeat the first arguments
		// of basketLeftWall, basketRightWall and the rightWall field.
		float[] angledGroundX = new float[]{
				0,310,
				310,340,
				340,537,
				537,screenWidth-(0),
				screenWidth-(0),0};
		
		float[] angledGroundY = new float[]{
				(10),195,
				225,225,
				195,195,
				155,0f,
				screenHeight-(115),screenHeight-(115)
				};
		
		// The 115 passed here plus the last Y values, screenHeight-115 or 365, adds up to 480, the
		// screenHeight.
		org.andengine.c.b.k angledGround = new org.andengine.c.b.k(0f, 115f, angledGroundX, angledGroundY, gameController.groundTextureRegion, gameController.getVertexBufferObjectManager());
		gameController.gameScene.b(angledGround);
		
	}
	
	/**
	 * Each wall's shape is added to levelRectangles before its physics body is made, and the fields
	 * set here are read later by createSigns.
	 */
	private void createWalls()
	{
		// The four screen-edge shapes stay local because nothing outside createWalls reads them.
		org.andengine.c.b.d bottomWall = new org.andengine.c.b.d(0f,screenHeight-2f,screenWidth,2f, gameController.getVertexBufferObjectManager());
		gameController.levelRectangles.add(bottomWall);
		org.andengine.c.b.d topWall = new org.andengine.c.b.d(0f,0f,screenWidth,2f, gameController.getVertexBufferObjectManager());
		gameController.levelRectangles.add(topWall);
		org.andengine.c.b.d leftWall = new org.andengine.c.b.d(0f,0f,2f,screenHeight, gameController.getVertexBufferObjectManager());
		gameController.levelRectangles.add(leftWall);
		org.andengine.c.b.d rightWall = new org.andengine.c.b.d(screenWidth-2f,0f,2f,screenHeight, gameController.getVertexBufferObjectManager());
		gameController.levelRectangles.add(rightWall);
		
		this.ramp = new org.andengine.c.b.d(0f,0f,400f,2f, gameController.getVertexBufferObjectManager());
		gameController.levelRectangles.add(ramp);
		ramp.a(0.3f,0.3f,0.3f);
		ramp.b(30f);
		ramp.b(-62f,screenHeight-270f);
		
		// The basket numbers chain through first and third arguments: basketFloor's 310 plus 30
		// gives basketRightWall's 340, and topShelf's 340 plus 197 gives 537, the rightWall
		// field's first argument.
		this.basketLeftWall = new org.andengine.c.b.d(310f,310f,2f,32f,gameController.getVertexBufferObjectManager());
		gameController.levelRectangles.add(basketLeftWall);
		basketLeftWall.a(0.3f,0.3f,0.3f);
		
		this.basketFloor = new org.andengine.c.b.d(310f,340f,30f,2f,gameController.getVertexBufferObjectManager());
		gameController.levelRectangles.add(basketFloor);
		basketFloor.a(0.3f,0.3f,0.3f);
		
		this.basketRightWall = new org.andengine.c.b.d(340f,310f,2f,32f, gameController.getVertexBufferObjectManager());
		gameController.levelRectangles.add(basketRightWall);
		basketRightWall.a(0.3f,0.3f,0.3f);
		
		this.topShelf = new org.andengine.c.b.d(340f,310f,197f,2f, gameController.getVertexBufferObjectManager());
		gameController.levelRectangles.add(topShelf);
		topShelf.a(0.3f,0.3f,0.3f);
		
		this.rightWall = new org.andengine.c.b.d(537f, 270f, 2f, 40f, gameController.getVertexBufferObjectManager());
		gameController.levelRectangles.add(this.rightWall);
		this.rightWall.a(0.3f, 0.3f, 0.3f);
		
		this.slope = new org.andengine.c.b.d(0f,0f,300f,2f, gameController.getVertexBufferObjectManager());
		gameController.levelRectangles.add(slope);
		slope.a(0.3f,0.3f,0.3f);
		slope.b(-30f);
		// screenWidth-283 and screenHeight-287 work out to 517 and 193.
		slope.b(screenWidth-283f,screenHeight-287f);
		
		org.andengine.c.e.c gearWheel = new org.andengine.c.e.c(0,0,gameController.backgroundRegion,gameController.getVertexBufferObjectManager());
		gameController.toolSprites.add(gearWheel);
		gameController.gameScene.a(gearWheel,0);
		
		// This one FixtureDef goes to all eleven static bodies below.
		FixtureDef wallFixture = org.andengine.d.a.a.d.a(0f,0f,0.5f);
		
		org.andengine.d.a.a.d.a(gameController.physicsWorld, bottomWall, BodyType.StaticBody, wallFixture);
		org.andengine.d.a.a.d.a(gameController.physicsWorld, topWall, BodyType.StaticBody, wallFixture);
		org.andengine.d.a.a.d.a(gameController.physicsWorld, leftWall, BodyType.StaticBody, wallFixture);
		// Bare rightWall here is the local screen edge, which hides the field; the field's body is
		// made further down through this.rightWall.
		org.andengine.d.a.a.d.a(gameController.physicsWorld, rightWall, BodyType.StaticBody, wallFixture);
		org.andengine.d.a.a.d.a(gameController.physicsWorld, topShelf, BodyType.StaticBody, wallFixture);
		
		org.andengine.d.a.a.d.a(gameController.physicsWorld, basketRightWall, BodyType.StaticBody, wallFixture);
		org.andengine.d.a.a.d.a(gameController.physicsWorld, basketLeftWall, BodyType.StaticBody, wallFixture);
		
		// The basket floor is the target the ball has to land on
		final Body basketFloorBody = org.andengine.d.a.a.d.a(gameController.physicsWorld, basketFloor, BodyType.StaticBody, wallFixture);
		basketFloorBody.setUserData("yellowbasket");
	
		org.andengine.d.a.a.d.a(gameController.physicsWorld, this.rightWall, BodyType.StaticBody, wallFixture);
		org.andengine.d.a.a.d.a(gameController.physicsWorld, ramp, BodyType.StaticBody, wallFixture);
		org.andengine.d.a.a.d.a(gameController.physicsWorld, slope, BodyType.StaticBody, wallFixture);
		
	}
	
	private void createBall()
	{
		FixtureDef tractorpartsFixture = org.andengine.d.a.a.d.a(3f,0f,0.5f);
		
		org.andengine.c.e.c yellowBall = new org.andengine.c.e.c(700f,50f,gameController.yellowBallRegion,gameController.getVertexBufferObjectManager());
		
		final Body tractorBody = gameController.createTractorBody(gameController.physicsWorld, yellowBall, BodyType.DynamicBody, tractorpartsFixture);
		tractorBody.setUserData("yellowball");
		
		// The ball sprite and its body go to physicsWorld together in one object.
		gameController.physicsWorld.a(new org.andengine.d.a.a.b(yellowBall, tractorBody, true, true));
		
		Vector2 startImpulse = tractorBody.getWorldCenter();
		
		// startImpulse holds the body's world centre, a position, and setTransform places the body
		// there with an angle of 10 radians.
		tractorBody.setTransform(startImpulse, 10f); 
		
		gameController.gameScene.a(yellowBall,1);
		
	}
	
	/**
	 * Dereferences ramp, topShelf, rightWall, slope and basketFloor, which stay null until
	 * createWalls runs, so calling it first throws NullPointerException. The one
	 * surfaceStripRegion object serves three sprites, with a called on it again just before each.
	 */
	private void createSigns()
	{
		// Each strip texture is stretched to the length of the surface it covers
		gameController.surfaceStripRegion.a(ramp.e()+8f);
		org.andengine.c.e.c signInstruction1 = new org.andengine.c.e.c(ramp.l()-10f,ramp.m()-12f, gameController.surfaceStripRegion, gameController.getVertexBufferObjectManager());
		gameController.toolSprites.add(signInstruction1);
		signInstruction1.b(ramp.n());
		gameController.gameScene.b(signInstruction1);
		
		gameController.surfaceStripRegion.a(topShelf.e());
		org.andengine.c.e.c signInstruction2 = new org.andengine.c.e.c(topShelf.l(),topShelf.m()-10f,gameController.surfaceStripRegion, gameController.getVertexBufferObjectManager());
		gameController.toolSprites.add(signInstruction2);
		gameController.gameScene.b(signInstruction2);
		
		gameController.surfaceStripRegion.a(rightWall.d_()+20f);
		org.andengine.c.e.c signInstruction3 = new org.andengine.c.e.c(rightWall.l()-20f,rightWall.m()+13f, gameController.surfaceStripRegion, gameController.getVertexBufferObjectManager());
		gameController.toolSprites.add(signInstruction3);
		signInstruction3.b(-90f);
		gameController.gameScene.b(signInstruction3);
		
		gameController.slopeStripRegion.a(slope.e()+20f);
		org.andengine.c.e.c signInstruction4 = new org.andengine.c.e.c(slope.l()-4f,slope.m()-14f, gameController.slopeStripRegion, gameController.getVertexBufferObjectManager());
		gameController.toolSprites.add(signInstruction4);
		signInstruction4.b(slope.n());
		gameController.gameScene.b(signInstruction4);
		
		// basketFloor.l() minus 31 and basketFloor.m() minus 27 form a base shared by the four
		// basket sprites: basketSprite adds 6 to the first, sign7 adds 2 and 51, sign8 subtracts
		// 29 and 3.
		gameController.basketSprite = new org.andengine.c.e.c(basketFloor.l()-31f+6f,basketFloor.m()-27f, gameController.basketRegion, gameController.getVertexBufferObjectManager());
		gameController.toolSprites.add(gameController.basketSprite);
		gameController.basketSprite.c(true);
		gameController.gameScene.b(gameController.basketSprite);
		
		// basketBarRegion takes that base plus 10, while sign6 itself gets 0 as its first
		// argument.
		gameController.basketBarRegion.a(basketFloor.l()-31f+10f);
		org.andengine.c.e.c sign6 = new org.andengine.c.e.c(0,basketFloor.m()-27f-0f, gameController.basketBarRegion, gameController.getVertexBufferObjectManager());
		gameController.toolSprites.add(sign6);
		gameController.gameScene.b(sign6);
		
		org.andengine.c.e.c sign7 = new org.andengine.c.e.c(basketFloor.l()-31f+2f,basketFloor.m()-27f+51f, gameController.basketBaseRegion, gameController.getVertexBufferObjectManager());
		gameController.toolSprites.add(sign7);
		gameController.gameScene.b(sign7);
		
		org.andengine.c.e.c sign8 = new org.andengine.c.e.c(basketFloor.l()-31f-29f,basketFloor.m()-27f-3f, gameController.basketSideRegion, gameController.getVertexBufferObjectManager());
		gameController.toolSprites.add(sign8);
		sign8.c(true);
		gameController.gameScene.b(sign8);
	}
	
	private void setupLayout()
	{
		// initialize gets the controller and 380, 290 before both create calls run on the same
		// layoutHelper; level two passes the same numbers.
		this.layoutHelper.initialize(gameController, 380, 290);
		
		gameController.dozerBody = layoutHelper.createDozerBody();
		
		gameController.shovelArm = layoutHelper.createShovelArmDefault();
	}
	
	public void loadLevel()
	{
		// The tutorial flag is set before any bodies are made.
		gameController.isTutorialPending = true;
		
		createWalls();
		
		createRamp();
		
		createBall();
		
		setupLayout();
		
		createSigns();
		
	}	

}
