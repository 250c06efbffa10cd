/*
 * Builds one level into the scene and physics world held by a myGameController. It creates the
 * wall pieces and their static bodies, a track outline, two balls, the dozer and shovel arm, and
 * then the chain and basket sprites. buildLevel is the only public method, and it runs the private
 * steps in a fixed sequence. The wall pieces are kept in fields because addChains later places
 * sprites using their l(), m(), e() and n() values. Every wall piece goes into
 * controller.wallRectangles, and many sprites go into controller.spriteList, so the controller
 * ends up holding references to what is built here.
 */
package com.altara.traktordigger;

import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef.BodyType;
import com.badlogic.gdx.physics.box2d.FixtureDef;

import org.andengine.c.c_2;
import org.andengine.d.a.a.b;
import org.andengine.d.a.a.d;
import org.json.JSONException;
import org.json.JSONObject;

public class LevelBuilder2 {
	/**
	 * These are the seventeen named wall pieces. Each is assigned once in addWorldBounds and given
	 * a static body there, and addChains positions its chain and basket sprites from them.
	 */
	private org.andengine.c.d.a leftLedge;
	private org.andengine.c.d.a leftFlipper;
	private org.andengine.c.d.a leftPeg;
	private org.andengine.c.d.a leftSlant;
	private org.andengine.c.d.a midLedge;
	private org.andengine.c.d.a ramp1;
	private org.andengine.c.d.a ramp2;
	private org.andengine.c.d.a ramp3;
	private org.andengine.c.d.a lowerMidLedge;
	private org.andengine.c.d.a ramp6;
	private org.andengine.c.d.a ramp5;
	private org.andengine.c.d.a ramp4;
	private org.andengine.c.d.a rightLedge;
	private org.andengine.c.d.a rightSlant;
	private org.andengine.c.d.a yellowBasket;
	private org.andengine.c.d.a rightFlipper;
	private org.andengine.c.d.a rightOuterLedge;	
	/**
	 * This is the shared owner of the scene, physics world, texture regions and lists that this
	 * class appends to. It is set once in the constructor.
	 */
	private myGameController controller;
	/**
	 * This factory is used only in setupCamera, and each LevelBuilder2 has its own.
	 */
	private DozerBodyFactory builder = new DozerBodyFactory();
	
	/**
	 * These sizes give the level's extent in the same units as the hard-coded positions below.
	 * They set the outer border pieces and the right and bottom edges of the track outline.
	 */
	private float screenHeight = 480;
	private float screenWidth = 800;
		
	/**
	 * The constructor only stores the controller. Nothing is created until buildLevel is called.
	 */
	public LevelBuilder2(myGameController myController) {
		controller = myController;
	}
	
	/**
	 * Puts a label and the sprite into a JSONObject that spawnBalls uses as body user data for the
	 * ball at (700, 210). put can throw JSONException. The catch does nothing with it, and the
	 * object is returned with whatever keys were added before the throw.
	 */
	private JSONObject createUserData(String aDescription, org.andengine.c.e.c aSprite) {
		JSONObject userData = new JSONObject();
		
		try {
			userData.put("myDescription", aDescription);
			userData.put("mySprite",aSprite);
		} catch (JSONException e) { }
		
		return userData;
	}
	
	private void addTrack() {
		// Both vertex arrays hold 18 values. The closing points are (800, 365) and (0, 365),
		// because screenHeight - fieldOffset = 480 - 115 = 365. The same 115 is also passed as the
		// second constructor argument.
		float fieldOffset = 115;
		// x and y coordinates of the track outline, point by point
		float verticesX[] = new float[] {0, 58, 58, 88, 126, 150, 290, 390, 422, 550, 624, 670, 706,
				736, 736, screenWidth-0, screenWidth-0, 0};
		float verticesY[] = new float[] {106, 106, 128, 128, 106, 106, 161, 181, 181, 161, 106, 106,
				127, 127, 106, 106, screenHeight-fieldOffset, screenHeight-fieldOffset};
		
		// The outline uses controller.trackTextureRegion and is attached with scene.b. The field
		// sprite and the balls instead go through scene.a with an index.
		org.andengine.c.b.k ramp = new org.andengine.c.b.k(0, fieldOffset, verticesX, verticesY, controller.trackTextureRegion,controller.getVertexBufferObjectManager());
		controller.scene.b((c_2)ramp);
	}
	
