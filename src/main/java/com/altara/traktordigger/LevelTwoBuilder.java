/*
 * Builds level two on a shared myGameController: createWalls makes wall shapes with one static
 * body each, createRamp a ground shape from two coordinate arrays, createBalls the yellow ball and
 * two spheres, setupLayout the dozer and shovel arm, and createSigns sprites placed from the wall
 * fields. createSigns reads fields that only createWalls sets, so loadLevel's order must hold.
 * Bodies end up with two kinds of user data: plain strings on the ball and basket floor, and
 * JSONObjects from createUserData on the spheres, so anything reading user data here meets both
 * types.
 */
package com.altara.traktordigger;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef.BodyType;
import com.badlogic.gdx.physics.box2d.FixtureDef;

import org.json.JSONException;
import org.json.JSONObject;

public class LevelTwoBuilder
{
	/**
	 * Every method reads or fills this controller's physicsWorld, gameScene, levelRectangles,
	 * toolSprites and texture regions; dozerBody, shovelArm and basketSprite are written back to
	 * it.
	 */
	private myGameController gameController;
	/**
	 * createSigns reads every one of these except basketLeftWall and basketRightWall, which are
	 * used only inside createWalls.
	 */
	private org.andengine.c.d.a ramp;
	private org.andengine.c.d.a leftWall;
	private org.andengine.c.d.a rightWall;
	private org.andengine.c.d.a basketLeftWall;
	private org.andengine.c.d.a basketFloor;
	private org.andengine.c.d.a basketRightWall;
	private org.andengine.c.d.a topWall;
	private org.andengine.c.d.a shelf;
	private org.andengine.c.d.a ledge;
	private DozerBodyFactory layoutHelper = new DozerBodyFactory();
	
	/**
	 * Only the screen-edge shapes and the ramp offset use these; the other interior walls use
	 * literal numbers and would not move with a new size.
	 */
	private float screenHeight = 480f;
	private float screenWidth = 800f;
	
	
	// Body user data carrying a description and the sprite attached to the body
	private JSONObject createUserData(String description,org.andengine.c.e.c sprite)
	{
		// On a JSONException the exception is dropped and the object is returned with whatever
		// keys were already put.
		JSONObject userData = new JSONObject();
		try
		{
				userData.put("myDescription",description);
				userData.put("mySprite",sprite);
		}
		catch (JSONException e)
		{
			
		}
		return userData;
	}
	
	/**
	 * Only stores the controller; nothing is built until loadLevel.
	 */
	public LevelTwoBuilder(myGameController myGameController)
	{
		this.gameController = myGameController;
	}
	
	private void createRamp()
	{
		
		// Both arrays hold twelve values; the X entries 258, 260, 310, 340 and 530 repeat the
		// first arguments of leftWall, ledge, the two basket walls and rightWall.
		float[] angledGroundX = new float[]{
				0,258,
				260,310,
				310,340,
				340,530,
				530,screenWidth-(0),
				screenWidth-(0),0};
		
		float[] angledGroundY = new float[]{
				0,155,
				195,195,
				225,225,
				195,195,
				155,155,
				screenHeight-(115),screenHeight-(115)
				};
		
		// As in level one, the 115 passed here plus the last Y values, screenHeight-115 or 365,
		// adds up to 480.
		org.andengine.c.b.k angledGround = new org.andengine.c.b.k(0f, 115f, angledGroundX, angledGroundY, gameController.groundTextureRegion, gameController.getVertexBufferObjectManager());
		gameController.gameScene.b(angledGround);
		
	}
	
