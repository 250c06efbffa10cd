/*
 * Builds the second level into the same controller fields that LevelOneBuilder2 uses: border
 * walls, ten stored ledge and basket shapes, a terrain mesh, one yellow ball body, a digger
 * assembly, and sign, label and HUD sprites. build() sets isTutorialPending and then runs
 * addWalls, addTerrain, addBall, buildHud and addDecorations in that order. addDecorations reads
 * the shape fields that addWalls assigns. Shapes are collected in controller.levelRectangles and
 * sprites in controller.toolSprites.
 */
package com.altara.traktordigger;

import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef.BodyType;
import com.badlogic.gdx.physics.box2d.FixtureDef;

import org.andengine.c.c_2;

public class LevelTwoBuilder2 {

    private myGameController controller;

    /**
     * Ten shapes assigned in addWalls and read by addDecorations for sign and HUD positions; they
     * are null until addWalls runs.
     */
    private org.andengine.c.d.a floorLeft, ledgeLeft, rampLeft, wallLeft, yellowBasketBottom, wallRight, slopeRight,
            ledgeMiddle, ledgeRight, floorRight;

    /**
     * Used only in buildHud, where its four create calls fill the controller's vehicle fields.
     */
    private DiggerBodyFactory scoreBoardBuilder = new DiggerBodyFactory();

    private float screenHeight = 480;
    private float screenWidth = 800;

    /**
     * Only stores the controller; nothing is created until build() is called.
     */
    public LevelTwoBuilder2(myGameController controller) {
        this.controller = controller;
    }

    /**
     * Same mesh construction as level one, but with 13 points and terrainTexture2. The x values
     * 540 and 570 at y 225 match wallLeft and wallRight in addWalls, and 582 and 612 at y 215
     * match ledgeMiddle (582 + 30 = 612).
     */
    private void addTerrain() {
        // x and y coordinates of the terrain outline
        float[] VERTICES_X = {0.0F, 258.0F, 260.0F, 540.0F, 540.0F, 570.0F, 570.0F, 582.0F, 612.0F, 630.0F,
                screenWidth - 0.0F, screenWidth - 0.0F, 0.0F};
        // Pairs by index with the 13 x values; the last two entries are screenHeight - 115 = 365.
        float[] VERTICES_Y = {0.0F, 155.0F, 195.0F, 195.0F, 225.0F, 225.0F, 195.0F, 215.0F, 215.0F, 195.0F, 195.0F,
                screenHeight - 115.0F, screenHeight - 115.0F};

        org.andengine.c.b.k terrainMesh = new org.andengine.c.b.k(0, 115.0F, VERTICES_X, VERTICES_Y,
                controller.terrainTexture2, controller.getVertexBufferObjectManager());
        controller.gameScene.b((c_2) terrainMesh);
    }

