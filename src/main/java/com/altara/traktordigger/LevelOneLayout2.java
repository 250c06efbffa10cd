/*
 * Builds the first level into the shared controller: static boundary and platform shapes with
 * physics bodies, a filled terrain polygon, one dynamic ball, the WreckingBallBuilder parts, a row
 * of coins, and then arrow and basket sprites placed relative to the platform shapes. All results
 * go into the controller's scene, physicsWorld, levelRectangles and levelSprites. createLevel is
 * the only entry point and fixes the call order. addWalls must run before addDecor, because
 * addDecor reads the shape fields that addWalls assigns, and those fields are null until then.
 */
package com.altara.traktordigger;

import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef.BodyType;
import com.badlogic.gdx.physics.box2d.FixtureDef;

public class LevelOneLayout2 {
	private myGameController controller;
	/**
	 * One builder serves the whole layout; addCoins calls init before the four create methods, and
	 * only the wrecker body and the second chain link are stored on the controller.
	 */
	private WreckingBallBuilder tractorBuilder = new WreckingBallBuilder();	
	/**
	 * Reused for every coin; each createBlock call is preceded by its own initPosition call with
	 * that coin's coordinates.
	 */
	private BlockFactory coinSpawner = new BlockFactory();
	/**
	 * Scene size used by the edges and the terrain, e.g. the top edge is built at 480 - 2 = 478
	 * and the right edge at 800 - 2 = 798.
	 */
	private float sceneHeight = 480;
	private float sceneWidth = 800;
	
	/**
	 * Null until addWalls assigns them; addDecor dereferences several of them, so calling it first
	 * would throw a NullPointerException.
	 */
	private org.andengine.c.d.a leftEdge,
				 rightEdge,
				 topEdge,
				 bottomEdge,
				 rampLeft,
				 rampDrop,
				 rampRight,
				 rampTop,
				 ledge,
				 hoopLeft,
				 hoopRight,
				 basketLeft,
				 basketRight
				 ;
	
	/**
	 * Only stores the controller; nothing is created until createLevel runs.
	 */
	public LevelOneLayout2(myGameController controller) {
		this.controller = controller;
	}
	
	private void addTerrain(){
		// Both arrays hold 12 values, e.g. index 4 holds 607 in one and 215 in the other; the last
		// two entries come from the scene size fields, x 800 and y 480 - 115 = 365.
		float xVertices[] = {
				0, 404, 404, 596, 607, 637, 637, 667, 667, sceneWidth - 0, sceneWidth - 0, 0
		};
		
		float yVertices[] = {
				158, 158, 195, 195, 215, 215, 195, 195, 158, 158, sceneHeight - 115, sceneHeight - 115
		};
		
		// The terrain gets no physics body here; only the shapes built in addWalls and the ball
		// take part in physics.
		org.andengine.c.b.k filling = new org.andengine.c.b.k(0, 115, xVertices, yVertices, controller.terrainRegion, controller.getVertexBufferObjectManager());
		controller.scene.b(filling);
	}
	
