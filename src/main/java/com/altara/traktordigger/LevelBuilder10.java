/*
 * Builds one level into the shared game controller. It creates static geometry with collision
 * bodies, two ground polygons, two balls and a ground strip, the dozer and shovel arm from a body
 * factory, placement sprites, and a tray and counterweight on a pulley. build() is the only public
 * entry and runs the steps in a fixed order, because attachBlueSensor and attachHooks read the
 * rectangle fields that buildStaticWorld assigns. What is made goes into the controller's scene,
 * physics world and lists. Several controller fields, among them bodyToAdd, secondBody,
 * pitBallSprite, groundSprite, spriteToSpawn, basketSprite and primaryScene, are assigned along
 * the way.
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

/**
 * A builder holds one controller and one body factory; its rectangle fields stay null until
 * build() runs buildStaticWorld.
 */
public class LevelBuilder10 {
	
	/**
	 * The controller owns the scene, physics world, textures and lists that every step writes
	 * into; it is set once in the constructor.
	 */
	private myGameController controller;
	
	/**
	 * These 24 rectangle fields are assigned once in buildStaticWorld and later read by
	 * attachHooks and attachBlueSensor, so calling those two first would throw a
	 * NullPointerException.
	 */
	private org.andengine.c.d.a pitBasket;
	private org.andengine.c.d.a pitBasketRight;
	private org.andengine.c.d.a shelfLedge;
	private org.andengine.c.d.a rampTop;
	private org.andengine.c.d.a rampEnd;
	private org.andengine.c.d.a leftPost;
	private org.andengine.c.d.a crossBeam;
	private org.andengine.c.d.a platform;
	private org.andengine.c.d.a ledgeRight;
	private org.andengine.c.d.a dividerLeft;
	private org.andengine.c.d.a dividerRight;
	private org.andengine.c.d.a pipeLeft;
	private org.andengine.c.d.a gapLeft;
	private org.andengine.c.d.a gapRight;
	private org.andengine.c.d.a pipeRight;
	private org.andengine.c.d.a chuteLeft;
	private org.andengine.c.d.a chuteRight;
	private org.andengine.c.d.a chuteTop;
	private org.andengine.c.d.a chuteBottom;
	private org.andengine.c.d.a yellowBasketLeft;
	private org.andengine.c.d.a yellowBasketRight;
	private org.andengine.c.d.a yellowBasketBottom;
	private org.andengine.c.d.a slantedRail;
	private org.andengine.c.d.a pitBasketLeft;
	/**
	 * initFactoryOutputs must call initialize on this factory before asking it for the dozer body
	 * or shovel arm.
	 */
	private DozerBodyFactory bodyFactory = new DozerBodyFactory();
	
	// CONSTRUCTOR
	public LevelBuilder10(myGameController aController) {
		// Only stores the controller; nothing is created until build() is called.
		this.controller = aController;
	}

	/**
	 * Coordinates in this file are written against these sizes: the ground rectangle sits at y
	 * 480+1000 = 1480, the ground strip in spawnBalls at 480+400 = 880, and the right wall starts
	 * at x 800-2 = 798.
	 */
	private float cameraHeight=480;
	private float cameraWidth=800;
	/**
	 * No physics call is made for the two polygons here; the collision bodies for the level come
	 * from buildStaticWorld and spawnBalls.
	 */
	private void buildSlopes() {
		// X and Y pair index by index into 22 points, so both arrays must keep the same length.
		// cameraHeight-1-115 is 364, which plus the 115 passed beside the arrays gives 479, or
		// cameraHeight-1. cameraWidth-0 is 800.
		float[] XSlope = {0, 100, 100, 134, 50, 100, 130, 130, 190, 190, 210, 200, 412, 400, 412, 442, 454, 442, 580, cameraWidth-0, cameraWidth-0, 0} ;
		float[] YSlope = {-43, -43, -13, -13, 125, 155, 155, cameraHeight-1-115, cameraHeight-1-115, 155, 155, cameraHeight-1-115, cameraHeight-1-115, 223, 247, 247, 223, cameraHeight-1-115, cameraHeight-1-115, -15, cameraHeight-115, cameraHeight-115} ;

		final org.andengine.c.b.k slope1 = new org.andengine.c.b.k(0, 115, XSlope, YSlope, controller.groundTexture, controller.getVertexBufferManager());
		controller.gameScene.b(slope1);
		
		// The second polygon's six points run from x 188 to 438, the same span as chuteTop (188 +
		// 250 = 438).
		float[] XSlope2 = {188, 188, 438, 438, 400, 226} ;
		float[] YSlope2 = {11, -13, -13, 11, 21, 21} ;
		final org.andengine.c.b.k slope2 = new org.andengine.c.b.k(0, 115, XSlope2, YSlope2, controller.groundTexture, controller.getVertexBufferManager());
		controller.gameScene.b(slope2);
	}
	
