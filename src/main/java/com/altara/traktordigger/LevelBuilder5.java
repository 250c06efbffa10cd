/*
 * Builds one level's content into the shared game controller. createLevel is the one public entry
 * point: it runs createWalls, createGroundChain, createBalls, setupBounds and createSensors in
 * that order, then adds decoration sprites placed from the wall shapes' own values. createWalls
 * fills game.wallShapes with 28 thin rectangles and gives each a static Box2D body; it also places
 * the two ramp bodies and the background. createBalls adds a yellow ball and two spheres,
 * setupBounds gets the dozer body and shovel arm from a DozerBodyFactory, and createSensors adds
 * the blue and purple sensor sprites. Every result is written to fields and lists of the game
 * object, so the game must already hold its physics world, scene and texture regions.
 */
package com.altara.traktordigger;

import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef.BodyType;
import com.badlogic.gdx.physics.box2d.FixtureDef;

import org.andengine.d.a.a.b;
import org.andengine.d.a.a.d;
import org.json.JSONException;
import org.json.JSONObject;

public class LevelBuilder5 {

	/**
	 * Created in the constructor, but initialize is only called later in setupBounds.
	 */
	private DozerBodyFactory boundsHelper;
	
	/**
	 * Screen size in pixels, used by the four border strips and the ground outline. With these
	 * values the floor sits at 480 - 2 = 478 and the right wall at 800 - 2 = 798.
	 */
	private float screenHeight = 480;
	private float screenWidth = 800;

	/**
	 * Wall shapes are kept as fields because createLevel reads them again to place decoration
	 * sprites. They stay null until createWalls runs. The floor, ceiling and side walls are
	 * locals, since nothing later reads them.
	 */
	private org.andengine.c.d.a upperLeftRamp;
	private org.andengine.c.d.a midRightBar;
	private org.andengine.c.d.a midBar;
	private org.andengine.c.d.a midRightSlope;
	private org.andengine.c.d.a leftShelf;
	private org.andengine.c.d.a topLeftBar;
	private org.andengine.c.d.a centerBar;
	private org.andengine.c.d.a centerLeftBar;
	private org.andengine.c.d.a midWallBar;
	
	private org.andengine.c.d.a topRightBar;
	private org.andengine.c.d.a rightRamp;
	private org.andengine.c.d.a rightUpperRamp;
	private org.andengine.c.d.a centerRightBar;
	private org.andengine.c.d.a rightShelf;
	private org.andengine.c.d.a lowerCenterBar;
	private org.andengine.c.d.a basketBar;
	private org.andengine.c.d.a lowerCenterPost;
	private org.andengine.c.d.a rightSlope;
	private org.andengine.c.d.a rightLowBar;
	private org.andengine.c.d.a rightTopSlope;
	private org.andengine.c.d.a farRightBar;
	private org.andengine.c.d.a farRightShelf;
	private org.andengine.c.d.a rightFarRamp;
	private org.andengine.c.d.a farRightRamp;
	

	
	/**
	 * Shared controller that supplies the physics world, scene, texture regions and lists; every
	 * object this builder makes is written back onto it.
	 */
	private myGameController game;
	
	/**
	 * Sensor sprite positions in pixels. The blue pair also anchors both ramp bodies in
	 * createWalls, so changing it moves those ramps as well.
	 */
	private int purpleSensorX = 321;
	private int purpleSensorY = 250;
	
	private int blueSensorX = 523;
	private int blueSensorY = 242;

	/**
	 * Only stores the controller and makes a factory; nothing is built until createLevel is
	 * called.
	 */
	public LevelBuilder5(myGameController game) {
		boundsHelper = new DozerBodyFactory();
		this.game = game;
		
	}
	
	// Builds the user data attached to a sphere body: its description and its sprite.
	private JSONObject createUserData(String name, org.andengine.c.e.c sprite) {
		JSONObject data = new JSONObject();
		try {
			data.put("myDescription",name);
			data.put("mySprite",sprite);
		} catch (JSONException e) { }
		return data;
	}

