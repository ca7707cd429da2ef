package com.RenveRex.PiABOAD_I15;

import static org.junit.jupiter.api.Assertions.*;

import java.util.Arrays;
import org.junit.jupiter.api.Test;

// Rules the screens rest on: the field's tile size, the creatures' chase, the menu's score
// tables, the options' iCade and Credits rows and the latches of the options over the screen
// under them.
class GameRulesTest extends GameTestBase{
	@Test
	void aPortraitWindowKeepsTheWholeFieldOnScreen(){
		launch(360,640,0);
		startGame();
		app.m_plr[1]=19.0f;
		frames(1);
		assertTrue(app.m_plr[8]<bb_.g_jscrw,"column 19 at "+app.m_plr[8]+" of "+bb_.g_jscrw);
		app.m_plr[1]=1.0f;
		frames(1);
		assertTrue(app.m_plr[8]>0.0f);
	}

	// Counts the frames, of many, in which a creature alone at (10,5) heads in one direction.
	int heads(int direction,int playerX,int playerY,int[] open){
		startGame();
		app.m_BadN=0;
		Arrays.fill(app.m_bad,0.0f);
		for(int i=0;i<app.m_grid.length;i+=10){
			app.m_grid[i]=1;
		}
		for(int i=0;i<open.length;i+=2){
			app.m_grid[cell(open[i],open[i+1])]=0;
		}
		int count=0;
		for(int trial=0;trial<300;trial++){
			Arrays.fill(app.m_bad,10,20,0.0f);
			app.m_bad[10]=1.0f;
			app.m_bad[11]=10.0f;
			app.m_bad[12]=5.0f;
			app.m_plr[1]=playerX;
			app.m_plr[2]=playerY;
			frames(1);
			if(app.m_bad[17]==direction){
				count++;
			}
		}
		return count;
	}

	@Test
	void creaturesChaseOnTheAxisTheyAreOff(){
		int left=heads(4,12,9,new int[]{10,5,9,5,8,5});
		assertTrue(left<40,"a creature above the player turned left "+left+" times of 300");
		int down=heads(3,4,2,new int[]{10,5,10,6,10,7});
		assertTrue(down<40,"a creature right of the player turned down "+down+" times of 300");
	}

	@Test
	void theMenuShowsTheTablesOfTheHighlightedType(){
		assertEquals(1,app.m_MenuSelect);
		assertEquals(1,app.m_GameType);
		key(DOWN);
		key(UP);
		assertEquals(1,app.m_GameType);
	}

	@Test
	void holdingTheActionKeyOnTheICadeRowTogglesItOnce(){
		openOptions();
		key(DOWN);
		key(DOWN);
		assertEquals(2,app.m_OptionsSelect);
		hold(ENTER,10);
		assertEquals(1,bb_.g_iCadeControls);
	}

	@Test
	void leavingTheOptionsByTheCreditsRowSavesThem(){
		openOptions();
		key(DOWN);
		key(ENTER);
		key(DOWN);
		key(DOWN);
		key(ENTER);
		assertEquals(1,app.m_CreditsOn);
		assertEquals(0,app.m_OptionsOn);
		assertEquals(2,stateFields()[5]);
	}

	@Test
	void anICadePressOnTheOptionsLeavesThePauseMenuUnderThem(){
		startGame();
		key(ESC);
		key(RIGHT);
		key(ENTER);
		frames(30);
		app.p_iCade(1);
		bb_input.g_chars.add((int)'x');
		frames(1);
		bb_input.g_chars.add((int)'z');
		frames(1);
		assertEquals(1,app.m_OptionsSelect);
		assertEquals(1,app.m_PausedMenu);
	}

	@Test
	void aClickOnTheOptionsOverscanBarInTheOuyaBuildMovesTheOverscan(){
		launch(640,360,1);
		openOptions();
		float overscan=bb_.g_overscan;
		// The bar's middle (84 screen units down) in window pixels, as p_OnUpdate maps a touch back.
		click(0.6f*bb_.g_jscrw*app.m_scaleX+overscan,84.0f*app.m_scaleY+overscan*360.0f/640.0f);
		assertEquals(1,app.m_OptionsOn);
		assertNotEquals(overscan,bb_.g_overscan);
	}
}