	/**
	 * Every shape here is added to levelRectangles. Only the ones passed to the body-creation calls
	 * below collide; the rest are kept in fields so attachHooks can place sprites against them.
	 */
	private void buildStaticWorld() {
		// THE GROUND
		final org.andengine.c.b.d groundRect = new org.andengine.c.b.d(0, cameraHeight+1000, cameraWidth, 2, controller.getVertexBufferManager());
		// The four borders go into levelRectangles like every other piece. The ground at y 1480
		// lies far outside the 0..480 span covered by the side walls, which are cameraHeight tall.
		controller.levelRectangles.add(groundRect);
		final org.andengine.c.b.d ceilingRect = new org.andengine.c.b.d(0, 0, cameraWidth, 2, controller.getVertexBufferManager());
		controller.levelRectangles.add(ceilingRect);
		final org.andengine.c.b.d leftRect = new org.andengine.c.b.d(0, 0, 2, cameraHeight, controller.getVertexBufferManager());
		controller.levelRectangles.add(leftRect);
		final org.andengine.c.b.d rightRect = new org.andengine.c.b.d(cameraWidth-2, 0, 2, cameraHeight, controller.getVertexBufferManager());
		controller.levelRectangles.add(rightRect);
		// The remaining pieces are kept in fields because attachHooks and attachBlueSensor place
		// sprites from them after this method returns.
		shelfLedge = new org.andengine.c.b.d(0, 72, 100, 2, controller.getVertexBufferManager());
		controller.levelRectangles.add(shelfLedge);
		rampTop = new org.andengine.c.b.d(85, 87, 30, 2, controller.getVertexBufferManager());		
		controller.levelRectangles.add(rampTop);
		// This call, like those on the other angled pieces, comes before the body for the piece is
		// created further down.
		rampTop.b(90);
		rampEnd = new org.andengine.c.b.d(100, 102, 34, 2, controller.getVertexBufferManager());
		controller.levelRectangles.add(rampEnd);
		leftPost = new org.andengine.c.b.d(86, 92, 2, 170, controller.getVertexBufferManager());		
		controller.levelRectangles.add(leftPost);
		leftPost.b(30);
		crossBeam = new org.andengine.c.b.d(40, 256, 62, 2, controller.getVertexBufferManager());
		controller.levelRectangles.add(crossBeam);
		crossBeam.b(30);
		platform = new org.andengine.c.b.d(100, 270, 30, 2, controller.getVertexBufferManager());
		controller.levelRectangles.add(platform);
		dividerLeft = new org.andengine.c.b.d(130, 272, 2, 210, controller.getVertexBufferManager());
		// dividerLeft at x 130 and dividerRight at x 190 are 210 tall. gapLeft (130..134) and
		// gapRight (188..192) sit on top at y 272, leaving a 54-wide opening from x 134 to 188.
		controller.levelRectangles.add(dividerLeft);
		// gapleft
		gapLeft = new org.andengine.c.b.d(130, 272, 4, 2, controller.getVertexBufferManager());
		controller.levelRectangles.add(gapLeft);
		// gapright
		gapRight = new org.andengine.c.b.d(188, 272, 4, 2, controller.getVertexBufferManager());
		controller.levelRectangles.add(gapRight);
		dividerRight = new org.andengine.c.b.d(190, 272, 2, 210, controller.getVertexBufferManager());
		controller.levelRectangles.add(dividerRight);
		ledgeRight = new org.andengine.c.b.d(190, 270, 20, 2, controller.getVertexBufferManager());
		controller.levelRectangles.add(ledgeRight);
		// pipeLeft and pipeRight span y 370 to 370+610 = 980 and stand 60 apart, at x 610 and 670.
		pipeLeft = new org.andengine.c.b.d(610, 370, 2, 610, controller.getVertexBufferManager());
		controller.levelRectangles.add(pipeLeft);
		pipeRight = new org.andengine.c.b.d(670, 370, 2, 610, controller.getVertexBufferManager());
		controller.levelRectangles.add(pipeRight);
		chuteLeft = new org.andengine.c.b.d(198, 100, 2, 30, controller.getVertexBufferManager());
		controller.levelRectangles.add(chuteLeft);
		chuteLeft.b(-30);
		// chuteTop covers x 188..438 at y 102 and chuteBottom covers x 208..418 at y 128, so the
		// two are 26 apart in y.
		chuteTop = new org.andengine.c.b.d(188, 102, 250, 2, controller.getVertexBufferManager());
		controller.levelRectangles.add(chuteTop);
		chuteBottom = new org.andengine.c.b.d(208, 128, 210, 2, controller.getVertexBufferManager());
		controller.levelRectangles.add(chuteBottom);
		chuteRight  = new org.andengine.c.b.d(428, 100, 2, 30, controller.getVertexBufferManager());
		controller.levelRectangles.add(chuteRight);
		chuteRight.b(30);
		pitBasketLeft = new org.andengine.c.b.d(406, 342, 2, 22, controller.getVertexBufferManager());
		controller.levelRectangles.add(pitBasketLeft);
		pitBasketLeft.b(-30);
		// basket of pit ball
		pitBasket = new org.andengine.c.b.d(412, 362, 30, 2, controller.getVertexBufferManager());
		controller.levelRectangles.add(pitBasket);
		pitBasketRight = new org.andengine.c.b.d(446, 342, 2, 22, controller.getVertexBufferManager());
		controller.levelRectangles.add(pitBasketRight);
		pitBasketRight.b(30);
		// yellow basket
		yellowBasketLeft = new org.andengine.c.b.d(575, 342, 15, 2, controller.getVertexBufferManager());
		controller.levelRectangles.add(yellowBasketLeft);
		yellowBasketRight = new org.andengine.c.b.d(596, 342, 2, 22, controller.getVertexBufferManager());
		controller.levelRectangles.add(yellowBasketRight);
		yellowBasketRight.b(-30);
		// yellowBasketBottom, at x 602..632 and y 362, is the reference point for every yellow
		// basket sprite in attachHooks.
		yellowBasketBottom = new org.andengine.c.b.d(602, 362, 30, 2, controller.getVertexBufferManager());
		controller.levelRectangles.add(yellowBasketBottom);
		slantedRail = new org.andengine.c.b.d(544, 210, 350, 2, controller.getVertexBufferManager());
		controller.levelRectangles.add(slantedRail);
		slantedRail.b(-60);
		// background
		// static background image
		final org.andengine.c.e.c background = new org.andengine.c.e.c(0,0,controller.baseTexture,controller.getVertexBufferManager());
		// The background goes into toolSprites and is added to the scene with 0, where the balls
		// and ground strip use 1 and the sensor uses 2.
		controller.toolSprites.add(background);
		controller.gameScene.a(background, 0);
		
		// LAYERED BODY!!!!
		final FixtureDef FIXTURE_DEF_GROUND = org.andengine.d.a.a.d.a(0.0F,0.0F,0.5F);
		// Every one of the 28 rectangles gets a static body: the four borders and all 24 fields.
		// The ceiling body is not kept in a variable.
		org.andengine.d.a.a.d.a(controller.physicsWorld,ceilingRect,BodyType.StaticBody,FIXTURE_DEF_GROUND);
		final Body groundBody = org.andengine.d.a.a.d.a(controller.physicsWorld,groundRect,BodyType.StaticBody,FIXTURE_DEF_GROUND);
		// The string tags on the ground, the side walls and both basket bottoms can be read back
		// with getUserData; no other body made here gets one.
		groundBody.setUserData("theground");
		// LEFT a walls!!1!
		final Body leftBody = org.andengine.d.a.a.d.a(controller.physicsWorld,leftRect,BodyType.StaticBody,FIXTURE_DEF_GROUND);
		leftBody.setUserData("leftshelf");
		final Body rightBody = org.andengine.d.a.a.d.a(controller.physicsWorld,rightRect,BodyType.StaticBody,FIXTURE_DEF_GROUND);
		rightBody.setUserData("rightshelf");
		final Body groundBody1 = org.andengine.d.a.a.d.a(controller.physicsWorld,yellowBasketBottom,BodyType.StaticBody,FIXTURE_DEF_GROUND);
		groundBody1.setUserData("yellowbasket");
		final Body groundBodyPit = org.andengine.d.a.a.d.a(controller.physicsWorld,pitBasket,BodyType.StaticBody,FIXTURE_DEF_GROUND);
		groundBodyPit.setUserData("pitbasket");
		final Body groundBody2 = org.andengine.d.a.a.d.a(controller.physicsWorld,shelfLedge,BodyType.StaticBody,FIXTURE_DEF_GROUND);
		final Body groundBody3 = org.andengine.d.a.a.d.a(controller.physicsWorld,rampTop,BodyType.StaticBody,FIXTURE_DEF_GROUND);
		final Body groundBody4 = org.andengine.d.a.a.d.a(controller.physicsWorld,rampEnd,BodyType.StaticBody,FIXTURE_DEF_GROUND);
		final Body groundBody5 = org.andengine.d.a.a.d.a(controller.physicsWorld,leftPost,BodyType.StaticBody,FIXTURE_DEF_GROUND);
		final Body groundBody6 = org.andengine.d.a.a.d.a(controller.physicsWorld,crossBeam,BodyType.StaticBody,FIXTURE_DEF_GROUND);
		final Body groundBody7 = org.andengine.d.a.a.d.a(controller.physicsWorld,platform,BodyType.StaticBody,FIXTURE_DEF_GROUND);
		final Body groundBody8 = org.andengine.d.a.a.d.a(controller.physicsWorld,ledgeRight,BodyType.StaticBody,FIXTURE_DEF_GROUND);
		final Body groundBody9 = org.andengine.d.a.a.d.a(controller.physicsWorld,dividerLeft,BodyType.StaticBody,FIXTURE_DEF_GROUND);
		final Body groundBody10 = org.andengine.d.a.a.d.a(controller.physicsWorld,dividerRight,BodyType.StaticBody,FIXTURE_DEF_GROUND);
		final Body groundBody11 = org.andengine.d.a.a.d.a(controller.physicsWorld,pipeLeft,BodyType.StaticBody,FIXTURE_DEF_GROUND);
		// The bodies for the two gap pieces are stored in controller.bodyToAdd and
		// controller.secondBody instead of locals, so they stay reachable through the controller
		// after build() returns.
		controller.bodyToAdd = org.andengine.d.a.a.d.a(controller.physicsWorld,gapLeft,BodyType.StaticBody,FIXTURE_DEF_GROUND);
		controller.secondBody = org.andengine.d.a.a.d.a(controller.physicsWorld,gapRight,BodyType.StaticBody,FIXTURE_DEF_GROUND);
		final Body groundBody12 = org.andengine.d.a.a.d.a(controller.physicsWorld,pipeRight,BodyType.StaticBody,FIXTURE_DEF_GROUND);
		final Body groundBody13 = org.andengine.d.a.a.d.a(controller.physicsWorld,slantedRail,BodyType.StaticBody,FIXTURE_DEF_GROUND);
		final Body groundBody14 = org.andengine.d.a.a.d.a(controller.physicsWorld,yellowBasketLeft,BodyType.StaticBody,FIXTURE_DEF_GROUND);
		final Body yellowBasketRightBody = org.andengine.d.a.a.d.a(controller.physicsWorld,yellowBasketRight,BodyType.StaticBody,FIXTURE_DEF_GROUND);
		final Body groundBody17 = org.andengine.d.a.a.d.a(controller.physicsWorld,chuteLeft,BodyType.StaticBody,FIXTURE_DEF_GROUND);
		final Body groundBody15 = org.andengine.d.a.a.d.a(controller.physicsWorld,chuteTop,BodyType.StaticBody,FIXTURE_DEF_GROUND);
		final Body groundBody16 = org.andengine.d.a.a.d.a(controller.physicsWorld,chuteBottom,BodyType.StaticBody,FIXTURE_DEF_GROUND);
		final Body groundBody18 = org.andengine.d.a.a.d.a(controller.physicsWorld,chuteRight,BodyType.StaticBody,FIXTURE_DEF_GROUND);
		final Body groundBody19 = org.andengine.d.a.a.d.a(controller.physicsWorld,pitBasketLeft,BodyType.StaticBody,FIXTURE_DEF_GROUND);
		final Body groundBody20 = org.andengine.d.a.a.d.a(controller.physicsWorld,pitBasketRight,BodyType.StaticBody,FIXTURE_DEF_GROUND);


	}
	
