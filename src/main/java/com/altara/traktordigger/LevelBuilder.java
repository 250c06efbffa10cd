/*
 * Assembles one level into the shared myGameController. It builds static Box2D bodies for the
 * border, shelf, chute, basket and ramp, a terrain object, a dynamic yellow ball, the dozer with
 * its shovel arm, and sign sprites placed on the walls. build() is the only public entry and runs
 * the private steps in a fixed order; createWalls must come before addSignSprites, which reads the
 * shape fields it stores. Results go into lists and fields on game (levelRectangles, toolSprites,
 * dozerBody, shovelArm, basketSprite) and into game.gameScene and game.physicsWorld, so those must
 * exist before build() runs.
 */
package com.altara.traktordigger;

import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef.BodyType;
import com.badlogic.gdx.physics.box2d.FixtureDef;

import org.andengine.c.c_2;

public class LevelBuilder {
	
	/**
	 * Kept as fields, unlike the four border pieces, because addSignSprites reads values from them
	 * after createWalls has set them; they are null until createWalls runs.
	 */
	private org.andengine.c.d.a leftShelf, leftChuteWall, leftChuteLip, 
		basketLeftWall, basketBottom, basketRightWall, rightChuteWall, ramp;
	
	private myGameController game;

	private DozerBodyFactory craneBuilder;
	
	/**
	 * screenHeight (800) feeds the first argument of the border pieces and screenWidth (480) the
	 * second, so the right border starts at 800 - 2 = 798 and the bottom one at 480 - 2 = 478.
	 */
	private float screenWidth = 480;
	private float screenHeight = 800;

	public LevelBuilder(myGameController game) {
		this.game = game;
		
		craneBuilder = new DozerBodyFactory();
	}
	
	/**
	 * Terrain polygon
	 */
	private void createTerrain() {
		// Both lists hold 11 values; taken by index, point 8 is (800, 0) and point 9 is (800,
		// 365), since screenHeight fills the X list and screenWidth - 115 the Y list. The 260, 507
		// and 537 steps match the chute and basket edges set in createWalls.
		float[] vertexX = {0,260,260,507,507,537,537,537,screenHeight-0,screenHeight-0,0};
		float[] vertexY = {155,155,195,195,225,225,195,155,0,screenWidth-115,screenWidth-115};

		org.andengine.c.b.k terrain = new org.andengine.c.b.k(0,115,vertexX,vertexY, game.terrainTextureRegion, game.o());
		game.gameScene.b((c_2) terrain);			
	}
	
