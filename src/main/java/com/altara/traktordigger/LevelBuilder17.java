/*
 * Builds one level into the shared myGameController: static wall pieces, two terrain shapes, the
 * bodies made by DozerBodyFactory and DiggerBodyFactory, seven dynamic bodies, label and basket
 * sprites, and a seesaw tied together by Box2D joints. buildLevel is the single public entry point
 * and runs the private builders in a fixed order. createLabelSprites and createBasketSprites read
 * the piece fields that createWalls assigns, so createWalls must run first. Apart from those
 * fields, everything built goes into game's lists, gameScene and physicsWorld rather than staying
 * here.
 */
package com.altara.traktordigger;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.BodyDef.BodyType;
import com.badlogic.gdx.physics.box2d.FixtureDef;
import com.badlogic.gdx.physics.box2d.Joint;
import com.badlogic.gdx.physics.box2d.PolygonShape;
import com.badlogic.gdx.physics.box2d.joints.GearJointDef;
import com.badlogic.gdx.physics.box2d.joints.PrismaticJointDef;
import com.badlogic.gdx.physics.box2d.joints.RevoluteJointDef;

import org.andengine.c.c_2;
import org.andengine.c.b.d;
import org.andengine.c.b.k;
import org.andengine.c.e.c;
import org.andengine.d.a.a.b;
import org.json.JSONException;
import org.json.JSONObject;

public class LevelBuilder17 {	
	/**
	 * The field names do not match the factory types: leftControls holds the DozerBodyFactory and
	 * rightControls the DiggerBodyFactory; createButtons uses them as they stand.
	 */
	private DozerBodyFactory leftControls;
	private DiggerBodyFactory rightControls;
	private BlockFactory spriteFactory;
	/**
	 * screenHeight and screenWidth are fixed at 480 and 800 in the constructor, not read from
	 * game, and every border and terrain size below is worked out from them.
	 */
	private float screenHeight;
	private float screenWidth;
	private myGameController game;
	/**
	 * The level pieces are kept as fields because later builders position their sprites from them.
	 * Each one stays null until createWalls assigns it, so calling createLabelSprites or
	 * createBasketSprites first would throw NullPointerException.
	 */
	private org.andengine.c.d.a floorSegment;
	private org.andengine.c.d.a spout;
	private org.andengine.c.d.a shelfLeft;	
	private org.andengine.c.d.a shelfDivider;
	private org.andengine.c.d.a chuteLeft;
	private org.andengine.c.d.a chuteTop;
	private org.andengine.c.d.a chuteRight;
	private org.andengine.c.d.a shelfMiddle;
	private org.andengine.c.d.a ramp;
	private org.andengine.c.d.a basketRim;
	private org.andengine.c.d.a yellowBasket;
	private org.andengine.c.d.a basketSide;
	private org.andengine.c.d.a funnelLeft;
	private org.andengine.c.d.a funnelBottom;
	private org.andengine.c.d.a funnelRight;	
	private org.andengine.c.d.a funnelInner;
	private org.andengine.c.d.a funnelLip;
	private org.andengine.c.d.a topRightLedge;
	private org.andengine.c.d.a rightWall;
	private org.andengine.c.d.a slopeBar;
	private org.andengine.c.d.a flapLeft;
	private org.andengine.c.d.a flapRight;
	
/**
 * The constructor only stores gameController and creates the three factories. Nothing is added to
 * the scene or the physics world until buildLevel is called.
 */
public LevelBuilder17(myGameController gameController) {
		
		super();
		
		this.leftControls = new DozerBodyFactory();
		this.rightControls = new DiggerBodyFactory();	
		this.spriteFactory = new BlockFactory();	
		this.screenHeight = 480;
		this.screenWidth = 800;
		this.game = gameController;
	}
	
	/**
	 * Packs a description string and a sprite into a JSONObject under the keys "myDescription" and
	 * "mySprite", which createBalls uses as body user data. If put throws JSONException, the catch
	 * leaves the object holding only the keys already set, and it is still returned.
	 */
	private JSONObject buildSpriteInfo(String description, c sprite) {
		
		JSONObject spriteInfo = new JSONObject();
		
		try {
			spriteInfo.put("myDescription", description);
			spriteInfo.put("mySprite", sprite);
		}
		catch (JSONException e) {
		}
		return spriteInfo;
	}
	