	/**
	 * Creates 21 wall pieces, all with borderSize 2 as one of their constructor sizes. Each piece
	 * is registered in controller.wallRectangles, the field background sprite is attached, and
	 * then every piece gets a static physics body from d.a.
	 */
	private void addWorldBounds() {
		float borderSize = 2;
		// Worked numbers: the two side pieces pass 2 and 480 as their third and fourth arguments
		// and start at x 0 and 800 - 2 = 798. topBorder and bottomBorder pass 800 and 2 and start
		// at y 480 - 2 = 478 and y 0.
		org.andengine.c.b.d leftBorder = new org.andengine.c.b.d(0, 0, borderSize, screenHeight, controller.getVertexBufferObjectManager());
		org.andengine.c.b.d rightBorder = new org.andengine.c.b.d(screenWidth - borderSize, 0, borderSize, screenHeight, controller.getVertexBufferObjectManager());
		org.andengine.c.b.d topBorder = new org.andengine.c.b.d(0, screenHeight - borderSize, screenWidth, borderSize, controller.getVertexBufferObjectManager());
		org.andengine.c.b.d bottomBorder = new org.andengine.c.b.d(0, 0, screenWidth, borderSize, controller.getVertexBufferObjectManager());		
		
		controller.wallRectangles.add(topBorder);
		controller.wallRectangles.add(bottomBorder);
		controller.wallRectangles.add(leftBorder);
		controller.wallRectangles.add(rightBorder);
		
		leftLedge = new org.andengine.c.b.d(0, 221, 58, borderSize, controller.getVertexBufferObjectManager());
		controller.wallRectangles.add(leftLedge);

		leftFlipper = new org.andengine.c.b.d(48, 232, 22, borderSize, controller.getVertexBufferObjectManager());
		controller.wallRectangles.add(leftFlipper);
		leftFlipper.b(90);
		
		leftPeg = new org.andengine.c.b.d(60, 242, 30, borderSize, controller.getVertexBufferObjectManager());
		controller.wallRectangles.add(leftPeg);
		
		// leftSlant, rightSlant and the six ramps are constructed at (0, 0). They then get a
		// one-argument b call and a two-argument b call with their coordinates, for example (88,
		// 231) here. All the other pieces get their coordinates in the constructor.
		leftSlant = new org.andengine.c.b.d(0, 0, 40, borderSize, controller.getVertexBufferObjectManager());
		controller.wallRectangles.add(leftSlant);
		leftSlant.b(-30);
		leftSlant.b(88, 231);
		
		midLedge = new org.andengine.c.b.d(126, 221, 62, borderSize, controller.getVertexBufferObjectManager());
		controller.wallRectangles.add(midLedge);

		ramp1 = new org.andengine.c.b.d(0, 0, 75, borderSize, controller.getVertexBufferObjectManager());
		controller.wallRectangles.add(ramp1);
		// The ramps step through 30, 20 and 10 for ramp1 to ramp3, then -10, -20 and -30 for ramp4
		// to ramp6. Their x coordinates run from 184 to 552, with lowerMidLedge at 390 between
		// ramp3 and ramp4.
		ramp1.b(30);
		ramp1.b(184, 240);
		
		ramp2 = new org.andengine.c.b.d(0, 0, 75, borderSize, controller.getVertexBufferObjectManager());
		controller.wallRectangles.add(ramp2);
		ramp2.b(20);
		ramp2.b(250, 271);
		
		ramp3 = new org.andengine.c.b.d(0, 0, 75, borderSize, controller.getVertexBufferObjectManager());
		controller.wallRectangles.add(ramp3);
		ramp3.b(10);
		ramp3.b(320, 290);
		
		lowerMidLedge = new org.andengine.c.b.d(390, 296, 32, borderSize, controller.getVertexBufferObjectManager());
		controller.wallRectangles.add(lowerMidLedge);

		ramp4 = new org.andengine.c.b.d(0, 0, 75, borderSize, controller.getVertexBufferObjectManager());
		controller.wallRectangles.add(ramp4);
		ramp4.b(-10);
		ramp4.b(416, 290);
		
		ramp5 = new org.andengine.c.b.d(0, 0, 75, borderSize, controller.getVertexBufferObjectManager());
		controller.wallRectangles.add(ramp5);
		ramp5.b(-20);
		ramp5.b(486, 271);
		
		ramp6 = new org.andengine.c.b.d(0, 0, 75, borderSize, controller.getVertexBufferObjectManager());
		controller.wallRectangles.add(ramp6);
		ramp6.b(-30);
		ramp6.b(552, 240);
		
		rightLedge = new org.andengine.c.b.d(624, 221, 46, borderSize, controller.getVertexBufferObjectManager());
		controller.wallRectangles.add(rightLedge);

		rightSlant = new org.andengine.c.b.d(0, 0, 40, borderSize, controller.getVertexBufferObjectManager());
		controller.wallRectangles.add(rightSlant);
		rightSlant.b(30);
		rightSlant.b(668, 231);
		
		yellowBasket = new org.andengine.c.b.d(706, 242, 30, borderSize, controller.getVertexBufferObjectManager());
		controller.wallRectangles.add(yellowBasket);
		
		rightFlipper = new org.andengine.c.b.d(726, 232, 22, borderSize, controller.getVertexBufferObjectManager());
		controller.wallRectangles.add(rightFlipper);
		rightFlipper.b(90);
		
		rightOuterLedge = new org.andengine.c.b.d(736, 221, 62, borderSize, controller.getVertexBufferObjectManager());
		controller.wallRectangles.add(rightOuterLedge);
		
		org.andengine.c.e.c fieldSprite = new org.andengine.c.e.c(0, 0, controller.fieldTextureRegion, controller.getVertexBufferObjectManager());
		controller.spriteList.add(fieldSprite);

		// The field sprite is attached with index 0, while both balls use index 1.
		controller.scene.a( fieldSprite,0 );
		
		// Attach corresponding physics bodies
		FixtureDef fixtureDef = d.a(0, 0, 0.5f);
		
		// One fixtureDef from d.a(0, 0, 0.5f) is passed for all 21 static bodies, so changing its
		// arguments changes every wall piece at once.
		d.a(controller.physicsWorld, topBorder, BodyType.StaticBody, fixtureDef);
		d.a(controller.physicsWorld, bottomBorder, BodyType.StaticBody, fixtureDef);
		d.a(controller.physicsWorld, leftBorder, BodyType.StaticBody, fixtureDef);
		d.a(controller.physicsWorld, rightBorder, BodyType.StaticBody, fixtureDef);
		d.a(controller.physicsWorld, leftLedge, BodyType.StaticBody, fixtureDef);
		d.a(controller.physicsWorld, leftFlipper, BodyType.StaticBody, fixtureDef);
		d.a(controller.physicsWorld, leftPeg, BodyType.StaticBody, fixtureDef);
		d.a(controller.physicsWorld, leftSlant, BodyType.StaticBody, fixtureDef);
		d.a(controller.physicsWorld, midLedge, BodyType.StaticBody, fixtureDef);
		d.a(controller.physicsWorld, ramp1, BodyType.StaticBody, fixtureDef);
		d.a(controller.physicsWorld, ramp2, BodyType.StaticBody, fixtureDef);
		d.a(controller.physicsWorld, ramp3, BodyType.StaticBody, fixtureDef);
		d.a(controller.physicsWorld, lowerMidLedge, BodyType.StaticBody, fixtureDef);
		d.a(controller.physicsWorld, ramp6, BodyType.StaticBody, fixtureDef);
		d.a(controller.physicsWorld, ramp5, BodyType.StaticBody, fixtureDef);
		d.a(controller.physicsWorld, ramp4, BodyType.StaticBody, fixtureDef);
		d.a(controller.physicsWorld, rightLedge, BodyType.StaticBody, fixtureDef);
		d.a(controller.physicsWorld, rightSlant, BodyType.StaticBody, fixtureDef);
		// Only the yellowBasket body gets user data, the string "yellowbasket", set on the value
		// d.a returns. The other 20 return values are not kept.
		d.a(controller.physicsWorld, yellowBasket, BodyType.StaticBody, fixtureDef).setUserData("yellowbasket");
		d.a(controller.physicsWorld, rightFlipper, BodyType.StaticBody, fixtureDef);
		d.a(controller.physicsWorld, rightOuterLedge, BodyType.StaticBody, fixtureDef);
	}
	
