/*
 * Builds one level into the shared controller: border and ledge strips, a slope shape, seven
 * static blocks, a dynamic ball, two vehicle assemblies, two sensors with LEDs, and decorative
 * sprites placed from the ledges. The constructor only stores the controller, and init runs the
 * steps in a fixed order. All state goes into the controller's scene, physics world,
 * levelRectangles and toolSprites lists, and its named body and sprite fields, which other code
 * can then read. The ledge fields here are the only state passed between steps, from createWalls
 * to addSprites.
 */
package com.altara.traktordigger;

import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef.BodyType;
import com.badlogic.gdx.physics.box2d.FixtureDef;

import org.andengine.c.c_2;

public class TraktorLevel {
	
	/**
	 * Builder for the wreck assembly; setupJoints calls its init before any of its create methods.
	 */
	private WreckingBallBuilder leftSetup = new WreckingBallBuilder();
	private DozerBodyFactory rightSetup = new DozerBodyFactory();
	/**
	 * Level size in pixels, which fixes edge coordinates, e.g. the right strip at width - 2 = 798
	 * and the floor at height - 2 = 478.
	 */
	private float height = 480;
	private float width = 800;
	/**
	 * Filled by createWalls; addSprites reads ledgeLeft, ledgeMid, rampLeft, ledgeRight and
	 * basketRim, so they stay null until createWalls has run.
	 */
	private org.andengine.c.d.a ledgeLeft;
	private org.andengine.c.d.a wallLeft;
	private org.andengine.c.d.a wallRight;
	private org.andengine.c.d.a ledgeMid;
	private org.andengine.c.d.a rampLeft;
	private org.andengine.c.d.a basketRim;
	private org.andengine.c.d.a rampRight;
	private org.andengine.c.d.a ledgeRight;
	
	/**
	 * Sensor anchors in pixels; createSensors places each LED at anchor minus (30, 14), so the
	 * blue LED lands at (0, 186) and the purple one at (140, 186).
	 */
	private int blueSensorX = 30;
	private int blueSensorY = 200;
	private int purpleSensorX = 170;
	private int purpleSensorY = 200;
	
	/**
	 * Every shape, body and sprite built here is handed to this controller or to its scene,
	 * physics world and lists.
	 */
	private myGameController controller;
	
	/**
	 * Builds nothing; the controller's physics world, scene and texture regions are used only once
	 * init runs.
	 */
	public TraktorLevel(myGameController gameController) {
		this.controller = gameController;
	}

	private void addSlope() {
		// slopeX and slopeY are read in pairs by index and must both keep 12 entries. With height
		// 480, height - 1 - 115 gives 364 and height - 115 gives 365, so the third point is (282,
		// 364) and the last is (0, 365).
		float[] slopeX = {0, 282, 282, 606, 606, 696, 708, 738, 748, width - 0, width - 0, 0};
		float[] slopeY = {128, 128, height - 1 - 115, height - 1 - 115, 215, 215, 235, 235, 215, 215, height - 115, height - 115};
		org.andengine.c.b.k slope = new org.andengine.c.b.k(0, 115, slopeX, slopeY, controller.slopeTextureRegion, controller.getVertexBufferObjectManager());
		controller.gameScene.b((c_2) slope);
	}
	