	/**
	 * Adds two shapes to gameScene, each built from a pair of coordinate arrays and
	 * game.terrainTextureRegion, and both passed the same leading 0f and 115 arguments.
	 */
	private void createTerrain() {
		
		// Each X array and its Y array are read pairwise by index: 16 values each here and 11 each
		// for the slope, so change them together. With the fixed size, screenWidth - 0f is 800 and
		// screenHeight - 115 is 365.
		final float[] topSurfaceX = {0.0f, 160f, 160f, 160f, 160f, 96f, 136f, 272f, 672f, 692f, 722f, 728f, 728f, this.screenWidth - 0f, this.screenWidth - 0f, 0.0f};
		final float[] topSurfaceY = {45.0f, 45f, 138f, 139f, 159f, 199f, 279f, 242f, 242f, 249f, 249f, 242f, 45.0f, 45.0f, this.screenHeight - 115, this.screenHeight - 115};

		k surface = new k(0f, 115, topSurfaceX, topSurfaceY, game.terrainTextureRegion, game.o()) ;
		game.gameScene.b((c_2) surface) ;
		
		final float[] slopeX = {200.0f, 200f, 400f, 400f, 560f, 578f, 612f, 630f, 641f, 641f, 201f};
		final float[] slopeY = {125.0f, 19f, 19f, 45f, 45f, 81f, 81f, 49f, 49f, 125f, 125f};
		
		k slope = new k(0f, 115, slopeX, slopeY, game.terrainTextureRegion, game.o()) ;
		game.gameScene.b((c_2) slope) ;
		
	}
	
