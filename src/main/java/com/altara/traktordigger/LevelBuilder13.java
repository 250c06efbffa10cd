/*
 * Assembles one level onto the shared game controller. build() first creates the boundary,
 * platform and basket shapes with static physics bodies, then the textured terrain, a dynamic
 * ball, the digger, wrecking ball and dozer, four rows of blocks, and finally the decorative
 * sprites. Results go into the controller's scene, physics world and lists rather than being
 * returned. The shape fields link the steps: addWalls fills them and addSprites reads them to
 * place matching sprites, so build() has to keep that order.
 */
package com.altara.traktordigger;

import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef.BodyType;
import com.badlogic.gdx.physics.box2d.FixtureDef;

public class LevelBuilder13 {

	// ===========================================================
	// Fields
	// ===========================================================

	private myGameController game;

	/**
	 * Vehicle builders for the wrecking ball, dozer and digger. addFixtures initializes each one
	 * with a start position before calling its create methods.
	 */
	private WreckingBallBuilder groundBuilder;
	private DozerBodyFactory bridgeBuilder;
	private DiggerBodyFactory platformBuilder;
	private BlockFactory fixtureBuilder;

	/**
	 * Scene size shared by the boundary walls and the terrain outline. For example, the right
	 * wall's first argument works out to 800 - 2 = 798, and the terrain's last two y values to 480
	 * - 115 = 365.
	 */
	private float screenHeight = 480;
	private float screenWidth = 800;

	/**
	 * Kept as fields because addWalls creates these shapes and addSprites later reads them to
	 * place sprites. They stay null until addWalls has run.
	 */
	private org.andengine.c.d.a platformLeft;
	private org.andengine.c.d.a platformRight;
	private org.andengine.c.d.a basketLeftWall;
	private org.andengine.c.d.a basketBottom;
	private org.andengine.c.d.a basketInnerWall;
	private org.andengine.c.d.a basketRim;
	private org.andengine.c.d.a basketOuterWall;
	private org.andengine.c.d.a floorShelf;

	// ===========================================================
	// Constructors
	// ===========================================================

	public LevelBuilder13(final myGameController game) {

		groundBuilder = new WreckingBallBuilder();
		bridgeBuilder = new DozerBodyFactory();
		platformBuilder = new DiggerBodyFactory();
		fixtureBuilder = new BlockFactory();

		this.game = game;

	}

	// ===========================================================
	// Methods
	// ===========================================================

		private void addTerrain() {

		// Terrain outline as eleven points, with x values here and y values below paired by index.
		// For example, index 8 gives (800, 290) and index 9 gives (800, 365). Keep both arrays the
		// same length so every x has its y.
		final float[] landXPosForLevel13 = new float[] { 0, 300, 596, 607, 637, 637, 667, 667, screenWidth - 0, screenWidth - 0, 0 };
		final float[] landYPosForLevel13 = new float[] { 147, 157, 225, 245, 245, 225, 225, 215, 290, screenHeight - 115, screenHeight - 115 }; 

		// Built with the terrain texture and attached through scene.b. No physics body is created
		// for it here.
		final org.andengine.c.b.k terrainPolygon = new org.andengine.c.b.k(0, 115, landXPosForLevel13, landYPosForLevel13, game.terrainTextureRegion, game.getVertexBufferObjectManager());

		game.scene.b(terrainPolygon);

	}

