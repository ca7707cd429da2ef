/*
 * Drives the game through its own loop, with one test per feature: loading and the menu, options,
 * credits, play, pause, game over, suspend, resizing, iCade and the Ouya quit screen. Each test
 * starts at the menu, which launch reaches after 75 frames. It then presses keys or clicks through
 * the shared input state and checks app fields, the audio channels and the saved state string.
 */
package com.RenveRex.PiABOAD_I15;

import static org.junit.jupiter.api.Assertions.*;

import java.util.Arrays;
import org.junit.jupiter.api.Test;

// One test for each thing the game offers, through the game loop.
class FeaturesTest extends GameTestBase{

	@Test
	void startLoadsEveryAssetPlaysTheJingleAndOpensTheMenu(){
		assertEquals(0,app.m_J_Loader);
		assertEquals(32,app.m_imgd[1*3],"the last image step ran, at the 640x360 art scale");
		assertEquals(1,app.m_GameMode);
		assertEquals(0,app.m_MenuIn);
		assertTrue(Arrays.stream(bb_audio.g_channels).anyMatch(s->s!=null && s.m_path.equals("sfx/096.wav")));
	}

	@Test
	void menuKeysMoveTheSelectionTheActionKeyStartsThatTypeAndEscQuits(){
		key(DOWN);
		assertEquals(2,app.m_MenuSelect);
		assertEquals(2,app.m_GameType);
		key(ENTER);
		assertEquals(10,app.m_GameMode);
		// The seed expected is the game type times 12345, and here the type is 2 after one Down.
		assertEquals(2*12345,app.m_GameSeed);
		// A fresh launch goes back to the menu so that Esc is tried there; an Abort with an empty
		// message is the quiet exit, which the host ends with code 0.
		launch(640,360,0);
		bb_std_lang.Abort quit=assertThrows(bb_std_lang.Abort.class,()->key(ESC));
		assertEquals("",quit.getMessage());
	}

	@Test
	void optionsSoundCyclesAndBackClosesAndSaves(){
		openOptions();
		assertEquals(1,app.m_OptionsOn);
		key(DOWN);
		key(ENTER);
		assertEquals(2,app.m_Set[5],"SFX + Music becomes SFX");
		key(ESC);
		assertEquals(0,app.m_OptionsOn);
		// stateFields reads the saved string back, so a 2 in field 5 shows that Esc both closed
		// the panel and saved it.
		assertEquals(2,stateFields()[5]);
		frames(31);
		assertEquals(1,app.m_GameMode,"Esc closed the options, it did not quit");
	}

	@Test
	void creditsOpenFromTheLogoOrKey15AndCloseOnAClick(){
		click(570.0f,32.0f);
		assertEquals(1,app.m_CreditsOn);
		frames(30);
		click(320.0f,180.0f);
		assertEquals(0,app.m_CreditsOn);
		frames(30);
		key(78);
		assertEquals(1,app.m_CreditsOn);
	}

	/**
	 * Holds a key for 8 frames, lets it go for one, then waits 15 more; the test below expects
	 * each such step to move the player exactly one column.
	 */
	void step(int key){
		hold(key,8);
		frames(15);
	}

	@Test
	void playingMowsScoresFlowersAndLosesALifeToACreature(){
		startGame();
		// The creatures are cleared so that only the one planted below can reach the player.
		app.m_BadN=0;
		Arrays.fill(app.m_bad,0.0f);
		int x=(int)app.m_plr[1];
		int y=(int)app.m_plr[2];
		// Going by the asserts, field 0 of a cell's ten ints is the grass (1 uncut, 0 cut) and
		// field 1 is the item. Mowing clears field 0 for 5 points, and walking onto flower item 18
		// clears field 1 for 5 more, so the score ends 10 higher.
		app.m_grid[cell(x+1,y)]=1;
		app.m_grid[cell(x+1,y)+1]=0;
		app.m_grid[cell(x+2,y)]=0;
		app.m_grid[cell(x+2,y)+1]=18;
		int score=app.m_Score;
		step(RIGHT);
		assertEquals(x+1,(int)app.m_plr[1]);
		assertEquals(0,app.m_grid[cell(x+1,y)]);
		assertEquals(score+5,app.m_Score);
		step(RIGHT);
		assertEquals(0,app.m_grid[cell(x+2,y)+1]);
		assertEquals(score+10,app.m_Score);
		// A creature is set live on the player's own cell; 105 frames later the test expects 2
		// lives left.
		app.m_bad[10]=1.0f;
		app.m_bad[11]=app.m_plr[1];
		app.m_bad[12]=app.m_plr[2];
		frames(105);
		assertEquals(2,app.m_Lives);
	}