	/**
	 * Creates every wall piece, records each one in game.levelRectangles, adds the background, and
	 * then passes every piece to the static-body call with one shared fixture definition.
	 */
	private void createWalls() {
		
		// The four border pieces are sized from screenWidth and screenHeight. With 800 by 480, the
		// floor's second argument is 480 - 2 = 478 and rightEdge's first is 800 - 2 = 798, so each
		// border sits flush with its edge.
		d floor = new d(0.0f, this.screenHeight - 2, this.screenWidth, 2.0f, game.o());
		game.levelRectangles.add(floor);
		d ceiling = new d(0.0f, 0.0f, this.screenWidth, 2.0f, game.o());
		game.levelRectangles.add(ceiling);
		d leftWall = new d(0.0f, 0.0f, 2f, this.screenHeight, game.o());
		game.levelRectangles.add(leftWall);
		d rightEdge = new d(this.screenWidth - 2.0f, 0.0f, 2f, this.screenHeight , game.o());
		game.levelRectangles.add(rightEdge);
		// The pieces from here on are placed with literal offsets written as 0f + n. Each one has
		// a called with 0.3f three times, and some also have b called with an angle, and all of
		// this happens before any piece is turned into a body.
		shelfLeft = new d(0f, 0f + 160f, 160f, 2, game.o());
		game.levelRectangles.add(shelfLeft);
		shelfLeft.a(0.3f, 0.3f, 0.3f);
		shelfDivider = new d(0f + 160f, 0f + 160f, 2, 124f, game.o());
		game.levelRectangles.add(shelfDivider);
		shelfDivider.a(0.3f, 0.3f, 0.3f);
		chuteLeft = new d(0f + 200f, 0f + 134f, 2, 112f, game.o());
		game.levelRectangles.add(chuteLeft);
		chuteLeft.a(0.3f, 0.3f, 0.3f);
		chuteTop = new d(0f + 200f, 0f + 134f, 200, 2, game.o());
		game.levelRectangles.add(chuteTop);
		chuteTop.a(0.3f, 0.3f, 0.3f);
		chuteRight = new d(0f + 400f, 0f + 134f, 2, 30f, game.o());
		game.levelRectangles.add(chuteRight);
		chuteRight.a(0.3f, 0.3f, 0.3f);
		shelfMiddle = new d(0f + 400f, 0f + 164f, 160f, 2f, game.o());
		game.levelRectangles.add(shelfMiddle);
		shelfMiddle.a(0.3f, 0.3f, 0.3f);	
		funnelLeft = new d(0f + 568f, 0f + 162f, 2f, 40f, game.o());
		game.levelRectangles.add(funnelLeft);
		funnelLeft.a(0.3f, 0.3f, 0.3f);
		funnelLeft.b(-30.0f);
		funnelBottom = new d(0f + 578f, 0f + 200f, 34f, 2f, game.o());
		game.levelRectangles.add(funnelBottom);
		funnelBottom.a(0.3f, 0.3f, 0.3f);
		funnelRight = new d(0f + 620f, 0f + 162f, 2f, 40f, game.o());
		game.levelRectangles.add(funnelRight);
		funnelRight.a(0.3f, 0.3f, 0.3f);
		funnelRight.b(30.0f);
		funnelLip = new d(0F + 630, 0F + 164, 11, 2, game.o());
		game.levelRectangles.add(funnelLip);
		funnelLip.a(0.3f, 0.3f, 0.3f);
		funnelInner = new d(0F + 641, 0F + 165, 2, 80, game.o());
		game.levelRectangles.add(funnelInner);
		funnelInner.a(0.3f, 0.3f, 0.3f);
		ramp = new d(0F + 200, 0F + 246, 441, 2, game.o());
		game.levelRectangles.add(ramp);
		ramp.a(0.3f, 0.3f, 0.3f);
		topRightLedge = new d(0F + 730, 0F + 160, 68, 2, game.o());
		game.levelRectangles.add(topRightLedge);
		topRightLedge.a(0.3f, 0.3f, 0.3f);
		rightWall = new d(0F + 728, 0F + 160, 2, 201, game.o());
		game.levelRectangles.add(rightWall);
		rightWall.a(0.3f, 0.3f, 0.3f);
		slopeBar = new d(0F + 200, 0F + 264, 441, 2, game.o());
		game.levelRectangles.add(slopeBar);
		slopeBar.a(0.3f, 0.3f, 0.3f);
		flapLeft = new d(0F + 127, 0F + 266, 2, 75, game.o());
		game.levelRectangles.add(flapLeft);
		flapLeft.a(0.3f, 0.3f, 0.3f);
		flapLeft.b(60.0f);
		flapRight = new d(0F + 116, 0F + 318, 2, 84, game.o());
		game.levelRectangles.add(flapRight);
		flapRight.a(0.3f, 0.3f, 0.3f);
		flapRight.b(-30.0f);
		spout = new d(0F + 204, 0F + 308, 2, 141, game.o());
		game.levelRectangles.add(spout);
		spout.a(0.3f, 0.3f, 0.3f);
		spout.b(75.0f);
		floorSegment = new d(0F + 274, 0F + 359, 390, 2, game.o());
		game.levelRectangles.add(floorSegment);
		floorSegment.a(0.3f, 0.3f, 0.3f);
		basketRim = new d(0F + 674, 0F + 356, 2, 30, game.o());
		game.levelRectangles.add(basketRim);
		basketRim.a(0.3f, 0.3f, 0.3f);
		basketRim.b(-45.0f);
		yellowBasket = new d(0F + 688, 0F + 380, 30, 2, game.o());
		game.levelRectangles.add(yellowBasket);
		yellowBasket.a(0.3f, 0.3f, 0.3f);
		basketSide = new d(0F + 722, 0F + 360, 2, 22, game.o());
		game.levelRectangles.add(basketSide);
		basketSide.a(0.3f, 0.3f, 0.3f);	
		basketSide.b(30.0f);
		
		// background on the bottom layer
		c background = new c(0.0f, 0.0f, game.backgroundTextureRegion, game.o());
		game.toolSprites.add(background);
		game.gameScene.a(background, 0);
		
		// static bodies for the borders and walls
		final FixtureDef wallFixtureDef = org.andengine.d.a.a.d.a(0.0f, 0.0f, 0.5f);
		org.andengine.d.a.a.d.a(game.physicsWorld, ceiling, BodyType.StaticBody, wallFixtureDef);
		// Only four of the bodies get string user data ("theground", "leftwall", "rightwall",
		// "yellowbasket"). The rest, the ceiling included, are left without any tag.
		org.andengine.d.a.a.d.a(game.physicsWorld, floor, BodyType.StaticBody, wallFixtureDef).setUserData("theground");
		org.andengine.d.a.a.d.a(game.physicsWorld, leftWall, BodyType.StaticBody, wallFixtureDef).setUserData("leftwall");
		org.andengine.d.a.a.d.a(game.physicsWorld, rightEdge, BodyType.StaticBody, wallFixtureDef).setUserData("rightwall");
		org.andengine.d.a.a.d.a(game.physicsWorld, yellowBasket, BodyType.StaticBody, wallFixtureDef).setUserData("yellowbasket");
		org.andengine.d.a.a.d.a(game.physicsWorld, shelfLeft, BodyType.StaticBody, wallFixtureDef);
		org.andengine.d.a.a.d.a(game.physicsWorld, shelfDivider, BodyType.StaticBody, wallFixtureDef);
		org.andengine.d.a.a.d.a(game.physicsWorld, chuteTop, BodyType.StaticBody, wallFixtureDef);
		org.andengine.d.a.a.d.a(game.physicsWorld, chuteRight, BodyType.StaticBody, wallFixtureDef);
		org.andengine.d.a.a.d.a(game.physicsWorld, shelfMiddle, BodyType.StaticBody, wallFixtureDef);
		org.andengine.d.a.a.d.a(game.physicsWorld, funnelLip, BodyType.StaticBody, wallFixtureDef);
		org.andengine.d.a.a.d.a(game.physicsWorld, funnelLeft, BodyType.StaticBody, wallFixtureDef);
		org.andengine.d.a.a.d.a(game.physicsWorld, funnelBottom, BodyType.StaticBody, wallFixtureDef);
		org.andengine.d.a.a.d.a(game.physicsWorld, funnelRight, BodyType.StaticBody, wallFixtureDef);
		org.andengine.d.a.a.d.a(game.physicsWorld, funnelInner, BodyType.StaticBody, wallFixtureDef);
		org.andengine.d.a.a.d.a(game.physicsWorld, chuteLeft, BodyType.StaticBody, wallFixtureDef);
		org.andengine.d.a.a.d.a(game.physicsWorld, ramp, BodyType.StaticBody, wallFixtureDef);
		org.andengine.d.a.a.d.a(game.physicsWorld, basketSide, BodyType.StaticBody, wallFixtureDef);
		org.andengine.d.a.a.d.a(game.physicsWorld, basketRim, BodyType.StaticBody, wallFixtureDef);
		org.andengine.d.a.a.d.a(game.physicsWorld, topRightLedge, BodyType.StaticBody, wallFixtureDef);
		org.andengine.d.a.a.d.a(game.physicsWorld, rightWall, BodyType.StaticBody, wallFixtureDef);
		org.andengine.d.a.a.d.a(game.physicsWorld, slopeBar, BodyType.StaticBody, wallFixtureDef);
		org.andengine.d.a.a.d.a(game.physicsWorld, flapLeft, BodyType.StaticBody, wallFixtureDef);
		org.andengine.d.a.a.d.a(game.physicsWorld, flapRight, BodyType.StaticBody, wallFixtureDef);
		org.andengine.d.a.a.d.a(game.physicsWorld, spout, BodyType.StaticBody, wallFixtureDef);
		org.andengine.d.a.a.d.a(game.physicsWorld, floorSegment, BodyType.StaticBody, wallFixtureDef);
	}