	private void spawnBalls() {
		// This definition serves the pit ball and the ground strip. The yellow ball uses
		// FIXTURE_DEF_HEAVY, whose first argument is 3.0 instead of 1.0.
		final FixtureDef FIXTURE_DEF_GROUND = org.andengine.d.a.a.d.a(1.0F,0.0F,0.5F);
		FixtureDef FIXTURE_DEF_HEAVY = org.andengine.d.a.a.d.a(3.0F,0.0F,0.5F);
		org.andengine.c.e.c groundCircle = new org.andengine.c.e.c(104,80,controller.yellowBallTexture,controller.getVertexBufferManager());
		// The yellow ball's body comes from controller.createTractorBody, while the pit ball below
		// uses a static helper. Both are dynamic and tagged, as "yellowball" and "pitball".
		final Body groundBody1 = controller.createTractorBody(controller.physicsWorld,groundCircle,BodyType.DynamicBody,FIXTURE_DEF_HEAVY);
		groundBody1.setUserData("yellowball");
		// Each sprite is registered with its body in the physics world before being attached to
		// the scene.
		controller.physicsWorld.a(new org.andengine.d.a.a.b(groundCircle,groundBody1,true,true));
		controller.gameScene.a(groundCircle, 1);
		// ball 2
		org.andengine.c.e.c groundCircle2 = new org.andengine.c.e.c(104,250,controller.pitBallTexture,controller.getVertexBufferManager());
		final Body groundBody2 = org.andengine.d.a.a.d.b(controller.physicsWorld,groundCircle2,BodyType.DynamicBody,FIXTURE_DEF_GROUND);
		groundBody2.setUserData("pitball");
		// The pit ball sprite is stored on the controller, as the ground strip and the pit basket
		// hook are later.
		controller.pitBallSprite = groundCircle2;
		controller.physicsWorld.a(new org.andengine.d.a.a.b(groundCircle2,groundBody2,true,true));
		controller.gameScene.a(groundCircle2, 1);
		// ground
		controller.chainTexture.a(cameraWidth);
		org.andengine.c.e.c groundRect = new org.andengine.c.e.c(0,cameraHeight+400,controller.chainTexture,controller.getVertexBufferManager());
		// The strip at y 880 gets a static body that uses the same fixture definition as the pit
		// ball.
		final Body groundBody3 = org.andengine.d.a.a.d.a(controller.physicsWorld,groundRect,BodyType.StaticBody,FIXTURE_DEF_GROUND);
		controller.groundSprite = groundRect;
		controller.physicsWorld.a(new org.andengine.d.a.a.b(groundRect,groundBody3,true,true));
		controller.gameScene.a(groundRect, 1);
	}
		
	
	private void attachHooks() {
		// replace the static joints with ordinary sprites
		// and apply hooks here
		float OldX = controller.chainTexture.c();
		
		// attach hook at ledge
		controller.railTexture.a(shelfLedge.e());
		// Each hook sprite is built right after a call that sets its texture from its rectangle's
		// e(). Order matters because the next hook calls the same texture again. This first hook
		// uses railTexture instead of chainTexture.
		org.andengine.c.e.c hook0 = new org.andengine.c.e.c(shelfLedge.l(),shelfLedge.m()-10,controller.railTexture,controller.getVertexBufferManager());
		controller.toolSprites.add(hook0);
		controller.gameScene.b(hook0);
		controller.chainTexture.a(crossBeam.e());
		org.andengine.c.e.c crossBeamSprite = new org.andengine.c.e.c(crossBeam.l(),crossBeam.m()-10,controller.chainTexture,controller.getVertexBufferManager());
		controller.toolSprites.add(crossBeamSprite);
		// Only crossBeamSprite and sidewayHook also get their rectangle's n() passed through b().
		crossBeamSprite.b(crossBeam.n());
		controller.gameScene.b(crossBeamSprite);
		// The platform hook is the only one that adds 10 to e() and takes its x as 10 less than
		// platform.l().
		controller.chainTexture.a(platform.e()+10);
		org.andengine.c.e.c platformLeft = new org.andengine.c.e.c(platform.l()-10,platform.m()-10,controller.chainTexture,controller.getVertexBufferManager());
		controller.toolSprites.add(platformLeft);
		controller.gameScene.b(platformLeft);
		
		controller.chainTexture.a(ledgeRight.e());
		org.andengine.c.e.c rightLedge0 = new org.andengine.c.e.c(ledgeRight.l(),ledgeRight.m()-10,controller.chainTexture,controller.getVertexBufferManager());
		controller.toolSprites.add(rightLedge0);
		controller.gameScene.b(rightLedge0);
		// the hook for this one is longer
		controller.chainTexture.a(slantedRail.e());
		org.andengine.c.e.c sidewayHook = new org.andengine.c.e.c(slantedRail.l()+4,slantedRail.m()-10,controller.chainTexture,controller.getVertexBufferManager());
		controller.toolSprites.add(sidewayHook);
		sidewayHook.b(slantedRail.n());
		controller.gameScene.b(sidewayHook);
		// basket of pit ball's hook
		controller.chainTexture.a(pitBasket.e());
		// The pit basket hook uses a y offset of 6 instead of 10 and is kept on the controller as
		// pitBasketSprite.
		controller.pitBasketSprite = new org.andengine.c.e.c(pitBasket.l(),pitBasket.m()-6,controller.chainTexture,controller.getVertexBufferManager());
		controller.toolSprites.add(controller.pitBasketSprite);
		controller.gameScene.b(controller.pitBasketSprite);
		// hook at the chute top
		controller.chainTexture.a(chuteTop.e());
		org.andengine.c.e.c chuteLeftHook = new org.andengine.c.e.c(chuteTop.l(),chuteTop.m()-10,controller.chainTexture,controller.getVertexBufferManager());
		controller.toolSprites.add(chuteLeftHook);
		controller.gameScene.b(chuteLeftHook);
		
		
		
		controller.chainTexture.b(OldX);

		// wood chute = pipe
		controller.spriteToSpawn = new org.andengine.c.e.a(gapRight.l()-64,gapRight.m()-154,controller.pipeAnimatedTexture,controller.getVertexBufferManager());
		controller.gameScene.b(controller.spriteToSpawn);
		controller.spriteToSpawn.a(100L);	
		
		// -58,-18
		org.andengine.c.e.c pipeCap = new org.andengine.c.e.c(gapRight.l()-58-32,gapRight.m()-154-18,controller.pipeCapTexture,controller.getVertexBufferManager());
		controller.toolSprites.add(pipeCap);
		controller.gameScene.b(pipeCap);
		// A BASKET SPRITE ?!!11
		controller.basketSprite = new org.andengine.c.e.c(yellowBasketBottom.l()-30,yellowBasketBottom.m()-23,controller.basketTexture,controller.getVertexBufferManager());
		controller.toolSprites.add(controller.basketSprite);
		controller.gameScene.b(controller.basketSprite);
		
		// basketLongWireTextureRegion is given 380 before basketSide is built from it.
		controller.basketLongWireTextureRegion.a(380);
		org.andengine.c.e.c basketSide = new org.andengine.c.e.c(yellowBasketBottom.l()-30+70,yellowBasketBottom.m()-23-0,controller.basketLongWireTextureRegion,controller.getVertexBufferManager());
		controller.toolSprites.add(basketSide);
		controller.gameScene.b(basketSide);
		
		org.andengine.c.e.c basketBottom = new org.andengine.c.e.c(yellowBasketBottom.l()-30-10,yellowBasketBottom.m()-23+51,controller.basketBottomTexture,controller.getVertexBufferManager());
		controller.toolSprites.add(basketBottom);
		controller.gameScene.b(basketBottom);

		org.andengine.c.e.c basketLeft = new org.andengine.c.e.c(yellowBasketBottom.l()-30-6,yellowBasketBottom.m()-23-3,controller.basketLeftTexture,controller.getVertexBufferManager());
		controller.toolSprites.add(basketLeft);
		controller.gameScene.b(basketLeft);

	}
	
	
	private void initFactoryOutputs() {
		// initialize receives the controller and 160, 350 before either create call;
		// createShovelArm is called with both flags false.
		bodyFactory.initialize(controller,160,350);
		// dozer bodies from the bodyFactory
		this.controller.dozerBody = this.bodyFactory.createDozerBody();
		// shovel arm bodies from the bodyFactory
		this.controller.shovelArm = this.bodyFactory.createShovelArm(false,false);
	}
	
