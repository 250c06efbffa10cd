/*
 * Builds the second level into the shared controller with the same steps as the first layout, but
 * with a different set of 15 static shapes, a longer terrain outline, and the ball and builder
 * parts near the left side. The coins form a vertical column. All results go into the controller's
 * scene, physicsWorld, levelRectangles and levelSprites. createLevel is the single entry point.
 * addWalls must precede addDecor, because every decoration position is read from shape fields that
 * stay null until addWalls assigns them.
 */
package com.altara.traktordigger;

import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef.BodyType;
import com.badlogic.gdx.physics.box2d.FixtureDef;

public class LevelTwoLayout2 {
	private myGameController controller;
	/**
	 * Used once, in addCoins, where init must run before the create calls.
	 */
	private WreckingBallBuilder tractorBuilder = new WreckingBallBuilder();	
	/**
	 * Reused for all seven coins; initPosition is called again before each createBlock.
	 */
	private BlockFactory coinSpawner = new BlockFactory();
	/**
	 * Used for the edges and the final terrain points: 480 - 2 = 478 for the top edge and 480 -
	 * 115 = 365 for the last two terrain y values.
	 */
	private float sceneHeight = 480;
	private float sceneWidth = 800;
	
	/**
	 * All 15 start null and are assigned in addWalls; addDecor reads eight of them, so it would
	 * throw if run first.
	 */
	private org.andengine.c.d.a leftEdge,
				 rightEdge,
				 topEdge,
				 bottomEdge,
				 floorLeft,
				 slopeLeft,
				 platformLow,
				 postLeft,
				 slopeMid,
				 slopeUpper,
				 basketRim,
				 slopeRight,
				 slopeLong,
				 diagonalLeft,
				 topBeam
				 ;
	
	/**
	 * Only keeps the controller; createLevel does the building.
	 */
	public LevelTwoLayout2(myGameController controller) {
		this.controller = controller;
	}
	
	private void addTerrain(){
		// Both arrays hold 18 values, e.g. index 12 holds 412 in one and 227 in the other; adding
		// a point means adding to both at the same index.
		float xVertices[] = {
				0, 160, 178, 212, 230, 241, 240, 270, 270, 358, 369, 399,
				412, 270, 310, sceneWidth - 0, sceneWidth - 0, 0
		};
		
		float yVertices[] = {
				120, 120, 131, 131, 120, 120, 225, 225, 183, 231, 251, 251,
				227, 145, 120, 120, sceneHeight - 115, sceneHeight - 115
		};
		
		// Built from fixed numbers only, apart from the last three points that use the scene size
		// fields, so moving a shape in addWalls does not move the terrain.
		org.andengine.c.b.k ground = new org.andengine.c.b.k(0, 115, xVertices, yVertices, controller.terrainRegion, controller.getVertexBufferObjectManager());
		controller.scene.b(ground);
	}
	
