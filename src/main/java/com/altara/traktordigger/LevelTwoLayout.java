/*
 * Builds the second level into the shared myGameController in the same way as the first. It
 * creates shapes with static bodies, a terrain polygon, the yellow ball, a wrecker with two chain
 * links and an arm, two blocks, and sprites placed from the shapes. build() first sets
 * game.isTutorialPending and then runs the steps in order; addLabels reads the shape fields that
 * createBorders assigns, so it has to run after it. Results go into the controller's
 * levelRectangles, toolSprites, basketSprite, vehicleBody and steerBody.
 */
package com.altara.traktordigger;

import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.FixtureDef;

/**
 * One build() per instance; calling it again would register every shape, body and sprite a second
 * time.
 */
public class LevelTwoLayout {

    private myGameController game;

    /**
     * Builds the wrecker, its chain links and its arm in addFixtures.
     */
    private WreckingBallBuilder ropeBuilder = new WreckingBallBuilder();
    /**
     * This field places both blocks in addFixtures.
     */
    private BlockFactory fixtureGroup = new BlockFactory();

    // declare all the borders for level fixture
    private org.andengine.c.d.a leftShelf;
    /**
     * Set in createBorders and read in addLabels; these stay null until createBorders has run.
     */
    private org.andengine.c.d.a leftDrop;
    private org.andengine.c.d.a topBar;
    private org.andengine.c.d.a rightDrop;
    private org.andengine.c.d.a basketBase;
    private org.andengine.c.d.a innerDrop;
    private org.andengine.c.d.a rightPost;
    private org.andengine.c.d.a lowRamp;

    // declare the display object dimensions
    private float screenHeight = 480;
    private float screenWidth = 800;

    public LevelTwoLayout(myGameController game) {
        this.game = game;
    }

    /**
     * Adds the terrain polygon to the scene; no body is created for it.
     */
    private void addTerrain() {

        // Both arrays hold 11 entries, matched by index; screenWidth-0 is 800 and screenHeight-115
        // is 365, and entries 6 and 7 of X are both 537 while Y goes from 195 to 155.
        final float[] VERTICES_X = new float[] {
                0,
                100,
                100,
                496,
                507,
                537,
                537,
                537,
                screenWidth-0,
                screenWidth-0,
                0
        };

        final float[] VERTICES_Y = new float[] {
                155,
                155,
                195,
                195,
                215,
                215,
                195,
                155,
                0,
                screenHeight-115,
                screenHeight-115
        };

        org.andengine.c.b.k leftFace = new org.andengine.c.b.k(0, 115, VERTICES_X, VERTICES_Y, game.terrainRegion, game.o());

        game.gameScene.b(leftFace);

    }