	private void createWalls()
	{
		// These four screen-edge shapes are locals that hide the leftWall, rightWall and topWall
		// fields, so bare names in this method mean the edges and this-prefixed names the interior
		// walls.
		org.andengine.c.b.d bottomWall = new org.andengine.c.b.d(0f,screenHeight-2f,screenWidth,2f, gameController.getVertexBufferObjectManager());
		gameController.levelRectangles.add(bottomWall);
		org.andengine.c.b.d topWall = new org.andengine.c.b.d(0f,0f,screenWidth,2f, gameController.getVertexBufferObjectManager());
		gameController.levelRectangles.add(topWall);
		org.andengine.c.b.d leftWall = new org.andengine.c.b.d(0f,0f,2f,screenHeight, gameController.getVertexBufferObjectManager());
		gameController.levelRectangles.add(leftWall);
		org.andengine.c.b.d rightWall = new org.andengine.c.b.d(screenWidth-2f,0f,2f,screenHeight, gameController.getVertexBufferObjectManager());
		gameController.levelRectangles.add(rightWall);
		
		this.ramp = new org.andengine.c.b.d(0f,0f,300f,2f, gameController.getVertexBufferObjectManager());
		gameController.levelRectangles.add(ramp);
		ramp.a(0.3f,0.3f,0.3f);
		ramp.b(30f);
		ramp.b(-20f,screenHeight-287f);
		
		// First and third arguments chain: leftWall's 258 plus 2 gives ledge's 260, ledge's 260
		// plus 50 gives basketLeftWall's 310, basketFloor's 310 plus 30 gives 340 for
		// basketRightWall and shelf, and shelf's 340 plus 190 gives 530 for rightWall and topWall.
		this.leftWall = new org.andengine.c.b.d(258f, 270f, 2f, 40f, gameController.getVertexBufferObjectManager());
		gameController.levelRectangles.add(this.leftWall);
		this.leftWall.a(0.3f, 0.3f, 0.3f);
		
		this.ledge = new org.andengine.c.b.d(260f, 310f, 50f, 2f, gameController.getVertexBufferObjectManager());
		gameController.levelRectangles.add(ledge);
		this.ledge.a(0.3f, 0.3f, 0.3f);
		
		this.basketLeftWall = new org.andengine.c.b.d(310f,310f,2f,32f,gameController.getVertexBufferObjectManager());
		gameController.levelRectangles.add(basketLeftWall);
		basketLeftWall.a(0.3f,0.3f,0.3f);
		
		this.basketFloor = new org.andengine.c.b.d(310f,340f,30f,2f,gameController.getVertexBufferObjectManager());
		gameController.levelRectangles.add(basketFloor);
		basketFloor.a(0.3f,0.3f,0.3f);
		
		this.basketRightWall = new org.andengine.c.b.d(340f,310f,2f,32f, gameController.getVertexBufferObjectManager());
		gameController.levelRectangles.add(basketRightWall);
		basketRightWall.a(0.3f,0.3f,0.3f);
		
		this.shelf = new org.andengine.c.b.d(340f,310f,190f,2f, gameController.getVertexBufferObjectManager());
		gameController.levelRectangles.add(shelf);
		shelf.a(0.3f,0.3f,0.3f);
		
		this.rightWall = new org.andengine.c.b.d(530f, 270f, 2f, 40f, gameController.getVertexBufferObjectManager());
		gameController.levelRectangles.add(this.rightWall);
		this.rightWall.a(0.3f, 0.3f, 0.3f);
		
		// topWall's 530 plus 267 comes to 797, one short of 798, the right screen edge's first
		// argument screenWidth-2.
		this.topWall = new org.andengine.c.b.d(530f, 270f, 267f, 2f, gameController.getVertexBufferObjectManager());
		gameController.levelRectangles.add(this.topWall);
		this.topWall.a(0.3f, 0.3f, 0.3f);
		
		org.andengine.c.e.c gearWheel = new org.andengine.c.e.c(0,0,gameController.backgroundRegion,gameController.getVertexBufferObjectManager());
		gameController.toolSprites.add(gearWheel);
		gameController.gameScene.a(gearWheel,0);
		
		// This one FixtureDef goes to all thirteen static bodies below, one per shape added to
		// levelRectangles.
		FixtureDef wallFixture = org.andengine.d.a.a.d.a(0f,0f,0.5f);
		
		org.andengine.d.a.a.d.a(gameController.physicsWorld, bottomWall, BodyType.StaticBody, wallFixture);
		org.andengine.d.a.a.d.a(gameController.physicsWorld, topWall, BodyType.StaticBody, wallFixture);
		org.andengine.d.a.a.d.a(gameController.physicsWorld, leftWall, BodyType.StaticBody, wallFixture);
		org.andengine.d.a.a.d.a(gameController.physicsWorld, rightWall, BodyType.StaticBody, wallFixture);
		
		org.andengine.d.a.a.d.a(gameController.physicsWorld, shelf, BodyType.StaticBody, wallFixture);
		org.andengine.d.a.a.d.a(gameController.physicsWorld, ledge, BodyType.StaticBody, wallFixture);
		org.andengine.d.a.a.d.a(gameController.physicsWorld, this.leftWall, BodyType.StaticBody, wallFixture);
		
		org.andengine.d.a.a.d.a(gameController.physicsWorld, basketRightWall, BodyType.StaticBody, wallFixture);
		org.andengine.d.a.a.d.a(gameController.physicsWorld, basketLeftWall, BodyType.StaticBody, wallFixture);
		
		// The basket floor is the target the ball has to land on
		final Body basketFloorBody = org.andengine.d.a.a.d.a(gameController.physicsWorld, basketFloor, BodyType.StaticBody, wallFixture);
		basketFloorBody.setUserData("yellowbasket");
	
		org.andengine.d.a.a.d.a(gameController.physicsWorld, this.rightWall, BodyType.StaticBody, wallFixture);
		org.andengine.d.a.a.d.a(gameController.physicsWorld, ramp, BodyType.StaticBody, wallFixture);
		org.andengine.d.a.a.d.a(gameController.physicsWorld, this.topWall, BodyType.StaticBody, wallFixture);
		
	}
	