	private void createGroundChain()
	{
		// The two arrays pair by index and must be the same length, 20 points each here. The
		// outline starts at (0, 45) and closes through (800, 365) and (0, 365). 365 is
		// screenHeight - 115, and 115 is also the y passed with the arrays, which adds back up to
		// 480.
		float [] groundVerticesX = {0, 100,100,130,130,150,290,290,390,422,508,550,624,670,706,736,736,screenWidth-0, screenWidth - 0, 0};
		float [] groundVerticesY = {45, 106,170,170,106,106,161,181,181,181,181,161,106,106,127,127,106,75,screenHeight-115,screenHeight-115};

		org.andengine.c.b.k chain = new org.andengine.c.b.k(0,115,groundVerticesX,groundVerticesY,this.game.groundTextureRegion, game.getVertexBufferObjectManager());
		this.game.scene.b(chain);
	}
	
	private void createWalls() {
		// The four screen-edge strips are 2 px thick, and the floor and right wall are offset by 2
		// to keep them inside the 800 by 480 area.
		org.andengine.c.b.d floor = new org.andengine.c.b.d(0, screenHeight - 2, screenWidth, 2, game.getVertexBufferObjectManager());
		game.wallShapes.add(floor);
		org.andengine.c.b.d ceiling = new org.andengine.c.b.d(0, 0, screenWidth, 2, game.getVertexBufferObjectManager());
		game.wallShapes.add(ceiling);
		org.andengine.c.b.d leftWall = new org.andengine.c.b.d(0, 0, 2, screenHeight, game.getVertexBufferObjectManager());
		game.wallShapes.add(leftWall);
		org.andengine.c.b.d rightWall = new org.andengine.c.b.d(screenWidth - 2, 0, 2, screenHeight, game.getVertexBufferObjectManager());
		game.wallShapes.add(rightWall);
		
		// Each shape is added to game.wallShapes right after it is made, and bodies for all 28 are
		// created together at the end of this method.
		upperLeftRamp	= new org.andengine.c.b.d(-6, 192, 112, 2, game.getVertexBufferObjectManager());
		game.wallShapes.add(upperLeftRamp);
		upperLeftRamp.b(30);

		midRightBar		= new org.andengine.c.b.d(68, 253, 64, 2, game.getVertexBufferObjectManager());
		game.wallShapes.add(midRightBar);
		midRightBar.b(90);
		
		midBar			= new org.andengine.c.b.d(100, 285, 30, 2, game.getVertexBufferObjectManager());
		game.wallShapes.add(midBar);
		
		midRightSlope	= new org.andengine.c.b.d(98, 253, 64, 2, game.getVertexBufferObjectManager());
		game.wallShapes.add(midRightSlope);
		midRightSlope.b(90);
		
		leftShelf		= new org.andengine.c.b.d(130, 221, 58, 2, game.getVertexBufferObjectManager());
		game.wallShapes.add(leftShelf);
		
		
		// Built at 0, 0 and then given 184, 240 through the two-argument b. The same pattern is
		// used by centerLeftBar, basketBar, topRightBar and farRightBar; the other shapes take
		// their position in the constructor.
		topLeftBar	 	= new org.andengine.c.b.d(0, 0, 75, 2, game.getVertexBufferObjectManager());
		game.wallShapes.add(topLeftBar);
		topLeftBar.b(30);
		topLeftBar.b(184, 240);
		
		centerBar 		= new org.andengine.c.b.d(252, 265, 40, 2, game.getVertexBufferObjectManager());
		game.wallShapes.add(centerBar);
		centerBar.b(20);
		
		centerRightBar 	= new org.andengine.c.b.d(276, 286, 28, 2, game.getVertexBufferObjectManager());
		game.wallShapes.add(centerRightBar);
		centerRightBar.b(90);
		
		lowerCenterBar 	= new org.andengine.c.b.d(290, 300, 30, 2, game.getVertexBufferObjectManager());
		game.wallShapes.add(lowerCenterBar);
		
		lowerCenterPost	 	= new org.andengine.c.b.d(312, 292, 16, 2, game.getVertexBufferObjectManager());
		game.wallShapes.add(lowerCenterPost);
		lowerCenterPost.b(90);
		
		centerLeftBar 		= new org.andengine.c.b.d(0, 0, 75, 2, game.getVertexBufferObjectManager());
		game.wallShapes.add(centerLeftBar);
		centerLeftBar.b(10);
		centerLeftBar.b(320, 290);
		
		midWallBar 			= new org.andengine.c.b.d(390, 296, 32, 2, game.getVertexBufferObjectManager());
		game.wallShapes.add(midWallBar);
		
		basketBar 		= new org.andengine.c.b.d(0, 0, 75, 2, game.getVertexBufferObjectManager());
		game.wallShapes.add(basketBar);
		basketBar.b(-10);
		basketBar.b(416, 290);
		
		rightRamp		= new org.andengine.c.b.d(490, 279, 20, 2, game.getVertexBufferObjectManager());
		game.wallShapes.add(rightRamp);
		rightRamp.b(-20);
		
		rightUpperRamp	= new org.andengine.c.b.d(538, 262, 20, 2, game.getVertexBufferObjectManager());
		game.wallShapes.add(rightUpperRamp);
		rightUpperRamp.b(-20);
		
		rightSlope		= new org.andengine.c.b.d(499, 287, 18, 2, game.getVertexBufferObjectManager());
		game.wallShapes.add(rightSlope);
		rightSlope.b(90);
		
		rightLowBar		= new org.andengine.c.b.d(508, 296, 30, 2, game.getVertexBufferObjectManager());
		game.wallShapes.add(rightLowBar);
		
		rightTopSlope	= new org.andengine.c.b.d(523, 281, 30, 2, game.getVertexBufferObjectManager());
		game.wallShapes.add(rightTopSlope);
		rightTopSlope.b(90);
		
		topRightBar		= new org.andengine.c.b.d(0, 0, 75, 2, game.getVertexBufferObjectManager());
		game.wallShapes.add(topRightBar);
		topRightBar.b(-30);
		topRightBar.b(552, 240);
		
		rightShelf		= new org.andengine.c.b.d(624, 221, 46, 2, game.getVertexBufferObjectManager());
		game.wallShapes.add(rightShelf);
		
		farRightBar		= new org.andengine.c.b.d(0, 0, 40, 2, game.getVertexBufferObjectManager());
		game.wallShapes.add(farRightBar);
		farRightBar.b(30);
		farRightBar.b(668, 231);
		
		farRightShelf	= new org.andengine.c.b.d(706, 242, 30, 2, game.getVertexBufferObjectManager());
		game.wallShapes.add(farRightShelf);
		
		rightFarRamp	= new org.andengine.c.b.d(726, 232, 22, 2, game.getVertexBufferObjectManager());
		game.wallShapes.add(rightFarRamp);
		rightFarRamp.b(90);
		
		farRightRamp	= new org.andengine.c.b.d(732, 204, 70, 2, game.getVertexBufferObjectManager());
		game.wallShapes.add(farRightRamp);
		farRightRamp.b(-30);
		
		// Shared by both ramp bodies, so editing it changes both.
		FixtureDef ramp0FDEF = d.a(0,0,.5f);
		
		// The ramp position is derived from the blue sensor: 523 - 128 = 395 and 242 + 50 = 292,
		// with 90 degrees, about 1.5708 radians. These game fields are stored first and then fed
		// to setTransform, so the stored values and the body's pose agree.
		game.primaryBody1X = blueSensorX -128;
		game.primaryBody1Y = blueSensorY + 50;
		game.primaryBody1Angle = (float)Math.toRadians(90);

		// The sprite is made at 0, 0; setTransform then moves the body to 395 / 32 = 12.34375 and
		// 292 / 32 = 9.125.
		org.andengine.c.e.a _ramp0 = new org.andengine.c.e.a(0,0, game.ramp0TextureRegion, game.getVertexBufferObjectManager());
		
		
		// d.a returns a Box2D Body, which is kept in game.primaryBody1 so that setTransform can be
		// called on it.
		game.primaryBody1 = d.a(game.physicsWorld, _ramp0, BodyType.StaticBody, ramp0FDEF);
		
		_ramp0.b(90);
		_ramp0.a(100L);
		
		game.scene.b(_ramp0);
		
		game.physicsWorld.a(new b(_ramp0, game.primaryBody1, true, false));
		// positions are in pixels; the physics world uses 32 pixels per meter
		game.primaryBody1.setTransform(game.primaryBody1X / 32f, game.primaryBody1Y / 32f, game.primaryBody1Angle);

	
		// The second ramp shares the first one's x of 395 and uses 242 - 12 = 230 for y, which
		// setTransform turns into 230 / 32 = 7.1875.
		game.secondaryBody1X = blueSensorX -128;
		game.secondaryBody1Y = blueSensorY -12;
		game.secondaryBody1Angle = (float)Math.toRadians(90);
	
		org.andengine.c.e.a _ramp1 = new org.andengine.c.e.a(0,0, game.ramp1TextureRegion, game.getVertexBufferObjectManager());
		
		
		// Reuses ramp0FDEF rather than a fixture definition of its own.
		game.secondaryBody1 = d.a(game.physicsWorld, _ramp1, BodyType.StaticBody, ramp0FDEF);
		
		_ramp1.b(90);
		_ramp1.a(100L);
		
		game.scene.b(_ramp1);
		
		game.physicsWorld.a(new b(_ramp1, game.secondaryBody1, true, false));
		game.secondaryBody1.setTransform(game.secondaryBody1X / 32f, game.secondaryBody1Y / 32f, game.secondaryBody1Angle);

		// The background is the only sprite in this method added to game.levelSprites; the ramp
		// sprites are not added to it.
		org.andengine.c.e.c background = new org.andengine.c.e.c(0, 0, game.backgroundTextureRegion, game.getVertexBufferObjectManager());
		game.levelSprites.add(background);
        game.scene.a(background, 0);

		// All 28 wall shapes get a static body from this one fixture definition, each exactly
		// once.
		FixtureDef wall1FDEF = d.a(0,0,.5f);
		d.a(game.physicsWorld, floor, BodyType.StaticBody, wall1FDEF);

		d.a(game.physicsWorld, ceiling, BodyType.StaticBody, wall1FDEF);
		d.a(game.physicsWorld, leftWall, BodyType.StaticBody, wall1FDEF);
		d.a(game.physicsWorld, rightWall, BodyType.StaticBody, wall1FDEF);
		d.a(game.physicsWorld, upperLeftRamp, BodyType.StaticBody, wall1FDEF);

		d.a(game.physicsWorld, centerRightBar, BodyType.StaticBody, wall1FDEF);
		d.a(game.physicsWorld, lowerCenterBar, BodyType.StaticBody, wall1FDEF);
		d.a(game.physicsWorld, lowerCenterPost, BodyType.StaticBody, wall1FDEF);
		d.a(game.physicsWorld, rightSlope, BodyType.StaticBody, wall1FDEF);
		d.a(game.physicsWorld, rightLowBar, BodyType.StaticBody, wall1FDEF);
		d.a(game.physicsWorld, rightTopSlope, BodyType.StaticBody, wall1FDEF);
		d.a(game.physicsWorld, farRightBar, BodyType.StaticBody, wall1FDEF);
		d.a(game.physicsWorld, farRightShelf, BodyType.StaticBody, wall1FDEF);
		d.a(game.physicsWorld, rightFarRamp, BodyType.StaticBody, wall1FDEF);
		d.a(game.physicsWorld, farRightRamp, BodyType.StaticBody, wall1FDEF);
		d.a(game.physicsWorld, leftShelf, BodyType.StaticBody, wall1FDEF);
		d.a(game.physicsWorld, topLeftBar, BodyType.StaticBody, wall1FDEF);
		d.a(game.physicsWorld, centerBar, BodyType.StaticBody, wall1FDEF);
		d.a(game.physicsWorld, centerLeftBar, BodyType.StaticBody, wall1FDEF);
		d.a(game.physicsWorld, midWallBar, BodyType.StaticBody, wall1FDEF);
		d.a(game.physicsWorld, topRightBar, BodyType.StaticBody, wall1FDEF);	
		d.a(game.physicsWorld, rightRamp, BodyType.StaticBody, wall1FDEF);	
		d.a(game.physicsWorld, rightUpperRamp, BodyType.StaticBody, wall1FDEF);	
		d.a(game.physicsWorld, basketBar, BodyType.StaticBody, wall1FDEF);	
		d.a(game.physicsWorld, rightShelf, BodyType.StaticBody, wall1FDEF);	
		d.a(game.physicsWorld, midRightBar, BodyType.StaticBody, wall1FDEF);	
		// Only this body's return value is kept, so it can carry the "yellowbasket" string as its
		// Box2D user data. The other wall bodies get no user data here.
		Body wall27 = d.a(game.physicsWorld, midBar, BodyType.StaticBody, wall1FDEF);
		wall27.setUserData("yellowbasket");
		
		d.a(game.physicsWorld, midRightSlope, BodyType.StaticBody, wall1FDEF);	
	 }