	/**
	 * Places label sprites next to wall pieces, using each piece's l() and m() plus hand-tuned
	 * offsets, and stores every sprite in game.toolSprites. labelTextureRegion,
	 * slopeLabelTextureRegion and pathIconTextureRegion are each shared by many sprites, so keep
	 * each a call on a region directly before the constructor that follows it.
	 */
	private void createLabelSprites() {
		
		// north middle chute
		game.labelTextureRegion.a(shelfDivider.d_() + 6);
		c northMiddleLabel = new c(shelfDivider.l() - 66, shelfDivider.m() + 44, game.labelTextureRegion, game.o());		
		game.toolSprites.add(northMiddleLabel);
		northMiddleLabel.b(90.0f);
		game.gameScene.b((c_2) northMiddleLabel);
		
		// north left chute
		game.labelTextureRegion.a(chuteLeft.d_());
		c northLeftLabel = new c(chuteLeft.l() - 46, chuteLeft.m() + 50, game.labelTextureRegion, game.o());		
		game.toolSprites.add(northLeftLabel);
		northLeftLabel.b(-90.0f);
		game.gameScene.b((c_2) northLeftLabel);
		
		// north right chute
		game.labelTextureRegion.a(chuteRight.d_() + 16);
		c northRightLabel = new c(chuteRight.l() - 30, chuteRight.m() + 10, game.labelTextureRegion, game.o());		
		game.toolSprites.add(northRightLabel);
		northRightLabel.b(90.0f);
		game.gameScene.b((c_2) northRightLabel);
		
		// north middle top
		game.labelTextureRegion.a(shelfMiddle.e());
		c northMiddleTopLabel = new c(shelfMiddle.l(), shelfMiddle.m() - 10, game.labelTextureRegion, game.o());		
		game.toolSprites.add(northMiddleTopLabel);
		game.gameScene.b((c_2) northMiddleTopLabel);
		
		// north funnel left
		game.labelTextureRegion.a(funnelLeft.d_() + 10);
		c northFunnelLeftLabel = new c(funnelLeft.l() - 28, funnelLeft.m() + 14, game.labelTextureRegion, game.o());		
		game.toolSprites.add(northFunnelLeftLabel);
		northFunnelLeftLabel.b(60.0f);
		game.gameScene.b((c_2) northFunnelLeftLabel);
		
		// north funnel right
		game.labelTextureRegion.a(funnelRight.d_() + 10);
		c northFunnelRightLabel = new c(funnelRight.l() - 22, funnelRight.m() + 14, game.labelTextureRegion, game.o());		
		game.toolSprites.add(northFunnelRightLabel);
		northFunnelRightLabel.b(-60.0f);
		game.gameScene.b((c_2) northFunnelRightLabel);
		
		// north funnel bottom
		game.labelTextureRegion.a(funnelBottom.e() + 30);
		c northFunnelBottomLabel = new c(funnelBottom.l() - 15, funnelBottom.m() - 10, game.labelTextureRegion, game.o());		
		game.toolSprites.add(northFunnelBottomLabel);
		game.gameScene.b((c_2) northFunnelBottomLabel);
		
		// north funnel inner
		game.labelTextureRegion.a(funnelInner.d_() + 10);
		c northFunnelInnerLabel = new c(funnelInner.l() - 52, funnelInner.m() + 27, game.labelTextureRegion, game.o());		
		game.toolSprites.add(northFunnelInnerLabel);
		northFunnelInnerLabel.b(90.0f);
		game.gameScene.b((c_2) northFunnelInnerLabel);
		
		// north ramp
		game.labelTextureRegion.a(ramp.e() - 6);
		c northRampLabel = new c(ramp.l(), ramp.m() - 16, game.labelTextureRegion, game.o());		
		game.toolSprites.add(northRampLabel);
		// This b call is made on ramp, the wall piece, not on northRampLabel, and it runs after
		// ramp has already been turned into a static body by createWalls.
		ramp.b(-180.0f);
		game.gameScene.b((c_2) northRampLabel);
		
		// north east wall
		game.labelTextureRegion.a(rightWall.d_() + 12);
		c seDiagonalLabel = new c(rightWall.l() - 94, rightWall.m() + 94, game.labelTextureRegion, game.o());		
		game.toolSprites.add(seDiagonalLabel);
		seDiagonalLabel.b(-90.0f);
		game.gameScene.b((c_2) seDiagonalLabel);
		
		// south right slope
		game.slopeLabelTextureRegion.a(slopeBar.e() + 12);
		c slopeBarLabel = new c(slopeBar.l() - 4, slopeBar.m() - 29, game.slopeLabelTextureRegion, game.o());		
		game.toolSprites.add(slopeBarLabel);
		game.gameScene.b((c_2) slopeBarLabel);
		
		// east flap left
		game.labelTextureRegion.a(flapLeft.d_());
		c eastFlapLeftLabel = new c(flapLeft.l() - 40, flapLeft.m() + 16, game.labelTextureRegion, game.o());		
		game.toolSprites.add(eastFlapLeftLabel);
		eastFlapLeftLabel.b(-210.0f);
		game.gameScene.b((c_2) eastFlapLeftLabel);
		
		// east flap right
		game.labelTextureRegion.a(flapRight.d_() + 30);
		c eastFlapRightLabel = new c(flapRight.l() - 60, flapRight.m() + 24, game.labelTextureRegion, game.o());		
		game.toolSprites.add(eastFlapRightLabel);
		eastFlapRightLabel.b(60.0f);
		game.gameScene.b((c_2) eastFlapRightLabel);
		
		// east spout
		game.labelTextureRegion.a(spout.d_());
		c spoutLabel = new c(spout.l() - 70, spout.m() + 60, game.labelTextureRegion, game.o());		
		game.toolSprites.add(spoutLabel);
		spoutLabel.b(-15.0f);
		game.gameScene.b((c_2) spoutLabel);
		
		// east mid panel 
		game.labelTextureRegion.a(floorSegment.e() + 4);
		c midPanelLabel = new c(floorSegment.l() - 4, floorSegment.m() - 10, game.labelTextureRegion, game.o());		
		game.toolSprites.add(midPanelLabel);
		game.gameScene.b((c_2) midPanelLabel);		
		
		// path icon
		game.pathIconTextureRegion.a(shelfLeft.e() + 10);
		c ascentLabel = new c(shelfLeft.l() - 4, shelfLeft.m() - 10, game.pathIconTextureRegion, game.o());
		game.toolSprites.add(ascentLabel);
		game.gameScene.b((c_2) ascentLabel);
		
		// path icon
		game.pathIconTextureRegion.a(chuteTop.e() + 8);
		c ascentLabel2 = new c(chuteTop.l() - 2, chuteTop.m() - 10, game.pathIconTextureRegion, game.o());
		game.toolSprites.add(ascentLabel2);
		game.gameScene.b((c_2) ascentLabel2);
		
		// path icon 3
		game.pathIconTextureRegion.a(topRightLedge.e() + 8);
		c ascentLabel3 = new c(topRightLedge.l() - 4, topRightLedge.m() - 10, game.pathIconTextureRegion, game.o());
		game.toolSprites.add(ascentLabel3);
		game.gameScene.b((c_2) ascentLabel3);
	}
	