	private void createWalls() {
		// Four 2-pixel border strips: floor along y = 478, bottom along y = 0, left along x = 0,
		// right along x = 798. Each goes into levelRectangles now but gets its static body only at
		// the end of this method.
		float floorX = 0, floorY = height - 2, floorWidth = width, floorHeight = 2;
		org.andengine.c.b.d floor = new org.andengine.c.b.d(floorX, floorY, floorWidth, floorHeight, controller.getVertexBufferObjectManager());
		controller.levelRectangles.add(floor);
		
		float bottomX = 0, bottomY = 0, bottomWidth = width, bottomHeight = 2;
		org.andengine.c.b.d bottom = new org.andengine.c.b.d(bottomX, bottomY, bottomWidth, bottomHeight, controller.getVertexBufferObjectManager());
		controller.levelRectangles.add(bottom);
		
		float leftX = 0, leftY = 0, leftWidth = 2, leftHeight = height;
		org.andengine.c.b.d left = new org.andengine.c.b.d(leftX, leftY, leftWidth, leftHeight, controller.getVertexBufferObjectManager());
		controller.levelRectangles.add(left);
		
		float rightX = width - 2, rightY = 0, rightWidth = 2, rightHeight = height;
		org.andengine.c.b.d right = new org.andengine.c.b.d(rightX, rightY, rightWidth, rightHeight, controller.getVertexBufferObjectManager());
		controller.levelRectangles.add(right);
		
		float ledge1X = 0, ledge1Y = 243, ledge1Width = 282, ledge1Height = 2;
		ledgeLeft = new org.andengine.c.b.d(ledge1X, ledge1Y, ledge1Width, ledge1Height, controller.getVertexBufferObjectManager());
		controller.levelRectangles.add(ledgeLeft);
		
		// left wall
		float wall1X = 182, wall1Y = 343, wall1Width = 200, wall1Height = 2;
		wallLeft = new org.andengine.c.b.d(wall1X, wall1Y, wall1Width, wall1Height, controller.getVertexBufferObjectManager());
		controller.levelRectangles.add(wallLeft);
		// wallLeft and wallRight are built as 200 by 2 strips and then passed 90 through b;
		// rampLeft and rampRight get 60 and -60 the same way.
		wallLeft.b(90);
		
		// right wall
		float wall2X = 506, wall2Y = 430, wall2Width = 200, wall2Height = 2;
		wallRight = new org.andengine.c.b.d(wall2X, wall2Y, wall2Width, wall2Height, controller.getVertexBufferObjectManager());
		controller.levelRectangles.add(wallRight);
		wallRight.b(90);
		
		// ledge mid
		float ledge2X = 606, ledge2Y = 330, ledge2Width = 90, ledge2Height = 2;
		ledgeMid = new org.andengine.c.b.d(ledge2X, ledge2Y, ledge2Width, ledge2Height, controller.getVertexBufferObjectManager());
		controller.levelRectangles.add(ledgeMid);
		
		// ramp left
		float ledge2AX = 692, ledge2AY = 340, ledge2AWidth = 22, ledge2AHeight = 2;
		rampLeft = new org.andengine.c.b.d(ledge2AX, ledge2AY, ledge2AWidth, ledge2AHeight, controller.getVertexBufferObjectManager());
		controller.levelRectangles.add(rampLeft);
		rampLeft.b(60);
		
		// basket - hoop bottom
		float ledge2BX = 708, ledge2BY = 350, ledge2BWidth = 30, ledge2BHeight = 2;
		basketRim = new org.andengine.c.b.d(ledge2BX, ledge2BY, ledge2BWidth, ledge2BHeight, controller.getVertexBufferObjectManager());
		controller.levelRectangles.add(basketRim);
		
		// ramp right
		float ledge2CX = 732, ledge2CY = 340, ledge2CWidth = 22, ledge2CHeight = 2;
		rampRight = new org.andengine.c.b.d(ledge2CX, ledge2CY, ledge2CWidth, ledge2CHeight, controller.getVertexBufferObjectManager());
		controller.levelRectangles.add(rampRight);
		rampRight.b(-60);
		
		// ledge right
		float ledge2DX = 748, ledge2DY = 330, ledge2DWidth = 50, ledge2DHeight = 2;
		ledgeRight = new org.andengine.c.b.d(ledge2DX, ledge2DY, ledge2DWidth, ledge2DHeight, controller.getVertexBufferObjectManager());
		controller.levelRectangles.add(ledgeRight);
		
		// This one fixture definition is shared by all seven blocks below.
		FixtureDef blockFixture = org.andengine.d.a.a.d.a(0, 0, 0.5f);
		
		// slope joints; positions are converted from pixels to meters (1/32)
        controller.primaryBody1X = 346f;
        // Each block's X, Y and Angle are kept on the controller in pixels and radians, while
        // setTransform receives the X and Y multiplied by 0.03125.
        controller.primaryBody1Y = 248f;
        controller.primaryBody1Angle = (float)Math.toRadians(0);
        // a is called with 128 before block 1 and with 64 before block 3 only; blocks 5 and 7
        // reuse the region with no further call, so moving a block's creation across these calls
        // changes the value it is built with.
        controller.slopeBlockTextureRegion.a(128);
        org.andengine.c.e.a slopeJointBlock1 = new org.andengine.c.e.a(0, 0, controller.slopeBlockTextureRegion, controller.getVertexBufferObjectManager());
        controller.primaryBody1 = org.andengine.d.a.a.d.a(controller.physicsWorld, slopeJointBlock1, BodyType.StaticBody, blockFixture);
        slopeJointBlock1.b(0);
        slopeJointBlock1.a(100L);
        controller.gameScene.b((c_2) slopeJointBlock1);
        // Every block passes true, false here, while the ball passes true, true.
        controller.physicsWorld.a(new org.andengine.d.a.a.b(slopeJointBlock1, controller.primaryBody1, true, false));
        // For block 1 this gives (346 * 0.03125, 248 * 0.03125) = (10.8125, 7.75) at angle 0; the
        // sprite itself is built at (0, 0), so only this call carries the stored position into the
        // body.
        controller.primaryBody1.setTransform(controller.primaryBody1X * 0.03125f, controller.primaryBody1Y * 0.03125f, controller.primaryBody1Angle);
        
        controller.primaryBody2X = 476f;
        controller.primaryBody2Y = 210f;
        // Math.toRadians(90) is about 1.5708 for the body, while the sprite's b call gets the
        // plain 90; keep the two in step when changing the angle.
        controller.primaryBody2Angle = (float)Math.toRadians(90);
        controller.slopeBlockTextureRegion.a(64);
        org.andengine.c.e.a slopeJointBlock3 = new org.andengine.c.e.a(0, 0, controller.slopeBlockTextureRegion, controller.getVertexBufferObjectManager());
        controller.primaryBody2 = org.andengine.d.a.a.d.a(controller.physicsWorld, slopeJointBlock3, BodyType.StaticBody, blockFixture);
        slopeJointBlock3.b(90);
        slopeJointBlock3.a(100L);
        controller.gameScene.b((c_2) slopeJointBlock3);
        controller.physicsWorld.a(new org.andengine.d.a.a.b(slopeJointBlock3, controller.primaryBody2, true, false));
        controller.primaryBody2.setTransform(controller.primaryBody2X * 0.03125f, controller.primaryBody2Y * 0.03125f, controller.primaryBody2Angle);
        
        controller.primaryBody3X = 600f;
        controller.primaryBody3Y = 210f;
        controller.primaryBody3Angle = (float)Math.toRadians(90);
        org.andengine.c.e.a slopeJointBlock5 = new org.andengine.c.e.a(0, 0, controller.slopeBlockTextureRegion, controller.getVertexBufferObjectManager());
        controller.primaryBody3 = org.andengine.d.a.a.d.a(controller.physicsWorld, slopeJointBlock5, BodyType.StaticBody, blockFixture);
        slopeJointBlock5.b(90);
        slopeJointBlock5.a(100L);
        controller.gameScene.b((c_2) slopeJointBlock5);
        controller.physicsWorld.a(new org.andengine.d.a.a.b(slopeJointBlock5, controller.primaryBody3, true, false));
        controller.primaryBody3.setTransform(controller.primaryBody3X * 0.03125f, controller.primaryBody3Y * 0.03125f, controller.primaryBody3Angle);
        
        controller.primaryBody4X = 604f;
        controller.primaryBody4Y = 120f;
        controller.primaryBody4Angle = (float)Math.toRadians(0);
        org.andengine.c.e.a slopeJointBlock7 = new org.andengine.c.e.a(0, 0, controller.slopeBlockTextureRegion, controller.getVertexBufferObjectManager());
        controller.primaryBody4 = org.andengine.d.a.a.d.a(controller.physicsWorld, slopeJointBlock7, BodyType.StaticBody, blockFixture);
        slopeJointBlock7.b(0);
        slopeJointBlock7.a(100L);
        controller.gameScene.b((c_2) slopeJointBlock7);
        controller.physicsWorld.a(new org.andengine.d.a.a.b(slopeJointBlock7, controller.primaryBody4, true, false));
        controller.primaryBody4.setTransform(controller.primaryBody4X * 0.03125f, controller.primaryBody4Y * 0.03125f, controller.primaryBody4Angle);
        
        // basket joints
        controller.secondaryBody1X = 474f;
        controller.secondaryBody1Y = 248f;
        controller.secondaryBody1Angle = (float)Math.toRadians(0);
        // Same pattern as the slope region: 128 before basket block 1, which block 3 also uses,
        // then 64 before block 5.
        controller.basketBlockTextureRegion.a(128);
        org.andengine.c.e.a basketJointBlock1 = new org.andengine.c.e.a(0, 0, controller.basketBlockTextureRegion, controller.getVertexBufferObjectManager());
        controller.secondaryBody1 = org.andengine.d.a.a.d.a(controller.physicsWorld, basketJointBlock1, BodyType.StaticBody, blockFixture);
        basketJointBlock1.b(0);
        basketJointBlock1.a(100L);
        controller.gameScene.b((c_2) basketJointBlock1);
        controller.physicsWorld.a(new org.andengine.d.a.a.b(basketJointBlock1, controller.secondaryBody1, true, false));
        controller.secondaryBody1.setTransform(controller.secondaryBody1X * 0.03125f, controller.secondaryBody1Y * 0.03125f, controller.secondaryBody1Angle);
        
        controller.secondaryBody2X = 602f;
        controller.secondaryBody2Y = 248f;
        controller.secondaryBody2Angle = (float)Math.toRadians(0);
        org.andengine.c.e.a basketJointBlock3 = new org.andengine.c.e.a(0, 0, controller.basketBlockTextureRegion, controller.getVertexBufferObjectManager());
        controller.secondaryBody2 = org.andengine.d.a.a.d.a(controller.physicsWorld, basketJointBlock3, BodyType.StaticBody, blockFixture);
        basketJointBlock3.b(0);
        basketJointBlock3.a(100L);
        controller.gameScene.b((c_2) basketJointBlock3);
        controller.physicsWorld.a(new org.andengine.d.a.a.b(basketJointBlock3, controller.secondaryBody2, true, false));
        controller.secondaryBody2.setTransform(controller.secondaryBody2X * 0.03125f, controller.secondaryBody2Y * 0.03125f, controller.secondaryBody2Angle);
        
        controller.secondaryBody3X = 604f;
        controller.secondaryBody3Y = 130f;
        controller.secondaryBody3Angle = (float)Math.toRadians(0);
        controller.basketBlockTextureRegion.a(64);
        org.andengine.c.e.a basketJointBlock5 = new org.andengine.c.e.a(0, 0, controller.basketBlockTextureRegion, controller.getVertexBufferObjectManager());
        controller.secondaryBody3 = org.andengine.d.a.a.d.a(controller.physicsWorld, basketJointBlock5, BodyType.StaticBody, blockFixture);
        basketJointBlock5.b(0);
        basketJointBlock5.a(100L);
        controller.gameScene.b((c_2) basketJointBlock5);
        controller.physicsWorld.a(new org.andengine.d.a.a.b(basketJointBlock5, controller.secondaryBody3, true, false));
        controller.secondaryBody3.setTransform(controller.secondaryBody3X * 0.03125f, controller.secondaryBody3Y * 0.03125f, controller.secondaryBody3Angle);
        
        // hoop cover
        org.andengine.c.e.c basketHoop = new org.andengine.c.e.c(0, 0, controller.hoopCoverTextureRegion, controller.getVertexBufferObjectManager());
        // Built at (0, 0) with no physics body, and attached through a with index 0 rather than
        // through b like the blocks.
        controller.toolSprites.add(basketHoop);
		controller.gameScene.a(basketHoop, 0);
		
		// static bodies for the walls and ledges
		FixtureDef wallFixture = org.andengine.d.a.a.d.a(0, 0, 0.5f);
		// Bodies are made only after every strip exists; of these twelve static bodies only floor
		// and basketRim get user data, the strings theground and yellowbasket.
		org.andengine.d.a.a.d.a(controller.physicsWorld, floor, BodyType.StaticBody, wallFixture).setUserData("theground");
		org.andengine.d.a.a.d.a(controller.physicsWorld, bottom, BodyType.StaticBody, wallFixture);
		org.andengine.d.a.a.d.a(controller.physicsWorld, left, BodyType.StaticBody, wallFixture);
		org.andengine.d.a.a.d.a(controller.physicsWorld, right, BodyType.StaticBody, wallFixture);
		org.andengine.d.a.a.d.a(controller.physicsWorld, ledgeLeft, BodyType.StaticBody, wallFixture);
		org.andengine.d.a.a.d.a(controller.physicsWorld, wallLeft, BodyType.StaticBody, wallFixture);
		org.andengine.d.a.a.d.a(controller.physicsWorld, wallRight, BodyType.StaticBody, wallFixture);
		org.andengine.d.a.a.d.a(controller.physicsWorld, ledgeMid, BodyType.StaticBody, wallFixture);
		org.andengine.d.a.a.d.a(controller.physicsWorld, rampRight, BodyType.StaticBody, wallFixture);
		org.andengine.d.a.a.d.a(controller.physicsWorld, rampLeft, BodyType.StaticBody, wallFixture);
		org.andengine.d.a.a.d.a(controller.physicsWorld, basketRim, BodyType.StaticBody, wallFixture).setUserData("yellowbasket");
		org.andengine.d.a.a.d.a(controller.physicsWorld, ledgeRight, BodyType.StaticBody, wallFixture);
	}
	
