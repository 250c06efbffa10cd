/*
 * Builds one playable level into a shared game controller: wall rectangles with static bodies, two
 * terrain polygons, the digger, dozer and wrecking-ball bodies from three factory objects, a
 * yellow ball and three small spheres, plank and ledge sprites placed from wall geometry, a
 * lever-and-slider gear contraption and a crate-and-counterweight pulley. The constructor only
 * stores the controller, and build() runs every step in a fixed order. Each step writes into the
 * controller's scene, physicsWorld and lists (wallList, spriteList, connectedSpriteList,
 * unusedList). createWalls must run first, because createLabels and createBasketSprites read the
 * rectangle fields it assigns, and those fields are null until then.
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
import com.badlogic.gdx.physics.box2d.joints.PulleyJointDef;
import com.badlogic.gdx.physics.box2d.joints.RevoluteJointDef;

import org.andengine.c.c_2;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Nothing is ever removed from the controller, so calling build() twice adds a second full set of
 * bodies, sprites, joints and list entries.
 */
public class LevelBuilder22 {
	private myGameController game;
	/**
	 * createButtons uses this builder for the dozer body and its shovel arm, meterBuilder for the
	 * wrecking ball and labelBuilder for the digger.
	 */
	private DozerBodyFactory buttonBuilder = new DozerBodyFactory();
	private WreckingBallBuilder meterBuilder = new WreckingBallBuilder();
	private DiggerBodyFactory labelBuilder = new DiggerBodyFactory();
	private BlockFactory shapeCache = new BlockFactory();
	
	// Rectangle representations
	private org.andengine.c.d.a topLeftLedge;
	private org.andengine.c.d.a ramp;
	private org.andengine.c.d.a notch;
	private org.andengine.c.d.a upperBar;
	private org.andengine.c.d.a rightPost;
	private org.andengine.c.d.a upperBarPost;
	private org.andengine.c.d.a slopeA;
	private org.andengine.c.d.a slopeBottom;
	private org.andengine.c.d.a slopeC;
	private org.andengine.c.d.a rightShelf;
	private org.andengine.c.d.a farRightLedge;
	
	/**
	 * createWalls assigns these lower-level rectangles, and the sprite methods later read their
	 * l(), m(), e() and d_() values to place and size overlays.
	 */
	private org.andengine.c.d.a lowerLeftFloor;
	private org.andengine.c.d.a chuteLeft;
	private org.andengine.c.d.a chuteRight;
	private org.andengine.c.d.a gapPlate;
	private org.andengine.c.d.a lowerRightFloor;
	private org.andengine.c.d.a funnelLeft;
	/**
	 * The static body built from this rectangle is the only one in the level tagged
	 * "yellowbasket", and createBasketSprites positions all four basket sprites relative to it.
	 */
	private org.andengine.c.d.a yellowBasket;
	private org.andengine.c.d.a funnelRight;
	private org.andengine.c.d.a rightDivider;

	/**
	 * These two values bound the level: for example, the right wall starts at 800-2 = 798 so its
	 * 2-unit width ends at 800, and the terrain's bottom-edge vertices use 480-115 = 365.
	 */
	private float cameraWidth=800;
	private float cameraHeight=480;
	/**
	 * Each small sphere body gets one of these objects as user data, holding the "sphere" tag
	 * under myDescription and that sphere's own sprite under mySprite; every other tagged body
	 * gets a plain string instead.
	 */
	private JSONObject createUserData(String userDataValue, org.andengine.c.e.c sprite){
		JSONObject myResult=new JSONObject();
		try {
			myResult.put("myDescription", userDataValue);
			myResult.put("mySprite", sprite);
		} catch (JSONException e) {
			
		}
		return myResult;
	}
	/**
	 * Only stores the controller; no scene or physics object exists until build() is called.
	 */
	public LevelBuilder22(myGameController myGameController){
		game=myGameController;
	}
	/**
	 * Both polygons are added to the scene with the same texture and the same 0,115 constructor
	 * arguments; neither gets a physics body here.
	 */
	private void createTerrain(){
		// Build terrain polygons relative to their anchor
		float[] Vertex_2X={
				0, 160, 160, 380, 380, 442, 442, 458, 468, 498, 510, 734,
				734, 538, 508, 548, 572, 606, 734, 734, cameraWidth-0, cameraWidth-0, 0,
				};
		// Y values are paired index by index with the 23 X values, and adding the 115 from the
		// constructor lines them up with the wall rectangles: 117+115 = 232 is topLeftLedge's y
		// over x 0..160, 304+115 = 419 is lowerLeftFloor's y over x 160..380, and -55+115 = 60 is
		// farRightLedge's y from x 734.
		float[] Vertex_2Y={
				117, 117, 304, 304, cameraHeight-10-115, cameraHeight-10-115, 304, 304, 323,
				323, 304, 304, 235, 131, 85, 103, 103, 89, 89, -55, -55, cameraHeight-115,
				cameraHeight-115,
				};
		org.andengine.c.b.k  anchoredLandscapePolygon_3 = new org.andengine.c.b.k(
				0,
				115, Vertex_2X, Vertex_2Y, 
						game.terrainTexture,
						game.o());
		game.scene.b((c_2) anchoredLandscapePolygon_3);
		// The x span 382..482 matches upperBar, which starts at 382 and is 100 wide.
		float[] Vertex_6X={
				382, 382, 482, 482, 386, 386,
		};
		float[] Vertex_6Y={
				79, 59, 59, 65, 65, 79,
		};

		org.andengine.c.b.k  anchoredLandscapePolygon_6 = new org.andengine.c.b.k(
				0,
				115, Vertex_6X, Vertex_6Y, 
						game.terrainTexture,
						game.o());
		game.scene.b((c_2) anchoredLandscapePolygon_6);
	}
	
