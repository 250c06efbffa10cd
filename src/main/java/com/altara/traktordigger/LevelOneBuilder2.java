/*
 * Builds the first level into the shared controller: border walls, flat and sloped ledges around a
 * basket tagged "yellowbasket", a terrain mesh, a tractor body with eight dynamic spheres, the
 * helper-built vehicles and blocks, and sign, label and HUD sprites. build() is the only public
 * entry and runs the private steps in a fixed order. addWalls fills the shape fields and
 * addDecorations reads them back to place sprites. Shapes are collected in
 * controller.levelRectangles and sprites in controller.toolSprites. Every dynamic body is passed
 * to controller.physicsWorld together with its sprite.
 */
package com.altara.traktordigger;

import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef.BodyType;
import com.badlogic.gdx.physics.box2d.FixtureDef;

import org.andengine.c.c_2;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * One instance serves one controller; the three helper builders are created with the instance and
 * used only by buildHud.
 */
public class LevelOneBuilder2 {

    /**
     * Every texture, the scene, the physics world and the collections are read from this
     * controller without null checks, so all of them must be set before build() runs.
     */
    private myGameController controller;
    /**
     * counterRow is re-pointed with initPosition before each of its seven createBlock calls, so a
     * single BlockFactory serves every block position.
     */
    private WreckingBallBuilder basketBuilder = new WreckingBallBuilder();
    private DozerBodyFactory cannonBuilder = new DozerBodyFactory();
    private BlockFactory counterRow = new BlockFactory();

    /**
     * Assigned in addWalls and read again in addDecorations through their l(), m(), e(), d_() and
     * n() values; they stay null until addWalls has run.
     */
    private org.andengine.c.d.a slopeLeft, ledgeRight, slopeRight, basketRightWall;
    private org.andengine.c.d.a ledgeMiddle, yellowBasketRim, basketInnerWall;

    /**
     * Fixed 800 by 480 values feed the border walls and the terrain outline; for example
     * screenHeight - 115 gives 365 for the last two terrain points.
     */
    private float screenHeight = 480;
    private float screenWidth = 800;

    /**
     * Only stores the controller; nothing is created until build() is called.
     */
    public LevelOneBuilder2(myGameController controller) {
        this.controller = controller;
    }

    /**
     * Bundles a description and the sprite into a JSONObject that becomes a sphere body's user
     * data, so code holding the body can reach its sprite. The tractor and the basket get plain
     * strings instead, so readers of user data must handle both types.
     */
    private JSONObject buildUserData(String description, org.andengine.c.e.c mySprite) {
        JSONObject userData = new JSONObject();
        try {
            userData.put("myDescription", description);
            userData.put("mySprite", mySprite);
        } catch (JSONException ex) {

        }
        return userData;
    }

    /**
     * Hands the mesh to controller.gameScene. The outline points at x 607 and 637 with y 215 line
     * up with yellowBasketRim in addWalls, which starts at 607 and takes 30 as its third argument
     * (607 + 30 = 637).
     */
    private void addTerrain() {
        // x and y coordinates of the terrain outline
        float[] VERTICES_X = {0.0F, 160.0F, 160.0F, 574.0F, 607.0F, 637.0F, 637.0F, 637.0F, screenWidth - 0.0F,
                screenWidth - 0.0F, 0.0F};
        // Entry i pairs with entry i of VERTICES_X, 11 points each; the 115 in the last two
        // entries matches the 115 passed with the arrays below.
        float[] VERTICES_Y = {287.0F, 195.0F, 195.0F, 195.0F, 215.0F, 215.0F, 195.0F, 155.0F, 59.0F,
                screenHeight - 115.0F, screenHeight - 115.0F};

        org.andengine.c.b.k terrainMesh = new org.andengine.c.b.k(0, 115.0F, VERTICES_X, VERTICES_Y,
                controller.terrainTexture, controller.getVertexBufferObjectManager());

        controller.gameScene.b((c_2) terrainMesh);

    }