	private void createBall() {
		// The ball is the only dynamic body in this class and has its own fixture definition; it
		// is built at (590, 100) with no setTransform, unlike the blocks.
		FixtureDef ballFixtureDef = org.andengine.d.a.a.d.a(3f, 0f, 0.5f);
		org.andengine.c.e.c ball = new org.andengine.c.e.c(590, 100, controller.yellowBallTexture, controller.getVertexBufferObjectManager());
		// Goes through the controller's createTractorBody, not the helper used for the static
		// shapes.
		Body ballBody = controller.createTractorBody(controller.physicsWorld, ball, BodyType.DynamicBody, ballFixtureDef);
		// Tagged yellowball, next to the yellowbasket tag on basketRim.
		ballBody.setUserData("yellowball");
		controller.physicsWorld.a(new org.andengine.d.a.a.b(ball, ballBody, true, true));
		controller.gameScene.a(ball, 1);
	}
	
	private void addSprites() {
		// Sizes and positions come from the ledges as createWalls left them, e.g. ledgeLeft.e() +
		// 8 and ledgeLeft.l() - 4, so moving a ledge there moves its sprite here.
		controller.bushTextureRegion.a(ledgeLeft.e() + 8);
		org.andengine.c.e.c ledgeLeftBush = new org.andengine.c.e.c(ledgeLeft.l() - 4, ledgeLeft.m() - 12, controller.bushTextureRegion, controller.getVertexBufferObjectManager());
		controller.toolSprites.add(ledgeLeftBush);
		ledgeLeftBush.b(ledgeLeft.n());
		controller.gameScene.b((c_2) ledgeLeftBush);
		
		// ledgeBushTextureRegion is shared by three sprites and passed a new value before each, so
		// each sprite must be built right after its own a call.
		controller.ledgeBushTextureRegion.a(ledgeMid.e());
		org.andengine.c.e.c ledgeMidBush = new org.andengine.c.e.c(ledgeMid.l(), ledgeMid.m() - 10, controller.ledgeBushTextureRegion, controller.getVertexBufferObjectManager());
		controller.toolSprites.add(ledgeMidBush);
		controller.gameScene.b((c_2) ledgeMidBush);
		
		// rampLeftTest also takes rampLeft's n() through b, as ledgeLeftBush does with ledgeLeft;
		// ledgeMidBush and ledgeRightBush take none.
		controller.ledgeBushTextureRegion.a(rampLeft.e() + 16);
		org.andengine.c.e.c rampLeftTest = new org.andengine.c.e.c(rampLeft.l() - 14, rampLeft.m() - 4, controller.ledgeBushTextureRegion, controller.getVertexBufferObjectManager());
		controller.toolSprites.add(rampLeftTest);
		rampLeftTest.b(rampLeft.n());
		controller.gameScene.b((c_2) rampLeftTest);
		
		controller.ledgeBushTextureRegion.a(ledgeRight.e());
		org.andengine.c.e.c ledgeRightBush = new org.andengine.c.e.c(ledgeRight.l(), ledgeRight.m() - 10, controller.ledgeBushTextureRegion, controller.getVertexBufferObjectManager());
		controller.toolSprites.add(ledgeRightBush);
		controller.gameScene.b((c_2) ledgeRightBush);
		
		// hoop
		controller.basketSprite = new org.andengine.c.e.c(basketRim.l() - 30, basketRim.m() - 23, controller.hoopTextureRegion, controller.getVertexBufferObjectManager());
		// basketSprite is kept on the controller; its position, basketRim.l() - 30 and
		// basketRim.m() - 23, is the base the door and catchers offset from.
		controller.toolSprites.add(controller.basketSprite);
		controller.gameScene.b((c_2) controller.basketSprite);
		
		controller.basketDoorTextureRegion.a(250);
		// The door is 70 right of the hoop base, i.e. basketRim.l() + 40 on the same row;
		// basketDoorTextureRegion gets 250 just before.
		org.andengine.c.e.c basketDoorTest = new org.andengine.c.e.c(basketRim.l() - 30 + 70, basketRim.m() - 23 - 0, controller.basketDoorTextureRegion, controller.getVertexBufferObjectManager());
		controller.toolSprites.add(basketDoorTest);
		controller.gameScene.b((c_2) basketDoorTest);
		
		// catcherB shifts the hoop base by (-10, +51), giving basketRim.l() - 40 and basketRim.m()
		// + 28; catcherC below shifts by (-6, -3), giving l() - 36 and m() - 26.
		org.andengine.c.e.c catcherB = new org.andengine.c.e.c(basketRim.l() - 30 - 10, basketRim.m() - 23 + 51, controller.catcherBTextureRegion, controller.getVertexBufferObjectManager());
		controller.toolSprites.add(catcherB);
		controller.gameScene.b((c_2) catcherB);
		
		org.andengine.c.e.c catcherC = new org.andengine.c.e.c(basketRim.l() - 30 - 6, basketRim.m() - 23 - 3, controller.catcherCTextureRegion, controller.getVertexBufferObjectManager());
		controller.toolSprites.add(catcherC);
		controller.gameScene.b((c_2) catcherC);
	}
	
