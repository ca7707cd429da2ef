package com.RenveRex.PiABOAD_I15;

class c_MyApp extends c_App implements c_IOnHttpRequestComplete
{
	int m_GameMode=0;
	float m_J_CLS_R=.0f,m_J_CLS_G=.0f,m_J_CLS_B=.0f,m_J_CLS_A=.0f;
	int m_Paused=0,m_PausedMove=0,m_PausedIn=0;
	int m_n=0;
	boolean[] m_Badge=new boolean[256];
	int[] m_but=new int[20];
	int[] m_Set=new int[25];
	int[] m_High=new int[150];
	int m_v=0,m_w=0,m_b=0,m_g=0,m_h=0;
	int m_sprtup=0;
	float[] m_sprt=new float[37500];
	float m_J_ClipA=.0f,m_J_ClipB=.0f,m_J_ClipC=.0f,m_J_ClipD=.0f;
	float m_J_Scale_X=.0f,m_J_Scale_Y=.0f,m_J_Rot=.0f,m_J_R=.0f,m_J_G=.0f,m_J_B=.0f,m_J_A=.0f;
	int m_J_Blend=0;
	
	/**
	 * Writes one '|' separated string: 25 settings then a checksum, 8 badge words then a checksum,
	 * then three high-score groups each followed by its own checksum.
	 */
	public final int p_Save()
	{
		String saveString="";
		int saveVal=0;
		m_n=0;
		while(m_n<=24){
			saveString=saveString+String.valueOf(m_Set[m_n])+"|";
			// The checksum weights each setting by its index, so m_Set[3]=2 adds 6 and m_Set[0]
			// never counts.
			saveVal=saveVal+m_Set[m_n]*m_n;
			m_n+=1;
		}
		saveString=saveString+String.valueOf(saveVal)+"|";
		saveVal=0;
		m_w=0;
		while(m_w<=7){
			m_v=0;
			for(m_b=0;m_b<=31;m_b+=1){
				// Packs 32 badges per int, bit b for badge w*32+b. A set bit 31 makes the word
				// negative.
				m_v=m_v+((m_Badge[m_w*32+m_b] ? 1 : 0)<<m_b);
			}
			saveString=saveString+String.valueOf(m_v)+"|";
			saveVal=saveVal+m_v;
			m_w+=1;
		}
		saveString=saveString+String.valueOf(saveVal)+"|";
		saveVal=0;
		m_g=0;
		while(m_g<=2){
			m_h=0;
			while(m_h<=9){
				saveString=saveString+String.valueOf(m_High[m_g*10+m_h])+"|";
				// Each group of ten writes pairs from m_High[g*10+h] and m_High[g*10+h+30], so
				// only indices 0-59 are saved. For g=1, h=2, the first value is weighted by 6 and
				// the second by 6.
				saveVal=saveVal+m_High[m_g*10+m_h]*(4+m_h);
				saveString=saveString+String.valueOf(m_High[m_g*10+m_h+30])+"|";
				saveVal=saveVal+m_High[m_g*10+m_h+30]*(3+m_g+m_h);
				m_h+=1;
			}
			// The group checksum is reset after each group rather than accumulated across all
			// three.
			saveString=saveString+String.valueOf(saveVal)+"|";
			saveVal=0;
			m_g+=1;
		}
		if(bb_.g_DebugMode==1){
			bb_std_lang.print(saveString);
		}
		bb_app.g_SaveState(saveString);
		return 0;
	}
		
