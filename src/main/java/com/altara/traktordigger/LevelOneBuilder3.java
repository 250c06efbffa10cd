/*
 * Builds the first level into a shared myGameController: a closed 800 by 480 border, a run of
 * ledges and basket walls, a polygon ramp, one dynamic ball, the digger bodies from
 * DiggerBodyFactory, and decorative tool sprites. build() drives everything in a fixed order.
 * addPlatforms assigns the rectangle fields, and addSprites then reads positions from them, so it
 * depends on running afterwards. Shapes go into the controller's levelRectangles and toolSprites
 * lists and its gameScene. Each rectangle also gets a static Box2D body in
 * controller.physicsWorld, and the basket bottom and the ball carry the string tags "yellowbasket"
 * and "yellowball" as body user data.
 */
package com.altara.traktordigger;

import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.FixtureDef;

public class LevelOneBuilder3 {
    /**
     * The interior rectangles are kept as fields because addSprites positions its sprites from
     * them. They stay null until addPlatforms assigns them.
     */
    private org.andengine.c.d.a leftShelf;
    private org.andengine.c.d.a shelfDrop;
    private org.andengine.c.d.a shelfLower;
    private org.andengine.c.d.a rightSlope;
    private org.andengine.c.d.a basketBottom;
    private org.andengine.c.d.a tiltedWall;
    private org.andengine.c.d.a basketLeftWall;
    private org.andengine.c.d.a basketLedge;
    private org.andengine.c.d.a basketRightWall;
    private DiggerBodyFactory labels;
    /**
     * Level bounds used by the border walls and the ramp. The walls are 2 units thick and placed
     * inside these bounds; for example, the right wall starts at width - 2 = 798 and spans 798 to
     * 800.
     */
    private float width = 800f;
    private float height = 480f;


    private myGameController controller;

    public LevelOneBuilder3(myGameController gameController) {
        this.labels = new DiggerBodyFactory();
        this.controller = gameController;
    }

    private void addRamp() {
        // The two arrays are paired by index, twelve points each, so they must stay the same
        // length. Adding the 115 passed to the ramp constructor to its y values gives the ledge
        // heights: 155 + 115 = 270 (leftShelf), 195 + 115 = 310 (shelfLower), 215 + 115 = 330
        // (basketLedge), 251 + 115 = 366 (basketBottom). The x breaks at 200, 371 and 452 to 482
        // match those ledges' ends.
        float[] xValues = { 0, 200f, 200f, 371f, 380f, 410f, 421f, 452f, 482f, width - 0, width - 0, 0  };
        // height - +175 + 60 evaluates as 480 - 175 + 60 = 365, and it is used for both closing
        // points.
        float[] yValues = { 155f, 155f, 195f, 195f, 215f, 215f, 195f, 251f, 251f, -65f, height - +175 + 60, height - +175 + 60 };
        org.andengine.c.b.k slope = new org.andengine.c.b.k(0f, 115f, xValues, yValues, controller.rampTexture, controller.getVertexBufferObjectManager());
        controller.gameScene.b(slope);
    }