		private void addWalls() {

		// The four boundary shapes use only screenWidth and screenHeight, so they move with any
		// change to those fields. Each one is also added to game.rectangles.
		final org.andengine.c.b.d roofWall = new org.andengine.c.b.d(0, screenHeight - 2, screenWidth, 2, game.getVertexBufferObjectManager());		
		game.rectangles.add(roofWall);

		final org.andengine.c.b.d floorWall = new org.andengine.c.b.d(0, 0, screenWidth, 2, game.getVertexBufferObjectManager());		
		game.rectangles.add(floorWall);

		final org.andengine.c.b.d leftWall = new org.andengine.c.b.d(0, 0, 2, screenHeight, game.getVertexBufferObjectManager());		
		game.rectangles.add(leftWall);

		final org.andengine.c.b.d rightWall = new org.andengine.c.b.d(screenWidth - 2, 0, 2, screenHeight, game.getVertexBufferObjectManager());		
		game.rectangles.add(rightWall);

		// The inner shapes use fixed coordinates, and each receives a(0.3f, 0.3f, 0.3f).
		// platformRight, basketLeftWall and floorShelf also receive b with 15, -30 and 30.
		platformLeft = new org.andengine.c.b.d(0, 261, 300, 2, game.getVertexBufferObjectManager());		
		game.rectangles.add(platformLeft);
		platformLeft.a(0.3f, 0.3f, 0.3f);

		platformRight = new org.andengine.c.b.d(294, 301, 306, 2, game.getVertexBufferObjectManager());		
		game.rectangles.add(platformRight);
		platformRight.a(0.3f, 0.3f, 0.3f);
		platformRight.b(15);

		basketLeftWall = new org.andengine.c.b.d(600, 340, 2, 22, game.getVertexBufferObjectManager());		
		game.rectangles.add(basketLeftWall);
		basketLeftWall.a(0.3f, 0.3f, 0.3f);
		basketLeftWall.b(-30);

		basketBottom = new org.andengine.c.b.d(607, 360, 30, 2, game.getVertexBufferObjectManager());		
		game.rectangles.add(basketBottom);
		basketBottom.a(0.3f, 0.3f, 0.3f);

		basketInnerWall = new org.andengine.c.b.d(637, 340, 2, 22, game.getVertexBufferObjectManager());		
		game.rectangles.add(basketInnerWall);
		basketInnerWall.a(0.3f, 0.3f, 0.3f);

		basketRim = new org.andengine.c.b.d(637, 340, 30, 2, game.getVertexBufferObjectManager());		
		game.rectangles.add(basketRim);
		basketRim.a(0.3f, 0.3f, 0.3f);

		basketOuterWall = new org.andengine.c.b.d(667, 330, 2, 10, game.getVertexBufferObjectManager());		
		game.rectangles.add(basketOuterWall);
		basketOuterWall.a(0.3f, 0.3f, 0.3f);

		floorShelf = new org.andengine.c.b.d(658, 367, 150, 2, game.getVertexBufferObjectManager());		
		game.rectangles.add(floorShelf);
		floorShelf.a(0.3f, 0.3f, 0.3f);
		floorShelf.b(30);

		// The backdrop goes into game.sprites and is attached with scene.a and second argument 0,
		// whereas the ball later uses 1.
		final org.andengine.c.e.c backdrop = new org.andengine.c.e.c(0, 0, game.backgroundTextureRegion, game.getVertexBufferObjectManager());
		game.sprites.add(backdrop);
		game.scene.a(backdrop, 0);

		// stick all the walls in the physics engine
		final FixtureDef WALL_FIXTURE_DEF = org.andengine.d.a.a.d.a(0, 0, 0.5f);
		// Each of the twelve shapes gets a static body that shares this one FixtureDef, so
		// changing WALL_FIXTURE_DEF changes all of them.
		org.andengine.d.a.a.d.a(game.physicsWorld, roofWall, BodyType.StaticBody, WALL_FIXTURE_DEF);
		org.andengine.d.a.a.d.a(game.physicsWorld, floorWall, BodyType.StaticBody, WALL_FIXTURE_DEF);
		org.andengine.d.a.a.d.a(game.physicsWorld, leftWall, BodyType.StaticBody, WALL_FIXTURE_DEF);
		org.andengine.d.a.a.d.a(game.physicsWorld, rightWall, BodyType.StaticBody, WALL_FIXTURE_DEF);
		org.andengine.d.a.a.d.a(game.physicsWorld, platformLeft, BodyType.StaticBody, WALL_FIXTURE_DEF);
		org.andengine.d.a.a.d.a(game.physicsWorld, platformRight, BodyType.StaticBody, WALL_FIXTURE_DEF);
		org.andengine.d.a.a.d.a(game.physicsWorld, basketInnerWall, BodyType.StaticBody, WALL_FIXTURE_DEF);
		org.andengine.d.a.a.d.a(game.physicsWorld, basketLeftWall, BodyType.StaticBody, WALL_FIXTURE_DEF);
		// Only the basket bottom's body is tagged, with the user data string yellowbasket, which
		// lets code that reads body user data tell it apart from the other walls.
		org.andengine.d.a.a.d.a(game.physicsWorld, basketBottom, BodyType.StaticBody, WALL_FIXTURE_DEF).setUserData("yellowbasket");
		org.andengine.d.a.a.d.a(game.physicsWorld, basketRim, BodyType.StaticBody, WALL_FIXTURE_DEF);
		org.andengine.d.a.a.d.a(game.physicsWorld, basketOuterWall, BodyType.StaticBody, WALL_FIXTURE_DEF);
		org.andengine.d.a.a.d.a(game.physicsWorld, floorShelf, BodyType.StaticBody, WALL_FIXTURE_DEF);

	}