	/**
	 * Every rectangle is first added to wallList in creation order, and only after the background
	 * sprite is in place does each one receive a static body, so the wallList order and the body
	 * creation order differ.
	 */
	private void createWalls(){
		org.andengine.c.b.d floor = new org.andengine.c.b.d(0,0,
				 cameraWidth,2, 
				 game.o());
		game.wallList.add(floor);
		org.andengine.c.b.d leftwall = new org.andengine.c.b.d(0,0,
				 2,cameraHeight, 
				 game.o());
		game.wallList.add(leftwall);
		org.andengine.c.b.d rightwall = new org.andengine.c.b.d(cameraWidth-2,0,
				 2,cameraHeight, 
				 game.o());
		game.wallList.add(rightwall);
		 topLeftLedge = new org.andengine.c.b.d(0,232,
				 160,2, 
				 game.o());
		game.wallList.add(topLeftLedge);
		 ramp = new org.andengine.c.b.d(
				66,326,
				 188,2, 
				 game.o());
		game.wallList.add(ramp);
		// b() runs on a rectangle before its body is created further down, so that body is built
		// from the rectangle's state after this call; the same pattern holds for the 90, 20, -20,
		// 60 and -60 values used below.
		ramp.b(90);
		notch = new org.andengine.c.b.d(
				434,206,
				 4,2, 
				 game.o());
		game.wallList.add(notch);
		// Top Bar
		 upperBar = new org.andengine.c.b.d(
				382,166,
				 100,2, 
				 game.o());
		game.wallList.add(upperBar);
		 upperBarPost = new org.andengine.c.b.d(
				377,171,
				 10,2, 
				 game.o());
		game.wallList.add(upperBarPost);
		upperBarPost.b(90);
		// Right Post
		rightPost = new org.andengine.c.b.d(
				506,200,
				 8,2, 
				 game.o());
		game.wallList.add(rightPost);
		rightPost.b(90);
		// Slopes
		 slopeA = new org.andengine.c.b.d(
				510,210,
				 40,2, 
				 game.o());
		game.wallList.add(slopeA);
		slopeA.b(20);
		
		slopeBottom = new org.andengine.c.b.d(
				548,218,
				 24,2, 
				 game.o());
		game.wallList.add(slopeBottom);
		// fill side
		  slopeC = new org.andengine.c.b.d(
				570,210,
				 40,2, 
				 game.o());
		game.wallList.add(slopeC);
		slopeC.b(-20);
		
		// Top Right Shelf
		  rightShelf = new org.andengine.c.b.d(
				606,204,
				 126,2, 
				 game.o());
		  game.wallList.add(rightShelf);
		// Far Right Ledge
		  farRightLedge = new org.andengine.c.b.d(
				734,60,
				64,2, 
				 game.o());
		  game.wallList.add(farRightLedge);
		  // rightDivider is 360 long, far longer than its neighbours, and createLabels later sizes
		  // its plank from a third of its e() value.
		  rightDivider = new org.andengine.c.b.d(
					554,240,
					360,2, 
					 game.o());
			  game.wallList.add(rightDivider);
		  rightDivider.b(90);

		// Floors
		  lowerLeftFloor = new org.andengine.c.b.d(
				160,419,
				220,2, 
				 game.o());
		  game.wallList.add(lowerLeftFloor);
		  chuteLeft = new org.andengine.c.b.d(
				346,454,
				 70,2, 
				 game.o());
		  game.wallList.add(chuteLeft);
		chuteLeft.b(90);
		chuteRight = new org.andengine.c.b.d(
				406,454,
				 70,2, 
				 game.o());
		game.wallList.add(chuteRight);
		chuteRight.b(90);
		gapPlate = new org.andengine.c.b.d(
				442,419,
				 16,2, 
				 game.o());
		game.wallList.add(gapPlate);
		// Middle collector
		funnelLeft = new org.andengine.c.b.d(
				452,428,
				 22,2, 
				 game.o());
		game.wallList.add(funnelLeft);
		funnelLeft.b(60);
		  // The basket sits at x 468..498, between funnelLeft at 452 and funnelRight at 492.
		  yellowBasket= new org.andengine.c.b.d(
				468,438,
				 30,2, 
				 game.o());
		  game.wallList.add(yellowBasket);
		funnelRight = new org.andengine.c.b.d(
				492,428,
				 22,2, 
				 game.o());
		 game.wallList.add(funnelRight);
		 funnelRight.b(-60);
		// Right floor
		lowerRightFloor = new org.andengine.c.b.d(
				510,419,
				  224,2, 
				 game.o());
		  game.wallList.add(lowerRightFloor);

		// Add Background and walls to scene
		org.andengine.c.e.c cloudSprite_3 = new org.andengine.c.e.c(0, 0, game.backgroundRegion, game.o());
		game.spriteList.add(cloudSprite_3);
		

		// The background goes through scene.a with 0, whereas the balls use scene.a with 1 and
		// every other sprite in this class goes through scene.b.
		game.scene.a(cloudSprite_3,0);
		// set constants
		FixtureDef FIXTURE_DEFINITION = org.andengine.d.a.a.d.a(
				0,
				0.0f,
				0.5f
		);
		FixtureDef wallFixtureDef=FIXTURE_DEFINITION;
		// create floor and walls
		org.andengine.d.a.a.d.a(game.physicsWorld, floor,
				BodyType.StaticBody, wallFixtureDef);
		// Only leftwall, rightwall and yellowBasket get user-data tags; the remaining static
		// bodies have none, so any contact code keyed on tags can only recognise these three.
		Body leftWall = org.andengine.d.a.a.d.a(
										  game.physicsWorld, leftwall, BodyType.StaticBody,
										  wallFixtureDef);		leftWall.setUserData("leftwall");
		Body rightWall = org.andengine.d.a.a.d.a(
						  game.physicsWorld, rightwall, BodyType.StaticBody,
						  wallFixtureDef);
						rightWall.setUserData("rightwall");
						
		Body yellowBasket_body= org.andengine.d.a.a.d.a(
						  game.physicsWorld, yellowBasket, BodyType.StaticBody,
						  wallFixtureDef);
						yellowBasket_body.setUserData("yellowbasket");
		org.andengine.d.a.a.d.a(game.physicsWorld, topLeftLedge,
				BodyType.StaticBody, wallFixtureDef);
		org.andengine.d.a.a.d.a(game.physicsWorld, ramp,
				BodyType.StaticBody, wallFixtureDef);
		org.andengine.d.a.a.d.a(game.physicsWorld, upperBarPost,
						BodyType.StaticBody, wallFixtureDef);
		org.andengine.d.a.a.d.a(game.physicsWorld, rightPost,
				BodyType.StaticBody, wallFixtureDef);
		org.andengine.d.a.a.d.a(game.physicsWorld, notch,
				BodyType.StaticBody, wallFixtureDef);
		org.andengine.d.a.a.d.a(game.physicsWorld, upperBar,
				BodyType.StaticBody, wallFixtureDef);
		org.andengine.d.a.a.d.a(game.physicsWorld, rightShelf,
				BodyType.StaticBody, wallFixtureDef);
		org.andengine.d.a.a.d.a(game.physicsWorld, slopeA,
				BodyType.StaticBody, wallFixtureDef);
		org.andengine.d.a.a.d.a(game.physicsWorld, slopeBottom,
						BodyType.StaticBody, wallFixtureDef);
		org.andengine.d.a.a.d.a(game.physicsWorld, slopeC,
								BodyType.StaticBody, wallFixtureDef);
		org.andengine.d.a.a.d.a(game.physicsWorld, funnelRight,
				BodyType.StaticBody, wallFixtureDef);
		org.andengine.d.a.a.d.a(game.physicsWorld, funnelLeft,
				BodyType.StaticBody, wallFixtureDef);
		org.andengine.d.a.a.d.a(game.physicsWorld, farRightLedge,
				BodyType.StaticBody, wallFixtureDef);
		org.andengine.d.a.a.d.a(game.physicsWorld, lowerLeftFloor,
				BodyType.StaticBody, wallFixtureDef);
		org.andengine.d.a.a.d.a(game.physicsWorld, chuteLeft,
				BodyType.StaticBody, wallFixtureDef);
		org.andengine.d.a.a.d.a(game.physicsWorld, chuteRight,
				BodyType.StaticBody, wallFixtureDef);
		org.andengine.d.a.a.d.a(game.physicsWorld, gapPlate,
				BodyType.StaticBody, wallFixtureDef);
		org.andengine.d.a.a.d.a(game.physicsWorld, lowerRightFloor,
				BodyType.StaticBody, wallFixtureDef);
		org.andengine.d.a.a.d.a(game.physicsWorld, rightDivider,
				BodyType.StaticBody, wallFixtureDef);
	}
	/**
	 * Builds plank and ledge sprites that overlay the walls; each one's region is sized from a
	 * wall value with a small added margin, and its position is offset from the wall's l() and
	 * m().
	 */
	private void createLabels() {
		org.andengine.c.e.c TextToAdd;
		// plankRegion and ledgeRegion are single shared objects whose a() and b() are called
		// between sprite constructions, so each sprite is built from whatever state the preceding
		// calls left; reordering these blocks changes which size each sprite gets.
		game.plankRegion.a(ramp.e());
		 TextToAdd=new org.andengine.c.e.c(
				ramp.l()-8, 
				ramp.m()-14, 
				game.plankRegion, 
				game.o());
		game.spriteList.add(TextToAdd);
		TextToAdd.d(false);
		TextToAdd.b(ramp.n());
		game.scene.b((c_2) TextToAdd);
		
		
		// This divider plank is placed from a third of m() plus 45, instead of the small fixed
		// offsets the other walls use.
		game.plankRegion.a(rightDivider.e()/3+6);
		 TextToAdd=new org.andengine.c.e.c(
				rightDivider.l()+126, 
				rightDivider.m()/3+45, 
				game.plankRegion, 
				game.o());
		game.spriteList.add(TextToAdd);
		TextToAdd.d(true);
		TextToAdd.b(rightDivider.n());
		game.scene.b((c_2) TextToAdd);

		
		game.ledgeRegion.a(topLeftLedge.e()+10);
		 TextToAdd=new org.andengine.c.e.c(
				topLeftLedge.l()-4, 
				topLeftLedge.m()-10, 
				game.ledgeRegion, 
				game.o());
		game.spriteList.add(TextToAdd);
		game.scene.b((c_2) TextToAdd);
		
		game.plankRegion.a(lowerLeftFloor.e()+18);
		 TextToAdd=new org.andengine.c.e.c(
				lowerLeftFloor.l()-18, 
				lowerLeftFloor.m()-10, 
				game.plankRegion, 
				game.o());
		game.spriteList.add(TextToAdd);
		game.scene.b((c_2) TextToAdd);
		
		
		// The two chute planks take d_() rather than e(), and they get fixed b() values of -210
		// and -15 rather than copying the wall's n().
		game.plankRegion.a(chuteLeft.d_());
		 TextToAdd=new org.andengine.c.e.c(
				chuteLeft.l()-40, 
				chuteLeft.m()+16, 
				game.plankRegion, 
				game.o());
		game.spriteList.add(TextToAdd);
		TextToAdd.b(-210);
		game.scene.b((c_2) TextToAdd);
		
		game.plankRegion.a(chuteRight.d_());
		 TextToAdd=new org.andengine.c.e.c(
				chuteRight.l()-70, 
				chuteRight.m()+60, 
				game.plankRegion, 
				game.o());
		game.spriteList.add(TextToAdd);
		TextToAdd.b(-15);
		game.scene.b((c_2) TextToAdd);
		
		game.plankRegion.a(lowerRightFloor.e()+4);
		 TextToAdd=new org.andengine.c.e.c(
				lowerRightFloor.l()-4, 
				lowerRightFloor.m()-10, 
				game.plankRegion, 
				game.o());
		game.spriteList.add(TextToAdd);
		game.scene.b((c_2) TextToAdd);
		
		game.ledgeRegion.a(farRightLedge.e()+8);
		 TextToAdd=new org.andengine.c.e.c(
				farRightLedge.l()-4, 
				farRightLedge.m()-10, 
				game.ledgeRegion, 
				game.o());
		game.spriteList.add(TextToAdd);
		game.scene.b((c_2) TextToAdd);

		
		game.plankRegion.a(slopeC.e());
		TextToAdd=new org.andengine.c.e.c(
				slopeC.l(), 
				slopeC.m()-6, 
				game.plankRegion, 
				game.o());
		game.spriteList.add(TextToAdd);
		TextToAdd.b(slopeC.n());
		game.scene.b((c_2) TextToAdd);

		game.plankRegion.a(rightShelf.e()+26);
		TextToAdd=new org.andengine.c.e.c(
				rightShelf.l(), 
				rightShelf.m()-6, 
				game.plankRegion, 
				game.o());
		game.spriteList.add(TextToAdd);
		game.scene.b((c_2) TextToAdd);
		
		// The value from c() is saved here because b(15) changes the shared region for the next
		// three sprites, and it is put back afterwards.
		float oldRotation_3=game.plankRegion.c();

		game.plankRegion.a(upperBar.e());
		game.plankRegion.b(15);
		TextToAdd=new org.andengine.c.e.c(
				upperBar.l(), 
				upperBar.m()-6, 
				game.plankRegion, 
				game.o());
		game.spriteList.add(TextToAdd);
		game.scene.b((c_2) TextToAdd);

		game.plankRegion.a(rightPost.e()+6);
		TextToAdd=new org.andengine.c.e.c(
				rightPost.l()+2, 
				rightPost.m()-4, 
				game.plankRegion, 
				game.o());
		game.spriteList.add(TextToAdd);
		TextToAdd.b(rightPost.n());
		game.scene.b((c_2) TextToAdd);

		game.plankRegion.a(slopeA.e());
		TextToAdd=new org.andengine.c.e.c(
				slopeA.l(), 
				slopeA.m()-6, 
				game.plankRegion, 
				game.o());
		game.spriteList.add(TextToAdd);
		TextToAdd.b(slopeA.n());
		game.scene.b((c_2) TextToAdd);

		// Same region state as the previous sprite, but placed at slopeA's unshifted m() and given
		// a fixed 45 instead of slopeA's n().
		game.plankRegion.a(slopeA.e());
		TextToAdd=new org.andengine.c.e.c(
				slopeA.l(), 
				slopeA.m(), 
				game.plankRegion, 
				game.o());
		game.spriteList.add(TextToAdd);
		TextToAdd.b(45);
		game.scene.b((c_2) TextToAdd);
	
		// Restores the saved value, so the slopeBottom sprite below and the rope shadow in
		// createPulley are built after this reset.
		game.plankRegion.b(oldRotation_3);

		game.plankRegion.a(slopeBottom.e()+30);
		TextToAdd=new org.andengine.c.e.c(
				slopeBottom.l()-15, 
				slopeBottom.m()-10, 
				game.plankRegion, 
				game.o());
		game.spriteList.add(TextToAdd);
		game.scene.b((c_2) TextToAdd);

	}