	private void createBalls()
	{
		// The two fixture calls differ only in their third argument, 0.1 for the spheres and 0.5
		// for the yellow ball.
		FixtureDef basketBallFixture = org.andengine.d.a.a.d.a(3f,0f,0.1f);
		FixtureDef tractorpartsFixture = org.andengine.d.a.a.d.a(3f,0f,0.5f);
		
		// The yellow ball at 498, 280 and the spheres at 469, 280 and 501, 252 all have first
		// arguments between shelf's 340 and the rightWall field's 530.
		org.andengine.c.e.c yellowBall = new org.andengine.c.e.c(498f,280f,gameController.yellowBallRegion,gameController.getVertexBufferObjectManager());
		
		final Body tractorBody = gameController.createTractorBody(gameController.physicsWorld, yellowBall, BodyType.DynamicBody, tractorpartsFixture);
		tractorBody.setUserData("yellowball");
		
		gameController.physicsWorld.a(new org.andengine.d.a.a.b(yellowBall, tractorBody, true, true));
		
		// startImpulse holds the body's world centre, a position, and setTransform places the body
		// there with an angle of 10 radians.
		Vector2 startImpulse = tractorBody.getWorldCenter();
		
		tractorBody.setTransform(startImpulse, 10f); 
		
		gameController.gameScene.a(yellowBall,1);
		
		org.andengine.c.e.c basketBall1 = new org.andengine.c.e.c(469f,280f,gameController.sphereRegion,gameController.getVertexBufferObjectManager());
		
		// Sphere bodies come from org.andengine.d.a.a.d.b rather than createTractorBody, and each
		// gets a JSONObject holding the description and its own sprite.
		final Body basketBall1Body = org.andengine.d.a.a.d.b(gameController.physicsWorld, basketBall1, BodyType.DynamicBody, basketBallFixture);
		basketBall1Body.setUserData(createUserData("sphere",basketBall1));
		
		gameController.physicsWorld.a(new org.andengine.d.a.a.b(basketBall1, basketBall1Body, true, true));
		
		gameController.gameScene.a(basketBall1,1);
		
		org.andengine.c.e.c basketBall2 = new org.andengine.c.e.c(501f,252f,gameController.sphereRegion,gameController.getVertexBufferObjectManager());
		
		final Body basketBall2Body = org.andengine.d.a.a.d.b(gameController.physicsWorld, basketBall2, BodyType.DynamicBody, basketBallFixture);
		basketBall2Body.setUserData(createUserData("sphere",basketBall2));
		
		gameController.physicsWorld.a(new org.andengine.d.a.a.b(basketBall2, basketBall2Body, true, true));
		
		gameController.gameScene.a(basketBall2,1);
	}
	