    /**
     * Creates four border shapes and seven ledge shapes, keeps the ledges in fields for
     * addDecorations, and adds the background sprite. It then registers all eleven shapes with
     * controller.physicsWorld as BodyType.StaticBody using one WALL_FIX.
     */
    private void addWalls() {

        // Border arguments are derived from the screen size: the top wall starts at screenHeight -
        // 2 = 478 and takes screenWidth = 800, and the right wall starts at 798.
        org.andengine.c.b.d topWall = new org.andengine.c.b.d(0.0F, screenHeight - 2.0F, screenWidth, 2.0F,
                controller.getVertexBufferObjectManager());
        // Each shape is added to controller.levelRectangles, and the controller decides what happens
        // to them later.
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

        // Each ledge goes into levelRectangles and gets the same 0.3F triple. slopeLeft,
        // slopeRight and ledgeRight also get one-value and two-value b calls; slopeRight's pair
        // works out to 637 - 48 = 589 and 310 - 9 = 301.
        slopeLeft = new org.andengine.c.b.d(0.0F, 0.0F, 182, 2.0F, controller.getVertexBufferObjectManager());
        controller.levelRectangles.add(slopeLeft);
        slopeLeft.a(0.3F, 0.3F, 0.3F);
        slopeLeft.b(-30);
        slopeLeft.b(-10, 356);

        ledgeMiddle = new org.andengine.c.b.d(160, 310, 414.0F, 2.0F, controller.getVertexBufferObjectManager());
        controller.levelRectangles.add(ledgeMiddle);
        ledgeMiddle.a(0.3F, 0.3F, 0.3F);

        slopeRight = new org.andengine.c.b.d(600, 310, 2.0F, 40.0F, controller.getVertexBufferObjectManager());
        controller.levelRectangles.add(slopeRight);
        slopeRight.a(0.3F, 0.3F, 0.3F);
        slopeRight.b(-60);
        slopeRight.b(637 - 48, 310 - 9);

        // 607 plus its third argument 30 reaches 637, where basketInnerWall and basketRightWall
        // start. It is the one shape whose static body is tagged below.
        yellowBasketRim = new org.andengine.c.b.d(607, 330, 30.0F, 2.0F, controller.getVertexBufferObjectManager());
        controller.levelRectangles.add(yellowBasketRim);
        yellowBasketRim.a(0.3F, 0.3F, 0.3F);

        basketInnerWall = new org.andengine.c.b.d(637, 310, 2.0F, 22, controller.getVertexBufferObjectManager());
        controller.levelRectangles.add(basketInnerWall);
        basketInnerWall.a(0.3F, 0.3F, 0.3F);

        basketRightWall = new org.andengine.c.b.d(637, 270, 2.0F, 40.0F, controller.getVertexBufferObjectManager());
        controller.levelRectangles.add(basketRightWall);
        basketRightWall.a(0.3F, 0.3F, 0.3F);

        ledgeRight = new org.andengine.c.b.d(0, 0, 300.0F, 2.0F, controller.getVertexBufferObjectManager());
        controller.levelRectangles.add(ledgeRight);
        ledgeRight.a(0.3F, 0.3F, 0.3F);
        ledgeRight.b(-30);
        ledgeRight.b(637 - 20, 193);

        // The background goes to the scene with 0, whereas the tractor and spheres in addBalls use
        // 1.
        org.andengine.c.e.c backgroundSprite = new org.andengine.c.e.c(0.0F, 0.0F, controller.backgroundTexture,
                controller.getVertexBufferObjectManager());
        controller.toolSprites.add(backgroundSprite);
        controller.gameScene.a(backgroundSprite, 0);

        // A single FixtureDef built from 0, 0 and 0.5F is passed to every static body call below,
        // so editing it changes all eleven.
        FixtureDef WALL_FIX = org.andengine.d.a.a.d.a(0, 0, 0.5F);

        org.andengine.d.a.a.d.a(controller.physicsWorld, topWall, BodyType.StaticBody, WALL_FIX);
        org.andengine.d.a.a.d.a(controller.physicsWorld, bottomWall, BodyType.StaticBody, WALL_FIX);
        org.andengine.d.a.a.d.a(controller.physicsWorld, leftWall, BodyType.StaticBody, WALL_FIX);
        org.andengine.d.a.a.d.a(controller.physicsWorld, rightWall, BodyType.StaticBody, WALL_FIX);
        org.andengine.d.a.a.d.a(controller.physicsWorld, ledgeMiddle, BodyType.StaticBody, WALL_FIX);
        org.andengine.d.a.a.d.a(controller.physicsWorld, basketInnerWall, BodyType.StaticBody, WALL_FIX);
        org.andengine.d.a.a.d.a(controller.physicsWorld, slopeRight, BodyType.StaticBody, WALL_FIX);

        // The returned object's user data becomes "yellowbasket", the same string LevelTwoBuilder2
        // puts on yellowBasketBottom, so both levels mark their basket identically.
        org.andengine.d.a.a.d.a(controller.physicsWorld, yellowBasketRim, BodyType.StaticBody, WALL_FIX).setUserData(
                "yellowbasket");

        org.andengine.d.a.a.d.a(controller.physicsWorld, basketRightWall, BodyType.StaticBody, WALL_FIX);
        org.andengine.d.a.a.d.a(controller.physicsWorld, slopeLeft, BodyType.StaticBody, WALL_FIX);
        org.andengine.d.a.a.d.a(controller.physicsWorld, ledgeRight, BodyType.StaticBody, WALL_FIX);

    }