	/**
	 * Creates 13 shapes and adds each one to controller.levelRectangles, adds the background to
	 * levelSprites, and then gives every one of the 13 shapes a static body that shares one
	 * fixture definition.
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
	    
	    // The ramp pieces, the ledge, the hoops and the baskets get a(0.3f, 0.3f, 0.3f); the four
	    // edges do not.
	    rampLeft		= new org.andengine.c.b.d(0, 273, 404, 2, controller.getVertexBufferObjectManager());
	    controller.levelRectangles.add(rampLeft);
	    rampLeft.a(0.3f, 0.3f, 0.3f);
	    
	    rampDrop		= new org.andengine.c.b.d(402, 273, 2, 37, controller.getVertexBufferObjectManager());
	    controller.levelRectangles.add(rampDrop);
	    rampDrop.a(0.3f, 0.3f, 0.3f);
	    
	    ledge			= new org.andengine.c.b.d(404, 310, 192, 2, controller.getVertexBufferObjectManager());
	    controller.levelRectangles.add(ledge);
	    ledge.a(0.3f, 0.3f, 0.3f);
	    
	    hoopLeft		= new org.andengine.c.b.d(600, 310, 2, 22, controller.getVertexBufferObjectManager());
	    controller.levelRectangles.add(hoopLeft);
	    hoopLeft.a(0.3f, 0.3f, 0.3f);
	    // hoopLeft is the only shape passed to b in this method, with -30; addDecor passes
	    // hoopLeft.n() to the b of the arrow beside it.
	    hoopLeft.b(-30);
	    
	    basketLeft		= new org.andengine.c.b.d(607, 330, 30, 2, controller.getVertexBufferObjectManager());
	    controller.levelRectangles.add(basketLeft);
	    basketLeft.a(0.3f, 0.3f, 0.3f);
	    
	    hoopRight		= new org.andengine.c.b.d(637, 310, 2, 22, controller.getVertexBufferObjectManager());
	    controller.levelRectangles.add(hoopRight);
	    hoopRight.a(0.3f, 0.3f, 0.3f);
	    
	    // Starts at x 637, the same x as hoopRight, which equals basketLeft's 607 plus its 30.
	    basketRight		= new org.andengine.c.b.d(637, 310, 30, 2, controller.getVertexBufferObjectManager());
	    controller.levelRectangles.add(basketRight);
	    basketRight.a(0.3f, 0.3f, 0.3f);
	    
	    rampRight		= new org.andengine.c.b.d(667, 273, 2, 37, controller.getVertexBufferObjectManager());
	    controller.levelRectangles.add(rampRight);
	    rampRight.a(0.3f, 0.3f, 0.3f);
	    
	    rampTop		= new org.andengine.c.b.d(667, 273, 140, 2, controller.getVertexBufferObjectManager());
	    controller.levelRectangles.add(rampTop);
	    rampTop.a(0.3f, 0.3f, 0.3f);
	    
	    // The background is listed in levelSprites, not levelRectangles, and gets no body; it is
	    // attached with second argument 0, and the ball with 1.
	    org.andengine.c.e.c level1Bg = new org.andengine.c.e.c(0, 0, controller.backgroundRegion, controller.getVertexBufferObjectManager());
	    controller.levelSprites.add(level1Bg);
	    controller.scene.a(level1Bg, 0);
	    
		// One fixture definition is shared by all 13 wall bodies; the ball's definition differs
		// only in its first argument, 3 instead of 0.
		final FixtureDef wallFixtureDef = org.andengine.d.a.a.d.a(0, 0, 0.5f);
		
		org.andengine.d.a.a.d.a(controller.physicsWorld, topEdge, BodyType.StaticBody, wallFixtureDef);
		org.andengine.d.a.a.d.a(controller.physicsWorld, bottomEdge, BodyType.StaticBody, wallFixtureDef);
		org.andengine.d.a.a.d.a(controller.physicsWorld, leftEdge, BodyType.StaticBody, wallFixtureDef);
		org.andengine.d.a.a.d.a(controller.physicsWorld, rightEdge, BodyType.StaticBody, wallFixtureDef);
		org.andengine.d.a.a.d.a(controller.physicsWorld, ledge, BodyType.StaticBody, wallFixtureDef);
		org.andengine.d.a.a.d.a(controller.physicsWorld, rampDrop, BodyType.StaticBody, wallFixtureDef);
		org.andengine.d.a.a.d.a(controller.physicsWorld, hoopRight, BodyType.StaticBody, wallFixtureDef);
		org.andengine.d.a.a.d.a(controller.physicsWorld, hoopLeft, BodyType.StaticBody, wallFixtureDef);
		// This is the only wall body given user data, and it is basketLeft's, not basketRight's.
		// Together with the ball's "yellowball" tag, it sets these two bodies apart from every
		// other body made here.
		org.andengine.d.a.a.d.a(controller.physicsWorld, basketLeft, BodyType.StaticBody, wallFixtureDef).setUserData("yellowbasket");
		org.andengine.d.a.a.d.a(controller.physicsWorld, basketRight, BodyType.StaticBody, wallFixtureDef);
		org.andengine.d.a.a.d.a(controller.physicsWorld, rampRight, BodyType.StaticBody, wallFixtureDef);
		org.andengine.d.a.a.d.a(controller.physicsWorld, rampLeft, BodyType.StaticBody, wallFixtureDef);
		org.andengine.d.a.a.d.a(controller.physicsWorld, rampTop, BodyType.StaticBody, wallFixtureDef);
	}
	
	/**
	 * Creates the ball sprite at 560, 284 and builds its dynamic body through
	 * controller.createBallBody. It tags the body, hands sprite and body together to physicsWorld,
	 * and then attaches the sprite to the scene.
	 */
	private void addBall(){
		final FixtureDef tFixtureDef = org.andengine.d.a.a.d.a(3, 0, 0.5f);
		
	    org.andengine.c.e.c ball = new org.andengine.c.e.c(560, 284, controller.yellowBallRegion, controller.getVertexBufferObjectManager());		
	    Body tBall = controller.createBallBody(controller.physicsWorld, ball, BodyType.DynamicBody, tFixtureDef);
	    tBall.setUserData("yellowball");
		controller.physicsWorld.a(new org.andengine.d.a.a.b(ball, tBall, true, true));
	    controller.scene.a(ball, 1);
	}
	