	/**
	 * Builds four stacked sprites around yellowBasket, all offset from its l() - 35 and m() - 25:
	 * the handle at +70 in x, the shadow at -10 and +51, and the front piece at -6 and -3. They
	 * are added to gameScene in that order.
	 */
	private void createBasketSprites() {
		
		// basket	
		game.basketSprite = new c(yellowBasket.l() - 35, yellowBasket.m() - 25, game.basketTextureRegion, game.o());
		game.toolSprites.add(game.basketSprite);
		game.gameScene.b((c_2) game.basketSprite);	
		
		// add basket handle	
		game.basketHandleTextureRegion.a(100);
		c basketHandle = new c(yellowBasket.l() - 35 + 70, yellowBasket.m() - 25 - 0, game.basketHandleTextureRegion, game.o());
		game.toolSprites.add(basketHandle);
		game.gameScene.b((c_2) basketHandle);
		
		// add shadow 
		c shadow = new c(yellowBasket.l() - 35 - 10, yellowBasket.m() - 25 + 51, game.basketShadowTextureRegion, game.o());
		game.toolSprites.add(shadow);
		game.gameScene.b((c_2) shadow);	
		
		// add front basket
		c frontBasket = new c(yellowBasket.l() - 35 - 6, yellowBasket.m() - 25 - 3, game.basketFrontTextureRegion, game.o());
		game.toolSprites.add(frontBasket);
		game.gameScene.b((c_2) frontBasket);
	}