	private void spawnBalls() {
		// The two fixtures differ only in the third d.a argument. The ball at (700, 210) gets 0.1
		// and the yellow ball at (70, 220) gets 0.5, and both use 3.0 as the first argument.
		FixtureDef ballFixDef = d.a(3.0f, 0, 0.1f);
		FixtureDef ballFixDef2 = d.a(3.0f, 0, 0.5f);
		
		org.andengine.c.e.c yellowBall = new org.andengine.c.e.c(70, 220, controller.yellowBallTextureRegion, controller.getVertexBufferObjectManager());
		// The yellow ball's body comes from controller.createTractorBody, not d.b. Its user data
		// is the plain string "yellowball", whereas the other ball gets a JSONObject from
		// createUserData.
		Body yellowBallBody = controller.createTractorBody(controller.physicsWorld, yellowBall, BodyType.DynamicBody, ballFixDef2);
		yellowBallBody.setUserData("yellowball");
		// For each ball, the sprite and body are passed into a new b that is registered on
		// physicsWorld before the sprite is attached to the scene.
		controller.physicsWorld.a(new b(yellowBall, yellowBallBody, true, true));		
		controller.scene.a(yellowBall, 1);
		
		org.andengine.c.e.c ball = new org.andengine.c.e.c(700, 210, controller.sphereTextureRegion, controller.getVertexBufferObjectManager());
		Body ballBody = d.b(controller.physicsWorld, ball, BodyType.DynamicBody, ballFixDef);
		ballBody.setUserData(createUserData("sphere",ball));
		controller.physicsWorld.a(new b(ball, ballBody, true, true));		
		controller.scene.a(ball, 1);
	}
	