	private void setupJoints() {
		// init runs before any create call; both assemblies use y = 223, the wreck one at x = 120
		// and the dozer one at x = 230.
		leftSetup.init(controller, 120, 223);
		controller.wreckerBody = leftSetup.createWreckerBody();
		// vehicleBody and steerBody hold the same objects as wreckerBody and chainLink, so either
		// name reaches the same body.
		controller.vehicleBody = controller.wreckerBody;
		// The first chain link's return value is not kept; only the second link is stored.
		leftSetup.createChainLink1();
		controller.chainLink = leftSetup.createChainLink2();
		controller.steerBody = controller.chainLink;
		leftSetup.createArm();
		
		// The dozer builder uses initialize, not init; its body and default shovel arm are stored
		// as dozerBody and shovelArm.
		rightSetup.initialize(controller, 230, 223);
		controller.dozerBody = rightSetup.createDozerBody();
		controller.shovelArm = rightSetup.createShovelArmDefault();
	}
	
	/**
	 * Order matters. createWalls fills the ledge fields that addSprites later reads. The tutorial
	 * flag is set before anything is built.
	 */
	public void init() {
		controller.isTutorialPending = true;

		// The ball is created before the vehicle assemblies, and the sensors before the decorative
		// sprites.
		createWalls();
		addSlope();
		createBall();
		
		setupJoints();
		
		createSensors();
		
		addSprites();
	}
	
