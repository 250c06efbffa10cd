/*
 * Builds one level: rectangles for the frame, walls, ledge, basket and ramp are registered in
 * game.levelRectangles and each given a static physics body, then a polyline ground, a dynamic
 * yellow ball, helper-built wrecker and block parts, a blue sensor sprite, labels and basket
 * marker sprites are added. Every step writes into the shared controller (scene, physics world,
 * sprite lists and several fields) rather than returning anything. buildLevel fixes the order, and
 * createWallsAndPlatforms must run before createLabels and createIndicators because those read the
 * shape fields it sets.
 */
package com.altara.traktordigger;

import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef.BodyType;
import com.badlogic.gdx.physics.box2d.FixtureDef;

import org.andengine.c.c_2;
import org.andengine.c.e.c;
import org.andengine.d.a.a.b;
import org.andengine.d.a.a.d;

/**
 * Builds a level with a polyline ground, boundary walls, platforms, a basket,
 * a yellow ball and a blue sensor.
 */
public class LevelBuilder4 {

    /**
     * Shared controller that every step writes into; the level exists only through the objects
     * added to its scene, physics world, lists and fields.
     */
    private myGameController game;

    // Physics shape references, also used to place the wall and basket sprites
    private org.andengine.c.d.a leftLedge;      // 100x2 - top-left ledge
    private org.andengine.c.d.a leftWall;       // 40x2 - left wall (rotated 90)
    private org.andengine.c.d.a floor;          // 396x2 - floor
    private org.andengine.c.d.a leftBasketSide; // 22x2 - left side of basket (rotated 60)
    private org.andengine.c.d.a basketBottom;   // 30x2 - bottom of basket
    private org.andengine.c.d.a rightBasketSide;// 22x2 - right side of basket (rotated -60)
    private org.andengine.c.d.a slideRamp;      // 250x2 - ramp to the right (rotated 30)
    private org.andengine.c.d.a rightWall;      // 40x2 - inner right wall (rotated 90)
    private org.andengine.c.d.a rightOuterWall; // 40x2 - outer right wall (rotated 90)

    private WreckingBallBuilder spawnHelper = new WreckingBallBuilder();
    private BlockFactory launcherHelper = new BlockFactory();

    /**
     * Level size in pixels; the frame rectangles and the last polyline points are computed from
     * these, e.g. the right frame bar starts at x = 800 - 2 = 798.
     */
    private float height = 480f;
    private float width = 800f;

    public LevelBuilder4(myGameController game) {
        this.game = game;
    }

    // ===== Ground Polyline =====

    private void addGroundPolyline() {
        // Twelve x values matched by index with the twelve y values below, so both arrays must
        // keep the same length; width - 0 = 800 and the closing x of 0 run the outline back along
        // the bottom.
        float[] pvx = {
            0, 100, 100, 496, 496, 542, 542, 550, 756, 756, width - 0, 0
        };
        // With height 480 the last three y values are 364, 365 and 365, giving a nearly flat
        // bottom edge from x 756 to 800 and back to x 0.
        float[] pvy = {
            155, 155, 195, 195, 257, 257, 215, 199, 313, height - 1 - 115, height - 115, height - 115
        };
        // The whole outline is passed with the offset (0, 115) and the controller's shared
        // groundFill.
        org.andengine.c.b.k ground = new org.andengine.c.b.k(0, 115, pvx, pvy, game.groundFill, game.getVertexBufferObjectManager());
        game.gameScene.b((c_2) ground);
    }

    // ===== Physics Shapes: Walls, Platforms, Basket, Ramp =====

