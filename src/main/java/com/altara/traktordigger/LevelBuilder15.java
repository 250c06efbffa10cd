/*
 * Sets up one level by creating static physics bodies for the borders and ledges, a dynamic ball,
 * two vehicles, ten blocks and a set of sprites, all through a shared myGameController. build() is
 * the only public entry and runs the steps in a fixed order. buildWalls assigns the shape fields
 * that addDecorations later reads for its positions, so addDecorations must run after it. Each
 * created object is handed to the controller's lists, scene or physics world, and coordinates are
 * hard-coded for an 800 by 480 scene.
 */
package com.altara.traktordigger;

import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef.BodyType;
import com.badlogic.gdx.physics.box2d.FixtureDef;

import org.andengine.c.c_2;

public class LevelBuilder15
{
	/* Builds the ground, walls, ball, vehicles and decorations of one level layout */
	
	private myGameController controller;
	
	/**
	 * These fields stay null until buildWalls assigns them; addDecorations calls methods on eight
	 * of them, so running it first would throw a NullPointerException.
	 */
	private org.andengine.c.d.a leftPlatform;
	private org.andengine.c.d.a midSlope;
	private org.andengine.c.d.a centerLeftPlatform;
	private org.andengine.c.d.a centerLeftSlope;
	private org.andengine.c.d.a centerRightSlope;
	private org.andengine.c.d.a basketLeftWall;
	private org.andengine.c.d.a basketBottomSlope;
	private org.andengine.c.d.a basketFloor;
	private org.andengine.c.d.a basketRightWall;
	private org.andengine.c.d.a leftPeg; 
	private org.andengine.c.d.a leftCup;
	private org.andengine.c.d.a rightPeg; 
	private org.andengine.c.d.a topPlatform;
	private org.andengine.c.d.a  rightSlope; 
	private org.andengine.c.d.a rightLowSlope;
	
	/**
	 * Each factory is created once per builder; the initialize or initPosition calls in placePins
	 * set the position that the following create calls use.
	 */
	private DozerBodyFactory sideBumperRow = new DozerBodyFactory();
	private DiggerBodyFactory sideBumperCluster = new DiggerBodyFactory();
	private BlockFactory pinPlacer = new BlockFactory();
	
	/**
	 * The walls and slope vertices derive from these values, e.g. the roof sits at 480 - 2 = 478
	 * and the right wall at 800 - 2 = 798.
	 */
	private float SCENE_HEIGHT = 480;
	private float SCENE_WIDTH = 800;
	
	public LevelBuilder15(myGameController ctrl)
	{
		controller = ctrl;
	}
	
	private void buildSlopes()
	{
        // Each x array is paired with a y array of the same length (4, 6 and 8 entries in the
        // three shapes); SCENE_HEIGHT - 115 evaluates to 365.
        final float[] slopeLValueOffset = new float[] { 0, 370, 184, 0};
        final float[] slopeLSValueOffset = new float[] { 45, 45, SCENE_HEIGHT - 115, SCENE_HEIGHT - 115 };
        
        // All three ground shapes use the same first two arguments, 0 and 115, and the shared
        // groundTextureRegion; none is added to levelRectangles or given a physics body.
        org.andengine.c.b.k slopeBase = new org.andengine.c.b.k(0, 115, slopeLValueOffset, slopeLSValueOffset, controller.groundTextureRegion, controller.getVertexBufferObjectManager());
        controller.gameScene.b((c_2) slopeBase);
        
        final float[] midSlopeOffset = new float[] { 410, 394,  400, 430, 436, 420 };
        final float[] midSlopeSOffset = new float[] { SCENE_HEIGHT - 115, 295,  285, 285, 295, SCENE_HEIGHT - 115 };
        
        org.andengine.c.b.k midBase = new org.andengine.c.b.k(0, 115, midSlopeOffset, midSlopeSOffset, controller.groundTextureRegion, controller.getVertexBufferObjectManager());
        controller.gameScene.b((c_2) midBase);
        
        // The last pair (472, 65) repeats the first, and SCENE_WIDTH - 0 puts two points on the
        // right edge at x 800.
        final float[] rightSlopeOffset = new float[] { 472, 502, 512, SCENE_WIDTH - 0, SCENE_WIDTH - 0, 542,  578, 472};
        final float[] rightSlopeSOffset = new float[] { 65, 65,  45, 45, SCENE_HEIGHT - 115, 315,253, 65 };
        
        org.andengine.c.b.k rightSlopeBase = new org.andengine.c.b.k(0, 115, rightSlopeOffset, rightSlopeSOffset, controller.groundTextureRegion, controller.getVertexBufferObjectManager());
        controller.gameScene.b((c_2) rightSlopeBase);
 
	}
	