    private void addPlatforms(){
        // The four border rectangles close the 800 by 480 area: top at y = height - 2 = 478,
        // bottom at y = 0, left at x = 0 and right at x = 798, each 2 units thick.
        org.andengine.c.b.d topRect = new org.andengine.c.b.d(0, height - 2, width, 2.0f, controller.getVertexBufferObjectManager());
        // Every wall rectangle is added to controller.levelRectangles as well as given a body below;
        // a shape left off that list is never handed to the controller through it.
        controller.levelRectangles.add(topRect);

        org.andengine.c.b.d bottomRect = new org.andengine.c.b.d(0, 0, width, 2.0f, controller.getVertexBufferObjectManager());
        controller.levelRectangles.add(bottomRect);

        org.andengine.c.b.d leftRect = new org.andengine.c.b.d(0, 0, 2.0f, height, controller.getVertexBufferObjectManager());
        controller.levelRectangles.add(leftRect);

        org.andengine.c.b.d rightRect = new org.andengine.c.b.d(width - 2, 0, 2.0f, height, controller.getVertexBufferObjectManager());
        controller.levelRectangles.add(rightRect);

        // The ledges form a connected step. leftShelf runs from x 0 to 200 at y 270. shelfDrop
        // stands at x 200 from y 270 to 270 + 40 = 310. shelfLower then starts at x 200, y 310 and
        // ends at 200 + 171 = 371.
        leftShelf = new org.andengine.c.b.d(0, 270, 200, 2.0f, controller.getVertexBufferObjectManager());
        controller.levelRectangles.add(leftShelf);
        leftShelf.a(0.3f, 0.3f, 0.3f);

        shelfDrop = new org.andengine.c.b.d(200, 270, 2.0f, 40, controller.getVertexBufferObjectManager());
        controller.levelRectangles.add(shelfDrop);
        shelfDrop.a(0.3f, 0.3f, 0.3f);

        shelfLower = new org.andengine.c.b.d(200, 310, 171, 2.0f, controller.getVertexBufferObjectManager());
        controller.levelRectangles.add(shelfLower);
        shelfLower.a(0.3f, 0.3f, 0.3f);

        // The basket pieces sit right after shelfLower's end at 371: a left wall at x 375, a ledge
        // from 382 to 412 at y 330, and a right wall at x 416.
        basketLeftWall = new org.andengine.c.b.d(375, 310, 2.0f, 22, controller.getVertexBufferObjectManager());
        controller.levelRectangles.add(basketLeftWall);
        basketLeftWall.a(0.3f, 0.3f, 0.3f);
        basketLeftWall.b(-30);

        basketLedge = new org.andengine.c.b.d(382, 330, 30, 2.0f, controller.getVertexBufferObjectManager());
        controller.levelRectangles.add(basketLedge);
        basketLedge.a(0.3f, 0.3f, 0.3f);

        basketRightWall = new org.andengine.c.b.d(416, 310, 2.0f, 22, controller.getVertexBufferObjectManager());
        controller.levelRectangles.add(basketRightWall);
        basketRightWall.a(0.3f, 0.3f, 0.3f);
        basketRightWall.b(30);

        // rightSlope (x 436) and basketBottom (x 452 to 482, y 366) lie further right and lower
        // than the first basket. The tag "yellowbasket" goes on basketBottom, not on basketLedge.
        rightSlope = new org.andengine.c.b.d(436, 308, 2.0f, 62, controller.getVertexBufferObjectManager());
        controller.levelRectangles.add(rightSlope);
        rightSlope.a(0.3f, 0.3f, 0.3f);
        rightSlope.b(-30);

        basketBottom = new org.andengine.c.b.d(452, 366, 30, 2.0f, controller.getVertexBufferObjectManager());
        controller.levelRectangles.add(basketBottom);
        basketBottom.a(0.3f, 0.3f, 0.3f);

        // tiltedWall is 450 tall and starts at y -18, below the border's bottom edge.
        tiltedWall = new org.andengine.c.b.d(640, -18, 2.0f, 450, controller.getVertexBufferObjectManager());
        controller.levelRectangles.add(tiltedWall);
        tiltedWall.a(0.3f, 0.3f, 0.3f);
        tiltedWall.b(45);

        org.andengine.c.e.c verticalOrigin = new org.andengine.c.e.c(0f, 0f, controller.originTexture, controller.getVertexBufferObjectManager());
        controller.toolSprites.add(verticalOrigin);
        controller.gameScene.a(verticalOrigin, 0);

        // One FixtureDef object is reused for all thirteen static bodies below, so changing its
        // values changes every wall in this level at once.
        FixtureDef topWallFixtureDef = org.andengine.d.a.a.d.a(0, 0, 0.5f);

        org.andengine.d.a.a.d.a(controller.physicsWorld, topRect, BodyDef.BodyType.StaticBody, topWallFixtureDef);
        org.andengine.d.a.a.d.a(controller.physicsWorld, bottomRect, BodyDef.BodyType.StaticBody, topWallFixtureDef);
        org.andengine.d.a.a.d.a(controller.physicsWorld, leftRect, BodyDef.BodyType.StaticBody, topWallFixtureDef);
        org.andengine.d.a.a.d.a(controller.physicsWorld, rightRect, BodyDef.BodyType.StaticBody, topWallFixtureDef);

        org.andengine.d.a.a.d.a(controller.physicsWorld, shelfLower, BodyDef.BodyType.StaticBody, topWallFixtureDef);
        org.andengine.d.a.a.d.a(controller.physicsWorld, shelfDrop, BodyDef.BodyType.StaticBody, topWallFixtureDef);
        org.andengine.d.a.a.d.a(controller.physicsWorld, tiltedWall, BodyDef.BodyType.StaticBody, topWallFixtureDef);
        org.andengine.d.a.a.d.a(controller.physicsWorld, rightSlope, BodyDef.BodyType.StaticBody, topWallFixtureDef);
        // basketBottom is the only static body here given user data. The tag is set on the Body
        // returned by the factory call.
        org.andengine.d.a.a.d.a(controller.physicsWorld, basketBottom, BodyDef.BodyType.StaticBody, topWallFixtureDef).setUserData("yellowbasket");
        org.andengine.d.a.a.d.a(controller.physicsWorld, basketLeftWall, BodyDef.BodyType.StaticBody, topWallFixtureDef);
        org.andengine.d.a.a.d.a(controller.physicsWorld, basketLedge, BodyDef.BodyType.StaticBody, topWallFixtureDef);
        org.andengine.d.a.a.d.a(controller.physicsWorld, basketRightWall, BodyDef.BodyType.StaticBody, topWallFixtureDef);
        org.andengine.d.a.a.d.a(controller.physicsWorld, leftShelf, BodyDef.BodyType.StaticBody, topWallFixtureDef);
    }