    /**
     * Creates the tractor body and eight spheres around x 637. Each sphere goes through the same
     * four steps: sprite, dynamic body with BALL_FIX1, JSON user data, then a pairing object for
     * physicsWorld and a scene entry with 1.
     */
    private void addBalls() {

        // The two fixture defs differ only in the last value: 0.1F for the spheres and 0.5F for
        // the tractor, which also matches WALL_FIX.
        FixtureDef BALL_FIX1 = org.andengine.d.a.a.d.a(3.0F, 0.0F, 0.1F);
        FixtureDef BALL_FIX_TRACTOR = org.andengine.d.a.a.d.a(3.0F, 0.0F, 0.5F);

        // Sphere positions are offsets from these values. Row 1 runs at y 186 with x 637 - 35 =
        // 602, then 632, 662, 692 and 722, 30 apart.
        final int X_POS = 637;
        final int Y_POS = 186;

        // Starts at 630, 158, the same y that row 2 of the spheres uses.
        org.andengine.c.e.c tractorSprite = new org.andengine.c.e.c(637 - 7, 207 - 49, controller.yellowBallTexture,
                controller.getVertexBufferObjectManager());

        // Unlike the spheres, this body comes from controller.createTractorBody, and its user data
        // is the plain string "yellowball", not a JSONObject.
        Body tractorBody = controller.createTractorBody(controller.physicsWorld, tractorSprite, BodyType.DynamicBody,
                BALL_FIX_TRACTOR);
        tractorBody.setUserData("yellowball");
        controller.physicsWorld
                .a(new org.andengine.d.a.a.b(tractorSprite, tractorBody, true, true));
        // Passes the body's current world centre back as its position and sets the angle to 10, a
        // value Box2D takes in radians.
        tractorBody.setTransform(tractorBody.getWorldCenter(), 10);
        controller.gameScene.a(tractorSprite, 1);

        // Bouncing balls, row 1

        org.andengine.c.e.c ballSprite = new org.andengine.c.e.c(X_POS - 35, Y_POS, controller.sphereTexture,
                controller.getVertexBufferObjectManager());
        Body ballBody = org.andengine.d.a.a.d.b(controller.physicsWorld, ballSprite,
                BodyType.DynamicBody, BALL_FIX1);
        ballBody.setUserData(buildUserData("sphere", ballSprite));
        controller.physicsWorld.a(new org.andengine.d.a.a.b(ballSprite, ballBody, true, true));
        controller.gameScene.a(ballSprite, 1);

        org.andengine.c.e.c ballSprite2 = new org.andengine.c.e.c(X_POS - 5, Y_POS, controller.sphereTexture,
                controller.getVertexBufferObjectManager());
        Body ballBody2 = org.andengine.d.a.a.d.b(controller.physicsWorld, ballSprite2,
                BodyType.DynamicBody, BALL_FIX1);
        ballBody2.setUserData(buildUserData("sphere", ballSprite2));
        controller.physicsWorld.a(new org.andengine.d.a.a.b(ballSprite2, ballBody2, true, true));
        controller.gameScene.a(ballSprite2, 1);

        org.andengine.c.e.c ballSprite3 = new org.andengine.c.e.c(X_POS + 25, Y_POS, controller.sphereTexture,
                controller.getVertexBufferObjectManager());
        Body ballBody3 = org.andengine.d.a.a.d.b(controller.physicsWorld, ballSprite3,
                BodyType.DynamicBody, BALL_FIX1);
        ballBody3.setUserData(buildUserData("sphere", ballSprite3));
        controller.physicsWorld.a(new org.andengine.d.a.a.b(ballSprite3, ballBody3, true, true));
        controller.gameScene.a(ballSprite3, 1);

        org.andengine.c.e.c ballSprite4 = new org.andengine.c.e.c(X_POS + 55, Y_POS, controller.sphereTexture,
                controller.getVertexBufferObjectManager());
        Body ballBody4 = org.andengine.d.a.a.d.b(controller.physicsWorld, ballSprite4,
                BodyType.DynamicBody, BALL_FIX1);
        ballBody4.setUserData(buildUserData("sphere", ballSprite4));
        controller.physicsWorld.a(new org.andengine.d.a.a.b(ballSprite4, ballBody4, true, true));
        controller.gameScene.a(ballSprite4, 1);

        org.andengine.c.e.c ballSprite5 = new org.andengine.c.e.c(X_POS + 85, Y_POS, controller.sphereTexture,
                controller.getVertexBufferObjectManager());
        Body ballBody5 = org.andengine.d.a.a.d.b(controller.physicsWorld, ballSprite5,
                BodyType.DynamicBody, BALL_FIX1);
        ballBody5.setUserData(buildUserData("sphere", ballSprite5));
        controller.physicsWorld.a(new org.andengine.d.a.a.b(ballSprite5, ballBody5, true, true));
        controller.gameScene.a(ballSprite5, 1);

        // Row 2
        org.andengine.c.e.c ballSprite6 = new org.andengine.c.e.c(X_POS - 35, Y_POS - 28, controller.sphereTexture,
                controller.getVertexBufferObjectManager());
        // Row 2 uses y 186 - 28 = 158 and has only three spheres, at x 602, 662 and 692, leaving
        // 632 empty.
        Body ballBody6 = org.andengine.d.a.a.d.b(controller.physicsWorld, ballSprite6,
                BodyType.DynamicBody, BALL_FIX1);
        ballBody6.setUserData(buildUserData("sphere", ballSprite6));
        controller.physicsWorld.a(new org.andengine.d.a.a.b(ballSprite6, ballBody6, true, true));
        controller.gameScene.a(ballSprite6, 1);

        org.andengine.c.e.c ballSprite7 = new org.andengine.c.e.c(X_POS + 25, Y_POS - 28, controller.sphereTexture,
                controller.getVertexBufferObjectManager());
        Body ballBody7 = org.andengine.d.a.a.d.b(controller.physicsWorld, ballSprite7,
                BodyType.DynamicBody, BALL_FIX1);
        ballBody7.setUserData(buildUserData("sphere", ballSprite7));
        controller.physicsWorld.a(new org.andengine.d.a.a.b(ballSprite7, ballBody7, true, true));
        controller.gameScene.a(ballSprite7, 1);

        org.andengine.c.e.c ballSprite8 = new org.andengine.c.e.c(X_POS + 55, Y_POS - 28, controller.sphereTexture,
                controller.getVertexBufferObjectManager());
        Body ballBody8 = org.andengine.d.a.a.d.b(controller.physicsWorld, ballSprite8,
                BodyType.DynamicBody, BALL_FIX1);
        ballBody8.setUserData(buildUserData("sphere", ballSprite8));
        controller.physicsWorld.a(new org.andengine.d.a.a.b(ballSprite8, ballBody8, true, true));
        controller.gameScene.a(ballSprite8, 1);

    }