	@Test
	void escPausesEnterResumesAndQuitEndsTheGame(){
		startGame();
		key(ESC);
		assertEquals(1,app.m_Paused);
		key(ENTER);
		frames(10);
		assertEquals(0,app.m_Paused);
		key(ESC);
		key(LEFT);
		// After a second Esc, Left moves the pause menu to -1, the entry on which Enter ends the
		// game.
		assertEquals(-1,app.m_PausedMenu);
		key(ENTER);
		assertEquals(1,app.m_EndofGame);
	}

	@Test
	void gameOverPutsTheScoreInBothTablesAndSavesIt(){
		startGame();
		app.m_Score=1234;
		key(ESC);
		key(LEFT);
		key(ENTER);
		frames(95);
		assertEquals(1,app.m_GameMode);
		// Each game type has 10 entries in a table, and the second table starts 30 entries after
		// the first.
		int top=(app.m_GameType-1)*10;
		assertEquals(1234,app.m_High[top]);
		assertEquals(1234,app.m_High[top+30]);
		// At least two fields of the saved string hold the score, one for each table.
		assertTrue(Arrays.stream(stateFields()).filter(v->v==1234).count()>=2);
	}

	@Test
	void suspendSavesAndARunningGameComesBackPaused(){
		startGame();
		app.p_OnSuspend();
		assertEquals(5,bb_app.g_rate);
		assertEquals(98,stateFields().length);
		app.p_OnResume();
		frames(5);
		assertEquals(60,bb_app.g_rate);
		assertEquals(1,app.m_Paused);
	}

	@Test
	void aWindowSizeChangeRunsTheLoaderAgainAndTheLayoutFollows(){
		// Changing only the size that bb_app reports is enough for the game to see a resize on the
		// next frame.
		bb_app.g_width=1280;
		bb_app.g_height=720;
		frames(1);
		assertTrue(app.m_J_Loader>0);
		frames(40);
		assertEquals(0,app.m_J_Loader);
		assertEquals(4,app.m_J_Retina);
		bb_app.g_width=360;
		bb_app.g_height=640;
		frames(40);
		// A 360 by 640 window is portrait: the orientation is 0 and the screen height is 360
		// units.
		assertEquals(0,app.m_Orientation);
		assertEquals(360.0f,bb_.g_jscrh,0.01f);
	}

	@Test
	void iCadeLettersMoveTheMenuAndTheLetterKeysStopActing(){
		// With iCade on, holding key 83 for 3 frames moves the selection down. Typing x and then
		// z, each read on its own frame, moves it once more, while the action slot m_but[8] stays
		// 0.
		app.p_iCade(1);
		hold(83,3);
		assertEquals(1,app.m_MenuSelect);
		bb_input.g_chars.add((int)'x');
		frames(1);
		bb_input.g_chars.add((int)'z');
		frames(1);
		assertEquals(2,app.m_MenuSelect);
		assertEquals(0,app.m_but[8]);
	}

	@Test
	void ouyaQuitScreenReturnsOnKey10AndQuitsOnKey11(){
		// In the Ouya build, Esc opens the quit screen (mode 4), Enter goes back to the menu (mode
		// 1), and key 88 aborts quietly.
		launch(640,360,1);
		key(ESC);
		assertEquals(4,app.m_GameMode);
		key(ENTER);
		assertEquals(1,app.m_GameMode);
		key(ESC);
		assertEquals(4,app.m_GameMode);
		bb_std_lang.Abort quit=assertThrows(bb_std_lang.Abort.class,()->key(88));
		assertEquals("",quit.getMessage());
	}
}