	/**
	 * Dereferences leftWall, ramp, ledge, shelf, rightWall, topWall and basketFloor, which stay
	 * null until createWalls runs, so calling it first throws NullPointerException.
	 * surfaceStripRegion serves four sprites and slopeStripRegion two, each given a new value
	 * through a just before its sprite is made.
	 */
	private void createSigns()
	{
		// Each strip texture is stretched to the length of the surface it covers
		gameController.surfaceStripRegion.a(leftWall.d_()+20f);
		org.andengine.c.e.c signInstruction0 = new org.andengine.c.e.c(leftWall.l()-38f,leftWall.m()+13f, gameController.surfaceStripRegion, gameController.getVertexBufferObjectManager());
		gameController.toolSprites.add(signInstruction0);
		// signInstruction0 gets 90 where signInstruction4 on rightWall gets -90, and its first
		// argument is leftWall's minus 38 against rightWall's minus 20.
		signInstruction0.b(90f);
		gameController.gameScene.b(signInstruction0);
		
		gameController.slopeStripRegion.a(ramp.e()+8f);
		org.andengine.c.e.c signInstruction1 = new org.andengine.c.e.c(ramp.l()-4f,ramp.m()-12f, gameController.slopeStripRegion, gameController.getVertexBufferObjectManager());
		gameController.toolSprites.add(signInstruction1);
		signInstruction1.b(ramp.n());
		gameController.gameScene.b(signInstruction1);
		
		gameController.surfaceStripRegion.a(ledge.e());
		org.andengine.c.e.c signInstruction2 = new org.andengine.c.e.c(ledge.l(),ledge.m()-10f,gameController.surfaceStripRegion, gameController.getVertexBufferObjectManager());
		gameController.toolSprites.add(signInstruction2);
		gameController.gameScene.b(signInstruction2);
		
		gameController.surfaceStripRegion.a(shelf.e());
		org.andengine.c.e.c signInstruction3 = new org.andengine.c.e.c(shelf.l(),shelf.m()-10f,gameController.surfaceStripRegion, gameController.getVertexBufferObjectManager());
		gameController.toolSprites.add(signInstruction3);
		gameController.gameScene.b(signInstruction3);
		
		gameController.surfaceStripRegion.a(rightWall.d_()+20f);
		org.andengine.c.e.c signInstruction4 = new org.andengine.c.e.c(rightWall.l()-20f,rightWall.m()+13f, gameController.surfaceStripRegion, gameController.getVertexBufferObjectManager());
		gameController.toolSprites.add(signInstruction4);
		signInstruction4.b(-90f);
		gameController.gameScene.b(signInstruction4);
		
		gameController.slopeStripRegion.a(topWall.e()+6f);
		org.andengine.c.e.c signInstruction5 = new org.andengine.c.e.c(topWall.l()-2f,topWall.m()-10f, gameController.slopeStripRegion, gameController.getVertexBufferObjectManager());
		gameController.toolSprites.add(signInstruction5);
		gameController.gameScene.b(signInstruction5);
		
		// basketFloor.l() minus 31 and basketFloor.m() minus 27 form the base shared by the four
		// basket sprites: basketSprite adds 6 to the first, signInstruction8 adds 2 and 51,
		// sigInstr9 subtracts 29 and 3.
		gameController.basketSprite = new org.andengine.c.e.c(basketFloor.l()-31f+6f,basketFloor.m()-27f, gameController.basketRegion, gameController.getVertexBufferObjectManager());
		gameController.toolSprites.add(gameController.basketSprite);
		gameController.basketSprite.c(true);
		gameController.gameScene.b(gameController.basketSprite);
		
		// basketBarRegion takes that base plus 10, while signInstruction7 itself gets 0 as its
		// first argument.
		gameController.basketBarRegion.a(basketFloor.l()-31f+10f);
		org.andengine.c.e.c signInstruction7 = new org.andengine.c.e.c(0,basketFloor.m()-27f-0f, gameController.basketBarRegion, gameController.getVertexBufferObjectManager());
		gameController.toolSprites.add(signInstruction7);
		gameController.gameScene.b(signInstruction7);
		
		org.andengine.c.e.c signInstruction8 = new org.andengine.c.e.c(basketFloor.l()-31f+2f,basketFloor.m()-27f+51f, gameController.basketBaseRegion, gameController.getVertexBufferObjectManager());
		gameController.toolSprites.add(signInstruction8);
		gameController.gameScene.b(signInstruction8);
		
		org.andengine.c.e.c sigInstr9 = new org.andengine.c.e.c(basketFloor.l()-31f-29f,basketFloor.m()-27f-3f, gameController.basketSideRegion, gameController.getVertexBufferObjectManager());
		gameController.toolSprites.add(sigInstr9);
		sigInstr9.c(true);
		gameController.gameScene.b(sigInstr9);
	}
	
	private void setupLayout()
	{
		// Same 380 and 290 as level one although the walls differ; initialize runs before both
		// create calls on this layoutHelper.
		this.layoutHelper.initialize(gameController, 380, 290);
		
		gameController.dozerBody = layoutHelper.createDozerBody();
		
		gameController.shovelArm = layoutHelper.createShovelArmDefault();
	}
	
	/**
	 * Unlike level one, isTutorialPending is left as it is.
	 */
	public void loadLevel()
	{
		createWalls();
		
		createRamp();
		
		createBalls();
		
		setupLayout();
		
		createSigns();
		
	}	

}