	public void build() 
	{
		// buildStaticWorld runs first because attachBlueSensor and attachHooks read the fields it
		// assigns; initFactoryOutputs and buildPulley read none of them.
		buildStaticWorld();
		buildSlopes();
		spawnBalls();
		initFactoryOutputs();
		attachBlueSensor();
		// attachHooks runs after spawnBalls, so the chainTexture value it saves is read after the
		// ground strip was made.
		attachHooks();
		// buildPulley creates its bodies and joint directly on the physics world and uses no field
		// set by the earlier steps.
		buildPulley();
	}  // void build();
	
	// tray and counterweight hung on a pulley joint
	void buildPulley()
	{
		// bodyDef and FIXTURE_DEF are reused for both bodies. Box2D copies a definition when the
		// body or fixture is created, so changing position and density between the two does not
		// alter the tray.
		final BodyDef bodyDef = new BodyDef();
		final FixtureDef FIXTURE_DEF = new FixtureDef();
		
		
		bodyDef.type = BodyType.DynamicBody;
		bodyDef.position.x = 5f;
		// The tray's body origin is (5, 13.75); only type and position are set, so the other
		// BodyDef fields keep their defaults.
		bodyDef.position.y = (float) 13.75;		
		final Body tray = controller.physicsWorld.a(bodyDef);
		FIXTURE_DEF.density = 0.1f;
		
		// The six vertices form a convex outline 1.76 wide, with walls from y -0.68 to 10 and
		// bottom corners cut by 0.2. Its centroid is therefore near y 4.57, and with density 0.1
		// and area about 19.1 the tray's mass is about 1.9.
		final PolygonShape bucketShape = new PolygonShape();
		bucketShape.set(new Vector2[] {
				new Vector2(-0.88f,(float) 10),
				new Vector2(-0.88f,(float) -0.68),
				new Vector2(-0.68f,(float) -0.88),
				new Vector2(+0.68f,(float) -0.88),
				new Vector2(+0.88f,(float) -0.68),
				new Vector2(+0.88f,(float) 10),
		});
		FIXTURE_DEF.shape = bucketShape;
		tray.createFixture(FIXTURE_DEF);
		// The fixture holds its own copy of the shape, so the shape can be disposed as soon as
		// createFixture returns.
		bucketShape.dispose();
		// Because of the tall walls, getWorldCenter gives about (5, 18.32), not the body origin
		// (5, 13.75).
		final Vector2 trayPos= tray.getWorldCenter();
		// The sprite's start position takes those world-center numbers directly, with y reduced by
		// 100. The sprite is then registered with the tray in the physics world and listed in
		// controller.dozerBodies.
		final org.andengine.c.e.c bucketPic = new org.andengine.c.e.c(trayPos.x,trayPos.y-100,controller.bucketTexture,controller.getVertexBufferManager());
		controller.dozerBodies.add(bucketPic);
		controller.physicsWorld.a(new org.andengine.d.a.a.b(bucketPic,tray,true,true));
		controller.gameScene.b(bucketPic);
		

		// The counterweight keeps DynamicBody from the reused definition. Its square is centred on
		// the new origin, so its world center is (20, 12.5).
		bodyDef.position.x = 20f;
		bodyDef.position.y = (float) 12.5;		
		final Body counter = controller.physicsWorld.a(bodyDef);
		// Density 20 on a 1.76 by 1.76 square (area about 3.10) gives a mass near 62, roughly 32
		// times the tray's.
		FIXTURE_DEF.density = 20f;
		
		final PolygonShape bucketShape2 = new PolygonShape();
		bucketShape2.set(new Vector2[] {
				new Vector2(-0.88f,(float) 0.88),
				new Vector2(-0.88f,(float) -0.88),
				new Vector2(+0.88f,(float) -0.88),
				new Vector2(+0.88f,(float) 0.88)
		});
		FIXTURE_DEF.shape = bucketShape2;
		counter.createFixture(FIXTURE_DEF);
		bucketShape2.dispose();
		
		PulleyJointDef jointDef = new PulleyJointDef();
		final Vector2 v0 = new Vector2(tray.getWorldCenter());
		final Vector2 v1 = new Vector2(counter.getWorldCenter());
		// Each ground anchor is 12.5 less in y than its body's center, so both ropes start 12.5
		// long and, with ratio 1.0, their lengths always sum to 25. For example, the tray's anchor
		// is about (5, 5.82) and the counterweight's is (20, 0).
		jointDef.initialize(tray, counter, new Vector2(v0.x,v0.y-12.5f), new Vector2(v1.x,v1.y-12.5f), v0, v1, 1.0f);
		Joint joint = controller.physicsWorld.a(jointDef);
		// The joint is kept only in controller.unusedList; nothing else in this file reads it.
		controller.unusedList.add(joint);
		
	}

	void attachBlueSensor()
	{
		// attach blue sensor as well
		controller.primaryScene = new org.andengine.c.e.c(pitBasket.l()+20-25,pitBasket.m()-30-19,controller.blueSensorTexture,controller.getVertexBufferManager());
		controller.primaryScene.a("blue sensor");
		controller.gameScene.a(controller.primaryScene,2);

	}

}