    /**
     * Builds the four border shapes and ten ledges, then registers all fourteen with
     * controller.physicsWorld as BodyType.StaticBody using one WALL_FIX. Only yellowBasketBottom
     * is tagged.
     */
    private void addWalls() {
        org.andengine.c.b.d topWall = new org.andengine.c.b.d(0.0F, screenHeight - 2.0F, screenWidth, 2.0F,
                controller.getVertexBufferObjectManager());
        controller.levelRectangles.add(topWall);

        org.andengine.c.b.d bottomWall = new org.andengine.c.b.d(0.0F, 0.0F, screenWidth, 2.0F,
                controller.getVertexBufferObjectManager());
        controller.levelRectangles.add(bottomWall);

        org.andengine.c.b.d leftWall = new org.andengine.c.b.d(0.0F, 0.0F, 2.0F, screenHeight,
                controller.getVertexBufferObjectManager());
        controller.levelRectangles.add(leftWall);

        org.andengine.c.b.d rightWall = new org.andengine.c.b.d(screenWidth - 2.0F, 0.0F, 2.0F, screenHeight,
                controller.getVertexBufferObjectManager());
        controller.levelRectangles.add(rightWall);

        floorLeft = new org.andengine.c.b.d(0.0F, 0.0F, 300, 2.0F, controller.getVertexBufferObjectManager());
        controller.levelRectangles.add(floorLeft);
        floorLeft.a(0.3F, 0.3F, 0.3F);
        floorLeft.b(30);
        // 93 + 100 evaluates to 193, the same second value that level one's ledgeRight receives.
        floorLeft.b(-20, 93 + 100);

        ledgeLeft = new org.andengine.c.b.d(258, 310 - 40, 2.0F, 40.0F, controller.getVertexBufferObjectManager());
        controller.levelRectangles.add(ledgeLeft);
        ledgeLeft.a(0.3F, 0.3F, 0.3F);

        // Starts at 260 with 280 as its third argument, so 260 + 280 reaches 540, where wallLeft
        // and yellowBasketBottom start; ledgeLeft sits just before it at 258.
        rampLeft = new org.andengine.c.b.d(260, 310, 280, 2.0F, controller.getVertexBufferObjectManager());
        controller.levelRectangles.add(rampLeft);
        rampLeft.a(0.3F, 0.3F, 0.3F);

        wallLeft = new org.andengine.c.b.d(540, 310, 2.0F, 32, controller.getVertexBufferObjectManager());
        controller.levelRectangles.add(wallLeft);
        wallLeft.a(0.3F, 0.3F, 0.3F);

        // 310 + 30 = 340, and 540 plus its third argument 30 reaches 570, where wallRight starts.
        yellowBasketBottom = new org.andengine.c.b.d(540, 310 + 30, 30, 2.0F, controller.getVertexBufferObjectManager());
        controller.levelRectangles.add(yellowBasketBottom);
        yellowBasketBottom.a(0.3F, 0.3F, 0.3F);

        wallRight = new org.andengine.c.b.d(570, 310, 2.0F, 32, controller.getVertexBufferObjectManager());
        controller.levelRectangles.add(wallRight);
        wallRight.a(0.3F, 0.3F, 0.3F);

        slopeRight = new org.andengine.c.b.d(570 + 5, 310, 2.0F, 22, controller.getVertexBufferObjectManager());
        controller.levelRectangles.add(slopeRight);
        slopeRight.a(0.3F, 0.3F, 0.3F);
        slopeRight.b(-30);

        ledgeMiddle = new org.andengine.c.b.d(582, 310 + 20, 30, 2.0F, controller.getVertexBufferObjectManager());
        controller.levelRectangles.add(ledgeMiddle);
        ledgeMiddle.a(0.3F, 0.3F, 0.3F);

        ledgeRight = new org.andengine.c.b.d(582 + 34, 310, 2.0F, 22, controller.getVertexBufferObjectManager());
        controller.levelRectangles.add(ledgeRight);
        ledgeRight.a(0.3F, 0.3F, 0.3F);
        ledgeRight.b(30);

        // 582 + 34 + 6 = 622, six past ledgeRight's 616.
        floorRight = new org.andengine.c.b.d(582 + 34 + 6, 310, 340, 2.0F, controller.getVertexBufferObjectManager());
        controller.levelRectangles.add(floorRight);
        floorRight.a(0.3F, 0.3F, 0.3F);

        // The background goes to the scene with 0, whereas addBall uses 1 for the ball.
        org.andengine.c.e.c backgroundSprite = new org.andengine.c.e.c(0.0F, 0.0F, controller.backgroundTexture2,
                controller.getVertexBufferObjectManager());
        controller.toolSprites.add(backgroundSprite);
        controller.gameScene.a(backgroundSprite, 0);

        FixtureDef WALL_FIX = org.andengine.d.a.a.d.a(0, 0, 0.5F);
        org.andengine.d.a.a.d.a(controller.physicsWorld, topWall, BodyType.StaticBody, WALL_FIX);
        org.andengine.d.a.a.d.a(controller.physicsWorld, bottomWall, BodyType.StaticBody, WALL_FIX);
        org.andengine.d.a.a.d.a(controller.physicsWorld, leftWall, BodyType.StaticBody, WALL_FIX);
        org.andengine.d.a.a.d.a(controller.physicsWorld, rightWall, BodyType.StaticBody, WALL_FIX);

        org.andengine.d.a.a.d.a(controller.physicsWorld, rampLeft, BodyType.StaticBody, WALL_FIX);
        org.andengine.d.a.a.d.a(controller.physicsWorld, ledgeLeft, BodyType.StaticBody, WALL_FIX);
        org.andengine.d.a.a.d.a(controller.physicsWorld, wallRight, BodyType.StaticBody, WALL_FIX);
        org.andengine.d.a.a.d.a(controller.physicsWorld, wallLeft, BodyType.StaticBody, WALL_FIX);

        // Tagged "yellowbasket", the string level one puts on yellowBasketRim, so both levels mark
        // their basket identically.
        org.andengine.d.a.a.d.a(controller.physicsWorld, yellowBasketBottom, BodyType.StaticBody, WALL_FIX).setUserData(
                "yellowbasket");

        org.andengine.d.a.a.d.a(controller.physicsWorld, slopeRight, BodyType.StaticBody, WALL_FIX);
        org.andengine.d.a.a.d.a(controller.physicsWorld, ledgeMiddle, BodyType.StaticBody, WALL_FIX);
        org.andengine.d.a.a.d.a(controller.physicsWorld, ledgeRight, BodyType.StaticBody, WALL_FIX);

        org.andengine.d.a.a.d.a(controller.physicsWorld, floorLeft, BodyType.StaticBody, WALL_FIX);
        org.andengine.d.a.a.d.a(controller.physicsWorld, floorRight, BodyType.StaticBody, WALL_FIX);
    }