	/**
	 * Adds seven dynamic bodies, each linked to its sprite through physicsWorld.a(new b(...)) and
	 * added to gameScene with a second argument of 1. Six share bounceBodyFixture; only the yellow
	 * one uses pureBodyFixture and game.createTractorBody.
	 */
	private void createBalls() {

		// The two fixture definitions differ only in their second and third arguments: 0.1f and
		// 0.1f for the bouncing balls, 0f and 0.5f for the yellow body.
		final FixtureDef bounceBodyFixture = org.andengine.d.a.a.d.a(3f, 0.1f, 0.1f);
		final FixtureDef pureBodyFixture = org.andengine.d.a.a.d.a(3f, 0f, 0.5f);
			
		// #1 - YELLOW BALL
		c yellowTractor = new c(0 + 162.0f, 0 + 170.0f, game.yellowBallTextureRegion, game.o());
		Body body7 = game.createTractorBody(game.physicsWorld, yellowTractor, BodyType.DynamicBody, pureBodyFixture);	
		// setTransform keeps the body at its own world center and sets its angle to 10 radians.
		body7.setTransform(body7.getWorldCenter(),10f);
		// The yellow body's user data is a plain String, while the six others carry a JSONObject
		// from buildSpriteInfo, so code that reads user data will meet both kinds.
		body7.setUserData("yellowball");
		game.physicsWorld.a(new b(yellowTractor, body7, true, true));
		game.gameScene.a(yellowTractor, 1);	
		
		// ball 2
		c redBall = new c(0.0f + 162.0f, 0.0f + 224.0f, game.ballTextureRegion, game.o());
		Body ballBody1 = org.andengine.d.a.a.d.b(game.physicsWorld, redBall, BodyType.DynamicBody, bounceBodyFixture);	
		ballBody1.setUserData(buildSpriteInfo("sphere", redBall));
		game.physicsWorld.a(new b(redBall, ballBody1, true, true));
		game.gameScene.a(redBall, 1);
		
		// ball 3
		c orangeBall = new c(0.0f + 172.0f, 0.0f + 199.0f, game.ballTextureRegion, game.o());
		Body ballBody2 = org.andengine.d.a.a.d.b(game.physicsWorld, orangeBall, BodyType.DynamicBody, bounceBodyFixture);	
		ballBody2.setUserData(buildSpriteInfo("sphere", orangeBall));
		game.physicsWorld.a(new b(orangeBall, ballBody2, true, true));
		game.gameScene.a(orangeBall, 1);
		
		// ball 4
		c redBall2 = new c(0.0f + 583.0f, 0.0f + 131.0f, game.ballTextureRegion, game.o());
		Body redBall2Body = org.andengine.d.a.a.d.b(game.physicsWorld, redBall2, BodyType.DynamicBody, bounceBodyFixture);	
		redBall2Body.setUserData(buildSpriteInfo("sphere", redBall2));
		game.physicsWorld.a(new b(redBall2, redBall2Body, true, true));
		game.gameScene.a(redBall2, 1);
		
		// ball 5
		c ball5 = new c(0.0f + 570.0f, 0.0f + 154.0f, game.ballTextureRegion, game.o());			
		Body ball5Body = org.andengine.d.a.a.d.b(game.physicsWorld, ball5, BodyType.DynamicBody, bounceBodyFixture);	
		ball5Body.setUserData(buildSpriteInfo("sphere", ball5));
		game.physicsWorld.a(new b(ball5, ball5Body, true, true));
		game.gameScene.a(ball5, 1);
		
		// ball 6
		c ball6 = new c(0.0f + 597.0f, 0.0f + 154.0f, game.ballTextureRegion, game.o());		
		Body ball6Body = org.andengine.d.a.a.d.b(game.physicsWorld, ball6, BodyType.DynamicBody, bounceBodyFixture);	
		ball6Body.setUserData(buildSpriteInfo("sphere", ball6));
		game.physicsWorld.a(new b(ball6, ball6Body, true, true));
		game.gameScene.a(ball6, 1);
		
		// ball 7
		c ball7 = new c(0.0f + 579.0f, 0.0f + 177.0f, game.ballTextureRegion, game.o());			
		Body ball7Body = org.andengine.d.a.a.d.b(game.physicsWorld, ball7, BodyType.DynamicBody, bounceBodyFixture);
		ball7Body.setUserData(buildSpriteInfo("sphere", ball7));
		game.physicsWorld.a(new b(ball7, ball7Body, true, true));	
		game.gameScene.a(ball7, 1);
	}