	/**
	 * Static Box2D walls, shelf, chute and basket that keep the physical
	 * objects inside the scene
	 */
	private void createWalls() {
		//Bottom
		org.andengine.c.b.d roofWall = 
				new org.andengine.c.b.d(0,screenWidth - 2,screenHeight,2, game.o());		
		// Each piece is added to game.levelRectangles as it is made, so the list ends in this
		// order: the four border pieces, shelf, left chute wall, lip, basket left, bottom and
		// right, right chute wall, then ramp.
		game.levelRectangles.add(roofWall);
		
		//Top
		org.andengine.c.b.d floorWall = 
				new org.andengine.c.b.d(0,0,screenHeight,2, game.o());		
		game.levelRectangles.add(floorWall);
		
		//Left Side
		org.andengine.c.b.d leftWall = 
				new org.andengine.c.b.d(0,0,2,screenWidth, game.o());
		game.levelRectangles.add(leftWall);
		
		//Right Side
		org.andengine.c.b.d rightWall = 
				new org.andengine.c.b.d(screenHeight - 2,0,2,screenWidth,game.o());
		game.levelRectangles.add(rightWall);
		
		//Left shelf
		leftShelf = 
				new org.andengine.c.b.d(0,270,260,2, game.o());		
		game.levelRectangles.add(leftShelf);
		leftShelf.a(0.3f,0.3f,0.3f);
		
		//Left Chute wall
		leftChuteWall = 
				new org.andengine.c.b.d(258,270,2,40,game.o());		
		game.levelRectangles.add(leftChuteWall);
		leftChuteWall.a(0.3f,0.3f,0.3f);
		
		
		//Left Chute Lip
		leftChuteLip = 
				new org.andengine.c.b.d(260,310,247,2,game.o());		
		// The pieces meet end to end: 258 + 2 = 260 where the lip begins, 260 + 247 = 507 at the
		// basket's left wall, 507 + 30 = 537 at its right wall, and 270 + 40 = 310 where the chute
		// walls reach the lip and the basket tops.
		game.levelRectangles.add(leftChuteLip);
		leftChuteLip.a(0.3f,0.3f,0.3f);
		
		//Basket LHS
		basketLeftWall = 
				new org.andengine.c.b.d(507,310,2,32, game.o());		
		game.levelRectangles.add(basketLeftWall);
		basketLeftWall.a(0.3f,0.3f,0.3f);		
		
		//Basket Bottom
		basketBottom = 
				new org.andengine.c.b.d(507,340,30,2, game.o());		
		// The basket walls span 310 to 342 (310 + 32), and the bottom starts at 340 and adds 2, so
		// it ends level with both walls.
		game.levelRectangles.add(basketBottom);
		basketBottom.a(0.3f,0.3f,0.3f);
		
		//Basket RHS
		basketRightWall = 
				new org.andengine.c.b.d(537,310,2,32, game.o());		
		game.levelRectangles.add(basketRightWall);
		basketRightWall.a(0.3f,0.3f,0.3f);
		
		//Right Chute Wall
		rightChuteWall = 
				new org.andengine.c.b.d(537,270,2,40, game.o());		
		game.levelRectangles.add(rightChuteWall);
		rightChuteWall.a(0.3f,0.3f,0.3f);
		
		//Ramp
		ramp = 
				new org.andengine.c.b.d(0,0,300,2, game.o());		
		game.levelRectangles.add(ramp);
		ramp.a(0.3f,0.3f,0.3f);
		// The ramp starts at 0, 0 and is then adjusted by these two calls; its physics body is
		// only made near the end of the method, after both calls.
		ramp.b(-30);
		ramp.b(217 + 300,193);
		
		org.andengine.c.e.c toolHolderSprite = new org.andengine.c.e.c(0,0, game.toolHolderTextureRegion, game.o());  
		game.toolSprites.add(toolHolderSprite);
		game.gameScene.a(toolHolderSprite, 0);
		
		// One FixtureDef is shared by all twelve static bodies below, so changing these three
		// values changes every border piece, wall, basket piece, the shelf and the ramp at once.
		FixtureDef wallFixture = org.andengine.d.a.a.d.a(0f, 0f, 0.5f);
		
		org.andengine.d.a.a.d.a(game.physicsWorld, roofWall, BodyType.StaticBody, wallFixture);					
		org.andengine.d.a.a.d.a(game.physicsWorld, floorWall, BodyType.StaticBody, wallFixture);	
		org.andengine.d.a.a.d.a(game.physicsWorld, leftWall, BodyType.StaticBody, wallFixture);					
		org.andengine.d.a.a.d.a(game.physicsWorld, rightWall, BodyType.StaticBody, wallFixture);	
		
		org.andengine.d.a.a.d.a(game.physicsWorld, leftChuteLip, BodyType.StaticBody, wallFixture);		
		
		org.andengine.d.a.a.d.a(game.physicsWorld, leftChuteWall, BodyType.StaticBody, wallFixture);				
		org.andengine.d.a.a.d.a(game.physicsWorld, basketRightWall, BodyType.StaticBody, wallFixture);	
		org.andengine.d.a.a.d.a(game.physicsWorld, basketLeftWall, BodyType.StaticBody, wallFixture);	
		
		// Only the basket bottom's body is kept in a variable, so that it can carry the
		// "yellowbasket" tag; the other eleven bodies get no user data here.
		Body yellowBasket = org.andengine.d.a.a.d.a(game.physicsWorld, basketBottom, BodyType.StaticBody, wallFixture);
		yellowBasket.setUserData("yellowbasket");
		
		org.andengine.d.a.a.d.a(game.physicsWorld, rightChuteWall, BodyType.StaticBody, wallFixture);				
			
		org.andengine.d.a.a.d.a(game.physicsWorld, leftShelf, BodyType.StaticBody, wallFixture);
		org.andengine.d.a.a.d.a(game.physicsWorld, ramp, BodyType.StaticBody, wallFixture);
	}
	
	/**
	 * Creates the yellow ball
	 */
	private void createYellowBall() {
		// A separate fixture from the walls; only its first value differs (3 instead of 0).
		FixtureDef ballFixture = org.andengine.d.a.a.d.a(3f, 0f, 0.5f);
		
		org.andengine.c.e.c ballSprite = new org.andengine.c.e.c(700, 50, game.yellowBallTextureRegion, game.o());
		
		Body ballBody = 
				game.createTractorBody(game.physicsWorld, ballSprite, BodyType.DynamicBody, ballFixture);
		ballBody.setUserData("yellowball");
		
		game.physicsWorld.a(new org.andengine.d.a.a.b(ballSprite, ballBody, true, true));
		
		// Box2D takes the angle in radians, so 10 turns the ball about 573 degrees, which is 213
		// degrees past one full turn. Passing getWorldCenter() as the position moves the body
		// origin onto its mass centre, which leaves the ball in place only when the two points
		// coincide.
		ballBody.setTransform(ballBody.getWorldCenter(), 10f);			
		
		game.gameScene.a(ballSprite, 1);
	}
	