    /**
     * Creates the single dynamic ball at 582 - 2 = 580, 300 through controller.createTractorBody
     * and tags it "yellowball". Unlike level one, there are no spheres and no JSON user data.
     */
    private void addBall() {
        // Same three values as level one's BALL_FIX_TRACTOR.
        FixtureDef BALL_FIX = org.andengine.d.a.a.d.a(3.0F, 0.0F, 0.5F);

        org.andengine.c.e.c ballSprite = new org.andengine.c.e.c(582 - 2, 300, controller.yellowBallTexture,
                controller.getVertexBufferObjectManager());
        Body ballBody = controller.createTractorBody(controller.physicsWorld, ballSprite, BodyType.DynamicBody,
                BALL_FIX);
        ballBody.setUserData("yellowball");
        controller.physicsWorld.a(new org.andengine.d.a.a.b(ballSprite, ballBody, true, true));
        controller.gameScene.a(ballSprite, 1);

    }

    /**
     * Follows the same per-sign order as level one: texture a(...) with a value from the shape,
     * sprite offset from the shape's l() and m(), toolSprites, then gameScene. Any shape field
     * left unset by addWalls makes it throw a NullPointerException.
     */
    private void addDecorations() {

        // ledgeLeft uses d_() + 20 and a fixed 90, where most signs here use e() and their shape's
        // n().
        controller.signTexture2.a(ledgeLeft.d_() + 20);
        org.andengine.c.e.c ledgeLeftSprite = new org.andengine.c.e.c(ledgeLeft.l() - 38, ledgeLeft.m() + 13,
                controller.signTexture2, controller.getVertexBufferObjectManager());
        controller.toolSprites.add(ledgeLeftSprite);
        ledgeLeftSprite.b(90);
        controller.gameScene.b((c_2) ledgeLeftSprite);

        // floorSignTexture is shared by floorLeftSprite and floorRightSprite, and each is given a
        // value from its own floor's e() just before its sprite is built.
        controller.floorSignTexture.a(floorLeft.e() + 8);
        org.andengine.c.e.c floorLeftSprite = new org.andengine.c.e.c(floorLeft.l() - 4, floorLeft.m() - 12,
                controller.floorSignTexture, controller.getVertexBufferObjectManager());
        controller.toolSprites.add(floorLeftSprite);
        floorLeftSprite.b(floorLeft.n());
        controller.gameScene.b((c_2) floorLeftSprite);

        controller.signTexture2.a(rampLeft.e());
        org.andengine.c.e.c rampLeftSprite = new org.andengine.c.e.c(rampLeft.l(), rampLeft.m() - 10,
                controller.signTexture2, controller.getVertexBufferObjectManager());
        controller.toolSprites.add(rampLeftSprite);
        controller.gameScene.b((c_2) rampLeftSprite);

        controller.signTexture2.a(slopeRight.d_() - 15);
        org.andengine.c.e.c wallRightSprite = new org.andengine.c.e.c(wallRight.l() - 4, wallRight.m() - 6,
                controller.signTexture2, controller.getVertexBufferObjectManager());
        controller.toolSprites.add(wallRightSprite);
        wallRightSprite.b(wallRight.n());
        controller.gameScene.b((c_2) wallRightSprite);

        controller.signTexture2.a(slopeRight.d_() - 15);
        org.andengine.c.e.c slopeRightSprite = new org.andengine.c.e.c(slopeRight.l() - 4, slopeRight.m() - 6,
                controller.signTexture2, controller.getVertexBufferObjectManager());
        controller.toolSprites.add(slopeRightSprite);
        slopeRightSprite.b(slopeRight.n());
        controller.gameScene.b((c_2) slopeRightSprite);

        controller.signTexture2.a(ledgeMiddle.e() + 20);
        org.andengine.c.e.c ledgeMiddleSprite = new org.andengine.c.e.c(ledgeMiddle.l() - 10, ledgeMiddle.m() - 10,
                controller.signTexture2, controller.getVertexBufferObjectManager());
        controller.toolSprites.add(ledgeMiddleSprite);
        controller.gameScene.b((c_2) ledgeMiddleSprite);

        controller.signTexture2.a(ledgeRight.e() + 16);
        org.andengine.c.e.c ledgeRightSprite = new org.andengine.c.e.c(ledgeRight.l() - 4, ledgeRight.m() - 4,
                controller.signTexture2, controller.getVertexBufferObjectManager());
        controller.toolSprites.add(ledgeRightSprite);
        ledgeRightSprite.b(ledgeRight.n());
        controller.gameScene.b((c_2) ledgeRightSprite);

        controller.floorSignTexture.a(floorRight.e() + 20);
        org.andengine.c.e.c floorRightSprite = new org.andengine.c.e.c(floorRight.l() - 4, floorRight.m() - 14,
                controller.floorSignTexture, controller.getVertexBufferObjectManager());
        controller.toolSprites.add(floorRightSprite);
        floorRightSprite.b(floorRight.n());
        controller.gameScene.b((c_2) floorRightSprite);

        // The label base is yellowBasketBottom.l() - 31 and m() - 13, which is 10 further along in
        // x than level one's l() - 41. The price, arrow and timer offset from it.
        controller.basketSprite = new org.andengine.c.e.c(yellowBasketBottom.l() - 31,
                yellowBasketBottom.m() - 13, controller.labelTexture, controller.getVertexBufferObjectManager());
        controller.toolSprites.add(controller.basketSprite);
        controller.gameScene.b((c_2) controller.basketSprite);

        controller.priceTexture.a(260);
        // The price sits 70 past the base, the arrow 10 before it at m() + 38, and the timer 6
        // before it at m() - 16.
        org.andengine.c.e.c hudPrice = new org.andengine.c.e.c(yellowBasketBottom.l() - 31 + 70,
                yellowBasketBottom.m() - 13 - 0, controller.priceTexture, controller.getVertexBufferObjectManager());
        controller.toolSprites.add(hudPrice);
        controller.gameScene.b((c_2) hudPrice);

        org.andengine.c.e.c hudArrow = new org.andengine.c.e.c(yellowBasketBottom.l() - 31 - 10,
                yellowBasketBottom.m() - 13 + 51, controller.arrowTexture, controller.getVertexBufferObjectManager());
        controller.toolSprites.add(hudArrow);
        controller.gameScene.b((c_2) hudArrow);

        org.andengine.c.e.c hudTimer = new org.andengine.c.e.c(yellowBasketBottom.l() - 31 - 6,
                yellowBasketBottom.m() - 13 - 3, controller.timerTexture, controller.getVertexBufferObjectManager());
        controller.toolSprites.add(hudTimer);
        controller.gameScene.b((c_2) hudTimer);
    }

    /**
     * Initialises the digger factory at 330, 290, then stores its results: the digger in
     * vehicleBody, the upper arm in leftWheelBody, the lower arm in rightWheelBody and the shovel
     * in steerBody.
     */
    private void buildHud() {

        scoreBoardBuilder.initialize(controller, 330, 290);
        controller.vehicleBody = scoreBoardBuilder.createDiggerBody();
        controller.leftWheelBody = scoreBoardBuilder.createUpperArm();
        controller.rightWheelBody = scoreBoardBuilder.createLowerArm();
        controller.steerBody = scoreBoardBuilder.createShovelBody();
    }

    /**
     * Runs the steps in the same order as level one; addDecorations must stay after addWalls
     * because it reads the shape fields.
     */
    public void build() {
        controller.isTutorialPending = true;
        addWalls();
        addTerrain();
        addBall();
        buildHud();
        addDecorations();
    }
}