	private void createBalls() {
		// Despite its name, ball1FDEF is used only by the two spheres, while sphere1FDEF is used
		// only by the yellow ball.
		FixtureDef ball1FDEF = d.a(3,0,.1f);
		FixtureDef sphere1FDEF = d.a(3,0,.5f);

		// All three start near the right edge: the yellow ball at 720, 190 and the spheres at 694,
		// 190 and 706, 216, just above farRightShelf at 706, 242.
		float ball1X = 720;
		float ball1Y = 190;
		
		org.andengine.c.e.c _ball1 = new org.andengine.c.e.c(ball1X,ball1Y, game.yellowBallTextureRegion, game.getVertexBufferObjectManager());
		// This ball's body comes from game.createBallBody, while the spheres use d.b.
		Body ball1 = game.createBallBody(game.physicsWorld, _ball1, BodyType.DynamicBody, sphere1FDEF);
		// User data here is a String, but the spheres get a JSONObject from createUserData, so any
		// reader of these bodies' user data must handle both types.
		ball1.setUserData("yellowball");

		game.physicsWorld.a(new b(_ball1, ball1, true, true));
		game.scene.a(_ball1, 1);


		float ball2X = 694;
		float ball2Y = 190;
		org.andengine.c.e.c _ball2 = new org.andengine.c.e.c(ball2X,ball2Y, game.sphereTextureRegion, game.getVertexBufferObjectManager());
		Body ball2 = d.b(game.physicsWorld, _ball2, BodyType.DynamicBody, ball1FDEF);
		ball2.setUserData(createUserData("sphere",_ball2));		
		// game.firstSphere holds the sprite, not the body; the body's user data links body to
		// sprite, not the other way round.
		game.firstSphere = _ball2;

		game.physicsWorld.a(new b(_ball2, ball2, true, true));
		game.scene.a(_ball2, 1);

		float ball3X = 706;
		float ball3Y = 216;
		org.andengine.c.e.c _ball3 = new org.andengine.c.e.c(ball3X,ball3Y, game.sphereTextureRegion, game.getVertexBufferObjectManager());
		Body ball3 = d.b(game.physicsWorld, _ball3, BodyType.DynamicBody, ball1FDEF);
		ball3.setUserData(createUserData("sphere",_ball3));
		game.secondSphere = _ball3;

		game.physicsWorld.a(new b(_ball3, ball3, true, true));
		game.scene.a(_ball3, 1);

	}