	/**
	 * Creates 15 shapes and lists each one in controller.levelRectangles, then gives all 15 a
	 * static body with one shared fixture definition. Unlike the first layout, no shape here gets
	 * an a call, and seven of them get a b call.
	 */
	private void addWalls(){
		topEdge 		= new org.andengine.c.b.d(0, sceneHeight - 2, sceneWidth, 2, controller.getVertexBufferObjectManager());
		controller.levelRectangles.add(topEdge);

	    bottomEdge 		= new org.andengine.c.b.d(0, 0, sceneWidth, 2, controller.getVertexBufferObjectManager());	    
	    controller.levelRectangles.add(bottomEdge);
		
	    leftEdge = new org.andengine.c.b.d(0, 0, 2, sceneHeight, controller.getVertexBufferObjectManager());
	    controller.levelRectangles.add(leftEdge);
	    
	    rightEdge = new org.andengine.c.b.d(sceneWidth - 2, 0, 2, sceneHeight, controller.getVertexBufferObjectManager());
	    controller.levelRectangles.add(rightEdge);
	    
	    floorLeft		= new org.andengine.c.b.d(0, 235, 241, 2, controller.getVertexBufferObjectManager());
	    controller.levelRectangles.add(floorLeft);
	    
	    // slopeLeft and postLeft both get b(90); the remaining b values are 30, 60, -60, -30 and
	    // 30.
	    slopeLeft		= new org.andengine.c.b.d(198, 276, 85, 2, controller.getVertexBufferObjectManager());
	    controller.levelRectangles.add(slopeLeft);
	    slopeLeft.b(90);
	    
	    platformLow		= new org.andengine.c.b.d(241, 320, 29, 2, controller.getVertexBufferObjectManager());
	    controller.levelRectangles.add(platformLow);

	    postLeft		= new org.andengine.c.b.d(258, 308, 23, 2, controller.getVertexBufferObjectManager());
	    controller.levelRectangles.add(postLeft);
	    postLeft.b(90);
	    
	    slopeMid		= new org.andengine.c.b.d(264, 322, 100, 2, controller.getVertexBufferObjectManager());
	    controller.levelRectangles.add(slopeMid);
	    slopeMid.b(30);

	    // slopeUpper and slopeRight use mirrored values, 60 and -60, and sit at x 352 and 392, on
	    // either side of basketRim at 368.
	    slopeUpper		= new org.andengine.c.b.d(352, 356, 22, 2, controller.getVertexBufferObjectManager());
	    controller.levelRectangles.add(slopeUpper);
	    slopeUpper.b(60);

	    basketRim		= new org.andengine.c.b.d(368, 366, 30, 2, controller.getVertexBufferObjectManager());
	    controller.levelRectangles.add(basketRim);

	    slopeRight		= new org.andengine.c.b.d(392, 356, 22, 2, controller.getVertexBufferObjectManager());
	    controller.levelRectangles.add(slopeRight);
	    slopeRight.b(-60);

	    diagonalLeft	= new org.andengine.c.b.d(266, 247, 46, 2, controller.getVertexBufferObjectManager());
	    controller.levelRectangles.add(diagonalLeft);
	    diagonalLeft.b(-30);
	    
	    slopeLong		= new org.andengine.c.b.d(259, 300, 160, 2, controller.getVertexBufferObjectManager());
	    controller.levelRectangles.add(slopeLong);
	    slopeLong.b(30);

	    topBeam			= new org.andengine.c.b.d(310, 235, 500, 2, controller.getVertexBufferObjectManager());
	    controller.levelRectangles.add(topBeam);

	    // Listed in levelSprites with no body; it is attached with second argument 0, while the
	    // ball uses 1.
	    org.andengine.c.e.c level1Bg = new org.andengine.c.e.c(0, 0, controller.backgroundRegion, controller.getVertexBufferObjectManager());
	    controller.levelSprites.add(level1Bg);
	    controller.scene.a(level1Bg, 0);
	    
		// Shared by all 15 wall bodies; the ball's fixture definition uses 3 instead of 0 as its
		// first argument.
		final FixtureDef wallFixtureDef = org.andengine.d.a.a.d.a(0, 0, 0.5f);
		
		org.andengine.d.a.a.d.a(controller.physicsWorld, topEdge, BodyType.StaticBody, wallFixtureDef);
		org.andengine.d.a.a.d.a(controller.physicsWorld, bottomEdge, BodyType.StaticBody, wallFixtureDef);
		org.andengine.d.a.a.d.a(controller.physicsWorld, leftEdge, BodyType.StaticBody, wallFixtureDef);
		org.andengine.d.a.a.d.a(controller.physicsWorld, rightEdge, BodyType.StaticBody, wallFixtureDef);	
	    org.andengine.d.a.a.d.a(controller.physicsWorld, floorLeft, BodyType.StaticBody, wallFixtureDef);
	    org.andengine.d.a.a.d.a(controller.physicsWorld, slopeLeft, BodyType.StaticBody, wallFixtureDef);
	    org.andengine.d.a.a.d.a(controller.physicsWorld, platformLow, BodyType.StaticBody, wallFixtureDef);
	    org.andengine.d.a.a.d.a(controller.physicsWorld, postLeft, BodyType.StaticBody, wallFixtureDef);
	    org.andengine.d.a.a.d.a(controller.physicsWorld, slopeMid, BodyType.StaticBody, wallFixtureDef);
	    org.andengine.d.a.a.d.a(controller.physicsWorld, slopeLong, BodyType.StaticBody, wallFixtureDef);
	    org.andengine.d.a.a.d.a(controller.physicsWorld, diagonalLeft, BodyType.StaticBody, wallFixtureDef);
	    org.andengine.d.a.a.d.a(controller.physicsWorld, slopeUpper, BodyType.StaticBody, wallFixtureDef);
	    // This is the only wall body tagged, matching the "yellowball" tag set on the ball body in
	    // addBall.
	    org.andengine.d.a.a.d.a(controller.physicsWorld, basketRim, BodyType.StaticBody, wallFixtureDef).setUserData("yellowbasket");
	    org.andengine.d.a.a.d.a(controller.physicsWorld, slopeRight, BodyType.StaticBody, wallFixtureDef);
	    org.andengine.d.a.a.d.a(controller.physicsWorld, topBeam, BodyType.StaticBody, wallFixtureDef);

	}
	