	private void buildWalls()
	{

		org.andengine.c.b.d roofj = new org.andengine.c.b.d(0, SCENE_HEIGHT - 2, SCENE_WIDTH, 2, controller.getVertexBufferObjectManager());
		controller.levelRectangles.add(roofj);
		org.andengine.c.b.d floorj = new org.andengine.c.b.d(0, 0, SCENE_WIDTH, 2, controller.getVertexBufferObjectManager());
		controller.levelRectangles.add(floorj);
		org.andengine.c.b.d leftj = new org.andengine.c.b.d(0, 0, 2, SCENE_HEIGHT, controller.getVertexBufferObjectManager());
		controller.levelRectangles.add(leftj);
		org.andengine.c.b.d rightj = new org.andengine.c.b.d(SCENE_WIDTH - 2, 0, 2, SCENE_HEIGHT, controller.getVertexBufferObjectManager());
		controller.levelRectangles.add(rightj);
		
		leftPlatform = new org.andengine.c.b.d(0, 160, 370, 2, controller.getVertexBufferObjectManager());
		controller.levelRectangles.add(leftPlatform);
		midSlope = new org.andengine.c.b.d(68, 334, 400, 2, controller.getVertexBufferObjectManager());
		controller.levelRectangles.add(midSlope);
		// Width 400 and height 2 are followed by b(-60); the pegs, slopes and basket walls below
		// use the same create, add, then b pattern with values of ±30, ±60 or ±80.
		midSlope.b(-60);
		leftPeg = new org.andengine.c.b.d(465, 160, 2, 22, controller.getVertexBufferObjectManager());
		controller.levelRectangles.add(leftPeg);
		leftPeg.b(-30);
		leftCup = new org.andengine.c.b.d(472, 180, 30, 2, controller.getVertexBufferObjectManager());
		controller.levelRectangles.add(leftCup);
		rightPeg = new org.andengine.c.b.d(506, 160, 2, 22, controller.getVertexBufferObjectManager());
		controller.levelRectangles.add(rightPeg);
		rightPeg.b(30);
		topPlatform = new org.andengine.c.b.d(512, 160, 450, 2, controller.getVertexBufferObjectManager());
		controller.levelRectangles.add(topPlatform);
		rightSlope = new org.andengine.c.b.d(418, 274, 216, 2, controller.getVertexBufferObjectManager());
		controller.levelRectangles.add(rightSlope);
		rightSlope.b(60);
		rightLowSlope = new org.andengine.c.b.d(538, 390, 52, 2, controller.getVertexBufferObjectManager());
		controller.levelRectangles.add(rightLowSlope);
		rightLowSlope.b(-60);
		
		centerLeftPlatform = new org.andengine.c.b.d(400, 400, 30, 2, controller.getVertexBufferObjectManager());
		controller.levelRectangles.add(centerLeftPlatform);
		centerLeftSlope = new org.andengine.c.b.d(378, 428, 52, 2, controller.getVertexBufferObjectManager());
		controller.levelRectangles.add(centerLeftSlope);
		centerLeftSlope.b(80);
		centerRightSlope =  new org.andengine.c.b.d(400, 428, 52, 2, controller.getVertexBufferObjectManager());
		controller.levelRectangles.add(centerRightSlope);
		centerRightSlope.b(-80);

		basketLeftWall = new org.andengine.c.b.d(484, 410, 16, 2, controller.getVertexBufferObjectManager());
		controller.levelRectangles.add(basketLeftWall);
		// 390 + 30 gives 420, the same y as basketRightWall.
		basketBottomSlope = new org.andengine.c.b.d(496, 390+30, 22, 2, controller.getVertexBufferObjectManager());
		controller.levelRectangles.add(basketBottomSlope);
		basketBottomSlope.b(60);
		basketFloor = new org.andengine.c.b.d(512, 430, 30, 2, controller.getVertexBufferObjectManager());
		controller.levelRectangles.add(basketFloor);
		basketRightWall = new org.andengine.c.b.d(536, 420, 22, 2, controller.getVertexBufferObjectManager());
		controller.levelRectangles.add(basketRightWall);
		basketRightWall.b(-60);
		
		
		org.andengine.c.e.c centerArt = new org.andengine.c.e.c(0, 0, controller.backgroundTextureRegion, controller.getVertexBufferObjectManager());
		controller.toolSprites.add(centerArt);
		// The background sprite is passed to gameScene.a with 0, while the ball later gets 1; it
		// is also kept in toolSprites even though it is built inside this method.
		controller.gameScene.a(centerArt,0);


		// One fixture definition, with a first argument of 0, is reused for all 19 static pieces.
		final FixtureDef FIXTURE_BOX2D_BORDER = org.andengine.d.a.a.d.a(0.0f, 0.0f, 0.5f);
		// Only the roof rectangle at y 478 gets the "theground" tag; the other three borders stay
		// untagged.
		org.andengine.d.a.a.d.a(controller.physicsWorld, roofj, BodyType.StaticBody, FIXTURE_BOX2D_BORDER).setUserData("theground");
		org.andengine.d.a.a.d.a(controller.physicsWorld, floorj, BodyType.StaticBody, FIXTURE_BOX2D_BORDER);
		org.andengine.d.a.a.d.a(controller.physicsWorld, leftj, BodyType.StaticBody, FIXTURE_BOX2D_BORDER);
		org.andengine.d.a.a.d.a(controller.physicsWorld, rightj, BodyType.StaticBody, FIXTURE_BOX2D_BORDER);

		org.andengine.d.a.a.d.a(controller.physicsWorld, leftPlatform, BodyType.StaticBody, FIXTURE_BOX2D_BORDER);
		org.andengine.d.a.a.d.a(controller.physicsWorld, midSlope, BodyType.StaticBody, FIXTURE_BOX2D_BORDER);
		org.andengine.d.a.a.d.a(controller.physicsWorld, leftPeg, BodyType.StaticBody, FIXTURE_BOX2D_BORDER);
		org.andengine.d.a.a.d.a(controller.physicsWorld, leftCup, BodyType.StaticBody, FIXTURE_BOX2D_BORDER);
		org.andengine.d.a.a.d.a(controller.physicsWorld, rightPeg, BodyType.StaticBody, FIXTURE_BOX2D_BORDER);
		org.andengine.d.a.a.d.a(controller.physicsWorld, topPlatform, BodyType.StaticBody, FIXTURE_BOX2D_BORDER);
		org.andengine.d.a.a.d.a(controller.physicsWorld, rightSlope, BodyType.StaticBody, FIXTURE_BOX2D_BORDER);
		org.andengine.d.a.a.d.a(controller.physicsWorld, rightLowSlope, BodyType.StaticBody, FIXTURE_BOX2D_BORDER);
		org.andengine.d.a.a.d.a(controller.physicsWorld, centerLeftPlatform, BodyType.StaticBody, FIXTURE_BOX2D_BORDER);
		org.andengine.d.a.a.d.a(controller.physicsWorld, centerLeftSlope, BodyType.StaticBody, FIXTURE_BOX2D_BORDER);
		org.andengine.d.a.a.d.a(controller.physicsWorld, centerRightSlope, BodyType.StaticBody, FIXTURE_BOX2D_BORDER);
		org.andengine.d.a.a.d.a(controller.physicsWorld, basketLeftWall, BodyType.StaticBody, FIXTURE_BOX2D_BORDER);
		org.andengine.d.a.a.d.a(controller.physicsWorld, basketBottomSlope, BodyType.StaticBody, FIXTURE_BOX2D_BORDER);	
		org.andengine.d.a.a.d.a(controller.physicsWorld, basketRightWall, BodyType.StaticBody, FIXTURE_BOX2D_BORDER);	
		// basketFloor is the only ledge given a tag, "yellowbasket"; the ball gets "yellowball" in
		// addBall.
		org.andengine.d.a.a.d.a(controller.physicsWorld, basketFloor, BodyType.StaticBody, FIXTURE_BOX2D_BORDER).setUserData("yellowbasket");	
		
	}
	