	/**
	 * Each factory gets initialize(game, x, y) before its create calls. The digger's results are
	 * also stored under shared names on game: vehicleBody points to the same body as diggerBody,
	 * and steerBody to the same one as shovelBody.
	 */
	private void createButtons() {
		
		// right buttons
		this.rightControls.initialize(game, 470, 140);
		game.diggerBody = this.rightControls.createDiggerBody();
		game.vehicleBody = game.diggerBody;
		game.leftWheelBody = this.rightControls.createUpperArm();
		game.leftWheelBody = game.leftWheelBody;
		game.rightWheelBody = this.rightControls.createLowerArm();
		game.rightWheelBody = game.rightWheelBody;
		game.shovelBody = this.rightControls.createShovelBody(); 
		game.steerBody = game.shovelBody ;
	
		// left buttons
		this.leftControls.initialize(game, 500, 337);
		game.dozerBody = this.leftControls.createDozerBody();
		game.shovelArm = this.leftControls.createShovelArmDefault();	
	}

	/**
	 * The order matters: createWalls fills the piece fields that createLabelSprites and
	 * createBasketSprites read, and createSeesaw runs last.
	 */
	public void buildLevel() {
		
		// The tutorial flag is set before any content exists, so anything that checks it during the
		// build may see a partly built level.
		game.isTutorialPending = true;
		this.createWalls();
		this.createTerrain();
		this.createButtons();		
		this.createBalls();	
		this.createLabelSprites();
		this.createBasketSprites();
		this.createSeesaw();
	}
	