	/**
	 * Same steps as in the first layout, but the ball starts at 70, 220, which shares its x with
	 * the builder's init position 70, 215 in addCoins.
	 */
	private void addBall(){
		final FixtureDef tFixtureDef = org.andengine.d.a.a.d.a(3, 0, 0.5f);
		
	    org.andengine.c.e.c ball = new org.andengine.c.e.c(70, 220, controller.yellowBallRegion, controller.getVertexBufferObjectManager());		
	    Body tBall = controller.createBallBody(controller.physicsWorld, ball, BodyType.DynamicBody, tFixtureDef);
	    tBall.setUserData("yellowball");
		controller.physicsWorld.a(new org.andengine.d.a.a.b(ball, tBall, true, true));
	    controller.scene.a(ball, 1);
	}
	
	/**
	 * All seven arrows share controller.arrowRegion, and each one's a call comes right before the
	 * sprite that uses it, with a value from that arrow's shape, e.g. platformLow.e() + 52.
	 */
	private void addDecor(){
		
		//platformLowArrow
	    controller.arrowRegion.a(platformLow.e() + 52);
	    
	    final org.andengine.c.e.c platformLowArrow = new org.andengine.c.e.c(platformLow.l() - 24, platformLow.m() - 6, controller.arrowRegion, controller.getVertexBufferObjectManager());
	    controller.levelSprites.add(platformLowArrow);
	    controller.scene.b(platformLowArrow);
	    
	    //slopeMidArrow
	    controller.arrowRegion.a(slopeMid.e() + 20);
	    
	    // slopeMidArrow, diagonalLeftArrow and slopeLongArrow pass their shape's n() to b;
	    // slopeLeftArrow uses the fixed 90 that slopeLeft itself was given.
	    final org.andengine.c.e.c slopeMidArrow = new org.andengine.c.e.c(slopeMid.l() - 4, slopeMid.m() - 2, controller.arrowRegion, controller.getVertexBufferObjectManager());
	    controller.levelSprites.add(slopeMidArrow);
	    slopeMidArrow.b(slopeMid.n());
	    controller.scene.b(slopeMidArrow);
	    
	    //diagonalLeftArrow
	    controller.arrowRegion.a(diagonalLeft.e() + 4);
	    
	    final org.andengine.c.e.c diagonalLeftArrow = new org.andengine.c.e.c(diagonalLeft.l(), diagonalLeft.m() - 8, controller.arrowRegion, controller.getVertexBufferObjectManager());
	    controller.levelSprites.add(diagonalLeftArrow);
	    diagonalLeftArrow.b(diagonalLeft.n());
	    controller.scene.b(diagonalLeftArrow);
	    
		//slopeLongArrow
	    controller.arrowRegion.a(slopeLong.e() + 10);
	    
	    // This is the only arrow in either layout that gets d(true), and it is also offset by +10
	    // rather than a negative amount on the first coordinate.
	    final org.andengine.c.e.c slopeLongArrow = new org.andengine.c.e.c(slopeLong.l() + 10, slopeLong.m() - 4, controller.arrowRegion, controller.getVertexBufferObjectManager());
	    controller.levelSprites.add(slopeLongArrow);
	    slopeLongArrow.d(true);
	    slopeLongArrow.b(slopeLong.n());
	    controller.scene.b(slopeLongArrow);
	    
	    //slopeLeftArrow
	    controller.arrowRegion.a(slopeLeft.e());
	    
	    final org.andengine.c.e.c slopeLeftArrow = new org.andengine.c.e.c(slopeLeft.l() - 8, slopeLeft.m() - 4, controller.arrowRegion, controller.getVertexBufferObjectManager());
	    controller.levelSprites.add(slopeLeftArrow);
	    slopeLeftArrow.b(90);
	    controller.scene.b(slopeLeftArrow);
	    
	    //floorLeftArrow		    
	    controller.arrowRegion.a(floorLeft.e());
	    
	    // floorLeftArrow and slopeLeftArrow pass the shape's e() to the region without any added
	    // value.
	    final org.andengine.c.e.c floorLeftArrow = new org.andengine.c.e.c(floorLeft.l(), floorLeft.m() - 8, controller.arrowRegion, controller.getVertexBufferObjectManager());
	    controller.levelSprites.add(floorLeftArrow);
	    controller.scene.b(floorLeftArrow);
	    
	    //topBeamArrow		    
	    controller.arrowRegion.a(topBeam.e() + 12);
	    
	    // The region value is topBeam.e() + 12, and the sprite sits 12 back and 8 down from
	    // topBeam's l() and m().
	    final org.andengine.c.e.c topBeamArrow = new org.andengine.c.e.c(topBeam.l() - 12, topBeam.m() - 8, controller.arrowRegion, controller.getVertexBufferObjectManager());
	    controller.levelSprites.add(topBeamArrow);
	    controller.scene.b(topBeamArrow);
	    
	    //yellowbasket
	    controller.basketSprite = new org.andengine.c.e.c(basketRim.l() - 30, basketRim.m() - 23, controller.yellowBasketRegion, controller.getVertexBufferObjectManager());
	    // The base point here is basketRim.l() - 30 and basketRim.m() - 23, against -31 and -27 in
	    // the first layout. The bar, side and corner keep the same relative offsets: +70 and 0,
	    // -10 and +51, -6 and -3.
	    controller.levelSprites.add(controller.basketSprite);
	    controller.scene.b(controller.basketSprite);

	    //basket bar
	    controller.yellowBasketBarRegion.a(400);
	    // The bar's region gets the fixed value 400, where the first layout passes 260.
	    final org.andengine.c.e.c basketBarSprite = new org.andengine.c.e.c(basketRim.l() - 30 + 70, basketRim.m() - 23 - 0, controller.yellowBasketBarRegion, controller.getVertexBufferObjectManager());
	    controller.levelSprites.add(basketBarSprite);
	    controller.scene.b(basketBarSprite);
	    
	    //basket side
	    final org.andengine.c.e.c basketSideSprite = new org.andengine.c.e.c(basketRim.l() - 30 - 10, basketRim.m() - 23 + 51, controller.yellowBasketSideRegion, controller.getVertexBufferObjectManager());
	    controller.levelSprites.add(basketSideSprite);
	    controller.scene.b(basketSideSprite);

	    //basket corner
	    final org.andengine.c.e.c basketCornerSprite = new org.andengine.c.e.c(basketRim.l() - 30 - 6, basketRim.m() - 23 - 3, controller.yellowBasketCornerRegion, controller.getVertexBufferObjectManager());
	    controller.levelSprites.add(basketCornerSprite);
	    controller.scene.b(basketCornerSprite);    
	}
	