	/**
	 * All four pieces share the base point (yellowBasket.l()-30, yellowBasket.m()-23), with
	 * offsets of +70/0 for the plate, -10/+51 for the left piece and -6/-3 for the right piece.
	 * Only the main sprite is kept in game.basketSprite; the other three exist only in spriteList
	 * and the scene.
	 */
	private void createBasketSprites() {
		game.basketSprite = new org.andengine.c.e.c(
				yellowBasket.l()-30, 
				yellowBasket.m()-23,
				game.yellowBasketRegion,
				game.o());
		game.spriteList.add(game.basketSprite);
		game.scene.b((c_2) game.basketSprite);
		// Sets the shared plate region before the plate sprite is built from it.
		game.yellowBasketPlateRegion.a(280);
		org.andengine.c.e.c myYellowBasketPlate = new org.andengine.c.e.c(
				yellowBasket.l()-30+70, 
				yellowBasket.m()-23-0,
				game.yellowBasketPlateRegion,
				game.o());
		game.spriteList.add(myYellowBasketPlate);
		game.scene.b((c_2) myYellowBasketPlate);

		org.andengine.c.e.c myYellowBasketLeft = new org.andengine.c.e.c(
				yellowBasket.l()-30-10, 
				yellowBasket.m()-23+51,
				game.yellowBasketLeftRegion,
				game.o());
		game.spriteList.add(myYellowBasketLeft);
		game.scene.b((c_2) myYellowBasketLeft);

		org.andengine.c.e.c myYellowBasketRight = new org.andengine.c.e.c(
				yellowBasket.l()-30-6, 
				yellowBasket.m()-23-3,
				game.yellowBasketRightRegion,
				game.o());
		game.spriteList.add(myYellowBasketRight);
		game.scene.b((c_2) myYellowBasketRight);

		
	}
	/**
	 * Both fixture definitions have density 3; despite its name, myLargeBallDensityDefition is
	 * what the three small spheres use, and the yellow ball uses myLighterBallDensityDefition.
	 */
	private void createBalls(){
		FixtureDef myLargeBallDensityDefition=org.andengine.d.a.a.d.a(
				3, 
				0.1f,
				0.1f
		);
		FixtureDef myLighterBallDensityDefition=org.andengine.d.a.a.d.a(
				3, 
				0.0f,
				0.5f
		);
		org.andengine.c.e.c myLargeBallSprite;
		// Add Yellow Ball
		myLargeBallSprite=new org.andengine.c.e.c(
				300,350, 
				game.yellowBallRegion,
				game.o());
		// The yellow ball's body comes from game.createTractorBody, while the spheres use d.b and
		// the walls use d.a.
		Body myLargeBallBody=game.createTractorBody(game.physicsWorld, 
				myLargeBallSprite, 
				BodyType.DynamicBody, 
				myLighterBallDensityDefition);
		// Box2D angles are in radians, so 10 is about 573 degrees, which is roughly 213 degrees
		// after one full turn; the position argument is the body's current world center.
		myLargeBallBody.setTransform(myLargeBallBody.getWorldCenter(), 10);
		myLargeBallBody.setUserData("yellowball");
		// Each sprite is paired with its body and handed to physicsWorld.a before the sprite joins
		// the scene.
		game.physicsWorld.a(new org.andengine.d.a.a.b(
				myLargeBallSprite, 
				myLargeBallBody, 
				true, 
				true));
		game.scene.a(myLargeBallSprite, 1);
		// The three spheres sit in a row at y 189 with x 520, 546 and 572, 26 apart.
		org.andengine.c.e.c myLittleBallSprite=new org.andengine.c.e.c(
				520,189, 
				game.sphereRegion,
				game.o());
		Body myLittleBallBody=org.andengine.d.a.a.d.b(game.physicsWorld, 
				myLittleBallSprite, 
				BodyType.DynamicBody, 
				myLargeBallDensityDefition);
		myLittleBallBody.setUserData(createUserData("sphere",myLittleBallSprite));
		game.physicsWorld.a(new org.andengine.d.a.a.b(
				myLittleBallSprite, 
				myLittleBallBody, 
				true, 
				true));
		game.scene.a(myLittleBallSprite, 1);
		// The sprite and body variables are reused, which is safe because each earlier pair is
		// already registered with the world and the scene before being overwritten.
		myLittleBallSprite=new org.andengine.c.e.c(546,189, 
				game.sphereRegion,
				game.o());
		myLittleBallBody=org.andengine.d.a.a.d.b(game.physicsWorld, 
				myLittleBallSprite, 
				BodyType.DynamicBody, 
				myLargeBallDensityDefition);
		myLittleBallBody.setUserData(createUserData("sphere",myLittleBallSprite));
		game.physicsWorld.a(new org.andengine.d.a.a.b(
				myLittleBallSprite, 
				myLittleBallBody, 
				true, 
				true));
		game.scene.a(myLittleBallSprite, 1);
		myLittleBallSprite=new org.andengine.c.e.c(572,189, 
				game.sphereRegion,
				game.o());
		myLittleBallBody=org.andengine.d.a.a.d.b(game.physicsWorld, 
				myLittleBallSprite, 
				BodyType.DynamicBody, 
				myLargeBallDensityDefition);
		myLittleBallBody.setUserData(createUserData("sphere",myLittleBallSprite));
		game.physicsWorld.a(new org.andengine.d.a.a.b(
				myLittleBallSprite, 
				myLittleBallBody, 
				true, 
				true));
		game.scene.a(myLittleBallSprite, 1);
	}
	/**
	 * Each builder is given the controller and a start position through initialize or init before
	 * any of its create calls, and the created bodies are stored in controller fields.
	 */
	private void createButtons(){
		labelBuilder.initialize(game,430,140);
		game.diggerBody=labelBuilder.createDiggerBody();
		// Share the ready position
		game.vehicleBody=game.diggerBody;
		// upper Arm
		game.leftWheelBody=labelBuilder.createUpperArm();
		game.leftWheelBody=game.leftWheelBody;
		// lower Arm
		game.rightWheelBody=labelBuilder.createLowerArm();
		game.rightWheelBody=game.rightWheelBody;
		game.shovelBody=labelBuilder.createShovelBody();
		// steerBody and shovelBody refer to the same body, just as vehicleBody and diggerBody do
		// above.
		game.steerBody=game.shovelBody;
		buttonBuilder.initialize(game,50,206);
		game.dozerBody=buttonBuilder.createDozerBody();
		game.shovelArm=buttonBuilder.createShovelArmDefault();
		meterBuilder.init(game,250,400);
		game.wreckerBody=meterBuilder.createWreckerBody();
		// The first chain link's return value is not kept; only the second link is stored in
		// game.chainLink.
		meterBuilder.createChainLink1();
		game.chainLink=meterBuilder.createChainLink2();
		meterBuilder.createArm();

	}
	/**
	 * Walls come first because the label and basket steps read the wall fields, and createLabels
	 * must precede createPulley so the shared plank region is restored before the rope shadow is
	 * built.
	 */
	public void build(){
		createWalls();
		createTerrain();
		createButtons();
		createBalls();
		createLabels();
		createBasketSprites();
		createGearMechanism();
		createPulley();
	}
	/**
	 * A cross-shaped lever (body1) is pinned at its centre to a static pivot, and a toothed bar
	 * (body2) slides along x against a static anchor; a gear joint then couples the lever's
	 * rotation to the bar's sliding.
	 */
	void createGearMechanism(){
		// bodyDef and fixtureDef are reused for every body, keeping their type, position and
		// density from the previous use, so each field that must differ is set again before the
		// next body is created.
		BodyDef bodyDef=new BodyDef();
		FixtureDef fixtureDef=new FixtureDef();
		
		  // Create top bar
		  bodyDef.type=BodyType.DynamicBody;
		  bodyDef.position.x=6.25f;
		  bodyDef.position.y=6.25f;
		  
		  Body body1;
		  body1 = game.physicsWorld.a( bodyDef );
		  fixtureDef.density = 1;
		  
		  // A 2 by 0.2 horizontal bar centred on the body; a 0.2 by 2 vertical fixture added next
		  // turns it into a cross.
		  PolygonShape polygon =new PolygonShape();
		  polygon.set(new Vector2[] {new Vector2(-1, 0.1f),new Vector2(-1, -0.1f), 
				  new Vector2(1.00f, -0.1f),new Vector2(1.00f, 0.1f),});
		  fixtureDef.shape = polygon;
		  body1.createFixture(fixtureDef);
		  // createFixture copies the shape, so each PolygonShape is disposed right after use and a
		  // new one is made for the next fixture.
		  polygon.dispose();
		  // Create a fulcrum
		  polygon =new PolygonShape();
		  
		  polygon.set(new Vector2[] {new Vector2(-0.1f, 1.0f), new Vector2(-0.1f, -1.0f), new Vector2(0.1f, -1.0f),  new Vector2(0.1f, 1.0f),});
		  fixtureDef.shape = polygon;
		  body1.createFixture(fixtureDef);
		  polygon.dispose();
		  
		  
		  // Set up a static pivot joint
		  bodyDef.type=BodyType.StaticBody;
		  bodyDef.position.x=6.25f;
		  bodyDef.position.y=6.25f;
		  
		  Body mechanismPivotBody = game.physicsWorld.a( bodyDef );
		  fixtureDef.density = 1;
		  
		  polygon =new PolygonShape();
		  polygon.set(new Vector2[] {new Vector2(-0.1f, 0.1f),new Vector2(-0.1f, -0.1f), 
				  new Vector2(0.1f, -0.1f),new Vector2(0.1f, 0.1f),});
		  fixtureDef.shape = polygon;
		  mechanismPivotBody.createFixture(fixtureDef);
		  polygon.dispose();
		  
		  RevoluteJointDef mechanismPivotDef=new RevoluteJointDef();
		  mechanismPivotDef.initialize(mechanismPivotBody, body1, mechanismPivotBody.getWorldCenter());
		  // A motor with speed 0 and a maximum torque of 0.01 resists rotation only weakly, acting
		  // as slight friction rather than holding the lever fixed.
		  mechanismPivotDef.enableMotor=true;
		  mechanismPivotDef.motorSpeed=0;
		  mechanismPivotDef.maxMotorTorque=0.01f;

		  Joint mechanismPivotJoint=game.physicsWorld.a(mechanismPivotDef);
		  // All joints from this class are kept in game.unusedList.
		  game.unusedList.add(mechanismPivotJoint);
		  // Create far arm	  
		  bodyDef.type=BodyType.DynamicBody;
		  bodyDef.position.x=9.375f;
		  bodyDef.position.y=6.25f;
		  
		  Body body2=	  game.physicsWorld.a(bodyDef );

		  fixtureDef.density = 1;
		  polygon =new PolygonShape();
		  polygon.set(new Vector2[] {new Vector2(-1, 0.1f),new Vector2(-1, -0.1f), 
				  new Vector2(1.00f, -0.1f),new Vector2(1.00f, 0.1f),});
		  fixtureDef.shape = polygon;
		  body2.createFixture(fixtureDef);
		  polygon.dispose();
		  // Add teeth
		  polygon =new PolygonShape();
		  // The two teeth hang below the bar at opposite ends, 0.2 deep on the left and 0.1 deep
		  // on the right.
		  polygon.set(new Vector2[] {new Vector2(-1.0f, -0.1f), new Vector2(-1.0f, -0.3f), new Vector2(-0.9f, -0.3f),  new Vector2(-0.9f, -0.1f),});
		  fixtureDef.shape = polygon;
		  body2.createFixture(fixtureDef);
		  polygon.dispose();
		  polygon =new PolygonShape();
		  polygon.set(new Vector2[] {new Vector2(0.9f, -0.1f), new Vector2(0.9f, -0.2f), new Vector2(1.0f, -0.2f),  new Vector2(1.0f, -0.1f),});
		  fixtureDef.shape = polygon;
		  body2.createFixture(fixtureDef);
		  polygon.dispose();
		  
		  // Attach sprites

		  game.tractorShadowRegion.a(170);
		  final org.andengine.c.e.c mTractorShadow=new org.andengine.c.e.c(
					216, 
					181,
					game.tractorShadowRegion,
					game.o());
		  game.spriteList.add(mTractorShadow);
		  
		  game.scene.b((c_2) mTractorShadow);
		  
		  // Each sprite is created at its body's world center and then paired with that body, as
		  // with the balls, but it is recorded in connectedSpriteList instead of spriteList.
		  Vector2 tractorPosition = body2.getWorldCenter();
			org.andengine.c.e.c roof=new org.andengine.c.e.c(
					tractorPosition.x, 
					tractorPosition.y, 
					game.roofRegion,
					game.o());
			game.connectedSpriteList.add(roof);
			
			game.physicsWorld.a(new org.andengine.d.a.a.b(roof, 
					body2, 
					true, 
					true));

			game.scene.b((c_2) roof);
			
			tractorPosition = 	  body1.getWorldCenter();
			roof=new org.andengine.c.e.c(
				tractorPosition.x, 
				tractorPosition.y, 
				game.leverRegion,
				game.o());
			game.connectedSpriteList.add(roof);

			game.physicsWorld.a(new org.andengine.d.a.a.b(roof, 
					body1, 
					true, 
					true));

			 game.scene.b((c_2) roof);
			 // Set up a slider beam
			 
		  bodyDef.type=BodyType.StaticBody;
		  bodyDef.position.x=300.9375f;
		  bodyDef.position.y=6.25f;
		  
		  Body Anchor = game.physicsWorld.a( bodyDef );
		  fixtureDef.density = 1;
		  
		  polygon =new PolygonShape();
		  polygon.set(new Vector2[] {new Vector2(-0.1f, 0.1f),new Vector2(-0.1f, -0.1f), 
				  new Vector2(0.1f, -0.1f),new Vector2(0.1f, 0.1f),});
		  fixtureDef.shape = polygon;
		  Anchor.createFixture(fixtureDef);
		  polygon.dispose();
		  final PrismaticJointDef beamJointDef = new PrismaticJointDef();

			final Vector2 axis = new Vector2(1, 0);

			beamJointDef.initialize(Anchor, body2, Anchor.getWorldCenter(), axis);
			beamJointDef.enableLimit=true;
			beamJointDef.lowerTranslation =-10f;
			beamJointDef.upperTranslation =10f;
			// As with the pivot, a zero-speed motor with a maximum force of 1 only damps the
			// sliding.
			beamJointDef.enableMotor = true;
			beamJointDef.motorSpeed = (float) 0.000;
			beamJointDef.maxMotorForce = 1;

			final Joint myBeamJointArm=game.physicsWorld.a(beamJointDef);
			
			game.unusedList.add(myBeamJointArm);
			 
			  // Box2D keeps angle1 + ratio × translation2 constant, so if body2 slides 1 unit, the
			  // lever turns about -0.67 rad (about 38 degrees the other way); the ±10 slide limit
			  // therefore bounds the lever to about ±6.7 rad.
			  final GearJointDef myGearJointDef= new GearJointDef();
			  myGearJointDef.joint1 = mechanismPivotJoint;
			  myGearJointDef.joint2 =myBeamJointArm;
			  myGearJointDef.bodyA=body1;
			  myGearJointDef.bodyB=body2;
			  myGearJointDef.ratio=0.6702064f;
			  final Joint myGearJointArm=game.physicsWorld.a(myGearJointDef);

			  game.unusedList.add(myGearJointArm);

	}
	/**
	 * A tall crate (body1) and a shorter, denser counterweight are hung from a ratio-1 pulley, so
	 * whenever one side's rope lengthens, the other side's shortens by the same amount.
	 */
	void createPulley(){

		BodyDef bodyDef=new BodyDef();
		FixtureDef fixtureDef=new FixtureDef();
		
		  // A 1.76 by 8 box, so at density 1 its main fixture weighs about 14.08.
		  bodyDef.type=BodyType.DynamicBody;
		  bodyDef.position.x=12.8125f;
		  bodyDef.position.y=10.625f;
		  
		  Body body1;
		  body1 = game.physicsWorld.a( bodyDef );
		  fixtureDef.density = 1;
		  
		  PolygonShape polygon =new PolygonShape();
		  polygon.set(new Vector2[] {new Vector2(-0.88f, 4.00f),new Vector2(-0.88f, -4.00f),
				  new Vector2(0.88f, -4.00f),new Vector2(0.88f, 4.00f),});
		  fixtureDef.shape = polygon;
		  body1.createFixture(fixtureDef);
		  polygon.dispose();
		  
		  // Two small feet under the bottom corners, 0.2 and 0.1 deep, add only about 0.03 to the
		  // crate's mass.
		  polygon =new PolygonShape();
		  polygon.set(new Vector2[] {new Vector2(-0.88f, -4.00f),new Vector2(-0.88f, -4.20f),
				  new Vector2(-0.78f, -4.20f),new Vector2(-0.78f, -4.00f),});
		  fixtureDef.shape = polygon;
		  body1.createFixture(fixtureDef);
		  polygon.dispose();
		  
		  polygon =new PolygonShape();
		  polygon.set(new Vector2[] {new Vector2(0.78f, -4.00f),new Vector2(0.78f, -4.10f),
				  new Vector2(0.88f, -4.10f),new Vector2(0.88f, -4.00f),});
		  fixtureDef.shape = polygon;
		  body1.createFixture(fixtureDef);
		  polygon.dispose();
			Vector2 tractorPosition = body1.getWorldCenter();
			org.andengine.c.e.c myCrate=new org.andengine.c.e.c(
					tractorPosition.x, 
					tractorPosition.y, 
					game.crateRegion,
					game.o());
			game.connectedSpriteList.add(myCrate);
			game.physicsWorld.a(new org.andengine.d.a.a.b(myCrate, 
					body1, 
					true, 
					true));
			game.scene.b((c_2) myCrate);
			
			  // Uses the shared plankRegion after createLabels has restored it, giving it a size
			  // of 62 for this sprite.
			  game.plankRegion.a(62);
			  final org.andengine.c.e.c mRopeShadow=new org.andengine.c.e.c(
						380, 
						460,
						game.plankRegion,
						game.o());
			  game.spriteList.add(mRopeShadow);
			  
			  game.scene.b((c_2) mRopeShadow);	  
			  
				// Set up the Counterweight
		  bodyDef.position.x=23.9375f;
		  bodyDef.position.y=10.625f;
		  
		  Body BobBody=	  game.physicsWorld.a(bodyDef );

		  // 1.76 × 3.2 × 2.8 gives about 15.77, slightly more than the crate's roughly 14.11, so
		  // the two sides are close to balanced.
		  fixtureDef.density = 2.8f;
		  polygon =new PolygonShape();
		  polygon.set(new Vector2[] {new Vector2(-0.88f, 1.6f),new Vector2(-0.88f, -1.6f), 
				  new Vector2(0.88f, -1.6f),new Vector2(0.88f, 1.6f),});
		  fixtureDef.shape = polygon;
		  BobBody.createFixture(fixtureDef);
		  polygon.dispose();

		  final PulleyJointDef myPulleyJointDef = new PulleyJointDef();
		// The anchors are copies, so later changes to the bodies' world-center vectors cannot
		// change them.
		final Vector2 myBallAnchor = new Vector2(body1.getWorldCenter());
		  final Vector2 myWeightAnchor = new Vector2(BobBody.getWorldCenter());
		  final float myRatio=1;
		  
		  // Each ground anchor is 9.375 lower in y than its body anchor, so both ropes start at
		  // 9.375 and their sum stays 18.75; for example, if the crate's rope grows to 10, the
		  // counterweight's rope shrinks to 8.75.
		  myPulleyJointDef.initialize(body1, BobBody, 
				  new Vector2(myBallAnchor.x,
						  myBallAnchor.y-9.375f),
						  new Vector2(myWeightAnchor.x,
								  myWeightAnchor.y-9.375f),
						  myBallAnchor, 
						  myWeightAnchor, 
						  myRatio);
				
		  final Joint mPulleyJoint=game.physicsWorld.a(myPulleyJointDef);

		  game.unusedList.add(mPulleyJoint);
	}

}