	@Override
	public final int p_OnSuspend()
	{
		// Modes above 9 stay paused, with m_PausedIn at half the screen height. Lower modes clear
		// all pause state.
		p_iCade(0);
		if(m_GameMode<10){
			m_Paused=0;
			m_PausedMove=0;
			m_PausedIn=0;
		}
		if(m_GameMode>9){
			m_Paused=1;
			m_PausedMove=1;
			m_PausedIn=(int)(bb_.g_jscrh/2.0f);
		}
		// Drops the update rate while suspended, then saves so settings, badges and scores persist
		// if the process is killed.
		bb_app.g_SetUpdateRate(5);
		p_Save();
		return 0;
	}	
	@Override
	public final int p_OnResume()
	{
		if(m_GameMode<10){
			m_Paused=0;
			m_PausedMove=0;
			m_PausedIn=0;
		}
		if(m_GameMode>9){
			m_Paused=1;
			m_PausedMove=1;
			m_PausedIn=(int)(bb_.g_jscrh/2.0f);
		}
		// Restores the normal rate. Pause state is set the same way as on suspend, so a running
		// game comes back paused.
		bb_app.g_SetUpdateRate(60);
		p_iCade(0);
		return 0;
	}
	public final int p_FullscreenFlip()
	{
		return 0;
	}
	/**
	 * Returns 0 for any negative player instead of querying the joystick.
	 */
	public final float p_StickY(int stick,int tPlayer)
	{
		if(tPlayer>-1){
			return bb_input.g_JoyY(stick,tPlayer);
		}else{
			return 0.0f;
		}
	}
	public final float p_StickX(int stick,int tPlayer)
	{
		if(tPlayer>-1){
			return bb_input.g_JoyX(stick,tPlayer);
		}else{
			return 0.0f;
		}
	}
	public final int p_PlayKey(int key,int analogue,int tPlayer)
	{
		if(tPlayer>-1){
			if(bb_.g_iCadeControls==0){
				if(key==0){
					// && binds tighter than ||, so the stick only counts when analogue==1, while
					// keys, pad buttons and m_but always count. The stick threshold is 0.4 either
					// way.
					if(bb_input.g_KeyDown(38)!=0 || bb_input.g_KeyDown(87)!=0 || bb_input.g_JoyDown(9,tPlayer)!=0 || p_StickY(0,tPlayer)<-0.4f && analogue==1 || m_but[0]!=0){
						return 1;
					}else{
						return 0;
					}
				}else if(key==3){
					if(bb_input.g_KeyDown(37)!=0 || bb_input.g_KeyDown(65)!=0 || bb_input.g_JoyDown(8,tPlayer)!=0 || p_StickX(0,tPlayer)<-0.4f && analogue==1 || m_but[3]!=0){
						return 1;
					}else{
						return 0;
					}
				}else if(key==5){
					if(bb_input.g_KeyDown(39)!=0 || bb_input.g_KeyDown(68)!=0 || bb_input.g_JoyDown(10,tPlayer)!=0 || p_StickX(0,tPlayer)>0.4f && analogue==1 || m_but[5]!=0){
						return 1;
					}else{
						return 0;
					}
				}else if(key==8){
					if(bb_input.g_KeyDown(40)!=0 || bb_input.g_KeyDown(83)!=0 || bb_input.g_JoyDown(11,tPlayer)!=0 || p_StickY(0,tPlayer)>0.4f && analogue==1 || m_but[8]!=0){
						return 1;
					}else{
						return 0;
					}
				}else if(key==10){
					if(bb_input.g_KeyDown(90)!=0 || bb_input.g_KeyDown(74)!=0 || bb_input.g_KeyDown(32)!=0 || bb_input.g_KeyDown(13)!=0 || bb_input.g_JoyDown(0,tPlayer)!=0 || m_but[10]!=0){
						return 1;
					}else{
						return 0;
					}
				}else if(key==11){
					if(bb_input.g_KeyDown(88)!=0 || bb_input.g_KeyDown(75)!=0 || bb_input.g_KeyDown(17)!=0 || bb_input.g_JoyDown(1,tPlayer)!=0 || m_but[11]!=0){
						return 1;
					}else{
						return 0;
					}
				}else if(key==12){
					if(bb_input.g_KeyDown(67)!=0 || bb_input.g_KeyDown(76)!=0 || bb_input.g_KeyDown(16)!=0 || bb_input.g_JoyDown(2,tPlayer)!=0 || m_but[12]!=0){
						return 1;
					}else{
						return 0;
					}
				}else if(key==13){
					if(bb_input.g_KeyDown(86)!=0 || bb_input.g_KeyDown(73)!=0 || bb_input.g_JoyDown(3,tPlayer)!=0 || m_but[13]!=0){
						return 1;
					}else{
						return 0;
					}					
				}else if(key==14){
					if(bb_input.g_KeyDown(66)!=0 || bb_input.g_KeyDown(85)!=0 || bb_input.g_JoyDown(4,tPlayer)!=0 || m_but[14]!=0){
						return 1;
					}else{
						return 0;
					}
				}else if(key==15){
					if(bb_input.g_KeyDown(78)!=0 || bb_input.g_KeyDown(79)!=0 || bb_input.g_JoyDown(5,tPlayer)!=0 || m_but[15]!=0){
						return 1;
					}else{
						return 0;
					}	
				}else if(key==98){
					if(bb_.g_isOuya==0){
						if(bb_input.g_KeyDown(27)!=0 || bb_input.g_KeyDown(192)!=0 || bb_input.g_KeyDown(46)!=0 || bb_input.g_KeyDown(8)!=0 || bb_input.g_JoyDown(6,tPlayer)!=0 || bb_input.g_JoyDown(7,tPlayer)!=0 || bb_input.g_JoyDown(14,tPlayer)!=0 || m_but[16]!=0 || m_but[17]!=0 || m_but[19]!=0){
							return 1;
						}else{
							return 0;
						}
					}else if(bb_.g_isOuya==1){
						if(bb_input.g_KeyDown(27)!=0 || m_but[19]!=0 || bb_input.g_JoyDown(6,tPlayer)!=0){
							return 1;
						}else{
							return 0;
						}
					}
				}else if(key==99){
					if(bb_.g_isOuya==0){
						if(bb_input.g_KeyDown(27)!=0 || bb_input.g_KeyDown(192)!=0 || bb_input.g_KeyDown(46)!=0 || bb_input.g_KeyDown(8)!=0 || bb_input.g_JoyDown(6,tPlayer)!=0 || bb_input.g_JoyDown(7,tPlayer)!=0 || bb_input.g_JoyDown(14,tPlayer)!=0 || m_but[16]!=0 || m_but[17]!=0 || m_but[19]!=0){
							return 1;
						}else{
							return 0;
						}
					}else if(bb_.g_isOuya==1){
						if(bb_input.g_KeyDown(27)!=0 || m_but[19]!=0 || bb_input.g_JoyDown(6,tPlayer)!=0 || bb_input.g_JoyDown(7,tPlayer)!=0){
							return 1;
						}else{
							return 0;
						}
					}
				}
			}
			if(bb_.g_iCadeControls==1){
				if(key==0){
					if(bb_input.g_KeyDown(38)!=0  || bb_input.g_JoyDown(9,tPlayer)!=0 || m_but[0]!=0){
						return 1;
					}else{
						return 0;
					}
				}else if(key==3){
					if(bb_input.g_KeyDown(37)!=0 || bb_input.g_JoyDown(8,tPlayer)!=0 || m_but[3]!=0){
						return 1;
					}else{
						return 0;
					}
				}else if(key==5){
					if(bb_input.g_KeyDown(39)!=0 || bb_input.g_JoyDown(10,tPlayer)!=0 || m_but[5]!=0){
						return 1;
					}else{
						return 0;
					}
				}else if(key==8){
					if(bb_input.g_KeyDown(40)!=0 || bb_input.g_JoyDown(11,tPlayer)!=0 || m_but[8]!=0){
						return 1;
					}else{
						return 0;
					}				
				}else if(key==10){
					if(bb_input.g_KeyDown(32)!=0|| bb_input.g_KeyDown(13)!=0 || bb_input.g_JoyDown(0,tPlayer)!=0 || m_but[10]!=0){
						return 1;
					}else{
						return 0;
					}
				}else if(key==11){
					if(bb_input.g_KeyDown(17)!=0 || bb_input.g_JoyDown(1,tPlayer)!=0 || m_but[11]!=0){
						return 1;
					}else{
						return 0;
					}
				}else if(key==12){
					if(bb_input.g_KeyDown(16)!=0 || bb_input.g_JoyDown(2,tPlayer)!=0 || m_but[12]!=0){
						return 1;
					}else{
						return 0;
					}
				}else if(key==13){
					if(bb_input.g_JoyDown(3,tPlayer)!=0 || m_but[13]!=0){
						return 1;
					}else{
						return 0;
					}
				}else if(key==14){
					if(bb_input.g_JoyDown(4,tPlayer)!=0  || m_but[14]!=0){
						return 1;
					}else{
						return 0;
					}
				}else if(key==15){
					if(bb_input.g_JoyDown(5,tPlayer)!=0 || m_but[15]!=0){
						return 1;
					}else{
						return 0;
					}
				}else if(key==99){
					if(bb_input.g_KeyDown(27)!=0 || bb_input.g_KeyDown(46)!=0 || bb_input.g_KeyDown(8)!=0 || bb_input.g_JoyDown(7,tPlayer)!=0 || bb_input.g_JoyDown(6,tPlayer)!=0 || bb_input.g_JoyDown(14,tPlayer)!=0 || m_but[16]!=0 || m_but[17]!=0 || m_but[19]!=0){
						return 1;
					}else{
						return 0;
					}
				}else{
					return 0;
				}
			}
		}
		// A negative player index skips every joystick call and reads only keys and m_but.
		if(tPlayer==-1){//allow player one keyboard play
			if(bb_.g_iCadeControls==0){
				if(key==0){
					if(bb_input.g_KeyDown(38)!=0 || bb_input.g_KeyDown(87)!=0 || m_but[0]!=0){
						return 1;
					}else{
						return 0;
					}
				}else if(key==3){
					if(bb_input.g_KeyDown(37)!=0 || bb_input.g_KeyDown(65)!=0 || m_but[3]!=0){
						return 1;
					}else{
						return 0;
					}
				}else if(key==5){
					if(bb_input.g_KeyDown(39)!=0 || bb_input.g_KeyDown(68)!=0 || m_but[5]!=0){
						return 1;
					}else{
						return 0;
					}
				}else if(key==8){
					if(bb_input.g_KeyDown(40)!=0 || bb_input.g_KeyDown(83)!=0 || m_but[8]!=0){
						return 1;
					}else{
						return 0;
					}
				}else if(key==10){
					if(bb_input.g_KeyDown(90)!=0 || bb_input.g_KeyDown(74)!=0 || bb_input.g_KeyDown(32)!=0 || bb_input.g_KeyDown(13)!=0 || m_but[10]!=0){
						return 1;
					}else{
						return 0;
					}
				}else if(key==11){
					if(bb_input.g_KeyDown(88)!=0 || bb_input.g_KeyDown(75)!=0 || bb_input.g_KeyDown(17)!=0 || m_but[11]!=0){
						return 1;
					}else{
						return 0;
					}
				}else if(key==12){
					if(bb_input.g_KeyDown(67)!=0 || bb_input.g_KeyDown(76)!=0 || bb_input.g_KeyDown(16)!=0 || m_but[12]!=0){
						return 1;
					}else{
						return 0;
					}
				}else if(key==13){
					if(bb_input.g_KeyDown(86)!=0 || bb_input.g_KeyDown(73)!=0 || m_but[13]!=0){
						return 1;
					}else{
						return 0;
					}
				}else if(key==14){
					if(bb_input.g_KeyDown(66)!=0 || bb_input.g_KeyDown(85)!=0 || m_but[14]!=0){
						return 1;
					}else{
						return 0;
					}				
				}else if(key==15){
					if(bb_input.g_KeyDown(78)!=0 || bb_input.g_KeyDown(79)!=0 || m_but[15]!=0){
						return 1;
					}else{
						return 0;
					}
				}else if(key==99){
					if(bb_.g_isOuya==0){
						if(bb_input.g_KeyDown(27)!=0 || bb_input.g_KeyDown(192)!=0 || bb_input.g_KeyDown(46)!=0 || bb_input.g_KeyDown(8)!=0 || m_but[16]!=0 || m_but[17]!=0 || m_but[19]!=0){
							return 1;
						}else{
							return 0;
						}
					}else if(bb_.g_isOuya==1){
						// Returns the raw m_but value, which may be other than 0 or 1.
						return m_but[19];
					}
				}else{
					return 0;
				}
			}
			if(bb_.g_iCadeControls==1){
				if(key==0){
					if(bb_input.g_KeyDown(38)!=0  || m_but[0]!=0){
						return 1;
					}else{
						return 0;
					}
				}else if(key==3){
					if(bb_input.g_KeyDown(37)!=0 || m_but[3]!=0){
						return 1;
					}else{
						return 0;
					}
				}else if(key==5){
					if(bb_input.g_KeyDown(39)!=0 || m_but[5]!=0){
						return 1;
					}else{
						return 0;
					}
				}else if(key==8){
					if(bb_input.g_KeyDown(40)!=0 || m_but[8]!=0){
						return 1;
					}else{
						return 0;
					}
				}else if(key==10){
					if(bb_input.g_KeyDown(32)!=0 || bb_input.g_KeyDown(13)!=0 || m_but[10]!=0){
						return 1;
					}else{
						return 0;
					}
				}else if(key==11){
					if(bb_input.g_KeyDown(17)!=0 || m_but[11]!=0){
						return 1;
					}else{
						return 0;
					}
				}else if(key==12){
					if(bb_input.g_KeyDown(16)!=0 || m_but[12]!=0){
						return 1;
					}else{
						return 0;
					}
				}else if(key==13){
					return m_but[13];
				}else if(key==14){
					return m_but[14];
				}else if(key==15){
					return m_but[15];
				}else if(key==99){
					if(bb_input.g_KeyDown(27)!=0 || bb_input.g_KeyDown(46)!=0 || bb_input.g_KeyDown(8)!=0 || m_but[16]!=0 || m_but[17]!=0 || m_but[19]!=0){
						return 1;
					}else{
						return 0;
					}
				}else{
					return 0;
				}
			}
		}	
		return 0;
	}	
	/**
	 * Sums over players 0-3. Keyboard keys and m_but are checked inside every player's call, so
	 * one held key adds 4, and callers should test for nonzero rather than 1.
	 */
	public final int p_PlayKeyAll(int key,int analogue)
	{
		int total=0;
		int player;
		for(player=0;player<=3;player+=1){
			total+=p_PlayKey(key,analogue,player);
		}
		return total;
	}
	public final int p_ResetDraw()
	{
		m_J_Scale_X=1.0f;
		m_J_Scale_Y=1.0f;
		m_J_Rot=0.0f;
		// Colour channels use a 0-255 scale, while alpha uses 0-1.
		m_J_R=255.0f;
		m_J_G=255.0f;
		m_J_B=255.0f;
		m_J_A=1.0f;
		m_J_Blend=1;
		return 0;
	}
	/**
	 * Resets the clip to the full screen and the draw state, and empties the sprite queue by
	 * rewinding m_sprtup.
	 */
	public final int p_CLS2D(float red,float green,float blue,float alpha)
	{
		m_J_ClipA=0.0f;
		m_J_ClipB=0.0f;
		m_J_ClipC=bb_.g_jscrw;
		m_J_ClipD=bb_.g_jscrh;
		// A value of -3717 or lower acts as "keep previous", so the clear colour is left
		// unchanged. The same sentinel is used by p_SetSize and p_SetCol.
		if(red>-3717.0f){
			m_J_CLS_R=red;
			m_J_CLS_G=green;
			m_J_CLS_B=blue;
			m_J_CLS_A=alpha;
		}
		p_ResetDraw();
		m_sprtup=0;
		return 0;
	}
	public final int p_SetSize(float sizeX,float sizeY)
	{
		m_J_Scale_X=sizeX;
		// With the sentinel passed as sizeY, scaling stays uniform at sizeX.
		m_J_Scale_Y=sizeX;
		if(sizeY>-3717.0f){
			m_J_Scale_Y=sizeY;
		}
		return 0;
	}
	public final int p_DrawImg(int tex,float x,float y,float frame)
	{
		// Each queued sprite takes 15 floats: 0 texture, 1 x, 2 y, 3 rotation, 4-5 scale, 6 frame,
		// 7 alpha, 10-12 colour, 13 blend. Offsets 8, 9 and 14 are not written here and keep
		// whatever an earlier entry left. Once the limit is reached, further draws are dropped
		// without notice.
		if(m_sprtup<37485){
			m_sprt[m_sprtup]=(float)tex;
			m_sprt[m_sprtup+1]=x;
			m_sprt[m_sprtup+2]=y;
			m_sprt[m_sprtup+6]=frame;
			m_sprt[m_sprtup+4]=m_J_Scale_X;
			m_sprt[m_sprtup+5]=m_J_Scale_Y;
			m_sprt[m_sprtup+3]=m_J_Rot;
			m_sprt[m_sprtup+7]=m_J_A;
			m_sprt[m_sprtup+10]=m_J_R;
			m_sprt[m_sprtup+11]=m_J_G;
			m_sprt[m_sprtup+12]=m_J_B;
			m_sprt[m_sprtup+13]=(float)m_J_Blend;
			m_sprtup+=15;
		}
		return 0;
	}
	
	public final int p_Alpha(float a)
	{
		m_J_A=a;
		return 0;
	}
	public final int p_SetCol(float r,float g,float b,float a)
	{
		m_J_R=r;
		m_J_G=g;
		m_J_B=b;
		// With the sentinel passed as a, only the colour changes and the current alpha is kept.
		if(a>-3717.0f){
			m_J_A=a;
		}
		return 0;
	}
}