	/**
	 * Package-private, so it can also be called apart from init; a second call builds new sensor
	 * sprites and replaces primaryScene and secondaryScene, while the earlier ones stay in
	 * toolSprites.
	 */
	void createSensors() {
		// blue sensor
        controller.primaryScene = new org.andengine.c.e.c(blueSensorX, blueSensorY, controller.blueSensorTextureRegion, controller.getVertexBufferObjectManager());
        controller.toolSprites.add(controller.primaryScene);
        // The labels are blue sensor and Purple sensor, with a capital P only on the second.
        controller.primaryScene.a("blue sensor");
        controller.primaryScene.b(0);
        // Both sensors are attached through a with index 2, the ball with 1 and the hoop cover
        // with 0, while the LEDs go through b.
        controller.gameScene.a(controller.primaryScene, 2);
        
        //blue led
        org.andengine.c.e.c blueLed1 = new org.andengine.c.e.c(blueSensorX - 30, blueSensorY - 14, controller.blueLedTextureRegion, controller.getVertexBufferObjectManager());
        controller.toolSprites.add(blueLed1);
		blueLed1.b(0);
		controller.gameScene.b((c_2) blueLed1);
		
		//purple sensor
		controller.secondaryScene = new org.andengine.c.e.c(purpleSensorX, purpleSensorY, controller.purpleSensorTextureRegion, controller.getVertexBufferObjectManager());
		controller.toolSprites.add(controller.secondaryScene);
		controller.secondaryScene.a("Purple sensor");
		controller.secondaryScene.b(0);
		controller.gameScene.a(controller.secondaryScene, 2);
		
		// purple led
		org.andengine.c.e.c purpleLed1 = new org.andengine.c.e.c(purpleSensorX - 30, purpleSensorY - 14, controller.purpleLedTextureRegion, controller.getVertexBufferObjectManager());
		controller.toolSprites.add(purpleLed1);
		purpleLed1.b(0);
		controller.gameScene.b((c_2) purpleLed1);
	}
}