	/**
	 * Adds sign sprites to various surfaces
	 */
	private void addSignSprites() {
		// Each sign first calls a on the shared texture region with a value read from the shape it
		// labels (here the chute wall's d_() plus 20), then builds its sprite. All of this needs
		// createWalls to have filled the fields, or it throws NullPointerException.
		game.signTextureRegion.a(leftChuteWall.d_() + 20);
		org.andengine.c.e.c leftChuteSign = new org.andengine.c.e.c(leftChuteWall.l()-38, 
							leftChuteWall.m()+13, game.signTextureRegion, game.o());
		game.toolSprites.add(leftChuteSign);
		leftChuteSign.b(90);
		game.gameScene.b((c_2) leftChuteSign);
		
		game.toolSignTextureRegion.a(leftShelf.e() + 8);
		org.andengine.c.e.c upSign = 
				new org.andengine.c.e.c(leftShelf.l() - 4, leftShelf.m() - 12, game.toolSignTextureRegion, game.o());
		game.toolSprites.add(upSign);
		upSign.b(leftShelf.n());
		game.gameScene.b((c_2) upSign);
		
		game.signTextureRegion.a(leftChuteLip.e());
		org.andengine.c.e.c leftChuteLipSign = new org.andengine.c.e.c(leftChuteLip.l(), 
							leftChuteLip.m()-10, game.signTextureRegion, game.o());
		game.toolSprites.add(leftChuteLipSign);
		game.gameScene.b((c_2) leftChuteLipSign);
		
		game.signTextureRegion.a(rightChuteWall.d_() + 20);
		org.andengine.c.e.c rightChuteSign = new org.andengine.c.e.c(rightChuteWall.l()-20, 
							rightChuteWall.m()+13, game.signTextureRegion, game.o());
		game.toolSprites.add(rightChuteSign);
		rightChuteSign.b(-90);
		game.gameScene.b((c_2) rightChuteSign);
		
		game.toolSignTextureRegion.a(ramp.e() + 20);
		org.andengine.c.e.c rampSign = 
				new org.andengine.c.e.c(ramp.l() - 4, ramp.m() - 14, game.toolSignTextureRegion, game.o());
		game.toolSprites.add(rampSign);
		rampSign.b(ramp.n());
		game.gameScene.b((c_2) rampSign);
		
		// basketSprite sits at the basket bottom's l() - 31 and m() - 27. The three loop sprites
		// below reuse that point with extra offsets: +70 on the first value for upLoop, -10 and
		// +51 for downLoop, -6 and -3 for stopLoop.
		game.basketSprite = 
				new org.andengine.c.e.c(basketBottom.l() - 31, 
						basketBottom.m() - 27, game.basketTextureRegion, game.o());
		game.toolSprites.add(game.basketSprite);
		game.gameScene.b((c_2) game.basketSprite);
		
		// Unlike the signs, upLoopTextureRegion gets the fixed value 260 rather than a value read
		// from a shape.
		game.upLoopTextureRegion.a(260);
		org.andengine.c.e.c upLoop = new org.andengine.c.e.c(basketBottom.l() - 31 + 70, 
						basketBottom.m() - 27 - 0, game.upLoopTextureRegion, 
						game.o());
		game.toolSprites.add(upLoop);
		game.gameScene.b((c_2) upLoop);
		
		org.andengine.c.e.c downLoop = new org.andengine.c.e.c(basketBottom.l() - 31 - 10, 
				basketBottom.m() - 27 + 51, game.downLoopTextureRegion, game.o());
		game.toolSprites.add(downLoop);
		game.gameScene.b((c_2) downLoop);
		
		org.andengine.c.e.c stopLoop = new org.andengine.c.e.c(basketBottom.l() - 31 - 6, 
				basketBottom.m() - 27 - 3, game.stopLoopTextureRegion, game.o());
		game.toolSprites.add(stopLoop);
		game.gameScene.b((c_2) stopLoop);
	}
	
	/**
	 * Builds the dozer body and its shovel arm
	 */
	private void createCrane() {
		// initialize is called with the game and the numbers 380 and 290 before either create
		// call; the dozer body is created and stored before the shovel arm.
		craneBuilder.initialize(game, 380, 290);
		game.dozerBody = craneBuilder.createDozerBody();
		
		game.shovelArm = craneBuilder.createShovelArmDefault();
	}
	
	public void build() {
		// Marks this level for the tutorial branch that TransitionCallback checks and then clears.
		game.isTutorialPending = true;
		
		// Walls come first because addSignSprites, run last, reads the shape fields that
		// createWalls sets.
		createWalls();
		createTerrain();
		createYellowBall();
		createCrane();
		addSignSprites();
	}
}