	private void addBall()
	{
		// The first argument here is 3 rather than the borders' 0; the other two arguments match.
		final FixtureDef box2Details = org.andengine.d.a.a.d.a(3, 0.0f, 0.5f);

		org.andengine.c.e.c itemSprite = new org.andengine.c.e.c(460.0f,100.0f, controller.yellowBallTextureRegion, controller.getVertexBufferObjectManager());
		// The body comes from the controller's createTractorBody and is tagged "yellowball". The
		// sprite and body are then wrapped together with two true flags and handed to
		// physicsWorld.a.
		Body b =  controller.createTractorBody(controller.physicsWorld, itemSprite, BodyType.DynamicBody, box2Details);
		b.setUserData("yellowball");
		controller.physicsWorld.a(new org.andengine.d.a.a.b(itemSprite, b, true, true));
		controller.gameScene.a(itemSprite,1);		
	}

	private void addDecorations()
	{
		
		// gloopTextureRegion is shared by several sprites, so each a(...) call sits directly
		// before the constructor that takes the region, and each pair must stay together in this
		// order.
		controller.gloopTextureRegion.a(leftPlatform.e());
		org.andengine.c.e.c gloop = new org.andengine.c.e.c(leftPlatform.l(), leftPlatform.m() - 10, controller.gloopTextureRegion, controller.getVertexBufferObjectManager());
		controller.toolSprites.add(gloop);
		controller.gameScene.b((c_2) gloop);
		
		controller.gloopTextureRegion.a(leftPeg.d_() - 15);
		org.andengine.c.e.c gloop4 = new org.andengine.c.e.c(basketRightWall.l() - 4, basketRightWall.m() - 6, controller.gloopTextureRegion, controller.getVertexBufferObjectManager());
		controller.toolSprites.add(gloop4);
		// The piece's own n() value is passed to the sprite's b, as for gloop3, gloop6 and gloop7;
		// gloop, gloop5 and gloop8 skip this step.
		gloop4.b(basketRightWall.n());
		controller.gameScene.b((c_2) gloop4);
		
		controller.gloopTextureRegion.a(leftPeg.d_() - 15);
		org.andengine.c.e.c gloop3 = new org.andengine.c.e.c(leftPeg.l() - 4, leftPeg.m() - 6, controller.gloopTextureRegion, controller.getVertexBufferObjectManager());
		controller.toolSprites.add(gloop3);
		gloop3.b(leftPeg.n());
		controller.gameScene.b((c_2) gloop3);

		controller.gloopTextureRegion.a(leftCup.e() + 10);
		org.andengine.c.e.c gloop5 = new org.andengine.c.e.c(leftCup.l() - 4, leftCup.m() - 10, controller.gloopTextureRegion, controller.getVertexBufferObjectManager());
		controller.toolSprites.add(gloop5);
		controller.gameScene.b((c_2) gloop5);
		
		controller.gloopTextureRegion.a(rightPeg.e() + 16);
		org.andengine.c.e.c gloop6 = new org.andengine.c.e.c(rightPeg.l() - 4, rightPeg.m() - 4, controller.gloopTextureRegion, controller.getVertexBufferObjectManager());
		controller.toolSprites.add(gloop6);
		gloop6.b(rightPeg.n());
		controller.gameScene.b((c_2) gloop6);
		
		// topPlatform uses its own platformGloopTextureRegion, with topPlatform.e() + 20.
		controller.platformGloopTextureRegion.a(topPlatform.e() + 20);
		org.andengine.c.e.c gloop7 = new org.andengine.c.e.c(topPlatform.l() - 4, topPlatform.m() - 14, controller.platformGloopTextureRegion, controller.getVertexBufferObjectManager());
		controller.toolSprites.add(gloop7);
		gloop7.b(topPlatform.n());
		controller.gameScene.b((c_2) gloop7);
		
		controller.gloopTextureRegion.a(centerLeftPlatform.e() + 12);
		org.andengine.c.e.c gloop8 = new org.andengine.c.e.c(centerLeftPlatform.l() - 6, centerLeftPlatform.m() - 10, controller.gloopTextureRegion, controller.getVertexBufferObjectManager());
		controller.toolSprites.add(gloop8);
		controller.gameScene.b((c_2) gloop8);
		
		// All four basket sprites are offset from basketFloor's l() and m(), starting 30 and 23
		// below them; this one is also stored on controller.basketSprite.
		controller.basketSprite = new org.andengine.c.e.c(basketFloor.l() - 30, basketFloor.m() - 23, controller.basketTextureRegion, controller.getVertexBufferObjectManager());
		controller.toolSprites.add(controller.basketSprite);
		controller.gameScene.b((c_2) controller.basketSprite);
		
		controller.basketSideTextureRegion.a(250f); ///<<<<---Magic Number here
		// The x offset of -30 + 70 nets to +40 from basketFloor.l().
		org.andengine.c.e.c rs = new org.andengine.c.e.c(basketFloor.l() - 30 + 70, basketFloor.m() - 23 - 0, controller.basketSideTextureRegion, controller.getVertexBufferObjectManager());
		controller.toolSprites.add(rs);
		controller.gameScene.b((c_2) rs);
		
		// -30 - 10 gives -40 in x, and -23 + 51 gives +28 in y.
		org.andengine.c.e.c gloop9 = new org.andengine.c.e.c(basketFloor.l() - 30 - 10, basketFloor.m() - 23 + 51, controller.basketBottomTextureRegion, controller.getVertexBufferObjectManager());
		controller.toolSprites.add(gloop9);
		controller.gameScene.b((c_2) gloop9);
		
		// The net offsets are -36 in x and -26 in y.
		org.andengine.c.e.c gloop10 = new org.andengine.c.e.c(basketFloor.l() - 30 - 6, basketFloor.m() - 23 - 3, controller.basketOverlayTextureRegion, controller.getVertexBufferObjectManager());
		controller.toolSprites.add(gloop10);
		controller.gameScene.b((c_2) gloop10);
		
	}
	