	/**
	 * Every arrow and basket position is read from a shape's l() and m(), so moving a shape in
	 * addWalls moves its decoration with it.
	 */
	private void addDecor(){
		
		//rampDrop arrow
	    controller.arrowRegion.a(rampDrop.d_() + 20);
	    
	    // controller.arrowRegion is shared by four arrows and rampArrowRegion by two; each call to
	    // a region's a sits right before the sprite built from that region, with a value taken
	    // from that arrow's own shape.
	    final org.andengine.c.e.c rampDropArrow = new org.andengine.c.e.c(rampDrop.l() - 34, rampDrop.m() + 13, controller.arrowRegion, controller.getVertexBufferObjectManager());
	    controller.levelSprites.add(rampDropArrow);
	    // Uses a fixed angle of 90, as rampRightArrow uses -90, whereas rampLeftArrow,
	    // hoopLeftArrow and rampTopArrow pass their shape's n() instead.
	    rampDropArrow.b(90);
	    controller.scene.b(rampDropArrow);
	    
	    //rampLeftArrow
	    controller.rampArrowRegion.a(rampLeft.e() + 8);
	    
	    // Its region's a gets rampLeft.e() + 8; rampTopArrow later uses the same region with
	    // rampTop.e() + 20.
	    final org.andengine.c.e.c rampLeftArrow = new org.andengine.c.e.c(rampLeft.l() - 4, rampLeft.m() - 12, controller.rampArrowRegion, controller.getVertexBufferObjectManager());
	    controller.levelSprites.add(rampLeftArrow);
	    rampLeftArrow.b(rampLeft.n());
	    controller.scene.b(rampLeftArrow);
	    
	    //ledgeArrow
	    controller.arrowRegion.a(ledge.e());
	    
	    final org.andengine.c.e.c ledgeArrow = new org.andengine.c.e.c(ledge.l(), ledge.m() - 10, controller.arrowRegion, controller.getVertexBufferObjectManager());
	    controller.levelSprites.add(ledgeArrow);
	    controller.scene.b(ledgeArrow);
	    
		//hoopLeftArrow
	    controller.arrowRegion.a(hoopLeft.e() + 16);
	    
	    final org.andengine.c.e.c hoopLeftArrow = new org.andengine.c.e.c(hoopLeft.l() - 14, hoopLeft.m() - 4, controller.arrowRegion, controller.getVertexBufferObjectManager());
	    controller.levelSprites.add(hoopLeftArrow);
	    hoopLeftArrow.b(hoopLeft.n());
	    controller.scene.b(hoopLeftArrow);
	    
	    //rampRightArrow
	    controller.arrowRegion.a(rampRight.d_() + 20);
	    
	    // Same offset pattern as rampDropArrow (-24 here against -34, +13 in both), with the
	    // opposite fixed angle.
	    final org.andengine.c.e.c rampRightArrow = new org.andengine.c.e.c(rampRight.l() - 24, rampRight.m() + 13, controller.arrowRegion, controller.getVertexBufferObjectManager());
	    controller.levelSprites.add(rampRightArrow);
	    rampRightArrow.b(-90);
	    controller.scene.b(rampRightArrow);
	    
	    //rampTopArrow		    
	    controller.rampArrowRegion.a(rampTop.e() + 20);
	    
	    final org.andengine.c.e.c rampTopArrow = new org.andengine.c.e.c(rampTop.l() - 4, rampTop.m() - 14, controller.rampArrowRegion, controller.getVertexBufferObjectManager());
	    controller.levelSprites.add(rampTopArrow);
	    rampTopArrow.b(rampTop.n());
	    controller.scene.b(rampTopArrow);
	    
	    //yellowbasket
	    controller.basketSprite = new org.andengine.c.e.c(basketLeft.l() - 31, basketLeft.m() - 27, controller.yellowBasketRegion, controller.getVertexBufferObjectManager());
	    // basketSprite is kept on the controller, unlike the other decor sprites. All four basket
	    // pieces are offset from one base point, basketLeft.l() - 31 and basketLeft.m() - 27, so
	    // moving basketLeft carries them together.
	    controller.levelSprites.add(controller.basketSprite);
	    controller.scene.b(controller.basketSprite);

	    //basket bar
	    controller.yellowBasketBarRegion.a(260);
	    // The bar's region gets the fixed value 260, not one read from a shape, and the bar sits
	    // 70 right of the base point.
	    final org.andengine.c.e.c basketBarSprite = new org.andengine.c.e.c(basketLeft.l() - 31 + 70, basketLeft.m() - 27 - 0, controller.yellowBasketBarRegion, controller.getVertexBufferObjectManager());
	    controller.levelSprites.add(basketBarSprite);
	    controller.scene.b(basketBarSprite);
	    
	    //basket side
	    final org.andengine.c.e.c basketSideSprite = new org.andengine.c.e.c(basketLeft.l() - 31 - 10, basketLeft.m() - 27 + 51, controller.yellowBasketSideRegion, controller.getVertexBufferObjectManager());
	    // The side piece shifts the base point by -10 and +51; the corner piece below shifts it by
	    // -6 and -3.
	    controller.levelSprites.add(basketSideSprite);
	    controller.scene.b(basketSideSprite);

	    //basket corner
	    final org.andengine.c.e.c basketCornerSprite = new org.andengine.c.e.c(basketLeft.l() - 31 - 6, basketLeft.m() - 27 - 3, controller.yellowBasketCornerRegion, controller.getVertexBufferObjectManager());
	    controller.levelSprites.add(basketCornerSprite);
	    controller.scene.b(basketCornerSprite);    
	}
	