	private void setupBounds() {
		// initialize is called first, with the game and 634, 200, before the two create calls
		// whose results are stored on the game.
		boundsHelper.initialize(game, 634,200);
		game.dozerBody = boundsHelper.createDozerBody();
		game.shovelArm = boundsHelper.createShovelArmDefault();
	}

	public void createLevel() {
		createWalls();
		createGroundChain();
		createBalls();
		setupBounds();
		createSensors();

        // Each group passes a bar's e() plus an offset to the shared particleTextureRegion, then
        // builds a sprite at that bar's l() and m() with small shifts. Most groups then pass the
        // bar's n() to the sprite's b. midWallBar, farRightShelf, leftShelf and rightShelf skip
        // that last call; these are the same four that got no one-argument b in createWalls.
        game.particleTextureRegion.a(midWallBar.e());
		org.andengine.c.e.c TLB0 = new org.andengine.c.e.c(midWallBar.l(), midWallBar.m() - 8, game.particleTextureRegion, game.getVertexBufferObjectManager());
        game.levelSprites.add(TLB0);
        game.scene.b(TLB0);

        // For topLeftBar the region gets e() + 8, and the sprite is shifted by -4 in x and -8 in
        // y.
        game.particleTextureRegion.a(topLeftBar.e() +8);
        org.andengine.c.e.c TLB1 = new org.andengine.c.e.c(topLeftBar.l()  -4, topLeftBar.m() - 8, game.particleTextureRegion, game.getVertexBufferObjectManager());
		game.levelSprites.add(TLB1);
		TLB1.b(topLeftBar.n());
        game.scene.b(TLB1);
        
        game.particleTextureRegion.a(centerBar.e() + 2);
		org.andengine.c.e.c TLB2 = new org.andengine.c.e.c(centerBar.l() , centerBar.m() - 8, game.particleTextureRegion, game.getVertexBufferObjectManager());
        game.levelSprites.add(TLB2);
        TLB2.b(centerBar.n());
        game.scene.b(TLB2);
        
        game.particleTextureRegion.a(centerLeftBar.e() + 8);
		org.andengine.c.e.c TLB5 = new org.andengine.c.e.c(centerLeftBar.l()  -4, centerLeftBar.m() - 8, game.particleTextureRegion, game.getVertexBufferObjectManager());
		game.levelSprites.add(TLB5);
		TLB5.b(centerLeftBar.n());
        game.scene.b(TLB5);

        game.particleTextureRegion.a(basketBar.e() + 10);
		org.andengine.c.e.c TLB6 = new org.andengine.c.e.c(basketBar.l()-6, basketBar.m() - 8, game.particleTextureRegion, game.getVertexBufferObjectManager());
		game.levelSprites.add(TLB6);
		TLB6.b(basketBar.n());
        game.scene.b(TLB6);
		
        game.particleTextureRegion.a(rightRamp.e());
		org.andengine.c.e.c rParticles = new org.andengine.c.e.c(rightRamp.l()-2, rightRamp.m() - 8, game.particleTextureRegion, game.getVertexBufferObjectManager());
		game.levelSprites.add(rParticles);
		rParticles.b(rightRamp.n());
        game.scene.b(rParticles);
        
        game.particleTextureRegion.a(rightUpperRamp.e() + 10);
		org.andengine.c.e.c rParticles2 = new org.andengine.c.e.c(rightUpperRamp.l()-6, rightUpperRamp.m() - 8, game.particleTextureRegion, game.getVertexBufferObjectManager());
		game.levelSprites.add(rParticles2);
		rParticles2.b(rightUpperRamp.n());
        game.scene.b(rParticles2);
        
        game.particleTextureRegion.a(topRightBar.e() + 10);
		org.andengine.c.e.c rParticles3 = new org.andengine.c.e.c(topRightBar.l()-6, topRightBar.m() - 8, game.particleTextureRegion, game.getVertexBufferObjectManager());
		game.levelSprites.add(rParticles3);
		rParticles3.b(topRightBar.n());
        game.scene.b(rParticles3);

        // farRightBar uses -10 in y instead of the -8 most groups use.
        game.particleTextureRegion.a(farRightBar.e() + 4);
		org.andengine.c.e.c rParticles4 = new org.andengine.c.e.c(farRightBar.l()-2, farRightBar.m() - 10, game.particleTextureRegion, game.getVertexBufferObjectManager());
		game.levelSprites.add(rParticles4);
        rParticles4.b(farRightBar.n());
        game.scene.b(rParticles4);
        
        game.particleTextureRegion.a(farRightShelf.e() + 10);
		org.andengine.c.e.c rParticles5 = new org.andengine.c.e.c(farRightShelf.l()-10, farRightShelf.m() - 6, game.particleTextureRegion, game.getVertexBufferObjectManager());
		game.levelSprites.add(rParticles5);
        game.scene.b(rParticles5);
        
        game.particleTextureRegion.a(rightFarRamp.e() + 10);
		org.andengine.c.e.c rParticles6 = new org.andengine.c.e.c(rightFarRamp.l(), rightFarRamp.m() - 6, game.particleTextureRegion, game.getVertexBufferObjectManager());
		game.levelSprites.add(rParticles6);
		rParticles6.b(rightFarRamp.n());
        game.scene.b(rParticles6);
        
        game.particleTextureRegion.a(farRightRamp.e() + 20);
        org.andengine.c.e.c rParticles7 = new org.andengine.c.e.c(farRightRamp.l()-4, farRightRamp.m() - 8, game.particleTextureRegion, game.getVertexBufferObjectManager());
		game.levelSprites.add(rParticles7);
        rParticles7.b(farRightRamp.n());
		game.scene.b(rParticles7);
        
        game.particleTextureRegion.a(upperLeftRamp.e());
		org.andengine.c.e.c lParticles = new org.andengine.c.e.c(upperLeftRamp.l(), upperLeftRamp.m() - 8, game.particleTextureRegion, game.getVertexBufferObjectManager());
		game.levelSprites.add(lParticles);
        lParticles.b(upperLeftRamp.n());
		game.scene.b(lParticles);

        game.particleTextureRegion.a(leftShelf.e() + 6);
		org.andengine.c.e.c lParticles2 = new org.andengine.c.e.c(leftShelf.l()-4, leftShelf.m() - 8, game.particleTextureRegion, game.getVertexBufferObjectManager());
		game.levelSprites.add(lParticles2);
		game.scene.b(lParticles2);
		
        game.particleTextureRegion.a(rightShelf.e() + 16);
		org.andengine.c.e.c lParticles3 = new org.andengine.c.e.c(rightShelf.l()-12, rightShelf.m() - 8, game.particleTextureRegion, game.getVertexBufferObjectManager());
		game.levelSprites.add(lParticles3);
		game.scene.b(lParticles3);
		
        game.particleTextureRegion.a(midRightBar.e());
		// midRightBar's sprite is shifted by -20 in y, more than the usual -8.
		org.andengine.c.e.c lParticles4 = new org.andengine.c.e.c(midRightBar.l()-6, midRightBar.m()-20, game.particleTextureRegion, game.getVertexBufferObjectManager());
		game.levelSprites.add(lParticles4);
		lParticles4.b(midRightBar.n());
		game.scene.b(lParticles4);
		
		game.particleTextureRegion.a(midRightSlope.e());
		org.andengine.c.e.c lParticles5 = new org.andengine.c.e.c(midRightSlope.l()+6, midRightSlope.m(), game.particleTextureRegion, game.getVertexBufferObjectManager());
		game.levelSprites.add(lParticles5);
		// This is the only particle sprite that also calls d(true).
		lParticles5.d(true);
		lParticles5.b(midRightSlope.n());
		game.scene.b(lParticles5);
        
        // With midBar at 100, 285, the basket sprite goes to 75, 258. The other basket pieces are
        // placed from the same midBar values.
        game.basketSprite = new org.andengine.c.e.c(midBar.l()-31+6, midBar.m()-27, game.basketTextureRegion, game.getVertexBufferObjectManager());
        game.levelSprites.add(game.basketSprite);
        game.basketSprite.c(true);
        game.scene.b(game.basketSprite);
        
        // This is the basket strip region, not the particle region, and it is also changed before
        // its sprite is created. Its argument works out to 100 - 31 + 10 = 79.
        game.basketRightTextureRegion.a(midBar.l() - 31 + 10);
        // Placed at x 0 rather than from midBar; its y of 258 matches the basket sprite.
        org.andengine.c.e.c bottom = new org.andengine.c.e.c(0, midBar.m()-27-0, game.basketRightTextureRegion, game.getVertexBufferObjectManager());
        game.levelSprites.add(bottom);
        game.scene.b(bottom);
        
        // Bottom piece: 100 - 31 + 2 = 71 and 258 + 51 = 309.
        org.andengine.c.e.c right = new org.andengine.c.e.c(midBar.l()-31+2, midBar.m()-27+51, game.basketBottomTextureRegion, game.getVertexBufferObjectManager());
        game.levelSprites.add(right);
        game.scene.b(right);
        
        // Side piece at 100 - 31 - 29 = 40 and 285 - 27 - 3 = 255; like the basket sprite, it also
        // gets c(true).
        org.andengine.c.e.c bottom1 = new org.andengine.c.e.c(midBar.l()-31 - 29, midBar.m()-27-3, game.basketSideTextureRegion, game.getVertexBufferObjectManager());
        game.levelSprites.add(bottom1);
        bottom1.c(true);
        game.scene.b(bottom1);

	}
	