		private void addBall() {

		// The ball has its own FixtureDef, whose first argument is 3 where the walls use 0.
		final FixtureDef ballFixture = org.andengine.d.a.a.d.a(3, 0, 0.5f);

		final org.andengine.c.e.c bigBoulder = new org.andengine.c.e.c(548, 282, game.yellowBallTexture, game.getVertexBufferObjectManager());
		// game.createTractorBody makes the dynamic body for the ball sprite placed at (548, 282).
		final Body boulderBody = game.createTractorBody(game.physicsWorld, bigBoulder, BodyType.DynamicBody, ballFixture);

		// setTransform keeps the body's current world center and sets its angle to 10, which Box2D
		// reads as radians. This runs after the body exists and before the sprite-body pair is
		// registered below.
		boulderBody.setTransform(boulderBody.getWorldCenter(), 10);
		// This tags the ball's body the same way yellowbasket tags the basket bottom.
		boulderBody.setUserData("yellowball");

		// The sprite and its body are wrapped together in one object that is passed to
		// physicsWorld.a. The sprite is then attached with scene.a and second argument 1.
		game.physicsWorld.a(new org.andengine.d.a.a.b(bigBoulder, boulderBody, true, true));
		game.scene.a(bigBoulder, 1);

	}

		private void addSprites() {

		// Every sprite here reads a shape field set by addWalls, so calling this method first
		// would throw NullPointerException. Each call on a shared texture region sits right before
		// the sprite built from that region and uses a value from the matching shape.
		game.platformTextureRegion.a(platformLeft.e());
		final org.andengine.c.e.c rectShape = new org.andengine.c.e.c(platformLeft.l(), 
				platformLeft.m() - 10, 
				game.platformTextureRegion,
				game.getVertexBufferObjectManager());
		game.sprites.add(rectShape);
		game.scene.b(rectShape);

		game.platformTextureRegion.a(platformRight.e());
		final org.andengine.c.e.c rectShapePlatRight = new org.andengine.c.e.c(platformRight.l(), 
				platformRight.m() - 10, 
				game.platformTextureRegion,
				game.getVertexBufferObjectManager());
		game.sprites.add(rectShapePlatRight);
		rectShapePlatRight.b(15); // same rotation as the right platform
		game.scene.b(rectShapePlatRight);	

		game.platformTextureRegion.a(basketRim.e());
		final org.andengine.c.e.c spriteShapetrayComboFront = new org.andengine.c.e.c(basketRim.l() - 2, 
				basketRim.m() - 12, 
				game.platformTextureRegion,
				game.getVertexBufferObjectManager());
		game.sprites.add(spriteShapetrayComboFront);
		game.scene.b(spriteShapetrayComboFront);

		// Unlike the platform sprites, this sprite and the floor shelf's sprite take their b value
		// from the shape's n() rather than from a repeated literal.
		game.platformTextureRegion.a(basketLeftWall.e() + 16);
		final org.andengine.c.e.c spriteShapetrayComboBack = new org.andengine.c.e.c(basketLeftWall.l() - 14, 
				basketLeftWall.m() - 4, 
				game.platformTextureRegion,
				game.getVertexBufferObjectManager());
		game.sprites.add(spriteShapetrayComboBack);
		spriteShapetrayComboBack.b(basketLeftWall.n());
		game.scene.b(spriteShapetrayComboBack);

		// The floor shelf uses shelfTextureRegion instead of platformTextureRegion, with e() + 20
		// and offsets of -6 and -10.
		game.shelfTextureRegion.a(floorShelf.e() + 20);
		final org.andengine.c.e.c spriteShapeFloorShelf = new org.andengine.c.e.c(floorShelf.l() - 6, 
				floorShelf.m() - 10, 
				game.shelfTextureRegion,
				game.getVertexBufferObjectManager());
		game.sprites.add(spriteShapeFloorShelf);
		spriteShapeFloorShelf.b(floorShelf.n());
		game.scene.b(spriteShapeFloorShelf);

		// The marker, arrow, ci and go sprites are all placed relative to basketBottom, starting
		// from l() - 31 and m() - 27. The marker's net offsets are -25 and -27, ci's are -29 and
		// +24, and go's are -60 and -30.
		game.basketSprite = new org.andengine.c.e.c(	basketBottom.l() - 31 + 6,
				basketBottom.m() - 27,
				game.basketMarkerTextureRegion,
				game.getVertexBufferObjectManager());
		// The marker is also stored in game.basketSprite so other code can reach it directly. The
		// other sprites are held only in game.sprites and the scene.
		game.sprites.add(game.basketSprite);
		game.basketSprite.c(true);
		game.scene.b(game.basketSprite);

		// The arrow's first argument is a literal 0. The basket-relative value, l() - 31 + 10 (an
		// offset of -21), goes into arrowTextureRegion.a instead.
		game.arrowTextureRegion.a(basketBottom.l() - 31 + 10);
		final org.andengine.c.e.c arrowSprite = new org.andengine.c.e.c(	0,
				basketBottom.m() - 27 - 0,
				game.arrowTextureRegion,
				game.getVertexBufferObjectManager());
		game.sprites.add(arrowSprite);
		game.scene.b(arrowSprite);

		final org.andengine.c.e.c ciSprite = new org.andengine.c.e.c(	basketBottom.l() - 31 + 2,
				basketBottom.m() - 27 + 51,
				game.ciTextureRegion,
				game.getVertexBufferObjectManager());
		game.sprites.add(ciSprite);
		game.scene.b(ciSprite);

		final org.andengine.c.e.c goSprite = new org.andengine.c.e.c(	basketBottom.l() - 31 - 29,
				basketBottom.m() - 27 - 3,
				game.goTextureRegion,
				game.getVertexBufferObjectManager());
		game.sprites.add(goSprite);
		// goSprite and the marker are the only sprites in this method given c(true).
		goSprite.c(true);
		game.scene.b(goSprite);
	}