	/**
	 * Lays chain sprites over 14 wall pieces, then adds four basket sprites. Each chain sprite is
	 * constructed right after chainTextureRegion.a receives that piece's e() value plus an extra
	 * amount from 0 to 16. The sprite is placed at the piece's l() and m() minus small offsets.
	 * The six ramps pass their n() to the chain sprite's b, and leftFlipper and leftSlant repeat
	 * the literals 90 and -30 instead.
	 */
	private void addChains() {
		// chainTextureRegion is one object shared by all 14 chain sprites, and its a() value is
		// set again before each sprite.
		controller.chainTextureRegion.a(lowerMidLedge.e());
		org.andengine.c.e.c fgSprite1 = new org.andengine.c.e.c(lowerMidLedge.l(), lowerMidLedge.m()-8, controller.chainTextureRegion, controller.getVertexBufferObjectManager());
		controller.spriteList.add(fgSprite1);
		controller.scene.b(fgSprite1);
		
		// For example, ramp1 uses ramp1.e() + 8 and is placed at (l() - 4, m() - 8). Ramps 4 to 6
		// use + 10 and l() - 6 instead.
		controller.chainTextureRegion.a(ramp1.e()+8);
		org.andengine.c.e.c fgSprite2 = new org.andengine.c.e.c(ramp1.l()-4, ramp1.m()-8, controller.chainTextureRegion, controller.getVertexBufferObjectManager());
		controller.spriteList.add(fgSprite2);
		fgSprite2.b(ramp1.n());
		controller.scene.b(fgSprite2);
		
		controller.chainTextureRegion.a(ramp2.e()+8);
		org.andengine.c.e.c fgSprite3 = new org.andengine.c.e.c(ramp2.l()-4, ramp2.m()-8, controller.chainTextureRegion, controller.getVertexBufferObjectManager());
		controller.spriteList.add(fgSprite3);
		fgSprite3.b(ramp2.n());
		controller.scene.b(fgSprite3);
		
		controller.chainTextureRegion.a(ramp3.e()+8);
		org.andengine.c.e.c fgSprite4 = new org.andengine.c.e.c(ramp3.l()-4, ramp3.m()-8, controller.chainTextureRegion, controller.getVertexBufferObjectManager());
		controller.spriteList.add(fgSprite4);
		fgSprite4.b(ramp3.n());
		controller.scene.b(fgSprite4);
	

		
		controller.chainTextureRegion.a(ramp4.e()+10);
		org.andengine.c.e.c fgSprite5 = new org.andengine.c.e.c(ramp4.l()-6, ramp4.m()-8, controller.chainTextureRegion, controller.getVertexBufferObjectManager());
		controller.spriteList.add(fgSprite5);
		fgSprite5.b(ramp4.n());
		controller.scene.b(fgSprite5);
		
		controller.chainTextureRegion.a(ramp5.e()+10);
		org.andengine.c.e.c fgSprite6 = new org.andengine.c.e.c(ramp5.l()-6, ramp5.m()-8, controller.chainTextureRegion, controller.getVertexBufferObjectManager());
		controller.spriteList.add(fgSprite6);
		fgSprite6.b(ramp5.n());
		controller.scene.b(fgSprite6);
		
		controller.chainTextureRegion.a(ramp6.e()+10);
		org.andengine.c.e.c fgSprite7 = new org.andengine.c.e.c(ramp6.l()-6, ramp6.m()-8, controller.chainTextureRegion, controller.getVertexBufferObjectManager());
		controller.spriteList.add(fgSprite7);
		fgSprite7.b(ramp6.n());
		controller.scene.b(fgSprite7);
		
		controller.chainTextureRegion.a(leftFlipper.e());
		// leftFlipper's chain sprite is the one built with no added amount and no position
		// offsets.
		org.andengine.c.e.c fgSprite8 = new org.andengine.c.e.c(leftFlipper.l(),leftFlipper.m(), controller.chainTextureRegion, controller.getVertexBufferObjectManager());
		controller.spriteList.add(fgSprite8);
		fgSprite8.b(90);
		controller.scene.b(fgSprite8);
		
		controller.chainTextureRegion.a(leftPeg.e()+10);
		org.andengine.c.e.c fgSprite9 = new org.andengine.c.e.c(leftPeg.l()-10,leftPeg.m()-6, controller.chainTextureRegion, controller.getVertexBufferObjectManager());
		controller.spriteList.add(fgSprite9);
		controller.scene.b(fgSprite9);
		
		controller.chainTextureRegion.a(leftSlant.e()+10);
		org.andengine.c.e.c fgSprite10 = new org.andengine.c.e.c(leftSlant.l()-4,leftSlant.m()-6, controller.chainTextureRegion, controller.getVertexBufferObjectManager());
		controller.spriteList.add(fgSprite10);
		fgSprite10.b(-30);
		controller.scene.b(fgSprite10);
		
		controller.chainTextureRegion.a(leftLedge.e());
		org.andengine.c.e.c fgSprite11 = new org.andengine.c.e.c(leftLedge.l(), leftLedge.m()-8, controller.chainTextureRegion, controller.getVertexBufferObjectManager());
		controller.spriteList.add(fgSprite11);
		controller.scene.b(fgSprite11);
		
		controller.chainTextureRegion.a(midLedge.e()+6);
		org.andengine.c.e.c fgSprite12 = new org.andengine.c.e.c(midLedge.l()-4, midLedge.m()-8, controller.chainTextureRegion, controller.getVertexBufferObjectManager());
		controller.spriteList.add(fgSprite12);
		controller.scene.b(fgSprite12);
		
		controller.chainTextureRegion.a(rightLedge.e()+16);
		org.andengine.c.e.c fgSprite13 = new org.andengine.c.e.c(rightLedge.l()-6, rightLedge.m()-8, controller.chainTextureRegion, controller.getVertexBufferObjectManager());
		controller.spriteList.add(fgSprite13);
		controller.scene.b(fgSprite13);
		
		controller.chainTextureRegion.a(rightOuterLedge.e()+10);
		org.andengine.c.e.c fgSprite14 = new org.andengine.c.e.c(rightOuterLedge.l()-6, rightOuterLedge.m()-8, controller.chainTextureRegion, controller.getVertexBufferObjectManager());
		controller.spriteList.add(fgSprite14);
		controller.scene.b(fgSprite14);
		
		// yellow basket related
		controller.basketSprite = new org.andengine.c.e.c(yellowBasket.l()-45, yellowBasket.m()-23, controller.basketTextureRegion, controller.getVertexBufferObjectManager());
		controller.spriteList.add(controller.basketSprite);
		controller.scene.b(controller.basketSprite);	
		// The right basket region gets the fixed value 260, not a value derived from yellowBasket.
		controller.basketRightTextureRegion.a(260);
		org.andengine.c.e.c fgSprite15 = new org.andengine.c.e.c(yellowBasket.l()-45+70, yellowBasket.m()-23-0, controller.basketRightTextureRegion, controller.getVertexBufferObjectManager());
		controller.spriteList.add(fgSprite15);
		controller.scene.b(fgSprite15);	
		
		org.andengine.c.e.c fgSprite16 = new org.andengine.c.e.c(yellowBasket.l()-45-10, yellowBasket.m()-23+51, controller.basketBottomTextureRegion, controller.getVertexBufferObjectManager());
		controller.spriteList.add(fgSprite16);
		controller.scene.b(fgSprite16);	
		
		org.andengine.c.e.c fgSprite17 = new org.andengine.c.e.c(yellowBasket.l()-45-6, yellowBasket.m()-23-3, controller.basketOverlayTextureRegion, controller.getVertexBufferObjectManager());
		controller.spriteList.add(fgSprite17);
		controller.scene.b(fgSprite17);	
		
	}
	
	/**
	 * Builds the dozer, not a camera setting. The factory is initialized with the controller and
	 * the point (400, 270), then the dozer body and default shovel arm are created. They are
	 * stored in controller.dozerBody and controller.shovelArm.
	 */
	private void setupCamera() {
		int pX = 400;
		int pY = 270;
		
		// initialize is called on the same builder before both create calls that follow.
		builder.initialize(controller, pX, pY);
		
		controller.dozerBody = builder.createDozerBody();
		controller.shovelArm = builder.createShovelArmDefault();
	}
	
	/**
	 * The order matters: addChains reads the ledge and ramp fields, which stay null until
	 * addWorldBounds has assigned them, so it has to run after addWorldBounds. The tutorial flag
	 * is set before anything is built.
	 */
	public void buildLevel() {
		// Nothing in buildLevel clears controller.wallRectangles, controller.spriteList or the
		// scene first. A second call therefore adds another full set of pieces, bodies and
		// sprites.
		controller.isTutorialPending = true;
		addWorldBounds();
		addTrack();
		spawnBalls();
		setupCamera();
		addChains();
	}
}