    private void createWallsAndPlatforms() {
        // -- Shapes --
        org.andengine.c.b.d bottom = new org.andengine.c.b.d(0, height - 2, width, 2, game.getVertexBufferObjectManager());
        // Each shape is registered in levelRectangles as soon as it is built, before any physics
        // body is made from it.
        game.levelRectangles.add(bottom);
        // Together with bottom these form a 2-pixel frame on all four edges: top and bottom 800
        // wide, left and right 480 tall.
        org.andengine.c.b.d top = new org.andengine.c.b.d(0, 0, width, 2, game.getVertexBufferObjectManager());
        game.levelRectangles.add(top);
        org.andengine.c.b.d left = new org.andengine.c.b.d(0, 0, 2, height, game.getVertexBufferObjectManager());
        game.levelRectangles.add(left);
        org.andengine.c.b.d right = new org.andengine.c.b.d(width - 2, 0, 2, height, game.getVertexBufferObjectManager());
        game.levelRectangles.add(right);
        leftLedge = new org.andengine.c.b.d(0, 270, 100, 2, game.getVertexBufferObjectManager());
        game.levelRectangles.add(leftLedge);
        leftWall = new org.andengine.c.b.d(80, 290, 40, 2, game.getVertexBufferObjectManager());
        game.levelRectangles.add(leftWall);
        leftWall.b(90);
        // Floor y is 270 + 40 = 310, forty pixels below the left ledge, spanning x 100 to 496.
        floor = new org.andengine.c.b.d(100, 270 + 40, 396, 2, game.getVertexBufferObjectManager());
        game.levelRectangles.add(floor);
        // Placed at x 100 + 376 = 476, y 330.
        rightWall = new org.andengine.c.b.d(100 + 376, 270 + 60, 40, 2, game.getVertexBufferObjectManager());
        game.levelRectangles.add(rightWall);
        rightWall.b(90);
        // The basket parts share base x 490 and y 362: bottom at (506, 372), sides at x 490 and
        // 530, outer wall at x 528, and the ramp starts at (530, 372).
        leftBasketSide = new org.andengine.c.b.d(490, 362, 22, 2, game.getVertexBufferObjectManager());
        game.levelRectangles.add(leftBasketSide);
        leftBasketSide.b(60);
        basketBottom = new org.andengine.c.b.d(490 + 16, 362 + 10, 30, 2, game.getVertexBufferObjectManager());
        game.levelRectangles.add(basketBottom);
        rightBasketSide = new org.andengine.c.b.d(490 + 40, 362, 22, 2, game.getVertexBufferObjectManager());
        game.levelRectangles.add(rightBasketSide);
        rightBasketSide.b(-60);
        rightOuterWall = new org.andengine.c.b.d(490 + 38, 330, 40, 2, game.getVertexBufferObjectManager());
        game.levelRectangles.add(rightOuterWall);
        rightOuterWall.b(90);
        slideRamp = new org.andengine.c.b.d(490 + 40, 362 + 10, 250, 2, game.getVertexBufferObjectManager());
        game.levelRectangles.add(slideRamp);
        slideRamp.b(30);

        // -- Physics bodies --
        FixtureDef groundFixture = d.a(0, 0, 0.5F);

        // Static animated body at (524, 280), rotated 30 degrees
        game.primaryBody1X = 490 + 34;
        // The position stays in pixels on game; only the setTransform call below converts it.
        game.primaryBody1Y = 280;
        // 30 degrees becomes about 0.5236 radians, since Box2D's setTransform takes radians.
        game.primaryBody1Angle = (float) Math.toRadians(30);
        org.andengine.c.e.a slideRampRegion = new org.andengine.c.e.a(0, 0, game.rampTiledRegion, game.getVertexBufferObjectManager());
        // The ramp body is built from the animated sprite created at (0, 0), using groundFixture
        // rather than wallFixture.
        game.primaryBody1 = d.a(game.physicsWorld, slideRampRegion, BodyType.StaticBody, groundFixture);
        slideRampRegion.b(30);
        slideRampRegion.a(100L);
        game.gameScene.b((c_2) slideRampRegion);
        // The sprite is paired with its body first, and the body is moved afterwards to (524,
        // 280), which in physics units is 524 × 0.03125 = 16.375 and 280 × 0.03125 = 8.75.
        game.physicsWorld.a(new b(slideRampRegion, game.primaryBody1, true, false));
        // Pixel coordinates converted to physics units (32 pixels per meter)
        game.primaryBody1.setTransform(game.primaryBody1X * 0.03125F, game.primaryBody1Y * 0.03125F, game.primaryBody1Angle);
        // The background goes into toolSprites and is added to the scene with argument 0, where
        // the ball uses 1 and the sensor 2.
        c background = new c(0, 0, game.backgroundRegion, game.getVertexBufferObjectManager());
        game.toolSprites.add(background);
        game.gameScene.a(background, 0);

        // All other static walls use the same wall fixture
        FixtureDef wallFixture = d.a(0, 0, 0.5F);

        // Of the rectangles, bottom alone uses groundFixture; groundFixture and wallFixture are
        // built with the same three arguments.
        Body groundBody = d.a(game.physicsWorld, bottom, BodyType.StaticBody, groundFixture);
        // Tag string stored as the body's user data; any code matching on it must use this exact
        // text, as with "yellowbasket" and "yellowball".
        groundBody.setUserData("theground");

        // Boundary walls
        d.a(game.physicsWorld, top, BodyType.StaticBody, wallFixture);
        d.a(game.physicsWorld, left, BodyType.StaticBody, wallFixture);
        d.a(game.physicsWorld, right, BodyType.StaticBody, wallFixture);

        // Interior walls and platforms
        d.a(game.physicsWorld, floor, BodyType.StaticBody, wallFixture);
        d.a(game.physicsWorld, leftWall, BodyType.StaticBody, wallFixture);

        // Basket walls
        d.a(game.physicsWorld, rightBasketSide, BodyType.StaticBody, wallFixture);
        d.a(game.physicsWorld, leftBasketSide, BodyType.StaticBody, wallFixture);
        // Only the basket bottom's body is kept and tagged; both basket sides get untagged bodies.
        Body basketBody = d.a(game.physicsWorld, basketBottom, BodyType.StaticBody, wallFixture);
        basketBody.setUserData("yellowbasket");

        // Other platforms
        d.a(game.physicsWorld, leftLedge, BodyType.StaticBody, wallFixture);
        d.a(game.physicsWorld, slideRamp, BodyType.StaticBody, wallFixture);
        d.a(game.physicsWorld, rightWall, BodyType.StaticBody, wallFixture);
        d.a(game.physicsWorld, rightOuterWall, BodyType.StaticBody, wallFixture);
    }

