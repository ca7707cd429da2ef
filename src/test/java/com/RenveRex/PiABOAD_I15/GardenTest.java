/*
 * Checks the level maker p_Garden by setting the seed and level and calling it directly, then
 * reading cell fields from m_grid. It covers the border, the player's start cell, the flowers, the
 * nest cell, how many creatures each level gets, that a seed always gives the same level, and
 * where the ball lies.
 */
package com.RenveRex.PiABOAD_I15;

import static org.junit.jupiter.api.Assertions.*;

import java.util.Arrays;
import org.junit.jupiter.api.Test;

// The level maker, p_Garden.
class GardenTest extends GameTestBase{
	int at(int x,int y,int field){
		return app.m_grid[cell(x,y)+field];
	}

	void level(int seed,int level){
		app.m_GameSeed=seed;
		app.m_Level=level;
		app.p_Garden();
	}

	@Test
	void aLevelHasItsBorderPlayerCellFlowersNestAndCreatures(){
		// 24690 is 2 times 12345, the seed the menu gives game type 2.
		level(24690,1);
		for(int x=0;x<=20;x++){
			assertEquals(16,at(x,0,1));
			assertEquals(16,at(x,12,1));
		}
		for(int y=0;y<=12;y++){
			assertEquals(16,at(0,y,1));
			assertEquals(16,at(20,y,1));
		}
		assertEquals(0,at(10,10,0));
		assertEquals(0,at(app.m_BadX,app.m_BadY,0));
		assertEquals(3,app.m_BadN);
		int flowers=0;
		for(int x=1;x<20;x++){
			for(int y=1;y<12;y++){
				// Flower items run from 18 to 25, and every flower in one level equals m_f+17.
				if(at(x,y,1)>17 && at(x,y,1)<26){
					flowers++;
					assertEquals(app.m_f+17,at(x,y,1),"one flower value a level");
					assertTrue(x!=10 && y!=10,"no flower on the player's row or column");
				}
			}
		}
		assertTrue(flowers>=4*6,"four blocks of at least six cells");
		level(24690,5);
		assertEquals(5,app.m_BadN);
		level(24690,11);
		assertEquals(8,app.m_BadN);
	}

	@Test
	void theSameSeedGivesTheSameLevel(){
		level(777,3);
		int[] first=app.m_grid.clone();
		level(778,3);
		assertFalse(Arrays.equals(first,app.m_grid));
		level(777,3);
		assertArrayEquals(first,app.m_grid);
	}

	@Test
	void theBallLiesOnTheCellThatWasChecked(){
		// Tries 200 levels, seeds 12345 to 493800 in steps of 12345 with levels 1 to 5, and
		// expects exactly one ball (item 10) on uncut grass in each.
		for(int seed=1;seed<=40;seed++){
			for(int lvl=1;lvl<=5;lvl++){
				level(seed*12345,lvl);
				int balls=0;
				for(int x=1;x<20;x++){
					for(int y=1;y<12;y++){
						if(at(x,y,1)==10){
							balls++;
							assertNotEquals(0,at(x,y,0),"the ball lies on uncut grass");
							assertTrue(x!=10 && y!=10,"not on the player's row or column");
						}
					}
				}
				assertEquals(1,balls);
			}
		}
	}
}