    /**
     * Creates the four screen borders and eight level shapes, adds all twelve to levelRectangles
     * and adds the background sprite. It then gives every shape a StaticBody body sharing one
     * FixtureDef.
     */
    private void createBorders() {

        float thickness = 2;

        org.andengine.c.b.d leftBorder = new org.andengine.c.b.d(0, 0, thickness, screenHeight, game.o() );
        org.andengine.c.b.d bottomBorder = new org.andengine.c.b.d(0, 0, screenWidth, thickness, game.o() );
        org.andengine.c.b.d topBorder = new org.andengine.c.b.d(0, screenHeight-thickness, screenWidth, thickness, game.o() );
        org.andengine.c.b.d rightBorder = new org.andengine.c.b.d(screenWidth-thickness, 0, thickness,  screenHeight, game.o() );

        game.levelRectangles.add( topBorder );
        game.levelRectangles.add( bottomBorder );
        game.levelRectangles.add( leftBorder );
        game.levelRectangles.add( rightBorder );

        // Each level shape here gets a(0.3f, 0.3f, 0.3f). leftDrop, rightDrop, innerDrop and
        // rightPost pass 2 before a larger value (40 or 22), where the bars pass their length
        // first and then thickness.
        leftShelf = new org.andengine.c.b.d( 0, 270, 100, 2, game.o() );
        game.levelRectangles.add( leftShelf );
        leftShelf.a(0.3f, 0.3f, 0.3f);

        leftDrop = new org.andengine.c.b.d(98, 270, 2, 40, game.o() );
        game.levelRectangles.add( leftDrop );
        leftDrop.a(0.3f, 0.3f, 0.3f);

        topBar = new org.andengine.c.b.d(100, 310, 396, thickness, game.o() );
        game.levelRectangles.add( topBar );
        topBar.a(0.3f, 0.3f, 0.3f);

        rightDrop = new org.andengine.c.b.d(500, 310, 2, 22, game.o() );
        game.levelRectangles.add( rightDrop );
        rightDrop.a(0.3f, 0.3f, 0.3f);
        rightDrop.b(-30);

        basketBase = new org.andengine.c.b.d( 507, 330, 30, thickness, game.o() );
        game.levelRectangles.add( basketBase );
        basketBase.a(0.3f, 0.3f, 0.3f);

        innerDrop = new org.andengine.c.b.d( 537, 310, 2, 22, game.o() );
        game.levelRectangles.add( innerDrop );
        innerDrop.a(0.3f, 0.3f, 0.3f);

        rightPost = new org.andengine.c.b.d(537, 270, 2, 40, game.o() );
        game.levelRectangles.add( rightPost );
        rightPost.a(0.3f, 0.3f, 0.3f);

        // Built with 0, 0 and 300 by 2; the values 517 and 193 are supplied afterwards through the
        // two-argument b call, which follows b(-30).
        lowRamp = new org.andengine.c.b.d(0, 0, 300, 2, game.o() );
        game.levelRectangles.add( lowRamp );
        lowRamp.a(0.3f, 0.3f, 0.3f);
        lowRamp.b(-30);
        lowRamp.b(517,193);

        // draw the background sprite
        org.andengine.c.e.c backgroundSprite = new org.andengine.c.e.c(0, 0, game.backgroundRegion, game.o());
        game.toolSprites.add(backgroundSprite);
        game.gameScene.a( backgroundSprite, 0 );

        // Same (0, 0, 0.5) values as level one, shared by the twelve bodies below.
        FixtureDef borderFixture = org.andengine.d.a.a.d.a(0.0f, 0.0f, 0.5f);

        org.andengine.d.a.a.d.a(game.physicsWorld,topBorder,BodyDef.BodyType.StaticBody,borderFixture);
        org.andengine.d.a.a.d.a(game.physicsWorld,bottomBorder, BodyDef.BodyType.StaticBody,borderFixture);
        org.andengine.d.a.a.d.a(game.physicsWorld,leftBorder,BodyDef.BodyType.StaticBody,borderFixture);
        org.andengine.d.a.a.d.a(game.physicsWorld,rightBorder,BodyDef.BodyType.StaticBody,borderFixture);

        org.andengine.d.a.a.d.a(game.physicsWorld,topBar,BodyDef.BodyType.StaticBody, borderFixture);

        org.andengine.d.a.a.d.a(game.physicsWorld,leftDrop,BodyDef.BodyType.StaticBody,borderFixture);
        org.andengine.d.a.a.d.a(game.physicsWorld,innerDrop,BodyDef.BodyType.StaticBody,borderFixture);
        org.andengine.d.a.a.d.a(game.physicsWorld,rightDrop,BodyDef.BodyType.StaticBody,borderFixture);

        // Only basketBase keeps its Body, tagged with the String yellowbasket; the ball carries
        // the matching yellowball tag.
        Body targetBasketFixture = org.andengine.d.a.a.d.a(game.physicsWorld,basketBase, BodyDef.BodyType.StaticBody, borderFixture);
        targetBasketFixture.setUserData("yellowbasket");

        org.andengine.d.a.a.d.a(game.physicsWorld,rightPost,BodyDef.BodyType.StaticBody, borderFixture);

        org.andengine.d.a.a.d.a(game.physicsWorld,leftShelf,BodyDef.BodyType.StaticBody, borderFixture);
        org.andengine.d.a.a.d.a(game.physicsWorld,lowRamp,BodyDef.BodyType.StaticBody, borderFixture);

    }

    /**
     * Same steps as level one's spawnBall except the ball starts at (400, 280).
     */
    private void spawnBall() {

        FixtureDef ballFixture = org.andengine.d.a.a.d.a(3, 0, 0.5f);
        org.andengine.c.e.c ballSprite = new org.andengine.c.e.c(400, 280, game.yellowBallRegion, game.o());
        Body ballBody = game.createTractorBody(game.physicsWorld, ballSprite, BodyDef.BodyType.DynamicBody, ballFixture);
        ballBody.setUserData("yellowball");
        game.physicsWorld.a( new org.andengine.d.a.a.b(ballSprite, ballBody, true, true));
        game.gameScene.a(ballSprite, 1);

    }