	private void placePins()
	{
		// Initialization at (190, 130) must precede the create calls that follow.
		sideBumperCluster.initialize(controller, 190, 130);
		controller.diggerBody = sideBumperCluster.createDiggerBody();
		// diggerBody doubles as vehicleBody and shovelBody as steerBody; the upper and lower arm
		// bodies go into leftWheelBody and rightWheelBody.
		controller.vehicleBody = controller.diggerBody;
		controller.leftWheelBody = sideBumperCluster.createUpperArm();
		controller.leftWheelBody = controller.leftWheelBody;
		controller.rightWheelBody = sideBumperCluster.createLowerArm();
		controller.rightWheelBody = controller.rightWheelBody;
		controller.shovelBody = sideBumperCluster.createShovelBody();
		controller.steerBody = controller.shovelBody;
		
		// The second factory is set at (410, 380) and supplies dozerBody and shovelArm.
		sideBumperRow.initialize(controller, 410, 380);
		controller.dozerBody = sideBumperRow.createDozerBody();
		controller.shovelArm = sideBumperRow.createShovelArmDefault();

		// Each initPosition call sets the spot for the next createBlock. The ten blocks form rows
		// 36 apart: y 186 at x 392 and 428, y 222 at x 374, 410 and 446, plus one at (464, 210),
		// and y 258 at x 356, 392, 428 and 464.
		pinPlacer.initPosition(controller, 428 - 36, 186);
		pinPlacer.createBlock(1);
		pinPlacer.initPosition(controller,  428, 186);
		pinPlacer.createBlock(1);
		pinPlacer.initPosition(controller,  428-18 - 36, 186 + 36);
		pinPlacer.createBlock(1);
		pinPlacer.initPosition(controller,  428-18, 186 + 36);
		pinPlacer.createBlock(1);
		pinPlacer.initPosition(controller,  428-18 + 36, 186 + 36);
		pinPlacer.createBlock(1);
		pinPlacer.initPosition(controller,  428-18 + 54, 186 + 36 - 12);
		pinPlacer.createBlock(1);		
		pinPlacer.initPosition(controller,  428 - 72, 186 + 72);
		pinPlacer.createBlock(1);
		pinPlacer.initPosition(controller,  428 - 36, 186 + 72);
		pinPlacer.createBlock(1);
		pinPlacer.initPosition(controller,  428, 186 + 72);
		pinPlacer.createBlock(1);
		pinPlacer.initPosition(controller,  428 + 36, 186 + 72);
		pinPlacer.createBlock(1);
		
	}
	
	public void build()
	{
		// Nothing is cleared first, so calling build twice on the same controller would register
		// every piece and body twice.
		buildWalls();
		buildSlopes();
		addBall();
		placePins();
		addDecorations();
	}
}