    private void addBall () {
        // The ball uses its own fixture, created with (3.0f, 0.0f, 0.5f) rather than the walls'
        // (0, 0, 0.5f).
        FixtureDef ballFixtureDef = org.andengine.d.a.a.d.a(3.0f, 0.0f, 0.5f);

        // At (380, 300) the ball starts between basketLeftWall at x 375 and basketRightWall at x
        // 416, just above basketLedge at y 330.
        org.andengine.c.e.c ball = new org.andengine.c.e.c(380, 300, controller.ballTexture, controller.getVertexBufferObjectManager());
        // The ball's body comes from controller.createTractorBody, not from the factory call used
        // for the walls. It is dynamic and tagged "yellowball".
        Body movingBody = controller.createTractorBody(controller.physicsWorld, ball, BodyDef.BodyType.DynamicBody, ballFixtureDef);
        movingBody.setUserData("yellowball");

        controller.physicsWorld.a(new org.andengine.d.a.a.b(ball, movingBody, true, true));
        controller.gameScene.a(ball, 1);
    }

    private void addSprites(){
        // The same controller.shovelTexture and pickTexture objects are passed to several sprites.
        // Each is adjusted by a call just before the sprite that uses it, with a value taken from
        // the rectangle that sprite decorates.
        controller.shovelTexture.a(shelfDrop.d_() + 20);
        org.andengine.c.e.c shelfDropShovel = new org.andengine.c.e.c(shelfDrop.l() - 38, shelfDrop.m() + 13, controller.shovelTexture, controller.getVertexBufferObjectManager());
        controller.toolSprites.add(shelfDropShovel);
        shelfDropShovel.b(90);
        controller.gameScene.b(shelfDropShovel);

        controller.pickTexture.a(leftShelf.e() + 8);
        org.andengine.c.e.c leftShelfPick = new org.andengine.c.e.c(leftShelf.l() - 4, leftShelf.m() - 12, controller.pickTexture, controller.getVertexBufferObjectManager());
        controller.toolSprites.add(leftShelfPick);
        leftShelfPick.b(leftShelf.n());
        controller.gameScene.b(leftShelfPick);

        controller.shovelTexture.a(shelfLower.e());
        org.andengine.c.e.c shelfLowerShovel = new org.andengine.c.e.c(shelfLower.l(), shelfLower.m() - 10, controller.shovelTexture, controller.getVertexBufferObjectManager());
        controller.toolSprites.add(shelfLowerShovel);
        controller.gameScene.b(shelfLowerShovel);

        controller.shovelTexture.a(basketLeftWall.e() + 16.0f);
        org.andengine.c.e.c basketLeftWallShovel = new org.andengine.c.e.c(basketLeftWall.l() - 14, basketLeftWall.m() - 4, controller.shovelTexture, controller.getVertexBufferObjectManager());
        controller.toolSprites.add(basketLeftWallShovel);
        basketLeftWallShovel.b(basketLeftWall.n());
        controller.gameScene.b(basketLeftWallShovel);

        controller.shovelTexture.a(basketLedge.e() + 20.0f);
        org.andengine.c.e.c basketLedgeShovel = new org.andengine.c.e.c(basketLedge.l() - 10, basketLedge.m() - 10, controller.shovelTexture, controller.getVertexBufferObjectManager());
        controller.toolSprites.add(basketLedgeShovel);
        controller.gameScene.b(basketLedgeShovel);

        controller.shovelTexture.a(basketRightWall.d_() - 10);
        org.andengine.c.e.c basketRightWallShovel = new org.andengine.c.e.c(basketRightWall.l() - 4, basketRightWall.m() - 6, controller.shovelTexture, controller.getVertexBufferObjectManager());
        controller.toolSprites.add(basketRightWallShovel);
        basketRightWallShovel.b(basketRightWall.n());
        controller.gameScene.b(basketRightWallShovel);

        // These two sprites use the fixed values 92f and 426f instead of values read from
        // rightSlope or tiltedWall.
        controller.shovelTexture.a(92f);
        org.andengine.c.e.c rightSlopeShovel = new org.andengine.c.e.c(rightSlope.l() - 42, rightSlope.m() + 28, controller.shovelTexture, controller.getVertexBufferObjectManager());
        controller.toolSprites.add(rightSlopeShovel);
        rightSlopeShovel.b(55);
        controller.gameScene.b(rightSlopeShovel);

        controller.pickTexture.a(426f);
        org.andengine.c.e.c tiltedWallPick = new org.andengine.c.e.c(tiltedWall.l() - 200, tiltedWall.m() + 200, controller.pickTexture, controller.getVertexBufferObjectManager());
        controller.toolSprites.add(tiltedWallPick);
        tiltedWallPick.b(-45);
        controller.gameScene.b(tiltedWallPick);

        // basketSprite is stored on the controller, so it stays reachable after build returns. Its
        // position is basketBottom's values offset by (-31, -27).
        controller.basketSprite = new org.andengine.c.e.c(basketBottom.l() - 31, basketBottom.m() - 27, controller.hookTexture, controller.getVertexBufferObjectManager());
        controller.toolSprites.add(controller.basketSprite);
        controller.gameScene.b(controller.basketSprite);

        controller.chainTexture.a(350f);
        // The chain, tail and tip are placed from the same (-31, -27) base as basketSprite, plus
        // their own offsets: chain (+70, 0), tail (-10, +51), tip (-6, -3).
        org.andengine.c.e.c chainSprite = new org.andengine.c.e.c(basketBottom.l() - 31 + 70, basketBottom.m() - 27 - 0, controller.chainTexture, controller.getVertexBufferObjectManager());
        controller.toolSprites.add(chainSprite);
        controller.gameScene.b(chainSprite);

        org.andengine.c.e.c tailSprite = new org.andengine.c.e.c(basketBottom.l() - 31 - 10, basketBottom.m() - 27 + 51, controller.tailTexture, controller.getVertexBufferObjectManager());
        controller.toolSprites.add(tailSprite);
        controller.gameScene.b(tailSprite);

        org.andengine.c.e.c tipSprite = new org.andengine.c.e.c(basketBottom.l() - 31 - 6, basketBottom.m() - 27 - 3, controller.tipTexture, controller.getVertexBufferObjectManager());
        controller.toolSprites.add(tipSprite);
        controller.gameScene.b(tipSprite);
    }

    /**
     * Initializes the factory with the controller and window size, then creates four bodies and
     * stores them on the controller. The create calls all come after initialize, and leftWheelBody
     * and rightWheelBody receive createUpperArm and createLowerArm respectively.
     */
    private void initLabels() {
        // These numbers are passed to DiggerBodyFactory.initialize as a window size and differ between
        // levels (250 here, 350 in level two).
        int windowWidth = 250;
        int windowHeight = 290;

        labels.initialize(controller, windowWidth, windowHeight);

        controller.diggerBody = labels.createDiggerBody();
        controller.leftWheelBody = labels.createUpperArm();
        controller.rightWheelBody = labels.createLowerArm();
        controller.shovelBody = labels.createShovelBody();
    }

    /**
     * The order matters: addSprites dereferences the rectangle fields that only addPlatforms
     * assigns. Each call to build also appends a fresh set of shapes, bodies and sprites to the
     * controller's lists and world.
     */
    public void build() {
        // This level sets the controller's isTutorialPending flag to true on every build.
        controller.isTutorialPending = true;

        addPlatforms();
        addRamp();
        addBall();

        initLabels();
        addSprites();
    }
}