	/**
	 * Package-private, unlike the other helpers, and called by createLevel after setupBounds. The
	 * two sensors mirror each other: blue gets -20 and purple gets 20. Each has a bar placed 30 px
	 * lower in x and 14 px lower in y than its sensor, so blue's bar is at 493, 228 and purple's
	 * is at 291, 236.
	 */
	void createSensors() {
		game.primaryScene = new org.andengine.c.e.c(blueSensorX,blueSensorY, game.blueSensorTextureRegion, game.getVertexBufferObjectManager());
		game.levelSprites.add(game.primaryScene);
		// The blue sprite is stored as game.primaryScene and the purple one as
		// game.secondaryScene, and each gets its own string label through a.
		game.primaryScene.a("blue sensor");
		game.primaryScene.b(-20);
		game.scene.a(game.primaryScene,2);
		org.andengine.c.e.c leftBar = new org.andengine.c.e.c(blueSensorX - 30,blueSensorY - 14, game.blueSensorBarTextureRegion, game.getVertexBufferObjectManager());
		game.levelSprites.add(leftBar);
		leftBar.b(-20);
		game.scene.b(leftBar);
		
		game.secondaryScene = new org.andengine.c.e.c(purpleSensorX,purpleSensorY, game.purpleSensorTextureRegion, game.getVertexBufferObjectManager());
		game.levelSprites.add(game.secondaryScene);
		game.secondaryScene.a("Purple sensor");
		game.secondaryScene.b(20);
		game.scene.a(game.secondaryScene,2);
		org.andengine.c.e.c purpleBar = new org.andengine.c.e.c(purpleSensorX - 30,purpleSensorY - 14, game.purpleSensorBarTextureRegion, game.getVertexBufferObjectManager());
		game.levelSprites.add(purpleBar);
		purpleBar.b(20);
		game.scene.b(purpleBar);
	}
	

}