    // ===== Indicator Sprites =====

    private void createIndicators() {
        // Marker over the basket
        game.basketSprite = new c(
            basketBottom.l() - 31 + 6,
            basketBottom.m() - 27, game.basketMarkerRegion, game.getVertexBufferObjectManager());
        // All four sprites here are offset from basketBottom.l() - 31 and basketBottom.m() - 27,
        // so basketBottom must already be set and moving it moves them together; offsets are
        // marker +6/0, base +2/+51, side -29/-3.
        game.toolSprites.add(game.basketSprite);
        game.basketSprite.c(true);
        game.gameScene.b((c_2) game.basketSprite);

        // Strip from the left edge up to the basket
        game.basketStripRegion.a(basketBottom.l() - 31 + 10);
        // The strip's x is fixed at 0, and basketStripRegion receives basketBottom.l() - 31 + 10
        // just before it, four more than the marker's x offset.
        c littleArrow1 = new c(
            0, basketBottom.m() - 27 - 0, game.basketStripRegion, game.getVertexBufferObjectManager());
        game.toolSprites.add(littleArrow1);
        game.gameScene.b((c_2) littleArrow1);

        // Sprite below the basket
        c littleArrow2 = new c(
            basketBottom.l() - 31 + 2, basketBottom.m() - 27 + 51, game.basketBaseRegion, game.getVertexBufferObjectManager());
        game.toolSprites.add(littleArrow2);
        game.gameScene.b((c_2) littleArrow2);

        // Sprite left of the basket
        c greenArrow = new c(
            basketBottom.l() - 31 - 29, basketBottom.m() - 27 - 3, game.basketSideRegion, game.getVertexBufferObjectManager());
        game.toolSprites.add(greenArrow);
        greenArrow.c(true);
        game.gameScene.b((c_2) greenArrow);
    }

    // ===== Yellow Ball =====

    private void createBall() {
        // Same as the wall fixtures except the first argument, 3 instead of 0.
        FixtureDef ballFixture = d.a(3, 0, 0.5F);

        c ballSprite = new c(
            514, 180, game.yellowBallRegion, game.getVertexBufferObjectManager());
        // The ball's dynamic body comes from the controller's createTractorBody instead of the d.a
        // call used for every wall, and it is paired below with flags (true, true) where the ramp
        // used (true, false).
        Body ballBody = game.createTractorBody(game.physicsWorld, ballSprite, BodyType.DynamicBody, ballFixture);
        ballBody.setUserData("yellowball");
        game.physicsWorld.a(new b(ballSprite, ballBody, true, true));

        game.gameScene.a(ballSprite, 1);
    }