    /**
     * Places sprites relative to the shapes that addWalls stored, so calling it first would throw
     * a NullPointerException. Each sign follows the same order: a value from its shape is passed
     * to the shared texture's a(...), the sprite is built at an offset from the shape's l() and
     * m(), then it goes to toolSprites and the scene.
     */
    private void addDecorations() {

        controller.signTexture.a(slopeLeft.e() + 20);
        org.andengine.c.e.c signLeft2 = new org.andengine.c.e.c(slopeLeft.l() - 6, slopeLeft.m() - 10,
                controller.signTexture, controller.getVertexBufferObjectManager());
        controller.toolSprites.add(signLeft2);
        signLeft2.b(slopeLeft.n());
        controller.gameScene.b((c_2) signLeft2);

        controller.signTexture.a(ledgeMiddle.e());
        org.andengine.c.e.c signLeft3 = new org.andengine.c.e.c(ledgeMiddle.l(), ledgeMiddle.m() - 10,
                controller.signTexture, controller.getVertexBufferObjectManager());
        controller.toolSprites.add(signLeft3);
        controller.gameScene.b((c_2) signLeft3);

        controller.signTexture.a(slopeRight.e() + 16);
        org.andengine.c.e.c signRight = new org.andengine.c.e.c(slopeRight.l() - 16, slopeRight.m() + 4,
                controller.signTexture, controller.getVertexBufferObjectManager());
        controller.toolSprites.add(signRight);
        signRight.b(slopeRight.n());
        controller.gameScene.b((c_2) signRight);

        // This sign reads d_() instead of e() and takes a fixed -90 instead of the shape's n().
        controller.signTexture.a(basketRightWall.d_() + 20);
        org.andengine.c.e.c sign2Right = new org.andengine.c.e.c(basketRightWall.l() - 20, basketRightWall.m() + 13,
                controller.signTexture, controller.getVertexBufferObjectManager());
        controller.toolSprites.add(sign2Right);
        sign2Right.b(-90);
        controller.gameScene.b((c_2) sign2Right);

        controller.wallSignTexture.a(ledgeRight.e() + 20);
        org.andengine.c.e.c signRightg1 = new org.andengine.c.e.c(ledgeRight.l() - 4, ledgeRight.m() - 14,
                controller.wallSignTexture, controller.getVertexBufferObjectManager());
        controller.toolSprites.add(signRightg1);
        signRightg1.b(ledgeRight.n());
        controller.gameScene.b((c_2) signRightg1);

        // Stored on the controller itself, so code outside this builder can reach the label. Its
        // base, yellowBasketRim.l() - 41 and m() - 27, is what the price, arrow and timer sprites
        // offset from.
        controller.basketSprite = new org.andengine.c.e.c(yellowBasketRim.l() - 31 - 10,
                yellowBasketRim.m() - 27, controller.labelTexture, controller.getVertexBufferObjectManager());
        controller.toolSprites.add(controller.basketSprite);
        controller.gameScene.b((c_2) controller.basketSprite);

        // priceTexture gets the constant 260 rather than a value from a shape. The price sprite
        // then sits at the label's l() - 31 plus 60 in x.
        controller.priceTexture.a(260);
        org.andengine.c.e.c hudPrice = new org.andengine.c.e.c(yellowBasketRim.l() - 31 + 60,
                yellowBasketRim.m() - 27 - 0, controller.priceTexture, controller.getVertexBufferObjectManager());
        controller.toolSprites.add(hudPrice);
        controller.gameScene.b((c_2) hudPrice);

        // The arrow sits at l() - 51 and m() - 27 + 51 = m() + 24; the timer below sits at l() -
        // 47 and m() - 30.
        org.andengine.c.e.c hudArrow = new org.andengine.c.e.c(yellowBasketRim.l() - 31 - 20,
                yellowBasketRim.m() - 27 + 51, controller.arrowTexture, controller.getVertexBufferObjectManager());
        controller.toolSprites.add(hudArrow);
        controller.gameScene.b((c_2) hudArrow);

        org.andengine.c.e.c hudTimer = new org.andengine.c.e.c(yellowBasketRim.l() - 31 - 16,
                yellowBasketRim.m() - 27 - 3, controller.timerTexture, controller.getVertexBufferObjectManager());
        controller.toolSprites.add(hudTimer);
        controller.gameScene.b((c_2) hudTimer);
    }