    /**
     * Must run after createBorders. It reuses edgeRegion and ledgeRegion, calling a(...) on each
     * with a value from the shape it sits by just before building the next sprite.
     */
    private void addLabels() {

        // For leftDrop and rightPost the value is d_()+20, where the bar sprites use e().
        game.edgeRegion.a(leftDrop.d_()+20);
        org.andengine.c.e.c adviceSprite0 = new org.andengine.c.e.c(leftDrop.l()-38, leftDrop.m()+13, game.edgeRegion, game.o());
        game.toolSprites.add(adviceSprite0);
        adviceSprite0.b(90);
        game.gameScene.b(adviceSprite0);

        game.ledgeRegion.a(leftShelf.e()+8);
        org.andengine.c.e.c adviceSprite1 = new org.andengine.c.e.c(leftShelf.l() - 4, leftShelf.m()-12, game.ledgeRegion, game.o());
        game.toolSprites.add(adviceSprite1);
        adviceSprite1.b(leftShelf.n());
        game.gameScene.b(adviceSprite1);

        game.edgeRegion.a(topBar.e());
        org.andengine.c.e.c adviceSprite2 = new org.andengine.c.e.c(topBar.l(), topBar.m()-10, game.edgeRegion, game.o());
        game.toolSprites.add(adviceSprite2);
        game.gameScene.b(adviceSprite2);

        game.edgeRegion.a(rightDrop.e()+16);
        org.andengine.c.e.c adviceSprite5 = new org.andengine.c.e.c(rightDrop.l()-14, rightDrop.m()-4, game.edgeRegion, game.o());
        game.toolSprites.add(adviceSprite5);
        adviceSprite5.b(rightDrop.n());
        game.gameScene.b(adviceSprite5);

        game.edgeRegion.a(rightPost.d_()+20);
        org.andengine.c.e.c adviceSprite10 = new org.andengine.c.e.c(rightPost.l()-20, rightPost.m()+13, game.edgeRegion, game.o());
        game.toolSprites.add(adviceSprite10);
        adviceSprite10.b(-90);
        game.gameScene.b(adviceSprite10);

        game.ledgeRegion.a(lowRamp.e()+20);
        org.andengine.c.e.c adviceSprite7 = new org.andengine.c.e.c(lowRamp.l()-4, lowRamp.m()-14, game.ledgeRegion, game.o());
        game.toolSprites.add(adviceSprite7);
        adviceSprite7.b(lowRamp.n());
        game.gameScene.b(adviceSprite7);

        // sprites drawn around the basket
        float drawOffsetX = -31;
        // Running offset from basketBase: (-31, -27) for the basket, then (39, -27), (-41, 24) and
        // (-37, -30) for the panel, lower and overlay sprites.
        float drawOffsetY = -27;
        game.basketSprite = new org.andengine.c.e.c( basketBase.l()+drawOffsetX, basketBase.m()+drawOffsetY, game.basketRegion, game.o() );
        game.toolSprites.add(game.basketSprite);
        game.gameScene.b( game.basketSprite );

        // 260 here against 250 in level one.
        game.basketPanelRegion.a(260);
        drawOffsetX += 70;
        drawOffsetY -= 0;
        org.andengine.c.e.c adviceSprite9 = new org.andengine.c.e.c(basketBase.l()+drawOffsetX, basketBase.m()+drawOffsetY, game.basketPanelRegion, game.o());
        game.toolSprites.add(adviceSprite9);
        game.gameScene.b(adviceSprite9);

        drawOffsetX -= 80;
        drawOffsetY += 51;
        org.andengine.c.e.c adviceSprite11 = new org.andengine.c.e.c(basketBase.l()+drawOffsetX, basketBase.m()+drawOffsetY, game.basketLowerRegion, game.o());
        game.toolSprites.add(adviceSprite11);
        game.gameScene.b(adviceSprite11);

        drawOffsetX += 4;
        drawOffsetY -= 54;
        org.andengine.c.e.c adviceSprite8 = new org.andengine.c.e.c(basketBase.l()+drawOffsetX, basketBase.m()+drawOffsetY, game.basketOverlayRegion, game.o());
        game.toolSprites.add(adviceSprite8);
        game.gameScene.b(adviceSprite8);

    }

    /**
     * init with (280, 290) comes before the builder calls. createWreckerBody's result becomes
     * vehicleBody and createChainLink2's becomes steerBody, while the results of createChainLink1
     * and createArm are not kept.
     */
    private void addFixtures() {

        // add the wrecker and its chain links
        ropeBuilder.init(game, 280, 290);
        game.vehicleBody = ropeBuilder.createWreckerBody();
        ropeBuilder.createChainLink1();
        game.steerBody = ropeBuilder.createChainLink2();
        ropeBuilder.createArm();

        // add fixture blocks
        fixtureGroup.initPosition(game, 530, 290);
        fixtureGroup.spawnBody("SWfixture");
        fixtureGroup.initPosition(game, 530, 300);
        fixtureGroup.spawnBody("SWfixture");

    }

    /**
     * Sets isTutorialPending before any step, then follows level one's order with addFixtures in
     * place of addSpheres.
     */
    public void build() {

        // The tutorial is shown whenever this level is built.
        game.isTutorialPending = true;

        // add collision boundaries
        createBorders();

        // add terrain graphics
        addTerrain();

        // add the yellow ball
        spawnBall();

        // add the wrecker and blocks
        addFixtures();

        // add the label sprites
        addLabels();
    }


}