    // ===== Labels =====

    private void createLabels() {
        // Left wall
        game.wallRegion.a(leftWall.e() + 10);
        // Each label reads its shape's fields, so this needs createWallsAndPlatforms to have run;
        // four of the five copy the shape's n() value onto the label, and the floor label does
        // not.
        c leftWallLabel = new c(
            leftWall.l() - 12, leftWall.m() - 4, game.wallRegion, game.getVertexBufferObjectManager());
        game.toolSprites.add(leftWallLabel);
        leftWallLabel.d(false);
        leftWallLabel.b(leftWall.n());
        game.gameScene.b((c_2) leftWallLabel);

        // Left ledge
        game.ledgeRegion.a(leftLedge.e() + 8);
        c leftLedgeAngledLabel = new c(
            leftLedge.l() - 4, leftLedge.m() - 12, game.ledgeRegion, game.getVertexBufferObjectManager());
        game.toolSprites.add(leftLedgeAngledLabel);
        leftLedgeAngledLabel.b(leftLedge.n());
        game.gameScene.b((c_2) leftLedgeAngledLabel);

        // Floor
        game.wallRegion.a(floor.e());
        // wallRegion is shared by three labels and gets a new a(...) argument before each:
        // leftWall.e() + 10, then floor.e(), then leftBasketSide.e() + 16; keep each call directly
        // before its sprite so that sprite is built while its value is in place.
        c floorLabel = new c(
            floor.l(), floor.m() - 10, game.wallRegion, game.getVertexBufferObjectManager());
        game.toolSprites.add(floorLabel);
        game.gameScene.b((c_2) floorLabel);

        // Left side of the basket
        game.wallRegion.a(leftBasketSide.e() + 16);
        c basketLabel = new c(
            leftBasketSide.l() - 14, leftBasketSide.m() - 4, game.wallRegion, game.getVertexBufferObjectManager());
        game.toolSprites.add(basketLabel);
        basketLabel.b(leftBasketSide.n());
        game.gameScene.b((c_2) basketLabel);

        // Slide ramp
        game.rampRegion.a(slideRamp.e());
        c rampLabel = new c(
            slideRamp.l(), slideRamp.m() - 10, game.rampRegion, game.getVertexBufferObjectManager());
        game.toolSprites.add(rampLabel);
        rampLabel.b(slideRamp.n());
        game.gameScene.b((c_2) rampLabel);
    }

    // ===== Helper Init =====

    private void setupHelpers() {
        // init comes first with (190, 290) and the create calls follow in order; only the wrecker
        // body and the second chain link are stored on game.
        spawnHelper.init(game, 190, 290);
        game.wreckerBody = spawnHelper.createWreckerBody();
        spawnHelper.createChainLink1();
        game.chainLink = spawnHelper.createChainLink2();
        spawnHelper.createArm();

        // The launcher helper gets its position (520, 220) before createBlock(4) is called.
        launcherHelper.initPosition(game, 520, 220);
        launcherHelper.createBlock(4);
    }

    // ===== Blue Sensor =====

    void createSensor() {
        // Unlike the other builders this method has package access; the sensor sprite is stored as
        // game.primaryScene and receives the string "blue sensor".
        game.primaryScene = new c(
            290, 268, game.blueSensorRegion, game.getVertexBufferObjectManager());
        game.toolSprites.add(game.primaryScene);
        game.primaryScene.a("blue sensor");
        game.gameScene.a(game.primaryScene, 2);

        // The label sits at (260, 254), 30 pixels left of and 14 above the sensor at (290, 268).
        c sensorLabel = new c(
            260, 254, game.sensorLabelRegion, game.getVertexBufferObjectManager());
        game.toolSprites.add(sensorLabel);
        game.gameScene.b((c_2) sensorLabel);
    }

    // ===== Main Entry Point =====

    public void buildLevel() {
        // This call sets the shape fields that createLabels and createIndicators read, so those
        // two must stay after it; none of the other steps reads those fields.
        createWallsAndPlatforms();
        addGroundPolyline();
        createBall();
        setupHelpers();
        createSensor();
        createLabels();
        createIndicators();
    }
}
