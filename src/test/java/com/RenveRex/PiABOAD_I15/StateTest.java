/*
 * Checks saving and loading. restart builds a fresh app and runs p_OnCreate against the state file
 * that p_Save wrote. corrupt adds one to a single field of the saved string, whose fields are
 * split by "|", so that one block's checksum no longer matches.
 */
package com.RenveRex.PiABOAD_I15;

import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.Test;

// The saved state (p_Save, p_Load) and the score tables (p_LoadMenu).
class StateTest extends GameTestBase{
	void restart(){
		bb_.bbMain();
		app=(c_MyApp)bb_app.g_app;
		app.p_OnCreate();
	}

	void corrupt(int field){
		// The -1 limit keeps empty trailing fields, so join writes back the same number of fields.
		String[] bits=bb_app.g_LoadState().split("\\|",-1);
		bits[field]=String.valueOf(Integer.parseInt(bits[field])+1);
		bb_app.g_SaveState(String.join("|",bits));
	}

	@Test
	void settingsBadgesAndBothTablesSurviveARestart(){
		app.m_Set[5]=3;
		app.m_Set[10]=100;
		app.m_Badge[40]=true;
		app.m_High[12]=500;
		app.m_High[42]=400;
		app.p_Save();
		restart();
		assertEquals(3,app.m_Set[5]);
		assertEquals(100,app.m_Set[10]);
		assertTrue(app.m_Badge[40]);
		assertFalse(app.m_Badge[41]);
		assertEquals(500,app.m_High[12]);
		assertEquals(400,app.m_High[42]);
	}

	@Test
	void aBlockWithABadChecksumFallsBackToItsDefaultsAlone(){
		app.m_Set[5]=3;
		app.m_Badge[3]=true;
		app.m_High[2]=70;
		app.m_High[12]=500;
		app.m_High[42]=400;
		app.p_Save();
		// Going by the asserts, fields 25 and 76 break the settings block and the second table;
		// the badges and the first table must still load.
		corrupt(25);
		corrupt(76);
		restart();
		assertEquals(1,app.m_Set[5],"settings back to their defaults");
		assertTrue(app.m_Badge[3]);
		assertEquals(70,app.m_High[2]);
		assertEquals(0,app.m_High[12],"the second table's checksum failed");
		assertEquals(0,app.m_High[42]);
	}

	@Test
	void aScoreTakesItsPlaceInTheTopTenAndHeadsTheLastTen(){
		app.m_GameType=2;
		int[] top={900,700,500,300};
		System.arraycopy(top,0,app.m_High,10,4);
		app.m_High[40]=250;
		app.m_Score=500;
		app.p_LoadMenu();
		// A 500 in the type-2 table that starts at index 10 goes in after 700 and pushes 300 and
		// the rest down one place.
		assertArrayEquals(new int[]{900,700,500,500,300,0},java.util.Arrays.copyOfRange(app.m_High,10,16));
		assertEquals(500,app.m_High[40]);
		assertEquals(250,app.m_High[41]);
		app.m_Score=0;
		app.p_LoadMenu();
		assertEquals(0,app.m_High[19],"a score that beats none stays out of the top ten");
		assertEquals(0,app.m_High[40]);
		assertEquals(500,app.m_High[41]);
		assertEquals(500,stateFields()[56+3],"the last ten saved");
	}
}