	/**
	 * Builds a pivoting cross-shaped beam and a sliding bar, then couples the two with a gear
	 * joint. Positions are pixel values divided by 16, so 343 / 16 = 21.4375 and 127 / 16 =
	 * 7.9375. bd and fd are reused for every body, with their type, position and shape reset
	 * before each use.
	 */
	void createSeesaw() {

	    // Create the seesaw beam.
		BodyDef bd = new BodyDef();
	    bd.type = BodyType.DynamicBody;
	    bd.position.x = 343 / 16.0f;
	    bd.position.y = 127 / 16.0f;

	    Body seesawBeam = game.physicsWorld.a(bd);
	    FixtureDef fd = new FixtureDef();
	    fd.density = 1.0f;
	    
	    // The first fixture is a box with half-extents 1 by 0.1, and the second is the same box
	    // turned upright. Together they give the beam a cross shape of 2 by 2 units. Each shape is
	    // disposed right after createFixture, which copies it.
	    PolygonShape shapeH1 = new PolygonShape();
	    Vector2[] hvertices1 = {new Vector2(-16 / 16.0f, 1.6f / 16.0f), 
	    		new Vector2(-16 / 16.0f, -1.6f / 16.0f), new Vector2(16 / 16.0f, -1.6f / 16.0f),
	    		new Vector2(16 / 16.0f, 1.6f / 16.0f)};
	    shapeH1.set(hvertices1);

	    fd.shape = shapeH1;
	    seesawBeam.createFixture(fd);
	    shapeH1.dispose();
	    
	    PolygonShape shapeH2 = new PolygonShape();
	    Vector2[] hvertices2 = {new Vector2(-1.6f / 16.0f, 16 / 16.0f), 
	    		new Vector2(-1.6f / 16.0f, -16 / 16.0f), new Vector2(1.6f / 16.0f, -16 / 16.0f),
	    		new Vector2(1.6f / 16.0f, 16 / 16.0f)};
	    shapeH2.set(hvertices2);

	    fd.shape = shapeH2;
	    seesawBeam.createFixture(fd);
	    shapeH2.dispose();
	    
	    // The beam sprite goes into game.dozerBodies and is linked to the beam body. It is given
	    // the body's world center, which is in the divided units.
	    c seesawBeamSprite = new c(seesawBeam.getWorldCenter().x, seesawBeam.getWorldCenter().y, game.seesawBeamTextureRegion, game.o());
	    game.dozerBodies.add(seesawBeamSprite);
	    game.physicsWorld.a(new b(seesawBeamSprite, seesawBeam, true, true));
	    game.gameScene.b((c_2) seesawBeamSprite);	    
	    
	    // Create the seesaw base.
	    bd.type = BodyType.StaticBody;
	    bd.position.x = 343 / 16.0f;
	    bd.position.y = 127 / 16.0f;

	    Body seesawBase = game.physicsWorld.a(bd);
	    fd.density = 1f;
	    PolygonShape shapeBase = new PolygonShape();
	    Vector2[] vertices3 = {new Vector2(-1.6f / 16.0f, 1.6f / 16.0f), 
	    		new Vector2(-1.6f / 16.0f, -1.6f / 16.0f), new Vector2(1.6f / 16.0f, -1.6f / 16.0f),
	    		new Vector2(1.6f / 16.0f, 1.6f / 16.0f)};
	    shapeBase.set(vertices3);
	    
	    fd.shape = shapeBase;
	    seesawBase.createFixture(fd);
	    shapeBase.dispose();
	    
	    RevoluteJointDef jd = new RevoluteJointDef();	    
	    jd.initialize(seesawBase, seesawBeam, seesawBase.getWorldCenter());
	    // A motor with speed 0 and a max torque of 0.01 resists the beam's rotation only slightly,
	    // acting as light friction rather than driving it.
	    jd.enableMotor = true; 
	    jd.motorSpeed = 0f;
	    jd.maxMotorTorque = 0.01f;
	    
	    Joint seesawJoint = game.physicsWorld.a(jd);
	    // The revolute, prismatic and gear joints are each kept in game.unusedList after creation.
	    game.unusedList.add(seesawJoint);
	    
	    // Create the seesaw weight.
	    bd.type = BodyType.DynamicBody;
	    // The weight starts at 100 / 16 = 6.25 and its slider at 102 / 16 = 6.375 on the same y.
	    // The bar therefore begins 0.125 units to the left of the prismatic anchor.
	    bd.position.x = 100 / 16.0f;
	    bd.position.y = 127 / 16.0f;

	    Body seesawWeight = game.physicsWorld.a(bd);
	    fd.density = 1.0f;
	    PolygonShape shapeH9 = new PolygonShape();
	    Vector2[] hvertices9 = {new Vector2(-16 / 16.0f, 1.6f / 16.0f), 
	    		new Vector2(-16 / 16.0f, -1.6f / 16.0f), new Vector2(16 / 16.0f, -1.6f / 16.0f),
	    		new Vector2(16 / 16.0f, 1.6f / 16.0f)};
	    shapeH9.set(hvertices9);

	    fd.shape = shapeH9;
	    seesawWeight.createFixture(fd);
	    shapeH9.dispose();
	    
	    c seesawWeightSprite = new c(seesawWeight.getWorldCenter().x, seesawWeight.getWorldCenter().y, game.seesawWeightTextureRegion, game.o());
	    game.dozerBodies.add(seesawWeightSprite);
	    game.physicsWorld.a(new b(seesawWeightSprite, seesawWeight, true, true));
	    game.gameScene.b((c_2) seesawWeightSprite);	    
	    
	    // Create the seesaw slider.
	    bd.type = BodyType.StaticBody;
	    bd.position.x = 102 / 16.0f;
	    bd.position.y = 127 / 16.0f;

	    Body seesawSlider = game.physicsWorld.a(bd);
	    fd.density = 1f;
	    PolygonShape shapeSlider = new PolygonShape();
	    Vector2[] vertices4 = {new Vector2(-1.6f / 16.0f, 1.6f / 16.0f), 
	    		new Vector2(-1.6f / 16.0f, -1.6f / 16.0f), new Vector2(1.6f / 16.0f, -1.6f / 16.0f),
	    		new Vector2(1.6f / 16.0f, 1.6f / 16.0f)};
	    shapeSlider.set(vertices4);
	    
	    fd.shape = shapeSlider;
	    seesawSlider.createFixture(fd);
	    shapeSlider.dispose();
	    
	    // Create the prismatic joint so that the seesawWeight slides horizontally along the slider.
	    final PrismaticJointDef pjd = new PrismaticJointDef();
	    // The axis (1, 0) restricts the weight to horizontal movement. The limits allow 10 units
	    // of travel each way from where it starts, and the zero-speed motor with a max force of
	    // 1.0 adds light resistance.
	    final Vector2 worldAxis = new Vector2(1f, 0f);
	    pjd.initialize(seesawSlider, seesawWeight, seesawSlider.getWorldCenter(), worldAxis);
	    pjd.enableLimit = true;
	    pjd.lowerTranslation  = -10.0f;
	    pjd.upperTranslation  = 10.0f;
	    pjd.enableMotor = true;
	    pjd.motorSpeed = 0f;
	    pjd.maxMotorForce = 1.0f;
	    
	    Joint sliderJointHandle = game.physicsWorld.a(pjd);
	    game.unusedList.add(sliderJointHandle);
	    
	    // couple the beam rotation to the weight translation
	    GearJointDef gd = new GearJointDef();
	    gd.joint1 = seesawJoint;
	    gd.joint2 = sliderJointHandle;
	    gd.bodyA = seesawBeam;
	    gd.bodyB = seesawWeight;
	    gd.ratio = -0.6702064f; 
	    Joint gearJointHandle = game.physicsWorld.a(gd);
	    game.unusedList.add(gearJointHandle);	    
	}
}