    /**
     * Hands the controller to the three helpers and stores the bodies they return on controller
     * fields. The wrecker is initialised at 380, 290 and the dozer at 200, 290.
     */
    private void buildHud() {

        basketBuilder.init(controller, 380, 290);
        // The same body is stored under vehicleBody and then wreckerBody, so both fields refer to
        // one object.
        controller.vehicleBody = basketBuilder.createWreckerBody();
        controller.wreckerBody = controller.vehicleBody;
        basketBuilder.createChainLink1();
        // The first chain link's result is discarded here, while the second is stored in both
        // steerBody and chainLink.
        controller.steerBody = basketBuilder.createChainLink2();
        controller.chainLink = controller.steerBody;
        basketBuilder.createArm();

        cannonBuilder.initialize(controller, 200, 290);
        controller.dozerBody = cannonBuilder.createDozerBody();
        controller.shovelArm = cannonBuilder.createShovelArmDefault();

        // Seven createBlock(4) calls, each after a fresh initPosition. Three sit at x 590 with y
        // 178, 200 and 222 (22 apart), and four more sit at y 222 with x 614, 638, 662 and 686 (24
        // apart), forming an L that shares the 590, 222 corner.
        counterRow.initPosition(controller, 590.0F, 178.0F);
        counterRow.createBlock(4);
        counterRow.initPosition(controller, 590.0F, 200.0F);
        counterRow.createBlock(4);
        counterRow.initPosition(controller, 590.0F, 222.0F);
        counterRow.createBlock(4);
        counterRow.initPosition(controller, 614.0F, 222.0F);
        counterRow.createBlock(4);
        counterRow.initPosition(controller, 638.0F, 222.0F);
        counterRow.createBlock(4);
        counterRow.initPosition(controller, 662.0F, 222.0F);
        counterRow.createBlock(4);
        counterRow.initPosition(controller, 686.0F, 222.0F);
        counterRow.createBlock(4);

    }

    /**
     * The steps run in a fixed order. Walls come first so the shape fields exist for
     * addDecorations, and the tutorial flag is set before anything is built.
     */
    public void build() {

        controller.isTutorialPending = true;
        addWalls();
        addTerrain();
        addBalls();
        // buildHud sets controller.vehicleBody, steerBody and the other vehicle fields; it runs
        // after the balls and before the decorations.
        buildHud();

        addDecorations();
    }

}