		private void addFixtures() {

		// create the digger body and its arms
		platformBuilder.initialize(game, 40, 244);
		// The digger's parts all come from the one DiggerBodyFactory initialized at (40, 244). Its
		// two arm bodies are stored in game.leftWheelBody and game.rightWheelBody.
		game.diggerBody = platformBuilder.createDiggerBody();
		game.leftWheelBody = platformBuilder.createUpperArm();
		game.rightWheelBody = platformBuilder.createLowerArm();
		game.shovelBody = platformBuilder.createShovelBody();

		// create the wrecking ball body and its chain
		groundBuilder.init(game, 180, 244);
		// The wrecker body also becomes game.vehicleBody, and the second chain link also becomes
		// game.steerBody. Each pair of fields therefore refers to the same object.
		game.wreckerBody = groundBuilder.createWreckerBody();
		game.vehicleBody = game.wreckerBody;
		groundBuilder.createChainLink1();
		game.chainLink = groundBuilder.createChainLink2();
		game.steerBody = game.chainLink;
		groundBuilder.createArm();

		// create the Dozer body and its shovel arm
		bridgeBuilder.initialize(game, 260, 244);
		// The dozer starts at x = 260, after the digger at 40 and the wrecker at 180, all on y =
		// 244.
		game.dozerBody = bridgeBuilder.createDozerBody();
		game.shovelArm = bridgeBuilder.createShovelArmDefault();

		// now create the FIXTURES for this level.
		final BlockFactory blockFactory = new BlockFactory();

		// first row
		blockFactory.initPosition(game, 512, 246);
		// Each block gets its own initPosition call just before spawnBodyWithDensity, with density
		// 1. The first three rows share columns 512 to 608 in steps of 12, nine blocks each, at y
		// values 246, 258 and 270.
		blockFactory.spawnBodyWithDensity("SWfixture", 1f);
		blockFactory.initPosition(game, 524, 246);
		blockFactory.spawnBodyWithDensity("SWfixture", 1f);
		blockFactory.initPosition(game, 536, 246);
		blockFactory.spawnBodyWithDensity("SWfixture", 1f);
		blockFactory.initPosition(game, 548, 246);
		blockFactory.spawnBodyWithDensity("SWfixture", 1f);
		blockFactory.initPosition(game, 560, 246);
		blockFactory.spawnBodyWithDensity("SWfixture", 1f);
		blockFactory.initPosition(game, 572, 246);
		blockFactory.spawnBodyWithDensity("SWfixture", 1f);
		blockFactory.initPosition(game, 584, 246);
		blockFactory.spawnBodyWithDensity("SWfixture", 1f);
		blockFactory.initPosition(game, 596, 246);
		blockFactory.spawnBodyWithDensity("SWfixture", 1f);
		blockFactory.initPosition(game, 608, 246);
		blockFactory.spawnBodyWithDensity("SWfixture", 1f);

		// second row
		blockFactory.initPosition(game, 512, 258);
		blockFactory.spawnBodyWithDensity("SWfixture", 1f);
		blockFactory.initPosition(game, 524, 258);
		blockFactory.spawnBodyWithDensity("SWfixture", 1f);
		blockFactory.initPosition(game, 536, 258);
		blockFactory.spawnBodyWithDensity("SWfixture", 1f);
		blockFactory.initPosition(game, 548, 258);
		blockFactory.spawnBodyWithDensity("SWfixture", 1f);
		blockFactory.initPosition(game, 560, 258);
		blockFactory.spawnBodyWithDensity("SWfixture", 1f);
		blockFactory.initPosition(game, 572, 258);
		blockFactory.spawnBodyWithDensity("SWfixture", 1f);
		blockFactory.initPosition(game, 584, 258);
		blockFactory.spawnBodyWithDensity("SWfixture", 1f);
		blockFactory.initPosition(game, 596, 258);
		blockFactory.spawnBodyWithDensity("SWfixture", 1f);
		blockFactory.initPosition(game, 608, 258);
		blockFactory.spawnBodyWithDensity("SWfixture", 1f);

		// third row
		blockFactory.initPosition(game, 512, 270);
		// The third row spawns SEfixture blocks, while the other rows spawn SWfixture.
		blockFactory.spawnBodyWithDensity("SEfixture", 1f);
		blockFactory.initPosition(game, 524, 270);
		blockFactory.spawnBodyWithDensity("SEfixture", 1f);
		blockFactory.initPosition(game, 536, 270);
		blockFactory.spawnBodyWithDensity("SEfixture", 1f);
		blockFactory.initPosition(game, 548, 270);
		blockFactory.spawnBodyWithDensity("SEfixture", 1f);
		blockFactory.initPosition(game, 560, 270);
		blockFactory.spawnBodyWithDensity("SEfixture", 1f);
		blockFactory.initPosition(game, 572, 270);
		blockFactory.spawnBodyWithDensity("SEfixture", 1f);
		blockFactory.initPosition(game, 584, 270);
		blockFactory.spawnBodyWithDensity("SEfixture", 1f);
		blockFactory.initPosition(game, 596, 270);
		blockFactory.spawnBodyWithDensity("SEfixture", 1f);
		blockFactory.initPosition(game, 608, 270);
		blockFactory.spawnBodyWithDensity("SEfixture", 1f);

		// fourth row
		blockFactory.initPosition(game, 548, 306);
		// The fourth row also has nine blocks, but starts three columns further along at x = 548
		// and ends at 644. It sits at y = 306, which is 36 past the third row.
		blockFactory.spawnBodyWithDensity("SWfixture", 1f);
		blockFactory.initPosition(game, 560, 306);
		blockFactory.spawnBodyWithDensity("SWfixture", 1f);
		blockFactory.initPosition(game, 572, 306);
		blockFactory.spawnBodyWithDensity("SWfixture", 1f);
		blockFactory.initPosition(game, 584, 306);
		blockFactory.spawnBodyWithDensity("SWfixture", 1f);
		blockFactory.initPosition(game, 596, 306);
		blockFactory.spawnBodyWithDensity("SWfixture", 1f);
		blockFactory.initPosition(game, 608, 306);
		blockFactory.spawnBodyWithDensity("SWfixture", 1f);
		blockFactory.initPosition(game, 620, 306);
		blockFactory.spawnBodyWithDensity("SWfixture", 1f);
		blockFactory.initPosition(game, 632, 306);
		blockFactory.spawnBodyWithDensity("SWfixture", 1f);
		blockFactory.initPosition(game, 644, 306);
		blockFactory.spawnBodyWithDensity("SWfixture", 1f);

	}

	/**
	 * The constructor builds nothing in the scene, so the level appears only when this method is
	 * called.
	 */
	public void build() {

		// The tutorial flag is set while the level is put together.
		game.isTutorialPending = true;

		// This must run before addSprites, because it assigns the shape fields that addSprites
		// reads.
		addWalls();

		addTerrain();
		addBall();

		addFixtures();

		addSprites();

	}

}