	/**
	 * Places the builder parts at 70, 215 and keeps only the wrecker body and the second chain
	 * link on the controller. It then stacks seven coins at x 310 with y = 90 + 22·k for k = 0..6,
	 * e.g. k = 6 gives 222, each one passing 4 to createBlock.
	 */
	private void addCoins(){
		tractorBuilder.init(controller, 70, 215);
		controller.wreckerBody = tractorBuilder.createWreckerBody();
		tractorBuilder.createChainLink1();
		controller.chainLink = tractorBuilder.createChainLink2();
		tractorBuilder.createArm();
		
		coinSpawner.initPosition(controller, 310, 90);
		coinSpawner.createBlock(4);
		
		coinSpawner.initPosition(controller, 310, 112);
		coinSpawner.createBlock(4);
		
		coinSpawner.initPosition(controller, 310, 134);
		coinSpawner.createBlock(4);
		
		coinSpawner.initPosition(controller, 310, 156);
		coinSpawner.createBlock(4);
		
		coinSpawner.initPosition(controller, 310, 178);
		coinSpawner.createBlock(4);
			
		coinSpawner.initPosition(controller, 310, 200);
		coinSpawner.createBlock(4);
		
		coinSpawner.initPosition(controller, 310, 222);
		coinSpawner.createBlock(4);
	}

		
	/**
	 * addWalls has to come before addDecor because addDecor reads the shape fields it assigns;
	 * addTerrain, addBall and addCoins read no fields of this class.
	 */
	public void createLevel(){
		
		//create Walls & platforms
		addWalls();
		
		//create terrain
		addTerrain();
		
		//create ball
		addBall();
				
		//create coins
		addCoins();
		
		//create Decorations
		addDecor();
	}

}