	/**
	 * init must come first; it places the builder parts at 400, 253. The results of
	 * createChainLink1 and createArm are not kept.
	 */
	private void addCoins(){
		tractorBuilder.init(controller, 400, 253);
		controller.wreckerBody = tractorBuilder.createWreckerBody();
		tractorBuilder.createChainLink1();
		controller.chainLink = tractorBuilder.createChainLink2();
		tractorBuilder.createArm();
		
		// Twelve coins in one row at y 283, with x = 414 + 22·k for k = 0..11; for example, k = 11
		// gives 414 + 242 = 656. Each coin passes 2 to createBlock.
		coinSpawner.initPosition(controller, 414, 283);
		coinSpawner.createBlock(2);
		
		coinSpawner.initPosition(controller, 436, 283);
		coinSpawner.createBlock(2);
		
		coinSpawner.initPosition(controller, 458, 283);
		coinSpawner.createBlock(2);
		
		coinSpawner.initPosition(controller, 480, 283);
		coinSpawner.createBlock(2);
		
		coinSpawner.initPosition(controller, 502, 283);
		coinSpawner.createBlock(2);
			
		coinSpawner.initPosition(controller, 524, 283);
		coinSpawner.createBlock(2);
		
		coinSpawner.initPosition(controller, 546, 283);
		coinSpawner.createBlock(2);
		
		coinSpawner.initPosition(controller, 568, 283);
		coinSpawner.createBlock(2);
		
		coinSpawner.initPosition(controller, 590, 283);
		coinSpawner.createBlock(2);
		
		coinSpawner.initPosition(controller, 612, 283);
		coinSpawner.createBlock(2);
		
		coinSpawner.initPosition(controller, 634, 283);
		coinSpawner.createBlock(2);
		
		coinSpawner.initPosition(controller, 656, 283);
		coinSpawner.createBlock(2);
	}

		
	/**
	 * addWalls must stay before addDecor because addDecor reads the shape fields it assigns; the
	 * other steps read no fields of this class.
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
