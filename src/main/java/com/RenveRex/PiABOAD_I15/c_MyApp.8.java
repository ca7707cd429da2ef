package com.RenveRex.PiABOAD_I15;

class c_MyApp extends c_App implements c_IOnHttpRequestComplete{
	int m_GameMode,m_Score,m_MenuIn,m_Paused,m_PausedMove,m_PausedIn,m_x,m_n,m_Orientation,m_ScreenshotMode,m_mdis,m_kdis,m_GameSeed,m_Level,m_EndofGame,m_PausedMenu,m_Ending,m_OptionsOn,m_GameType,m_y,m_m,m_Lives;
	int m_MostStars=100;
	int m_MostParticles=250;
	float m_CogSpin;
	int[] m_td=new int[10];
	int[] m_tx=new int[10];
	int[] m_ty=new int[10];
	int[] m_High=new int[150];
	float m_Star[]=new float[5100];
	float m_Part[]=new float[5100];
	float m_scrx,m_scry,m_aimx,m_aimy;
	float m_plr[]=new float[512];
	int m_Set[]=new int[25];
	c_JMPlayer m_MusicPlayer=new c_JMPlayer().m_JMPlayer_new();
	public final int p_MouseIn_Centered(float t_fx,float t_fy,float t_fw,float t_fh){
		int t_fo=0;
		for(int t_fn=0;t_fn<=9;t_fn=t_fn+1){
			// Strict comparisons mean a touch exactly on the edge does not count. Any one of the
			// 10 active touch slots inside the box returns 1.
			if(m_td[t_fn]!=0 && m_tx[t_fn]>t_fx-t_fw*0.5f && m_ty[t_fn]>t_fy-t_fh*0.5f && m_tx[t_fn]<t_fw*0.5f+t_fx && m_ty[t_fn]<t_fh*0.5f+t_fy){
				t_fo=1;
			}
		}
		return t_fo;
	}
	public final int p_PauseMenu(){
		p_ResetDraw();
		// Backdrop alpha follows the slide distance, so the dim fades in and out with the menu.
		p_SetCol(0.0f,0.0f,0.0f,(float)(bb_math.g_Abs(m_PausedIn))/(bb_.g_jscrh*0.80f));
		p_Rect(0.0f,0.0f,(float)(bb_.g_jscrw),(float)(bb_.g_jscrh));
		// The menu slides in 24 pixels per frame and stops once it reaches half the screen height.
		if(m_PausedMove==1 && (float)(m_PausedIn)<(float)(bb_.g_jscrh)/2.0f){
			m_PausedIn+=24;
		}
		if(m_PausedMove==-1 && m_PausedIn>-64){
			m_PausedIn-=24;
		}
		// While sliding out, Paused stays 1 and the menu keeps drawing until PausedIn drops below
		// -32.
		if(m_PausedMove==-1 && m_PausedIn<-32){
			m_Paused=0;
		}
		p_ResetDraw();
		if(m_Orientation==1){
			p_SetCol(255.0f,255.0f,10.0f,0.6f);
			p_Rect((float)(bb_.g_jscrw)/2.0f-128.0f,(float)(m_PausedIn-64),256.0f,8.0f);
			p_SetCol(255.0f,150.0f,10.0f,0.70f);
			p_Rect((float)(bb_.g_jscrw)/2.0f-140.0f,(float)(m_PausedIn-52),280.0f,104.0f);
			p_SetCol(10.0f,150.0f,255.0f,0.6f);
			p_Rect((float)(bb_.g_jscrw)/2.0f-128.0f,(float)(m_PausedIn+56),256.0f,8.0f);
		}
		if(m_Orientation==0){
			p_SetCol(255.0f,255.0f,10.0f,0.6f);
			p_Rect((float)(bb_.g_jscrw)/2.0f-96.0f,(float)(m_PausedIn-92),192.0f,8.0f);
			p_SetCol(255.0f,150.0f,10.0f,0.70f);
			p_Rect((float)(bb_.g_jscrw)/2.0f-128.0f,(float)(m_PausedIn-80),256.0f,(float)(64+96));
			p_SetCol(10.0f,150.0f,255.0f,0.6f);
			p_Rect((float)(bb_.g_jscrw)/2.0f-96.0f,(float)(m_PausedIn+84),192.0f,8.0f);
		}
		if(bb_.g_isOuya==1){
			p_ResetDraw();
			p_SetSize(2.0f,-3717);
			p_Text((float)(bb_.g_jscrw)/2.0f,(float)(m_PausedIn-150),"L1 <      Overscan      > R1",1.0f,1.0f,0);
			p_SetCol(0.0f,128.0f,255.0f,0.5f);
			p_SetSize(1.0f,-3717);
			p_Rect(((float)(bb_.g_jscrw)/2.0f-128.0f),(float)(m_PausedIn-128-26),256.0f,8.0f+1.0f);
			p_SetCol(255.0f,255.0f,0.0f,0.75f);
			// The marker's x is m_Set[14]*2.67, so the range 1..96 spans the 256-pixel bar
			// (96*2.67 is about 256).
			p_Rect(((float)(bb_.g_jscrw)/2.0f-128.0f-4.0f)+(float)(m_Set[14])*2.67f,(float)(m_PausedIn-128-30),8.0f,16.0f);
			if(p_MouseIn_Centered((float)(bb_.g_jscrw)/2.0f,(float)(m_PausedIn-128-30),256.0f,16.0f)!=0 && m_mdis==0){
				m_mdis=1;
				p_PlaySFX(98,1.0f,1.0f,0.0f);
				if(bb_.g_overscan>1.0f){
					m_Set[14]=1;
				}
				if(bb_.g_overscan<32.0f){
					m_Set[14]=96;
				}
			}
			if(p_PlayKeyAll(14,1)!=0 && m_kdis==0 && m_Set[14]>0){
				m_Set[14]-=16;
				m_kdis=1;
			}
			if(p_PlayKeyAll(15,1)!=0 && m_kdis==0 && m_Set[14]<96){
				m_Set[14]+=16;
				m_kdis=1;
			}
			// Steps of 16 can pass the limits (1+16*6=97, 17-16*2=-15), so the value is clamped
			// back into 1..96 before it becomes the overscan.
			if(m_Set[14]<1){
				m_Set[14]=1;
			}
			if(m_Set[14]>96){
				m_Set[14]=96;
			}
			bb_.g_overscan=(float)(m_Set[14]);
		}
		p_SetSize(2.0f,-3717);
		p_SetCol(50.0f,50.0f,250.0f,1.0f);
		if(p_Button(97,(float)(bb_.g_jscrw)/2.0f,(float)(m_PausedIn),3)!=0 && m_mdis==0){
			m_Paused=1;
			m_PausedMove=-1;
			m_mdis=1;
			p_PlaySFX(98,1.0f,0.5f,0.0f);
		}
		if(m_PausedMenu==0){
			p_SetSize(2.5f,-3717);
			p_SetCol(255.0f,255.0f,100.0f,1.0f);
			p_DrawImg(97,(float)(bb_.g_jscrw)/2.0f,(float)(m_PausedIn),6.0f);
		}
		if(m_PausedMenu==0){
			// Each handler needs m_kdis==0 and then sets it, so at most one key action runs per
			// frame.
			if(p_PlayKeyAll(10,1)!=0 && m_kdis==0){
				m_Paused=1;
				m_PausedMove=-1;
				m_kdis=1;
				p_PlaySFX(98,1.0f,0.5f,0.0f);
			}
			// PausedMenu picks the highlighted entry: -1 is quit, 0 is resume, 1 is options.
			if((p_PlayKeyAll(3,1)!=0 || p_PlayKeyAll(0,1)!=0) && m_kdis==0){
				m_PausedMenu=-1;
				m_kdis=1;
				p_PlaySFX(98,0.8f,0.5f,0.0f);
			}
			if(p_PlayKeyAll(5,1)!=0 && m_kdis==0){
				m_PausedMenu=1;
				m_kdis=1;
				p_PlaySFX(98,1.2f,0.5f,0.0f);
			}
		}
		p_SetSize(2.0f,-3717);
		p_SetCol(255.0f,50.0f,50.0f,1.0f);
		m_x=(int)((float)(bb_.g_jscrw)/2.0f-140.0f);
		m_y=m_PausedIn-64;
		if(m_Orientation==0){
			m_x=(int)((float)(bb_.g_jscrw)/2.0f-96.0f);
			m_y=m_PausedIn-96;
		}
		// Quitting clears Paused at once and parks the menu at -64 instead of sliding it out.
		if(p_Button(97,(float)(m_x),(float)(m_y),1)!=0 && m_mdis==0){
			m_Paused=0;
			m_PausedMove=-1;
			m_PausedIn=-64;
			m_EndofGame=1;
			m_mdis=1;
			p_PlaySFX(98,0.5f,0.5f,0.0f);
		}
		if(m_PausedMenu==-1){
			p_SetSize(2.5f,-3717);
			p_SetCol(255.0f,255.0f,100.0f,1.0f);
			p_DrawImg(97,(float)(m_x),(float)(m_y),6.0f);
		}
		if(m_PausedMenu==-1){
			if(p_PlayKeyAll(10,1)!=0 && m_kdis==0){
				m_Paused=0;
				m_PausedMove=-1;
				m_PausedIn=-64;
				m_EndofGame=1;
				m_mdis=1;
				m_kdis=1;
				p_PlaySFX(98,0.5f,0.5f,0.0f);
			}
			if((p_PlayKeyAll(5,1)!=0 || p_PlayKeyAll(8,1)!=0) && m_kdis==0){
				m_PausedMenu=0;
				m_kdis=1;
				p_PlaySFX(98,0.8f,0.5f,0.0f);
			}
		}
		p_SetSize(1.0f,-3717);
		p_SetCol(255.0f,255.0f,255.0f,1.0f);
		m_x=(int)((float)(bb_.g_jscrw)/2.0f+140.0f);
		m_y=m_PausedIn-64;
		if(m_Orientation==0){
			m_x=(int)((float)(bb_.g_jscrw)/2.0f+96.0f);
			m_y=m_PausedIn-96;
		}
		// The cog stops turning while the options screen is open.
		if(m_OptionsOn==0){
			m_CogSpin+=0.2f;
		}
		p_SetRot(0.0f-m_CogSpin*0.66f);
		p_DrawImg(95,(float)(m_x),(float)(m_y),8.0f);
		p_SetRot(m_CogSpin*0.33f);
		p_DrawImg(95,(float)(m_x),(float)(m_y),9.0f);
		if(p_Button(95,(float)(m_x),(float)(m_y),10)!=0 && m_mdis==0){
			m_OptionsOn=1;
			m_mdis=1;
			p_PlaySFX(99,1.0f,1.0f,0.0f);
		}
		if(m_PausedMenu==1){
			p_SetSize(2.5f,-3717);
			p_SetCol(255.0f,255.0f,100.0f,1.0f);
			p_DrawImg(97,(float)(m_x),(float)(m_y),6.0f);
		}
		if(m_PausedMenu==1){
			if(p_PlayKeyAll(10,1)!=0 && m_kdis==0){
				m_OptionsOn=1;
				m_kdis=1;
				p_PlaySFX(98,1.0f,0.5f,0.0f);
			}
			if((p_PlayKeyAll(3,1)!=0 || p_PlayKeyAll(8,1)!=0) && m_kdis==0){
				m_PausedMenu=0;
				m_kdis=1;
				p_PlaySFX(98,0.8f,0.5f,0.0f);
			}
		}
		if(p_PlayKeyAll(99,1)!=0 && m_kdis==0){
			m_kdis=1;
			m_Paused=1;
			m_PausedMove=-1;
			p_PlaySFX(98,1.0f,0.5f,0.0f);
		}
		return 0;
	}
	public final int p_InGame(){
		p_ResetDraw();
		m_MenuIn=-32;
		if((p_PlayKeyAll(99,1)!=0 || (p_PlayKeyAll(13,1)!=0 && bb_.g_isOuya==1)) && m_Paused==0 && m_kdis==0){
			m_kdis=1;
			m_Paused=1;
			m_PausedMove=1;
			m_PausedMenu=0;
			p_PlaySFX(98,1.0f,0.5f,0.0f);
		}
		if(m_ScreenshotMode==0){
			if(p_Button(97,16.0f,16.0f,0)!=0 && m_Paused==0){
				m_Paused=1;
				m_PausedMove=1;
				m_mdis=1;
				m_PausedMenu=0;
				p_PlaySFX(98,1.0f,0.5f,0.0f);
			}
		}
		if(m_Paused==1){
			p_PauseMenu();
		}
		return 0;
	}
	public final int p_ResetStars(int t_newfigure){
		int t_astar=0;
		if(t_newfigure>0 && t_newfigure<500){
			m_MostStars=t_newfigure;
		}
		// The loop is inclusive, so MostStars+1 records of 10 floats are written. Even the cap of
		// 499 uses 5000 of the 5100 floats. Counts outside 1..499 keep the previous value.
		for(t_astar=0;t_astar<=m_MostStars;t_astar=t_astar+1){
			m_Star[t_astar*10+0]=p_Rand(0.0f,255.0f);// red of star
			m_Star[t_astar*10+1]=bb_random.g_Rnd2(-8.0f,(float)(bb_.g_jscrw)+8.0f);// x of star
			m_Star[t_astar*10+2]=bb_random.g_Rnd2(-8.0f,(float)(bb_.g_jscrh)+8.0f);// y of star
			m_Star[t_astar*10+3]=bb_random.g_Rnd2(0.2f,0.8f);// size of star
			m_Star[t_astar*10+5]=bb_random.g_Rnd2(0.0f,360.0f);// current spin/rotation of star
			m_Star[t_astar*10+6]=bb_random.g_Rnd2(-0.5f,0.5f);// velocity of star spin
		}
		return 0;
	}
	public final int p_ResetParticles(int t_newfigure){
		int t_apart=0;
		if(t_newfigure>0 && t_newfigure<500){
			m_MostParticles=t_newfigure;
		}
		for(t_apart=0;t_apart<=m_MostParticles;t_apart=t_apart+1){
			// Only the first float of each 10-float particle record is cleared.
			m_Part[t_apart*10+0]=0.0f;
		}
		return 0;
	}
	public final int p_ResetPlayers(){
		for(m_n=0;m_n<=499;m_n=m_n+1){
			m_plr[m_n]=0.0f;
		}
		return 0;
	}
	public final int p_LoadGame(){
		m_Paused=0;
		m_Score=0;
		m_EndofGame=0;
		m_Ending=0;
		m_GameMode=10;
		m_scrx=0.0f;
		m_scry=0.0f;
		m_aimx=0.0f;
		m_aimy=0.0f;
		if(bb_.g_HasMusic==1){
			if(m_GameType==1){
				m_MusicPlayer.p_JM_StartTune("Sheep Goes Left/Tune_12",37171650,100);
			}
			if(m_GameType==2){
				m_MusicPlayer.p_JM_StartTune("Retro/Manic Miner",37171650,100);
			}
			if(m_GameType==3){
				m_MusicPlayer.p_JM_StartTune("Retro/MarioEsque",37171650,100);
			}
		}
		p_ResetStars(100);
		p_ResetParticles(250);
		p_ResetPlayers();
		// Players 1..4 use records at n*100, and record 0 is not set. With jscrh 500 the y values
		// are 100, 200, 300 and 400.
		for(m_n=1;m_n<=4;m_n=m_n+1){
			m_plr[m_n*100+0]=1.0f;
			m_plr[m_n*100+1]=128.0f;
			m_plr[m_n*100+2]=(float)(bb_.g_jscrh)/5.0f*(float)(m_n);
		}
		m_Lives=3;
		m_Level=1;
		// The fixed seed per type (type 2 gives 24690) repeats the same levels. Type 3 is seeded
		// from the clock instead.
		m_GameSeed=m_GameType*12345;
		if(m_GameType==3){
			m_GameSeed=bb_app.g_Millisecs();
		}
		p_Garden();
		return 0;
	}
	public final String p_MyNth(){
		String t_fout="";
		m_n=0;
		for(m_m=0;m_m<=9;m_m=m_m+1){
			// Each game type owns 10 entries of m_High. The first rank the score meets or beats
			// wins. When none match, m_n stays 0 and the result is empty.
			if(m_Score>=m_High[(m_GameType-1)*10+m_m] && m_n==0){
				m_n=m_m+1;
			}
		}
		int t_3=m_n;
		if(t_3==1){
			t_fout="1st!";
		}else{
			if(t_3==2){
				t_fout="2nd";
			}else{
				if(t_3==3){
					t_fout="3rd";
				}else{
					if(t_3==4){
						t_fout="4th";
					}else{
						if(t_3==5){
							t_fout="5th";
						}else{
							if(t_3==6){
								t_fout="6th";
							}else{
								if(t_3==7){
									t_fout="7th";
								}else{
									if(t_3==8){
										t_fout="8th";
									}else{
										if(t_3==9){
											t_fout="9th";
										}else{
											if(t_3==10){
												t_fout="10th";
											}
										}
									}
								}
							}
						}
					}
				}
			}
		}
		return t_fout;
	}
	public final int p_GameOver(){
		if(m_Ending>0){
			// Alpha reaches its 0.70 cap at Ending 28.
			float t_floaty=(float)(m_Ending)/40.0f;
			if(t_floaty>0.70f){
				t_floaty=0.70f;
			}
			p_SetCol(0.0f,0.0f,0.0f,t_floaty);
			p_Rect(-1.0f,-1.0f,(float)(bb_.g_jscrw)+2.0f,(float)(bb_.g_jscrh)+2.0f);
			m_y=m_Ending*12;
			if((float)(m_y)>(float)(bb_.g_jscrh)*0.45f){
				m_y=(int)((float)(bb_.g_jscrh)*0.45f);
			}
			p_ResetDraw();
			p_SetCol(255.0f,255.0f,0.0f,0.50f);
			p_Rect(-1.0f,(float)(bb_.g_jscrh)*0.45f-8.0f,(float)(m_y)*2.0f,16.0f);
			p_SetCol(255.0f,128.0f,0.0f,0.50f);
			p_Rect((float)(bb_.g_jscrw)-(float)(m_y)*2.0f,(float)(bb_.g_jscrh)*0.55f-8.0f,(float)(m_y)*2.0f+1.0f,16.0f);
			p_ResetDraw();
			p_SetSize(4.0f,-3717);
			p_SetCol(255.0f,180.0f,180.0f,1.0f);
			p_Text((float)(bb_.g_jscrw)*0.35f,(float)(m_y),"GAME",1.0f,1.0f,0);
			p_Text((float)(bb_.g_jscrw)*0.65f,(float)(bb_.g_jscrh)-(float)(m_y),"OVER",1.0f,1.0f,0);
			// Called for its side effect: it sets m_n, which the check below reads.
			p_MyNth();
			if(m_n>0){
				p_SetSize(1.0f,-3717);
				p_SetCol(0.0f,125.0f,255.0f,0.5f);
				p_Rect((float)(bb_.g_jscrw)*0.35f,(float)(bb_.g_jscrh)-(float)(m_y)/1.5f-16.0f,(float)(bb_.g_jscrw)*0.30f,32.0f);
				p_SetSize(2.0f,-3717);
				p_SetCol(100.0f,255.0f,100.0f,1.0f);
				p_Text((float)(bb_.g_jscrw)*0.50f,(float)(bb_.g_jscrh)-(float)(m_y)/1.5f,"New Highscore\\n           "+p_MyNth(),0.5f,2.0f,0);
			}
		}
		if(m_GameMode==10){
			m_Ending+=1;
			// After 90 frames, control returns to mode 2 with Ending at 75. It then drops by 2 per
			// frame, so the overlay fades over about 38 frames.
			if(m_Ending==90){
				m_GameMode=2;
				m_Ending=75;
				m_MusicPlayer.p_JM_Stop(1);
				if(bb_.g_HasMusic==1){
					m_MusicPlayer.p_JM_Stop(1);
				}
				if(bb_.g_HasMusicStream==1){
					p_StopTune();
				}
			}
		}
		if(m_GameMode<10){
			m_Ending-=2;
			if(m_Ending<0){
				m_Ending=0;
			}
		}
		return 0;
	}
}
